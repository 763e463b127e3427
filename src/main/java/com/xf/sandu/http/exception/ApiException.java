package com.xf.sandu.http.exception;

/**
 * Thrown when a reply's result is not "1"; carries result and the server's message. It is unchecked,
 * so the converter can throw it from convert(...), which declares only IOException.
 */
public class ApiException extends RuntimeException {

    private final String result;

    public ApiException(String result, String message) {
        super(message);
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
