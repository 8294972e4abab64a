package com.mivorio.dev354518.app411391;

import android.view.View;

final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with the given id at or under parent, or null. */
    static View findView(View parent, int id) {
        return parent != null ? parent.findViewById(id) : null;
    }
}
