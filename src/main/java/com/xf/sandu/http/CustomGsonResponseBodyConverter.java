/*
 * Turns a Retrofit response body into T in two passes. The text is first read as a BaseResponse,
 * and any result other than "1" becomes an ApiException. Only then is the same text parsed by the
 * type's Gson adapter.
 */
package com.xf.sandu.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.xf.sandu.http.exception.ApiException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the buffered text is reused for both parses.
        String response = value.string();
        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
        // A success reply must carry result "1"; the body is closed before throwing.
        if (!baseResponse.getResult().equals("1")) {
            value.close();
            throw new ApiException(baseResponse.getResult(), baseResponse.getMessage());
        }
        MediaType mediaType = value.contentType();
        // Falls back to UTF-8 when the reply has no content type or charset.
        Charset charset = mediaType != null ? mediaType.charset(Util.UTF_8) : Util.UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes());
        InputStreamReader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
