/* Stand-in for FlycoTabLayout's CustomTabEntity (library not served here). */
package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's CustomTabEntity (library not served here): one tab's title and icons
 * (0 for none).
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
