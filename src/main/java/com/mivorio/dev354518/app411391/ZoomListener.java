package com.mivorio.dev354518.app411391;

/**
 * Told the zoom a pinch asks for, and the point it centres on.
 */
public interface ZoomListener {
    boolean onZoom(float scale, float focusX, float focusY);
}
