package com.xf.sandu.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the course page tab bar: its title and selected / unselected icons (0 for none).
 */
public class TabBean implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabBean(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
