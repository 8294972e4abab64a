/*
 * A preference screen whose setup AnalyticsHelper.setupPreferences carries out once the Sherlock
 * activity is created.
 */
package com.mivorio.dev354518.app411391;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

public class SettingsActivity extends SherlockPreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.setupPreferences(this);
    }
}
