/* Stand-in for AgentWeb 4.x's DefaultWebClient (library not served here). */
package com.just.agentweb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for AgentWeb 4.x's DefaultWebClient (library not served here), the last WebViewClient of
 * the chain. http(s) links load in place; any other scheme would open another app, which DISALLOW
 * forbids, so the unknown URL is swallowed. A load error of the main frame inflates the error layout
 * over the page; a tap on its click view (the whole layout for -1) removes it and reloads.
 */
public class DefaultWebClient extends WebViewClient {

    private final ViewGroup mFrame;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private View mErrorView;

    DefaultWebClient(ViewGroup frame, int errorLayout, int errorClickId) {
        mFrame = frame;
        mErrorLayout = errorLayout;
        mErrorClickId = errorClickId;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        return !"http".equals(scheme) && !"https".equals(scheme);
    }

    @Override
    public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
        if (!request.isForMainFrame() || mErrorView != null) {
            return;
        }
        mErrorView = LayoutInflater.from(view.getContext()).inflate(mErrorLayout, mFrame, false);
        View reload = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
        reload.setOnClickListener(v -> {
            mFrame.removeView(mErrorView);
            mErrorView = null;
            view.reload();
        });
        mFrame.addView(mErrorView);
    }

    public enum OpenOtherPageWays {
        DISALLOW
    }
}
