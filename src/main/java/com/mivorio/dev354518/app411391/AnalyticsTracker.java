/*
 * Wraps a Google Analytics tracker behind the singleton held by TrackerHolder. start must succeed
 * first: until it sets googleTracker and tracker, every other instance method does nothing. start
 * only builds the tracker when it gets a non-null context and trackingEnabled is true. testMode
 * also blocks screen tracking and pings.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;

public final class AnalyticsTracker {
    Context appContext;
    private com.google.analytics.tracking.android.ap googleTracker;
    private com.google.analytics.tracking.android.bn tracker;
    private static boolean trackingEnabled = false;
    private static boolean testMode = true;

    AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return TrackerHolder.instance;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public final void start(Context context) {
        // firstStart is read before appContext is assigned. The listener and handler setup below
        // runs only when no context was stored before this call and a tracker exists afterwards. A
        // later start after a successful one skips it, so the handler is not installed twice.
        boolean firstStart = this.appContext == null;
        if (!(context == null || !trackingEnabled)) {
            this.appContext = context.getApplicationContext();
            this.googleTracker = com.google.analytics.tracking.android.ap.a(context);
            this.tracker = this.googleTracker.a("UA-00000000-0");
            this.tracker.a(true);
            this.tracker.b("4.4.0");
        }
        if (firstStart && this.tracker != null) {
            setTrackerListener(new TrackerListener(this));
            com.google.analytics.tracking.android.v.a().a(300);
            // The default handler that was in place is passed in when the new one is installed.
            Thread.setDefaultUncaughtExceptionHandler(new com.google.analytics.tracking.android.s(this.tracker,
                    com.google.analytics.tracking.android.v.a(), Thread.getDefaultUncaughtExceptionHandler(), this.appContext));
        }
    }

    public final void setTrackerListener(com.google.analytics.tracking.android.as listener) {
        if (this.googleTracker != null) {
            this.googleTracker.a(listener);
        }
    }

    public final void trackScreen(String screenName) {
        if (!testMode && this.tracker != null && trackingEnabled && !testMode) {
            this.tracker.c(screenName);
        }
    }

    public final void trackEvent(String category, String action, String label, Long value) {
        if (this.tracker != null && trackingEnabled) {
            if (label == null) {
                // A null label is replaced by the package-style string, so every event sent here
                // carries a label.
                label = "com.mivorio.dev354518.app411391";
            }
            this.tracker.a(category, action, label, value);
        }
    }

    public final void setOptOut(boolean optOut) {
        if (this.googleTracker != null) {
            this.googleTracker.b(optOut);
        }
    }

    public final void sendPing() {
        if (!testMode) {
            // A ping is an event with empty category, action and label and a value of 0, sent
            // through trackEvent under the same tracker checks.
            trackEvent("", "", "", Long.valueOf(0));
        }
    }
}
