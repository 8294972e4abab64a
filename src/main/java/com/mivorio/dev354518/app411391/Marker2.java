package com.mivorio.dev354518.app411391;

/**
 * Marker interface.
 */
public interface Marker2 {
}
