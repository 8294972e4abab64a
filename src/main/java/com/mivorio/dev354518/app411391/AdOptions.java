package com.mivorio.dev354518.app411391;

/**
 * How a shown banner leaves the screen: NONE keeps it, UP and DOWN slide it out after a delay.
 */
public enum AdOptions {
    NONE,

    UP,

    DOWN
}
