/*
 * WebChromeClient for a Custompage206023 page that grants geolocation to the requesting origin
 * when the page's geolocationEnabled flag is set, and answers database quota overruns with a quota
 * based on the estimated size.
 */
package com.mivorio.dev354518.app411391;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class PageChromeClientD
		extends WebChromeClient {

	final Custompage206023	page;

	private PageChromeClientD(Custompage206023 page) {
		this.page = page;
	}

	PageChromeClientD(Custompage206023 page, byte ignored) {
		this(page);
	}

	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		if (page.geolocationEnabled) {
			// Arguments are origin, allow true and retain false, so the grant is not remembered
			// and the next request prompts again.
			callback.invoke(origin, true, false);
		}
	}

	public void onExceededDatabaseQuota(String url, String databaseIdentifier,
			long quota, long estimatedDatabaseSize, long totalQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		// Example: an estimated size of 5 MB requests a 10 MB quota, whatever the current and
		// total quotas are.
		quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
	}

}
