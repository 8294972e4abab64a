package com.mivorio.dev354518.app411391;

/**
 * An object that can be called to raise an refresh event.
 */
public interface RefreshCallback {
    /**
     * Takes no arguments; the receiver decides what to refresh.
     */
    void onRefresh();
}
