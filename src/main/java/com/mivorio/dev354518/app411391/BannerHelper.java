package com.mivorio.dev354518.app411391;

import android.app.Activity;

/**
 * Starts each page's fallback walk from the beginning, in both banner controllers.
 */
final class BannerHelper {
    private static final BannerController[] controllers = {new AdManager(), new FallbackManager()};

    private BannerHelper() {
    }

    static void setup(Activity activity) {
        if (ActivityUtils.isUsable(activity)) {
            for (BannerController controller : controllers) {
                controller.resetFallbackIndex();
            }
        }
    }
}
