/*
 * Implements the callback interface "as" so that a(boolean) writes the inverse of its argument
 * both to the stored "enable_analytics" value and to the settings checkbox.
 */
package com.mivorio.dev354518.app411391;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;

// Mirrors the tracker's opt-out state into the stored preference and its checkbox.
final class AnalyticsPrefListener implements com.google.analytics.tracking.android.as {
    final SharedPreferences mPrefs;
    final CheckBoxPreference mPref;

    AnalyticsPrefListener(SharedPreferences prefs, CheckBoxPreference pref) {
        this.mPrefs = prefs;
        this.mPref = pref;
    }

    @Override
    public final void a(boolean userOptedOut) {
        // The argument is inverted: a call with true stores false and unchecks the box. The
        // preference is committed before the checkbox is updated.
        boolean enabled = !userOptedOut;
        SharedPreferences.Editor editor = this.mPrefs.edit();
        editor.putBoolean("enable_analytics", enabled);
        editor.commit();
        this.mPref.setChecked(enabled);
    }
}
