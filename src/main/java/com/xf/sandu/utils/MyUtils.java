/*
 * Static Android helpers for hiding the soft keyboard, framing a logo on a white rounded square
 * for a QR code's centre, and asking before saving an ImageView's picture to the gallery. The
 * methods share no state and can be called in any order.
 */
package com.xf.sandu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * 工具类: 键盘、二维码中间的 logo、保存图片
 */
public class MyUtils {

    // 隐藏软键盘
    public static void hiddenSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks which window's keyboard is hidden; flag 0 adds no extra
        // conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Puts the logo on a white rounded square of size x size px, inset by margin px, so it stands
     * out in the middle of a QR code.
     */
    public static Bitmap bitmapCombine(Bitmap logo, int margin, int radius, int size) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The white square is drawn first so that the logo drawn next sits on top of it.
        canvas.drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        // A null source rect scales the whole logo into the inset square; size 100 with margin 10
        // gives an 80 x 80 area from (10,10) to (90,90).
        canvas.drawBitmap(logo, null, new Rect(margin, margin, size - margin, size - margin), paint);
        return result;
    }

    // 长按提示保存图片到相册
    public static void saveRemind(final Context context, final ImageView imageView) {
        new AlertDialog.Builder(context)
                .setMessage("是否保存图片到相册?")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The ImageView must hold a BitmapDrawable, or this cast throws.
                    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "qrcode", null);
                    // insertImage returns the new item's URI, or null when saving fails, which
                    // picks the toast text.
                    Toast.makeText(context, uri != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
