/*
 * Builds the about dialog with create and fills in its version text before each show with prepare.
 * Prepare expects the AlertDialog that create returned.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The about dialog: the app's name and version.
 */
final class DialogFactory {
    private DialogFactory() {
    }

    static Dialog create(Activity activity) {
        // Setting an empty message at build time gives the dialog a message view, which prepare's
        // later setMessage can then fill.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** Fills in the version before each show. */
    static void prepare(Dialog dialog) {
        Context context = dialog.getContext();
        String version = "";
        try {
            // If the package lookup fails, the version stays empty.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ((AlertDialog) dialog).setMessage(context.getString(R.string.about_version, version));
    }
}
