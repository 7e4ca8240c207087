/*
 * Hosts the home shop tab as a WebView page. setViews builds the DWebView and its clients, initWeb
 * sets up the WebView settings and the two user agents, and initData registers a local broadcast
 * receiver, attaches the JS bridge and loads the page through setUrl. setUrl runs the address
 * through checkUrl, which rebuilds its query with device, user and location parameters, and picks
 * the user agent for each destination so that the token-bearing agent reaches only the shop's own
 * hosts. Broadcasts and activity results push login state, location reloads and payment results
 * into the page as javascript: URLs. onDestroyView unregisters the receiver and tears the WebView
 * down.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.webbridge.DalviVoWebViewClient;
import app.webbridge.JsBridge;

import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.DalviVoSignUtil;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.web.dswebview.DWebView;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.common.AppPrefs;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class HomeShopFragment extends BaseFragment {
    @BindView(R.id.rl_root)
    public RelativeLayout relativeLayout;
    @BindView(R.id.status_bar)
    public View status_bar;
    @BindView(R.id.layer)
    public View layer;

    /**
     * Created in setViews rather than bound from the layout, and set to null in onDestroyView.
     */
    private DWebView web_info_detail;

    /**
     * Set to true once the chrome client reports progress above 80. While it is false, onResume
     * shows the activity's progress dialog.
     */
    public boolean isLoadingSuccess = false;
    private String mUrl;
    /**
     * Passed to setTextZoom as a percentage, so page text stays at 100% whatever the system font
     * scale is.
     */
    private static final int WEB_TEXTSIZE = 100;

    private DalviVoWebViewClient webViewClient;
    private LocalReceiver localReceiver;
    /**
     * Set by the first "action.select.web" broadcast. After that, the same broadcast reloads the
     * page instead of calling setUrl again.
     */
    public boolean isLoad = false;

    private HomeActivity mActivity;
    private JsBridge mH5Bridge;
    /**
     * Captured only once, from the WebView's own settings. Later initWeb calls would otherwise
     * read back the token agent already set and nest it inside the new one.
     */
    private String defaultUserAgent;
    private String tokenUserAgent;

    private String checkUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        HashMap<String, String> map = new HashMap<>();
        // url is reassigned only at the end of the block, so an exception anywhere in it returns
        // the caller's url unchanged.
        try {
            Uri.parse(url);
            String path = url;
            if (url.contains("?")) {
                // The -1 limit keeps a trailing empty part, so "p?" yields values[1] = "" instead
                // of a one-element array.
                String[] values = url.split("\\?", -1);
                path = values[0];
                if (!TextUtils.isEmpty(values[1])) {
                    if (values[1].contains("&")) {
                        String[] value = values[1].split("&");
                        for (String param : value) {
                            if (!TextUtils.isEmpty(param) && param.contains("=")) {
                                // With -1, "k=" splits to ["k",""] and is dropped. "k=a=b" splits
                                // to ["k","a","b"], so only "a" is kept as the value.
                                String[] arrParam = param.split("=", -1);
                                if (!TextUtils.isEmpty(arrParam[0]) && !TextUtils.isEmpty(arrParam[1])) {
                                    map.put(arrParam[0], arrParam[1]);
                                }
                            }
                        }
                    } else if (values[1].contains("=")) {
                        String[] value = values[1].split("=", -1);
                        if (!TextUtils.isEmpty(value[0]) && !TextUtils.isEmpty(value[1])) {
                            map.put(value[0], value[1]);
                        }
                    }
                }
            }
            // Put after the parsed query, so these fixed parameters replace any same-named
            // parameter the caller passed.
            map.put("os", "android");
            map.put("deviceId", DeviceIdHelper.getDeviceId());
            map.put("deviceType", EnvUtil.getPhoneType());
            map.put("marketId", EnvUtil.getDalvivoChannelName());
            map.put("versionId", EnvUtil.getPhoneSysVersion());
            map.put("appVersion", EnvUtil.getAppVersionCode());
            map.put("sourceFor", EnvUtil.getSOURCE_FOR());
            map.put("appId", EnvUtil.getSOURCE_FOR());

            map.put("userId", AppPrefs.getUserId());
            map.put("AnonymousId", AppPrefs.getAnonymousId());
            // Without a valid city code, cityCode falls back to the fixed "010". The other
            // location fields below are added only when the code is valid.
            if (LocationManager.getInstance().isCityCodeValid()){
                map.put("cityCode", LocationManager.getInstance().getCityCode());
            }else {
                map.put("cityCode", "010");
            }

            if (LocationManager.getInstance().isCityCodeValid()) {
                map.put("adCode", LocationManager.getInstance().getAdCode());
                map.put("cityName", LocationManager.getInstance().getCity());
                map.put("locationCityCode", LocationManager.getInstance().getCityCode());
            }
            // Because "os" is always put, the map is never empty and the result always starts with
            // "?".
            StringBuffer stringBuffer = new StringBuffer();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (stringBuffer.length() == 0) {
                    stringBuffer.append("?");
                    stringBuffer.append(entry.getKey());
                    stringBuffer.append("=");
                    stringBuffer.append(entry.getValue());
                } else {
                    stringBuffer.append("&");
                    stringBuffer.append(entry.getKey());
                    stringBuffer.append("=");
                    stringBuffer.append(entry.getValue());
                }
            }
            url = path + stringBuffer.toString();
        } catch (Exception e) {
        }
        return url;
    }


    @Nullable
    private HomeActivity getHomeActivity() {
        return (HomeActivity) getActivity();
    }

    /**
     * Called from setViews and again on each "action.select.web" broadcast. Each call rebuilds
     * tokenUserAgent from the current token, so a later login is picked up, and reapplies the
     * right agent for the page on screen. Does nothing when the WebView is null.
     */
    private void initWeb() {
        if (web_info_detail != null) {
            WebSettings settings = web_info_detail.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);//支持缩放，默认为true。是下面那个的前提。
            settings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setUseWideViewPort(true);
            settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);//开启DOM存储
            settings.setTextZoom(WEB_TEXTSIZE);//字体不会随系统改变
            settings.setAppCacheEnabled(true);
            settings.setAllowContentAccess(false);
            settings.setAppCachePath(DalviVoApp.getMyApplication().getDir("cache", Context.MODE_PRIVATE).getPath());
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAppCacheMaxSize(1024 * 1024 * 10);
            settings.setAllowFileAccess(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0以上不允许https页面加载http资源
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            String token = AppPrefs.getUserToken();
            String host = Constants.getHost();

            LogUtil.e("ua", settings.getUserAgentString());
            // The token-bearing agent is the JSON, "###", then the WebView's default agent; it goes
            // only to the shop's own pages (isOwnPage), every other page gets the default agent.
            if (defaultUserAgent == null) {
                defaultUserAgent = settings.getUserAgentString();
            }
            // For example, token "abc" and host "h" give {"platform":"dalvivo-app", "os":
            // "android", "token": "abc", "host":"h"}### followed by the default agent.
            tokenUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \"" + token + "\", \"host\":\"" + host + "\"}###" + defaultUserAgent;
            // getUrl is null before the first load. isOwnPage treats null as not the shop's own
            // page, so the default agent applies until setUrl chooses one for its target.
            settings.setUserAgentString(userAgentFor(web_info_detail.getUrl()));
        }
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home_shop, null);
    }


    @Override
    public void setViews() {
        // Fills relativeLayout, status_bar and layer through HomeShopFragment_ViewBinding. It must
        // run before those fields are used below.
        ButterKnife.bind(this, getRootView());
        ViewUtil.setGray(getRootView(),true);
        if (getActivity() != null) {
            // The cast requires status_bar's parent in fragment_home_shop to be a LinearLayout.
            // The view is sized to the status bar's height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
            status_bar.setLayoutParams(layoutParams);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUrl = bundle.getString("bundle_data", "");
        }

        mUrl = Constants.H5.DALVIVO_YOUXUAN;

        // Uses mActivity, which is set in onAttach, so this relies on the fragment already being
        // attached.
        web_info_detail = new DWebView(mActivity, mActivity);
        web_info_detail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(web_info_detail);
        web_info_detail.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress above 80 counts as loaded: the dialog is hidden, and onResume stops
                // showing it.
                if (newProgress > 80) {
                    isLoadingSuccess = true;
                    getHomeActivity().hideProgressDialog();
                }
            }
        });

        webViewClient = new DalviVoWebViewClient(mActivity) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅向优选自己的页面携带用户token，切换在页面加载之前
                if (URLUtil.isNetworkUrl(url)) {
                    // Only http and https URLs switch the agent; any other scheme keeps the
                    // current one.
                    view.getSettings().setUserAgentString(userAgentFor(url));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        web_info_detail.setWebViewClient(webViewClient);
        initWeb();
    }


    @Override
    public void initData() {
        // Registers the receiver once per view. onDestroyView unregisters it and nulls the field,
        // so a recreated view registers again.
        if (localReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dalvivo.receiver5.LOCAL_BROADCAST");
            intentFilter.addAction("action.login");
            intentFilter.addAction("action.select.web");
            intentFilter.addAction("action.callback");
            intentFilter.addAction("WebActivity");
            intentFilter.addAction("action.Alicallback");
            intentFilter.addAction("action.logout");
            intentFilter.addAction("LOCATION_SUCCESS");
            intentFilter.addAction("LOCATION_CHANGE");
            localReceiver = new LocalReceiver();
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication())
                    .registerReceiver(localReceiver, intentFilter);
        }

        // webViewClient and web_info_detail come from setViews, so initData must run after it. The
        // bridge is added before the first load, so the page can call it as soon as it starts.
        webViewClient.setHeaderExtension(mUrl);
        mH5Bridge = new JsBridge(mActivity);
        web_info_detail.addJavascriptObject(mH5Bridge, null);
        if (!TextUtils.isEmpty(mUrl)) {
            setUrl(mUrl);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Assigned before super.onAttach. The cast requires the host to be a HomeActivity; any
        // other activity throws ClassCastException here.
        mActivity = (HomeActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance always sets a Bundle, so instances it creates are retained across
            // configuration changes.
            setRetainInstance(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoadingSuccess) {
            getHomeActivity().showProgressDialog();
        }

    }

    /**
     * The two authorization headers are sent only when the checked URL contains a fixed domain
     * string. Other pages load without them.
     */
    public void setUrl(String Url) {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("GOFUNAUTHORIZATION", AppPrefs.getUserToken());
        extraHeaders.put("Authorization", "DalviVoBearer " + DalviVoSignUtil.getJwtSign());


        if (!TextUtils.isEmpty(Url)) {
            Url = checkUrl(Url);

            if (!TextUtils.isEmpty(Url)) {
                // The agent is set before loadUrl so the very first request already carries the
                // agent chosen for that URL.
                web_info_detail.getSettings().setUserAgentString(userAgentFor(Url));
                if (Url.contains("shouqiev.com")) {
                    JSHookAop.loadUrl(web_info_detail,Url, extraHeaders);
                    web_info_detail.loadUrl(Url, extraHeaders);
                } else {
                    JSHookAop.loadUrl(web_info_detail,Url);
                    web_info_detail.loadUrl(Url);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver goes first, so no broadcast reaches the WebView after it is destroyed. The
        // WebView is detached from its parent before destroy().
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localReceiver);
            localReceiver = null;
        }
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
     * Each branch pushes state into the current page by loading a javascript: URL, which runs
     * script in that page rather than navigating away.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "action.login":
                    // Both login and logout call loginStateChanged with whatever token AppPrefs
                    // holds at that moment.
                    String js = "javascript:loginStateChanged('" + AppPrefs.getUserToken() + "');";
                    JSHookAop.loadUrl(web_info_detail, js);
                    web_info_detail.loadUrl(js);
                    break;
                case "LOCATION_SUCCESS":
                    // Goes through setUrl again so checkUrl picks up the city parameters from the
                    // new location.
                    setUrl(mUrl);
                    break;
                case "action.select.web":
                    intent.getStringExtra("type");
                    initWeb();
                    if (web_info_detail != null) {
                        if (!TextUtils.isEmpty(mUrl)) {
                            // The first select broadcast loads through setUrl; later ones only
                            // reload.
                            if (!isLoad) {
                                setUrl(mUrl);
                            } else {
                                web_info_detail.reload();
                            }
                        } else {
                            web_info_detail.reload();
                        }
                    }
                    isLoad = true;
                    break;
                case "WebActivity":
                    // -1000 marks a missing extra and is ignored. Code 0 maps to 'true'; every
                    // other code maps to 'false'.
                    int wechatCode = intent.getIntExtra("wechat_pay_code", -1000);
                    if (wechatCode != -1000) {
                        switch (wechatCode) {
                            case 0:
                                String wechatSuccess = "javascript:" + mH5Bridge.payCallback + "('true');";
                                JSHookAop.loadUrl(web_info_detail, wechatSuccess);
                                web_info_detail.loadUrl(wechatSuccess);
                                break;
                            case -2:
                                String wechatCancel = "javascript:" + mH5Bridge.payCallback + "('false');";
                                JSHookAop.loadUrl(web_info_detail, wechatCancel);
                                web_info_detail.loadUrl(wechatCancel);
                                break;
                            case -1:
                                String wechatFail = "javascript:" + mH5Bridge.payCallback + "('false');";
                                JSHookAop.loadUrl(web_info_detail, wechatFail);
                                web_info_detail.loadUrl(wechatFail);
                                break;
                            default:
                                String wechatDefault = "javascript:" + mH5Bridge.payCallback + "('false');";
                                JSHookAop.loadUrl(web_info_detail, wechatDefault);
                                web_info_detail.loadUrl(wechatDefault);
                                break;
                        }
                    }
                    break;
                case "action.callback":
                    // The extra is loaded exactly as received, as a URL or a javascript: snippet.
                    String callback = intent.getStringExtra("callback");
                    JSHookAop.loadUrl(web_info_detail, callback);
                    web_info_detail.loadUrl(callback);
                    break;
                case "action.Alicallback":
                    boolean callback_status = intent.getBooleanExtra("callback", false);
                    // The boolean becomes the text 'true' or 'false' inside the callback call.
                    String Alicallback = "javascript:" + mH5Bridge.payCallback + "('" + callback_status + "');";
                    JSHookAop.loadUrl(web_info_detail, Alicallback);
                    web_info_detail.loadUrl(Alicallback);
                    break;
                case "action.logout":
                    String logout = "javascript:loginStateChanged('" + AppPrefs.getUserToken() + "');";
                    JSHookAop.loadUrl(web_info_detail, logout);
                    web_info_detail.loadUrl(logout);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request code 10002 are passed on to the page.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {//结果码匹配
            if (mH5Bridge != null) {
                String command = data.getStringExtra("bundle_data_ext1");
                // The command is used as a function name in the script, so isCallbackName limits
                // it to ASCII letters, digits, '_', '$' and '.'. The result is escaped so it
                // cannot close the quoted string.
                if (!TextUtils.isEmpty(command) && isCallbackName(command)) {
                    String result = data.getStringExtra("bundle_data");
                    LogUtil.e(result);
                    if (web_info_detail != null) {
                        String js = "javascript:" + command + "('" + escapeJsString(String.valueOf(result)) + "');";
                        JSHookAop.loadUrl(web_info_detail,js);
                        web_info_detail.loadUrl(js);
                    }
                }
            }
        }
    }

    /**
     * The shop's own pages, which get the token in the user agent: those on the host of the page
     * the tab shows (Constants.H5.DALVIVO_YOUXUAN, on the H5 host the app is set to use) or on the
     * API host (Constants.getHost). A null url, one with no host, or a plain http one on an https host is none.
     */
    private static boolean isOwnPage(String url) {
        return DalviVoWebViewClient.isSameHost(url, Constants.H5.DALVIVO_YOUXUAN)
                || DalviVoWebViewClient.isSameHost(url, Constants.getHost());
    }

    /** The agent for the page at url: the token-bearing one for the shop's own pages (isOwnPage), else the default. */
    private String userAgentFor(String url) {
        return isOwnPage(url) ? tokenUserAgent : defaultUserAgent;
    }

    /**
     * For example, "app.onResult" passes and "f();x" fails. An empty name returns true, but the
     * caller rejects empty names first.
     */
    private static boolean isCallbackName(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c >= 128 || !(Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.')) {
                return false;
            }
        }
        return true;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * The empty Bundle makes getArguments non-null, which turns on instance retention in onCreate.
     */
    public static HomeShopFragment newInstance() {
        HomeShopFragment fragment = new HomeShopFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
