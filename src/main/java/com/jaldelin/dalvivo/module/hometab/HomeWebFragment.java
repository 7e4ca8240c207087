/*
 * Shows one home tab as an in-app web page and keeps that page in step with login, logout, tab
 * selection and payment results. setViews reads the tab's arguments, builds the DWebView and its
 * client, and calls initWeb, which applies the settings and builds two user agents. initData then
 * registers the broadcast receiver, attaches the JsBridge, and loads the start URL only for the
 * tab chosen at start. Each load goes through setUrl: checkUrl merges device, user and location
 * fields into the query, the agent is picked per host, and auth headers go only to the app hosts.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.webbridge.DalviVoWebViewClient;
import app.webbridge.JsBridge;

import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.DalviVoSignUtil;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.web.dswebview.DWebView;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.common.AppPrefs;

/**
 * 首页
 */
public class HomeWebFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in setViews; the DWebView is added to it, and onDestroyView empties it
     * and sets it to null.
     */
    @BindView(R.id.rl_root)
    public RelativeLayout relativeLayout;

    /**
     * Start URL from the "bundle_data" argument, or "" when absent; a receiver may load it later.
     */
    private String mUrl;
    /**
     * Matched against the "type" extra of "action.select.web" broadcasts, so only the selected tab
     * reacts.
     */
    private String tabCode;
    /**
     * From "bundle_data_ext"; only 1 makes initData load mUrl at once, and the default 0 waits for
     * a select broadcast.
     */
    private int selectTab;
    private LocalReceiver localReceiver;
    private DWebView web_info_detail;
    private DalviVoWebViewClient webViewClient;
    private HomeActivity mActivity;//展示首页
    private JsBridge mH5Bridge;
    /**
     * Read from the WebView only on the first initWeb, because later calls would read back the
     * token agent already set.
     */
    private String defaultUserAgent;
    /**
     * Rebuilt on every initWeb, so a login or logout broadcast puts the current token into it.
     */
    private String tokenUserAgent;
    /**
     * A field, not a local, so query keys from earlier URLs stay and merge into later ones. Map
     * iteration order sets the order of the rebuilt query.
     */
    private volatile ConcurrentHashMap<String, String> paramValue = new ConcurrentHashMap<>();

    /**
     * Set once the matching tab has been selected; after that, later selects reload instead of
     * loading mUrl again.
     */
    public boolean isLoad = false;
    @Override
    public View initRootView(final LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void initData() {
        // Registers only once per view; onDestroyView unregisters the receiver and sets it to
        // null, so a recreated view registers again.
        if (localReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction("com.dalvivo.receiver5.LOCAL_BROADCAST");
            intentFilter.addAction("action.login");
            intentFilter.addAction("action.select.web");
            intentFilter.addAction("action.callback");
            intentFilter.addAction("WebActivity");
            intentFilter.addAction("action.Alicallback");
            intentFilter.addAction("action.logout");
            localReceiver = new LocalReceiver();
            //注册本地动作
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(localReceiver, intentFilter);
        }
        // Uses webViewClient and web_info_detail, so setViews must already have run.
        webViewClient.setHeaderExtension(mUrl);
        mH5Bridge = new JsBridge(mActivity);
        web_info_detail.addJavascriptObject(mH5Bridge,null);
        // Tabs other than the one chosen at start load only when an "action.select.web" broadcast
        // names their tabCode.
        if (!TextUtils.isEmpty(mUrl) && (selectTab==1)){
            setUrl(mUrl);
        }
    }

    private String checkUrl(String oldUrl){
        if (TextUtils.isEmpty(oldUrl)){
            return oldUrl;
        }
        try {
            Uri uri = Uri.parse(oldUrl);

            String path = oldUrl;
            if (oldUrl.contains("?")){
                // With the -1 limit, "a?" still yields an empty second part, so splits[1] exists;
                // any text after a second "?" is dropped.
                String[] splits = oldUrl.split("\\?", -1);
                path = splits[0];
                String param = splits[1];
                if (!TextUtils.isEmpty(param)){
                    if (param.contains("&")){
                        String[] params = param.split("&");

                        for (String item:params){
                            if (!TextUtils.isEmpty(item) && item.contains("=")){
                                // For "a=b=c" the parts are a, b and c, so only a=b is kept; pairs
                                // with an empty key or value are skipped.
                                String[] itemS = item.split("=", -1);
                                if (!TextUtils.isEmpty(itemS[0]) && !TextUtils.isEmpty(itemS[1])){
                                    paramValue.put(itemS[0], itemS[1]);
                                }
                            }
                        }
                    } else {
                        if (param.contains("=")){
                            String[] itemS = param.split("=", -1);
                            if (!TextUtils.isEmpty(itemS[0]) && !TextUtils.isEmpty(itemS[1])){
                                paramValue.put(itemS[0], itemS[1]);
                            }
                        }
                    }
                }
            }

            // These keys are written on every call and overwrite values of the same name taken
            // from the URL.
            paramValue.put("os","android");
            String deviceId = DeviceIdHelper.getDeviceId();
            paramValue.put("deviceId",deviceId);
            paramValue.put("deviceType",EnvUtil.getPhoneType());
            paramValue.put("marketId",EnvUtil.getDalvivoChannelName());
            paramValue.put("versionId",EnvUtil.getPhoneSysVersion());
            paramValue.put("appVersion",EnvUtil.getAppVersionCode());
            paramValue.put("sourceFor",EnvUtil.getSOURCE_FOR());
            paramValue.put("appId",EnvUtil.getSOURCE_FOR());
            paramValue.put("userId", AppPrefs.getUserId());
            paramValue.put("AnonymousId", AppPrefs.getAnonymousId());
            // Order for cityCode: the URL's own non-empty value, then
            // Constants.USER_PICK_CITY_CODE, then the located city code when it is valid.
            if (!paramValue.containsKey("cityCode") || TextUtils.isEmpty(paramValue.get("cityCode"))) {
                String cityCode = Constants.USER_PICK_CITY_CODE;
                if (TextUtils.isEmpty(cityCode)) {
                    if (LocationManager.getInstance().isCityCodeValid()) {
                        cityCode = LocationManager.getInstance().getCityCode();
                    }
                }
                // ConcurrentHashMap refuses null values, so a null cityCode here, or a null from
                // any getter above, throws. The catch then returns oldUrl unchanged.
                paramValue.put("cityCode", cityCode);
            }

            // Location fields are added only when the located city code is valid; otherwise any
            // values from earlier calls stay in paramValue.
            if (LocationManager.getInstance().isCityCodeValid()) {
                paramValue.put("adCode",LocationManager.getInstance().getAdCode());
                paramValue.put("cityName",LocationManager.getInstance().getCity());
                paramValue.put("locationCityCode",LocationManager.getInstance().getCityCode());
            }
            StringBuffer paramBuffer = new StringBuffer();
            Iterator<Map.Entry<String, String>> iterator = paramValue.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // The first pair starts the query with "?" and every later pair is joined with
                // "&". Values are appended as they are, with no encoding.
                if (paramBuffer.length() == 0) {
                    paramBuffer.append("?");
                    paramBuffer.append(entry.getKey());
                    paramBuffer.append("=");
                    paramBuffer.append(entry.getValue());
                } else {
                    paramBuffer.append("&");
                    paramBuffer.append(entry.getKey());
                    paramBuffer.append("=");
                    paramBuffer.append(entry.getValue());

                }
            }
            String realUrl = path + paramBuffer.toString();

            return realUrl;
        } catch (Exception exception) {
            return oldUrl;
        }
    }

    /**
     * Lower-cases the host with Locale.ROOT and accepts the domain itself or any subdomain.
     * Example: "X.App-Host.Example" matches, but "otherapp-host.example" does not, because of the
     * leading dot.
     */
    private static boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("app-host.example") || host.endsWith(".app-host.example");
    }

    /**
     * The app's own pages, which get the token in the user agent: the app hosts that get the auth
     * headers (isAppHost), and the hosts the app is set to use for its API (Constants.getHost) and
     * its H5 pages (Constants.H5, such as INVOICE). A null url, one with no host, or a plain http one on an https host is none.
     */
    private static boolean isOwnPage(String url) {
        return url != null && (isAppHost(url) || DalviVoWebViewClient.isSameHost(url, Constants.getHost())
                || DalviVoWebViewClient.isSameHost(url, Constants.H5.INVOICE));
    }

    /** The agent for the page at url: the token-bearing one for the app's own pages (isOwnPage), else the default. */
    private String userAgentFor(String url) {
        return isOwnPage(url) ? tokenUserAgent : defaultUserAgent;
    }

    /**
     * Loads url after checkUrl has rewritten it. An empty url, or an empty result, loads nothing.
     * Each load is passed to JSHookAop with the same arguments and then run on the WebView.
     */
    public void setUrl(final String url) {
        Map<String, String> header = new HashMap<>();
        header.put("GOFUNAUTHORIZATION", AppPrefs.getUserToken());
        header.put("Authorization", "DalviVoBearer " + DalviVoSignUtil.getJwtSign());
        if (!TextUtils.isEmpty(url)) {
            String realUrl = checkUrl(url);
            if (!TextUtils.isEmpty(realUrl)) {
                // Sets the agent before the load, so the first request already carries the agent
                // chosen for this host.
                web_info_detail.getSettings().setUserAgentString(userAgentFor(realUrl));
                // The two auth headers are sent only to the app hosts; every other page is loaded
                // with no extra headers.
                if (isAppHost(realUrl)) {
                    JSHookAop.loadUrl(web_info_detail,realUrl,header);
                    web_info_detail.loadUrl(realUrl, header);
                } else {
                    JSHookAop.loadUrl(web_info_detail,realUrl);
                    web_info_detail.loadUrl(realUrl);
                }
            }
        }
    }

    @Override
    public void setViews() {
        ButterKnife.bind(this, getRootView());

        final Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString("bundle_data", "");
            tabCode = args.getString("type","");
            selectTab = args.getInt("bundle_data_ext",0);
        }

        // Uses mActivity, which onAttach set, so this runs after the fragment is attached.
        web_info_detail = new DWebView(mActivity, mActivity);
        web_info_detail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(web_info_detail);

        webViewClient = new DalviVoWebViewClient(mActivity) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅向应用自己的页面携带用户token，切换在页面加载之前
                if (URLUtil.isNetworkUrl(url)) {
                    // Only for network URLs, so other schemes keep whichever agent is set at that
                    // moment.
                    view.getSettings().setUserAgentString(userAgentFor(url));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        web_info_detail.setWebViewClient(webViewClient);

        initWeb();
    }

    /**
     * Safe to call again: it returns at once if the view is gone, keeps defaultUserAgent from its
     * first call, and rebuilds tokenUserAgent with the current token and host.
     */
    private void initWeb() {
        if (web_info_detail != null) {
            WebSettings webSettings = web_info_detail.getSettings();
            webSettings.setJavaScriptEnabled(true);//本地H5中使用js
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(true);// 显示放大缩小按钮
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAllowContentAccess(false);
            // The app cache lives in the app's private "cache" directory and is capped at
            // 1024*1024*10 = 10,485,760 bytes. LOAD_NO_CACHE below still makes pages load from the
            // network.
            webSettings.setAppCachePath(
                    DalviVoApp.getMyApplication().getDir("cache", Context.MODE_PRIVATE).getPath());
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAppCacheMaxSize(1024 * 1024 * 10);

            // 允许文件读写
            webSettings.setAllowFileAccess(true);
            // 插件支持
            webSettings.setPluginState(WebSettings.PluginState.ON);
            // 设置优先级
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // 支持js自动打开窗口，例如window.open
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 5.0以上不允许https页面加载http资源
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            String token =  AppPrefs.getUserToken();
            String host = Constants.getHost();
            LogUtil.e("ua",webSettings.getUserAgentString());
            // The token-bearing agent is the JSON, "###", then the WebView's default agent; it goes
            // only to the app's own pages (isOwnPage), every other page gets the default agent.
            if (defaultUserAgent == null) {
                defaultUserAgent = webSettings.getUserAgentString();
            }
            tokenUserAgent = "{\"platform\":\"dalvivo-app\", " +
                    "\"os\": \"android\", \"token\": \""+ token
                    + "\", \"host\":\""+ host+"\"}###" + defaultUserAgent;
            // getUrl is null before the first load, and isOwnPage(null) is false, so a fresh view
            // starts with the default agent.
            webSettings.setUserAgentString(userAgentFor(web_info_detail.getUrl()));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a HomeActivity or the cast throws. It is stored before super so later
        // steps can use it.
        mActivity = (HomeActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, so fields such as mUrl, tabCode,
        // isLoad and paramValue live on while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so no broadcast reaches a destroyed WebView.
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localReceiver);
            localReceiver = null;
        }
        // Detaches the WebView from its parent and stops it before destroy; the fields are then
        // set to null.
        relativeLayout.removeAllViews();
        web_info_detail.stopLoading();
        web_info_detail.removeAllViews();
        web_info_detail.destroyDrawingCache();
        web_info_detail.destroy();

        web_info_detail = null;
        relativeLayout = null;

        super.onDestroyView();

    }

    //region 接收登陆广播消息
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Rebuilds the agents with the new token, then loads the URL given in the extra, or
            // reloads the current page when none is given.
            if ("action.login".equals(action)) {
                String value = intent.getStringExtra(Constants.LOGIN_ACTION);
                initWeb();
                if (web_info_detail != null) {
                    if (!TextUtils.isEmpty(value)) {
                        setUrl(value);
                    } else {
                        web_info_detail.reload();
                    }
                }
            } else if ("action.select.web".equals(action)){
                String code = intent.getStringExtra("type");

                if (TextUtils.equals(tabCode, code)){
                    initWeb();
                    if (web_info_detail != null) {
                        // The first select loads mUrl through setUrl; later selects, or an empty
                        // mUrl, only reload.
                        if (!TextUtils.isEmpty(mUrl) && !isLoad) {
                            setUrl(mUrl);
                        } else {
                            web_info_detail.reload();
                        }
                    }
                    // Set even when the view is gone, so a later select reloads and does not load
                    // mUrl.
                    isLoad = true;
                }
            } else if ("action.callback".equals(action)) {
                // Loads the extra as given, with no checkUrl rewrite, no agent switch and no
                // headers.
                String url = intent.getStringExtra("callback");
                JSHookAop.loadUrl(web_info_detail,url);
                web_info_detail.loadUrl(url);
            } else if ("WebActivity".equals(action)){
                // -1000 marks a missing extra, and such broadcasts are ignored. Code 0 passes
                // 'true' to payCallback, and any other code passes 'false'; for example -2 gives
                // 'false'.
                int code = intent.getIntExtra("wechat_pay_code", -1000);
                if (code != -1000){
                    if (code == 0){
                        JSHookAop.loadUrl(web_info_detail,"javascript:" + mH5Bridge.payCallback
                                + "('true');");
                        web_info_detail.loadUrl("javascript:" + mH5Bridge.payCallback
                                + "('true');");
                    } else if (code == -2){
                        JSHookAop.loadUrl(web_info_detail,"javascript:" + mH5Bridge.payCallback
                                + "('false');");
                        web_info_detail.loadUrl("javascript:" + mH5Bridge.payCallback
                                + "('false');");
                    } else if (code == -1){
                        JSHookAop.loadUrl(web_info_detail,"javascript:" + mH5Bridge.payCallback
                                + "('false');");
                        web_info_detail.loadUrl("javascript:" + mH5Bridge.payCallback
                                + "('false');");
                    } else {
                        JSHookAop.loadUrl(web_info_detail,"javascript:" + mH5Bridge.payCallback
                                + "('false');");
                        web_info_detail.loadUrl("javascript:" + mH5Bridge.payCallback
                                + "('false');");
                    }
                }
            } else if ("action.Alicallback".equals(action)){
                // The boolean becomes the text 'true' or 'false' inside the JavaScript call; a
                // missing extra gives 'false'.
                boolean aliStatus = intent.getBooleanExtra("callback", false);
                JSHookAop.loadUrl(web_info_detail,"javascript:" + mH5Bridge.payCallback
                        + "('" + aliStatus + "');");
                web_info_detail.loadUrl("javascript:" + mH5Bridge.payCallback
                        + "('" + aliStatus + "');");
            } else if ("action.logout".equals(action)){
                // Rebuilds tokenUserAgent with the current token and reloads the page so it sees
                // the change.
                initWeb();
                web_info_detail.reload();
            }
        }
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK for request 10002, when the bridge exists and the result names a
        // JavaScript callback in "bundle_data_ext1".
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            if (mH5Bridge != null) {
                String callbackName = data.getStringExtra("bundle_data_ext1");
                if (!TextUtils.isEmpty(callbackName)) {
                    String result = data.getStringExtra("bundle_data");
                    LogUtil.e(result);

                    if (web_info_detail != null) {
                        // 结果作为 JS 字符串字面量传入，引号等字符原样到达页面
                        String url = "javascript:" + callbackName + "(" +
                                JSONObject.quote(result) + ");";
                        JSHookAop.loadUrl(web_info_detail,url);
                        web_info_detail.loadUrl(url);
                    }
                }
            }
        }
    }
}
