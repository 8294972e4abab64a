/*
 * Starts the app's screens through LaunchHelper: prepare is called first, then launch is given an
 * IntentStarter that wraps the activity and the intent. startIntent does this with an intent it
 * receives as is. launchActivityByName first turns a short name into a class in the activity's
 * package. Activity classes get an intent with CLEAR_TOP; any other class is instantiated and
 * handed the activity.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void startIntent(Activity activity, Intent intent) {
        LaunchHelper.prepare();
        LaunchHelper.launch(activity, new IntentStarter(activity, intent));
    }

    public static void launchActivityByName(Activity activity, String name, String analyticsLabel) {
        // The name is joined to the package name with a dot, so "Settings" under package "com.x"
        // becomes "com.x.Settings".
        String fullName = activity.getPackageName() + "." + name;
        try {
            Class<?> activityClass = Class.forName(fullName);
            if (Activity.class.isAssignableFrom(activityClass)) {
                Intent intent = new Intent(activity, activityClass);
                // CLEAR_TOP brings an instance of this activity that is already in the task to the
                // front and finishes the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchHelper.prepare();
                LaunchHelper.launch(activity, new IntentStarter(activity, intent));
                return;
            }
            // Classes that are not activities are run through their runIntent method
            Object activityObj = activityClass.newInstance();
            // Only methods declared on the class itself are searched, not inherited ones. Each one
            // named runIntent is invoked with the activity as its only argument. The screen is
            // tracked after each call that returns normally; a call that throws skips tracking.
            Method[] methods = activityClass.getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals("runIntent")) {
                    try {
                        method.invoke(activityObj, new Object[]{activity});
                        AnalyticsHelper.trackScreen(analyticsLabel);
                    } catch (InvocationTargetException e) {
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // An unknown class launches nothing and throws nothing to the caller; it is logged.
            String message = "Unknown class '" + fullName + "' for '" + analyticsLabel + "' activity.";
            Log.e("ActivityLauncher", message);
        } catch (InstantiationException e) {
            Log.e("ActivityLauncher", "Cannot create '" + fullName + "'.", e);
        } catch (IllegalAccessException e) {
            Log.e("ActivityLauncher", "Cannot create '" + fullName + "'.", e);
        }
    }
}
