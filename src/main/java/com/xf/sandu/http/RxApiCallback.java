package com.xf.sandu.http;

/**
 * Callers get the parsed value on success, or a code and message.
 */
public interface RxApiCallback<T> {
    /**
     * 返回数据结果
     *
     * @param t
     */
    void onSuccess(T t);

    /**
     * 返回失败结果
     *
     * @param code
     * @param msg
     */
    void onFailure(int code, String msg);
}
