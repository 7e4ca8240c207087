/*
 * Shows a notice dialog with a top image, a title, a confirm area labeled with the message,
 * optional cancel and close buttons, a content area, and progress or success indicators. A Builder
 * gathers every setting, and create() builds the dialog. The constructor inflates the layout,
 * bindViews caches the view references, and bindBuilder applies the Builder to them, so bindViews
 * must run first. updateBuilder repeats that binding on a live dialog, replacing listeners and
 * content. onBackPressed never dismisses the dialog and, from a HomeActivity, may ask whether to
 * exit the app; show() stretches the window to full width.
 */
package com.jaldelin.dalvivo.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AppNavigator;

public class NoticeDialog extends Dialog {
    /**
     * Builder that was last bound; onBackPressed reads its cancel flag and its context.
     */
    public Builder builder;
    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    public ImageView topImage;
    public RelativeLayout confirmLayout;
    public ImageView closeView;
    public RelativeLayout contentLayout;
    public View progressView;
    public View successView;

    /**
     * Uses the my_dialog theme; the context comes from the builder.
     */
    public NoticeDialog(Builder builder) {
        this(R.style.my_dialog, builder);
    }


    public NoticeDialog(int themeResId, Builder builder) {
        super(Builder.getContext(builder), themeResId);
        // The layout must be set before bindViews, because findViewById searches the content view.
        setContentView(R.layout.dialog_notice);
        bindViews();
        // Stored before binding, so onBackPressed sees the same Builder the views show.
        this.builder = builder;
        bindBuilder(builder);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Dialog);
        }
    }

    public final void bindViews() {
        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        contentLayout = findViewById(R.id.rl_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        topImage = findViewById(R.id.iv_top);
        progressView = findViewById(R.id.progress);
        successView = findViewById(R.id.img_success);
        confirmLayout = findViewById(R.id.confirm_ll);
    }

    public final void bindBuilder(final Builder builder) {

        // The img_popup01 image gets the 182 dip height, and every other icon, including an unset
        // 0, gets the 206 dip height; the image is full width either way.
        if (R.drawable.img_popup01 == Builder.getIconRes(builder)) {
            topImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourceUtils.getDimension(R.dimen.dimen_182_dip)));
        } else {
            topImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourceUtils.getDimension(R.dimen.dimen_206_dip)));
        }
        topImage.setImageResource(Builder.getIconRes(builder));
        // The Builder's default here is true.
        setCanceledOnTouchOutside(Builder.isCancelableOnTouchOutside(builder));

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Close always dismisses after the optional listener runs, so the listener sees
                // the dialog still showing.
                if (Builder.getCloseListener(builder) != null) {
                    Builder.getCloseListener(builder).onClick5(NoticeDialog.this);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A null listener from the Builder clears any listener set by an earlier bind.
        setOnDismissListener(Builder.getDismissListener(builder));

        // Unlike close, confirm does not dismiss; the listener must call dismiss on the dialog it
        // receives.
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (Builder.getConfirmListener(builder) != null) {
                    Builder.getConfirmListener(builder).onClick5(NoticeDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // An empty title, message or cancel text leaves the current text in place, so on
        // updateBuilder the previous value stays instead of being cleared.
        if (!TextUtils.isEmpty(Builder.getTitle(builder))) {
            titleView.setText(Builder.getTitle(builder));
        }
        if (!TextUtils.isEmpty(Builder.getMessage(builder))) {
            // The message becomes the label of the confirm button, not body text.
            confirmView.setText(Builder.getMessage(builder));
        }
        View contentView = null;
        // Content priority: a custom view wins over a layout resource, which wins over plain
        // content text; with none of them, the area is emptied.
        if (Builder.getCustomView(builder) != null) {
            contentView = Builder.getCustomView(builder);
        } else if (Builder.getLayoutRes(builder) != 0) {
            contentView = getLayoutInflater().inflate(Builder.getLayoutRes(builder), null);
        } else if (!TextUtils.isEmpty(Builder.getContentText(builder))) {
            contentView = getLayoutInflater().inflate(R.layout.include_dialog_content, null);
            TextView textView = contentView.findViewById(R.id.tv_dialog_content);
            textView.setText(Builder.getContentText(builder));
        }
        if (contentView != null) {
            // Earlier content is removed first, so a second bindBuilder replaces it.
            contentLayout.removeAllViews();
            // A custom view that already has another parent makes addView throw; a view reused
            // through updateBuilder is first detached by removeAllViews.
            contentLayout.addView(contentView);
        } else {
            contentLayout.removeAllViews();
        }
        // closeVisible defaults to false, so close stays hidden unless it is requested.
        closeView.setVisibility(Builder.isCloseVisible(builder) ? View.VISIBLE : View.GONE);

        if (Builder.isCancelVisible(builder)) {
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(Builder.getCancelText(builder))) {
            cancelView.setText(Builder.getCancelText(builder));
        }

        // Cancel does not dismiss either; its listener decides.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (Builder.getCancelListener(builder) != null) {
                    Builder.getCancelListener(builder).onClick5(NoticeDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (Builder.isProgressVisible(builder)) {
            progressView.setVisibility(View.VISIBLE);
            // A disabled confirm area ignores clicks, so confirm cannot fire while progress is
            // shown.
            confirmLayout.setEnabled(false);
        } else {
            progressView.setVisibility(View.GONE);
            confirmLayout.setEnabled(true);
        }
        if (Builder.isSuccessVisible(builder)) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.GONE);
        }
    }
    /**
     * Rebinds the views from the given builder and keeps it for onBackPressed.
     */
    public void updateBuilder(final Builder builder) {
        this.builder = builder;
        bindBuilder(builder);
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, back presses never cancel or dismiss this dialog; with a
        // cancel button visible they do nothing at all.
        if (builder != null) {
            if (Builder.isCancelVisible(builder)) {
                return;
            }
            // Only a HomeActivity context gets the exit prompt, and other contexts ignore back.
            // The prompt's text is the exit string followed by the app name, and its positive
            // button exits the app through AppNavigator.
            if (Builder.getContext(builder) instanceof HomeActivity) {
                DialogUtil.creatBaseNoTitleDialog(Builder.getContext(builder), ResourceUtils.getString(R.string.exit) + ResourceUtils.getString(R.string.app_name), ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel)).getBuilder()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                AppNavigator.exitApp(Builder.getContext(builder));
                            }
                        }).show();
            }
        }
    }

    @Override
    public void show() {
        // Window attributes are set after super.show(), so every show reapplies them: centered,
        // full width, height wrapping the content, and decor padding removed so that no padding
        // narrows the full width.
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Receives the dialog, so the handler can dismiss or update it.
     */
    public interface ButtonListener {
        void onClick5(@NonNull NoticeDialog dialog);
    }

    /**
     * Holds every setting as a plain field, and the static getters read them for bindBuilder and
     * onBackPressed. Unset fields keep Java defaults: no icon (0), null texts and listeners, and
     * hidden cancel, close, progress and success; cancelableOnTouchOutside starts true.
     */
    public static class Builder {
        @DrawableRes
        public int iconRes;
        public String title;
        public String message;
        public String cancelText;
        public String contentText;
        /**
         * Serves as the dialog's context and as the HomeActivity check in onBackPressed.
         */
        public Context context;
        @LayoutRes
        public int layoutRes;
        public View customView;
        public boolean cancelVisible;
        public boolean closeVisible;
        public boolean progressVisible;
        public boolean successVisible;
        public boolean cancelableOnTouchOutside = true;
        public Drawable drawable;
        public ButtonListener confirmListener;
        public ButtonListener cancelListener;
        public ButtonListener closeListener;
        public DialogInterface.OnDismissListener dismissListener;


        /**
         * Each setter returns this, so calls chain and end in create().
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentText(String text) {
            this.contentText = text;
            return this;
        }


        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelVisible(boolean isCancelVisible) {
            this.cancelVisible = isCancelVisible;
            return this;
        }

        public Builder setCloseVisible(boolean isCloseVisible) {
            this.closeVisible = isCloseVisible;
            return this;
        }

        public Builder setProgressVisible(boolean isProgressVisible) {
            this.progressVisible = isProgressVisible;
            return this;
        }

        public Builder setSuccessVisible(boolean isSuccessVisible) {
            this.successVisible = isSuccessVisible;
            return this;
        }


        public Builder setCancelableOnTouchOutside(boolean isCancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = isCancelableOnTouchOutside;
            return this;
        }

        public Builder setConfirmListener(ButtonListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCancelListener(ButtonListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCloseListener(ButtonListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Each call builds a new dialog from the current settings; the same Builder can later be
         * passed to updateBuilder.
         */
        public NoticeDialog create() {
            return new NoticeDialog(this);
        }

        @DrawableRes
        public static int getIconRes(Builder builder) {
            return builder.iconRes;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static String getCancelText(Builder builder) {
            return builder.cancelText;
        }

        public static String getContentText(Builder builder) {
            return builder.contentText;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static boolean isCancelVisible(Builder builder) {
            return builder.cancelVisible;
        }

        public static boolean isCloseVisible(Builder builder) {
            return builder.closeVisible;
        }

        public static boolean isProgressVisible(Builder builder) {
            return builder.progressVisible;
        }
        public static boolean isSuccessVisible(Builder builder) {
            return builder.successVisible;
        }

        public static boolean isCancelableOnTouchOutside(Builder builder) {
            return builder.cancelableOnTouchOutside;
        }



        public static ButtonListener getConfirmListener(Builder builder) {
            return builder.confirmListener;
        }
        public static DialogInterface.OnDismissListener getDismissListener(Builder builder) {
            return builder.dismissListener;
        }

        public static ButtonListener getCancelListener(Builder builder) {
            return builder.cancelListener;
        }

        public static ButtonListener getCloseListener(Builder builder) {
            return builder.closeListener;
        }


        @LayoutRes
        public static int getLayoutRes(Builder builder) {
            return builder.layoutRes;
        }

        public static View getCustomView(Builder builder) {
            return builder.customView;
        }
    }
}
