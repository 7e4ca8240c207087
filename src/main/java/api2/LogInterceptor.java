/*
 * Records, for each call, the request method, body and content type in instance fields, forwards
 * the request, and keeps the response text in responseBody when it looks like plain text.
 * bodyToString reads the method and requestBody fields, so it gives a meaningful result only after
 * intercept has set them. All calls through one instance share these fields, so they hold the
 * values of the most recent call.
 */
package api2;

import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 记录请求方式、请求体及明文响应内容
 */
public class LogInterceptor implements Interceptor {


    public static final String TAG = "HttpLog";
    public String responseBody;
    public static final String POST_METHOD = "POST";
    public static final String GET_METHOD = "GET";
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public MediaType contentType;
    public String method;
    public RequestBody requestBody;

    /**
     * Joins every header as "name = value ," and then deletes only the final character. Two
     * headers give "A = 1 ,B = 2 ", with the trailing space kept. No headers give "". For a
     * repeated name, OkHttp's get returns the last value.
     */
    public final String headersToString(Request request) {
        StringBuilder headers = new StringBuilder();
        Headers headerSet = request.headers();
        Set<String> names = headerSet.names();
        if (names.size() > 0) {
            for (String name : names) {
                String value = headerSet.get(name);
                headers.append(name).append(" = ").append(value).append(" ,");
            }
            headers.delete(headers.length() - 1, headers.length());
        }
        return headers.toString();
    }

    /**
     * For POST, writes requestBody into a buffer and returns it as UTF-8 only when isPlaintext
     * accepts it. For GET, returns the encoded query with each "&" turned into ", ", so "a=1&b=2"
     * becomes "a=1, b=2". Other methods, binary bodies and IOExceptions give "".
     */
    public final String bodyToString(Request request) {
        String body = "";
        //请求参数根据请求方式解析
        if (POST_METHOD.equals(method)) {
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);
                if (isPlaintext(buffer)) {
                    body = buffer.readString(UTF8);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(this.method, GET_METHOD)) {
            String encodedQuery = request.url().encodedQuery();
            if (!TextUtils.isEmpty(encodedQuery)) {
                body = encodedQuery.replace("&", ", ");
            }
        }
        return body;
    }

    /**
     * Samples at most the first 128 bytes and checks up to 16 code points. Any control character
     * that is not whitespace, such as NUL, marks the data as binary. A UTF-8 sequence cut off at
     * the end of the sample throws EOFException, which also counts as binary. An empty buffer
     * counts as plain text.
     */
    public final boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 128 ? buffer.size() : 128;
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
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 请求方式
        method = request.method();
        // 请求body
        requestBody = request.body();
        // When this request has no body or no content type, contentType keeps whatever value an
        // earlier call left there.
        if (requestBody != null && requestBody.contentType() != null) {
            // 请求类型比如json、表单提交、文件提交
            contentType = requestBody.contentType();
        }
        // 请求body结束

        long startTime = System.nanoTime(); //请求时间
        // 发送请求并获取响应
        Response response = chain.proceed(request);
        long endTime = System.nanoTime();//响应时间
        // 请求时间
         long costTime = TimeUnit.NANOSECONDS.toMillis((endTime - startTime));
        ResponseBody body = response.body();
        if (body != null && HttpHeaders.hasBody(response)) {
            BufferedSource source = body.source();
            // Pulls the whole body into the source's buffer. The text is read from a clone, so the
            // original bytes stay in place for the caller to consume from the returned response.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Buffer中数据提取
            if (isPlaintext(buffer)) {
                responseBody = buffer.clone().readString(UTF8);
            }
        }
        return response;
    }
}
