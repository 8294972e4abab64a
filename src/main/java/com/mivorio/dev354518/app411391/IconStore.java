/*
 * Cache of icon drawables keyed by integer id; IconLoader checks it before decoding from
 * resources.
 */
package com.mivorio.dev354518.app411391;

import android.graphics.drawable.Drawable;

public interface IconStore {
    Drawable getIcon(int i);

    boolean hasIcon(int i);

    void putIcon(int i, Drawable drawable);
}
