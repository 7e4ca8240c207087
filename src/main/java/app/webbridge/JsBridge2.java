/*
 * Exposes two JavaScript-callable echo methods: syn returns its argument directly, and asyn passes
 * it to the callback when one is given.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import com.jaldelin.dalvivo.module.web.dswebview.JsCallback;

import org.json.JSONException;

public class JsBridge2 {

    @JavascriptInterface
    public Object syn(Object data) throws JSONException {
        return data;
    }

    @JavascriptInterface
    public void asyn(Object data, JsCallback callback) {
        if (callback != null) {
            callback.completeWith(data);
        }
    }

}
