/* Stand-in for FlycoTabLayout's OnTabSelectListener (library not served here). */
package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener (library not served here): called on a tap, with
 * the new tab or with the tab that was already selected.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
