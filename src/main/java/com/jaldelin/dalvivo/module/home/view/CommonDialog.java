/*
 * Builds its layout in code on first creation: either the content text or a WebView of the
 * damage-cover page, then a row of equal-width cancel and confirm buttons. The dialog keeps the
 * Builder itself and reads its settings at construction, in onCreate and on each click. A setter
 * called after build() but before the dialog is created therefore still changes the layout. show()
 * makes the dialog layer visible, and the dismiss listener hides it before passing the dismissal
 * to the caller's listener.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.AppConstants;

/**
 * The two-button dialog of the reserve-car screens (the damage-cover agreement). Its body is the
 * content text, or the damage-cover page when the content is DialogContent.ABATEMENT or the type
 * is DialogType.ABATEMENT_AGREEMENT. While it shows, the screen's dialog layer (a dimming view) is
 * shown under it.
 */
public class CommonDialog extends Dialog {

    /** Told which button was pressed; it closes the dialog itself. */
    public interface CommonDialogListener {
        /**
         * Once a listener is set for a button, the button no longer closes the dialog; the
         * listener must call dismiss itself.
         */
        void onClick(CommonDialog dialog);
    }

    /**
     * The Builder object itself, not a copy; later changes to it are seen here.
     */
    private final Builder builder;

    private CommonDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // Must run before setContentView in onCreate, as Android requires window features to be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        // One flag governs both the back key and touches outside the dialog.
        setCanceledOnTouchOutside(builder.cancelable);
        // Dialog holds a single dismiss listener, so calling setOnDismissListener on the dialog
        // later would replace this one and leave the dialog layer visible. Callers should go
        // through the Builder instead.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (CommonDialog.this.builder.dialogLayer != null) {
                    CommonDialog.this.builder.dialogLayer.setVisibility(View.GONE);
                }
                if (CommonDialog.this.builder.dismissListener != null) {
                    CommonDialog.this.builder.dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16dp converted to pixels: at density 3 this is 48px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        // The damage-cover page gets a fixed 320dp height, 640px at density 2, and the content
        // text is not shown at all.
        if (builder.isAbatement()) {
            WebView webView = new WebView(context);
            webView.loadUrl(AppConstants.Url.ABATEMENT_INTRO);
            root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (320 * context.getResources().getDisplayMetrics().density)));
        } else {
            TextView content = new TextView(context);
            // A content left unset is null, which TextView shows as empty text.
            content.setText(builder.content);
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a cancel listener set, closing is up to that listener; without one, the
                // button just dismisses.
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(CommonDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        Button confirm = new Button(context);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.confirmListener != null) {
                    builder.confirmListener.onClick(CommonDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // Zero width with weight 1 on both buttons splits the row into equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void show() {
        // The layer is shown before the dialog and hidden again in the dismiss listener set in the
        // constructor.
        if (builder.dialogLayer != null) {
            builder.dialogLayer.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to true, so back and outside touches close the dialog unless turned off.
         */
        private boolean cancelable = true;
        private View dialogLayer;
        private String content;
        /**
         * Left at 0 unless set; only ABATEMENT_AGREEMENT changes the body.
         */
        private int dialogType;
        private DialogInterface.OnDismissListener dismissListener;
        private CommonDialogListener confirmListener;
        private CommonDialogListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDialogLayer(View dialogLayer) {
            this.dialogLayer = dialogLayer;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setConfirmListener(CommonDialogListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelListener(CommonDialogListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Either check is enough: content equal to DialogContent.ABATEMENT gives the web page even
         * with dialogType left at 0.
         */
        private boolean isAbatement() {
            return dialogType == AppConstants.DialogType.ABATEMENT_AGREEMENT
                    || TextUtils.equals(AppConstants.DialogContent.ABATEMENT, content);
        }

        /**
         * Only constructs the dialog; show() must be called on it to display it and its layer.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
