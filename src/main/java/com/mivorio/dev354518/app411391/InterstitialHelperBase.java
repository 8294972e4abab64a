package com.mivorio.dev354518.app411391;

import android.app.Activity;

/**
 * A full-screen ad shown before a launch; the launch runs once the ad is gone or when there is none.
 */
abstract class InterstitialHelperBase {
    final String adUnitId;

    InterstitialHelperBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    abstract void load();

    abstract void show(Activity activity, Runnable next);
}
