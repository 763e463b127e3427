/* Stand-in for AgentWeb 4.x's MiddlewareWebChromeBase (library not served here). */
package com.just.agentweb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb 4.x's MiddlewareWebChromeBase (library not served here): a WebChromeClient set
 * in front of AgentWeb's own; what a subclass does not override is handed on to it.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {

    private WebChromeClient mDelegate;

    void setDelegate(WebChromeClient delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mDelegate.onProgressChanged(view, newProgress);
    }
}
