/*
 * Builds one item page from the arguments set in newInstance. The title and date go into text
 * views, and the content is wrapped in an HTML page carrying the style and loaded into a web view,
 * with the item's link as base URL. ContentWebViewClient receives this fragment, and showProgress
 * and hideProgress switch the progress bar.
 */
package com.mivorio.dev354518.app411391;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One RSS item: title, date and the content styled with the feed's content style.
 */
public class RSSContentFragment extends Fragment {
    boolean loading;
    private ProgressBar progress;

    /**
     * The values travel as arguments rather than fields, so they survive when the framework
     * recreates the fragment.
     */
    static RSSContentFragment newInstance(String title, String link, String content, String date, String contentStyle) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        args.putString("content", content);
        args.putString("date", date);
        args.putString("contentStyle", contentStyle);
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.rss_content_fragment, container, false);
        ((TextView) view.findViewById(R.id.rss_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.rss_date)).setText(args.getString("date"));
        progress = (ProgressBar) view.findViewById(R.id.rss_progress);
        WebView webView = (WebView) view.findViewById(R.id.rss_content);
        webView.setWebViewClient(new ContentWebViewClient(this));
        String html = "<html><head><style>" + args.getString("contentStyle") + "</style></head><body>"
                + args.getString("content") + "</body></html>";
        // Using the link as base URL lets relative links and images in the content resolve against
        // the item's page.
        webView.loadDataWithBaseURL(args.getString("link"), html, "text/html", "utf-8", null);
        return view;
    }

    void showProgress() {
        // progress is null until onCreateView has run, so calls that arrive earlier do nothing.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    void hideProgress() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
