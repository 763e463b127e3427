/*
 * Asks the server to send a verification code to a phone number and ties the outcome to the
 * caller's countdown. The type picks which Api request is built, and the request is registered
 * with the caller's RxManager. The callback shows a toast each time. On failure or a result of
 * "0", it also cancels mDownTimerHelper and restores its normal background.
 */
package com.xf.sandu.utils;

import android.content.Context;

import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxManager;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.view.CountDownTimerHelper;

import rx.Observable;

/**
 * 这里主要是获取验证码的接口类
 */

public class MethodHelper {

    public static void getCode(final Context context, final CountDownTimerHelper mDownTimerHelper, RxManager mRxManager, int type, String myTel, String integer) {
        // Acts as the default, so any type other than 2, 3 or 4 sends the login-code request with
        // integer; type 1 only rebuilds that same request.
        Observable observable = Api.getInstance().getCodeLoginCode(myTel, integer);
        if (type == 1) { // 获取登录验证码
            observable = Api.getInstance().getCodeLoginCode(myTel, integer);
        } else if (type == 2) {
            // Types 2 to 4 ignore integer: type 2 sends a fixed "1", type 3 sends only the number,
            // and type 4 sends fixed "8" and "3".
            observable = Api.getInstance().smSverification(myTel, "1");
        } else if (type == 3) { // 绑定微信或QQ获取验证码
            observable = Api.getInstance().appBangWxOrQQ(myTel);
        } else if (type == 4) {
            observable = Api.getInstance().getVCode(myTel, "8", "3");
        }

        mRxManager.add(observable, new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse model) {
                // Result "1" means the code was sent. Result "0" shows the server message and stops
                // the countdown as a failure does. Any other result shows the server message.
                if (model.getResult().equals("1")) {
                    ToastUtils.showToast(context, "验证码已发送，请查收");
                } else if (model.getResult().equals("0")) {
                    ToastUtils.showToast(context, model.getMessage());
                    mDownTimerHelper.cancel();
                    mDownTimerHelper.normalBackground();
                } else {
                    ToastUtils.showToast(context, model.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.showToast(context, errorMessage);
                // Same reset as the "0" result branch, so the countdown stops and its normal look
                // returns.
                mDownTimerHelper.cancel();
                mDownTimerHelper.normalBackground();
            }
        }));
    }
}
