/*
 * Rating banner policy that is always off: the three checks return false, and the layout id
 * returns 0.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoRatingPolicy extends SlideBanner {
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
