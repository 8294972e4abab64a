package com.mivorio.dev354518.app411391;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activities that take a share intent, most chosen first. Each choice adds one to the weight
 * of its activity, kept in the preferences file named by the history name.
 */
final class ShareHistoryManager {
    private static final Map<String, ShareHistoryManager> managers = new HashMap<String, ShareHistoryManager>();

    private final Context context;
    private final SharedPreferences history;
    private final List<WeightedResolveInfo> activities = new ArrayList<WeightedResolveInfo>();
    private Intent intent;

    private ShareHistoryManager(Context context, String historyName) {
        this.context = context;
        this.history = context.getSharedPreferences(historyName, Context.MODE_PRIVATE);
    }

    static synchronized ShareHistoryManager get(Context context, String historyName) {
        ShareHistoryManager manager = managers.get(historyName);
        if (manager == null) {
            manager = new ShareHistoryManager(context.getApplicationContext(), historyName);
            managers.put(historyName, manager);
        }
        return manager;
    }

    /** Sets the intent to share and lists the activities that take it. */
    synchronized void setIntent(Intent intent) {
        this.intent = intent;
        activities.clear();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            WeightedResolveInfo weighted = new WeightedResolveInfo(this, info);
            weighted.weight = history.getFloat(key(info), 0);
            activities.add(weighted);
        }
        Collections.sort(activities);
    }

    synchronized int getActivityCount() {
        return activities.size();
    }

    synchronized ResolveInfo getActivity(int index) {
        return activities.get(index).resolveInfo;
    }

    /**
     * The share intent aimed at the activity at index, counted as chosen; null without an intent
     * or for an index out of range.
     */
    synchronized Intent createIntent(int index) {
        if (intent == null || index < 0 || index >= activities.size()) {
            return null;
        }
        WeightedResolveInfo chosen = activities.get(index);
        chosen.weight += 1;
        history.edit().putFloat(key(chosen.resolveInfo), chosen.weight).commit();
        Collections.sort(activities);
        ActivityInfo info = chosen.resolveInfo.activityInfo;
        return new Intent(intent).setComponent(new ComponentName(info.packageName, info.name));
    }

    private static String key(ResolveInfo info) {
        return info.activityInfo.packageName + "/" + info.activityInfo.name;
    }
}
