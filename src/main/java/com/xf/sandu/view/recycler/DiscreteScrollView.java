package com.xf.sandu.view.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.xf.sandu.view.recycler.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 每次停在一个居中 item 的 RecyclerView（DiscreteScrollView 的精简版）
 * Half-size padding at both ends lets the first and last items reach the centre; a snap helper
 * settles on the item nearest the centre, and the current item is reported once scrolling stops.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private DSVOrientation orientation = DSVOrientation.HORIZONTAL;
    private DiscreteScrollItemTransformer itemTransformer;
    private int clampTransformProgressAfter = 1;
    private boolean slideOnFling;
    private int itemTransitionTimeMillis = 150;
    /**
     * The adapter position last reported to the listeners.
     */
    private int currentPosition = NO_POSITION;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper() {
        @Override
        public int findTargetSnapPosition(LayoutManager lm, int velocityX, int velocityY) {
            int target = super.findTargetSnapPosition(lm, velocityX, velocityY);
            // Without slide on fling a fling moves one item at most.
            if (slideOnFling || target == NO_POSITION || currentPosition == NO_POSITION) {
                return target;
            }
            return Math.max(currentPosition - 1, Math.min(currentPosition + 1, target));
        }

        @Override
        protected SmoothScroller createScroller(LayoutManager lm) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    int[] distance = calculateDistanceToFinalSnap(layoutManager, targetView);
                    action.update(distance[0], distance[1], itemTransitionTimeMillis, mDecelerateInterpolator);
                }
            };
        }
    };

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    public DSVOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DSVOrientation orientation) {
        this.orientation = orientation;
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    /**
     * 距中心多少个 item 之后变换不再变化
     */
    public void setClampTransformProgressAfter(int itemCount) {
        clampTransformProgressAfter = itemCount;
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
    }

    @Override
    public void scrollToPosition(int position) {
        // The item is reported again after the next layout, also when it is the same position.
        currentPosition = NO_POSITION;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() == 0) {
            return;
        }
        boolean horizontal = orientation == DSVOrientation.HORIZONTAL;
        View first = getChildAt(0);
        int pad = horizontal ? (getWidth() - first.getWidth()) / 2 : (getHeight() - first.getHeight()) / 2;
        if (pad != (horizontal ? getPaddingLeft() : getPaddingTop())) {
            if (horizontal) {
                setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            } else {
                setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
            }
            // The layout setPadding asks for from inside onLayout is dropped when this pass ends,
            // so the items are laid out again here, the current one (or the first shown) pinned to
            // the new padding, which centres it.
            int keep = currentPosition != NO_POSITION ? currentPosition : getChildAdapterPosition(first);
            if (keep != NO_POSITION) {
                layoutManager.scrollToPositionWithOffset(keep, 0);
            }
            super.onLayout(changed, l, t, r, b);
        }
        transformItems();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            // Reported after this pass, so that what the listeners change (a counter's text) is
            // measured and laid out again.
            post(this::notifyCurrentItem);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            notifyCurrentItem();
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = orientation == DSVOrientation.HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            int size = horizontal ? child.getWidth() : child.getHeight();
            float position = (childCenter - center) / (size * clampTransformProgressAfter);
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItem() {
        View view = snapHelper.findSnapView(layoutManager);
        int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(view);
        for (OnItemChangedListener listener : listeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /**
     * 居中的 item 改变时回调
     */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
