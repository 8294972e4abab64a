/*
 * Runnable that animates a pull-to-refresh header scroll from one offset to another over about 190
 * ms. It reposts itself on the handler every 16 ms, eases the offset, and pushes each value to the
 * target. stop() ends the loop.
 */
package com.mivorio.dev354518.app411391;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScroller implements Runnable {
    final PullToRefreshBase target;

    private final int fromY;
    private final int toY;
    private int currentScroll;
    private long startTime;
    private boolean running;

    private final Interpolator interpolator;
    private final Handler handler;

    public HeaderScroller(PullToRefreshBase target, Handler handler, int from, int to) {
        this.target = target;
        this.running = true;
        // The value -1 marks the first run, which only records the clock and reposts.
        this.startTime = -1;
        this.currentScroll = -1;

        this.handler = handler;
        this.fromY = from;
        this.toY = to;

        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void stop() {
        this.running = false;
        // Clearing running as well as removing callbacks keeps a run that is already executing
        // from posting again.
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        /**
         * Only set startTime if this is the first time we're starting,
         * else actually calculate the Y delta
         */
        if (this.startTime == -1) {
            this.startTime = System.currentTimeMillis();
        } else {
            // Elapsed time scaled to 0..1000 over 190 ms
            long oneSecond = 1000;
            // Example: 95 ms elapsed gives 95*1000/190 = 500, clamped to 0..1000.
            long normalizedTime = (System.currentTimeMillis() - this.startTime) * oneSecond / 190;
            normalizedTime = Math.max(Math.min(normalizedTime, oneSecond), 0);

            float delta = (float)(this.fromY - this.toY);

            // The AccelerateDecelerate curve maps 0.5 to 0.5, so going from 100 to 0 gives deltaY
            // 50 and a scroll of 50.
            int deltaY = Math.round(this.interpolator.getInterpolation((float)normalizedTime / (float)oneSecond) * delta);
            this.currentScroll = this.fromY - deltaY;
            this.target.setHeaderScroll(this.currentScroll);
        }

        // If we're not at the target Y, keep going...
        if (this.running && this.toY != this.currentScroll) {
            // Each repost comes 16 ms later. The loop ends once the clamped time reaches 1000 and
            // the scroll equals toY exactly.
            this.handler.postDelayed(this, 16);
        }
    }
}
