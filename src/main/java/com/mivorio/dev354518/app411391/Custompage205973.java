/*
 * Shows one web page in an action-bar activity: either a page from the app's Custompage205973
 * asset folder or a default address taken from a string resource. onCreate sets up the WebView and
 * chooses what to load. It tries the intent's navigation-page extra first, then saved WebView
 * state, then the default address. The lifecycle callbacks pass each step to shared helper
 * classes, and they pause or resume the WebView and cookie syncing along with the activity. The
 * refresh menu item reloads the page and also shows a spinner through showProgress and
 * hideProgress; both do nothing until onCreateOptionsMenu has stored that item.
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

/**
 * Extends SherlockActivity, so the action bar and menus come from getSupportActionBar and
 * getSupportMenuInflater, not from the platform versions.
 */
public class Custompage205973
extends SherlockActivity {
    /**
     * Static, so one policy object serves every instance of this activity.
     */
    private static HomeUpPolicy homeUpPolicy = new HomeUpPolicy();
    private MenuItem refreshItem;
    /**
     * -1 means the theme is not yet resolved, and onCreate then asks ActionBarHelper for it; any
     * other value is kept as set.
     */
    int themeId = -1;
    private int savedIndex = -1;
    boolean showHome = true;

    /**
     * When true, the spinner appears as soon as the menu is built.
     */
    boolean progressOnStart = false;
    boolean geolocationEnabled = false;
    WebView webView;
    /**
     * This one flag turns built-in zoom controls, zoom support, overview mode and wide viewport on
     * or off together.
     */
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name; failures are ignored.
    private void invokeWebViewMethod(String methodName) {
        if (this.webView != null) {
            try {
                // getMethod finds only public methods that take no arguments; when WebView lacks
                // one, the lookup throws and the call is skipped.
                Method method = WebView.class.getMethod(methodName);
                method.invoke(this.webView);
            }
            catch (NoSuchMethodException ignored) {
            }
            catch (IllegalAccessException ignored) {
            }
            catch (InvocationTargetException ignored) {}
        }
    }

    // Returns false if the page path leaves the page's asset folder.
    private static boolean isWithinPageFolder(String page) {
        // Decoding first makes an encoded "%2E%2E" count as "..", and turning backslashes into
        // slashes makes "..\x" split too. For example, "/sub/../x.html" splits into "", "sub",
        // "..", "x.html" and is rejected, while "/a..b.html" passes because no segment equals ".."
        // exactly.
        String decoded = Uri.decode(page).replace('\\', '/');
        for (String segment : decoded.split("/")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    protected final void showProgress() {
        if (this.refreshItem != null) {
            // The indeterminate progress layout takes the place of the refresh icon; hideProgress
            // passes null to bring the icon back.
            this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (this.refreshItem != null) {
            this.refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The helper is told first, before super's default handling finishes the activity.
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActionBar actionBar;
        super.onCreate(bundle);
        // The layout must be set first, because findViewById below looks up webView1 and
        // contentLayout in it.
        this.setContentView(R.layout.custompage205973);
        AnalyticsHelper.initAnalytics(this);
        if (this.themeId == -1) {
            this.themeId = ActionBarHelper.getThemeId(this);
        }
        if ((actionBar = this.getSupportActionBar()) != null) {
            ActionBarHelper.setupActionBar(actionBar, false, homeUpPolicy.shouldUseHomeAsUp(this, "list"));
            ActionBarHelper.applyTheme(this, actionBar, this.themeId);
        }
        // createInstance must run before the getInstance calls in onPause and onResume.
        CookieSyncManager.createInstance(this);
        this.webView = (WebView)this.findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new PageChromeClientB(this, (byte) 0));
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new PageWebClientB(this, (byte) 0));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // For a package "com.example" this gives "/data/data/com.example/databases/".
        this.webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        // setPluginState is called only above ECLAIR_MR1, that is, from API level 8 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        this.webView.setDownloadListener(new PageDownloadListener(this));
        String page = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.mivorio.dev354518.app411391.NAVIGATION_PAGE");
        }
        // A valid page extra wins even when a saved bundle exists, so after recreation the page
        // loads fresh and its history is not restored. An empty, missing or rejected path falls
        // through to the saved state or the default address.
        if (page != null && !page.equals("") && isWithinPageFolder(page)) {
            String pageUrl = "file:///android_asset/Custompage205973" + page;
            this.webView.loadUrl(pageUrl);
        } else if (bundle != null) {
            this.webView.restoreState(bundle);
        } else {
            this.webView.loadUrl(this.getString(R.string.Custompage205973_webview_content));
        }
        ActivityLifecycleHelper.onCreate(this, (LinearLayout)this.findViewById(R.id.contentLayout), AdOptions.NONE, false);
        BannerHelper.setup(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        	case 0: {
        		return DialogFactory.create(this);
        	}
        	default: {
        		return super.onCreateDialog(id);
        	}
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getSupportMenuInflater();
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addCommonMenuItems(menuInflater, menu);
        // Storing the item here is what makes showProgress and hideProgress work; before this call
        // they find null.
        this.refreshItem = menu.findItem(R.id.refresh);
        if (this.progressOnStart) {
            this.showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Relies on onCreate having assigned webView.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back steps through the WebView's history first and reaches the default handling only
        // when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.refresh: {
                // The item still counts as handled when there is no WebView to reload.
                if (this.webView == null) break;
                this.webView.reload();
                break;
            }
            default: {
                // ActionBarHelper gets the first claim; only items it does not handle reach super,
                // and super's result is returned.
                if (ActionBarHelper.handleMenuItem(this, menuItem)) break;
                handled = super.onOptionsItemSelected(menuItem);
            }
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // The helper is paused before super, and the WebView and cookie syncing after it, roughly
        // the reverse of the order in onResume.
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        this.invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (id == 0) {
            // Runs each time dialog 0 is shown, after the default preparation.
            DialogFactory.prepare(dialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the WebView history into the same bundle that onCreate later passes to
        // restoreState.
        this.webView.saveState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        // Applies the theme again on every start, not only in onCreate.
        ActionBarHelper.refreshTheme(this.getSupportActionBar(), this.themeId);
        // Paired with onActivityStop in onStop, under the screen label "Custom Page".
        AnalyticsHelper.onActivityStart(this, "Custom Page");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
        AnalyticsHelper.onActivityStop(this);
    }

}
