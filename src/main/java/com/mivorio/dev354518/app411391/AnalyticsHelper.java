/*
 * Sends lifecycle, screen and ad events to up to two analytics paths, each chosen by a static
 * flag. analyticsEnabled gates the calls into the com.google.analytics classes, and trackerEnabled
 * gates calls to the AnalyticsTracker singleton. markerTrackerEnabled only picks which checkbox
 * listener setupPreferences attaches. The user's choice lives under "enable_analytics" in the
 * default shared preferences: setAnalyticsEnabled writes it and isEnabledInPrefs reads it. Ad
 * events fan out to both paths through trackAdEventAll.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

public final class AnalyticsHelper {
    /**
     * Nothing in this class assigns these three flags after initialization. With these values the
     * com.google.analytics calls run and the AnalyticsTracker branches are skipped.
     */
    private static boolean analyticsEnabled = true;
    private static boolean trackerEnabled = false;
    private static boolean markerTrackerEnabled = false;

    static void onActivityStop(Activity activity) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.n.a().b(activity);
        }
        if (trackerEnabled) {
            AnalyticsTracker.getInstance().sendPing();
        }
    }

    static void onActivityStart(Activity activity, String screenName) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.n.a().a(activity);
        }
        if (trackerEnabled) {
            AnalyticsTracker.getInstance().trackScreen(screenName);
        }
    }

    static void initAnalytics(Context context) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.n.a().a(context);
        }
        if (trackerEnabled) {
            AnalyticsTracker.getInstance().start(context);
        }
    }

    static void setAnalyticsEnabled(Context appContext, boolean enabled) {
        if (appContext != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            if (sharedPrefs != null) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean("enable_analytics", enabled);
                // commit writes synchronously, so the value is stored before this method returns.
                editor.commit();
            }
        }
    }

    static void setupPreferences(SherlockPreferenceActivity preferenceActivity) {
        // This holds if any one of the three flags is set, so the preference screen is added
        // whenever any path is active.
        if (isAnalyticsEnabled()) {
            preferenceActivity.addPreferencesFromResource(R.xml.analytics_prefs);
            CheckBoxPreference analyticsCheckBoxPref = (CheckBoxPreference) preferenceActivity.findPreference("enable_analytics");
            if (analyticsCheckBoxPref != null) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(preferenceActivity);
                if (sharedPrefs != null) {
                    // The listener is built whenever the checkbox and prefs exist. Only with
                    // trackerEnabled is it registered on the tracker, so tracker-side changes
                    // reach the checkbox. If neither tracker flag is set, no change listener is
                    // attached.
                    AnalyticsPrefListener analyticsListener = new AnalyticsPrefListener(sharedPrefs, analyticsCheckBoxPref);
                    if (trackerEnabled) {
                        AnalyticsTracker.getInstance().setTrackerListener(analyticsListener);
                        analyticsCheckBoxPref.setOnPreferenceChangeListener(new EnabledPrefChangeListener());
                    } else if (markerTrackerEnabled) {
                        analyticsCheckBoxPref.setOnPreferenceChangeListener(new OtherTrackerPrefListener());
                    }
                }
            }
        }
    }

    static void trackScreen(String event) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.n.b().c(event);
        }
    }

    static void trackEvent(String category, String event) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.n.b().a(category, event, null, null);
        }
    }

    static boolean isAnalyticsEnabled() {
        return analyticsEnabled || trackerEnabled || markerTrackerEnabled;
    }

    /**
     * The marker tracker takes no events.
     */
    static void logMarkerTracker() {
    }

    static void trackAdEvent(String category, String event) {
        if (trackerEnabled) {
            // Tracker ad events are dropped while AnalyticsTracker reports test mode, even when
            // trackerEnabled is set.
            if (!AnalyticsTracker.isTestMode()) {
                AnalyticsTracker.getInstance().trackEvent(category, event, null, null);
            }
        }
    }

    static boolean isEnabledInPrefs(Context context) {
        boolean isEnabled = false;
        if (context != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (sharedPrefs != null) {
                // A missing key counts as enabled; a null context or null prefs gives false.
                isEnabled = sharedPrefs.getBoolean("enable_analytics", true);
            }
        }
        return isEnabled;
    }

    static void trackAdClick() {
        trackAdEventAll("AdMob", "Clicked");
    }

    /**
     * Sends one category and event pair to both paths, each gated by its own flag. For example,
     * trackAdClick sends ("AdMob", "Clicked") to each.
     */
    static void trackAdEventAll(String category, String event) {
        trackEvent(category, event);
        trackAdEvent(category, event);
        logMarkerTracker();
    }

    static void trackAdReceived() {
        trackAdEventAll("AdMob", "Received");
    }

    static void trackAdFailed() {
        trackAdEventAll("AdMob", "Failed (Nothing Received)");
    }
}
