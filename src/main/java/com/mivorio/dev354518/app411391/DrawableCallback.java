/*
 * Receives the drawable for an icon request; it is invoked from runnables posted to IconCache's
 * handler.
 */
package com.mivorio.dev354518.app411391;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onIconLoaded(Drawable drawable);
}
