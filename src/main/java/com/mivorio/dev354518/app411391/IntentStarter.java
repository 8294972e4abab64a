/*
 * Wraps an activity and an intent as a Runnable, so whoever runs it can defer the start, for
 * example until an interstitial is gone.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.content.Intent;

final class IntentStarter implements Runnable {
    final Activity activity;
    final Intent intent;

    IntentStarter(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
