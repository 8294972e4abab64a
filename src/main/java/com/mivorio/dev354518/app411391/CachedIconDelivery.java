/*
 * Runs on IconCache's handler for a request whose icon was already in the store. It reads the icon
 * again by id when it runs and calls the callback only if the store still returns one.
 */
package com.mivorio.dev354518.app411391;

import android.graphics.drawable.Drawable;

final class CachedIconDelivery implements Runnable {
    final IconLoader loader;
    final IconRequest request;

    CachedIconDelivery(IconLoader loader, IconRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            Drawable icon = this.loader.owner.iconStore.getIcon(this.request.iconId);
            if (icon != null) {
                this.request.callback.onIconLoaded(icon);
            }
        }
    }
}
