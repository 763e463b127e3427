/* Stand-in for AgentWeb 4.x's MiddlewareWebClientBase (library not served here). */
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for AgentWeb 4.x's MiddlewareWebClientBase (library not served here): a WebViewClient set
 * in front of AgentWeb's own; what a subclass does not override is handed on to it.
 */
public class MiddlewareWebClientBase extends WebViewClient {

    private WebViewClient mDelegate;

    void setDelegate(WebViewClient delegate) {
        mDelegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return mDelegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        mDelegate.onReceivedError(view, request, error);
    }
}
