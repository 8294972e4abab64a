package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * State of a two-finger pinch, fed by ScaleTouchHandler: the baseline event, the current spans,
 * focus and pressures, and whether the gesture started at a screen edge.
 */
public final class ScaleDetector {
    final Context context;
    final OnScaleListener listener;
    final float edgeSlop;
    float rightSlopEdge;
    float bottomSlopEdge;
    boolean inProgress;
    boolean sloppyGesture;
    MotionEvent prevEvent;
    float focusX;
    float focusY;
    private float currentSpanX;
    private float currentSpanY;
    private float currentSpan;
    private float previousSpan;
    float currentPressure;
    float previousPressure;
    long timeDelta;
    /** Current span over the baseline's, set by the first scale step of each event; -1 until then. */
    float spanRatio = -1.0F;

    ScaleDetector(Context context, OnScaleListener listener) {
        this.context = context;
        this.listener = listener;
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /** Reads spans, focus, pressures and time from event against the baseline event. */
    void updateState(MotionEvent event) {
        currentSpanX = Math.abs(event.getX(1) - event.getX(0));
        currentSpanY = Math.abs(event.getY(1) - event.getY(0));
        currentSpan = (float) Math.hypot(currentSpanX, currentSpanY);
        previousSpan = (float) Math.hypot(prevEvent.getX(1) - prevEvent.getX(0),
                prevEvent.getY(1) - prevEvent.getY(0));
        spanRatio = -1.0F;
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        currentPressure = event.getPressure(0) + event.getPressure(1);
        previousPressure = prevEvent.getPressure(0) + prevEvent.getPressure(1);
        timeDelta = event.getEventTime() - prevEvent.getEventTime();
    }

    /** Ends the gesture and drops its events. */
    void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        sloppyGesture = false;
        inProgress = false;
        spanRatio = -1.0F;
    }

    /** Distance between the two pointers now. */
    float getCurrentSpan() {
        return currentSpan;
    }

    /** Distance between the two pointers in the baseline event. */
    float getPreviousSpan() {
        return previousSpan;
    }

    /** The second pointer's screen x: its view x moved by the event's view-to-screen offset. */
    static float secondPointerRawX(MotionEvent event) {
        return event.getX(1) + event.getRawX() - event.getX();
    }

    static float secondPointerRawY(MotionEvent event) {
        return event.getY(1) + event.getRawY() - event.getY();
    }
}
