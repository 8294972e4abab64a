package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A view that shows a header above its refreshable view when that view is pulled down from its
 * top; pulling past the header's height and releasing starts a refresh.
 */
public abstract class PullToRefreshBase extends LinearLayout {
    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_REFRESHING = 2;

    final PullToRefreshHeader header;
    final View refreshableView;
    final int headerHeight;
    private final Handler handler = new Handler();
    private HeaderScroller scroller;
    private RefreshCallback refreshCallback;
    int state = STATE_PULL;
    private boolean dragging;
    private float startY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = Math.round(60 * context.getResources().getDisplayMetrics().density);
        header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
        header.resetHeader();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The header sits above the top edge until the view is scrolled down to it.
        setPadding(0, -headerHeight, 0, 0);
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its very top, so a pull can start. */
    protected abstract boolean isReadyForPull();

    public final void setRefreshCallback(RefreshCallback callback) {
        this.refreshCallback = callback;
    }

    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    /** Ends a refresh: the header resets and scrolls away. */
    public final void onRefreshComplete() {
        state = STATE_PULL;
        header.resetHeader();
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int y) {
        if (scroller != null) {
            scroller.stop();
        }
        if (getScrollY() != y) {
            scroller = new HeaderScroller(this, handler, getScrollY(), y);
            handler.post(scroller);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (state == STATE_REFRESHING) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() > startY && isReadyForPull()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == STATE_REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = event.getY();
            return isReadyForPull();
        case MotionEvent.ACTION_MOVE:
            // With no child holding the touch, onInterceptTouchEvent is not called: start the pull here.
            dragging = dragging || event.getY() > startY && isReadyForPull();
            if (!dragging) {
                return false;
            }
            // The header follows at half the finger's travel.
            int scroll = Math.round(Math.min(startY - event.getY(), 0) / 2);
            setHeaderScroll(scroll);
            if (state == STATE_PULL && -scroll >= headerHeight) {
                state = STATE_RELEASE;
                header.showReleaseState();
            } else if (state == STATE_RELEASE && -scroll < headerHeight) {
                state = STATE_PULL;
                header.showPullState();
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (!dragging) {
                return false;
            }
            dragging = false;
            if (state == STATE_RELEASE) {
                state = STATE_REFRESHING;
                header.showRefreshing();
                smoothScrollTo(-headerHeight);
                if (refreshCallback != null) {
                    refreshCallback.onRefresh();
                }
            } else {
                smoothScrollTo(0);
            }
            return true;
        default:
            return false;
        }
    }
}
