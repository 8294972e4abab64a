package com.mivorio.dev354518.app411391;

import android.app.Activity;

final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True while the activity can still show views: neither finishing nor destroyed. */
    static boolean isUsable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
