/*
 * Base factory holding an index and unit id for subclasses, each of which builds a fresh helper in
 * createHelper.
 */
package com.mivorio.dev354518.app411391;

abstract class InterstitialFactory {

    final int index;

    final String adUnitId;

    public InterstitialFactory(int index, String adUnitId) {
        this.index = index;
        this.adUnitId = adUnitId;
    }

    abstract InterstitialHelperBase createHelper();
}
