/*
 * Lists the pages on the start screen and launches the tapped one by class name through
 * ActivityLauncher. Analytics is initialized before the list adapter is set.
 */
package com.mivorio.dev354518.app411391;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The start screen: a row for each page; a tap opens it.
 */
public class DashboardActivity extends SherlockListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.initAnalytics(this);
        setListAdapter(new BackgroundListAdapter(this));
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        // The classes array is indexed by row position, so it must match the rows' order and
        // count. The row's title is passed along with the class name.
        String[] classes = getResources().getStringArray(R.array.activity_000_classes);
        ActivityLauncher.launchActivityByName(this, classes[position], (String) list.getItemAtPosition(position));
    }
}
