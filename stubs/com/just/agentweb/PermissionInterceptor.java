/* Stand-in for AgentWeb 4.x's PermissionInterceptor (library not served here). */
package com.just.agentweb;

/**
 * Stand-in for AgentWeb 4.x's PermissionInterceptor (library not served here). AgentWeb asks it before
 * it requests a device permission for a page; no page here asks for one, so this stand-in has nothing
 * to ask and the type only carries the app's interceptor into the builder.
 */
public interface PermissionInterceptor {
}
