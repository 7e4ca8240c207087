/*
 * Turns a parameter map, and optionally a map of files, into a signed POST for Volley, and parses
 * the gateway's answer into the type the caller names. When sending, Volley calls getHeaders,
 * getBodyContentType and getBody. The last two both branch on isMultipart and share one
 * per-instance boundary, so the declared content type always matches the body.
 * parseNetworkResponse runs on Volley's network thread and yields either the typed result or an
 * error. Volley then hands the result to deliverResponse or the error to the error listener on the
 * main thread.
 */
package com.jaldelin.dalvivo.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dalvivo.base_library.util.DalviVoSignUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.common.CommonParams;

/**
 * A POST to the API gateway for the Volley screens: the parameters as a JSON body (or, with files,
 * as multipart form data), the common parameters and the token as headers, signed as the Retrofit
 * requests are. The answer {code, desc, modelData} is parsed into the listener's type; a code
 * other than 200 is delivered as an {@link ApiVolleyError}.
 */
class VolleyJsonRequest<T> extends Request<T> {

    /**
     * Encodes every multipart text line; file bytes are copied as they are, without any charset.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Map<String, Object> params;
    private final Map<String, File> files;
    private final Type type;
    private final Response.Listener<T> listener;
    /**
     * Random for each request so the delimiter is unlikely to occur inside a value or a file; the
     * UUID's dashes are dropped, leaving 32 hex characters after the prefix.
     */
    private final String boundary = "----dalvivo" + UUID.randomUUID().toString().replace("-", "");

    VolleyJsonRequest(String url, Map<String, Object> params, Map<String, File> files, Type type,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        // A null map becomes an empty one, so getBody sends {} and the multipart loop still has a
        // map to walk. The caller's map is kept, not copied, so later changes to it show up in the
        // body.
        this.params = params == null ? new LinkedHashMap<String, Object>() : params;
        this.files = files;
        this.type = type;
        this.listener = listener;
    }

    private boolean isMultipart() {
        return files != null && !files.isEmpty();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Common parameters travel as headers, not in the body. Null keys and values are skipped
        // because headerValue would fail on a null value.
        Map<String, String> headers = new HashMap<>();
        Map<String, String> common = CommonParams.getParams();
        if (common != null) {
            for (Map.Entry<String, String> entry : common.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    headers.put(entry.getKey(), headerValue(entry.getValue()));
                }
            }
        }
        // The token header is always sent; it is empty when there is no token.
        headers.put("GOFUNAUTHORIZATION", headerValue(CommonParams.getToken() == null ? "" : CommonParams.getToken()));
        headers.put("Authorization", "DalviVoBearer " + DalviVoSignUtil.getJwtSign());
        headers.put("Accept", "application/json");
        return headers;
    }

    /**
     * Header values cannot carry control characters or non-ASCII text. A value with any character
     * below 0x20 (except tab) or from 0x7F up is URL-encoded whole as UTF-8; for example "a\nb"
     * becomes "a%0Ab". Plain ASCII passes through unchanged.
     */
    private static String headerValue(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 must exist on every Java platform, so this branch is not reached.
                    return "";
                }
            }
        }
        return value;
    }

    @Override
    public String getBodyContentType() {
        // Must make the same choice as getBody, and the boundary here must be the one written
        // between the parts.
        if (isMultipart()) {
            return "multipart/form-data; boundary=" + boundary;
        }
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Without files, the whole map is serialized as one JSON object.
        if (!isMultipart()) {
            return JSON.toJSONBytes(params);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Each parameter that is not null becomes one text part. Values go through
            // String.valueOf, so a nested object appears as its toString form, not as JSON.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                write(out, "--" + boundary + "\r\n");
                write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                write(out, String.valueOf(entry.getValue()) + "\r\n");
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // Null entries and paths that are not regular files, such as a missing file or a
                // directory, are skipped rather than failing the upload.
                if (file == null || !file.isFile()) {
                    continue;
                }
                write(out, "--" + boundary + "\r\n");
                write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n");
                write(out, "Content-Type: application/octet-stream\r\n\r\n");
                // Copies the file in 8 KB chunks; try-with-resources closes the stream even when a
                // read fails.
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                write(out, "\r\n");
            }
            // The closing delimiter ends with two extra dashes; without it the receiver cannot
            // tell that the last part is complete.
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // AuthFailureError is the only checked exception getBody may throw, so the read
            // failure is wrapped in it and reaches the error listener.
            throw new AuthFailureError("cannot read the upload", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the Content-Type header, or UTF-8 when the header
            // names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JSONObject answer = JSON.parseObject(json);
            if (answer == null) {
                return Response.error(new ParseError(response));
            }
            // getIntValue gives 0 when code is missing, so an answer without a code is treated as
            // an error.
            int code = answer.getIntValue("code");
            if (code != 200) {
                // The error's modelData is passed on as a plain map for callers that need the
                // details; it is null when the answer has none.
                JSONObject modelData = answer.getJSONObject("modelData");
                return Response.error(new ApiVolleyError(response, code, answer.getString("desc"),
                        modelData == null ? null : modelData.getInnerMap()));
            }
            // The whole answer is parsed into type, not just modelData, so the listener's type
            // must model the {code, desc, modelData} wrapper.
            T result = JSON.parseObject(json, type);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // The listener is optional; without one, a successful answer is simply dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
