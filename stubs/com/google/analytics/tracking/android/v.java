/*
 * Stand-in for a class of the Google Analytics library, which no registry serves: a small working
 * replacement written from this app's calls. The dispatcher: holds the queued hits and, on dispatch,
 * hands them on to the log (there is no analytics server here) and empties the queue.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class v {
    private static final v instance = new v();
    private final List<String> queue = new ArrayList<String>();

    public static v a() {
        return instance;
    }

    /** The dispatch period in seconds: there is no timed dispatch here, hits go on at c(). */
    public void a(int seconds) {
    }

    /** Hands every queued hit on and empties the queue; returns how many were sent. */
    public synchronized int c() {
        for (String hit : queue) {
            Log.i("GAV", "dispatch " + hit);
        }
        int sent = queue.size();
        queue.clear();
        return sent;
    }

    synchronized void queue(String hit) {
        queue.add(hit);
    }

    synchronized void clear() {
        queue.clear();
    }
}
