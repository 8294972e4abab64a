/*
 * Stores icons as bitmaps in a Picasso LruCache keyed by the id's decimal string, and wraps a
 * cached bitmap in a new BitmapDrawable on each read. Drawables that are not bitmaps are drawn
 * into a bitmap before storing. The context is held weakly; once it is collected, getIcon returns
 * null even for cached entries.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconStore implements IconStore {
    private WeakReference contextRef = null;
    private final LruCache cache;

    public LruIconStore(Context context) {
        this.cache = new LruCache(context);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final Drawable getIcon(int iconResId) {
        // Keys are decimal strings, so id 42 is stored and read under "42".
        Bitmap cachedBitmap = this.cache.get(Integer.toString(iconResId));
        Resources res = null;
        Context context;
        if (this.contextRef != null && (context = (Context) this.contextRef.get()) != null) {
            res = context.getResources();
        }
        if (cachedBitmap == null || res == null) {
            return null;
        }
        return new BitmapDrawable(res, cachedBitmap);
    }

    @Override
    public final void putIcon(int iconResId, Drawable icon) {
        int width;
        int height;
        Bitmap bitmap = null;
        if (icon instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) icon).getBitmap();
        } else {
            // A drawable with no intrinsic size, such as a ColorDrawable, reports -1; it is then
            // drawn into a 1x1 bitmap.
            width = icon.getIntrinsicWidth();
            if (width <= 0) {
                width = 1;
            }
            height = icon.getIntrinsicHeight();
            if (height <= 0) {
                height = 1;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds match the canvas, so draw fills the whole bitmap.
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        }
        if (bitmap != null) {
            this.cache.set(Integer.toString(iconResId), bitmap);
        }
    }

    @Override
    public final boolean hasIcon(int iconResId) {
        return this.cache.get(Integer.toString(iconResId)) != null;
    }
}
