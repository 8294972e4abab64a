/*
 * Enumerates a drag side: none, left or right.
 */
package com.mivorio.dev354518.app411391;

enum DragSide {
	NONE,
	
	LEFT,
	
	RIGHT
}
