package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class LinkOpener {
    private LinkOpener() {
    }

    /** Opens the URL in the app that takes it; throws ActivityNotFoundException when none does. */
    static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
