/*
 * Runs a camera barcode scanner inside a fragment. The camera opens on a preview SurfaceView, and
 * CaptureActivityHandler drives preview and decoding and calls handleDecode with each result.
 * Opening needs the fragment to be resumed and the surface to exist. If hasSurface is already
 * true, onResume opens the camera itself; otherwise surfaceCreated opens it once the surface
 * arrives. onPause stops the handler and closes the camera, and setUserVisibleHint calls onResume
 * or onPause directly so the camera also follows visibility.
 */
package com.xf.sandu.main.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.xf.sandu.R;
import com.xf.sandu.utils.MyToastLog;
import com.xf.sandu.zxing.CaptureActivityHandler;
import com.xf.sandu.zxing.FinishListener;
import com.xf.sandu.zxing.MyCameraManager;
import com.xf.sandu.zxing.ViewfinderView;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * 扫描二维码
 */
public class QRCodeTicketFragment extends Fragment implements SurfaceHolder.Callback {
    private static final String TAG = "QRCodeTicketFragment";
    /**
     * Created in initCamera once the camera opens and set back to null in onPause, which is why
     * delayPreviewAndDecode checks it.
     */
    private CaptureActivityHandler handler;
    /**
     * Set in surfaceCreated, cleared in surfaceDestroyed, and reset to false whenever the view is
     * inflated.
     */
    private boolean hasSurface;
    private ViewfinderView viewfinderView;
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    /**
     * onResume sets decodeFormats and characterSet to null, and nothing here assigns decodeHints,
     * so the handler receives null for all three.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private MyCameraManager cameraManager;

    private View mView;

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public MyCameraManager getCameraManager() {
        return cameraManager;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public static QRCodeTicketFragment getInstance() {
        return new QRCodeTicketFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflated with no parent, so the layout params of the XML root are not applied.
        mView = inflater.inflate(R.layout.check_qr_code_fragment, null);
        // A freshly inflated view has no surface yet, so the first onResume waits for
        // surfaceCreated.
        hasSurface = false;
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A second onResume (from setUserVisibleHint while resumed) first releases the camera
        // and decode handler the first one opened.
        if (cameraManager != null && cameraManager.isOpen()) {
            onPause();
        }
        // 初始化 CameraManager
        cameraManager = new MyCameraManager(getActivity().getApplication());
        viewfinderView = mView.findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        // Any old handler was quit in onPause; initCamera creates one only while this is null.
        handler = null;
        SurfaceHolder surfaceHolder = ((SurfaceView) mView.findViewById(R.id.preview_view)).getHolder();
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在;
            // surfaceCreated()不会调用,因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
        }

        decodeFormats = null;
        characterSet = null;
    }

    @Override
    public void onPause() {
        MyToastLog.showLog(TAG, "onPause");

        // The handler is stopped before closeDriver, because it drives the camera's preview and
        // decoding.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume is still waiting, and removing it
        // stops surfaceCreated from opening the camera while paused.
        if (!hasSurface) {
            SurfaceView surfaceView = mView.findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        MyToastLog.showLog(TAG, "onDestroy");

        if (mReceiver != null) {
            // 取消广播注册
            try {
                getActivity().unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // nothing registers it, so there is nothing to cancel
            }
        }
        cameraManager.closeDriver();
        cameraManager = null;
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MyToastLog.showLog(TAG, "surfaceCreated");

        // The guard stops a second open if the callback fires again for a surface that was already
        // handled.
        if (!hasSurface && holder != null) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MyToastLog.showLog(TAG, "surfaceDestroyed");
        // The next onResume then waits for surfaceCreated instead of opening the camera at once.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        MyToastLog.showLog(TAG, "surfaceChanged");
    }

    /**
     * Empty text and text under 8 characters, such as "1234567", get a toast and scanning restarts
     * after a delay; longer results are only logged.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        MyToastLog.showLog(TAG, rawResult.getText());
        String s = rawResult.getText();

        if (TextUtils.isEmpty(s) || s.length() < 8
        ) {
            // 不是云课程
            MyToastLog.showShortToast(getActivity(), "该产品不是云课程，请确认后再使用");

            delayPreviewAndDecode();

        }
    }

    /**
     * Opens the camera on the given surface and starts the decode handler, and returns early if
     * the camera is already open, so calls from both onResume and surfaceCreated open it once.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // 创建一个handler来打开并解码
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats,
                        decodeHints, characterSet, cameraManager);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    /**
     * The OK button and cancelling the dialog both go to a FinishListener built with the activity.
     */
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new FinishListener(
                getActivity()));
        builder.setOnCancelListener(new FinishListener(getActivity()));
        builder.show();
    }

    public void finish() {
    }

    /**
     * new Handler() uses the calling thread's looper. After 1000 ms it restarts preview and
     * decoding, unless onPause has cleared the handler in the meantime.
     */
    public void delayPreviewAndDecode() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.restartPreviewAndDecode();
                }
            }
        }, 1000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before attach there is no view or camera manager, so the hint is only stored by super.
        if (isAdded()) {
            MyToastLog.showLog(TAG, "setUserVisibleHint=" + getUserVisibleHint());
            if (getUserVisibleHint()) {
                onResume();
            } else {
                onPause();
            }
        }


    }

}
