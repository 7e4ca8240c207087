/*
 * OkHttp callback for JsonFetcher.loadJson that moves a successful response body off the network
 * thread to be read. Failures are only logged, so the JsonCallback is never called for them.
 */
package app.common;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonFetchCallback implements Callback {

    public final JsonFetcher fetcher;
    public final String url;
    public final JsonFetcher.JsonCallback callback;


    public JsonFetchCallback(JsonFetcher fetcher, String url, JsonFetcher.JsonCallback callback) {
        this.fetcher = fetcher;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        LogUtil.e("====onFailure===" + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtil.e("====onResponse===" + response.toString());
        // Only a 200 response with a body continues; ResponseRunnable then calls this fetcher's
        // readBody on a background thread with the stored URL and callback. Other status codes
        // close the response with no callback.
        if (response.code() == 200) {
            ResponseBody body = response.body();
            if (body == null) {
                return;
            }
            AsyncTaskUtils.runOnBackgroundThread(new ResponseRunnable(this, response));
        } else {
            response.close();
        }
    }

}
