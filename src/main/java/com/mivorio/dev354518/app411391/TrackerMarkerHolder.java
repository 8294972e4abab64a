/*
 * Holds one TrackerMarker, created when this class is first loaded.
 */
package com.mivorio.dev354518.app411391;

final class TrackerMarkerHolder {
    public static final TrackerMarker instance = new TrackerMarker();

    TrackerMarkerHolder() {
    }
}
