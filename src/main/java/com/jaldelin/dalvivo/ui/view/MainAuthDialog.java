/*
 * Builds a white dialog card with rounded corners, all in code, from a MainAuthRespBean. The card
 * holds a centred title, one line per non-null condition, and a text button that closes the
 * dialog. Everything is built in the constructor, so the content is fixed once the dialog exists;
 * showing other data needs a new instance. A null bean gives an empty title and no condition
 * lines.
 */
package com.jaldelin.dalvivo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.module.base.model.MainAuthDetailEntity;
import com.jaldelin.dalvivo.module.base.model.MainAuthRespBean;

/**
 * Tells the user which conditions of the identity check for booking are met: the title, then a
 * line per condition, ticked when it is met; a button closes it.
 */
public class MainAuthDialog extends Dialog {

    public MainAuthDialog(Context context, MainAuthRespBean bean) {
        super(context);
        // Sizes are given in dp and turned into pixels by the screen density; at density 3, for
        // example, the 20 dp padding becomes 60 px and the corner radius 30 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        layout.setBackground(background);

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setText(bean == null ? "" : bean.getTitle());
        layout.addView(title);

        if (bean != null && bean.getConditionList() != null) {
            for (MainAuthDetailEntity condition : bean.getConditionList()) {
                if (condition == null) {
                    continue;
                }
                TextView line = new TextView(context);
                line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // A met condition gets the green colour and a tick prefix, an unmet one grey and a
                // hollow circle; a null text becomes empty, so the line still shows its mark.
                boolean met = condition.isConditonSelected();
                line.setTextColor(met ? Color.parseColor("#0DB95F") : Color.parseColor("#666666"));
                line.setText((met ? "✓ " : "○ ") + (condition.getConditonText() == null ? "" : condition.getConditonText()));
                // Half the outer padding goes above each line to space the conditions; at density
                // 2 that is 20 px.
                line.setPadding(0, padding / 2, 0, 0);
                layout.addView(line);
            }
        }

        TextView button = new TextView(context);
        button.setText("我知道了");
        button.setTextColor(Color.parseColor("#0DB95F"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(button);
        setContentView(layout);
        // The window's own background is made transparent so that only the rounded drawable shows
        // at the corners; getWindow is checked because it can return null.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
