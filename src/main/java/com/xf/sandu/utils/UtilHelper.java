package com.xf.sandu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.xf.sandu.R;
import com.xf.sandu.main.login.LoginActivity;

/**
 * 常用工具方法
 */
public class UtilHelper {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 从底部滑入/滑出. The visibility changes at once (VISIBLE or GONE), so callers can test it right
     * away; the parent still draws a GONE view while its animation runs.
     */
    public static void isShow(Activity activity, View view, boolean show) {
        slide(view, show, 0f, 1f);
    }

    // 从左侧滑入/滑出
    public static void isShowFromLeft(Activity activity, View view, boolean show) {
        slide(view, show, -1f, 0f);
    }

    // 从右侧滑入/滑出
    public static void isShowFromRight(Activity activity, View view, boolean show) {
        slide(view, show, 1f, 0f);
    }

    // x and y are the hidden position, as fractions of the view's own size.
    private static void slide(View view, boolean show, float x, float y) {
        TranslateAnimation animation = show
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, y, Animation.RELATIVE_TO_SELF, 0f)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, x,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, y);
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Frame dropping is a decoder option. The player here is the GSYVideoPlayer stand-in, which
     * decodes nothing, so there is nothing to set.
     */
    public static void frameDropProcess() {
    }

    // 跳转登录页
    public static void makeAppBackToLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.overridePendingTransition(R.anim.login_slide_in_bottom, R.anim.login_slide_out_bottom);
    }

    // 隐藏软键盘
    public static void hiddenSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // 极光 registrationID
    public static String getRegisterID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    // 手机号: 11 digits starting with 1
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1\\d{10}");
    }
}
