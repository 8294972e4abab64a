/*
 * WebViewClient that reports page loading to its fragment and decides where each link goes. Page
 * start and finish set the fragment's loading flag and show or hide its progress. Phone, mail, map
 * and market links go to an external activity through an intent. Other links leave the view only
 * when the hit test reports a user action on a non-asset URL. Every fallback loads the URL in the
 * same view.
 */
package com.mivorio.dev354518.app411391;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads the page or initiates the appropriate activities.
 */
final class ContentWebViewClient extends WebViewClient {
    /**
     * Shared with the fragment: both page callbacks write its loading field directly.
     */
    final RSSContentFragment fragment;

    ContentWebViewClient(RSSContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.fragment.loading = false;
        this.fragment.hideProgress();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.fragment.loading = true;
        this.fragment.showProgress();
    }

    /**
     * Opens the URL in the web view or hands it to a matching activity.
     * @param view The view that displays the web page.
     * @param url The URL.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Opens the dialer with the number filled in but does not place the call.
        if (url.startsWith("tel:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                this.fragment.startActivity(intent);
            }
            catch (Exception e) {
                // Any failure to start the activity, such as no app handling the intent, loads the
                // URL in the web view instead.
                view.loadUrl(url);
            }
        }
        // Handle special URLs
        else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.fragment.startActivity(intent);
            }
            catch (Exception e) {
                view.loadUrl(url);
            }
        }
        else {
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // An UNKNOWN_TYPE or null hit test is taken to mean the page navigated by itself, such
            // as a redirect, so the URL stays in the view.
            boolean isAction = hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE;
            if (isAction) {
                try {
                    // Asset URLs point to files bundled with the app, so they are always loaded in
                    // place.
                    if (!URLUtil.isAssetUrl(url)) {
                        try {
                            // A user-tapped web link is handed to LinkOpener, which starts an
                            // activity.
                            LinkOpener.openUrl(view.getContext(), url);
                        }
                        catch (ActivityNotFoundException e) {
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }

        // Returning true tells the WebView that this method has handled the URL, so every branch
        // above must load or dispatch it itself.
        return true;
    }
}
