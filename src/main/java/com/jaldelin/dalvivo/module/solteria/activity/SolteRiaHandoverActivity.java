/*
 * Shows a car handover page in a WebView and, once the handover is completed, routes to the next
 * screen based on the order's state. initData2 reads handOverUrl and orderId from the launching
 * intent and calls loadHandOverPage. That method builds the DWebView, configures it through
 * initWebSetting, adds it to llContainer and loads the URL. initWebSetting builds a token-carrying
 * user agent and a default one, and its client switches between them on each navigation.
 * completeHandOver asks the presenter for the order's dynamic info, and bindCarInfo picks the
 * destination screen from it. orderCancelTips shows a dialog whose confirm button returns home,
 * and onDestroy tears the WebView down.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.webbridge.DalviVoWebViewClient;
import app.webbridge.JsBridge;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.web.dswebview.DWebView;
import com.jaldelin.dalvivo.module.solteria.model.DynamicInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.solteria.contract.DynamicInfoContract;

import app.presenter.SolteRiaDynamicPresenter;

import app.common.AppPrefs;

public class SolteRiaHandoverActivity extends BaseActivity<SolteRiaDynamicPresenter> implements DynamicInfoContract.DynamicInfoView {


    /**
     * Dim layer that orderCancelTips makes visible and hands to DarkDialog as its top view.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    @BindView(R.id.tv_title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    /**
     * Created in code rather than bound from the layout, so it stays null until loadHandOverPage
     * runs.
     */
    public DWebView webView;
    public JsBridge jsBridge;

    public DalviVoWebViewClient webClient;

    public Context context;

    /**
     * Stays "" when the intent has no extra; it is passed to the presenter and to every next
     * screen that takes an order id.
     */
    public String orderId = "";
    /**
     * Loaded as given and also used as the reference host that decides which user agent a
     * navigation gets.
     */
    public String handOverUrl = "";
    /**
     * The WebView's stock user agent, captured before it is replaced.
     */
    public String defaultUserAgent;
    /**
     * Set to the JSON prefix, then "###", then defaultUserAgent.
     */
    public String tokenUserAgent;
    @BindView(R.id.img_back)
    public ImageView imgBack;


    @Override
    public void initViews() {
        // The presenter must exist before completeHandOver calls loadDynamicInfo on it.
        presenter = new SolteRiaDynamicPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText(ResourceUtils.getString(R.string.sure_car_hand_over));
        // Extras are copied only when present, so the fields keep "" rather than becoming null.
        if (getIntent().getStringExtra("handOverUrl") != null) {
            handOverUrl = getIntent().getStringExtra("handOverUrl");
        }
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        loadHandOverPage();
    }


    public final void loadHandOverPage() {
        webView = new DWebView(this);
        // Colour 0 is fully transparent ARGB, so the container's background shows through while
        // the page loads.
        webView.setBackgroundColor(0);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The client and user agent are set before loadUrl, so the first request already carries
        // tokenUserAgent.
        initWebSetting();
        if (webView != null) {
            llContainer.addView(webView);
            String url = handOverUrl;
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);

        }
        setStatusBarColor(ResourceUtils.getColor(R.color.n6417FF));
        // Any progress below 100 shows the progress dialog and exactly 100 hides it; for example
        // 30 shows it, 80 keeps it, 100 hides it.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    hideProgressDialog();
                } else {
                    showProgressDialog();
                }
            }

        });

    }

    public final void initWebSetting() {
        jsBridge = new JsBridge(this);
        webClient = new DalviVoWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅向交接页面所在域名携带用户token，其他域名及https页上的http页面使用默认UA
                if (URLUtil.isNetworkUrl(url)) {
                    view.getSettings().setUserAgentString(DalviVoWebViewClient.isSameHost(url, handOverUrl) ? tokenUserAgent : defaultUserAgent);
                }
                // Delegates to DalviVoWebViewClient so its own URL handling and return value still
                // decide whether the WebView loads the URL. Non-network URLs skip the switch above
                // and keep whatever user agent was last set.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webClient);

        webView.setFadingEdgeLength(0);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSettings = webView.getSettings();
        // JavaScript has to be on for the page scripts and for the bridge object registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        // LOAD_NO_CACHE makes every load go to the network, whatever the app-cache settings above
        // say.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 1024 * 1024 * 10 = 10,485,760 bytes, i.e. 10 MB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);

        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21. Blocking it keeps http resources from
            // loading inside https pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        String token = AppPrefs.getUserToken();
        String host = Constants.getHost();
        webView.addJavascriptObject(jsBridge, null);
        // 通过UserAgent向交接页面传递token和host
        defaultUserAgent = webSettings.getUserAgentString();
        // With token "abc" and host "h" this gives {"platform":"dalvivo-app", "os": "android",
        // "token": "abc", "host":"h"}###<default UA>. A null token is concatenated as the text
        // "null".
        tokenUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \"" + token + "\"," +
                " \"host\":\"" + host + "\"}###" + defaultUserAgent;
        // The first load of handOverUrl uses the token agent; later navigations are switched per
        // host in shouldOverrideUrlLoading.
        webSettings.setUserAgentString(tokenUserAgent);
    }

    public final void setStatusBarColor(int color) {
        // On Oppo devices below Android M the status bar is left untouched.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        } else {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, color);
        }
    }

    /**
     * Callback for the order's dynamic info, so solteRiaDynmicInfo itself must be non-null. If
     * dynamicInfo is null, the state is empty, or the state matches no branch, the page stays
     * open. Every branch finishes this activity so back does not return to the handover page.
     */
    @Override
    public void bindCarInfo(SolteRiaDynmicInfo solteRiaDynmicInfo) {
        DynamicInfo dynamicInfo = solteRiaDynmicInfo.getDynamicInfo();
        if (dynamicInfo != null) {
            String state = dynamicInfo.getState();
            if (TextUtils.isEmpty(state)) {
                return;
            }
            if (state.equals("12")) {
                //等待审核
                Intent intent = new Intent(context, WaitAcceptActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("from_whole_rent_confirm", true);
                startActivity(intent);
                finish();
            } else if (state.equals("02") || state.equals("07")) {
                //用车中
                Intent intent = new Intent(context, SolteRiaIngActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("from_whole_rent_handover_confirm", true);
                startActivity(intent);
                finish();
            } else if (state.equals("42") || state.equals("41")
                    || state.equals("03")) {
                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, R.anim.slide_bottom_activity_out);
            } else if (state.equals("06") || state.equals("05")) {
                // TextUtils.equals treats null as not "1". Only an exact "1" opens the bill
                // screen; anything else goes to the waiting screen with the same extras as state
                // "12".
                if (TextUtils.equals(solteRiaDynmicInfo.getFaceIsThrough(), "1")) {
                    Intent intent = new Intent(context, SolteRiaBillNewActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                } else {
                    //等待审核
                    Intent intent = new Intent(context, WaitAcceptActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("from_whole_rent_confirm", true);
                    startActivity(intent);
                    finish();
                }
            }

        }

    }

    /**
     * Starts the state lookup for orderId; the routing in bindCarInfo acts on the result.
     */
    public void completeHandOver() {
        presenter.loadDynamicInfo(orderId);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen outright instead of stepping back through the WebView's history.
        finish();
    }

    @Override
    public void onDestroy() {

        // webView is null if loadHandOverPage never ran. It is destroyed before super.onDestroy so
        // the view is released while the activity is still alive.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_hand_over;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void orderCancelTips(String padTips) {
        // Skips the dialog when initData2 has not set context yet or the activity is no longer
        // attached.
        if(context==null  || !isAttached()){
            return;
        }

        dialog_layer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(context)
                .setTitle(context.getString(R.string.Warm_prompt))
                .setMessage(context.getString(R.string.confirm_ok))
                .setContent(padTips)//设置提示内容
                .setCardMargin(1)
                .setCancelVisible(false)//不显示取消按钮
                .setCancelText(context.getResources().getString(R.string.cancel))
                .setTopView(dialog_layer)//顶部布局
                .setConfirmListener(dialog -> goHome(dialog))//确定按钮事件
                .setCancelListener(new DarkDialog.ButtonClickListener() {

                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })//取消按钮事件
                .build()//构建DarkDialog
                .show();

    }

    /**
     * Home is started and this activity finished before the dialog is dismissed.
     */
    private void goHome(DarkDialog dialog) {
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);
        finish();
        dialog.dismiss();

    }
}
