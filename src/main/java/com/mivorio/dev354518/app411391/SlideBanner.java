/*
 * Base for banners that are inflated into a container and, for the UP or DOWN options, slid out of
 * view 20 seconds later. Subclasses supply the layout id, a canShow gate and populateView to fill
 * the view; show returns true only when a view was actually added. Activity lifecycle calls
 * forwarded from outside map onto onPrepare, onAttach and onDetach. A destroyed flag set by
 * onDestroy stops onAttach on later resumes until onActivityCreated clears it.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideBanner {

	BannerController	banner;
	boolean				visible	= false;
	private boolean		destroyed;

	protected abstract boolean canShow();

	protected abstract int getLayoutId();

	protected void onPrepare(Activity activity) {
	}

	protected abstract boolean populateView(Activity activity,
			View inflatedView);

	protected void onAttach(Activity activity) {

	}

	protected void onDetach(Activity activity) {

	}

	// Lifecycle forwarded by AdManager and FallbackManager.
	void onActivityCreated(Activity activity) {
		destroyed = false;
		onPrepare(activity);
	}

	void onActivityResumed(Activity activity) {
		if (!destroyed) {
			onAttach(activity);
		}
	}

	void onActivityPaused(Activity activity) {
		// Pause always calls onDetach, even after onDestroy has already detached.
		onDetach(activity);
	}

	// Destroy is forwarded by FallbackManager alone.
	void onDestroy(Activity activity) {
		onDetach(activity);
		destroyed = true;
	}

	public boolean show(Activity activity, ViewGroup container,
			AdOptions how) {
		if ((activity == null) || (container == null)) {
			return false;
		}
		// inflate
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		int layoutId = getLayoutId();
		View inflatedView = null;
		if (canShow() && (layoutInflater != null)) {
			// Inflating with a null parent ignores the layout root's own layout params; the view
			// joins the hierarchy only through addView below.
			inflatedView = layoutInflater.inflate(layoutId, null);
			if (inflatedView != null) {
				// A view that populateView could not fill in is not added.
				if (!populateView(activity, inflatedView)) {
					inflatedView = null;
				}
			}
		}
		// Nothing is added when canShow is false, the inflater is missing, inflation yields
		// null or populateView returns false.
		if (inflatedView == null) {
			return false;
		}
		// add view to content
		container.addView(inflatedView);

		// slide the banner out after a delay
		switch (how) {

		case UP:
			// If the activity is not usable, the banner stays in the container and no slide-out is
			// scheduled.
			if (ActivityUtils.isUsable(activity)) {
				Handler delayHandler = new Handler();

				// The Y offset goes from 0 to -1 times the view's own height, so the banner moves
				// up by exactly its height.
				TranslateAnimation bannerAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, -1.0f);
				bannerAnimation.setDuration(500);
				// A factor of 1.0 gives an ease-in where progress is the square of elapsed time
				// over the 500 ms.
				bannerAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
				bannerAnimation.setAnimationListener(new HideViewOnAnimationEnd(
						inflatedView));

				Runnable runAnimation = new ViewAnimationRunnable(
						inflatedView, bannerAnimation);
				// The Handler binds to the calling thread's Looper, so show must run on a thread
				// that has one, such as the UI thread.
				delayHandler.postDelayed(runAnimation, 20000);
			}
			break;

		case DOWN:
			if (ActivityUtils.isUsable(activity)) {
				Handler delayHandler = new Handler();

				// An end Y of +1.0 of its own height moves the banner down by its height.
				TranslateAnimation bannerAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 1.0f);
				bannerAnimation.setDuration(500);
				bannerAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
				bannerAnimation.setAnimationListener(new HideViewOnAnimationEnd(
						inflatedView));

				Runnable runAnimation = new ViewAnimationRunnable(
						inflatedView, bannerAnimation);
				delayHandler.postDelayed(runAnimation, 20000);
			}
			break;

		// Any other option leaves the banner in place with nothing scheduled.
		default:
			break;
		}
		return true;
	}

}
