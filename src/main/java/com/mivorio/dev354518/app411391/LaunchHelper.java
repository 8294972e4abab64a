package com.mivorio.dev354518.app411391;

import android.app.Activity;

/**
 * Runs launches through the interstitial made by AdMobInterstitialFactory.
 */
final class LaunchHelper {
    static InterstitialHelperBase interstitial;

    private LaunchHelper() {
    }

    /** Makes the interstitial on first use and asks it to load an ad. */
    static void prepare() {
        if (interstitial == null) {
            interstitial = new AdMobInterstitialFactory(0, "ca-app-pub-0000000000000000/0000000000").createHelper();
        }
        interstitial.load();
    }

    static void launch(Activity activity, Runnable launch) {
        if (interstitial == null || AdFlags.isDisabled()) {
            launch.run();
        } else {
            interstitial.show(activity, launch);
        }
    }
}
