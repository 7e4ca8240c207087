/*
 * Retrofit calls convert for each value bound as a request body. fastjson serializes the value to
 * UTF-8 JSON bytes, which are sent under one media type parsed once for all requests.
 */
package com.dalvivo.base_library.network.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Writes a @Body parameter as a JSON request body, with fastjson.
 */
public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }
}
