package com.xf.sandu.web.client;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * WebChromeClient中间件: passes every call on to AgentWeb's own client.
 */
public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
}
