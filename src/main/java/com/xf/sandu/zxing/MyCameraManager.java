package com.xf.sandu.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理：打开后置摄像头、预览，并把预览帧交给解码 handler
 */
public final class MyCameraManager {

    private Camera camera;
    private boolean previewing;

    /**
     * The camera is not touched until openDriver.
     */
    public MyCameraManager(Context context) {
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * 打开摄像头并把预览显示到 holder 上
     *
     * @throws IOException no camera, or the preview surface could not be set
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("Camera.open() failed");
        }
        camera = theCamera;
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        // Called from both onPause and onDestroy, so the second call finds nothing to release.
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 请求一帧预览数据，以 message（arg1 宽、arg2 高、obj 为 YUV 数据）发给 handler
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }
}
