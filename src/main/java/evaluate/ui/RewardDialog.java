/*
 * Shows a reward page in a web view with a JavaScript bridge, and can switch to a coupon panel
 * that offers a share action. The constructor only stores arguments. onCreate inflates the layout,
 * finds the views, builds the web view and wires the close button, so showCouponView works only
 * after the dialog has been created. Pages on the same host as url get a user agent carrying the
 * user token. On dismiss the web view is torn down and the listener learns whether the close
 * button caused it.
 */
package evaluate.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.webbridge.AppWebViewClient;
import app.webbridge.DalviVoWebViewClient;
import app.webbridge.JsBridge;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.web.dswebview.DWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.common.AppPrefs;
import app.common.ShareHelper;

public class RewardDialog extends Dialog implements DialogInterface.OnDismissListener{

    public DWebView webView;
    public View closeButton;
    /**
     * Defaults to empty so that loading and the host comparison never receive null when the
     * constructor gets a null url.
     */
    public String url = "";
    public RewardDialogListener listener;
    /**
     * Set to true in this class only by the close button. Dismissals from elsewhere, including the
     * share button, report false.
     */
    public boolean closedByUser;
    public JsBridge jsInterface;
    public AppWebViewClient webViewClient;
    /**
     * The settings' user agent as read before the token prefix is applied; pages on other hosts
     * use it.
     */
    public String defaultUserAgent;
    public String tokenUserAgent;
    public LinearLayout topLayout;
    public TextView shareButton;
    public String shareUrl;
    public SuperBaseActivity activity;
    public String couponName;
    public TextView couponNameView;
    public LinearLayout containerLayout;

    /**
     * Views are not available yet; they are looked up in onCreate. A null url keeps the empty
     * default.
     */
    public RewardDialog(@NonNull SuperBaseActivity activity, String url,String shareUrl,String couponName, RewardDialogListener listener) {
        super(activity, R.style.dark_dialog);
        this.activity = activity;
        if(url!=null) {
            this.url = url;
        }
        this.couponName = couponName;
        this.shareUrl = shareUrl;
        this.listener = listener;
    }

    /**
     * Posted to the UI thread so it may be called from other threads. It hides the web view
     * container and shows the coupon panel, and it needs the views found in onCreate.
     */
    public void showCouponView(){
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                containerLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                couponNameView.setText(couponName);
                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first runs onDismiss with closedByUser still false. The share
                        // then starts with the stored shareUrl and a bundled image.
                        dismiss();
                        ShareHelper.getInstance().share(ResourceUtils.getString(R.string.jixing_title),ResourceUtils.getString(R.string.jixing_content),
                                shareUrl,0, BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_jixing),
                                activity,"jxShare");
                    }
                });
            }
        });
    }

    /**
     * Must run after webView exists: it attaches the bridge and the client and derives both user
     * agent strings used by the client override below.
     */
    private void configureWebView() {
        jsInterface = new JsBridge(activity,this);
        webViewClient = new AppWebViewClient(activity) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅向活动页面所在域名携带用户token，其他域名及https页上的http页面使用默认UA
                if (URLUtil.isNetworkUrl(url)) {
                    view.getSettings().setUserAgentString(DalviVoWebViewClient.isSameHost(url, RewardDialog.this.url) ? tokenUserAgent : defaultUserAgent);
                }
                // Only the user agent is changed here; the routing decision is still left to the
                // base client.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setFadingEdgeLength(0);
        webView.setOverScrollMode(DWebView.OVER_SCROLL_NEVER);

        WebSettings webSettings = webView.getSettings();
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache sits in a private app directory named cache and is capped at 1024 * 1024 *
        // 10 = 10,485,760 bytes.
        String cachePath = activity.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cachePath);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Mixed-content mode exists only from Lollipop on; older versions keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String userToken = AppPrefs.getUserToken();
        String host = Constants.getHost();
        webView.addJavascriptObject(jsInterface, null);
        // Read before setUserAgentString below; otherwise the saved default would already carry
        // the token prefix.
        defaultUserAgent = webSettings.getUserAgentString();
        // The prefix is a JSON object with platform, os, token and host fields, joined to the
        // default agent by ###. The token is inserted as is, so a null token appears as the text
        // null.
        tokenUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \"" + userToken + "\", \"host\":\"" + host + "\"}###" + defaultUserAgent;
        // The initial page load goes out with the token agent; later navigations are switched by
        // the client above.
        webSettings.setUserAgentString(tokenUserAgent);
    }

    /**
     * The web view fills the container and has a transparent background, so the dialog's own
     * background shows through it.
     */
    private void initWebView() {
        webView = new DWebView(activity);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        configureWebView();
        if (webView != null) {
            containerLayout.addView(webView);
            JSHookAop.loadUrl(webView,url);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_layout);
        setCanceledOnTouchOutside(true);
        // The views must be found before initWebView, which adds the web view to containerLayout.
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        shareButton = (TextView) findViewById(R.id.share_btn);
        couponNameView = (TextView) findViewById(R.id.couponName);
        closeButton = findViewById(R.id.close);
        initWebView();
        setCanceledOnTouchOutside(false);
        // The dialog is its own dismiss listener, so onDismiss runs for every way the dialog
        // closes.
        setOnDismissListener(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss() so that onDismiss reports true to the listener.
                closedByUser = true;
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // webView is set to null at the end, so a second dismiss skips the teardown. Loading stops
        // and the view is destroyed before the container drops it.
        if(webView != null){
            webView.stopLoading();
            webView.clearView();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
            webView = null;
            containerLayout.removeAllViews();
        }
        // The listener is optional; the two-argument constructor never sets it.
        if(listener != null) {
            listener.onDismissed(closedByUser);
        }
    }

    /**
     * Leaves url empty and shareUrl, couponName and listener null, so only the web view page can
     * be shown.
     */
    public RewardDialog(@NonNull SuperBaseActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    public interface RewardDialogListener{
        void onDismissed(boolean closedByUser);
    }
}
