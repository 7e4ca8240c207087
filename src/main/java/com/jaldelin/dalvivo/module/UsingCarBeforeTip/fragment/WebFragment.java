/*
 * Hosts a WebView that shows the bundled car upload page inside UsingCarBeforeTipActivity and
 * links the page and the activity both ways. setViews creates the WebView and runs initWeb, which
 * builds the token user agent that setUrl and the URL hook later apply. Page JavaScript reaches
 * the activity through JsBridge, registered as uploadCarDamage, which stores a callback name and
 * position for camera or preview steps and asks for the damage upload. The activity answers
 * through setCallBack, and each finished load can send the stored part keys to selectedParts.
 * onDestroyView tears the WebView down.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.Map;

import app.common.AppPrefs;
import app.common.ThrottleGuard;

public class WebFragment extends BaseFragment {

    private WebView web_info_detail;
    private UsingCarBeforeTipActivity mActivity;
    /**
     * Set by openCamera or previewImage and read by setCallBack; each later bridge call overwrites
     * both.
     */
    private String mCallback;
    private String mPosition;
    /**
     * Comma-joined part keys built by setUrl(Map, String) and sent to selectedParts only while
     * isLoadValue is true.
     */
    private String value = "";
    @BindView(R.id.rl_root)
    public RelativeLayout relativeLayout;
    @BindView(R.id.check_done)
    public View checkDone;
    private   String txt;
    private boolean isLoadValue=false;
    private String defaultUserAgent;
    private String tokenUserAgent;

    public class JsBridge {

        @JavascriptInterface
        public String getText() {
            return "";
        }
        @JavascriptInterface
        public void openCamera(String callback, String position) {
            // Stored before the activity is called, so a later setCallBack answers the page with
            // this exact callback and position.
            mCallback = callback;
            mPosition = position;
            ((UsingCarBeforeTipActivity) getActivity()).stepToTakePhoto(position);
        }

        @JavascriptInterface
        public void previewImage(String callback, String position) {
            mCallback = callback;
            mPosition = position;
            ((UsingCarBeforeTipActivity) getActivity()).preView(position);
        }

        @JavascriptInterface
        public void pass() {
            // pass and the check_done button use the same ThrottleGuard key, the WebView's id, so
            // whatever throttling it applies covers both paths together.
            if (ThrottleGuard.shouldTrigger(web_info_detail.getId())) {
                ((UsingCarBeforeTipActivity) getActivity()).uploadDamage();
            }
        }
    }

    private void initWeb() {
        // Needs the WebView created in setViews; it also fixes both user agent strings that setUrl
        // and shouldOverrideUrlLoading switch between.
        WebSettings webSettings = web_info_detail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false); //隐藏缩放按钮
        webSettings.setLoadWithOverviewMode(true); //自适应屏幕

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowContentAccess(false); // 不允许访问内容提供者
        webSettings.setAppCachePath(DalviVoApp.getMyApplication().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10L); //缓存大小为10M
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, pages may load mixed http and https content; earlier versions keep
            // the WebView default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The user agent starts with a JSON block holding the user token and host, then "###",
        // then the default agent, so the bundled page can read them. A page the bundled page
        // navigates to gets the default agent (see the WebViewClient in initData).
        defaultUserAgent = webSettings.getUserAgentString();
        // With token T and host H this reads {"platform":"dalvivo-app", "os": "android", "token":
        // "T", "host":"H"}### followed by the default agent.
        tokenUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \"" +
                AppPrefs.getUserToken() + "\", \"host\":\"" + Constants.getHost() + "\"}###" + defaultUserAgent;
        webSettings.setUserAgentString(tokenUserAgent);
    }

    /**
     * True for the bundled page under file:///android_asset/car_html/; a page on any host gives
     * false.
     */
    private static boolean isBundledPage(String url) {
        return url != null && url.startsWith("file:///android_asset/car_html/");
    }

    @Override
    public void initData() {
        ((UsingCarBeforeTipActivity)getActivity()).getList();

        web_info_detail.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Empty text shows no dialog; either way the result is cancelled and true is
                // returned, so the WebView shows no alert of its own and the page's alert call
                // returns.
                if (!CheckLogicUtil.isEmpty(message)){
                    DialogUtil.creatBaseDialog(getContext(), null, message).show();
                }
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At full progress the loading dialog is hidden; with isLoadValue set, keys A and
                // B are sent as selectedParts('A,B,').
                if (newProgress == 100) {
                    DialogUtil.hideIndeterminateProgress(mActivity.getDialog(), mActivity);
                    if (isLoadValue&&web_info_detail!=null){
                        JSHookAop.loadUrl(web_info_detail,"javascript:selectedParts('" + value + "');");
                        web_info_detail.loadUrl("javascript:selectedParts('" + value + "');");
                    }
                }
            }
        });
        web_info_detail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The token agent goes only to the bundled page; the WebView then loads the page
                // itself, as before.
                view.getSettings().setUserAgentString(isBundledPage(url) ? tokenUserAgent : defaultUserAgent);
                // Returning false lets the WebView perform the load itself once the agent is
                // switched.
                return false;
            }
        });
    }

    /**
     * Loads the page without part keys; unlike the two-argument form it has no null check on the
     * WebView, leaves isLoadValue as it was, and removes no interfaces.
     */
    public void setUrl(){
        web_info_detail.getSettings().setUserAgentString(tokenUserAgent);
        JSHookAop.loadUrl(web_info_detail,"file:///android_asset/car_html/uploadForCar.html");
        web_info_detail.loadUrl("file:///android_asset/car_html/uploadForCar.html");
        WebFragment.JsBridge jsBridge = new WebFragment.JsBridge();
        web_info_detail.addJavascriptInterface(jsBridge, "uploadCarDamage");
    }

    public void setUrl(Map<String, String> list,String str) {
        if (web_info_detail != null) {
            txt = str;
            web_info_detail.getSettings().setUserAgentString(tokenUserAgent);

            // list must not be null. An empty map clears isLoadValue so no selection is sent after
            // loading; a non-empty map sets it and rebuilds value.
            if (list.isEmpty()) {
                isLoadValue=false;
                JSHookAop.loadUrl(web_info_detail,"file:///android_asset/car_html/uploadForCar.html");
                web_info_detail.loadUrl("file:///android_asset/car_html/uploadForCar.html");
            }else {
                isLoadValue=true;
                JSHookAop.loadUrl(web_info_detail,"file:///android_asset/car_html/uploadForCar.html");
                web_info_detail.loadUrl("file:///android_asset/car_html/uploadForCar.html");
                value = "";
                for (String s : list.keySet()) {
                    // Keys are added to value, which is cleared first, so it holds only this
                    // call's keys; for keys A and B it becomes "A,B,".
                    value += s + ",";
                }
            }
            WebFragment.JsBridge jsBridge = new WebFragment.JsBridge();
            web_info_detail.addJavascriptInterface(jsBridge, "uploadCarDamage");
            // Also drops three interface names that the WebView itself can register on some
            // Android versions.
            web_info_detail.removeJavascriptInterface("searchBoxJavaBridge_");
            web_info_detail.removeJavascriptInterface("accessibility");
            web_info_detail.removeJavascriptInterface("accessibilityTraversal");
        }

    }

    @OnClick(R.id.check_done)
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The button starts the same throttled upload as the page's pass(); the click is reported
        // to tracking whether or not the upload runs.
        if (ThrottleGuard.shouldTrigger(web_info_detail.getId())) {
            ((UsingCarBeforeTipActivity) getActivity()).uploadDamage();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_web, null);
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach; any host other than UsingCarBeforeTipActivity fails here
        // with ClassCastException. The progress hook needs mActivity to hide the dialog.
        mActivity = (UsingCarBeforeTipActivity) context;
        super.onAttach(context);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering always uses liveness_rightin and leaving liveness_leftout; transit and nextAnim
        // are ignored.
        return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.liveness_rightin) : AnimationUtils.loadAnimation(getActivity(), R.anim.liveness_leftout);
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from its parent before it is destroyed, and both fields are
        // nulled, so the null checks in setUrl(Map, String) and setCallBack make later calls do
        // nothing.
        relativeLayout.removeAllViews();
        web_info_detail.stopLoading();
        web_info_detail.removeAllViews();
        web_info_detail.destroyDrawingCache();
        web_info_detail.destroy();
        web_info_detail = null;
        relativeLayout = null;
        super.onDestroyView();
    }

    /**
     * 将照片信息回调到H5
     */
    public void setCallBack() {
        if (web_info_detail != null) {
            // For callback cb and position 3 this runs javascript:cb('3');. Before any openCamera
            // or previewImage call both fields are null and the script reads
            // javascript:null('null');.
            JSHookAop.loadUrl(web_info_detail,"javascript:" + mCallback + "('" + mPosition + "');");
            web_info_detail.loadUrl("javascript:" + mCallback + "('" + mPosition + "');");
        }
    }

    @Override
    public void setViews() {
        // Binding comes first because relativeLayout stays null until Butter Knife fills it, and
        // the WebView is added to it next.
        ButterKnife.bind(this, getRootView());
        // Built with the application context and sized to fill the root layout.
        web_info_detail = new WebView(DalviVoApp.getMyApplication());
        web_info_detail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(web_info_detail);
        // initWeb runs last, once the WebView exists, so the token agent is ready before any
        // setUrl call.
        initWeb();
    }
}
