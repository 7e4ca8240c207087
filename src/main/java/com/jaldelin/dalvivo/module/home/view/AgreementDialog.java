/*
 * Shows a dialog that loads a web page into a DWebView under confirm and cancel buttons,
 * configured through the nested Builder. The constructor inflates the layout, then initViews
 * creates the web view and finds the buttons, then applyBuilder wires the listeners and, when a
 * url is set, the web settings. That order matters because applyBuilder uses the views that
 * initViews found. The page loads only on the web view's first global layout, with webWidth
 * appended to the url; show() sets webWidth to -1.0. Dismissal hides the builder's custom view,
 * calls its dismiss listener and tears down the web view.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.web.dswebview.DWebView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class AgreementDialog extends Dialog {
    public DWebView webView;
    public RelativeLayout rootLayout;
    public TextView titleView, confirmView, cancelView;
    public ProgressBar progressBar;
    /**
     * Appended to builder.url as a float; it is 0.0 until show() sets it to -1.0F.
     */
    public float webWidth;


    /**
     * Uses R.style.dark_dialog as the theme.
     */
    public AgreementDialog(Builder builder) {
        this(R.style.dark_dialog, builder);
    }

    public AgreementDialog(int themeResId, final Builder builder) {
        super(builder.context, themeResId);
        setContentView(R.layout.dialog_protocol_specification);
        initViews();
        applyBuilder(builder);
        // getWindow() may return null, so the animation style is applied only when a window
        // exists.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Dialog);
        }
    }


    /**
     * Needs initViews to have run, since it uses confirmView, cancelView, webView and progressBar.
     * The listeners keep a reference to the builder and read its fields at click or dismiss time,
     * so builder changes made before then are still picked up.
     */
    public final void applyBuilder(final Builder builder) {
        // The caller's customView is made visible for as long as the dialog exists, and onDismiss
        // below hides it again.
        if (builder.customView != null) {
            builder.customView.setVisibility(View.VISIBLE);
        }
        setCanceledOnTouchOutside(builder.cancelable);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder.customView != null) {
                    builder.customView.setVisibility(View.GONE);
                }
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss(dialog);
                }
            }
        });
        // Neither button dismisses the dialog on its own; the confirm or cancel listener decides.
        // With no listener set, a click only reaches the tracking call.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (builder.confirmListener != null) {
                    builder.confirmListener.onClick(AgreementDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(AgreementDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // With a null or empty url, the web view gets no client, settings or page and stays blank.
        if (!TextUtils.isEmpty(builder.url)) {
            // A plain WebViewClient keeps link navigation inside this web view rather than handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setDisplayZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);

            // Loading waits for the web view's first layout pass. The listener removes itself
            // first, so later layouts don't reload the page.
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    LogUtil.i("hqq", "webWidth1=" + webView.getWidth() + "-----------webWidth=" + webWidth);
                    // the page is loaded with the web width appended to the url
                    DWebView view = webView;
                    // Float concatenation: a url such as "page?w=" with webWidth -1.0F loads as
                    // "page?w=-1.0", and if layout ran before show() it would end in "0.0".
                    String url = builder.url + webWidth;
                    JSHookAop.loadUrl(view, url);
                    view.loadUrl(url);
                    // The chrome client is attached only after the load starts. progressBar is
                    // visible for any progress below 100 and hidden at exactly 100.
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            if (newProgress == 100) {
                                progressBar.setVisibility(View.GONE);
                            } else {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            });
        }
    }


    /**
     * Must follow setContentView so that findViewById resolves. The web view is built with the
     * application context and added at index 0 with MATCH_PARENT, so it fills rootLayout and is
     * drawn beneath the other children.
     */
    public final void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.relaView);
        titleView = (TextView) findViewById(R.id.title);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = new DWebView(DalviVoApp.getMyApplication());
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(webView, 0);

    }

    @Override
    public void onStop() {
        super.onStop();
        // webView is null once dismiss() has finished, so a later stop skips the teardown.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
        }
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() so they apply to the window now on screen:
        // centred, full width and height wrapping content. The decor view's padding is removed so
        // content reaches the edges, and webWidth is reset to -1.0F on every show.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            webWidth = -1.0F;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // After super.dismiss(), rootLayout loses all its children, including the web view, and
        // the web view is destroyed and set to null. A later show() therefore has no web view to
        // display.
        super.dismiss();
        if (rootLayout != null) {
            rootLayout.removeAllViews();
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
            webView = null;
        }
    }


    /**
     * Collects settings for AgreementDialog. applyBuilder reads the public fields directly, and
     * each setter returns this for chaining. cancelable defaults to true and only controls
     * cancelling on an outside touch.
     */
    public static class Builder {
        public Context context;
        public View customView;
        public boolean cancelable = true;
        public OnDismissListener onDismissListener;
        public String url;
        public AgreementClickListener confirmListener;
        public AgreementClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Each call creates a new dialog with the dark_dialog theme from the current field values.
         */
        public AgreementDialog build() {
            return new AgreementDialog(this);
        }

        public Builder setConfirmListener(AgreementClickListener listener) {
            this.confirmListener = listener;
            return this;
        }


        public Builder setCancelListener(AgreementClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }


        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** The dialog layer is the view shown while the dialog is up (see customView). */
        public Builder setDialogLayer(View dialogLayer) {
            return setCustomView(dialogLayer);
        }

        /**
         * setAgreeListener and setOnAgreeListener both store into confirmListener, and
         * setDisagreeListener and setOnRefuseListener both store into cancelListener, so the last
         * call of each pair wins.
         */
        public Builder setAgreeListener(AgreementClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setOnAgreeListener(AgreementClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setDisagreeListener(AgreementClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setOnRefuseListener(AgreementClickListener listener) {
            return setCancelListener(listener);
        }

    }

    /**
     * Callback for the two buttons; it receives the dialog, which the receiver may dismiss or keep
     * open.
     */
    public interface AgreementClickListener {

        void onClick(AgreementDialog dialog);
    }

    /** Other name of AgreementClickListener used by some callers. */
    public interface OnButtonClickListener extends AgreementClickListener {
    }

}
