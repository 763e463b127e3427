/*
 * Draws a centred square scanning frame with a translucent mask around it, but only once a camera
 * manager has been set and reports open. drawViewfinder just requests a redraw.
 */
package com.xf.sandu.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫描框：居中的正方形取景框，框外半透明遮罩
 */
public final class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MyCameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(MyCameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the camera is open.
        if (cameraManager == null || !cameraManager.isOpen()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The frame side is 3/5 of the shorter side.
        int side = Math.min(width, height) * 3 / 5;
        // For a 1080×1920 view: side 648, left 216, top 636, right 864, bottom 1284.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        int right = left + side;
        int bottom = top + side;

        paint.setStyle(Paint.Style.FILL);
        // This is black at alpha 0x60 (96 of 255, about 38%).
        paint.setColor(0x60000000);
        // The four strips (full-width top and bottom, plus left and right between them) don't
        // overlap, so the mask is evenly shaded and the frame's inside stays clear.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        // 2dp converted to pixels; the stroke is centred on the frame edge.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * 重新绘制扫描框
     */
    public void drawViewfinder() {
        invalidate();
    }
}
