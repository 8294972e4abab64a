package com.mivorio.dev354518.app411391;

final class ScaleListener extends SimpleScaleListener {
    final ScaleTouchHandler owner;

    ScaleListener(ScaleTouchHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScale(ScaleDetector detector) {
        ZoomListener zoomListener = this.owner.zoomListener;

        // -1 marks the ratio as unset. While it stays set, later calls for the same event reuse it;
        // a span that grows from 100 to 200 gives 2.0.
        if (detector.spanRatio == -1.0F) {
            detector.spanRatio = detector.getCurrentSpan() / detector.getPreviousSpan();
        }

        return zoomListener.onZoom(detector.spanRatio, detector.focusX, detector.focusY);
    }
}
