/*
 * Empty holder class with no members; it cannot be subclassed.
 */
package com.mivorio.dev354518.app411391;

public final class AppConstants {
}
