/*
 * Lets each request through, then inspects the result to decide whether to report an error. It
 * reads the request body as text, buffers the response body and inflates it if it is gzip. It
 * takes the error code and message from the HTTP status or from the JSON "code" and "desc" fields.
 * Codes other than 200 and 1003 go to RentalEventReporter, throttled by ActionRateLimiter. The
 * response is returned unchanged, and once it exists, a failure during inspection still returns
 * it.
 */
package api2;

import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import app.common.ActionRateLimiter;
import app.common.RentalEventReporter;
import encoding.IoUtils;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

public class ResponseLogInterceptor implements Interceptor {

    /**
     * Applies the same test as LogInterceptor.isPlaintext, but on a 64-byte sample. Up to 16 code
     * points are checked, and a non-whitespace control character or a truncated UTF-8 sequence
     * means the data is not printable.
     */
    public static boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * True only for a Content-Encoding other than identity or gzip, such as "br". Gzip is excluded
     * because the response body is inflated further down.
     */
    public final boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        boolean hasRequestBody;
        String requestBody = "";
        Response response = null;
        try {
            response = chain.proceed(request);
            int code = response.code();
            String message = "";
            hasRequestBody = request.body() != null;
            // The charset falls back to IoUtils.DEFAULT_CHARSET unless the body's content type
            // names one.
            if (hasRequestBody && !isEncoded(request.headers())) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                Charset charset = IoUtils.DEFAULT_CHARSET;
                MediaType contentType = request.body().contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                if (isPrintable(buffer)) {
                    requestBody = buffer.readString(charset);
                }
            }
            String url = request.url().toString();
            String path = request.url().encodedPath();
            // Because message starts empty, a reason phrase such as "Not Found" becomes " Not
            // Found", with a leading space.
            message = message + (response.message().isEmpty() ? "" : ' ' + response.message());

            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            boolean bodyEncoded = isEncoded(response.headers());
            // Responses that carry no body, such as a HEAD reply, are reported with code -10002.
            if (HttpHeaders.hasBody(response)) {
                if (bodyEncoded) {
                    code = -10001;
                    message = "未知编码错误";
                } else {
                    BufferedSource source = responseBody.source();
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();
                    //gzip
                    if ("gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))) {
                        GzipSource gzippedResponseBody = null;
                        try {
                            // Inflates a clone, so the network buffer still holds the compressed
                            // bytes the caller will read.
                            gzippedResponseBody = new GzipSource(buffer.clone());
                            buffer = new Buffer();
                            buffer.writeAll(gzippedResponseBody);
                        } finally {
                            if (gzippedResponseBody != null) {
                                gzippedResponseBody.close();
                            }
                        }
                    }
                    Charset charset = IoUtils.DEFAULT_CHARSET;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    // contentLength is -1 when the length is unknown, so only a declared length of
                    // zero skips parsing.
                    if (isPrintable(buffer) && contentLength != 0) {
                        String bodyString = buffer.clone().readString(charset);
                        if (!TextUtils.isEmpty(bodyString)) {
                            final JSONObject jsonObject = JSON.parseObject(bodyString);
                            // A JSON "code" of 200 keeps the HTTP status as the code. Any other
                            // value there replaces the code, with "desc" as the message. A body
                            // without "code" is reported as -9999, with the whole body as the
                            // message.
                            if (jsonObject.containsKey("code")) {
                                int resultCode = (Integer) jsonObject.get("code");
                                if (resultCode != 200) {
                                    code = resultCode;
                                    message = (String) jsonObject.get("desc");
                                }
                            } else {
                                code = -9999;
                                message = bodyString;
                            }
                        } else {
                            code = -10002;
                            message = "未知错误";
                        }
                    }
                }
            } else {
                code = -10002;
                message = "未知错误";
            }

            // The key joins path and code, as in "/order/list500", so the same error on the same
            // path is throttled separately from other errors. Code 1003 is never reported.
            if (code != 200 && code != 1003 && ActionRateLimiter.getInstance().tryAcquire(path+code)) {
                RentalEventReporter.getInstance()
                        .reportNetworkResponseError(url,requestBody,message,String.valueOf(code));
            }

            return response;
        } catch (Exception e) {
            // 已拿到响应时不重复发送请求
            if (response != null) {
                return response;
            }
            // Only reached when proceed itself failed, so the original error goes to the caller.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new IOException(e);
        }
    }
}
