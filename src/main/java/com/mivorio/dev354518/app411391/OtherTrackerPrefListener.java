/*
 * Handles the analytics checkbox when the marker tracker is active. Switching off reports
 * "Disabled in Prefs" and then calls v.a().c(); switching on reports "Enabled in Prefs". It never
 * touches AnalyticsTracker opt-out.
 */
package com.mivorio.dev354518.app411391;

import android.preference.Preference;

final class OtherTrackerPrefListener implements Preference.OnPreferenceChangeListener {
    OtherTrackerPrefListener() {
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValueObj) {
        boolean enabled = ((Boolean) newValueObj).booleanValue();
        boolean disabled = !enabled;
        if (disabled) {
            AnalyticsHelper.trackAdEventAll("Analytics", "Disabled in Prefs");
            com.google.analytics.tracking.android.v.a().c();
        }
        if (!disabled) {
            AnalyticsHelper.trackAdEventAll("Analytics", "Enabled in Prefs");
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
