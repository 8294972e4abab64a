package com.mivorio.dev354518.app411391;

/**
 * Whether sharing is offered now.
 */
interface ShareEnabledCheck {
    boolean isEnabled();
}
