/*
 * Downloads a JSON document by URL and caches its text in the "head_json" shared preferences under
 * that URL. On a cache hit, loadJson answers synchronously on the caller's thread. On a miss, the
 * request goes through OkHttp, JsonFetchCallback and ResponseRunnable, and readBody then delivers
 * the text on a background thread. Each miss clears the whole preferences file first, so at most
 * one URL's JSON is kept at a time.
 */
package app.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalvivo.base_library.util.BaseSPUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {

    public OkHttpClient client = new OkHttpClient();

    /**
     * Holds only the most recently started call, so cancelRequest can stop that one and no earlier
     * ones.
     */
    public Call mCall;

    /**
     * Holder-class singleton: the instance is created when SingletonHolder is first loaded, and
     * every caller shares its single OkHttpClient.
     */
    public static class SingletonHolder {
        public static final JsonFetcher INSTANCE = new JsonFetcher();

        public static JsonFetcher getInstance() {
            return INSTANCE;
        }
    }

    public static JsonFetcher getInstance() {
        return SingletonHolder.getInstance();
    }

    public interface JsonCallback {
        void onJsonLoaded(String jsonString);
    }

    public void cancelRequest() {
        if (mCall != null) {
            if (mCall.isCanceled()) {
                return;
            }
            mCall.cancel();
        }
    }

    public void loadJson(String url, final JsonCallback onLoadJson) {
        SharedPreferences sharedPreferences = BaseSPUtil.getSharedPreferences("head_json");
        // A hit starts no request and returns the cached text right away; with a null callback, a
        // hit does nothing.
        if (!sharedPreferences.contains(url)) {
            // Clearing the file before the request drops any other URL's cached JSON.
            sharedPreferences.edit().clear().apply();
            final Request request = new Request.Builder().get().url(url).build();
            mCall = client.newCall(request);
            mCall.enqueue(new JsonFetchCallback(this, url, onLoadJson));
        } else if (onLoadJson != null) {
            String json = sharedPreferences.getString(url, "");
            onLoadJson.onJsonLoaded(json);
        }
    }

    public final void readBody(String url, ResponseBody body, JsonCallback onLoadJson) {
        InputStream is = null;
        BufferedReader reader = null;
        try {
            byte[] buffer;
            is = body.byteStream();
            reader = new BufferedReader(new InputStreamReader(is));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            buffer = new byte[4096];
            int length = -1;
            // Reads the whole body into memory in 4096-byte chunks before decoding it as UTF-8.
            while ((length = is.read(buffer)) != -1) {
                stream.write(buffer, 0, length);
            }
            stream.flush();
            buffer = stream.toByteArray();
            // An empty body ends here with no callback and no cache write.
            if (buffer == null || buffer.length <= 0) {
                return;
            }
            String json = new String(buffer, "utf-8");
            if (TextUtils.isEmpty(json)) {
                return;
            }
            try {
                // The parse only checks that the text is a JSON object; on a JSONException, both
                // the callback and the cache write are skipped.
                JSONObject jsonObject = new JSONObject(json);
                // The cache write and AppPrefs.setImageJson run only when a callback was given,
                // and only after it returns.
                if (onLoadJson != null) {
                    onLoadJson.onJsonLoaded(json);
                    BaseSPUtil.getSharedPreferences("head_json").edit().putString(url, json).apply();
                    AppPrefs.setImageJson(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
