package com.jaldelin.dalvivo.module.lanlavia.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.MapAppUtil;
import com.jaldelin.dalvivo.util.NavigationUtil;

import java.util.List;

/**
 * Bottom sheet that lists the map apps installed on the phone; picking one opens its route
 * guidance to the destination set (driving, or walking when drive is false).
 */
public class NavigationDialog extends BottomSheetDialog {

    public Activity activity;
    public String orderId;
    public LatLng destination;
    public String destinationName;
    public boolean drive = true;

    /**
     * @param cancelable whether a tap outside or back closes the sheet
     */
    public NavigationDialog(Activity activity, String orderId, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void setDestination(LatLng destination, String name, boolean drive) {
        this.destination = destination;
        this.destinationName = name;
        this.drive = drive;
        buildContent();
    }

    public void buildContent() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        List<String> apps = MapAppUtil.getInstalledMapApps();
        for (final String pkg : apps) {
            TextView item = createItem(labelOf(pkg));
            item.setOnClickListener(v -> {
                dismiss();
                if (destination != null) {
                    NavigationUtil.startNavigation(activity, pkg, destination,
                            drive ? NavigationUtil.MODE_DRIVE : NavigationUtil.MODE_WALK, 0, destinationName);
                }
            });
            content.addView(item);
        }
        TextView cancel = createItem(activity.getString(R.string.cancel));
        cancel.setOnClickListener(v -> dismiss());
        content.addView(cancel);
        setContentView(content);
    }

    public String labelOf(String pkg) {
        if (NavigationUtil.AMAP.equals(pkg)) {
            return activity.getString(R.string.a_map);
        } else if (NavigationUtil.BAIDU.equals(pkg)) {
            return activity.getString(R.string.bd_map);
        }
        return activity.getString(R.string.tx_map);
    }

    public TextView createItem(String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }
}
