package com.xf.sandu.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

/**
 * Turns a request failure into the text shown to the user. errorCode keeps the code of the latest
 * error: the server's result when it is numeric, otherwise one of the constants below.
 */
public class ExceptionHandle {

    private static final int NETWORK_ERROR = 1001;
    private static final int PARSE_ERROR = 1002;
    private static final int UNKNOWN = 1000;

    public static int errorCode = UNKNOWN;

    public static String handle(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            try {
                errorCode = Integer.parseInt(apiException.getResult());
            } catch (NumberFormatException ex) {
                errorCode = UNKNOWN;
            }
            return apiException.getMessage();
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            errorCode = PARSE_ERROR;
            return "数据解析错误";
        } else if (e instanceof IOException) {
            // Connection failures and timeouts are all IOExceptions.
            errorCode = NETWORK_ERROR;
            return "无法连接到服务器，请检查你的网络或稍后重试!";
        } else {
            errorCode = UNKNOWN;
            return "未知错误";
        }
    }
}
