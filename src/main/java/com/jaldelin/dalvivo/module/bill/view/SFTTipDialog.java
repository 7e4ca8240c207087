package com.jaldelin.dalvivo.module.bill.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asked when the payment result is still not confirmed after the re-queries: the user says they
 * have paid (onTipClick), asks to check again (onRetry), or closes the tip (cancel). The cashier
 * overrides the three actions.
 */
public class SFTTipDialog extends Dialog {

    public SFTTipDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(context);
        tip.setText("支付结果确认中，如已完成支付请点击“我已支付”");
        root.addView(tip);
        Button paid = new Button(context);
        paid.setText("我已支付");
        paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTipClick();
            }
        });
        root.addView(paid);
        Button retry = new Button(context);
        retry.setText("重新查询");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
        root.addView(retry);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    /** The user says the payment is done. */
    public void onTipClick() {
        dismiss();
    }

    /** The user asks to check the payment result again. */
    public void onRetry() {
        dismiss();
    }
}
