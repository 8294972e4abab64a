/*
 * Shows one web page in a WebView, loading a file from this page's asset folder when the launching
 * intent names one, and otherwise restoring saved WebView history or loading the page's default
 * content string. onCreate attaches every client and applies every setting before any load
 * happens. The lifecycle callbacks forward to shared helpers and pause or resume the WebView and
 * cookie syncing, with onResume running its steps in the reverse order of onPause. The refresh
 * item is captured when the menu is built so the progress methods can swap its action view.
 */
package com.mivorio.dev354518.app411391;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage205949 extends SherlockActivity {
	/**
	 * -1 means no theme has been chosen yet; onCreate asks ActionBarHelper only while it still
	 * holds -1, and onStart reapplies whatever value it ends up with.
	 */
	int themeId = -1;
	private int selectedId = -1;
	boolean showProgress = true;
	/**
	 * When true at the moment the menu is built, the refresh item starts out showing the progress
	 * view.
	 */
	boolean progressVisible = false;
	/**
	 * Read only once, in onCreate, so changing it later does not reach the WebView settings.
	 */
	boolean geolocationEnabled = false;
	private boolean zoomControlsEnabled = true;
	/**
	 * Static, so every instance of this activity shares one policy; onCreate asks it, with the key
	 * "list", whether home should act as up.
	 */
	private static HomeUpPolicy homeUpPolicy = new HomeUpPolicy();
	WebView webView;


	// Calls a no-argument WebView method by name, if this platform version has it.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			// A missing method, an access failure or an exception thrown inside the WebView method
			// are all swallowed, so callers get no sign that nothing ran.
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Null until onCreateOptionsMenu runs, or if the menu has no refresh item; both progress
	 * methods then do nothing.
	 */
	private MenuItem refreshItem;
	
	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage205949);
		AnalyticsHelper.initAnalytics(this);
		
		if (themeId == -1) {
			themeId = ActionBarHelper.getThemeId(this);
		}
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, homeUpPolicy.shouldUseHomeAsUp(this, "list"));
			ActionBarHelper.applyTheme(this, actionBar, themeId);
		}
		// Created here because onPause and onResume call CookieSyncManager.getInstance, which
		// needs the instance to exist first.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Custompage205949ChromeClient(this, (byte) 0));
		



		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage205949WebViewClient(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);
		// - Enable database support
		webView.getSettings().setDatabaseEnabled(true);
		// - Set database path
		webView.getSettings().setDatabasePath(
				"/data/data/" + this.getPackageName() + "/databases/");
		// - Enable Dom storage
		webView.getSettings().setDomStorageEnabled(true);

		
		// Greater than ECLAIR_MR1 means API level 8 or later, where setPluginState exists; older
		// platforms skip the call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(
					WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(
				zoomControlsEnabled);
		webView.getSettings().setSupportZoom(zoomControlsEnabled);
		webView.getSettings().setLoadWithOverviewMode(
				zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);

		webView.setDownloadListener(new PageDownloadListener(this));

		// Starts empty so a missing intent leads to the fallback branch; getStringExtra gives null
		// when the extra is absent, which also falls back.
		String url = "";
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("com.mivorio.dev354518.app411391.NAVIGATION_PAGE");
		}
		// A path with a ".." segment, escaped or with backslashes, would leave the page's asset
		// folder: it falls back to the page's own content.
		if (url != null && !url.equals("")
				&& !("/" + Uri.decode(url).replace('\\', '/') + "/").contains("/../")) {
			url = "file:///android_asset/Custompage205949" + url;
			webView.loadUrl(url);
		} else {
			// A requested page always wins over saved state, so recreating the activity with the
			// same intent reloads that file rather than the saved history.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				String urlString = getString(R.string.Custompage205949_webview_content);
				webView.loadUrl(urlString);
			}
		}

		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdOptions.NONE, false);

		BannerHelper.setup(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case 0:
			dialog =  DialogFactory.create(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.addCommonMenuItems(inflater, menu);
		
		MenuItem menuItem = menu.findItem(R.id.refresh);
		refreshItem = menuItem;

		if (progressVisible) {
			showRefreshProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key first steps back through WebView history, relying on onCreate having
			// set webView; only an unconsumed key reaches the default handling.
			if (webView.canGoBack()) {
				webView.goBack();
				handled = true;
			}
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			handled = true;
			break;
		default:
			// Short-circuit: super is asked only when ActionBarHelper returns false.
			handled = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		// The order here is helper, super, WebView, cookie sync; onResume runs the same steps
		// reversed.
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == 0) {
			DialogFactory.prepare(dialog);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes WebView history into the same bundle that onCreate hands to restoreState when no
		// page is requested.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		// Reapplies the theme fixed in onCreate each time the activity becomes visible.
		ActionBarHelper.refreshTheme(getSupportActionBar(), themeId);
		AnalyticsHelper.onActivityStart(this, "Custom Page");
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
		AnalyticsHelper.onActivityStop(this);
	}
}
