/*
 * Builds and shows the app's dialogs from layout resources: a two-button choice dialog, a
 * one-button notice, a centered confirm variant and a QR-code picture dialog. showSelectDialog and
 * showRadioDialog both go through the private ShowDialog, passing a type constant that decides
 * which buttons stay visible. CallPhone repeats the same wiring with its own styling and width.
 * Button taps reach the caller through DialogClickListener after a 200 ms delay. The picture
 * dialog is cached in the static mDialog, so later calls toggle it until setDialogToNull clears
 * it.
 */
package com.xf.sandu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.xf.sandu.R;
import com.xf.sandu.utils.MyUtils;
import com.xf.sandu.utils.QRCode;

/**
 * CustomDialog: 通用弹框工具（选择框、单按钮框、二维码图片框）
 */

public class CustomDialog {

    private CustomDialog dialog = new CustomDialog();

    /**
     * Holds the single cached picture dialog shared by all callers; ShowImageDialog builds it only
     * while it is null, and setDialogToNull is what resets it.
     */
    private static Dialog mDialog;
    /**
     * 请选择
     */
    public static final int SELECT_DIALOG = 1;
    /**
     * 就一个按钮
     */
    public static final int RADIO_DIALOG = 2;


    /***
     * 单按钮提示框的显示
     * @param ctx   上下文
     * @param ttl   左上角的文字（标题）
     * @param ctt   说明文字（提示啥的）
     * @param cple  左按钮
     * @param cpri  右按钮
     * @param cca   回调函数dialogclicklistener
     * @return Dialog 对象
     */
    public static Dialog showRadioDialog(Context ctx, String ttl, String ctt, String cple, String cpri, final DialogClickListener cca) {
        // RADIO_DIALOG makes ShowDialog hide the cancel view and keep the single ok view, whose
        // text is cpri; cple is set on the hidden view and never seen.
        return ShowDialog(ctx, ttl, ctt, cple, cpri, cca, RADIO_DIALOG);
    }


    /**
     * 重置dialog为Null
     */
    public static void setDialogToNull() {
        mDialog = null;
    }


