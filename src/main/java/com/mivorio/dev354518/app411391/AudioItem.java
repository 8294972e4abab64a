package com.mivorio.dev354518.app411391;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item handed between components; it carries no fields of its own.
 */
public final class AudioItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	/**
	 * The byte only gives the creator's constructor its own signature.
	 */
	AudioItem(byte unused) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
