/*
 * Registered by AnalyticsTracker.start. It stores the inverse of the flag passed to a under
 * "enable_analytics", using the tracker's saved application context; a null context writes
 * nothing.
 */
package com.mivorio.dev354518.app411391;

final class TrackerListener implements com.google.analytics.tracking.android.as {
    final AnalyticsTracker owner;

    TrackerListener(AnalyticsTracker ownerTracker) {
        this.owner = ownerTracker;
    }

    @Override
    public final void a(boolean userOptedOut) {
        AnalyticsHelper.setAnalyticsEnabled(this.owner.appContext, !userOptedOut);
    }
}
