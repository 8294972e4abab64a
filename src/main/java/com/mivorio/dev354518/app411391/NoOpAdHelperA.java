/*
 * A SlideBanner that never shows anything: canShow, populateView and show return false, and
 * getLayoutId returns 0. AdManager only forwards lifecycle calls to it, and only once its field is
 * non-null.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdHelperA extends SlideBanner {

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final int getLayoutId() {

        return 0;
    }

    @Override
    protected final boolean populateView(Activity activity, View view) {

        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup container, AdOptions options) {
        return false;
    }
}
