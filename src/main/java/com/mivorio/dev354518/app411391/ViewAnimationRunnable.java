package com.mivorio.dev354518.app411391;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so a pending post does not keep it alive. A collected view, null animation
 * or GONE view is skipped.
 */
final class ViewAnimationRunnable implements Runnable {
    private final WeakReference viewRef;
    private final Animation animation;

    public ViewAnimationRunnable(View view, Animation anim) {
        this.viewRef = new WeakReference(view);
        this.animation = anim;
    }

    @Override
    public final void run() {
        View view = (View) this.viewRef.get();
        Animation anim = this.animation;
        if (!(view == null || anim == null || view.getVisibility() == View.GONE)) {
            view.startAnimation(anim);
        }
    }
}
