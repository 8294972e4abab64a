/*
 * Drives RSSClassicContentActivity under Robolectric against an in-process content provider with
 * four fixed rows. It then checks what the pager, its pages, the page WebViews and DateHelper do
 * with those rows. Each test gets a fresh activity, opened on the provider's items URI by
 * startOnItems and destroyed by closeItems. Pages are found through the fragment manager by the
 * tag the pager gives each row id. The rows vary content, description and pubdate so that each
 * fallback is met once: content, description instead, neither, and a parsed, empty or unparsable
 * date.
 */
package com.mivorio.dev354518.app411391;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RssContentTest {
    /**
     * The first row's pubdate; the tests reuse it to compute the expected date text and parse
     * result instead of hard-coding a formatted string.
     */
    static final String RFC822 = "Tue, 15 Dec 2026 10:00:00 +0000";

    /**
     * query ignores the URI, projection, selection and sort order and returns the same four rows
     * on every call; the write methods do nothing, so only reading is exercised.
     */
    public static class ItemsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The _id values 10, 20, 30 and 40 are what page() looks pages up by, since the
            // adapter reports them as item ids (position 1 gives 20 below).
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "title", "link", "content", "description", "pubdate"});
            cursor.addRow(new Object[] {10, "First", "http://example.com/1", "<p>One</p>", "", RFC822});
            cursor.addRow(new Object[] {20, "Second", "http://example.com/2", "", "<p>Two</p>", ""});
            cursor.addRow(new Object[] {30, "Third", "http://example.com/3", "<p>Three</p>", "", "not a date"});
            // Null content and description, unlike the empty strings in the rows above, lead to
            // the case where neither is present.
            cursor.addRow(new Object[] {40, "Fourth", "http://example.com/4", null, null, ""});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityController<RSSClassicContentActivity> controller;
    private RSSClassicContentActivity activity;
    private ViewPager pager;

    @Before
    public void startOnItems() {
        // Registers the provider under the authority in the intent's URI so the activity's query
        // reaches ItemsProvider; this must happen before buildActivity.
        Robolectric.setupContentProvider(ItemsProvider.class, "com.mivorio.test.items");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.mivorio.test.items/items"));
        // setup() runs create, start and resume, so the pager already has its adapter and first
        // pages when a test begins.
        controller = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup();
        activity = controller.get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
    }

    @After
    public void closeItems() {
        controller.pause().stop().destroy();
    }

    /** The page of the item with this row id; the pager tags its pages by row id. */
    private View page(long rowId) {
        // Throws NullPointerException when no fragment carries the tag, that is when the pager has
        // not built that row's page yet.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + rowId).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void itemsShowAsPagesAndSwipingMovesBetweenThem() {
        assertEquals(4, pager.getAdapter().getCount());
        View first = page(10);
        assertEquals("First", text(first, R.id.rss_title));
        // The expected text comes from the same DateHelper calls made against the current time, so
        // the check holds on whatever day the test runs.
        assertEquals(DateHelper.format(DateHelper.parse(RFC822), new Date()), text(first, R.id.rss_date));
        // The shadow keeps the last loadDataWithBaseURL call; the base URL is the item's link, so
        // relative links in the body resolve against it.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) first.findViewById(R.id.rss_content)).getLastLoadDataWithBaseURL();
        assertEquals("http://example.com/1", loaded.baseUrl);
        assertTrue(loaded.data.contains("<style>body { font-family: sans-serif; }</style>"));
        assertTrue(loaded.data.contains("<p>One</p>"));
        // No content: the description stands in; an empty pubdate gives no date.
        assertEquals("", text(page(20), R.id.rss_date));
        assertTrue(shadowOf((WebView) page(20).findViewById(R.id.rss_content)).getLastLoadDataWithBaseURL().data.contains("<p>Two</p>"));

        // Moving to the third item makes the pager build the pages for rows 30 and 40, which
        // page() needs before their views can be read.
        pager.setCurrentItem(2);
        // Runs pending main-looper work so the page change and its fragment transactions finish
        // before any page is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Third", text(page(30), R.id.rss_title));
        // The unparsable pubdate gives empty date text, the same as an empty pubdate does.
        assertEquals("", text(page(30), R.id.rss_date));
        // Neither content nor description: an empty body.
        assertTrue(shadowOf((WebView) page(40).findViewById(R.id.rss_content)).getLastLoadDataWithBaseURL().data.contains("<body></body>"));
    }

    @Test
    public void adapterWithoutCursorOrPosition() {
        RssCursorPagerAdapter empty = new RssCursorPagerAdapter(activity, activity, activity.getSupportFragmentManager(), null);
        assertEquals(0, empty.getCount());
        assertNull(empty.getItem(0));
        // With no cursor, the item id falls back to the position itself, here 5.
        assertEquals(5, empty.getItemId(5));
        try {
            // instantiateItem throws IllegalStateException when no row exists at the position, and
            // does not make an empty page; reaching the catch is the passing path.
            empty.instantiateItem(pager, 0);
            fail();
        } catch (IllegalStateException expected) {
        }
        CursorPagerAdapter adapter = (CursorPagerAdapter) pager.getAdapter();
        // With the cursor, position 1 maps to row id 20; position 7 lies past the last row and
        // comes back unchanged.
        assertEquals(20, adapter.getItemId(1));
        assertEquals(7, adapter.getItemId(7));
        // An object that is not one of the adapter's pages reports POSITION_NONE.
        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(new Object()));
        try {
            adapter.instantiateItem(pager, 9);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void linksInAnItemPage() {
        WebView webView = (WebView) page(10).findViewById(R.id.rss_content);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A tel: link is taken over (true, so the WebView does not load it) and starts an
        // ACTION_DIAL activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:555123"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        // A geo: link starts ACTION_VIEW on the very same URI.
        client.shouldOverrideUrlLoading(webView, "geo:0,0");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("geo:0,0", started.getDataString());
        // A link the user clicked goes to the app that takes it, else loads in place.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://example.com/x"));
        // With an anchor hit result, the URL goes to another app and the WebView loads nothing, so
        // its last loaded URL stays null.
        client.shouldOverrideUrlLoading(webView, "http://example.com/x");
        assertEquals("http://example.com/x", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(webView).getLastLoadedUrl());
        // With activity checking on, starting an intent that no activity resolves fails, so the
        // next link falls back to loading inside the WebView.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(webView, "http://example.com/y");
        assertEquals("http://example.com/y", shadowOf(webView).getLastLoadedUrl());
        // A hit result that is not an anchor skips the other-app attempt and loads the URL in
        // place.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        client.shouldOverrideUrlLoading(webView, "http://example.com/z");
        assertEquals("http://example.com/z", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageLoadShowsAndHidesProgress() {
        View page = page(10);
        WebView webView = (WebView) page.findViewById(R.id.rss_content);
        RSSContentFragment fragment = (RSSContentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":10");
        // Calls the client callbacks directly; the fragment's loading flag and its progress view
        // visibility follow them.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://example.com/1", null);
        assertTrue(fragment.loading);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rss_progress).getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://example.com/1");
        assertFalse(fragment.loading);
        assertEquals(View.GONE, page.findViewById(R.id.rss_progress).getVisibility());
    }

    @Test
    public void dateHelperReadsFeedDatesAndRejectsOthers() {
        // The zone letter X needs API 24.
        assertEquals(24, RuntimeEnvironment.getApplication().getApplicationInfo().minSdkVersion);
        // The RFC 822 and ISO 8601 forms of the same instant parse to one millisecond value; text
        // that is not a date, or a date without a time, gives null.
        assertEquals(1797328800000L, DateHelper.parse(RFC822).getTime());
        assertEquals(1797328800000L, DateHelper.parse("2026-12-15T10:00:00Z").getTime());
        assertNull(DateHelper.parse("not a date"));
        assertNull(DateHelper.parse("Tue, 15 Dec 2026"));
        Date date = new Date(1797328800000L);
        // One minute apart formats as a short time, and three days apart as a medium date; where
        // the switch falls between these is not tested.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(date), DateHelper.format(date, new Date(date.getTime() + 60000)));
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date),
                DateHelper.format(date, new Date(date.getTime() + 3L * 24 * 3600 * 1000)));
    }
}
