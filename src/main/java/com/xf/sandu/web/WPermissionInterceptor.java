package com.xf.sandu.web;

import com.just.agentweb.PermissionInterceptor;

/**
 * 权限拦截: nothing is intercepted, pages' permission requests go through AgentWeb as usual.
 */
public class WPermissionInterceptor implements PermissionInterceptor {
}
