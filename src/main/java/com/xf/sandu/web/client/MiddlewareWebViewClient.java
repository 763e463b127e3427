package com.xf.sandu.web.client;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * WebViewClient中间件: passes every call on to AgentWeb's own client.
 */
public class MiddlewareWebViewClient extends MiddlewareWebClientBase {
}
