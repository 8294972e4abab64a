/*
 * Robolectric tests for the app's custom views and helpers: the pull-to-refresh list, the sliding
 * panel, the share action provider, the pinch-zoom image view with its scale touch handler, and
 * the AudioItem parcel. touch turns flat x,y pairs into one multi-pointer MotionEvent. The tests
 * feed these events to the views through dispatchTouchEvent, or straight to the handler. Scroller
 * animations are waited out in real time by awaitScroll, which takes turns sleeping and idling the
 * main looper. Each test gets its own Activity from the field initializer and replaces that
 * Activity's content view.
 */
package com.mivorio.dev354518.app411391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * JUnit creates a new test instance for each test, so every test hosts its views in a freshly
     * set-up Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Pointer i gets id i and the position xy[2i], xy[2i+1]. For example, touch(ACTION_MOVE, 50,
     * 100, 250, 100) gives two pointers, at (50,100) and at (250,100). An odd trailing value is
     * dropped by the integer division.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, the precision is 1, and the meta, button, device,
        // edge, source and flag values are 0. Pointer-index bits in action pass through unchanged,
        // so ACTION_POINTER_DOWN can name pointer 1.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Runs the header scroller in real time until the header stops at y. */
    private static void awaitScroll(View view, int y) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about two seconds in all. Each round sleeps in real time so
        // the scroller's clock moves, then runs the tasks now due; the assert fails if y was never
        // reached.
        for (int i = 0; i < 100 && view.getScrollY() != y; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(y, view.getScrollY());
    }

    @Test
    public void pullingPastTheHeaderAndReleasingRefreshes() throws Exception {
        PullToRefreshListView pull = new PullToRefreshListView(activity, null);
        activity.setContentView(pull);
        // Runs pending main-looper work after the view is attached and before headerHeight is read
        // below.
        ShadowLooper.idleMainLooper();
        // A one-element array lets the anonymous callback count refreshes, because a captured
        // local must be effectively final.
        final int[] refreshes = new int[1];
        pull.setRefreshCallback(new RefreshCallback() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }
        });
        TextView label = (TextView) pull.header.findViewById(R.id.pull_to_refresh_text);
        int header = pull.headerHeight;
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 10));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 20));
        // The first 10 px move starts the drag. Here the finger is header pixels below where it
        // started, and the view has scrolled only half that, -header/2; integer division rounds
        // that value toward zero.
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 10 + header));
        assertEquals(-header / 2, pull.getScrollY());
        assertEquals("Pull to refresh", label.getText().toString());
        // At three headers of finger travel the scroll is 1.5 headers, beyond the header's height,
        // so the label switches to the release text.
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 10 + 3 * header));
        assertEquals("Release to refresh", label.getText().toString());
        // Letting go past that point refreshes once, shows the progress view and scrolls back to
        // hold the whole header open at -header.
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 10 + 3 * header));
        assertEquals("Loading", label.getText().toString());
        assertEquals(View.VISIBLE, pull.header.findViewById(R.id.pull_to_refresh_progress).getVisibility());
        assertEquals(1, refreshes[0]);
        awaitScroll(pull, -header);

        // Completing the refresh resets the label, hides the progress view and scrolls the header
        // back out of sight to 0.
        pull.onRefreshComplete();
        assertEquals("Pull to refresh", label.getText().toString());
        assertEquals(View.GONE, pull.header.findViewById(R.id.pull_to_refresh_progress).getVisibility());
        awaitScroll(pull, 0);
    }

    @Test
    public void shortPullSpringsBackWithoutRefreshAndEmptyViewShowsThroughTheOwner() throws Exception {
        PullToRefreshListView pull = new PullToRefreshListView(activity, null);
        activity.setContentView(pull);
        int[] refreshes = new int[1];
        pull.setRefreshCallback(() -> refreshes[0]++);
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 10));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 20));
        // 40 px of finger travel gives about 20 px of scroll, which the test expects to fall short
        // of a refresh, so letting go springs the view back.
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 50));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 50));
        assertEquals(0, refreshes[0]);
        awaitScroll(pull, 0);

        TextView empty = new TextView(activity);
        // The empty view is set on the inner list, but the test expects it to end up as a child of
        // the pull view, shown while the empty list is hidden.
        pull.getListView().setEmptyView(empty);
        pull.getListView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1));
        assertTrue(empty.getParent() == pull);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, pull.getListView().getVisibility());
        // No child holds the touch over the empty view: the same pull still refreshes.
        ShadowLooper.idleMainLooper();
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 10));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 195));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 195));
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void slidingPanelHidesAfterItsAnimationAndKeepsItsState() {
        SlidingPanel panel = new SlidingPanel(activity, null);
        activity.setContentView(panel);
        panel.hide();
        assertEquals(View.VISIBLE, panel.getVisibility());
        long now = AnimationUtils.currentAnimationTimeMillis();
        // hide starts an animation and leaves the panel visible. Stepping the animation at now and
        // again one second later finishes it, and only then is the panel gone.
        panel.getAnimation().getTransformation(now, new Transformation());
        panel.getAnimation().getTransformation(now + 1000, new Transformation());
        assertEquals(View.GONE, panel.getVisibility());

        Parcel parcel = Parcel.obtain();
        // The saved state goes through a real Parcel and its CREATOR; setDataPosition(0) rewinds
        // the parcel before reading. A new panel restored from it reports closed, like the hidden
        // one.
        Parcelable saved = panel.onSaveInstanceState();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object restored = SlidingPanel.SavedState.CREATOR.createFromParcel(parcel);
        SlidingPanel again = new SlidingPanel(activity, null);
        again.onRestoreInstanceState((Parcelable) restored);
        assertFalse(again.isOpen());
    }

    /**
     * A minimal resolve entry whose label is name and whose activity is com.example plus name. The
     * assertions below use the label as the menu item title and package plus class as the
     * component that is started.
     */
    private static ResolveInfo shareTarget(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example";
        info.activityInfo.name = "com.example." + name;
        info.nonLocalizedLabel = name;
        return info;
    }

    @Test
    public void shareListsTargetsByUseAndOnlyWhileItsConditionHolds() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi");
        // Both targets resolve for the same share intent, with Mail registered before Chat.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(share, shareTarget("Mail"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(share, shareTarget("Chat"));
        ShareActionProvider provider = new ShareActionProvider(activity);
        provider.setShareIntent(share);
        SubMenu menu = new MenuBuilder(activity).addSubMenu("Share");
        final boolean[] met = {false};
        // The condition reads the array each time it runs, so setting met[0] later changes the
        // provider's answer.
        provider.setShareCondition(() -> met[0]);
        // While the condition is false the provider reports no submenu, and preparing the submenu
        // adds no items.
        assertFalse(provider.hasSubMenu());
        provider.onPrepareSubMenu(menu);
        assertEquals(0, menu.size());

        met[0] = true;
        assertTrue(provider.hasSubMenu());
        provider.onPrepareSubMenu(menu);
        // With no use yet, the targets appear in the order they were registered.
        assertEquals("Mail", menu.getItem(0).getTitle().toString());
        assertEquals("Chat", menu.getItem(1).getTitle().toString());
        ((MenuItemImpl) menu.getItem(1)).invoke();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.example", "com.example.Chat"), started.getComponent());
        assertEquals("hi", started.getStringExtra(Intent.EXTRA_TEXT));
        provider.onPrepareSubMenu(menu);
        assertEquals("Chat", menu.getItem(0).getTitle().toString());
    }

    /**
     * Shows a 100x100 bitmap inside a FrameLayout that becomes the content view, so the image view
     * is laid out inside the activity.
     */
    private ImageViewTouchBase image() {
        ImageViewTouchBase image = new ImageViewTouchBase(activity, null);
        image.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(image);
        activity.setContentView(frame);
        return image;
    }

    @Test
    public void pinchAwayFromTheEdgesZoomsTheImage() {
        ImageViewTouchBase image = image();
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Fingers side by side, 100 apart.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        // The span grows from 100 to 200: twice the size.
        assertEquals(2.0F, image.getScale(), 0.001F);
        // Then from 200 to 250: a further 1.25 times.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 25, 100, 275, 100));
        assertEquals(2.5F, image.getScale(), 0.001F);
        // Lifting the second finger ends the pinch; a later one-finger move leaves the scale at
        // 2.5.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 25, 100, 275, 100));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 10));
        assertEquals(2.5F, image.getScale(), 0.001F);
    }

    @Test
    public void pinchStartingAtAnEdgeWaitsUntilBothFingersLeaveIt() {
        ScaleTouchHandler handler = new ScaleTouchHandler(activity);
        final float[] zoom = {0, 0, 0};
        // The listener keeps only the scale and reports each zoom as handled.
        handler.zoomListener = (scale, x, y) -> {
            zoom[0] = scale;
            return true;
        };
        // First finger in the left edge band: the focus follows the second.
        handler.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100, 200, 150));
        assertFalse(handler.isInProgress());
        // Moving only the second finger does not start the gesture while the first finger stays in
        // the band.
        handler.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2, 100, 210, 160));
        assertFalse(handler.isInProgress());
        // Both in the band: no focus.
        handler.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2, 100, 3, 160));
        assertEquals(0, zoom[0], 0);
        // Second finger lifts while sloppy: nothing starts.
        handler.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100, 3, 160));
        assertFalse(handler.isInProgress());
        // Both fingers out of the band: the gesture starts and scales.
        handler.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 210, 180));
        assertTrue(handler.isInProgress());
        // The span at POINTER_DOWN ran from (2,100) to (200,150), hypot(198,50), about 204.2. It
        // now runs from (50,100) to (250,200), hypot(200,100), about 223.6, so the ratio is about
        // 1.095.
        handler.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 200));
        // Measured against the span when the second finger came down.
        assertEquals((float) (Math.hypot(200, 100) / Math.hypot(198, 50)), zoom[0], 0.001F);
        // A cancel ends the gesture that is in progress.
        handler.onTouchEvent(touch(MotionEvent.ACTION_CANCEL, 50, 100, 250, 200));
        assertFalse(handler.isInProgress());
    }

    @Test
    public void zoomWithADurationAnimates() throws Exception {
        ImageViewTouchBase image = image();
        // The last argument is a duration, so this zoom animates. A single idle of the main looper
        // is expected to carry it all the way to scale 3.0.
        image.zoomTo(3.0F, 50, 50, 100);
        ShadowLooper.idleMainLooper();
        assertEquals(3.0F, image.getScale(), 0.001F);
    }

    @Test
    public void audioItemRoundTripsThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        // writeParcelable writes the class name, so reading it back needs a class loader that can
        // find AudioItem.
        parcel.writeParcelable(new AudioItem((byte) 0), 0);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
    }
}
