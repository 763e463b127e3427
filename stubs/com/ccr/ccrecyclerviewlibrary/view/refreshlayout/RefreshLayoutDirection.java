/* Stand-in for ccrecyclerviewlibrary's RefreshLayoutDirection (library not served here). */
package com.ccr.ccrecyclerviewlibrary.view.refreshlayout;

/**
 * Stand-in for ccrecyclerviewlibrary's RefreshLayoutDirection (library not served here): which pulls
 * a {@link RefreshLayout} answers: TOP refreshes, BOTTOM loads more, BOTH does both.
 */
public enum RefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
