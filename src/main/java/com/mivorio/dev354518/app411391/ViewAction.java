package com.mivorio.dev354518.app411391;

/**
 * Actions that can be performed on a view.
 */
public enum ViewAction {
	/**
	 * Reordering these constants changes their ordinals.
	 */
	Center,
	
	Move,
	
	Zoom,

	Layout,
	
	Reset
}
