/*
 * Parcelable creator for AudioItem: createFromParcel builds a new item without reading the parcel,
 * and newArray returns a null-filled array of the requested length.
 */
package com.mivorio.dev354518.app411391;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator
		implements Parcelable.Creator {

	AudioItemCreator() {
	}

	public Object createFromParcel(Parcel parcel) {
		return new AudioItem((byte) 0);
	}

	public Object[] newArray(int i) {
		return new AudioItem[i];
	}

}
