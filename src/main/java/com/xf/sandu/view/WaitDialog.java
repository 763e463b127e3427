/*
 * Builds a progress dialog with no title bar entirely in code: a vertical, centred layout holding
 * a spinner above a message TextView. setContent only changes that message.
 */
package com.xf.sandu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹框：转圈加提示文字
 */
public class WaitDialog extends Dialog {

    private final TextView contentView;

    public WaitDialog(Context context) {
        super(context);
        // This must come before setContentView, because window features can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside taps are blocked; the back key still cancels, since cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        // The view is built in code; padding is 20dp.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        contentView = new TextView(context);
        // The message sits half the padding (10dp) below the spinner.
        contentView.setPadding(0, pad / 2, 0, 0);
        layout.addView(contentView);
        setContentView(layout);
    }

    /**
     * 设置提示文字，不会自动显示弹框
     */
    public void setContent(String content) {
        contentView.setText(content);
    }
}
