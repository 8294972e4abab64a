package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Internal implementation of a view pager bound to a RSS cursor.
 */
public final class RssCursorPagerAdapter extends CursorPagerAdapter {
    final RSSClassicContentActivity activity;

    /**
     * Initializes a new {@link RssCursorPagerAdapter} instance.
     * @param activity The activity.
     * @param context The application context.
     * @param fragmentManager The fragment manager containing the view pager.
     * @param cursor The cursor.
     */
    public RssCursorPagerAdapter(RSSClassicContentActivity activity, Context context, FragmentManager fragmentManager, Cursor cursor) {
        super(context, fragmentManager, cursor);
        this.activity = activity;
    }

    @Override
    public final Fragment createFragment(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column.
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        String followContentLink = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        String content = RSSClassicContentActivity.getContent(cursor);

        String date = "";
        String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
        // A null or empty pubdate leaves the date empty. A value DateHelper.parse cannot read,
        // returning null, does the same.
        if (pubDate != null && !pubDate.equals("")) {
            Date publishedAt = DateHelper.parse(pubDate);
            Date now = new Date();
            date = publishedAt != null ? DateHelper.format(publishedAt, now) : "";
        }

        // contentStyle is read when each page fragment is created.
        return RSSContentFragment.newInstance(title, followContentLink, content, date, this.activity.contentStyle);
    }
}
