/*
 * Final class with no fields, methods or declared constructors.
 */
package com.mivorio.dev354518.app411391;

public final class Marker {

}
