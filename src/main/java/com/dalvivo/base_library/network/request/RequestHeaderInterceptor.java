package com.dalvivo.base_library.network.request;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks every request as JSON: the bodies are JSON (FastJsonConverterFactory) and so are the
 * answers. Headers a call set itself are kept.
 */
public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header("Content-Type") == null) {
            builder.header("Content-Type", "application/json; charset=UTF-8");
        }
        if (request.header("Accept") == null) {
            builder.header("Accept", "application/json");
        }
        return chain.proceed(builder.build());
    }
}
