/*
 * Queries the intent's content URI for a cursor and gives it to a pager adapter that builds one
 * page per item. The cursor is closed when the activity is destroyed. getContent chooses the body
 * text for each item.
 */
package com.mivorio.dev354518.app411391;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Pages through the RSS items of the cursor behind the intent's content URI, one item a page.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity {
    String contentStyle = "body { font-family: sans-serif; }";
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_classic_content);
        Uri items = getIntent().getData();
        // Without a data URI, the adapter receives a null cursor.
        cursor = items != null ? getContentResolver().query(items, null, null, null, null) : null;
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new RssCursorPagerAdapter(this, getApplicationContext(), getSupportFragmentManager(), cursor));
    }

    @Override
    protected void onDestroy() {
        // The cursor is null when there was no URI or the query returned none, so it is checked
        // before closing.
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }

    /** The item's content, or its description when it has no content. */
    static String getContent(Cursor cursor) {
        // A missing column gives index -1 and is treated like an empty value. For example, content
        // "" falls back to description, and a null or missing description yields "".
        int column = cursor.getColumnIndex("content");
        String content = column >= 0 ? cursor.getString(column) : null;
        if (content == null || content.equals("")) {
            column = cursor.getColumnIndex("description");
            content = column >= 0 && !cursor.isNull(column) ? cursor.getString(column) : "";
        }
        return content;
    }
}
