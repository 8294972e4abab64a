/*
 * Gives PullToRefreshBase a list as its refreshable view. It lets a pull start only when the list
 * sits at its very top, and it exposes the list through getListView.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull to refresh over an InnerListView.
 */
public class PullToRefreshListView extends PullToRefreshBase {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        InnerListView list = new InnerListView(this, context, attrs);
        // Uses the framework's standard list id, so lookups of android.R.id.list find this list.
        list.setId(android.R.id.list);
        return list;
    }

    public final ListView getListView() {
        return (ListView) refreshableView;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView list = getListView();
        // An empty list counts as ready. Otherwise the first child's top must be at or below the
        // list's top, so a first child at top -5 is partly scrolled and blocks the pull.
        return list.getFirstVisiblePosition() == 0 && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0);
    }

    /** Shows emptyView in this view, in the list's place while the list has no items. */
    public void setEmptyView(View emptyView) {
        // A view that already has a parent is not added again, because adding it would throw.
        if (emptyView.getParent() == null) {
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        ((EmptyViewSetter) refreshableView).setEmptyViewSuper(emptyView);
    }
}
