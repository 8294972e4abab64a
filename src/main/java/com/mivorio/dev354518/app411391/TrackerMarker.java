/*
 * Empty class; its one instance is held by TrackerMarkerHolder.
 */
package com.mivorio.dev354518.app411391;

public final class TrackerMarker {
    TrackerMarker() {
    }
}
