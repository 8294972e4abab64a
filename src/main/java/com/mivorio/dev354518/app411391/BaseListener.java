package com.mivorio.dev354518.app411391;

/**
 * Common base of the pull to refresh listeners.
 */
public interface BaseListener {
}
