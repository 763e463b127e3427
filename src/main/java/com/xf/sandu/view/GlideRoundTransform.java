/*
 * A Glide bitmap transformation that center-crops the image to the target size and redraws it
 * through a BitmapShader. It produces either rounded corners or a rectangle starting 100 px below
 * the top. transform performs the crop and passes the bitmap to roundCrop, whose bitmap Glide then
 * uses instead of the source.
 */
package com.xf.sandu.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels, derived from dp with the system display density.
     */
    private float radius = 0f;

    /**
     * 图片边角的样式 0 或者1
     */
    private int type = 0;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        super();
        this.type = 0;
        // e.g. a density of 2.0 with the default 4 dp gives an 8 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public GlideRoundTransform(int dp, int mStyle) {
        super();
        this.type = mStyle;
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }


    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Takes a same-sized bitmap from the pool if one comes back, else creates one; ARGB_8888
        // allows the transparent corners.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        //正方形和圆形
        if (type == 0) {
            // Type 0 fills the whole bitmap with rounded corners; a square image with a radius of
            // half its side becomes a circle.
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        //长方形
        if (type == 1) {
            // Type 1 draws a square-cornered rectangle from y = 100 px to the bottom, so the top
            // 100 rows stay unpainted. Any type besides 0 and 1 draws nothing.
            RectF rectF = new RectF(0f, 100f, source.getWidth(), source.getHeight());
            canvas.drawRect(rectF, paint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
