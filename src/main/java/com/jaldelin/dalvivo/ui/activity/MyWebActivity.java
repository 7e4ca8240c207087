/*
 * Shows a web page in a WebView, taking the address from the IntentKeys.WEB_URL extra. Loading
 * starts only when that extra is non-empty. The page clients and the JavaScript setting are
 * applied after the load call, within the same onCreate.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.activity.BaseWebActivity;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.IntentKeys;

public class MyWebActivity extends BaseWebActivity {

    private String url;

    @BindView(R.id.my_web)
    WebView myWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(IntentKeys.WEB_URL);
        if (!CheckLogicUtil.isEmpty(url)) {
            myWeb.loadUrl(url);
        }
        myWeb.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        myWeb.setWebViewClient(new WebViewClient());
        myWeb.getSettings().setJavaScriptEnabled(true);
    }
}