    /**
     * 显示 生成图片 的弹框，已存在时切换显示/隐藏
     *
     * @param context  上下文
     * @param totalUrl url
     * @return dialog
     */
    public static Dialog ShowImageDialog(final Context context, final String totalUrl, Bitmap bmLogo, int imgSize) {
        // The dialog is built only on the first call or after setDialogToNull. Otherwise every
        // argument is ignored and the existing dialog is just toggled between shown and hidden, so
        // showing a different URL needs setDialogToNull first.
        if (mDialog == null) {
            if (bmLogo == null) {
                bmLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
            }
            mDialog = new Dialog(context, R.style.DialogStyle);
            LayoutInflater cfl = LayoutInflater.from(context);
            View msb = cfl.inflate(R.layout.dialog_picture, null);
            mDialog.setContentView(msb);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();

            // Both sides use the screen width, so the window is square; division runs before
            // multiplication, e.g. 1080 px gives 1080/10*7 = 756, and 1085 px also gives 756.
            wl.width = getScreenWidth(context) / 10 * 7;
            wl.height = getScreenWidth(context) / 10 * 7;

            final ImageView iv_qrcode = msb.findViewById(R.id.iv_qrcode);
            // The QR bitmap is requested at the full screen width even though the window is only
            // 70% of it; the logo first goes through MyUtils.bitmapCombine with 15, 15 and
            // imgSize.
            iv_qrcode.setImageBitmap(QRCode.createQRCodeWithLogo5(totalUrl, getScreenWidth(context), MyUtils.bitmapCombine(bmLogo, 15, 15, imgSize)));
            iv_qrcode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false reports the long press as not consumed.
                    MyUtils.saveRemind(context, iv_qrcode);
                    return false;
                }
            });

            window.setAttributes(wl);
            mDialog.show();
            return mDialog;
        } else {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            } else {
                mDialog.show();
            }
            return mDialog;
        }
    }

    /**
     * 显示左右两个按钮的选择弹框
     *
     * @param ctx  上下文
     * @param ttl  标题
     * @param ctt  说明文字
     * @param cple 左按钮
     * @param cpri 右按钮
     * @param cca  回调
     * @return Dialog 对象
     */
    public static Dialog showSelectDialog(Context ctx, String ttl, String ctt, String cple, String cpri, final DialogClickListener cca) {
        // SELECT_DIALOG keeps both cancel and confirm and hides the single ok view.
        return ShowDialog(ctx, ttl, ctt, cple, cpri, cca, SELECT_DIALOG);
    }

    /**
     * 左右选择类型的弹框，通用的
     *
     * @param ct    上下文
     * @param ttl   左上角的文字（标题）
     * @param ctt   说明文字（提示啥的）
     * @param cple  左按钮
     * @param cpri  右按钮
     * @param cca   回调函数dialogclicklistener
     * @param type  左右还是一个按钮
     * @return Dialog 对象
     **/
    private static Dialog ShowDialog(Context ct, String ttl, String ctt, String cple, String cpri, final DialogClickListener cca, final int type) {
        // A fresh dialog is built on every call; unlike ShowImageDialog, nothing is cached.
        final Dialog mInfoDialog = new Dialog(ct, R.style.DialogStyle);   //在 DialogStyle中 设置
        // Not cancelable, so the back key and outside taps do not close it; closing depends on the
        // buttons and the listener.
        mInfoDialog.setCancelable(false);
        LayoutInflater cfl_1 = LayoutInflater.from(ct);
        View mView = cfl_1.inflate(R.layout.dialog_ensure, null);
        mInfoDialog.setContentView(mView);
        TextView tt_1 = mView.findViewById(R.id.point);
        TextView ct_1 = mView.findViewById(R.id.toast);
        TextView cpp_1 = mView.findViewById(R.id.cancel);
        TextView yy_1 = mView.findViewById(R.id.confirm);
        tt_1.setText(ttl);
        ct_1.setText(ctt);
        cpp_1.setText(cple);
        yy_1.setText(cpri);
        // The ok view shares cpri with confirm; only one of the two stays visible, depending on
        // type.
        TextView mTv_ok = mView.findViewById(R.id.ok);
        mTv_ok.setText(cpri);

        // Any type other than RADIO_DIALOG gets the two-button layout, and the divider is made
        // visible only in that case.
        if (type == RADIO_DIALOG) {
            mView.findViewById(R.id.cancel).setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.ok).setVisibility(View.GONE);
            mView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        //左侧的按钮
        mView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button does not dismiss the dialog; after 200 ms the callback receives
                // the still-showing dialog and has to close it if needed. The Handler binds to the
                // clicking thread's looper, so the callback runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cca.cancel(mInfoDialog);
                    }
                }, 200);

            }
        });
        //右侧的按钮
        mView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses at once and delivers the callback 200 ms later, so the
                // listener receives an already dismissed dialog.
                mInfoDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cca.confirm(mInfoDialog);
                    }
                }, 200);

            }
        });
        //单按钮时的 确认按钮
        mView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInfoDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cca.confirm(mInfoDialog);
                    }
                }, 200);
            }
        });
        Window window = mInfoDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // In landscape the height is the shorter side, so the width stays 60% of the short edge;
        // e.g. a 2340x1080 landscape screen gives 1080/10*6 = 648 px.
        if (ct.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            params.width = getScreenHeight(ct) /10 *6;
        }
        else {
            params.width = getScreenWidth(ct) /10 *6;
        }
        window.setAttributes(params);
        mInfoDialog.show();
        return mInfoDialog;
    }

    /**
     * 文字居中、无标题的确认弹窗
     *
     * @param context   上下文
     * @param ttl       标题（不显示）
     * @param ctt       说明文字
     * @param cple      左边文字
     * @param cpri      右边文字
     * @param self      监听
     * @param type      类型
     */
    public static void CallPhone(Context context, String ttl, String ctt, String cple, String cpri, final DialogClickListener self, int type) {
        // Same construction as ShowDialog, but with the title hidden, the message centered,
        // colored buttons, 80% width and no returned dialog.
        final Dialog mInfoDialog = new Dialog(context, R.style.DialogStyle);
        mInfoDialog.setCancelable(false);
        LayoutInflater cfl_1 = LayoutInflater.from(context);
        View mView = cfl_1.inflate(R.layout.dialog_ensure, null);
        mInfoDialog.setContentView(mView);
        TextView tt_1 = mView.findViewById(R.id.point);
        tt_1.setVisibility(View.GONE);
        TextView ct_1 = mView.findViewById(R.id.toast);
        ct_1.setText(ctt);
        ct_1.setGravity(Gravity.CENTER);
        // Padding is in raw pixels (30 top, 10 bottom), not dp, so the spacing changes with screen
        // density.
        ct_1.setPadding(0, 30, 0, 10);
        TextView cpp_1 = mView.findViewById(R.id.cancel);
        TextView yy_1 = mView.findViewById(R.id.confirm);
        cpp_1.setText(cple);
        yy_1.setText(cpri);
        cpp_1.setTextColor(context.getResources().getColor(R.color.m_steel));
        yy_1.setTextColor(context.getResources().getColor(R.color.m_red));

        TextView mTv_ok = mView.findViewById(R.id.ok);
        mTv_ok.setText(cpri);

        if (type == RADIO_DIALOG) {
            mView.findViewById(R.id.cancel).setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.ok).setVisibility(View.GONE);
            mView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        mView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        self.cancel(mInfoDialog);
                    }
                }, 200);
            }
        });
        mView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInfoDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        self.confirm(mInfoDialog);
                    }
                }, 200);
            }
        });
        mView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInfoDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        self.confirm(mInfoDialog);
                    }
                }, 200);
            }
        });
        Window window = mInfoDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the short edge in landscape and of the width in portrait; e.g. a portrait width
        // of 1080 gives 1080/10*8 = 864.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            params.width = getScreenHeight(context) /10 *8;
        }
        else {
            params.width = getScreenWidth(context) /10 *8;
        }
        window.setAttributes(params);
        mInfoDialog.show();
    }


    /**
     * 弹框按钮的回调
     */
    public interface DialogClickListener {
        /**
         * Called after the dialog has already been dismissed.
         */
        void confirm(Dialog dialog);

        /**
         * Called with the dialog still showing; the implementation decides whether to dismiss it.
         */
        void cancel(Dialog dialog);
    }


    /**
     * 获取屏幕的高
     *
     * @param ctl_1 上下文
     * @return 高度
     */
    public static int getScreenHeight(Context ctl_1) {
        // The context is cast to Activity, so an application or service context throws
        // ClassCastException; every window size in this class comes from this method or
        // getScreenWidth.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) ctl_1).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕的宽
     *
     * @param ctl_1 上下文
     * @return 宽度
     */
    public static int getScreenWidth(Context ctl_1) {
        // Same Activity-context precondition as getScreenHeight.
        DisplayMetrics da = new DisplayMetrics();
        ((Activity) ctl_1).getWindowManager().getDefaultDisplay().getMetrics(da);
        return da.widthPixels;
    }
}
