/* Stand-in for AchengRatingBar (library not served here). */
package com.ccr.ratingbarlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for AchengRatingBar (library not served here): five stars drawn in code, filled up to the
 * rating (halves drawn as half stars); the rating starts at 5. Once a listener is set, touching the
 * bar sets the rating in half-star steps (0.5 to 5) and reports each change; without one the bar only
 * shows the rating, so it leaves taps to the list row around it.
 */
public class AchengRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private float mRating = STAR_COUNT;
    private OnRatingChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public AchengRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        mRating = rating;
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(star * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starSize() {
        return Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * size;
            buildStar(left + size / 2, top + size / 2, size / 2);
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawPath(mStar, mPaint);
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(FILLED_COLOR);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star around (cx, cy), first point straight up.
     */
    private void buildStar(float cx, float cy, float radius) {
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        float rating = (float) Math.ceil((event.getX() - getPaddingLeft()) / starSize() * 2) / 2;
        rating = Math.max(0.5f, Math.min(STAR_COUNT, rating));
        if (rating != mRating) {
            setRating(rating);
            mListener.ratingChanged(rating);
        }
        return true;
    }

    public interface OnRatingChangedListener {
        void ratingChanged(float rating);
    }
}
