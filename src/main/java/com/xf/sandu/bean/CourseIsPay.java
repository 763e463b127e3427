package com.xf.sandu.bean;

/**
 * Payment status: is_success "1" means paid.
 */
public class CourseIsPay {

    private String is_success;

    public String getIs_success() {
        return is_success;
    }
}
