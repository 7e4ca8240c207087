/*
 * Shows a full-screen dialog anchored to the bottom that displays a bitmap, with a close button
 * and two click areas (rl_friend_click, rl_wechat_click) reported to an AnnualReportListener. The
 * nested AnnualReportBuilder collects the activity, image, views and listeners. The constructor
 * passes the builder to bindBuilder, which inflates the layout, binds views with ButterKnife,
 * sizes the window and installs the dismiss listener. On dismiss, a set pendingTask is passed to
 * AsyncTaskUtils.removeMainThreadTask, the builder's customView is hidden and the caller's dismiss
 * listener runs. Touching outside never cancels it.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnnualReportDialog extends Dialog {

    /**
     * The builder's WebActivity; onClick checks its isAttached() before acting on close.
     */
    public WebActivity activity;
    public AnnualReportBuilder builder;

    @BindView(R.id.img_annual_report)
    public ImageView mImgAnnualReport;

    /**
     * Optional task; if it is non-null at dismissal, it is handed to
     * AsyncTaskUtils.removeMainThreadTask before the other dismiss steps.
     */
    public Runnable pendingTask;


    public AnnualReportDialog(AnnualReportBuilder builder) {
        this(R.style.my_dialog, builder);
    }

    /**
     * The WebActivity also serves as the dialog's Context, and both it and the builder are kept
     * for onClick.
     */
    public AnnualReportDialog(int themeResId, AnnualReportBuilder builder) {
        super(builder.activity, themeResId);
        this.activity = builder.activity;
        this.builder = builder;
        bindBuilder(builder);
    }

    public final void bindBuilder(AnnualReportBuilder builder) {
        // setContentView has to come before ButterKnife.bind, or img_annual_report and the
        // @OnClick targets are not found; mImgAnnualReport is used only after the bind.
        setContentView(R.layout.dialog_annual_report);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        configureWindow();
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                LogUtil.e("====onShow=====");
            }
        });
        if (builder.customView != null) {
            builder.customView.setVisibility(View.VISIBLE);
        }
        // A null builder image leaves the ImageView empty.
        mImgAnnualReport.setImageBitmap(builder.image);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (pendingTask != null)
                    AsyncTaskUtils.removeMainThreadTask(pendingTask);
                if (builder.customView != null) {
                    builder.customView.setVisibility(View.GONE);
                }
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Dialog_Medal);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 equals MATCH_PARENT, so the window fills the screen in both directions and is
            // anchored to the bottom.
            attributes.width = -1;
            attributes.height = -1;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @OnClick({R.id.iv_close, R.id.rl_friend_click,R.id.rl_wechat_click})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close acts only while activity is non-null and isAttached() returns true, and
                // otherwise the click just reaches the tracking call. dismiss() runs before
                // onClose, so the listener is called after the dialog is already dismissed.
                if (activity != null && activity.isAttached()) {
                    dismiss();
                    if (builder != null && builder.listener != null)
                        builder.listener.onClose();
                }
                break;
            case R.id.rl_friend_click:
                // The two click areas only notify the listener and leave the dialog open.
                if (builder != null && builder.listener != null)
                    builder.listener.onFriendClick();
                break;
            case R.id.rl_wechat_click:
                if (builder != null && builder.listener != null)
                    builder.listener.onWechatClick();
                break;
            default:
                break;
        }
        // Tracking runs for every click, including ids outside the three cases.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The dialog reads these public fields directly, and each setter returns this for chaining.
     */
    public static class AnnualReportBuilder {
        public WebActivity activity;
        public Class<? extends ViewPager.PageTransformer> pageTransformer;

        public View customView;
        public Dismissible dismissCallback;
        public OnDismissListener onDismissListener;
        public AnnualReportListener listener;
        public Bitmap image;

        public AnnualReportBuilder(WebActivity activity) {
            this.activity = activity;
        }

        public AnnualReportDialog build() {
            return new AnnualReportDialog(this);
        }

        public AnnualReportBuilder setPageTransformer(Class<? extends ViewPager.PageTransformer> pageTransformer) {
            this.pageTransformer = pageTransformer;
            return this;
        }

        public AnnualReportBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }


        public AnnualReportBuilder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        public AnnualReportBuilder setDismissCallback(Dismissible dismissCallback) {
            this.dismissCallback = dismissCallback;
            return this;
        }

        public AnnualReportBuilder setListener(AnnualReportListener listener) {
            this.listener = listener;
            return this;
        }

        public AnnualReportBuilder setOnDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }
    }

    public interface Dismissible {
        void dismiss();
    }


    /**
     * onClick calls these: onClose after the dialog is dismissed, and the other two without
     * dismissing it.
     */
    public interface AnnualReportListener {
        void onFriendClick();
        void onWechatClick();

        void onClose();
    }
}
