package com.xf.sandu.http;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs each request on the io scheduler and delivers the result on the main thread, because every
 * callback touches views. The subscriptions are kept in one CompositeSubscription.
 */
public class RxManager {

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @SuppressWarnings("unchecked")
    public void add(Observable observable, Subscriber subscriber) {
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Unsubscribes every request still running, so none calls back into a screen that is gone.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
