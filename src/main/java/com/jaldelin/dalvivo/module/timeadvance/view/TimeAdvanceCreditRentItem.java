/*
 * A list row that inflates its own layout, shows a name and switches between an authorize entry
 * and a selected mark. A tap on the whole row and a tap on the arrow both go to the same optional
 * listener. Each click is then reported to the Sensors Data tracker. The click handlers read the
 * listener field at click time, so it can be set or replaced after construction.
 */
package com.jaldelin.dalvivo.module.timeadvance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TimeAdvanceCreditRentItem extends ConstraintLayout {
    public Context context;
    public TextView nameText;
    public Group authorizeGroup;
    public View goToAuthorizeView;
    public View arrowView;
    public View selectView;
    public OnAuthorizeClickListener authorizeListener;

    public interface OnAuthorizeClickListener {
        void onAuthorize();
    }

    public TimeAdvanceCreditRentItem(Context context) {
        this(context, null);
    }

    public TimeAdvanceCreditRentItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so inflation and view lookup run exactly once, whether
     * the view is created in code or from XML.
     */
    public TimeAdvanceCreditRentItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * This must run before setName or setTypeState, which use the views found here. Inflating with
     * attachToRoot true adds the layout's views as children of this ConstraintLayout, so
     * findViewById on this finds them.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.time_advance_xyz_item_layout, this, true);
        nameText = findViewById(R.id.tv_name);
        authorizeGroup = findViewById(R.id.group_go_to_authorize);
        goToAuthorizeView = findViewById(R.id.tv_go_to_authorize);
        arrowView = findViewById(R.id.iv_arrow);
        selectView = findViewById(R.id.iv_select);
        setOnClickListener(view -> onItemClick(view));
        // The arrow gets its own listener, which makes it clickable and lets it take its own taps.
        // It calls the same authorize callback so a tap on the arrow acts like a tap on the row.
        arrowView.setOnClickListener(view -> onArrowClick(view));
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // The tracking call below runs whether or not a listener is set.
        OnAuthorizeClickListener listener = this.authorizeListener;
        if (listener != null) {
            listener.onAuthorize();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onArrowClick(View view) {
        OnAuthorizeClickListener listener = this.authorizeListener;
        if (listener != null) {
            listener.onAuthorize();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    /**
     * Passing null removes the callback; clicks are then only tracked.
     */
    public void setOnAuthorizeClickListener(OnAuthorizeClickListener listener) {
        authorizeListener = listener;
    }

    /**
     * 0 未授权，显示去授权入口；其他值显示选择标记
     */
    public void setTypeState(int state) {
        // Any nonzero state, including negative values, takes the else branch. The two views are
        // always set opposite to each other, so exactly one of them is visible.
        if (state == 0) {
            authorizeGroup.setVisibility(View.VISIBLE);
            selectView.setVisibility(View.GONE);
        } else {
            authorizeGroup.setVisibility(View.GONE);
            selectView.setVisibility(View.VISIBLE);
        }
    }
}
