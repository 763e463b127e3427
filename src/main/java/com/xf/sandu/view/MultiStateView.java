package com.xf.sandu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局：内容、加载中、空数据、加载失败、无网络
 * The children from the layout are the content. The other states are shown by views built here,
 * which are not clickable, so a tap reaches the container's own click listener (used to retry).
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR, NETWORK
    }

    private ViewState viewState = ViewState.CONTENT;
    private ProgressBar loadingView;
    private TextView messageView;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        boolean message = state != ViewState.CONTENT && state != ViewState.LOADING;
        if (state == ViewState.LOADING && loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (message && messageView == null) {
            messageView = new TextView(getContext());
            messageView.setGravity(Gravity.CENTER);
            addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (message) {
            messageView.setText(state == ViewState.EMPTY ? "暂无数据"
                    : state == ViewState.ERROR ? "加载失败，点击重试" : "网络不可用，点击重试");
        }
        // Hidden views stay INVISIBLE, so the content keeps its layout and takes no touches.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show = child == loadingView ? state == ViewState.LOADING
                    : child == messageView ? message : state == ViewState.CONTENT;
            child.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }
}
