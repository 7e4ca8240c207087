/*
 * Shows a credit information page in a WebView with one button whose action depends on the
 * ZhimaCredit passed in the intent. onCreate reads that parcelable, initView builds the WebView
 * and loads the credit URL, and initData sets the button label from verifyDeposit, freeSwitch and
 * resultCode. onClick chooses the next screen by matching the button's current text, so the label
 * is the state that decides navigation, and it passes the same ZhimaCredit along. The user token
 * travels in the user agent for the credit URL's host and is swapped for the default agent when a
 * link leads to another host.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.entity.SesameCreditEntity;
import com.jaldelin.dalvivo.entity.ZhimaCredit;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.common.AppPrefs;
import app.webbridge.DalviVoWebViewClient;

/**
 * 芝麻信用信息
 */

public class SesameCreditInfoActivity extends BaseRequestActivity {
    @BindView(R.id.sesame_credit_concfirm_btn)
    public Button sesame_credit_concfirm_btn;
    @BindView(R.id.web_layout)
    public LinearLayout webLayout;

    public WebView webView;
    /**
     * Read from the intent in onCreate; if the extra is missing, initView and initData never run.
     */
    public ZhimaCredit zhimaCredit;
    public SesameCreditEntity creditEntity;

    /**
     * A freeSwitch of 1 always gives start_car. Otherwise a passing resultCode gives the
     * without-password text, and a failing one gives the deposit text when verifyDeposit is 0 and
     * start_car when it is not. For example, verifyDeposit 1, freeSwitch 0 and a failing
     * resultCode give start_car.
     */
    public final void initData() {
        if (zhimaCredit.getVerifyDeposit() == 0) {
            if (zhimaCredit.getFreeSwitch() == 1) {
                sesame_credit_concfirm_btn.setText(R.string.start_car);
            } else {
                sesame_credit_concfirm_btn.setText(zhimaCredit.getResultCode() == Constants.ALIPAY_RESULT_CODE_PASS ? R.string.sesame_credit_info_btn_without_pw : R.string.sesame_credit_info_btn_deposit);
            }
        } else {
            if (zhimaCredit.getFreeSwitch() == 1) {
                sesame_credit_concfirm_btn.setText(R.string.start_car);
            } else {
                sesame_credit_concfirm_btn.setText(zhimaCredit.getResultCode() == Constants.ALIPAY_RESULT_CODE_PASS ? R.string.sesame_credit_info_btn_without_pw : R.string.start_car);
            }

        }

    }

    public final void initView() {
        // Built with the application context and added by code, so onDestroy must remove and
        // destroy it.
        webView = new WebView(DalviVoApp.getMyApplication());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webLayout.addView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);//隐藏webView缩放按钮
        webSettings.setLoadWithOverviewMode(true);
        //缓存
        webSettings.setAppCacheEnabled(true);
        // The app cache goes in a private directory, while LOAD_NO_CACHE makes page loads skip the
        // HTTP cache.
        webSettings.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //最大缓存为10M
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 仅向信用页面所在域名携带用户token
        final String defaultUserAgent = webSettings.getUserAgentString();
        // The agent becomes a JSON object with platform, os and token, then "###", then the
        // default agent string.
        final String tokenUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \"" + AppPrefs.getUserToken() + "\"}" +
                "###" + defaultUserAgent;
        webSettings.setUserAgentString(tokenUserAgent);
        JSHookAop.loadUrl(webView, zhimaCredit.getZhimaCreditUrl());
        webView.loadUrl(zhimaCredit.getZhimaCreditUrl());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled, so the page does not display.
                handler.cancel();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The agent is chosen per navigation by comparing hosts; a link to another host
                // loads with the default agent and no token.
                view.getSettings().setUserAgentString(
                        DalviVoWebViewClient.isSameHost(url, zhimaCredit.getZhimaCreditUrl()) ? tokenUserAgent : defaultUserAgent);
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
                // Returning true tells the WebView that this method already handled the load.
                return true;
            }


        });
    }

    @OnClick({R.id.rl_back, R.id.sesame_credit_concfirm_btn})
    @SensorsDataInstrumented
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.sesame_credit_concfirm_btn:
                // Matches the button text against resource strings with endsWith, checking
                // start_car first. The labels must keep distinct endings or the wrong screen
                // opens.
                if ((sesame_credit_concfirm_btn.getText().toString()).endsWith(getResources().getString(R.string.start_car))) {//跳转到主页
                    intent = new Intent(this, HomeActivity.class);
                } else if ((sesame_credit_concfirm_btn.getText().toString()).endsWith(getResources().getString(R.string.sesame_credit_info_btn_without_pw))) {
                    intent = new Intent(this, FreePaymentActivity.class);

                } else if ((sesame_credit_concfirm_btn.getText().toString()).endsWith(getResources().getString(R.string.sesame_credit_info_btn_deposit))) {
                    intent = new Intent(this, PaySelectDialogActivity.class);
                    // PaySelectDialogActivity receives type 3.
                    intent.putExtra("type", 3);
                }
                // Text that matches none of the labels causes no navigation.
                if (intent != null) {
                    //跳转的时候存入zhimaCredit
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(Constants.BUNDLE_DATA, zhimaCredit);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sesame_credit_info);
        ButterKnife.bind(this);
        if (!getIntent().hasExtra(Constants.BUNDLE_DATA)) {
            DialogUtil.ToastMessage(getResources().getString(R.string.get_data_error));
            // Returning here leaves webView null, so onDestroy skips WebView cleanup.
            return;
        }
        zhimaCredit = getIntent().getParcelableExtra(Constants.BUNDLE_DATA);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Detached from the layout before destroy.
            webLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
