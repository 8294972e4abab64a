/*
 * Robolectric tests for the launcher dashboard. startLauncher finds it by resolving the app's
 * MAIN/LAUNCHER intent and casts the result to DashboardActivity, so the tests follow whichever
 * activity is registered as the launcher. Rows come from a BaseListAdapter whose icons arrive
 * through posts to the main looper; awaitIcon sleeps and idles that looper until a row's ImageView
 * has a drawable. ActivityLauncher is tested with an unknown class name and with RunIntentTarget.
 * The screen view it logs is read through AnalyticsTest.dispatched.
 */
package com.mivorio.dev354518.app411391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /** Not an activity: the launcher runs its runIntent method. */
    public static class RunIntentTarget {
        /**
         * Set by runIntent so the test can see which activity the launcher passed in; it is static
         * so it can be read without the instance.
         */
        static Activity ranWith;

        public void runIntent(Activity activity) {
            ranWith = activity;
        }
    }

    static DashboardActivity startLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Throws NullPointerException if no launcher activity is registered for the package.
        String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        return (DashboardActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
    }

    /** Lets the loader thread run and delivers what it posted, until the view shows an icon. */
    static Bitmap awaitIcon(ImageView iconView) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds in all. If no drawable has arrived by
        // then, getBitmap below throws NullPointerException.
        for (int i = 0; i < 250 && iconView.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ((BitmapDrawable) iconView.getDrawable()).getBitmap();
    }

    @Test
    public void dashboardListsThePagesWithTheirIcons() throws Exception {
        DashboardActivity dashboard = startLauncher();
        ListView list = dashboard.getListView();
        BaseListAdapter adapter = (BaseListAdapter) list.getAdapter();
        // There are eight pages, but only the rows on screen are checked. Their titles run Page 1,
        // Page 2 and so on, each icon is the one cached for that position, and each icon differs
        // from the row above.
        assertEquals(8, adapter.getCount());
        assertTrue(list.getChildCount() > 1);
        IconStore store = adapter.iconCache.iconStore;
        Bitmap previous = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals("Page " + (i + 1), ((TextView) row.findViewById(R.id.activity_000_title)).getText().toString());
            Bitmap icon = awaitIcon((ImageView) row.findViewById(R.id.activity_000_icon));
            assertTrue(store.hasIcon(i));
            assertSame(((BitmapDrawable) store.getIcon(i)).getBitmap(), icon);
            assertNotSame(previous, icon);
            previous = icon;
            assertEquals(R.drawable.dash_list_selector_holo_light_000, shadowOf(row.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void recycledRowGetsOnlyTheIconOfItsNewPosition() throws Exception {
        DashboardActivity dashboard = startLauncher();
        ListView list = dashboard.getListView();
        BaseListAdapter adapter = (BaseListAdapter) list.getAdapter();
        // Waiting for row 0's first icon makes sure icons are already loading. A new row is then
        // made for position 0 and straight away rebound to position 5.
        awaitIcon((ImageView) list.getChildAt(0).findViewById(R.id.activity_000_icon));
        View row = adapter.getView(0, null, list);
        // Reused for position 5 before the icon of position 0 arrives.
        adapter.getView(5, row, list);
        ImageView iconView = (ImageView) row.findViewById(R.id.activity_000_icon);
        // The sleep gives queued icon work time to post. Running the main-looper tasks one at a
        // time then checks that no icon other than position 5's ever lands in this row.
        Thread.sleep(200);
        // Read after the wait, this is the bitmap that the rebound row has to end up showing.
        Bitmap five = ((BitmapDrawable) adapter.iconCache.iconStore.getIcon(5)).getBitmap();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 20 && !main.isIdle(); i++) {
            main.runOneTask();
            assertTrue(iconView.getDrawable() == null || ((BitmapDrawable) iconView.getDrawable()).getBitmap() == five);
        }
        assertSame(five, awaitIcon(iconView));
        assertEquals("Page 6", ((TextView) row.findViewById(R.id.activity_000_title)).getText().toString());
    }

    @Test
    public void tappingARowOpensItsPage() throws Exception {
        DashboardActivity dashboard = startLauncher();
        // Row 4 is the fifth page, Custompage205966, in the same place it holds in
        // CustomPagesTest.PAGES.
        shadowOf(dashboard.getListView()).performItemClick(4);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Custompage205966.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void launcherSkipsUnknownClassesAndRunsOtherClasses() throws Exception {
        DashboardActivity dashboard = startLauncher();
        // An unknown name starts nothing and does not throw.
        ActivityLauncher.launchActivityByName(dashboard, "NoSuchPage", "Missing");
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // Empties the log so that only the hit from this launch is compared below.
        AnalyticsTest.dispatched();
        // The name carries no package, so the launcher has to add the app's package to find this
        // nested test class. The test expects it to call runIntent with the dashboard instead of
        // starting an activity, and to log a screen view titled Runner.
        ActivityLauncher.launchActivityByName(dashboard, "DashboardTest$RunIntentTarget", "Runner");
        assertSame(dashboard, RunIntentTarget.ranWith);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(Arrays.asList("UA-00000000-0 screenview Runner"), AnalyticsTest.dispatched());
    }
}
