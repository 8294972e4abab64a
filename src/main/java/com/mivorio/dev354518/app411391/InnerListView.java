/*
 * ListView that hands empty-view handling to its owning pull-to-refresh list. The owner calls
 * setEmptyViewSuper to reach the ListView behaviour.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InnerListView extends ListView implements EmptyViewSetter {
    final PullToRefreshListView owner;

    public InnerListView(PullToRefreshListView view, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = view;
    }

    @Override
    public final void setEmptyViewSuper(View emptyView) {
        super.setEmptyView(emptyView);
    }

    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // Makes the protected ListView context menu info callable by other classes.
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(View emptyView) {
        // Calling super here would skip the owner, and the owner uses setEmptyViewSuper to reach
        // ListView itself.
        this.owner.setEmptyView(emptyView);
    }
}
