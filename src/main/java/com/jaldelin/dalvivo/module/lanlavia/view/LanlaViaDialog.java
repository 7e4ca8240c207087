package com.jaldelin.dalvivo.module.lanlavia.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.BaseDialog;

/**
 * Centered card dialog with a title, a message (or a custom content view) and a confirm button,
 * optionally a cancel button and a close icon; configured through {@link LanlaViaDialogBuilder}.
 * An optional mask view is shown while the dialog is up.
 */
public class LanlaViaDialog extends BaseDialog {

    public interface DialogButtonListener {
        void onClick(LanlaViaDialog dialog);
    }

    public interface OnButtonClickListener extends DialogButtonListener {
    }

    public LanlaViaDialogBuilder builder;
    public ImageView closeButton, imageView;
    public TextView titleText, confirmText, cancelText, contentText;
    public RelativeLayout contentLayout;
    public LinearLayout cancelLayout, confirmLayout;

    public LanlaViaDialog(LanlaViaDialogBuilder builder) {
        super(builder.context, R.style.dark_dialog_with_dim);
        this.builder = builder;
        setContentView(R.layout.dialog_dark);
        closeButton = findViewById(R.id.iv_close);
        imageView = findViewById(R.id.img_bg);
        titleText = findViewById(R.id.tv_title);
        contentLayout = findViewById(R.id.rl_content);
        confirmText = findViewById(R.id.tv_confirm);
        cancelText = findViewById(R.id.tv_cancel);
        cancelLayout = findViewById(R.id.cancel_ll);
        confirmLayout = findViewById(R.id.confirm_ll);
        View tips = findViewById(R.id.tv_titleTips);
        if (tips != null) {
            tips.setVisibility(View.GONE);
        }
        apply();
    }

    private void apply() {
        final LanlaViaDialogBuilder b = builder;
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);

        if (!TextUtils.isEmpty(b.title)) {
            titleText.setText(b.title);
        }
        titleText.setVisibility(b.showTitle ? View.VISIBLE : View.GONE);

