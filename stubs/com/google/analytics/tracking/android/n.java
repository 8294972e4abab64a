/*
 * Stand-in for a class of the Google Analytics library, which no registry serves: a small working
 * replacement written from this app's calls. The easy tracker: sends a screen view when an activity
 * starts and dispatches when the last running activity stops.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public final class n {
    private static final n instance = new n();
    private static bn tracker;
    private Context context;
    int activeActivities;

    public static n a() {
        return instance;
    }

    /** The tracker; one not yet bound to a context until a(Context) is called. */
    public static synchronized bn b() {
        if (tracker == null) {
            tracker = new bn("UA-00000000-0");
        }
        return tracker;
    }

    public void a(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
            tracker = ap.a(context).a("UA-00000000-0");
        }
    }

    /** Activity start: counts it and sends its screen view. */
    public void a(Activity activity) {
        a((Context) activity);
        activeActivities++;
        tracker.c(activity.getClass().getName());
    }

    /** Activity stop: dispatches once no activity is running. */
    public void b(Activity activity) {
        if (activeActivities > 0 && --activeActivities == 0) {
            v.a().c();
        }
    }
}
