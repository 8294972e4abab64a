/*
 * Robolectric tests that drive the app's analytics helpers, the tracker singleton and the settings
 * checkbox, then read back each hit from the log entries tagged GAV. The static dispatched method
 * collects those hits: clearQueue calls it to empty the log, and tests call it after acting to get
 * the hits that the actions produced. Static flags on AnalyticsHelper and AnalyticsTracker are
 * switched by reflection through set. restoreFlags switches them back, clears the singleton's
 * references and reinstates the default uncaught exception handler, so no test inherits another's
 * state. DashboardTest also reuses dispatched, and this class uses CustomPagesTest.start to open a
 * page.
 */
package com.mivorio.dev354518.app411391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.n;
import com.google.analytics.tracking.android.v;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Robolectric's application context, and prefs is the default preferences file that the
     * settings screen writes, so a test can check the stored value directly.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * The handler in place before each test, captured in clearQueue and put back in restoreFlags,
     * because starting the tracker is expected to replace the process default handler.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Writes a field by reflection, including a private one; pass null as target for a static
     * field. getDeclaredField looks only at owner itself, so the field must be declared in that
     * exact class or NoSuchFieldException fails the test.
     */
    static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Before
    public void clearQueue() {
        // Throws away hits and log lines left over from earlier work, so that this test's first
        // dispatched call returns only its own hits.
        dispatched();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreFlags() throws Exception {
        set(AnalyticsHelper.class, null, "trackerEnabled", false);
        set(AnalyticsHelper.class, null, "markerTrackerEnabled", false);
        set(AnalyticsTracker.class, null, "trackingEnabled", false);
        set(AnalyticsTracker.class, null, "testMode", true);
        // Clears any opt-out a test left behind; it runs before the loop below nulls the
        // singleton's context and tracker references.
        AnalyticsTracker.getInstance().setOptOut(false);
        // Nulling these three references means each test's own start call sets them up again,
        // instead of reusing ones that a previous test created.
        for (String name : new String[] {"appContext", "googleTracker", "tracker"}) {
            set(AnalyticsTracker.class, AnalyticsTracker.getInstance(), name, null);
        }
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    /** Dispatches, then returns the hits handed on to the log since the last call. */
    static List<String> dispatched() {
        v.a().c();
        // Each message is expected to begin with "dispatch "; cutting that prefix turns "dispatch
        // X event Menu/Open/null/null" into "X event Menu/Open/null/null". A shorter message would
        // throw StringIndexOutOfBoundsException.
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAV")) {
            hits.add(item.msg.substring("dispatch ".length()));
        }
        // Clearing the log makes the next call return only hits that are newer than this one.
        ShadowLog.clear();
        return hits;
    }

    /**
     * Builds a fresh settings screen on every call and clicks list row 0 the given number of
     * times. The tests depend on row 0 being the enable_analytics checkbox, so one click flips the
     * stored preference.
     */
    private CheckBoxPreference openSettingsAndClick(int clicks) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int i = 0; i < clicks; i++) {
            shadowOf(settings.getListView()).performItemClick(0);
        }
        return (CheckBoxPreference) settings.findPreference("enable_analytics");
    }

    @Test
    public void openingAndLeavingAPageTracksItsScreenAndDispatches() throws Exception {
        set(n.class, n.a(), "activeActivities", 0);
        // The page is started without a navigation extra, and pausing then stopping it stands for
        // leaving the page.
        ActivityController<Custompage205949> page = CustomPagesTest.start(Custompage205949.class, null);
        page.pause().stop();
        // The log is read directly instead of through dispatched, and only the first GAV entry is
        // checked for the word screenview, so extra hits after it do not fail the test.
        assertTrue(ShadowLog.getLogsForTag("GAV").get(0).msg.contains(" screenview "));
    }

    @Test
    public void screensAndEventsReachTheTracker() {
        AnalyticsHelper.initAnalytics(app);
        AnalyticsHelper.trackScreen("Home");
        AnalyticsHelper.trackEvent("Menu", "Open");
        AnalyticsHelper.trackAdEventAll("AdMob", "Received");
        // The three calls give three hits in call order. Each event hit has four slash-separated
        // parts, and the two arguments left out appear as null.
        assertEquals(Arrays.asList("UA-00000000-0 screenview Home", "UA-00000000-0 event Menu/Open/null/null",
                "UA-00000000-0 event AdMob/Received/null/null"), dispatched());
    }

    @Test
    public void settingsCheckboxIsStoredAndReadBack() {
        // With nothing stored yet the preference reads as enabled, and a null context reads as
        // disabled instead of throwing.
        assertTrue(AnalyticsHelper.isEnabledInPrefs(app));
        assertFalse(AnalyticsHelper.isEnabledInPrefs(null));
        // The first click unchecks the box from its enabled default, and false is stored under
        // enable_analytics.
        CheckBoxPreference box = openSettingsAndClick(1);
        assertFalse(box.isChecked());
        assertFalse(prefs.getBoolean("enable_analytics", true));
        assertFalse(AnalyticsHelper.isEnabledInPrefs(app));
        // A second fresh settings screen starts from the stored false, so one click checks the box
        // again.
        assertTrue(openSettingsAndClick(1).isChecked());
        assertTrue(AnalyticsHelper.isEnabledInPrefs(app));
    }

    @Test
    public void trackerBackendOptOutFollowsTheCheckbox() throws Exception {
        set(AnalyticsHelper.class, null, "trackerEnabled", true);
        set(AnalyticsTracker.class, null, "trackingEnabled", true);
        // With both static flags on, start is expected to change the default uncaught exception
        // handler; restoreFlags undoes that.
        AnalyticsTracker.getInstance().start(app);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof com.google.analytics.tracking.android.s);

        CheckBoxPreference box = openSettingsAndClick(1);
        assertFalse(box.isChecked());
        assertFalse(AnalyticsHelper.isEnabledInPrefs(app));
        // Opted out: the "Disabled" event went out with the dispatch, and new hits are dropped.
        AnalyticsHelper.trackEvent("Menu", "Open");
        assertEquals(Arrays.asList("UA-00000000-0 event Analytics/Disabled in Prefs/null/null"), dispatched());

        // Checking the box again gives exactly one hit, the Enabled event, which is checked two
        // lines below.
        openSettingsAndClick(1);
        assertTrue(AnalyticsHelper.isEnabledInPrefs(app));
        assertEquals(Arrays.asList("UA-00000000-0 event Analytics/Enabled in Prefs/null/null"), dispatched());
    }

    @Test
    public void otherTrackerListenerSendsBothTransitions() throws Exception {
        set(AnalyticsHelper.class, null, "markerTrackerEnabled", true);
        // Only the marker flag is on here, and after initAnalytics each toggle of the checkbox is
        // expected to produce one event hit.
        AnalyticsHelper.initAnalytics(app);
        assertFalse(openSettingsAndClick(1).isChecked());
        assertEquals(Arrays.asList("UA-00000000-0 event Analytics/Disabled in Prefs/null/null"), dispatched());
        assertTrue(openSettingsAndClick(1).isChecked());
        assertEquals(Arrays.asList("UA-00000000-0 event Analytics/Enabled in Prefs/null/null"), dispatched());
    }

    @Test
    public void analyticsTrackerFollowsItsFlags() throws Exception {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // trackingEnabled is still off, as restoreFlags leaves it, so neither start nor trackEvent
        // produces a hit.
        tracker.start(app);
        tracker.trackEvent("c", "a", null, null);
        assertTrue(dispatched().isEmpty());
        new TrackerListener(tracker).a(true);
        assertTrue(AnalyticsHelper.isEnabledInPrefs(app));

        set(AnalyticsTracker.class, null, "trackingEnabled", true);
        // With tracking on but testMode still true, the screen view and the ping give no hit. The
        // event does go out, with the package name as its third part in place of the null that was
        // passed in.
        tracker.start(app);
        tracker.trackScreen("Screen");
        tracker.sendPing();
        tracker.trackEvent("c", "a", null, null);
        assertEquals(Arrays.asList("UA-00000000-0 event c/a/com.mivorio.dev354518.app411391/null"), dispatched());

        set(AnalyticsTracker.class, null, "testMode", false);
        // Once testMode is off, the screen view is sent and the ping goes out as an event with
        // three empty parts and a final 0, written ///0.
        tracker.trackScreen("Screen");
        tracker.sendPing();
        assertEquals(Arrays.asList("UA-00000000-0 screenview Screen", "UA-00000000-0 event ///0"), dispatched());

        // Opting out through the tracker writes the same preference that the checkbox uses, so the
        // helper then reads it as disabled.
        tracker.setOptOut(true);
        assertFalse(AnalyticsHelper.isEnabledInPrefs(app));
    }
}
