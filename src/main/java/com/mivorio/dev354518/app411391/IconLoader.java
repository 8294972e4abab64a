/*
 * Drains IconCache's pending queue in order. Each request is served from the IconStore if the icon
 * is there; otherwise the drawable is decoded from the TypedArray and stored. Either way, a
 * delivery runnable is posted to the main handler. All work runs inside synchronized(this), so two
 * runs of this loader cannot drain the queue at once.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoader implements Runnable {
    final IconCache owner;

    IconLoader(IconCache iconCache) {
        this.owner = iconCache;
    }

    @Override
    public final void run() {
        synchronized (this) {
            while (this.owner.pendingRequests.size() > 0) {
                IconRequest request = (IconRequest) this.owner.pendingRequests.remove(0);
                if (request != null) {
                    // A hit in the store posts CachedIconDelivery, which reads the store again on
                    // the main thread.
                    if (this.owner.iconStore.hasIcon(request.iconId) && this.owner.iconStore.getIcon(request.iconId) != null) {
                        this.owner.mainHandler.post(new CachedIconDelivery(this, request));
                    } else {
                        Context context = this.owner.contextRef != null ? (Context) this.owner.contextRef.get() : null;
                        TypedArray icons = this.owner.iconsRef != null ? (TypedArray) this.owner.iconsRef.get() : null;
                        // If the weakly held array was collected, it is reopened once from the
                        // context's resources before the request is given up.
                        if (icons == null && context != null) {
                            this.owner.reloadIcons(context.getResources());
                            if (this.owner.iconsRef != null) {
                                icons = (TypedArray) this.owner.iconsRef.get();
                            }
                        }
                        // Ids must lie in 0 to 16777214 and, below, must also be less than the
                        // array length. For example, id 20 in a 16-entry array loads nothing and
                        // no callback runs.
                        if (!(context == null || icons == null || request == null || request.iconId < 0 || request.iconId >= 16777215)) {
                            try {
                                if (request.iconId < icons.length()) {
                                    Drawable icon = icons.getDrawable(request.iconId);
                                    if (icon != null) {
                                        this.owner.iconStore.putIcon(request.iconId, icon);
                                        this.owner.mainHandler.post(new IconDeliveryRunnable(this, request, icon));
                                    }
                                }
                            } catch (Resources.NotFoundException e) {
                            }
                        }
                    }
                }
            }
        }
    }
}
