package com.xf.sandu.main.event;

/**
 * Posted after a successful logout; the home screen then shows the logged-out header.
 */
public class LogoutEvent {
    private boolean logoutSuccess = true;

    public boolean isLogoutSuccess() {
        return logoutSuccess;
    }
}
