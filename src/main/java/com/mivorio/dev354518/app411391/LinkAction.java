package com.mivorio.dev354518.app411391;

/**
 * Enumerates the values for the action to perform when a user clicks a link.
 */
public enum LinkAction {
    /**
     * Reordering these constants changes their ordinals.
     */
    SHOW_RSS_CONTENT,

    OPEN_LINK_IN_APP,

    OPEN_LINK_IN_BROWSER,
}
