/*
 * Scroll listener type extending BaseListener with no added members.
 */
package com.mivorio.dev354518.app411391;

public interface ScrollListener extends BaseListener {
}
