/*
 * One queued icon load: the index to read from the icon array and the callback that receives the
 * drawable.
 */
package com.mivorio.dev354518.app411391;

final class IconRequest {
    public DrawableCallback callback;
    public int iconId;
    final IconCache owner;

    IconRequest(IconCache iconCache) {
        this.owner = iconCache;
    }
}
