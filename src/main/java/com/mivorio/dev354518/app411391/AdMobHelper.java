/*
 * Stand-in for the AdMob network, which is a service and is not rebuilt here: the "ad" is a plain
 * placeholder banner (layout ad_banner). It reports its outcomes to AnalyticsHelper as the real
 * network would.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

final class AdMobHelper extends SlideBanner {
    boolean paused;

    @Override
    protected final boolean canShow() {
        return !AdFlags.isDisabled();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.ad_banner;
    }

    /**
     * Marks the placeholder with the layout id, so a fallback finds it under its parent, and
     * answers once the banner is in its container. An activity that can no longer show views gets
     * no ad: the failure is reported and the controller tries its next network in that container.
     * Otherwise the ad counts as received.
     */
    @Override
    protected final boolean populateView(final Activity activity, final View view) {
        view.setId(getLayoutId());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                answer(activity, view);
            }
        });
        return true;
    }

    private void answer(Activity activity, View view) {
        if (!ActivityUtils.isUsable(activity)) {
            AnalyticsHelper.trackAdFailed();
            if (banner != null) {
                banner.loadFallbackAd(activity, (View) view.getParent());
            }
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdFlags.adClicks++;
                AnalyticsHelper.trackAdClick();
            }
        });
        AdFlags.adImpressions++;
        visible = true;
        AnalyticsHelper.trackAdReceived();
    }

    @Override
    protected final void onAttach(Activity activity) {
        paused = false;
    }

    @Override
    protected final void onDetach(Activity activity) {
        paused = true;
    }
}
