package api2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import app.common.CommonParams;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the common parameters (CommonParams: token GOFUNAUTHORIZATION, device, app version,
 * location, city ...) as headers of every API request. Values with characters a header cannot
 * carry (such as a Chinese city name) are sent URL-encoded (UTF-8).
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Map<String, String> params = CommonParams.getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // A header the call set itself (such as GOFUNAUTHORIZATION) is kept.
                if (request.header(entry.getKey()) == null) {
                    builder.header(entry.getKey(), headerValue(entry.getValue()));
                }
            }
        }
        return chain.proceed(builder.build());
    }

    private static String headerValue(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return "";
                }
            }
        }
        return value;
    }
}
