/*
 * Shows a dialog whose message states a price, with confirm and dismiss buttons and a tick box.
 * Builder gathers the context, listeners, price and outside-touch flag, and build() constructs the
 * dialog. The constructor inflates dialog_change_cars, looks up the views with the box ticked,
 * then binds the builder's values. Either button runs its listener, saves the tick state through
 * AppPrefs.setExchangeHintDialog and dismisses. show() stretches the window to full width.
 */
package com.jaldelin.dalvivo.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;

import app.common.AppPrefs;

public class ExchangeDialog extends Dialog {
    public TextView confirmButton;
    public TextView dismissButton;
    public TextView contentView;
    public LinearLayout checkLayout;
    public ImageView checkImage;
    /**
     * Mirrors the tick image. findViews sets it to true, only checkLayout clicks toggle it, and
     * both buttons persist it.
     */
    public boolean checked=false;

    public ExchangeDialog(Builder builder) {
        this(R.style.dark_dialog, builder);
    }

    /**
     * The order matters: findViewById works only after setContentView, and bindBuilder sets text
     * and listeners on the views that findViews looks up.
     */
    public ExchangeDialog(int themeResId, Builder builder) {
        super(builder.context, themeResId);
        setContentView(R.layout.dialog_change_cars);
        findViews();
        bindBuilder(builder);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.Animation_Dialog);
        }
    }

    /**
     * Each call resets the box to ticked and checked to true, whatever the user chose before.
     */
    public final void findViews() {
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        dismissButton = (TextView) findViewById(R.id.tv_dismiss);
        checkLayout=(LinearLayout)findViewById(R.id.lin_check);
        contentView=(TextView)findViewById(R.id.tv_content);
        checkImage=(ImageView)findViewById(R.id.iv_check);
        checkImage.setImageResource(R.drawable.icon_choice2_reserve);//默认点击勾选
        checked=true;
    }

    @SuppressLint("StringFormatMatches")
    public final void bindBuilder(final Builder builder) {
        // The price is formatted into the hint text, then colored in three ranges: white up to the
        // first occurrence of the price digits, n14DB4D from there through the first divider
        // character (endIndex + 1 includes it), white after. For a text like "Cost 30/day",
        // startIndex 5 and endIndex 7 color "30/". Both texts must appear in the string, with the
        // divider after the price.
        String string=String.format(getContext().getString(R.string.exchange_text_hint1),String.valueOf(builder.price));
        SpannableStringBuilder str=new SpannableStringBuilder(string);
        int startIndex=string.indexOf(String.valueOf(builder.price));//开头到价格之间的文字
        int endIndex=string.indexOf(getContext().getString(R.string.text_Division));//价格到/之间的文字
        str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.white)),0,startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.n14DB4D)),startIndex,endIndex+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.white)),endIndex+1,string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(str);
        // The cancelable flag only controls closing on a touch outside the window; back-key
        // cancelling is not set here.
        setCanceledOnTouchOutside(builder.cancelable);
        setOnDismissListener(builder.onDismissListener);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the preference write and before dismiss(), so
                // it sees the dialog still showing.
                if (builder.dismissListener != null) {
                    builder.dismissListener.onClick(ExchangeDialog.this);
                }
                // Saves exactly the current tick state, the same way as the confirm button below.
                if(ExchangeDialog.this.checked){
                    AppPrefs.setExchangeHintDialog(true);
                }else {
                    AppPrefs.setExchangeHintDialog(false);
                }
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.confirmListener != null) {
                    builder.confirmListener.onClick(ExchangeDialog.this);
                }
                if(ExchangeDialog.this.checked){
                    AppPrefs.setExchangeHintDialog(true);
                }else {
                    AppPrefs.setExchangeHintDialog(false);
                }
                dismiss();
            }
        });
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ExchangeDialog.this.checked){
                    checkImage.setImageResource(R.drawable.icon_choice4_default);
                    ExchangeDialog.this.checked=false;
                }else {
                    checkImage.setImageResource(R.drawable.icon_choice2_reserve);
                    ExchangeDialog.this.checked=true;
                }
            }
        });
    }

    /**
     * Rebinds text and listeners on the existing views without calling findViews, so the current
     * tick state is kept.
     */
    public void applyBuilder(Builder builder) {
        bindBuilder(builder);
    }

    @Override
    public void show() {
        // Window attributes are adjusted after super.show(). The width -1 is MATCH_PARENT and the
        // height -2 is WRAP_CONTENT, centered with the decor padding removed so the dialog spans
        // the screen.
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width=-1;
            lp.height = -2;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }

    public static class Builder {
        public Context context;
        public DialogClickListener confirmListener;
        public DialogClickListener dismissListener;
        public int price;
        /**
         * Defaults to true, so unless setCancelable(false) is called, a touch outside closes the
         * dialog.
         */
        public boolean cancelable = true;
        public DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmListener(DialogClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setDismissListener(DialogClickListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPrice(int price){
            this.price=price;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public ExchangeDialog build() {
            return new ExchangeDialog(this);
        }

    }

    public interface DialogClickListener {
        void onClick(ExchangeDialog dialog);
    }
}
