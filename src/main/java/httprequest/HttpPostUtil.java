/*
 * Sends a form-encoded POST and wraps the response stream in an HttpResponse. post appends the URL
 * parameters to the query string with encodeUrlWithParams, sets headers through addHeaders,
 * connects, writes the form body with writeForm and picks the normal or error stream by status
 * code. The connection is disconnected in a finally block in every outcome.
 */
package httprequest;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

public final class HttpPostUtil {

    /**
     * The readTimeout, connectTimeout, url, urlParams and formParams fields of RequestParams all
     * feed this request.
     */
    public static HttpResponse post(final RequestParams params) throws Throwable {
        final String url = params.url;
        final Bundle bundle = params.urlParams;
        HttpURLConnection conn = null;
        try {
            // Failures while building the URL or opening the connection happen outside the inner
            // try and propagate with their own type.
            final String urlStr = encodeUrlWithParams(url, bundle);
            URL murl = new URL(urlStr);
            conn = (HttpURLConnection) murl.openConnection();
            try {
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");
                Bundle headers = new Bundle();
                headers.putString("Content-Type", "application/x-www-form-urlencoded");
                addHeaders(conn, headers);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setReadTimeout(params.readTimeout);
                conn.setConnectTimeout(params.connectTimeout);
                conn.connect();
                // The body is written after connect and before the status is read, since
                // getResponseCode sends the request and waits for the reply.
                writeForm(conn.getOutputStream(), params);
                // Any 2xx status reads the normal stream. Any other status reads the error
                // stream.
                final int code = conn.getResponseCode();
                InputStream he = code >= 200 && code < 300 ? conn.getInputStream()
                        : conn.getErrorStream();
                final HttpResponse response = new HttpResponse(he);
                return response;
            } catch (final Exception e) {
                // The rethrown Throwable carries only the message; the original exception type and
                // stack trace are dropped.
                throw new Throwable(e.getMessage());
            }
        } finally {
            // Runs after the HttpResponse is constructed and before the caller receives it.
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Builds key=value pairs joined by &, both URL-encoded as UTF-8; a bundle with a = "x y" and b
     * = 1 gives a=x+y&b=1, in the bundle's key order. formParams must not be null, because its key
     * set is read directly.
     */
    public static void writeForm(final OutputStream out, final RequestParams params) {
        Bundle form = params.formParams;
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        Iterator<String> keyIterator = form.keySet().iterator();
        while (true) {
            // Once all keys are appended the body is written in one go; an empty bundle writes an
            // empty body.
            if (!keyIterator.hasNext()) {
                DataOutputStream wr;
                byte[] data;
                try {
                    wr = new DataOutputStream(out);
                    data = sb.toString().getBytes("UTF-8");
                    wr.write(data);
                    // Closing the wrapper also closes the connection's output stream.
                    wr.close();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            String key = keyIterator.next();
            if (first) {
                first = false;
            } else {
                sb.append("&");
            }
            // String.valueOf turns a missing or null value into the text "null".
            String value = String.valueOf(form.get(key));
            try {
                sb.append(URLEncoder.encode(key, "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * addRequestProperty appends to any existing value for the key instead of replacing it.
     */
    public static void addHeaders(final HttpURLConnection conn, final Bundle headers) {
        Iterator<String> keyIterator = headers.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            conn.addRequestProperty(key, String.valueOf(headers.get(key)));
        }
    }

    private static String encodeUrlWithParams(final String url, final Bundle bundle) {
        if (bundle == null || bundle.size() == 0 || TextUtils.isEmpty(url))
            return url;

        Uri uri = Uri.parse(url);
        if (!bundle.isEmpty()) {
            Uri.Builder builder = uri.buildUpon();
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, String.valueOf(bundle.get(key)));
            }
            uri = builder.build();
        }
        if (uri != null) {
            return uri.toString();
        }
        return url;
    }

}
