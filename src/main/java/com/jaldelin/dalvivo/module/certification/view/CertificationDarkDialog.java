/*
 * Builds and shows a themed certification dialog from a Builder that gathers texts, flags,
 * listeners and optional content. The constructor picks the theme and window animation from the
 * builder's dark flag, inflates dialog_dark_certification, looks up its views and then applies the
 * builder. applyBuilder copies the builder's values onto those views and installs the close,
 * confirm, cancel and dismiss listeners, and update reruns it on an existing dialog. show and
 * dismiss both do nothing unless the dialog's base context is an Activity that is neither
 * finishing nor destroyed; show then stretches the window to full width, and to full height when
 * dark.
 */
package com.jaldelin.dalvivo.module.certification.view;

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

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CertificationDarkDialog extends Dialog {


    public static final int STYLE_NORMAL = 0x00;//0
    public static final int STYLE_DIM = 0x01;//1

   public ImageView closeIcon;
   public TextView contentText2;
   public TextView contentText1;
   /**
    * Null until applyBuilder inflates the default content layout; findViews never assigns it.
    */
   public TextView dialogContentText;
   public RelativeLayout contentLayout;
   public TextView confirmText;
   public TextView cancelText;
   public LinearLayout cancelLayout;
   public LinearLayout confirmLayout;
   public RelativeLayout cardView;
   /**
    * Builder the dialog was created with; show reads its dark flag when sizing the window.
    */
   public Builder builder;
    /**
     * A dark builder selects the style with dim, otherwise the plain dark_dialog style; the
     * two-argument constructor does the rest.
     */
    public CertificationDarkDialog(Builder builder) {
        this(builder.dark ?R.style.dark_dialog_with_dim : R.style.dark_dialog ,builder);
    }

    /**
     * Order matters here: setContentView must come before findViews, and findViews before
     * applyBuilder, which dereferences the views it finds. An explicit style sets the theme, but
     * the window animation still follows builder.dark.
     */
    public CertificationDarkDialog(int style, Builder builder) {
        super(builder.context, style);
        this.builder = builder;
        setContentView(R.layout.dialog_dark_certification);
        findViews();
        applyBuilder(builder);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            if (builder.dark) {
                dialogWindow.setWindowAnimations(R.style.Medal_Dialog_Animation);
            }else {
                dialogWindow.setWindowAnimations(R.style.Animation_Dialog);
            }
        }
    }

    /**
     * Type of every listener the builder stores; it gets the dialog so the handler can dismiss or
     * update it.
     */
    public interface DialogButtonListener {
        void onClick2(CertificationDarkDialog dialog);
    }

    /** Button listener of the left/right (first/second) button setters. */
    public interface ButtonListener {
        void onClick(CertificationDarkDialog dialog);
    }

    /** Other name of ButtonListener used by some callers. */
    public interface ClickListener extends ButtonListener {
    }

    /**
     * True only when the dialog's context wraps an Activity that is neither finishing nor
     * destroyed. A Dialog's getContext is a theme wrapper, so getBaseContext unwraps one layer to
     * reach the context given to the Builder; for example a Builder made with an application
     * context yields false, which turns show and dismiss into no-ops.
     */
    public static boolean isDialogActive(Dialog dialog) {
        if (dialog == null) {
            return false;
        }

        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isFinishing() || activity.isDestroyed());
        }

        return false;
    }

    public TextView getDialogContentText() {
        return dialogContentText;
    }

    /**
     * Mutable settings read by applyBuilder; every setter returns the builder for chaining and
     * nothing is checked before create. Defaults: content visible, a touch outside cancels, no
     * cancel button shown.
     */
    public static class Builder {
        public Context context;
        public String title;
        public CharSequence content;
        public String confirmText;
        public String cancelText;
        public DialogButtonListener closeListener;
        public DialogButtonListener cancelListener;
        public DialogButtonListener confirmListener;
        public DialogInterface.OnDismissListener dismissListener;
        public Drawable icon;
        public boolean hideTitle;
        public boolean showCancel;
        public boolean showContent = true;
        public boolean dark;
        public boolean clickable;
        public boolean showIcon;
        public boolean fullScreen;
        public boolean showDivider;
        public boolean keepOpen = false;
        public View customView;
        public View dimView;
        public boolean cancelOnTouchOutside = true;
        /**
         * Zero means unchanged: applyBuilder applies topMargin and horizontalMargin only when
         * nonzero, and textSize only when greater than zero.
         */
        public int topMargin;
        public int horizontalMargin;
        public int textSize = 0;

        /**
         * Zero means no layout resource, and applyBuilder then falls back to customView or the
         * plain content text.
         */
        @LayoutRes
        public int layoutRes;

        public int gravity;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setCloseListener(DialogButtonListener listener) {
            this.closeListener = listener;
            return this;
        }


        public Builder setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setCustomView(View contentView) {
            this.customView = contentView;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setKeepOpen(boolean keepOpen) {
            this.keepOpen = keepOpen;
            return this;
        }

        public Builder setDimView(View dimView) {
            this.dimView = dimView;
            return this;
        }

        public Builder setHorizontalMargin(int horizontalMargin) {
            this.horizontalMargin = horizontalMargin;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setHideTitle(boolean hideTitle) {
            this.hideTitle = hideTitle;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public Builder setShowContent(boolean showContent) {
            this.showContent = showContent;
            return this;
        }

        public Builder setTitle(String text) {
            this.title = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Each call builds a new dialog around this same builder. The click and dismiss handlers
         * read the builder's listener fields when they fire, so a listener set after create still
         * takes effect.
         */
        public CertificationDarkDialog create() {
            return new CertificationDarkDialog(this);
        }

        public Builder setDark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setConfirmListener(DialogButtonListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder setCancelListener(DialogButtonListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Same result as create, under the other common name.
         */
        public CertificationDarkDialog build() {
            return create();
        }

        /** Two buttons: the left (first) one is the cancel button, the right (second) one confirm. */
        public Builder setShowTwoButtons(boolean showTwoButtons) {
            return setShowCancel(showTwoButtons);
        }

        /** The price style (a price as title) shows both buttons; the plain style only confirm. */
        public Builder setPriceStyle(boolean priceStyle) {
            return setShowCancel(priceStyle);
        }

        public Builder setLeftText(String text) {
            return setCancelText(text);
        }

        public Builder setFirstButtonText(String text) {
            return setCancelText(text);
        }

        public Builder setRightText(String text) {
            return setConfirmText(text);
        }

        public Builder setSecondButtonText(String text) {
            return setConfirmText(text);
        }

        /**
         * Adapts a ButtonListener to a DialogButtonListener; null stays null, so applyBuilder's
         * null checks still skip it instead of calling an empty wrapper.
         */
        public Builder setLeftListener(final ButtonListener listener) {
            return setCancelListener(listener == null ? null : dialog -> listener.onClick(dialog));
        }

        public Builder setFirstButtonListener(ButtonListener listener) {
            return setLeftListener(listener);
        }

        public Builder setRightListener(final ButtonListener listener) {
            return setConfirmListener(listener == null ? null : dialog -> listener.onClick(dialog));
        }

        public Builder setSecondButtonListener(ButtonListener listener) {
            return setRightListener(listener);
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

    }


    /**
     * closeIcon, contentText1, contentLayout, cancelLayout and confirmLayout are used by
     * applyBuilder on every call, so those ids must exist in dialog_dark_certification; the others
     * are touched only when the matching builder value is set.
     */
    public final void findViews() {
        closeIcon = findViewById(R.id.iv_close);
        contentText2 = findViewById(R.id.content_text2);
        contentText1 = findViewById(R.id.content_text1);
        contentLayout = findViewById(R.id.rl_content);
        confirmText = findViewById(R.id.tv_confirm);
        cancelText = findViewById(R.id.tv_cancel);
        cardView = findViewById(R.id.cardView);
        cancelLayout = findViewById(R.id.cancel_ll);
        confirmLayout = findViewById(R.id.confirm_ll);

    }



    @Override
    public void dismiss() {
        // Skipped when the host activity is gone, since dismissing a dialog whose window is no
        // longer attached can throw. The dismiss listener then does not run, so dimView stays
        // visible and the builder's dismissListener is not called.
        if (!isDialogActive(this)) {
            return;
        }
        super.dismiss();
    }

    /**
     * Re-applies a builder to the existing dialog; listeners are replaced, and the content view
     * replaces the one shown before.
     */
    public void update(Builder builder) {
        // this.builder is not replaced, so show still sizes the window from the original builder's
        // dark flag.
        applyBuilder(builder);
    }

    /**
     * Safe to call more than once: each call clears contentLayout before adding its content.
     */
    public final void applyBuilder(final Builder builder) {
        // dimView is an outside view made visible while the dialog is up; the dismiss listener
        // below hides it again.
        if (builder.dimView != null) {
            builder.dimView.setVisibility(View.VISIBLE);
        }
        if (builder.horizontalMargin != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.leftMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_38_dip);
            layoutParams.rightMargin = (int)ResourceUtils.getDimension(R.dimen.dimen_38_dip);
            cardView.setLayoutParams(layoutParams);
        }
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
        // The close listener runs before dismiss, so it still sees the dialog showing. The confirm
        // and cancel handlers below do not dismiss, so their listeners must call dismiss
        // themselves if the dialog should close.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (builder.closeListener != null) {
                    builder.closeListener.onClick2(CertificationDarkDialog.this);
                }

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Replaces any dismiss listener set before on this dialog; the builder's own
        // dismissListener is called after dimView is hidden.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder.dimView != null) {
                    builder.dimView.setVisibility(View.GONE);
                }

                if (builder.dismissListener != null) {
                    builder.dismissListener.onDismiss(dialog);
                }
            }
        });
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (builder.confirmListener != null) {
                    builder.confirmListener.onClick2(CertificationDarkDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // A null or empty title leaves the current text in place, and the same holds for
        // confirmText and cancelText, so update cannot clear a text by passing an empty one.
        if (!TextUtils.isEmpty(builder.title)) {
            contentText2.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.confirmText)) {
            confirmText.setText(builder.confirmText);
        }


        if (!builder.showContent) {
            contentText1.setVisibility(View.GONE);
        } else {
            contentText1.setVisibility(View.VISIBLE);
        }

        // Content is chosen in order: customView, else a view inflated from layoutRes, else none.
        // For example with customView null, layoutRes 0 and content set, the default content
        // layout is inflated below.
        View contentView = builder.customView != null ? builder.customView : (builder.layoutRes != 0 ? getLayoutInflater().inflate(builder.layoutRes, null) : null);
        //若传入用于实际布局的内容，则创建默认内容布局
        if (contentView == null && !TextUtils.isEmpty(builder.content)) {
            contentView = getLayoutInflater().inflate(R.layout.include_dialog_content,null);
            dialogContentText = contentView.findViewById(R.id.tv_dialog_content);
            contentText1.setText(builder.content);
        }
        // Cleared first so that a customView added by an earlier call is detached before it is
        // added again; addView throws for a child that still has a parent.
        contentLayout.removeAllViews();
        if (contentView != null) {
            contentLayout.addView(contentView);
        }
        // dialogContentText is set only when the default content layout was inflated; with a
        // custom view, a layout resource or no content it is null and no margin is set.
        if (builder.topMargin != 0 && dialogContentText != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogContentText.getLayoutParams();
            layoutParams.topMargin = builder.topMargin;
            dialogContentText.setLayoutParams(layoutParams);
        }
        // The close icon is always shown; no builder flag hides it.
        closeIcon.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the cancel button's space in the layout.
        if (builder.showCancel) {
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.INVISIBLE);
        }

        // setTextSize with a plain number uses scaled pixels, so a value of 14 means 14sp.
        if (builder.textSize > 0 ) {
            contentText1.setTextSize(builder.textSize);
        }
        if (!TextUtils.isEmpty(builder.cancelText)) {
            cancelText.setText(builder.cancelText);
        }
        // Like confirm, this handler reads builder.cancelListener at click time and leaves the
        // dialog open.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick2(CertificationDarkDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void show() {
        // Not shown when the host activity is finishing or destroyed, so no window is added for an
        // activity that is going away.
        if (!isDialogActive(this)) {
            return;
        }
        super.show();
        // Attributes are set after super.show so they override the theme's window layout; -1 is
        // MATCH_PARENT, giving full width in every case and full height only for a dark builder.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = -1;
            if (builder != null && builder.dark) {
                layoutParams.height = -1;
            }

            // Decor padding is cleared so the content reaches the window edges instead of sitting
            // inside the theme's inset.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(layoutParams);
        }
    }
}
