/*
 * Puts a loaded icon into an ImageView only if the view still carries an Integer tag equal to this
 * target's index. A view reused for another item therefore ignores results meant for the old one.
 */
package com.mivorio.dev354518.app411391;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class DrawableTarget implements DrawableCallback {
    private final int index;
    private final SoftReference viewRef;

    public DrawableTarget(ImageView iconView, int targetIndex) {
        this.viewRef = new SoftReference(iconView);
        this.index = targetIndex;
    }

    @Override
    public final void onIconLoaded(Drawable icon) {
        ImageView iconView = (ImageView) this.viewRef.get();
        if (iconView != null) {
            Object indexObj = iconView.getTag();
            // The tag is cleared on a match, so a second delivery for the same index is ignored.
            // For example, a view retagged to 5 ignores a result for index 3.
            if (indexObj != null && (indexObj instanceof Integer) && ((Integer) indexObj).intValue() == this.index) {
                iconView.setTag(null);
                iconView.setImageDrawable(icon);
            }
        }
    }
}
