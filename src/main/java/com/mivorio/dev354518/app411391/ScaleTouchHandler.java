/*
 * Turns raw touch events into pinch-scale callbacks through a ScaleDetector whose state fields
 * this handler reads and writes directly. A second pointer going down starts tracking; if either
 * pointer lies near a screen edge, the gesture is held as sloppy until a later move finds both
 * pointers clear. While a gesture is in progress, moves feed the ScaleListener, which passes the
 * span ratio to this handler's zoomListener, so that listener must be set before the first
 * gesture. Cancel or a lifted pointer ends it.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

final class ScaleTouchHandler extends TouchHandler {

    private ScaleDetector detector;

    public ScaleTouchHandler(Context context) {
        // The listener keeps a reference back to this handler so it can reach zoomListener at
        // scale time.
        detector = new ScaleDetector(context, new ScaleListener(this));
    }

    @Override
    public final boolean isInProgress() {
        return detector.inProgress;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int pointerIndex = 0;
        ScaleDetector detector = this.detector;
        int action = event.getAction();

        if (!detector.inProgress) {
            // ACTION_POINTER_2_DOWN carries pointer index 1. Fewer than two pointers never starts
            // a gesture.
            if (action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_2_DOWN
                    || event.getPointerCount() < 2) {
                // While a sloppy gesture is pending, each move rechecks both pointers; once
                // neither is near an edge the gesture starts, otherwise focus follows the pointer
                // that is clear.
                if (action == MotionEvent.ACTION_MOVE && detector.sloppyGesture) {
                    float edgeSlop = detector.edgeSlop;
                    float rightSlop = detector.rightSlopEdge;
                    float bottomSlop = detector.bottomSlopEdge;
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    float secondRawX = ScaleDetector.secondPointerRawX(event);
                    float secondRawY = ScaleDetector.secondPointerRawY(event);

                    // a pointer is sloppy when it lies within the edge slop of the screen
                    boolean firstSloppy = rawX < edgeSlop || rawY < edgeSlop
                            || rawX > rightSlop || rawY > bottomSlop;
                    boolean secondSloppy = secondRawX < edgeSlop || secondRawY < edgeSlop
                            || secondRawX > rightSlop || secondRawY > bottomSlop;

                    if (firstSloppy && secondSloppy) {
                        detector.focusX = -1.0F;
                        detector.focusY = -1.0F;
                    } else if (firstSloppy) {
                        detector.focusX = event.getX(1);
                        detector.focusY = event.getY(1);
                    } else if (secondSloppy) {
                        detector.focusX = event.getX(0);
                        detector.focusY = event.getY(0);
                    } else {
                        detector.sloppyGesture = false;
                        detector.inProgress = true;
                    }
                } else if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_2_UP)
                        && detector.sloppyGesture) {
                    // track the pointer that stays down
                    if ((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0) {
                        // Index bits 0, as in plain ACTION_POINTER_UP (6), mean pointer 0 lifted,
                        // so focus moves to pointer 1; ACTION_POINTER_2_UP (0x106) has index 1
                        // lifted and keeps focus on pointer 0.
                        pointerIndex = 1;
                    }
                    detector.focusX = event.getX(pointerIndex);
                    detector.focusY = event.getY(pointerIndex);
                }
            } else {
                // Edges are recomputed from the current display size on every start, so a rotation
                // is picked up; with a width of 1080 and a slop of 24, raw x above 1056 counts as
                // sloppy.
                DisplayMetrics metrics = detector.context.getResources().getDisplayMetrics();
                detector.rightSlopEdge = metrics.widthPixels - detector.edgeSlop;
                detector.bottomSlopEdge = metrics.heightPixels - detector.edgeSlop;
                detector.reset();
                // obtain makes a copy, because the framework may reuse the passed event after
                // dispatch; this copy is the baseline for the first move.
                detector.prevEvent = MotionEvent.obtain(event);
                detector.timeDelta = 0L;
                detector.updateState(event);

                float edgeSlop = detector.edgeSlop;
                float rightSlop = detector.rightSlopEdge;
                float bottomSlop = detector.bottomSlopEdge;
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                float secondRawX = ScaleDetector.secondPointerRawX(event);
                float secondRawY = ScaleDetector.secondPointerRawY(event);

                boolean firstSloppy = rawX < edgeSlop || rawY < edgeSlop
                        || rawX > rightSlop || rawY > bottomSlop;
                boolean secondSloppy = secondRawX < edgeSlop || secondRawY < edgeSlop
                        || secondRawX > rightSlop || secondRawY > bottomSlop;

                if (firstSloppy && secondSloppy) {
                    detector.focusX = -1.0F;
                    detector.focusY = -1.0F;
                    detector.sloppyGesture = true;
                } else if (firstSloppy) {
                    detector.focusX = event.getX(1);
                    detector.focusY = event.getY(1);
                    detector.sloppyGesture = true;
                } else if (secondSloppy) {
                    detector.focusX = event.getX(0);
                    detector.focusY = event.getY(0);
                    detector.sloppyGesture = true;
                } else {
                    detector.inProgress = true;
                }
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    detector.updateState(event);
                    // The listener is consulted only when the pressure ratio exceeds 0.67: 0.6
                    // over 0.8 is 0.75 and passes, while 0.5 over 0.8 is 0.625 and is skipped. The
                    // baseline event is replaced only when onScale returns true, so a rejected
                    // step is measured again against the older event.
                    if (detector.currentPressure / detector.previousPressure > 0.67F
                            && detector.listener.onScale(detector)) {
                        detector.prevEvent.recycle();
                        detector.prevEvent = MotionEvent.obtain(event);
                    }
                    break;
                // Cancel drops the gesture without a final callback.
                case MotionEvent.ACTION_CANCEL:
                    detector.reset();
                    break;
                // A lifted pointer moves focus to the one that remains and then ends the gesture.
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    detector.updateState(event);
                    if ((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0) {
                        pointerIndex = 1;
                    }
                    detector.focusX = event.getX(pointerIndex);
                    detector.focusY = event.getY(pointerIndex);
                    detector.reset();
                    break;
                default:
                    break;
            }
        }

        // Every event is reported as consumed, whether or not a gesture is tracked.
        return true;
    }
}
