package com.xf.sandu.main.event;

/**
 * Sent to the course detail screen. position is a catalog index, or a control code: -1 opens the
 * course payment, -2 hides both VIP panels, -3 opens the VIP payment for price.
 */
public class CourseDetailEvent {
    private int position;
    private String price;

    public CourseDetailEvent(int position) {
        this.position = position;
    }

    public CourseDetailEvent(int position, String price) {
        this.position = position;
        this.price = price;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }
}
