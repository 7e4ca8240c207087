/*
 * Builds, in code, one horizontal row of three equally wide TextViews: pick-up time on the left,
 * rental length in the middle, return time on the right. setTimeRange fills all three, showing
 * null or empty values as blank.
 */
package com.jaldelin.dalvivo.module.trip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 取还车时间布局: pick-up time, rental length, return time in one row.
 */
public class PolymerizeTimeLayout extends LinearLayout {

    public TextView pickUpTimeText;

    public TextView rentDaysText;

    public TextView returnTimeText;

    public PolymerizeTimeLayout(@NonNull Context context) {
        this(context, null);
    }

    public PolymerizeTimeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The creation order fixes the left-to-right position, and each gravity aligns the text
        // within its third of the row.
        pickUpTimeText = addText(context, Gravity.START);
        rentDaysText = addText(context, Gravity.CENTER);
        returnTimeText = addText(context, Gravity.END);
    }

    private TextView addText(Context context, int gravity) {
        TextView textView = new TextView(context);
        textView.setGravity(gravity);
        // Width 0 with weight 1 gives each text one third of the row, whatever the length of its
        // content.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return textView;
    }

    /**
     * The argument order differs from the layout order: rentDays comes last but fills the middle
     * text.
     */
    public void setTimeRange(String pickUpTime, String returnTime, String rentDays) {
        pickUpTimeText.setText(TextUtils.isEmpty(pickUpTime) ? "" : pickUpTime);
        returnTimeText.setText(TextUtils.isEmpty(returnTime) ? "" : returnTime);
        rentDaysText.setText(TextUtils.isEmpty(rentDays) ? "" : rentDays);
    }
}
