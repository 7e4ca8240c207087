/*
 * Builds a rounded white notice dialog entirely in code from what a Builder collected. build()
 * hands the Builder to the private constructor, which adds the image, title and message only when
 * set. It then adds a row with the negative button on the left and the positive button on the
 * right. A click calls that button's listener with the dialog, or just dismisses when no listener
 * was set.
 */
package com.jaldelin.dalvivo.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice dialog with an image at the top, a title, a message and two buttons; each button's
 * listener is given the dialog (which it closes itself when it wants).
 */
public class ConfirmDialog extends Dialog {

    /**
     * A listener replaces the default dismiss, so the dialog stays open unless the listener calls
     * dismiss() itself.
     */
    public interface OnButtonClickListener {
        void onClick(ConfirmDialog dialog);
    }

    private ConfirmDialog(final Builder builder) {
        super(builder.context);
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Example: at density 3 this is 60 px on every side, and half of it (30 px) spaces the
        // title and message.
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        layout.setBackground(background);

        // 0 is the Builder's default and means no image row at all.
        if (builder.imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(builder.imageRes);
            image.setAdjustViewBounds(true);
            layout.addView(image);
        }
        // A null title or message leaves its view out, so the spacing below only comes from the
        // views that exist.
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTextColor(Color.parseColor("#333333"));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, padding / 2, 0, 0);
            layout.addView(title);
        }
        if (builder.message != null) {
            TextView message = new TextView(context);
            message.setText(builder.message);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setTextColor(Color.parseColor("#666666"));
            message.setGravity(Gravity.CENTER);
            message.setPadding(0, padding / 2, 0, padding / 2);
            layout.addView(message);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (builder.negativeText != null) {
            // Width 0 with weight 1 makes the present buttons share the row equally; a single
            // button takes the whole width.
            buttons.addView(button(context, builder.negativeText, Color.parseColor("#999999"), builder.negativeListener),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(context, builder.positiveText, Color.parseColor("#0DB95F"), builder.positiveListener),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        if (getWindow() != null) {
            // Clearing the window's own background lets only the rounded white drawable show, so
            // its corners are visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Both flags come from the Builder, where they default to true.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    /**
     * Makes one flat text button with 12 dp vertical padding; the caller's LayoutParams decide its
     * width.
     */
    private TextView button(Context context, CharSequence text, int color, final OnButtonClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is captured per button, so the positive and negative buttons can
                // act differently on the same dialog.
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }

    /**
     * Setters only store values and return this for chaining; nothing is checked or built until
     * build().
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnButtonClickListener positiveListener;
        private OnButtonClickListener negativeListener;
        private DialogInterface.OnDismissListener dismissListener;
        /**
         * Resource id of the top image; left at 0, no image is shown.
         */
        private int imageRes;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setPositiveListener(OnButtonClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(OnButtonClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call makes a new dialog from the current values, so one Builder can produce
         * several.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
