/*
 * Builds and shows a full-screen, centred dark dialog whose title, body, buttons, icon, progress
 * and success marks all come from a Builder. The constructor inflates one fixed layout, binds its
 * views into public fields and then copies the Builder's settings onto them through applyBuilder.
 * refresh reruns that step with a new Builder on the same dialog. Button clicks call Builder
 * listeners with the dialog itself, and each click is reported to the Sensors Data tracker. show
 * and dismiss both first check whether the dialog's base context is a live Activity.
 */
package com.jaldelin.dalvivo.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.BluetoothUtil;

/**
 * 深色模式对话框，自定义布局
 */
public class NormalDarkDialog extends Dialog {

    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_DOUBLE = 1;

    /**
     * bindViews looks up every one of these views except contentText. contentText is only set when
     * applyBuilder inflates a plain-text body.
     */
    public ImageView closeIcon;
    /**
     * 定制时候显示
     */
    public ImageView backgroundImage;
    public TextView titleText;
    public RelativeLayout contentLayout;
    public TextView contentText;
    public TextView confirmText;
    public TextView cancelText;
    public TextView openBluetoothText;
    public View progressView;
    public View successImage;
    public RelativeLayout confirmLayout;
    public RelativeLayout cardView;

    public NormalDarkDialog(Builder builder) {
        // dimBackground picks the dimmed or plain dark style. Dimming is therefore fixed at
        // construction, and refresh cannot change it.
        this(builder.dimBackground ? R.style.dark_dialog_with_dim : R.style.dark_dialog, builder);
    }

