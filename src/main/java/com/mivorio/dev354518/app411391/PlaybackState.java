/*
 * Four player states; declaration order gives ordinals 0 (Stopped) to 3 (Paused).
 */
package com.mivorio.dev354518.app411391;

/**
 * Playback states.
 *
 */
enum PlaybackState {

    Stopped,

    Preparing,

    Playing,

    Paused

}
