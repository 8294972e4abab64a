/*
 * Pinch zooming for an image. Touches go to a ScaleTouchHandler, which reports each step to onZoom
 * as a factor. onZoom multiplies the current scale by that factor, and zoomTo clamps the result
 * and applies the change about the focus point to displayMatrix. The view draws with that matrix
 * in matrix scale mode.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image that zooms with a two-finger pinch, between 1 and maxZoom times its size.
 */
public class ImageViewTouchBase extends ImageView implements ZoomListener {
    final Handler handler = new Handler();
    private final Matrix displayMatrix = new Matrix();
    private final TouchHandler touchHandler;
    float maxZoom = 4.0F;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        touchHandler = new ScaleTouchHandler(context);
        touchHandler.zoomListener = this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHandler.onTouchEvent(event);
    }

    public float getScale() {
        float[] values = new float[9];
        displayMatrix.getValues(values);
        // The X scale stands for the whole zoom. It starts at 1 because the matrix starts as
        // identity.
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to scale, kept between 1 and maxZoom, about the point (centerX, centerY). */
    public void zoomTo(float scale, float centerX, float centerY) {
        scale = Math.max(1.0F, Math.min(scale, maxZoom));
        // Scaling by this ratio reaches the target. For example, at scale 2 a request of 10 clamps
        // to 4, so delta is 2.
        float delta = scale / getScale();
        displayMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(displayMatrix);
    }

    /** Zooms to scale step by step over durationMs. */
    public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float startScale = getScale();
        // The animator gets the start time, the start scale and the change per millisecond. For
        // example, going from 1 to 3 over 200 ms gives 0.01.
        handler.post(new ScrollAnimator(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, centerX, centerY));
    }

    @Override
    public boolean onZoom(float scale, float focusX, float focusY) {
        zoomTo(getScale() * scale, focusX, focusY);
        return true;
    }
}
