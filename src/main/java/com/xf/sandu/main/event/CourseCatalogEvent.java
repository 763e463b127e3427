package com.xf.sandu.main.event;

/**
 * Tells the catalog lists which lesson is now playing, by its catalog index.
 */
public class CourseCatalogEvent {
    private int position;

    public CourseCatalogEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
