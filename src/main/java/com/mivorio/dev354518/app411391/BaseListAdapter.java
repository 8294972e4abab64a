package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the dashboard: an icon from activity_000_icons, loaded by IconCache, and a title.
 */
public class BaseListAdapter extends BaseAdapter {
    private final Context context;
    private final String[] titles;
    final IconCache iconCache;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.titles = context.getResources().getStringArray(R.array.activity_000_titles);
        this.iconCache = new IconCache(new LruIconStore(context), context);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_000_row, parent, false);
        }
        ((TextView) view.findViewById(R.id.activity_000_title)).setText(titles[position]);
        ImageView iconView = (ImageView) view.findViewById(R.id.activity_000_icon);
        // The tag names the position whose icon this view waits for; DrawableTarget checks it.
        iconView.setImageDrawable(null);
        iconView.setTag(position);
        requestIcon(position, new DrawableTarget(iconView, position));
        return view;
    }

    /**
     * Queues the request and starts a loader thread unless one is waiting to run the queue. Extra
     * threads are harmless: the loader runs one at a time.
     */
    private void requestIcon(int iconId, DrawableCallback callback) {
        IconRequest request = new IconRequest(iconCache);
        request.iconId = iconId;
        request.callback = callback;
        synchronized (iconCache.loaderTask) {
            iconCache.pendingRequests.add(request);
            Thread.State state = iconCache.loaderThread.getState();
            if (state != Thread.State.BLOCKED) {
                if (state != Thread.State.NEW) {
                    iconCache.loaderThread = new Thread(iconCache.loaderTask);
                }
                iconCache.loaderThread.start();
            }
        }
    }
}
