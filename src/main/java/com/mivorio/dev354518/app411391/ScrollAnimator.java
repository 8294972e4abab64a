/*
 * Runnable that zooms an image view step by step toward a target scale at a fixed point. The scale
 * grows linearly with elapsed time until the duration runs out. Each run reposts itself on the
 * view's handler until then.
 */
package com.mivorio.dev354518.app411391;

/**
 * Runnable that animates the image inside the {@link ImageViewTouchBase}.
 * @see ImageViewTouchBase#zoomTo(float, float, float)
 */
final class ScrollAnimator implements Runnable {
    final ImageViewTouchBase view;

    final float durationMillis;
    final long startMillis;
    final float startScale;
    final float scaleSpeed;
    final float targetX;
    final float targetY;

    ScrollAnimator(ImageViewTouchBase view, float durationMillis, long startMillis, float startScale, float scaleSpeed, float targetX, float targetY) {
        this.view = view;
        this.durationMillis = durationMillis;
        this.startMillis = startMillis;
        this.startScale = startScale;
        this.scaleSpeed = scaleSpeed;
        this.targetX = targetX;
        this.targetY = targetY;
    }


    @Override
    public final void run() {
        long currentMillis = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so the last step lands exactly on the end scale.
        float currentMs = Math.min(this.durationMillis, (float)(currentMillis - this.startMillis));
        // Example: startScale 1, scaleSpeed 0.005 per ms and duration 200 give scale 1.5 at 100 ms
        // and 2 at 200 ms or later.
        float newScale = this.startScale + (this.scaleSpeed * currentMs);
        view.zoomTo(newScale, this.targetX, this.targetY);

        // Once the capped time equals the duration, no further run is posted.
        if (currentMs < this.durationMillis) {
            view.handler.post(this);
        }
    }
}
