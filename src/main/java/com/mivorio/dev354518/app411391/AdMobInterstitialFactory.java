/*
 * Passes index and unit id to InterstitialFactory; createHelper returns a new
 * AdMobInterstitialHelper built from a constant id string.
 */
package com.mivorio.dev354518.app411391;

final class AdMobInterstitialFactory extends InterstitialFactory {

    AdMobInterstitialFactory(int index, String adUnitId) {
        super(index, adUnitId);
    }

    @Override
    final InterstitialHelperBase createHelper() {
        return new AdMobInterstitialHelper("ca-app-pub-0000000000000000/0000000000");
    }
}
