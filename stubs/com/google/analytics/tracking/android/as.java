/*
 * Stand-in for a class of the Google Analytics library, which no registry serves: a small working
 * replacement written from this app's calls. Listener told when the user opts out of analytics.
 */
package com.google.analytics.tracking.android;

public interface as {
    void a(boolean userOptedOut);
}
