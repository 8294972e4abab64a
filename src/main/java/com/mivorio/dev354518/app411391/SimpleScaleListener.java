package com.mivorio.dev354518.app411391;

/**
 * Accepts no step; subclasses override what they need.
 */
class SimpleScaleListener implements OnScaleListener {
    @Override
    public boolean onScale(ScaleDetector detector) {
        return false;
    }
}
