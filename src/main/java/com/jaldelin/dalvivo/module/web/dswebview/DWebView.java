package com.jaldelin.dalvivo.module.web.dswebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The web view the H5 pages talk to the app through. A page calls
 * window._dsbridge.call("namespace.method", '{"data": arg, "_dscbstub": "cb"}'); the call reaches
 * the method of that name, marked @JavascriptInterface, of the object added under the namespace
 * (no namespace: the object added with null). A method taking (Object) answers at once with its
 * return value; one taking (Object, JsCallback) answers later through the callback, which calls
 * the page's function named by _dscbstub.
 */
public class DWebView extends WebView {

    public static final String TAG = "DWebView";
    public static final String BRIDGE_NAME = "_dsbridge";

    public final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Activity activity;

    public DWebView(Context context) {
        super(context);
        init();
    }

    /**
     * The activity is where the page's calls run on the main thread while it is shown.
     */
    public DWebView(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        super.addJavascriptInterface(new BridgeInterface(), BRIDGE_NAME);
    }

    /**
     * Adds an object whose @JavascriptInterface methods the page may call, under a namespace;
     * null stands for no namespace.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /**
     * Runs a script in the page, on the main thread.
     */
    public void evaluateJavascript(final String script) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    DWebView.super.evaluateJavascript(script, null);
                } else {
                    loadUrl("javascript:" + script);
                }
            }
        });
    }

    public final void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else if (activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The page's entry point. Returns the answer of a direct call as {"code":0,"data":...};
     * code -1 means no such method.
     */
    public class BridgeInterface {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                String[] nameStr = parseNamespace(methodName == null ? "" : methodName.trim());
                Object target = javaScriptNamespaceInterfaces.get(nameStr[0]);
                if (target == null) {
                    Log.w(TAG, "no object for namespace \"" + nameStr[0] + "\"");
                    return ret.toString();
                }
                Object arg = null;
                String callback = null;
                if (!TextUtils.isEmpty(argStr)) {
                    JSONObject args = new JSONObject(argStr);
                    if (args.has("_dscbstub")) {
                        callback = args.getString("_dscbstub");
                    }
                    if (args.has("data")) {
                        arg = args.get("data");
                        if (arg == JSONObject.NULL) {
                            arg = null;
                        }
                    }
                }
                Method method = findMethod(target.getClass(), nameStr[1], callback != null);
                if (method == null) {
                    Log.w(TAG, "no method " + methodName);
                    return ret.toString();
                }
                method.setAccessible(true);
                Object result;
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 2 && types[1] == JsCallback.class) {
                    result = method.invoke(target, argument(types[0], arg), new PageCallback(callback));
                } else if (types.length == 2) {
                    // (String, String): the argument and the name of the page's callback.
                    result = method.invoke(target, argument(types[0], arg), callback);
                } else if (types.length == 1) {
                    result = method.invoke(target, argument(types[0], arg));
                } else {
                    result = method.invoke(target);
                }
                ret.put("code", 0);
                ret.put("data", result == null ? "" : result);
            } catch (Exception e) {
                Log.e(TAG, "call " + methodName + " failed", e);
            }
            return ret.toString();
        }
    }

    public static String[] parseNamespace(String method) {
        int pos = method.lastIndexOf('.');
        if (pos < 0) {
            return new String[]{"", method};
        }
        return new String[]{method.substring(0, pos), method.substring(pos + 1)};
    }

    /**
     * The @JavascriptInterface method of that name; an asynchronous call prefers the form with a
     * callback.
     */
    public static Method findMethod(Class<?> cls, String name, boolean async) {
        Method found = null;
        for (Method method : cls.getMethods()) {
            if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            boolean hasCallback = types.length == 2 && types[1] == JsCallback.class;
            if (hasCallback == async) {
                return method;
            }
            if (found == null) {
                found = method;
            }
        }
        return found;
    }

    public static Object argument(Class<?> type, Object arg) {
        if (arg == null) {
            return null;
        }
        if (type == String.class) {
            return String.valueOf(arg);
        }
        if (type == Object.class || type.isInstance(arg)) {
            return arg;
        }
        if (arg instanceof String && (type == JSONObject.class || type == JSONArray.class)) {
            try {
                return new JSONTokener((String) arg).nextValue();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Answers an asynchronous call: the value goes to the page's callback function, and the
     * function is removed once the call is complete.
     */
    public class PageCallback implements JsCallback<Object> {

        public final String callbackName;
        public boolean completed;

        public PageCallback(String callbackName) {
            this.callbackName = callbackName;
        }

        @Override
        public void onSuccess(Object result) {
            completeWith(result);
        }

        @Override
        public void onError(Object error) {
            completeWith(error);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void completeWith(Object result) {
            send(result, true);
        }

        @Override
        public void setProgress(Object progress) {
            send(progress, false);
        }

        public final synchronized void send(Object data, boolean complete) {
            if (completed || TextUtils.isEmpty(callbackName)) {
                return;
            }
            completed = complete;
            StringBuilder script = new StringBuilder();
            script.append("try{").append(callbackName).append("(").append(JSONObject.quote(data == null ? "" : String.valueOf(data)))
                    .append(")");
            if (complete) {
                script.append(";delete window.").append(callbackName);
            }
            script.append("}catch(e){}");
            evaluateJavascript(script.toString());
        }
    }
}
