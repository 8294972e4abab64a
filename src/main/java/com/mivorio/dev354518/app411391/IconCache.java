/*
 * Connects a background IconLoader with the thread that built this cache. Callers queue
 * IconRequests in pendingRequests, the loader drains the queue on loaderThread, and results are
 * posted back through mainHandler. The context and the icon TypedArray are held weakly, and
 * reloadIcons recycles and reopens the array when the loader finds it gone.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconCache {
    WeakReference contextRef;
    WeakReference iconsRef;
    private int iconsResId;
    final Handler mainHandler;
    final IconLoader loaderTask;
    Thread loaderThread;
    final ArrayList pendingRequests;
    final IconStore iconStore;

    IconCache(IconStore iconStore, Context buildContext) {
        // The Handler binds to the looper of the constructing thread, so this cache must be built
        // on a thread with a looper, and deliveries run on that thread.
        this.mainHandler = new Handler();
        this.loaderTask = new IconLoader(this);
        this.contextRef = null;
        this.iconsRef = null;
        this.iconsResId = 0;
        this.loaderThread = new Thread(this.loaderTask);
        this.iconStore = iconStore;
        this.pendingRequests = new ArrayList();
        // Keeping the resource id lets reloadIcons reopen the same array later.
        this.iconsResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference(buildContext);
        Resources res = buildContext.getResources();
        if (res != null) {
            this.iconsRef = new WeakReference(res.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * Recycling makes that TypedArray unusable, so it should be called only when no loader is
     * reading it.
     */
    public final void recycleIcons() {
        if (this.iconsRef != null) {
            TypedArray icons = (TypedArray) this.iconsRef.get();
            if (icons != null) {
                icons.recycle();
            }
        }
    }

    public final void reloadIcons(Resources res) {
        recycleIcons();
        if (res != null) {
            this.iconsRef = new WeakReference(res.obtainTypedArray(this.iconsResId));
        }
    }
}
