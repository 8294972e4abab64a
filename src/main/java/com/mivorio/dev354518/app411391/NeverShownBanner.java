package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.view.View;

/**
 * Base of the networks that neither manager ever creates: they never show.
 */
abstract class NeverShownBanner extends SlideBanner {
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
}
