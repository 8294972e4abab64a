package com.mivorio.dev354518.app411391;

import android.view.MotionEvent;

/**
 * Interprets touch events and reports scaling to its ZoomListener.
 */
public abstract class TouchHandler {

    /**
     * Receives zoom callbacks. ScaleListener calls it without a null check, so it must be set
     * before events arrive.
     */
    ZoomListener zoomListener;

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean isInProgress();
}
