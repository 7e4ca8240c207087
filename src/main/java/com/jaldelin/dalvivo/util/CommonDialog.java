/*
 * Dialog whose settings live in a DialogBuilder. The constructor applies only the title-less
 * window and cancelable; onCreate builds the views from the builder when the dialog is first
 * created. The icon, title and message each appear only when set. The cancel button appears only
 * with cancel text, while the confirm button is always added. A button press goes to its listener,
 * and only a button without a listener closes the dialog itself.
 */
package com.jaldelin.dalvivo.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice dialog with an optional icon, a title, a message and two buttons (used by the message
 * list to ask for the notification permission). A button without a listener just closes it.
 */
public class CommonDialog extends Dialog {

    /** Told which button was pressed; it closes the dialog itself. */
    public interface DialogButtonListener {
        void onClick(CommonDialog dialog);
    }

    /**
     * The builder is kept rather than copied, so builder changes made before the dialog is first
     * shown still reach onCreate.
     */
    private final DialogBuilder builder;

    private CommonDialog(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is fixed here from the builder, so a later builder.setCancelable does not change an
        // already-made dialog.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // This converts 16 dp to pixels: density 2.0 gives 32 px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        // Both conditions are needed: a resource id of 0 means no icon even when iconVisible is
        // true.
        if (builder.iconVisible && builder.iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(builder.iconRes);
            root.addView(icon);
        }
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setGravity(Gravity.CENTER);
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // With no cancel text, only the confirm button is shown, and it takes the full row.
        if (builder.cancelText != null) {
            // Width 0 with weight 1 splits the row evenly between the buttons present.
            buttons.addView(makeButton(context, builder.cancelText, builder.cancelListener),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        buttons.addView(makeButton(context, builder.confirmText, builder.confirmListener),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private Button makeButton(Context context, String text, final DialogButtonListener listener) {
        Button button = new Button(context);
        // A null text falls back to the platform's OK string. Only the confirm button can reach
        // this, since the cancel button needs its text to be added at all.
        if (text != null) {
            button.setText(text);
        } else {
            button.setText(android.R.string.ok);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, the dialog stays open until the listener dismisses it.
                if (listener != null) {
                    listener.onClick(CommonDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }

    public static class DialogBuilder {
        private final Context context;
        private String title;
        private String content;
        private String confirmText;
        private String cancelText;
        private DialogButtonListener confirmListener;
        private DialogButtonListener cancelListener;
        /**
         * Stays 0 until setIcon is called, which keeps the icon hidden regardless of
         * setIconVisible.
         */
        private int iconRes;
        private boolean iconVisible;
        /**
         * Defaults to true, so back press and outside touch close the dialog.
         */
        private boolean cancelable = true;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public DialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public DialogBuilder setConfirmListener(DialogButtonListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public DialogBuilder setCancelListener(DialogButtonListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public DialogBuilder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public DialogBuilder setIconVisible(boolean iconVisible) {
            this.iconVisible = iconVisible;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each build makes a new dialog sharing this builder, so later setter calls reach any of
         * those dialogs not yet created.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
