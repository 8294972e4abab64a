/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a parcel through its byte-tagged
 * constructor and makes typed arrays of it.
 */
package com.mivorio.dev354518.app411391;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
