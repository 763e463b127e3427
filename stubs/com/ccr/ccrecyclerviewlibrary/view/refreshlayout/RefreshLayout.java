/* Stand-in for ccrecyclerviewlibrary's RefreshLayout (library not served here). */
package com.ccr.ccrecyclerviewlibrary.view.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Stand-in for ccrecyclerviewlibrary's RefreshLayout (library not served here), on top of the support
 * SwipeRefreshLayout. Pulling down at the top refreshes (onPullDownToRefresh) unless the direction is
 * BOTTOM. Swiping up once the list inside (the first RecyclerView or AbsListView found) can scroll no
 * further turns the spinner on and loads more (onPullUpToRefresh) unless the direction is TOP. The
 * caller turns the spinner off with setRefreshing(false) when the data is in.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private RefreshLayoutDirection mDirection = RefreshLayoutDirection.TOP;
    private OnRefreshListener mListener;
    private final int mTouchSlop;
    private float mDownY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(() -> {
            if (mListener != null) mListener.onPullDownToRefresh();
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setDirection(RefreshLayoutDirection direction) {
        mDirection = direction;
    }

    public RefreshLayoutDirection getDirection() {
        return mDirection;
    }

    /**
     * Telling SwipeRefreshLayout the content can still scroll up keeps it from starting a pull down.
     */
    @Override
    public boolean canChildScrollUp() {
        return mDirection == RefreshLayoutDirection.BOTTOM || super.canChildScrollUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY - ev.getY() > mTouchSlop
                && mDirection != RefreshLayoutDirection.TOP && isEnabled() && !isRefreshing() && mListener != null) {
            View list = findList(this);
            if (list != null && !list.canScrollVertically(1)) {
                setRefreshing(true);
                mListener.onPullUpToRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static View findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView || child instanceof AbsListView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View list = findList((ViewGroup) child);
                if (list != null) return list;
            }
        }
        return null;
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }
}
