/*
 * Shows a car-use limit notice as a full-screen dialog built from a CarLimitInfo. The constructor
 * stores the info, listener and text flag, and creates an empty date adapter. onCreate inflates
 * the layout and calls bindViews, which fills the title, the description (chosen by useRzText) and
 * a horizontal date list, and wires three click targets. Cancel only closes the dialog, confirm
 * closes it and then calls OnConfirmListener, and the intro image opens WebActivity with h5Url.
 * show() displays the dialog only for a live Activity and stretches its window to the whole
 * screen.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.adapter.CarLimieDateAdapter;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.ExceptLastItemDecoration;

/**
 * 用车限制弹框
 */
public class CarLimitDialog extends Dialog {

    /**
     * Called only by the confirm button, after dismiss; when null, confirm just closes the dialog.
     */
    public OnConfirmListener clickListener;
    /**
     * Also the context for the date list's layout manager and for starting WebActivity; show()
     * displays the dialog only when this is an Activity that is not finishing.
     */
    public Context ownerContext;//dialog所属的activity
    public CarLimitInfo limitInfo;
    public CarLimieDateAdapter dateAdapter;
    /**
     * Set from limitInfo in bindViews and left null when limitInfo is null; sent as the "url"
     * extra when the intro image is tapped.
     */
    public String h5Url;
    /**
     * True picks getKstsTextRz for the description and false picks getKstsTextFs; the same flag is
     * passed to the date adapter.
     */
    public boolean useRzText;

    public CarLimitDialog(Context context, CarLimitInfo limitInfo, OnConfirmListener clickListener, boolean useRzText) {
        super(context, R.style.dark_dialog);
        this.ownerContext = context;
        this.clickListener = clickListener;
        this.limitInfo = limitInfo;
        this.useRzText = useRzText;
        // The adapter starts with no data; bindViews replaces its contents with
        // limitInfo.getKstsInfo() once the views exist.
        dateAdapter = new CarLimieDateAdapter(null, useRzText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run after setContentView, because each of its findViewById lookups
        // searches this layout.
        setContentView(R.layout.dialog_car_limit_warn_notice);
        // Taps outside the dialog do not close it; it closes through its buttons, the intro image,
        // or normal cancel handling such as the back key.
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    public final void bindViews() {
        LinearLayout cancelLayout = (LinearLayout) findViewById(R.id.cancel_ll);
        LinearLayout confirmTv = (LinearLayout) findViewById(R.id.confirm_ll);
        TypefaceTextView tv_LimitTitle = (TypefaceTextView) findViewById(R.id.tv_LimitTitle);
        TypefaceTextView tv_LimitDesc = (TypefaceTextView) findViewById(R.id.tv_LimitDesc);
        ImageView img_LimitIntroduce = (ImageView) findViewById(R.id.img_LimitIntroduce);

        if (limitInfo != null) {
            h5Url = limitInfo.getKstsH5Url();
            String title = limitInfo.getKstsTitle();
            // A null or empty title keeps the layout's own text, and the description below follows
            // the same rule.
            if (!TextUtils.isEmpty(title)) {
                tv_LimitTitle.setText(title);
            }
            String content = useRzText ? limitInfo.getKstsTextRz() : limitInfo.getKstsTextFs();
            if (!TextUtils.isEmpty(content)) {
                tv_LimitDesc.setText(content);
            }
            dateAdapter.replace(limitInfo.getKstsInfo());
        }
        RecyclerView rc_LimieDate = (RecyclerView) findViewById(R.id.rc_LimieDate);
        LinearLayoutManager llm = new LinearLayoutManager(ownerContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_LimieDate.setLayoutManager(llm);
        rc_LimieDate.addItemDecoration(new ExceptLastItemDecoration());
        rc_LimieDate.setAdapter(dateAdapter);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel only dismisses; the confirm listener is not notified.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismissal comes first and the confirm callback second; each click is then
                // reported to SensorsData auto-tracking.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        img_LimitIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Starts WebActivity through ownerContext with h5Url under the "url" key, then
                // closes the dialog; without limitInfo the extra is null.
                Intent intent = new Intent(ownerContext, WebActivity.class);
                intent.putExtra("url", h5Url);
                ownerContext.startActivity(intent);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void show() {
        // The dialog is attached only when ownerContext is an Activity that is not finishing, so
        // it is not shown over a closing screen.
        if (ownerContext != null && ownerContext instanceof Activity && !((Activity) ownerContext).isFinishing()) {
            super.show();
        }
        if (getWindow() != null) {
            // The window is centered, set to MATCH_PARENT in both directions, and its decor view
            // padding is cleared so the layout reaches the screen edges.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
