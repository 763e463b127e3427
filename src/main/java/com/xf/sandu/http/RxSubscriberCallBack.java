/*
 * Bridges an RxJava Subscriber to an RxApiCallback. Each item from onNext goes to onSuccess,
 * errors are printed and reported through onFailure with ExceptionHandle's code and message, and
 * completion does nothing.
 */
package com.xf.sandu.http;

import com.xf.sandu.http.exception.ExceptionHandle;

import rx.Subscriber;

public class  RxSubscriberCallBack<T> extends Subscriber<T> {

    public RxApiCallback<T> rxApiCallback;


    public RxSubscriberCallBack(RxApiCallback<T> rxJavaCallback){
        this.rxApiCallback = rxJavaCallback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        rxApiCallback.onFailure(ExceptionHandle.errorCode,ExceptionHandle.handle(e));
    }

    @Override
    public void onNext(T t) {
        rxApiCallback.onSuccess(t);
    }
}
