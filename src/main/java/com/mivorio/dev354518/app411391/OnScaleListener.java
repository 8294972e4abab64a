package com.mivorio.dev354518.app411391;

/**
 * Told each scale step of a pinch; true accepts the step as the new baseline.
 */
public interface OnScaleListener {
    boolean onScale(ScaleDetector detector);
}
