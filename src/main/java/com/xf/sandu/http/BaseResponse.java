package com.xf.sandu.http;

/**
 * The envelope of every reply. result "1" means success; for any other result, message holds the
 * server's reason. data carries the payload.
 */
public class BaseResponse<T> {

    private String result;
    private String message;
    private T data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
