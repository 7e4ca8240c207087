/*
 * Sends each outgoing request that has a body and no Content-Encoding header with a wrapped body
 * that gzips the bytes while OkHttp writes them, then passes the rewritten request down the chain.
 * The wrapper keeps the original content type but reports an unknown length. The original body is
 * written through a GzipSink that feeds the network sink.
 */
package com.dalvivo.base_library.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Sends request bodies gzip-compressed, with "Content-Encoding: gzip". Requests without a body, or
 * that already carry a Content-Encoding, go out as they are.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // A request that already declares an encoding is left alone, so a body that is already
        // encoded is not compressed a second time.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        // The method is kept and only the body and header change, so a POST stays a POST with the
        // same URL and other headers.
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzip(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            // Returning -1 makes OkHttp send the body without a Content-Length header, using
            // chunked transfer instead.
            @Override
            public long contentLength() {
                // The compressed length is not known in advance.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink flushes the last compressed block and writes the gzip
                // trailer. Without the close, the server would receive a truncated stream.
                gzipSink.close();
            }
        };
    }
}
