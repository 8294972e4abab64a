/*
 * Keeps one static slot per ad helper and forwards activity created, paused and destroyed events
 * to every non-null slot, in field order. Within this class, only loadFallbackAd assigns a slot,
 * and only leadBoltNetwork. loadFallbackAd advances a shared position, fallbackIndex, and walks
 * forward from it up to maxFallbackIndex looking for a helper to fill the given view.
 * resetFallbackIndex moves that position back. All state is static, so every instance shares one
 * position and one set of helpers.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.view.View;

public final class FallbackManager implements BannerController {
    /**
     * Slots start null, and each lifecycle method checks for null before forwarding, so an unset
     * slot is skipped.
     */
    private static AdMobHelper firstNetwork;
    private static NoSplashPolicy secondNetwork;
    private static NoUpdatePolicy thirdNetwork;
    private static AdZerkHelper fourthNetwork;
    private static NoAdsPolicy fifthNetwork;
    private static NoRatingPolicy leadBoltNetwork;
    private static AdIQuityHelper seventhNetwork;
    private static AmazonHelper eighthNetwork;
    private static NoOpAdHelperA ninthNetwork;
    private static NullAdNetwork tenthNetwork;
    private static NoOpAdHelperB eleventhNetwork;
    private static AppLovinHelper twelfthNetwork;
    private static StartAppHelper thirteenthNetwork;
    private static NoOpAdHelperC fourteenthNetwork;
    /**
     * These are compile-time constants: fallbackDisabled feeds both maxFallbackIndex and the
     * walk's second branch.
     */
    private static final boolean fallbackDisabled = false;
    private static final boolean testMode = false;
    private static int firstIndex = -1;
    private static int secondIndex = -1;
    private static int thirdIndex = -1;
    private static int fourthIndex = -1;
    private static int fifthIndex = -1;
    private static int sixthIndex = 0;
    private static int seventhIndex = -1;
    private static int eighthIndex = -1;
    private static int ninthIndex = -1;
    private static int tenthIndex = -1;
    private static int eleventhIndex = -1;
    private static int twelfthIndex = -1;
    private static int thirteenthIndex = -1;
    private static int fourteenthIndex = -1;
    private static int fifteenthIndex = -1;
    private static int sixteenthIndex = -1;
    private static int seventeenthIndex = -1;
    private static int eighteenthIndex = -1;
    private static int nineteenthIndex = -1;
    private static int twentiethIndex = -1;
    private static int twentyFirstIndex = -1;
    private static int twentySecondIndex = -1;
    private static int twentyThirdIndex = -1;
    private static int twentyFourthIndex = -1;
    private static int twentyFifthIndex = -1;
    private static int twentySixthIndex = -1;
    private static int twentySeventhIndex = -1;
    private static int twentyEighthIndex = -1;
    private static boolean fallbackEnabled = false;
    /**
     * Upper bound for the fallback walk in loadFallbackAd.
     */
    private static final int maxFallbackIndex;
    /**
     * Starts at 0 and is shared by all instances. Each loadFallbackAd call with a non-null view
     * raises it by exactly one, however far that call's walk goes.
     */
    private static int fallbackIndex;

    static {
        // With fallbackDisabled false this is max(0, 9) = 9; with true it is max(1, 9) = 9, so the
        // bound is 9 either way.
        maxFallbackIndex = Math.max(fallbackDisabled ? 1 : 0, 9);
    }

    /**
     * Forwarding runs in field order. If one helper throws, the slots after it receive nothing for
     * this event.
     */
    static void onActivityCreated(Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.onActivityCreated(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.onActivityCreated(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.onActivityCreated(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.onActivityCreated(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.onActivityCreated(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityCreated(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.onActivityCreated(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.onActivityCreated(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.onActivityCreated(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.onActivityCreated(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.onActivityCreated(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.onActivityCreated(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.onActivityCreated(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.onActivityCreated(activity);
        }
    }

    /**
     * Same order and null checks as creation, so a helper sees pause only if its slot is set at
     * the time of the call.
     */
    static void onActivityPaused(Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.onActivityPaused(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.onActivityPaused(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.onActivityPaused(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.onActivityPaused(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.onActivityPaused(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityPaused(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.onActivityPaused(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.onActivityPaused(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.onActivityPaused(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.onActivityPaused(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.onActivityPaused(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.onActivityPaused(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.onActivityPaused(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.onActivityPaused(activity);
        }
    }

    /**
     * Destruction reaches each non-null slot as onDestroy, in the same order as the other
     * lifecycle events.
     */
    static void onActivityDestroyed(Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.onDestroy(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.onDestroy(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.onDestroy(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.onDestroy(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.onDestroy(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onDestroy(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.onDestroy(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.onDestroy(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.onDestroy(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.onDestroy(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.onDestroy(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.onDestroy(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.onDestroy(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.onDestroy(activity);
        }
    }

    /**
     * Start, like stop and back below, reaches no network.
     */
    static void onActivityStarted() {
    }

    static void onActivityStopped() {
    }

    static void onBackPressed() {
    }

    @Override
    public final void loadFallbackAd(Activity activity, View view) {
        // A null view returns at once without advancing fallbackIndex.
        if (view != null) {
            SlideBanner nextAddon = null;
            // The walk starts one past the stored position. After resetFallbackIndex, a call
            // starts at 1 and leaves the position at 1, so the next call starts at 2.
            int i = fallbackIndex + 1;
            fallbackIndex = i;
            // Walk the fallback order until a configured network is found
            while (true) {
                // Trace with fallbackDisabled false: i counts 1, 2, and so on up to 10, then the
                // loop stops because 10 > 9, with nextAddon still null. Only the local i moves
                // during the walk, not fallbackIndex.
                if (i > maxFallbackIndex) {
                    break;
                } else if (fallbackDisabled && i == -1) {
                    if (leadBoltNetwork == null) {
                        leadBoltNetwork = new NoRatingPolicy();
                    }
                    nextAddon = leadBoltNetwork;
                    break;
                } else {
                    i++;
                }
            }
            if (nextAddon != null) {
                // The chosen helper is given this manager as its banner and marked visible before
                // its view is looked up.
                nextAddon.banner = this;
                nextAddon.visible = true;
            }
            if (nextAddon != null) {
                // The helper's layout view is found under the given view; if none is found,
                // nothing is populated. Both outcomes of populateView return here, so its result
                // does not change the flow.
                View addonView = ViewFinder.findView(view, nextAddon.getLayoutId());
                if (addonView != null) {
                    if (nextAddon.populateView(activity, addonView)) {
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Sets the position back to 0, so the next loadFallbackAd walk starts at 1.
     */
    @Override
    public final void resetFallbackIndex() {
        // The next call then moves the position to 1 before walking, as traced above.
        fallbackIndex = 0;
    }
}
