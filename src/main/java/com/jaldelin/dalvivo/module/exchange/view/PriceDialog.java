/*
 * Builds the price dialog in code as one white vertical column: an optional title, the total with
 * a ¥ prefix, the rows of the amount details, the exchange-fee rule text and a "知道了" row that
 * dismisses it. All rows are made once in the constructor, so the dialog shows the priceInfo as it
 * was when built. Each row comes from line, so every row shares one dark grey text colour.
 */
package com.jaldelin.dalvivo.module.exchange.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;

import java.util.List;

/**
 * The price of a car exchange so far: the total, each part of it, and the rule of the exchange
 * fee; a tap on "知道了" closes it.
 */
public class PriceDialog extends Dialog {

    public PriceInfoBean priceInfo;

    /**
     * @param title shown above the price; empty for none
     */
    public PriceDialog(Activity activity, PriceInfoBean priceInfo, String title) {
        super(activity);
        this.priceInfo = priceInfo;
        // Converts 16 dp to pixels by the screen density; at density 2.0 this is 32 px. It pads
        // the column and the sides and top of the button.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(title)) {
            content.addView(line(activity, title, 18, Gravity.CENTER));
        }
        // With a null priceInfo, only the title (if any) and the button are shown.
        if (priceInfo != null) {
            if (!TextUtils.isEmpty(priceInfo.getTotalAmount())) {
                content.addView(line(activity, "¥" + priceInfo.getTotalAmount(), 24, Gravity.CENTER));
            }
            PriceItemInfo details = priceInfo.getAmountDetails();
            if (details != null) {
                addItem(activity, content, details);
            }
            if (!TextUtils.isEmpty(priceInfo.getChangeFeeDesc())) {
                content.addView(line(activity, priceInfo.getChangeFeeDesc(), 12, Gravity.START));
            }
        }
        TextView ok = line(activity, "知道了", 16, Gravity.CENTER);
        // The bottom is 0 because the column's own padding already spaces the button from the
        // bottom edge.
        ok.setPadding(padding, padding, padding, 0);
        ok.setOnClickListener(v -> dismiss());
        content.addView(ok);
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addItem(Activity activity, LinearLayout content, PriceItemInfo item) {
        // An empty item name skips only the item's own row; its nodes are still listed. A null
        // value shows as nothing after the two spaces.
        if (!TextUtils.isEmpty(item.getName())) {
            content.addView(line(activity, item.getName() + "  " + (item.getValue() == null ? "" : item.getValue()), 14, Gravity.START));
        }
        List<PriceItemInfo.NodeEntity> nodes = item.getNode();
        if (nodes != null) {
            for (PriceItemInfo.NodeEntity node : nodes) {
                content.addView(line(activity, node.getName() + "  " + (node.getValue() == null ? "" : node.getValue()), 14, Gravity.START));
            }
        }
    }

    private static TextView line(Activity activity, String text, int size, int gravity) {
        TextView view = new TextView(activity);
        view.setText(text);
        // setTextSize with one argument takes sp, so the sizes scale with the user's font setting.
        view.setTextSize(size);
        view.setGravity(gravity);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }
}
