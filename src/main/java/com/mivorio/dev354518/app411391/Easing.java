package com.mivorio.dev354518.app411391;

public final class Easing {

	// Cubic ease-out from 0 to b over duration d.
	public static float easeOutCubic(float t, float b, float d) {
		// Example: t=d/2, b=8 gives t=-0.5, result 8*(1-0.125)=7.
		t = t / d - 1;
		return b * ((t * t * t) + (1));
	}

}
