/*
 * Ties the page's progress indicator to page loads: a start sets progressOnStart and shows
 * progress, a finish clears the flag and hides it. The tel: and mailto: handling comes from
 * PageWebViewClient.
 */
package com.mivorio.dev354518.app411391;

import android.graphics.Bitmap;
import android.webkit.WebView;

final class PageWebClientC extends PageWebViewClient {
    final Custompage205980 page;

    /**
     * The byte only matches the chrome clients' constructor; its value is unused.
     */
    PageWebClientC(Custompage205980 page, byte ignored) {
        // The page is passed up as the Activity from which dial and mail intents are started.
        super(page);
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        page.progressOnStart = true;
        page.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        page.progressOnStart = false;
        page.hideProgress();
    }
}