        View contentView = b.contentView;
        if (contentView == null && (!TextUtils.isEmpty(b.message) || !TextUtils.isEmpty(b.content))) {
            contentView = getLayoutInflater().inflate(R.layout.include_dialog_content, contentLayout, false);
            contentText = contentView.findViewById(R.id.tv_dialog_content);
            CharSequence text = b.message;
            if (TextUtils.isEmpty(text)) {
                text = b.content;
            } else if (!TextUtils.isEmpty(b.content)) {
                text = TextUtils.concat(b.message, "\n", b.content);
            }
            contentText.setText(text);
            if (b.contentCentered) {
                contentText.setGravity(Gravity.CENTER);
            }
            if (b.contentTextSize > 0) {
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, b.contentTextSize);
            }
            if (b.contentBold) {
                contentText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            contentText.setPadding(b.contentPadding, b.contentPadding + b.contentMarginTop, b.contentPadding, b.contentPadding);
            contentText.setVisibility(b.showMessage ? View.VISIBLE : View.GONE);
        }
        contentLayout.removeAllViews();
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            contentLayout.addView(contentView);
        }

        if (b.image != null) {
            imageView.setImageDrawable(b.image);
        }
        imageView.setVisibility(b.showImage ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(b.confirmText)) {
            confirmText.setText(b.confirmText);
        }
        if (!b.confirmHighlight) {
            confirmText.setTextColor(Color.parseColor("#999999"));
        }
        confirmLayout.setVisibility(b.confirmVisible ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(b.cancelText)) {
            cancelText.setText(b.cancelText);
        }
        cancelLayout.setVisibility(b.showCancel || b.buttonMode == 1 ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(b.showClose ? View.VISIBLE : View.GONE);

        confirmLayout.setOnClickListener(v -> {
            if (b.confirmListener != null) {
                b.confirmListener.onClick(LanlaViaDialog.this);
            } else {
                dismiss();
            }
        });
        cancelLayout.setOnClickListener(v -> {
            if (b.cancelListener != null) {
                b.cancelListener.onClick(LanlaViaDialog.this);
            } else {
                dismiss();
            }
        });
        closeButton.setOnClickListener(v -> {
            if (b.closeListener != null) {
                b.closeListener.onClick(LanlaViaDialog.this);
            }
            dismiss();
        });
        setOnDismissListener(dialog -> {
            if (b.maskView != null) {
                b.maskView.setVisibility(View.GONE);
            }
            if (b.dismissListener != null) {
                b.dismissListener.onDismiss(dialog);
            }
        });
    }

    @Override
    public void show() {
        if (!isActivityAlive(this)) {
            return;
        }
        super.show();
        if (builder.maskView != null) {
            builder.maskView.setVisibility(View.VISIBLE);
        }
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(params);
        }
    }

    /**
     * Same options as {@link LanlaViaDialogBuilder}, under the name the map screens use.
     */
    public static class Builder extends LanlaViaDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static class LanlaViaDialogBuilder {
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence content;
        public CharSequence confirmText;
        public CharSequence cancelText;
        public View contentView;
        public View maskView;
        public Drawable image;
        public boolean showTitle = true;
        public boolean showMessage = true;
        public boolean showCancel;
        public boolean showClose;
        public boolean showImage;
        public boolean confirmVisible = true;
        public boolean confirmHighlight = true;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public boolean contentCentered;
        public boolean contentBold;
        public int contentTextSize;
        public int contentPadding;
        public int contentMarginTop;
        public int buttonMode;
        public DialogButtonListener confirmListener;
        public DialogButtonListener cancelListener;
        public DialogButtonListener closeListener;
        public DialogInterface.OnDismissListener dismissListener;

        public LanlaViaDialogBuilder(Context context) {
            this.context = context;
        }

        public LanlaViaDialog build() {
            return new LanlaViaDialog(this);
        }

        public LanlaViaDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public LanlaViaDialogBuilder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public LanlaViaDialogBuilder setTitleVisible(boolean visible) {
            return setShowTitle(visible);
        }

        public LanlaViaDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public LanlaViaDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public LanlaViaDialogBuilder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public LanlaViaDialogBuilder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public LanlaViaDialogBuilder setCustomView(View view) {
            return setContentView(view);
        }

        public LanlaViaDialogBuilder setMaskView(View maskView) {
            this.maskView = maskView;
            return this;
        }

        public LanlaViaDialogBuilder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public LanlaViaDialogBuilder setShowImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }

        public LanlaViaDialogBuilder setConfirmText(CharSequence text) {
            this.confirmText = text;
            return this;
        }

        public LanlaViaDialogBuilder setPositiveText(CharSequence text) {
            return setConfirmText(text);
        }

        public LanlaViaDialogBuilder setCancelText(CharSequence text) {
            this.cancelText = text;
            return this;
        }

        public LanlaViaDialogBuilder setNegativeText(CharSequence text) {
            return setCancelText(text);
        }

        public LanlaViaDialogBuilder setConfirmVisible(boolean visible) {
            this.confirmVisible = visible;
            return this;
        }

        public LanlaViaDialogBuilder setConfirmHighlight(boolean highlight) {
            this.confirmHighlight = highlight;
            return this;
        }

        public LanlaViaDialogBuilder setShowCancel(boolean show) {
            this.showCancel = show;
            return this;
        }

        public LanlaViaDialogBuilder setShowCancelButton(boolean show) {
            return setShowCancel(show);
        }

        public LanlaViaDialogBuilder setCancelVisible(boolean show) {
            return setShowCancel(show);
        }

        public LanlaViaDialogBuilder setShowNegativeButton(boolean show) {
            return setShowCancel(show);
        }

        public LanlaViaDialogBuilder setShowClose(boolean show) {
            this.showClose = show;
            return this;
        }

        public LanlaViaDialogBuilder setShowCloseIcon(boolean show) {
            return setShowClose(show);
        }

        public LanlaViaDialogBuilder setCloseVisible(boolean show) {
            return setShowClose(show);
        }

        /** Mode 1 shows the cancel button beside the confirm button. */
        public LanlaViaDialogBuilder setButtonMode(int mode) {
            this.buttonMode = mode;
            return this;
        }

        public LanlaViaDialogBuilder setButtonStyle(int style) {
            return setButtonMode(style);
        }

        public LanlaViaDialogBuilder setStyle(int style) {
            return setButtonMode(style);
        }

        public LanlaViaDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LanlaViaDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public LanlaViaDialogBuilder setContentCentered(boolean centered) {
            this.contentCentered = centered;
            return this;
        }

        public LanlaViaDialogBuilder setMessageGravityCenter(boolean centered) {
            return setContentCentered(centered);
        }

        /** 1 centres the text. */
        public LanlaViaDialogBuilder setContentGravity(int gravity) {
            return setContentCentered(gravity == 1);
        }

        public LanlaViaDialogBuilder setContentBold(boolean bold) {
            this.contentBold = bold;
            return this;
        }

        /** Text size in pixels. */
        public LanlaViaDialogBuilder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public LanlaViaDialogBuilder setMessageTextSize(int size) {
            return setContentTextSize(size);
        }

        /** Padding around the text in pixels. */
        public LanlaViaDialogBuilder setContentPadding(int padding) {
            this.contentPadding = padding;
            return this;
        }

        public LanlaViaDialogBuilder setContentMargin(int margin) {
            return setContentPadding(margin);
        }

        public LanlaViaDialogBuilder setContentMarginTop(int margin) {
            this.contentMarginTop = margin;
            return this;
        }

        public LanlaViaDialogBuilder setMessageMarginTop(int margin) {
            return setContentMarginTop(margin);
        }

        public LanlaViaDialogBuilder setConfirmListener(DialogButtonListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public LanlaViaDialogBuilder setPositiveListener(DialogButtonListener listener) {
            return setConfirmListener(listener);
        }

        public LanlaViaDialogBuilder setOnConfirmListener(DialogButtonListener listener) {
            return setConfirmListener(listener);
        }

        public LanlaViaDialogBuilder setOnConfirmClickListener(DialogButtonListener listener) {
            return setConfirmListener(listener);
        }

        public LanlaViaDialogBuilder setCancelListener(DialogButtonListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public LanlaViaDialogBuilder setNegativeListener(DialogButtonListener listener) {
            return setCancelListener(listener);
        }

        public LanlaViaDialogBuilder setOnCancelClickListener(DialogButtonListener listener) {
            return setCancelListener(listener);
        }

        public LanlaViaDialogBuilder setOnCancelListener(DialogButtonListener listener) {
            return setCancelListener(listener);
        }

        public LanlaViaDialogBuilder setCloseListener(DialogButtonListener listener) {
            this.closeListener = listener;
            return this;
        }

        public LanlaViaDialogBuilder setOnCloseListener(DialogButtonListener listener) {
            return setCloseListener(listener);
        }

        public LanlaViaDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }
    }
}
