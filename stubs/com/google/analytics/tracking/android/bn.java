/*
 * Stand-in for a class of the Google Analytics library, which no registry serves: a small working
 * replacement written from this app's calls. A tracker: queues the screen views and events it is
 * given until the dispatcher (v) hands them on; drops them while the app has opted out.
 */
package com.google.analytics.tracking.android;

public final class bn {
    final String trackingId;

    bn(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Whether hits are sent with the IP address anonymised: no address is sent here. */
    public void a(boolean anonymize) {
    }

    /** The app version sent with each hit: hits carry none here. */
    public void b(String version) {
    }

    /** Queues a screen view. */
    public void c(String screenName) {
        send("screenview " + screenName);
    }

    /** Queues an event. */
    public void a(String category, String action, String label, Long value) {
        send("event " + category + "/" + action + "/" + label + "/" + value);
    }

    void send(String hit) {
        if (!ap.isOptedOut()) {
            v.a().queue(trackingId + " " + hit);
        }
    }
}
