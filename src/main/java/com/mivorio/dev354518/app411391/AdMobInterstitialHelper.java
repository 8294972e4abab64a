/*
 * Stand-in for the AdMob interstitial, which is a service and is not rebuilt here: it never has an
 * ad to show, so the launch it is given goes ahead at once.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;

final class AdMobInterstitialHelper extends InterstitialHelperBase {
    AdMobInterstitialHelper(String adUnitId) {
        super(adUnitId);
    }

    @Override
    final void load() {
        // There is no ad network here to request an ad from.
    }

    @Override
    final void show(Activity activity, Runnable next) {
        next.run();
    }
}
