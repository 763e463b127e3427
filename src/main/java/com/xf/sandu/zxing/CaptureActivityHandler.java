/*
 * Drives QR scanning between the main thread and a "decode" HandlerThread. The constructor sets
 * the reader's hints, starts the thread, starts the preview and asks for one frame.
 * MyCameraManager delivers each frame as a message to decodeHandler, and decode() runs on that
 * thread. It then posts back to the main thread either a request for the next frame or the result
 * for fragment.handleDecode. quitSynchronously clears running, so that anything posted later is
 * dropped.
 */
package com.xf.sandu.zxing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.xf.sandu.main.fragment.QRCodeTicketFragment;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫码流程：在主线程上，向相机要预览帧，交给解码线程，解码成功后回调 fragment.handleDecode
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * decodeHandler ignores msg.what and decodes every message it receives; this value only tags
     * the frame requests.
     */
    private static final int DECODE = 1;

    private final QRCodeTicketFragment fragment;
    private final MyCameraManager cameraManager;
    /**
     * The hints are set once in the constructor; after that the reader is used only on the decode
     * thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /**
     * False after quitSynchronously; results still arriving from the decode thread are dropped.
     */
    private boolean running = true;

    public CaptureActivityHandler(QRCodeTicketFragment fragment, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, MyCameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.cameraManager = cameraManager;

        // The hints are copied into a new map, so adding formats and the character set leaves the
        // caller's baseHints unchanged.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // With no formats given only QR codes are looked for.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);

        decodeThread.start();
        // Because this handler runs on decodeThread's looper, the work in decode() stays off the
        // main thread.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                decode((byte[]) msg.obj, msg.arg1, msg.arg2);
            }
        };

        // The preview has to start first: requestPreviewFrame does nothing unless the camera is
        // open and previewing. So openDriver must already have succeeded, or no frame ever
        // arrives.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /**
     * 解码一帧（解码线程上）；结果交回主线程
     */
    private void decode(byte[] data, int width, int height) {
        // The whole frame is used as the crop (left 0, top 0, full width and height) and is not
        // mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // 这一帧没有二维码
        } finally {
            // reset() runs whether or not a code was found, which clears the reader's state before
            // the next frame.
            reader.reset();
        }
        if (result == null) {
            // The next request is posted to the main thread, so the loop keeps going one frame at
            // a time until a code is found or running turns false.
            post(new Runnable() {
                @Override
                public void run() {
                    // 下一帧
                    if (running) {
                        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
                    }
                }
            });
            return;
        }
        int thumbnailWidth = source.getThumbnailWidth();
        final Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), 0, thumbnailWidth,
                thumbnailWidth, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        // This maps thumbnail coordinates back to the frame; for example, a 320-wide thumbnail of
        // a 640-wide frame gives 0.5.
        final float scaleFactor = (float) thumbnailWidth / width;
        final Result rawResult = result;
        post(new Runnable() {
            @Override
            public void run() {
                // No more frames are asked for until the fragment calls restartPreviewAndDecode.
                if (running) {
                    fragment.handleDecode(rawResult, barcode, scaleFactor);
                }
            }
        });
    }

    /**
     * 继续扫描：再要一帧并重画扫描框
     */
    public void restartPreviewAndDecode() {
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        fragment.drawViewfinder();
    }

    /**
     * 停止预览和解码线程，返回后不再回调 fragment
     */
    public void quitSynchronously() {
        // running is cleared first, so runnables already posted by the decode thread are ignored
        // when they run.
        running = false;
        cameraManager.stopPreview();
        // quit() drops the decode looper's pending messages; a frame that is already being decoded
        // still finishes, which is why the join follows.
        decodeThread.quit();
        try {
            // Waits at most half a second for a frame being decoded.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // This clears runnables the decode thread posted to the main queue before it stopped.
        removeCallbacksAndMessages(null);
    }
}
