/*
 * Creates a WebView inside the given container, configures it, and tears it down again for the
 * home screen. createWebView builds the view, attaches it and calls initWebSettings. The client
 * installed there swaps the user agent before each network load, so only the app's own pages see
 * the agent that carries the user token. destroyWebView detaches and drops the view, after which
 * isWebAtRoot reports false.
 */
package account;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import app.webbridge.AppWebViewClient;
import app.webbridge.DalviVoWebViewClient;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.PersonalSharingBean;

import app.common.AppPrefs;

/**
 * 首页WebView控制器
 * 处理WebView的创建、设置和销毁
 */
public class HomeWebController {
    public HomeActivity activity;
    public LinearLayout container;
    public WebView webView;
    public com.jaldelin.dalvivo.module.home.model.PersonalSharingBean sharingBean;
    public static final int TEXT_ZOOM_PERCENT = 100;
    public AppWebViewClient webClient;
    public String defaultUserAgent;
    public String tokenUserAgent;
    /**
     * destroyWebView hands this same instance to removeMainThreadTask, which is why it is one
     * shared field rather than a new Runnable for each post.
     */
    public Runnable webViewCheckTask = new Runnable() {
        @Override
        public void run() {
            if (activity.isAttached()) {
                activity.isDestroyed();
            }
        }
    };

    /**
     * No field here carries a binding annotation, so webView stays null until createWebView runs.
     */
    public HomeWebController(com.jaldelin.dalvivo.module.home.model.PersonalSharingBean sharingBean, LinearLayout webContainer, HomeActivity activity) {
        this.sharingBean = sharingBean;
        this.activity = activity;
        this.container = webContainer;
        ButterKnife.bind(this, webContainer);
    }

    /**
     * 判断是否在WebView根页面
     */
    public boolean isWebAtRoot() {
        // With no WebView this returns false, so a missing page is never treated as being at its
        // root.
        return webView != null ? !webView.canGoBack() : false;
    }
    
    /**
     * 隐藏WebView容器
     */
    public void hideContainer() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
    
    /**
     * 提交WebView检查任务
     */
    public void postCheckTask() {
        AsyncTaskUtils.runOnUiThread(webViewCheckTask);
    }
    
    /**
     * 初始化WebView设置
     */
    public final void initWebSettings() {
        webClient = new AppWebViewClient(activity) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅向应用自己的页面携带用户token，切换在页面加载之前
                if (URLUtil.isNetworkUrl(url)) {
                    // Non-network schemes leave the current agent in place; for http and https,
                    // the agent is chosen per target URL.
                    view.getSettings().setUserAgentString(isOwnPage(url) ? tokenUserAgent : defaultUserAgent);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webClient);
        webView.setVerticalFadingEdgeEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setTextZoom(TEXT_ZOOM_PERCENT);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(activity.getApplicationContext().getDir("cache", 0).getPath());
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap.
        settings.setAppCacheMaxSize(10 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Android 5.0 on, an https page may not load http sub-resources; older versions
            // keep the WebView default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Read before any override, so this is the WebView's own default agent.
        String userAgent = settings.getUserAgentString();
        StringBuilder ua = new StringBuilder();
        // Example: with token abc and host h, the agent becomes {"platform":"sample-app", "os":
        // "android", "token": "abc", "host":"h"}### followed by the default agent.
        ua.append("{\"platform\":\"sample-app\", ");
        ua.append("\"os\": \"android\", ");
        // The token is read only once, here, so a later login or logout does not change
        // tokenUserAgent until initWebSettings runs again.
        ua.append("\"token\": \"").append(AppPrefs.getUserToken()).append("\", ");
        ua.append("\"host\":\"").append(Constants.getHost()).append("\"}");
        ua.append("###").append(userAgent);
        // The token-bearing agent goes to the first page and then only to the app's own pages
        // (isOwnPage); a link to any other page gets the WebView's default agent.
        defaultUserAgent = userAgent;
        tokenUserAgent = ua.toString();
        settings.setUserAgentString(tokenUserAgent);
    }

    /**
     * The app's own pages, which get the token in the user agent: the mobility hosts its web view
     * client gives the auth headers, and the hosts the app is set to use for its API
     * (Constants.getHost) and its H5 pages (Constants.H5, such as INVOICE), a plain http page on
     * an https host aside.
     */
    private static boolean isOwnPage(String url) {
        return DalviVoWebViewClient.isMobilityHost(Uri.parse(url))
                || DalviVoWebViewClient.isSameHost(url, Constants.getHost())
                || DalviVoWebViewClient.isSameHost(url, Constants.H5.INVOICE);
    }
    
    /**
     * 创建WebView
     */
    public final void createWebView() {
        // Built on the application context rather than the activity. initWebSettings needs this
        // view to exist before it runs.
        webView = new WebView(DalviVoApp.getMyApplication());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(webView);
        initWebSettings();
    }
    
    /**
     * 销毁WebView
     */
    public void destroyWebView() {
        AsyncTaskUtils.removeMainThreadTask(webViewCheckTask);
        if (webView != null) {
            // The view is removed from the container before destroy, so a destroyed view is never
            // left attached. The null assignment afterwards makes later calls skip this block.
            container.removeView(webView);
            webView.stopLoading();
            webView.clearView();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
            webView = null;
        }
    }
}
