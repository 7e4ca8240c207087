package com.jaldelin.dalvivo.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;

/**
 * Test screen that loads a local HTML page and sends its dalvivo: links into the router instead of
 * the WebView.
 */
public class TestRouterHtmlActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testhtmlrouter);
		WebView testWebView = (WebView)findViewById(R.id.test_webview);
		testWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Only the exact scheme "dalvivo" is intercepted; returning true stops the WebView
                // loading it, every other URL takes the default path.
                if ("dalvivo".equals(uri.getScheme())) {
                	// Cast to DalviVoApp, so this screen only works when that is the application
                	// class.
                	DalviVoApp app = DalviVoApp.getInstance();
                	Routers.open(TestRouterHtmlActivity.this, uri, app.provideRouterCallback());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
		testWebView.loadUrl("file:///android_asset/testrouter.html");
	}
}
