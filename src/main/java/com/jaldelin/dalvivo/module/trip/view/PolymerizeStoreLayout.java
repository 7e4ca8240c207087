/*
 * Shows a store's name and description and opens the phone dialer when the phone icon is tapped.
 * setStoreInfo fills the texts and keeps the number that onClick later passes to the dialer.
 */
package com.jaldelin.dalvivo.module.trip.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 门店信息布局
 */
public class PolymerizeStoreLayout extends FrameLayout implements View.OnClickListener {

    public TextView storeNameText;

    public TextView storeDescText;

    public String phoneNumber;

    public PolymerizeStoreLayout(@NonNull Context context) {
        this(context, null);
    }

    public PolymerizeStoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_polymerization_store_layout, this, true);

        storeNameText = findViewById(R.id.tv_store_name);
        storeDescText = findViewById(R.id.tv_store_desc);
        // The phone icon is the only view registered, so onClick does not check which view was
        // tapped.
        findViewById(R.id.iv_store_phone).setOnClickListener(this);
    }

    public void setStoreInfo(String name, String desc, String phone) {
        // The phone is stored as given, even when it is null or empty, while the name and
        // description replace the shown text only when they are non-empty.
        phoneNumber = phone;
        if (!TextUtils.isEmpty(name)) {
            storeNameText.setText(name);
        }
        if (!TextUtils.isEmpty(desc)) {
            storeDescText.setText(desc);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Opens the dialer with the stored number; if no phone was set, the dialer opens
        // with no number.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber == null ? "" : phoneNumber)));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not an
        // Activity.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(dialIntent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
