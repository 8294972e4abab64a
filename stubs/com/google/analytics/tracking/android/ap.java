/*
 * Stand-in for a class of the Google Analytics library, which no registry serves: a small working
 * replacement written from this app's calls. The analytics singleton: makes trackers and holds the
 * app-wide opt-out, which it reports to its listener.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ap {
    private static ap instance;
    private final Map<String, bn> trackers = new HashMap<String, bn>();
    boolean optOut;
    private as listener;

    private ap() {
    }

    public static synchronized ap a(Context context) {
        if (instance == null) {
            instance = new ap();
        }
        return instance;
    }

    static synchronized boolean isOptedOut() {
        return instance != null && instance.optOut;
    }

    /** Returns the tracker for a tracking id, made on first use. */
    public synchronized bn a(String trackingId) {
        bn tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new bn(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    /** Sets the opt-out listener and tells it the current state. */
    public void a(as optOutListener) {
        this.listener = optOutListener;
        if (optOutListener != null) {
            optOutListener.a(optOut);
        }
    }

    /** Sets the app-wide opt-out; queued hits are dropped on opting out. */
    public void b(boolean optOut) {
        this.optOut = optOut;
        if (optOut) {
            v.a().clear();
        }
        if (listener != null) {
            listener.a(optOut);
        }
    }
}