    public NormalDarkDialog(int styleId, Builder builder) {
        super(builder.context, styleId);
        // The order matters. The layout must be set and the views bound before applyBuilder
        // dereferences the view fields.
        setContentView(R.layout.dialog_dark_new);
        bindViews();
        applyBuilder(builder);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Dialog);
        }
    }

    public static boolean isActivityAlive(Dialog dialog) {
        // Returns true only when the dialog's base context is an Activity that is neither
        // finishing nor destroyed. A null dialog gives false. The base context must be the
        // Activity itself, so a Builder made with an application context, or with a context that
        // already wraps the Activity, gives false and makes show a no-op.
        if (dialog == null) {
            return false;
        }
        //这里截取dialog最初的context
        ContextWrapper contextWrapper = (ContextWrapper) dialog.getContext();
        Context context = contextWrapper.getBaseContext();

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            //获取Activity的isFinishing
            return !(activity.isFinishing() || activity.isDestroyed());
        } else {
            return false;
        }
    }
    /**
     * 供刷新使用的
     */
    public TextView getContentText() {
        // Holds the body TextView only after applyBuilder has taken the plain-text branch.
        // Otherwise it is null, or the view left by an earlier apply.
        return contentText;
    }
    /**
     * 应用参数
     */
    public final void applyBuilder(final Builder builder) {

        //如果不为默认，就需要显示
        if (builder.extraView != null) {
            // extraView lives outside the dialog. Every apply makes it visible, and the dismiss
            // listener registered below hides it again.
            builder.extraView.setVisibility(View.VISIBLE);
        }

        // Margins are raw pixels, and zero keeps the layout's own margin. The cast expects
        // titleText's parent to be a RelativeLayout.
        if (builder.titleMarginLeft != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            layoutParams.leftMargin = builder.titleMarginLeft;
            titleText.setLayoutParams(layoutParams);
        }

        // Each view keeps a single click or dismiss listener. Every apply therefore replaces the
        // previous listeners, and refresh switches all callbacks over to the new Builder.
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The close icon dismisses after its optional callback. Confirm and cancel leave
                // dismissing to their listeners.
                if (builder.closeListener != null) {
                    builder.closeListener.onClick(NormalDarkDialog.this);
                }
                NormalDarkDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (builder.extraView != null) {
                    builder.extraView.setVisibility(View.GONE);
                }
                if (builder.dismissListener != null) {
                    builder.dismissListener.onDismiss(dialogInterface);
                }
            }
        });
        // 确定监听
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (builder.confirmListener != null) {
                    builder.confirmListener.onClick(NormalDarkDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // An empty title or confirm label keeps the text the layout or an earlier apply already
        // set.
        if (!TextUtils.isEmpty(builder.title)) {
            titleText.setText(builder.title);
        }

        if (!TextUtils.isEmpty(builder.confirmTextValue)) {
            confirmText.setText(builder.confirmTextValue);
        }

        if (!builder.titleVisible) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
        }

        // Body precedence is contentView, then contentLayoutRes, then contentText. For example,
        // with both a layout resource and text set, the layout is inflated and the text is
        // ignored. With none of the three set, the body area is just emptied.
        View contentLayoutView = null;
        if (builder.contentView != null) {
            contentLayoutView = builder.contentView;
        } else if (builder.contentLayoutRes != 0) {
            contentLayoutView = getLayoutInflater().inflate(builder.contentLayoutRes, null);
        } else if (!TextUtils.isEmpty(builder.contentText)) {
            if (builder.useContentPadding) {
                contentLayoutView = getLayoutInflater().inflate(R.layout.include_dialog_content_with_padding, null);
            } else {
                contentLayoutView = getLayoutInflater().inflate(R.layout.include_dialog_content, null);
            }
            // Only this branch repoints contentText, which the margin step below and
            // getContentText both read.
            contentText = (TextView) contentLayoutView.findViewById(R.id.tv_dialog_content);
            contentText.setText(builder.contentText);
        }

        if (contentLayoutView != null) {
            // Old body views are removed first, so repeated applies never stack bodies.
            contentLayout.removeAllViews();
            contentLayout.addView(contentLayoutView);
        } else {
            contentLayout.removeAllViews();
        }

        if (builder.contentMarginTop != 0) {
            // The margin goes on the current contentText, so it targets the text body. The cast
            // expects that TextView's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
            layoutParams.topMargin = builder.contentMarginTop;
            contentText.setLayoutParams(layoutParams);
        }

        closeIcon.setVisibility(builder.showClose ? View.VISIBLE : View.GONE);
        // A Drawable wins over a resource id. With neither, the image keeps its earlier content,
        // and showImage alone decides whether it is visible.
        if (null != builder.iconDrawable) {
            backgroundImage.setImageDrawable(builder.iconDrawable);
        } else if (builder.iconRes != 0) {
            backgroundImage.setImageResource(builder.iconRes);
        }
        backgroundImage.setVisibility(builder.showImage ? View.VISIBLE : View.GONE);
        if (builder.showCancel) {
            cancelText.setVisibility(View.VISIBLE);
        } else {
            cancelText.setVisibility(View.GONE);
        }
        if (builder.titleTextSize > 0) {
            // TextView.setTextSize(float) reads the value as scaled pixels. Zero or a negative
            // value keeps the layout's size.
            titleText.setTextSize(builder.titleTextSize);
        }
        if (!TextUtils.isEmpty(builder.cancelTextValue)) {
            cancelText.setText(builder.cancelTextValue);
        }
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(NormalDarkDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (builder.showOpenBluetooth) {
            openBluetoothText.setVisibility(View.VISIBLE);
        } else {
            openBluetoothText.setVisibility(View.GONE);
        }
        openBluetoothText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The button only asks BluetoothUtil to enable the adapter. The dialog is neither
                // dismissed nor updated here.
                BluetoothUtil.enableBluetooth();
                BluetoothUtil.isBluetoothEnabled();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // While progress shows, the confirm area is disabled, so confirmListener cannot fire.
        // Clearing showProgress and calling refresh enables it again.
        if (builder.showProgress) {
            progressView.setVisibility(View.VISIBLE);
            confirmLayout.setEnabled(false);
        } else {
            progressView.setVisibility(View.GONE);
            confirmLayout.setEnabled(true);
        }

        if (builder.showSuccess) {
            successImage.setVisibility(View.VISIBLE);
        } else {
            successImage.setVisibility(View.GONE);
        }
    }

    public final void bindViews() {
        // Must run after setContentView, because findViewById searches the dialog's current
        // content.
        closeIcon = findViewById(R.id.iv_close);
        backgroundImage = findViewById(R.id.img_bg);
        titleText = (TextView) findViewById(R.id.tv_title);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        openBluetoothText = (TextView) findViewById(R.id.tv_openbluetooth);
        progressView = findViewById(R.id.progress);
        successImage = findViewById(R.id.img_success);
        confirmLayout = findViewById(R.id.confirm_ll);
        cardView = findViewById(R.id.cardView);
    }

    @Override
    public void dismiss() {
        // Dismiss is skipped once the host Activity is finishing or destroyed and the dialog
        // window is already detached. In that case the dismiss listener does not run and the
        // extra view stays visible.
        Window window = getWindow();
        // While the Activity is alive, the window check is not evaluated and dismiss goes ahead.
        if (!isActivityAlive(this)
                && (window == null || window.getDecorView().getWindowToken() == null)) {
            return;
        }
        super.dismiss();
    }

    /**
     * 刷新新的Builder
     */
    public void refresh(Builder builder) {
        // Reapplies every setting to the existing views. Unset show flags in the new Builder hide
        // their views again, for example showClose false hides the close icon, so the Builder must
        // carry the full state wanted.
        applyBuilder(builder);
    }

    @Override
    public void show() {
        // Nothing is shown when isActivityAlive is false, and that includes a base context that is
        // not an Activity.
        if (!isActivityAlive(this)) {
            return;
        }
        super.show();
        if (null != getWindow()) {
            // These attributes are applied after super.show on every show. Full width, full height
            // and zero decor padding let the custom layout fill the screen and place its own
            // content.
            WindowManager.LayoutParams all = getWindow().getAttributes();
            all.gravity = Gravity.CENTER; //则代表的意思为居中
            all.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            all.height = WindowManager.LayoutParams.MATCH_PARENT; // 高
            getWindow().getDecorView().setPadding(0, 0, 0, 0);//去掉向内缩小的padding
            getWindow().setAttributes(all);
        }
    }

    /**
     * A plain mutable holder whose fields can be set directly or through the chained setters. By
     * default the title is visible and outside touches cancel; every show flag is off, every size
     * and margin is zero, and every listener is null.
     */
    public static class Builder {
        public Context context;
        public boolean dimBackground;
        public String title;
        public String confirmTextValue;
        @LayoutRes
        public int contentLayoutRes;
        public View contentView;
        public boolean titleVisible = true;
        public OnButtonClickListener confirmListener;
        public String cancelTextValue;
        public OnButtonClickListener cancelListener;
        public Drawable iconDrawable;
        public CharSequence contentText;
        public boolean useContentPadding = false;
        public boolean cancelOnTouchOutside = true;
        public OnButtonClickListener closeListener;
        public DialogInterface.OnDismissListener dismissListener;
        public View extraView;
        public boolean showClose;
        public boolean showImage;
        public int titleTextSize = 0;
        public int contentMarginTop;
        public int titleMarginLeft;
        public boolean showCancel;
        public boolean showOpenBluetooth;
        public boolean showProgress;
        public int iconRes;
        public boolean showSuccess;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        public Builder setIconDrawable(Drawable drawable) {
            this.iconDrawable = drawable;
            return this;
        }

        public Builder setConfirmListener(OnButtonClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmTextValue = confirmText;
            return this;
        }

        public Builder setCancelListener(OnButtonClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelTextValue = cancelText;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setCloseListener(OnButtonClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setContentMarginTop(int contentMarginTop) {
            this.contentMarginTop = contentMarginTop;
            return this;
        }

        /**
         * 布局优先级比文本优先级高
         *
         * @param contentLayoutRes 内容
         */
        public Builder setContentLayoutRes(@LayoutRes int contentLayoutRes) {
            this.contentLayoutRes = contentLayoutRes;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }


        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setUseContentPadding(boolean useContentPadding) {
            this.useContentPadding = useContentPadding;
            return this;
        }

        public Builder setExtraView(View extraView) {
            this.extraView = extraView;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }


        public Builder setShowOpenBluetooth(boolean showOpenBluetooth) {
            this.showOpenBluetooth = showOpenBluetooth;
            return this;
        }

        public Builder setShowImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }

        public Builder setShowSuccess(boolean showSuccess) {
            this.showSuccess = showSuccess;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleMarginLeft(int titleMarginLeft) {
            this.titleMarginLeft = titleMarginLeft;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public NormalDarkDialog create() {
            // Each call builds a new dialog from the Builder's state at that moment. Later Builder
            // changes reach an existing dialog only through refresh.
            return new NormalDarkDialog(this);
        }
    }

    /**
     * Callbacks receive the dialog itself, so a listener can dismiss or refresh it.
     */
    public interface OnButtonClickListener {

        void onClick(NormalDarkDialog dialog);
    }

}
