/*
 * Holds the one AnalyticsTracker, created when getInstance first loads this class.
 */
package com.mivorio.dev354518.app411391;

final class TrackerHolder {
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    TrackerHolder() {
    }
}
