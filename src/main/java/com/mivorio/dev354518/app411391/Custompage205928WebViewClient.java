/*
 * Mirrors loading state onto the given page. A start marks progress visible and shows the refresh
 * indicator only when the page's showProgress allows it. A finish clears the mark and always hides
 * the indicator.
 */
package com.mivorio.dev354518.app411391;

import android.graphics.Bitmap;
import android.webkit.WebView;

final class Custompage205928WebViewClient extends PageWebViewClient {
	final Custompage205928 page;

	/**
	 * The byte only matches the chrome clients' constructor; its value is unused.
	 */
	Custompage205928WebViewClient(Custompage205928 page, byte ignored) {
		super(page);
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.progressVisible = true;
		if (page.showProgress) {
			page.showRefreshProgress();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.progressVisible = false;
		page.hideRefreshProgress();
	}
}
