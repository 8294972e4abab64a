/*
 * Robolectric tests for the eight Custompage activities; each one shows an HTML asset in the
 * WebView with id webView1. start builds a page from an Intent that can carry the navigation-page
 * extra, and webView finds a page's WebView. Tests start pages and then inspect the WebView's
 * shadow: the last URL loaded, its clients, and how often reload and go-back were called. Most
 * tests loop over two page classes to show that the pages share the same behaviour.
 */
package com.mivorio.dev354518.app411391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class CustomPagesTest {
    /**
     * Extra key whose value is a path inside the page's asset folder; start adds it only when the
     * value is non-null.
     */
    static final String EXTRA = "com.mivorio.dev354518.app411391.NAVIGATION_PAGE";
    /**
     * All eight page classes. Each is expected to load index.html from the asset folder named
     * after its simple class name.
     */
    static final Class<?>[] PAGES = {Custompage205919.class, Custompage205928.class, Custompage205939.class,
        Custompage205949.class, Custompage205966.class, Custompage205973.class, Custompage205980.class, Custompage206023.class};

    static <T extends Activity> ActivityController<T> start(Class<T> page, String navigationPage) {
        Intent intent = new Intent();
        if (navigationPage != null) {
            intent.putExtra(EXTRA, navigationPage);
        }
        // setup takes the activity through create, start, resume and visible, so the page has
        // already asked for its first URL when the controller is returned.
        return Robolectric.buildActivity(page, intent).setup();
    }

    static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    @Test
    public void eachPageLoadsItsOwnAssetPage() throws Exception {
        for (Class<?> pageClass : PAGES) {
            Activity page = start(pageClass.asSubclass(Activity.class), null).get();
            String name = pageClass.getSimpleName();
            assertEquals("file:///android_asset/" + name + "/index.html", shadowOf(webView(page)).getLastLoadedUrl());
            try (InputStream in = page.getAssets().open(name + "/index.html")) {
                // The \A delimiter makes Scanner return the whole stream as one token, which must
                // contain a level-one heading that starts with Page.
                assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("<h1>Page "));
            }
        }
    }

    @Test
    public void navigationExtraLoadsFromThePageFolderAndRefusesParentSegments() {
        // "/index.html" resolves inside the page's own folder. Both a literal .. segment and its
        // percent-encoded form are refused.
        assertEquals("file:///android_asset/Custompage205919/index.html",
                shadowOf(webView(start(Custompage205919.class, "/index.html").get())).getLastLoadedUrl());
        assertEquals("file:///android_asset/Custompage205966/index.html",
                shadowOf(webView(start(Custompage205966.class, "/index.html").get())).getLastLoadedUrl());
        // A path that leaves the folder falls back to the page's own content.
        assertEquals("file:///android_asset/Custompage205949/index.html",
                shadowOf(webView(start(Custompage205949.class, "/../x.html").get())).getLastLoadedUrl());
        assertEquals("file:///android_asset/Custompage205973/index.html",
                shadowOf(webView(start(Custompage205973.class, "/%2E%2E/x.html").get())).getLastLoadedUrl());
    }

    @Test
    public void savedStateIsRestoredWhenThereIsNoExtra() {
        for (Class<? extends Activity> pageClass : new Class[] {Custompage205919.class, Custompage205973.class}) {
            ActivityController<? extends Activity> controller = start(pageClass, null);
            Bundle state = new Bundle();
            controller.saveInstanceState(state);
            // The window's view state is saved beside the WebView history.
            assertNotNull(state.getBundle("android:viewHierarchyState"));
            // The rebuilt page receives only create(state) and no Intent extra; this is the case
            // where the saved history should be used instead of a new load.
            Activity restored = Robolectric.buildActivity(pageClass).create(state).get();
            // The restored WebView is not sent to the default page again.
            assertNull(shadowOf(webView(restored)).getLastLoadedUrl());
        }
    }

    @Test
    public void pageLoadShowsAndHidesTheRefreshSpinner() {
        for (Class<? extends Activity> pageClass : new Class[] {Custompage205939.class, Custompage206023.class}) {
            Activity page = start(pageClass, null).get();
            WebViewClient client = shadowOf(webView(page)).getWebViewClient();
            // Started before the menu exists: the menu applies the spinner when it is made.
            client.onPageStarted(webView(page), "file:///android_asset/x.html", null);
            MenuBuilder menu = new MenuBuilder(page);
            ((com.actionbarsherlock.app.SherlockActivity) page).onCreateOptionsMenu(menu);
            // The action view on the refresh item is the spinner. Finishing the load removes it
            // and starting another load puts it back, so the spinner follows each page load.
            assertNotNull(menu.findItem(R.id.refresh).getActionView());
            client.onPageFinished(webView(page), "file:///android_asset/x.html");
            assertNull(menu.findItem(R.id.refresh).getActionView());
            client.onPageStarted(webView(page), "file:///android_asset/x.html", null);
            assertNotNull(menu.findItem(R.id.refresh).getActionView());
        }
    }

    @Test
    public void linksFollowTheWebViewClient() {
        Activity page = start(Custompage205949.class, null).get();
        WebView webView = webView(page);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A tel: link opens the dialer and a mailto: link opens a send-to intent, and the client
        // handles both itself. A file URL is left to the WebView and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:555123"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555123", dial.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:a@example.com"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/other.html"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void refreshBackAndHome() {
        for (Class<? extends Activity> pageClass : new Class[] {Custompage205919.class, Custompage205973.class}) {
            Activity page = start(pageClass, null).get();
            WebView webView = webView(page);
            shadowOf(page).clickMenuItem(R.id.refresh);
            // The refresh menu item reloads the WebView exactly once.
            assertEquals(1, shadowOf(webView).getReloadInvocations());

            shadowOf(webView).setCanGoBack(true);
            // Back with history goes back inside the WebView and keeps the page open. Without
            // history onKeyDown does not go back, and onBackPressed then finishes the page.
            assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            assertFalse(page.isFinishing());
            shadowOf(webView).setCanGoBack(false);
            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            page.onBackPressed();
            assertTrue(page.isFinishing());

            // A fresh page is needed because the first one is finishing. Home goes up to the
            // dashboard with CLEAR_TOP set and finishes the page.
            page = start(pageClass, null).get();
            shadowOf(page).clickMenuItem(android.R.id.home);
            Intent up = shadowOf(page).getNextStartedActivity();
            assertEquals(DashboardActivity.class.getName(), up.getComponent().getClassName());
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void menuHoldsRefreshAboutAndSettings() {
        for (Class<? extends Activity> pageClass : new Class[] {Custompage205928.class, Custompage205980.class}) {
            Activity page = start(pageClass, null).get();
            MenuBuilder menu = new MenuBuilder(page);
            ((com.actionbarsherlock.app.SherlockActivity) page).onCreateOptionsMenu(menu);
            // Three items with Refresh first. About opens a dialog titled Pages that shows the
            // version text, and Settings starts SettingsActivity.
            assertEquals(3, menu.size());
            assertEquals("Refresh", menu.getItem(0).getTitle().toString());

            shadowOf(page).clickMenuItem(R.id.about);
            AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(about.isShowing());
            assertEquals("Pages", shadowOf(about).getTitle().toString());
            assertEquals("Version 1.0", shadowOf(about).getMessage().toString());

            shadowOf(page).clickMenuItem(R.id.settings);
            assertEquals(SettingsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void downloadsGoToTheSystem() {
        Activity page = start(Custompage206023.class, null).get();
        // Only the action and the URL of the started intent are checked. The agent, the empty
        // disposition, the MIME type and the length are just arguments to the call.
        shadowOf(webView(page)).getDownloadListener().onDownloadStart("http://example.com/a.pdf", "agent", "", "application/pdf", 10);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/a.pdf", view.getDataString());
    }

    @Test
    public void chromeClientAnswersGeolocationAndQuota() {
        Custompage205939 page = start(Custompage205939.class, null).get();
        WebChromeClient chrome = shadowOf(webView(page)).getWebChromeClient();
        final String[] granted = new String[1];
        GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                granted[0] = origin + allow + retain;
            }
        };
        // The prompt goes unanswered while geolocationEnabled is false. Once it is set, the origin
        // is allowed but the choice is not kept.
        chrome.onGeolocationPermissionsShowPrompt("http://a", callback);
        assertNull(granted[0]);
        page.geolocationEnabled = true;
        chrome.onGeolocationPermissionsShowPrompt("http://a", callback);
        assertEquals("http://atruefalse", granted[0]);

        final long[] quota = new long[1];
        // The inputs are a current quota of 1, an estimated size of 5000 and a total of 100000.
        // The answer, 10000, is twice the estimated size.
        chrome.onExceededDatabaseQuota("http://a", "db", 1, 5000, 100000, new WebStorage.QuotaUpdater() {
            @Override
            public void updateQuota(long newQuota) {
                quota[0] = newQuota;
            }
        });
        assertEquals(10000, quota[0]);
    }
}
