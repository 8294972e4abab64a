/*
 * A SlideBanner that reports nothing: its layout id is 0, and populateView, show and canShow all
 * return false whatever they are given.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdNetwork extends SlideBanner {
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean populateView(Activity context, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup parentContainer, AdOptions adOptions) {
        return false;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }
}
