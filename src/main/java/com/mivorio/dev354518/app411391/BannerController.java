package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.view.View;

/**
 * Owner of a banner: a failed banner asks it for the next network in its fallback order.
 */
public interface BannerController {
    void loadFallbackAd(Activity activity, View parentView);

    void resetFallbackIndex();
}
