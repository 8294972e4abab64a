/*
 * Stand-in for the AdMob interstitial, which is a service and is not rebuilt here: it never has an
 * ad to show, so the launch it is given goes ahead at once.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;

final class AdMobInterstitialHelper extends InterstitialHelperBase {
    int loadRequests;

    AdMobInterstitialHelper(String adUnitId) {
        super(adUnitId);
    }

    @Override
    final void load() {
        loadRequests++;
    }

    @Override
    final void show(Activity activity, Runnable next) {
        next.run();
    }
}
