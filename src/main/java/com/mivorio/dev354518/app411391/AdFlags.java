/*
 * Holds two shared static counters and a switch that reports ads as never disabled.
 */
package com.mivorio.dev354518.app411391;

public final class AdFlags {

    public static int adImpressions = 0;
    public static int adClicks = 0;

    public static boolean isDisabled() {
        return false;
    }

}
