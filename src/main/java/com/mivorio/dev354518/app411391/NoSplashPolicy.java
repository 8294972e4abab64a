/*
 * Splash screen policy that never shows: canShow, populateView and show return false, and
 * getLayoutId returns 0.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implements the no splash screen policy.
 */
public final class NoSplashPolicy extends SlideBanner {
    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final boolean populateView(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup layout, AdOptions options) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
