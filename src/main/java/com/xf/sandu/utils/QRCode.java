/*
 * Builds a QR code bitmap with ZXing: the text is encoded into a bit matrix using UTF-8, high
 * error correction and a one-module quiet zone, copied pixel by pixel into an ARGB bitmap, and
 * optionally overlaid with a centred logo.
 */
package com.xf.sandu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码
 */
public class QRCode {

    /**
     * Encodes content as a size x size QR bitmap. A logo, when given, covers the middle fifth;
     * the high error-correction level keeps the code readable under it. Null if encoding fails.
     */
    public static Bitmap createQRCodeWithLogo5(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The writer returns a matrix at least size x size, so every x and y below size can be
            // read.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major index: pixel (x, y) sits at y * size + x; set modules are black and
                // the rest white.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // l is the inset on each side: size 500 gives l = 200, so the logo fills 200 to 300, a
            // 100 px square.
            int l = size * 2 / 5;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(l, l, size - l, size - l), null);
        }
        return bitmap;
    }
}
