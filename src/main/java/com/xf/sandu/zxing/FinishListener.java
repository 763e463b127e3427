/*
 * Used as both the click and the cancel listener of a camera-error dialog. Pressing any button or
 * cancelling the dialog finishes the given activity.
 */
package com.xf.sandu.zxing;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 相机出错弹框的确定和取消都关闭当前界面
 */
public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activityToFinish.finish();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The pressed button i is ignored; every button gives the same result.
        activityToFinish.finish();
    }
}
