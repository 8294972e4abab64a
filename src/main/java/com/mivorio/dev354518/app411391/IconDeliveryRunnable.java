/*
 * Posted to IconCache's handler after a fresh decode. It hands over the drawable IconLoader
 * produced without reading the store again, and does nothing when the callback is null.
 */
package com.mivorio.dev354518.app411391;

import android.graphics.drawable.Drawable;

final class IconDeliveryRunnable implements Runnable {
    final Drawable drawable;
    final IconLoader loader;
    final IconRequest request;

    IconDeliveryRunnable(IconLoader loader, IconRequest request, Drawable icon) {
        this.loader = loader;
        this.request = request;
        this.drawable = icon;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onIconLoaded(this.drawable);
        }
    }
}
