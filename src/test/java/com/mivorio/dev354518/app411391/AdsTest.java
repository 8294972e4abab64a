/*
 * Robolectric tests of banner ads on the custom pages: which banner a page shows, how UP and DOWN
 * banners slide away, the ad-free switch, the fallback walk after failures, lifecycle pausing and
 * analytics events. The ad-free flag, the fallback index and the analytics dispatch log outlive a
 * single test, so the setup resets them before each one.
 */
package com.mivorio.dev354518.app411391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final AdManager adManager = new AdManager();

    @Before
    public void resetSharedState() {
        AdManager.setAdFree(false);
        adManager.resetFallbackIndex();
        // The result is dropped because reading the log empties it, which the zero count in the
        // last test relies on. Each test therefore starts with no hits.
        AnalyticsTest.dispatched();
    }

    /** How many times a dispatch now hands on the hit. */
    private static int dispatched(String hit) {
        int count = 0;
        for (String sent : AnalyticsTest.dispatched()) {
            // endsWith matches the hit whatever prefix the dispatcher puts before it.
            if (sent.endsWith(hit)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void pageShowsThePickedBannerAndNoneLeavesIt() {
        Custompage205919 page = CustomPagesTest.start(Custompage205919.class, null).get();
        LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
        // The content layout holds only the banner.
        assertEquals(1, content.getChildCount());
        TextView banner = (TextView) content.getChildAt(0);
        assertEquals(R.layout.ad_banner, banner.getId());
        assertEquals("Ad", banner.getText().toString());
        // Thirty seconds of looper time, well past the slide-out delay of the next test, still
        // leaves this page's banner unanimated and visible.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(shadowOf(banner).getAnimations().isEmpty());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void upAndDownSlideTheBannerOutAfterTheDelay() {
        Custompage205966 page = CustomPagesTest.start(Custompage205966.class, null).get();
        // Each direction gets a fresh layout, so child 0 is that round's banner.
        for (AdOptions how : new AdOptions[] {AdOptions.UP, AdOptions.DOWN}) {
            LinearLayout layout = new LinearLayout(page);
            assertTrue(adManager.pickNextAdHelper().show(page, layout, how));
            View banner = layout.getChildAt(0);
            // Nothing has moved at 19 seconds, but two seconds more start the slide, so the delay
            // lies between 19 and 21 seconds.
            ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
            assertTrue(shadowOf(banner).getAnimations().isEmpty());
            assertEquals(View.VISIBLE, banner.getVisibility());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(shadowOf(banner).getAnimations().get(0) instanceof TranslateAnimation);
            assertEquals(View.GONE, banner.getVisibility());
        }
    }

    @Test
    public void adFreeShowsNoBanner() {
        Custompage205973 page = CustomPagesTest.start(Custompage205973.class, null).get();
        LinearLayout layout = new LinearLayout(page);
        // With true as the last argument the layout stays empty and pickNextAdHelper returns null.
        // The same call with false adds one view.
        ActivityLifecycleHelper.onCreate(page, layout, AdOptions.NONE, true);
        assertEquals(0, layout.getChildCount());
        assertNull(adManager.pickNextAdHelper());
        ActivityLifecycleHelper.onCreate(page, layout, AdOptions.NONE, false);
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void adMobTakesEveryDrawAndADrawRestartsTheFallbackWalk() {
        SlideBanner first = adManager.pickNextAdHelper();
        assertTrue(first instanceof AdMobHelper);
        for (int i = 0; i < 50; i++) {
            // Fifty more draws return the same AdMob instance, so draws never rotate to another
            // network.
            assertSame(first, adManager.pickNextAdHelper());
        }
        Custompage205980 page = CustomPagesTest.start(Custompage205980.class, null).get();
        LinearLayout parent = (LinearLayout) page.findViewById(R.id.contentLayout);
        int impressions = AdFlags.adImpressions;
        // Two walks in a row add only one impression; the second walk counts nothing.
        adManager.loadFallbackAd(page, parent);
        adManager.loadFallbackAd(page, parent);
        ShadowLooper.idleMainLooper();
        assertEquals(impressions + 1, AdFlags.adImpressions);
        // A draw restarts the walk, so the following load counts one more impression.
        adManager.pickNextAdHelper();
        adManager.loadFallbackAd(page, parent);
        ShadowLooper.idleMainLooper();
        assertEquals(impressions + 2, AdFlags.adImpressions);
    }

    @Test
    public void fallbackWalkAndItsEdges() {
        Custompage206023 page = CustomPagesTest.start(Custompage206023.class, null).get();
        LinearLayout parent = (LinearLayout) page.findViewById(R.id.contentLayout);
        int impressions = AdFlags.adImpressions;
        // A null parent leaves the position alone, so the next walk still starts at AdMob's index 1.
        adManager.loadFallbackAd(page, null);
        adManager.loadFallbackAd(page, parent);
        // Thirteen walks in all yield a single impression. Only resetFallbackIndex lets the next
        // walk count again.
        for (int i = 0; i < 12; i++) {
            adManager.loadFallbackAd(page, parent);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(impressions + 1, AdFlags.adImpressions);
        adManager.resetFallbackIndex();
        adManager.loadFallbackAd(page, parent);
        ShadowLooper.idleMainLooper();
        assertEquals(impressions + 2, AdFlags.adImpressions);

        // Three walks from a separate FallbackManager leave the count at two.
        FallbackManager fallbackManager = new FallbackManager();
        fallbackManager.resetFallbackIndex();
        for (int i = 0; i < 3; i++) {
            fallbackManager.loadFallbackAd(page, parent);
        }
        assertEquals(impressions + 2, AdFlags.adImpressions);
    }

    @Test
    public void pageLifecycleReachesTheBannerHelpers() {
        ActivityController<Custompage205928> controller = CustomPagesTest.start(Custompage205928.class, null);
        // The helper is the one the page reached. Its paused flag follows the activity: pause sets
        // it, resume clears it, and the chain that ends in destroy leaves it set.
        AdMobHelper helper = (AdMobHelper) adManager.pickNextAdHelper();
        assertFalse(helper.paused);
        controller.pause();
        assertTrue(helper.paused);
        controller.resume();
        assertFalse(helper.paused);
        controller.pause().stop().destroy();
        assertTrue(helper.paused);
    }

    @Test
    public void adOutcomesReachAnalytics() {
        Custompage205939 page = CustomPagesTest.start(Custompage205939.class, null).get();
        // Starting the page dispatches exactly one received event. Clicking the banner then adds
        // one clicked event.
        assertEquals(1, dispatched("event AdMob/Received/null/null"));
        ((LinearLayout) page.findViewById(R.id.contentLayout)).getChildAt(0).performClick();
        assertEquals(1, dispatched("event AdMob/Clicked/null/null"));
    }

    @Test
    public void aPageFinishedBeforeTheAnswerWalksTheFallback() {
        // The page is created but never started or resumed, and it is finished before the ad's
        // answer arrives.
        Custompage205949 page = Robolectric.buildActivity(Custompage205949.class).create().get();
        page.finish();
        ShadowLooper.idleMainLooper();
        // The failure's walk finds AdMob's banner in the content layout; its answer fails too and
        // moves the walk past AdMob.
        assertEquals(2, dispatched("event AdMob/Failed (Nothing Received)/null/null"));
        // The zero count that follows relies on the earlier read having emptied the log, so it
        // counts only this walk's failures.
        adManager.loadFallbackAd(page, page.findViewById(R.id.contentLayout));
        ShadowLooper.idleMainLooper();
        assertEquals(0, dispatched("event AdMob/Failed (Nothing Received)/null/null"));
    }
}
