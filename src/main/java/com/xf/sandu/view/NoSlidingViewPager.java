/*
 * A ViewPager whose touch swiping is off until setScrollable(true) is called; page changes made
 * from code do not depend on this flag.
 */
package com.xf.sandu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 设置viewpager是否可以左右滑动
 */

public class NoSlidingViewPager extends ViewPager {

    /**
     * Defaults to false, so a newly created pager ignores swipes.
     */
    private boolean slide = false;

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以左右滑动
     * @param slide 是否可滑动
     */
    public void setScrollable(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When slide is false, the && short-circuits: ViewPager's handling is skipped and false is
        // returned, so touches go on to the child views.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return slide && super.onTouchEvent(ev);
    }
}
