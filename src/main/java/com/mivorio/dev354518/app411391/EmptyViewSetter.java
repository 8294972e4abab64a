package com.mivorio.dev354518.app411391;

import android.view.View;

/**
 * A list whose own empty-view handling its owner can reach.
 */
interface EmptyViewSetter {
    void setEmptyViewSuper(View emptyView);
}
