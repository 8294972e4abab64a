/*
 * Passes each page lifecycle callback to AdManager and FallbackManager, AdManager first, and on
 * create shows the banner the shared AdManager picks in the page's content layout. Resume reaches
 * only AdManager, and destroy reaches only FallbackManager.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Forwards a page's lifecycle to the banner managers and shows the banner AdManager picks.
 */
final class ActivityLifecycleHelper {
    private static final AdManager adManager = new AdManager();

    private ActivityLifecycleHelper() {
    }

    static void onCreate(Activity activity, LinearLayout contentLayout, AdOptions options, boolean adFree) {
        // The ad-free flag is set first, before the managers are notified or a banner is picked.
        AdManager.setAdFree(adFree);
        AdManager.notifyActivityCreated(activity);
        FallbackManager.onActivityCreated(activity);
        SlideBanner banner = adManager.pickNextAdHelper();
        // A null pick means this page gets no banner.
        if (banner != null) {
            banner.show(activity, contentLayout, options);
        }
    }

    static void onStart(Activity activity) {
        AdManager.notifyActivityStarted();
        FallbackManager.onActivityStarted();
    }

    static void onResume(Activity activity) {
        AdManager.notifyActivityResumed(activity);
    }

    static void onPause(Activity activity) {
        AdManager.notifyActivityPaused(activity);
        FallbackManager.onActivityPaused(activity);
    }

    static void onStop(Activity activity) {
        AdManager.notifyActivityStopped();
        FallbackManager.onActivityStopped();
    }

    static void onDestroy(Activity activity) {
        FallbackManager.onActivityDestroyed(activity);
    }

    static void onBackPressed(Activity activity) {
        AdManager.notifyBackPressed();
        FallbackManager.onBackPressed();
    }
}
