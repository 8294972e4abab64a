package com.mivorio.dev354518.app411391;

/**
 * Told the factor by which a pinch step changes the zoom, and the point it centres on.
 */
public interface ZoomListener {
    boolean onZoom(float scale, float focusX, float focusY);
}
