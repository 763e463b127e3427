package com.xf.sandu.bean.event;

/**
 * Posted after a login; the home screen reloads its tabs when loginSuccess is true.
 */
public class LoginSuccessEvent {
    private boolean loginSuccess;

    public LoginSuccessEvent(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }
}
