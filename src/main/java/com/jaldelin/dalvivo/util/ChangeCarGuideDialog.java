/*
 * Dialog whose whole content view is built in code inside the constructor from a Builder's
 * settings, so a built dialog is ready to show. The guide button calls the confirm listener, if
 * any, and then dismisses; the close button only dismisses. Cancelable governs both back press and
 * outside touch.
 */
package com.jaldelin.dalvivo.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Guide shown before changing cars: how many minutes the change allows, a button to read the
 * change guide (the confirm listener) and one to close.
 */
public class ChangeCarGuideDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(ChangeCarGuideDialog dialog);
    }

    public ChangeCarGuideDialog(final Builder builder) {
        super(builder.context);
        // This must come before setContentView, as Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.onDismissListener != null) {
            setOnDismissListener(builder.onDismissListener);
        }
        Context context = builder.context;
        // This converts 20 dp to pixels: at density 3.0 it is 60 px of padding, and the buttons
        // get half of that, 30 px, above and below.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setTextSize(16);
        message.setTextColor(Color.parseColor("#333333"));
        // changeCarTime is 0 when the Builder never set it, so the message then shows 0 minutes.
        message.setText("换车需在" + builder.changeCarTime + "分钟内完成");
        root.addView(message);

        TextView guide = button(context, "查看换车指引", padding);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing; without a
                // listener the button still closes it.
                if (builder.onConfirmListener != null) {
                    builder.onConfirmListener.onConfirm(ChangeCarGuideDialog.this);
                }
                dismiss();
            }
        });
        root.addView(guide);

        TextView close = button(context, "我知道了", padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(close);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The window background is transparent and the layout is full width; the height wraps
            // the message and the two buttons.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#0DB95F"));
        view.setPadding(0, padding / 2, 0, padding / 2);
        return view;
    }

    /**
     * The fields are public. Every field except onConfirmListener is read once in the constructor.
     * onConfirmListener is looked up at click time, so setting it after build still takes effect.
     */
    public static class Builder {
        public final Context context;
        public int changeCarTime;
        /**
         * True by default, which lets back press and outside touch close the dialog.
         */
        public boolean cancelable = true;
        public OnConfirmListener onConfirmListener;
        public OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChangeCarTime(int changeCarTime) {
            this.changeCarTime = changeCarTime;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener onConfirmListener) {
            this.onConfirmListener = onConfirmListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public ChangeCarGuideDialog build() {
            return new ChangeCarGuideDialog(this);
        }
    }
}
