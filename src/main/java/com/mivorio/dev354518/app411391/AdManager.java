/*
 * Chooses which banner ad helper to show and forwards activity lifecycle calls to the helpers that
 * exist, with helpers, weights and cut-offs held in static fields shared by every instance.
 * pickNextAdHelper turns per-network percentages into cumulative cut-offs on a 0 to 99 draw and
 * returns the first network whose cut-off beats the draw. After a failure, loadFallbackAd walks
 * forward through numbered slots and fills the chosen helper's view. setAdFree clears the cut-offs
 * when the flag flips, and a successful pick resets the fallback position.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdManager implements BannerController {

    /**
     * One lazily created instance per helper type, shared by all instances; the lifecycle methods
     * call a helper only once it is non-null, and in this code only the two getters below create
     * any.
     */
    private static AdMobHelper adMobHelper;
    private static NoSplashPolicy millennialMediaHelper;
    private static NoUpdatePolicy mobPartnerHelper;
    private static AdZerkHelper adZerkHelper;
    private static NoAdsPolicy javascriptAdHelper;
    private static NoRatingPolicy leadBoltHelper;
    private static AdIQuityHelper adIQuityHelper;
    private static AmazonHelper amazonHelper;
    private static NullAdNetwork samsungAdHubHelper;

    private static NoOpAdHelperA noOpHelperA;
    private static NoOpAdHelperB noOpHelperB;
    private static NoOpAdHelperC noOpHelperC;
    private static AppLovinHelper appLovinHelper;
    private static StartAppHelper startAppHelper;
    /**
     * Last fallback slot tried; loadFallbackAd pre-increments it, so 0 makes the next fallback
     * start at slot 1.
     */
    private static int fallbackIndex = 0;

    // FEATURE SWITCHES

    private static boolean adFree = false;
    /**
     * Gates the second network: while false it is neither counted, weighted nor picked, and
     * fallback slot 4 is never chosen.
     */
    private static final boolean testMode = false;
    private static final boolean percentagesEnabled = true;

    /**
     * Share of the 0 to 99 draw per network; -1 means unset, and pickNextAdHelper rewrites the
     * enabled ones whenever their sum is not 100.
     */
    private static int adMobPercentage = -1;
    private static int millennialMediaPercentage = -1;
    private static int mobPartnerPercentage = -1;
    private static int adZerkPercentage = -1;
    private static int javascriptAdPercentage = -1;
    private static int staticAdPercentage = -1;
    private static int leadBoltPercentage = -1;
    private static int adIQuityPercentage = -1;
    private static int amazonPercentage = -1;
    private static int samsungAdHubPercentage = -1;
    private static int appLovinPercentage = -1;
    private static int startAppPercentage = -1;
    private static int airpushPercentage = -1;
    private static int airpush360Percentage = -1;

    /**
     * Cumulative exclusive upper bounds on the draw; at -1 the test chance < cut-off fails for
     * every draw, so that network is never picked.
     */
    private static int adMobCutOff = -1;
    private static int millennialMediaCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int javascriptAdCutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQuityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungAdHubCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    private static int airpush360CutOff = -1;
    private static int staticAdCutOff = -1;

    /**
     * While false, pickNextAdHelper recomputes the cut-offs from the current percentages;
     * setAdFree clears it.
     */
    private static boolean percentagesInitialized = false;

    /**
     * Forwards creation to each helper already created, in fixed field order; a helper created
     * later misses this call.
     */
    static void notifyActivityCreated(Activity activity) {
        if (adMobHelper != null) {
            adMobHelper.onActivityCreated(activity);
        }
        if (millennialMediaHelper != null) {
            millennialMediaHelper.onActivityCreated(activity);
        }
        if (mobPartnerHelper != null) {
            mobPartnerHelper.onActivityCreated(activity);
        }
        if (adZerkHelper != null) {
            adZerkHelper.onActivityCreated(activity);
        }
        if (javascriptAdHelper != null) {
            javascriptAdHelper.onActivityCreated(activity);
        }
        if (leadBoltHelper != null) {
            leadBoltHelper.onActivityCreated(activity);
        }
        if (adIQuityHelper != null) {
            adIQuityHelper.onActivityCreated(activity);
        }
        if (amazonHelper != null) {
            amazonHelper.onActivityCreated(activity);
        }
        if (noOpHelperA != null) {
            noOpHelperA.onActivityCreated(activity);
        }
        if (samsungAdHubHelper != null) {
            samsungAdHubHelper.onActivityCreated(activity);
        }
        if (noOpHelperB != null) {
            noOpHelperB.onActivityCreated(activity);
        }
        if (appLovinHelper != null) {
            appLovinHelper.onActivityCreated(activity);
        }
        if (startAppHelper != null) {
            startAppHelper.onActivityCreated(activity);
        }
        if (noOpHelperC != null) {
            noOpHelperC.onActivityCreated(activity);
        }
    }

    /**
     * Clears the cut-offs only when the value actually changes, so the next pick rebuilds them for
     * the new set of enabled networks. Percentages are kept and rewritten only if their enabled
     * sum is not 100.
     */
    static void setAdFree(boolean adFree) {

        if (adFree != AdManager.adFree) {
            percentagesInitialized = false;

            adMobCutOff = -1;
            millennialMediaCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptAdCutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;

            staticAdCutOff = -1;
        }

        AdManager.adFree = adFree;
    }

    static void notifyActivityResumed(Activity activity) {
        if (adMobHelper != null) {
            adMobHelper.onActivityResumed(activity);
        }
        if (millennialMediaHelper != null) {
            millennialMediaHelper.onActivityResumed(activity);
        }
        if (mobPartnerHelper != null) {
            mobPartnerHelper.onActivityResumed(activity);
        }
        if (adZerkHelper != null) {
            adZerkHelper.onActivityResumed(activity);
        }
        if (javascriptAdHelper != null) {
            javascriptAdHelper.onActivityResumed(activity);
        }
        if (leadBoltHelper != null) {
            leadBoltHelper.onActivityResumed(activity);
        }
        if (adIQuityHelper != null) {
            adIQuityHelper.onActivityResumed(activity);
        }
        if (amazonHelper != null) {
            amazonHelper.onActivityResumed(activity);
        }
        if (noOpHelperA != null) {
            noOpHelperA.onActivityResumed(activity);
        }
        if (samsungAdHubHelper != null) {
            samsungAdHubHelper.onActivityResumed(activity);
        }
        if (noOpHelperB != null) {
            noOpHelperB.onActivityResumed(activity);
        }
        if (appLovinHelper != null) {
            appLovinHelper.onActivityResumed(activity);
        }
        if (startAppHelper != null) {
            startAppHelper.onActivityResumed(activity);
        }
        if (noOpHelperC != null) {
            noOpHelperC.onActivityResumed(activity);
        }
    }

    /**
     * Start, like stop and back below, reaches no helper.
     */
    static void notifyActivityStarted() {
    }

    /**
     * Forwards pause with the same order and null skipping as creation and resume.
     */
    static void notifyActivityPaused(Activity activity) {
        if (adMobHelper != null) {
            adMobHelper.onActivityPaused(activity);
        }
        if (millennialMediaHelper != null) {
            millennialMediaHelper.onActivityPaused(activity);
        }
        if (mobPartnerHelper != null) {
            mobPartnerHelper.onActivityPaused(activity);
        }
        if (adZerkHelper != null) {
            adZerkHelper.onActivityPaused(activity);
        }
        if (javascriptAdHelper != null) {
            javascriptAdHelper.onActivityPaused(activity);
        }
        if (leadBoltHelper != null) {
            leadBoltHelper.onActivityPaused(activity);
        }
        if (adIQuityHelper != null) {
            adIQuityHelper.onActivityPaused(activity);
        }
        if (amazonHelper != null) {
            amazonHelper.onActivityPaused(activity);
        }
        if (noOpHelperA != null) {
            noOpHelperA.onActivityPaused(activity);
        }
        if (samsungAdHubHelper != null) {
            samsungAdHubHelper.onActivityPaused(activity);
        }
        if (noOpHelperB != null) {
            noOpHelperB.onActivityPaused(activity);
        }
        if (appLovinHelper != null) {
            appLovinHelper.onActivityPaused(activity);
        }
        if (startAppHelper != null) {
            startAppHelper.onActivityPaused(activity);
        }
        if (noOpHelperC != null) {
            noOpHelperC.onActivityPaused(activity);
        }
    }

    static void notifyActivityStopped() {
    }

    static void notifyBackPressed() {
    }

    /**
     * Counts enabled networks, 0 to 2: one unless ad-free, one more in test mode; the result is
     * the divisor for fair shares.
     */
    private static int countAvailableNetworks() {
        int networkCount = 0;

        if (!adFree) {
            networkCount++;
        }

        if (testMode) {
            networkCount++;
        }

        return networkCount;
    }

    /**
     * Creates the helper on first use and returns the same instance afterwards, typed as
     * SlideBanner so callers can set its banner and visible fields.
     */
    private static SlideBanner getAdMobHelper() {
        if (adMobHelper == null) {
            adMobHelper = new AdMobHelper();
        }
        return adMobHelper;
    }

    private static SlideBanner getLeadBoltHelper() {
        if (leadBoltHelper == null) {
            leadBoltHelper = new NoRatingPolicy();
        }
        return leadBoltHelper;
    }

    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    /**
     * Evaluated once when the class loads, so later setAdFree calls do not change it; with at most
     * two networks the max with 9 always yields 9.
     */
    private static final int maxFallbackIndex = Math.max(countAvailableNetworks(), 9);

    @Override
    public final void loadFallbackAd(Activity activity, View parentView) {
        // A null parent returns before the fallback position moves.
        if (parentView == null) {
            return;
        }

        SlideBanner nextAdHelper = null;

        // fallbackIndex advances by exactly one per call while the loop scans from there up to the
        // max. From 0 with ad-free off, the first call hits slot 1; the next starts at 2 and, with
        // test mode off, finds nothing in 2 to 9.
        for (int i = ++fallbackIndex; i <= maxFallbackIndex; i++) {
            if (!adFree && i == 1) {
                nextAdHelper = getAdMobHelper();
                break;
            } else if (testMode && i == 4) {
                nextAdHelper = getLeadBoltHelper();
                break;
            }
        }

        if (nextAdHelper != null) {
            nextAdHelper.banner = this;
            nextAdHelper.visible = false;
        }

        // The banner view is looked up inside parentView by the helper's layout id; with no helper
        // or no view, nothing is populated.
        View bannerView = nextAdHelper != null ? ViewFinder.findView(parentView, nextAdHelper.getLayoutId()) : null;

        if (bannerView != null) {
            nextAdHelper.populateView(activity, bannerView);
        }
    }

    /**
     * Returns null when percentages are off, no network is enabled, or no cut-off exceeds the
     * draw.
     */
    public final SlideBanner pickNextAdHelper() {
        SlideBanner nextAdHelper = null;

        if (!percentagesEnabled) {
            return nextAdHelper;
        }

        final int chance = new Random().nextInt(100);

        final int numNetworksAvailable = countAvailableNetworks();

        int total = 0;
        if (!adFree) {
            total += adMobPercentage;
        }
        if (testMode) {
            total += leadBoltPercentage;
        }

        // Rewrites the enabled shares when their sum is off. With two networks, 100 % 2 = 0 and
        // 100 / 2 = 50, so each gets 50; with one, 100. Unset -1 values trigger this on the first
        // pick; with none enabled nothing changes.
        if (total != 100 && numNetworksAvailable > 0) {
            int remainder = 100 % numNetworksAvailable;

            final int fairShare = numNetworksAvailable == 1 ? 100
                    : 100 / numNetworksAvailable;

            if (!adFree) {
                adMobPercentage = fairShare + remainder;
                // only the first enabled network gets the remainder
                remainder = 0;
            }
            if (testMode) {
                leadBoltPercentage = fairShare + remainder;
            }
        }

        // Cut-offs stack in the same order as the pick below: the first network owns draws 0 to p1
        // - 1, the second p1 to p1 + p2 - 1. With 50 and 50 the cut-offs are 50 and 100, so a draw
        // of 73 picks the second.
        if (!percentagesInitialized) {
            final int cutoffStart = 0;
            int cutoff = 0;

            if (!adFree) {
                cutoff = cutoffStart + adMobPercentage;
                adMobCutOff = cutoff;
            }

            if (testMode) {
                cutoff = cutoff + leadBoltPercentage;
                leadBoltCutOff = cutoff;
            }
        }

        // The first enabled network is tested first, so this order must match the cut-off order
        // above.
        if (!adFree && chance < adMobCutOff) {
            nextAdHelper = getAdMobHelper();
        } else if (testMode && chance < leadBoltCutOff) {
            nextAdHelper = getLeadBoltHelper();
        }

        if (nextAdHelper != null) {
            nextAdHelper.banner = this;
            nextAdHelper.visible = false;
            // A successful pick resets fallback so a later failure retries from slot 1.
            fallbackIndex = 0;
        }

        return nextAdHelper;
    }
}
