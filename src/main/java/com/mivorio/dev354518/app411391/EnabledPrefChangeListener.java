/*
 * Handles changes to the analytics checkbox. Switching off reports "Disabled in Prefs" before
 * setting opt-out on the tracker. Switching on clears opt-out first and then reports "Enabled in
 * Prefs".
 */
package com.mivorio.dev354518.app411391;

import android.preference.Preference;

final class EnabledPrefChangeListener implements Preference.OnPreferenceChangeListener {
    EnabledPrefChangeListener() {
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValueObj) {
        boolean enabled = (Boolean) newValueObj;
        boolean disabled = !enabled;
        if (disabled) {
            AnalyticsHelper.trackAdEventAll("Analytics", "Disabled in Prefs");
            com.google.analytics.tracking.android.v.a().c();
        }
        AnalyticsTracker.getInstance().setOptOut(disabled);
        if (!disabled) {
            AnalyticsHelper.trackAdEventAll("Analytics", "Enabled in Prefs");
        }
        // Returning true lets the preference store the new value.
        return true;
    }
}
