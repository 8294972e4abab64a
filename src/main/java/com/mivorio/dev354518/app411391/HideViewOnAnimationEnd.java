/*
 * Animation listener that sets a view to GONE when the animation ends and ignores start and
 * repeat.
 */
package com.mivorio.dev354518.app411391;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideViewOnAnimationEnd implements Animation.AnimationListener {
    /**
     * The view is held weakly, so the listener does not keep it alive; if it has been collected by
     * the end, nothing happens.
     */
    final WeakReference viewRef;
    final int hiddenVisibility;

    public HideViewOnAnimationEnd(View view) {
        this.viewRef = new WeakReference(view);
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        this.hiddenVisibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = (View) this.viewRef.get();
        if (view != null)
            view.setVisibility(this.hiddenVisibility);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
