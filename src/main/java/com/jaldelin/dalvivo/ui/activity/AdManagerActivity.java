/*
 * Settings screen built entirely in code, with no layout file: a vertical LinearLayout holding a
 * title and one Switch. The switch starts from the stored advertising value. It writes "1" or "0"
 * back through AppPrefs on every change, so there is no separate save step.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppPrefs;

/**
 * 广告管理 (from the settings page): shows the splash-ad switch and lets the user turn it off or
 * on. The switch is the stored advertising switch, "1" meaning on.
 */
public class AdManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("广告管理");
        root.addView(title);
        Switch adSwitch = new Switch(this);
        adSwitch.setText("开屏广告");
        // Only exactly "1" shows the switch on; any other stored value, including null, shows it
        // off. Calling equals on the literal avoids a NullPointerException when the stored value
        // is null.
        adSwitch.setChecked("1".equals(AppPrefs.getAdvertisingSwitch()));
        // The listener is attached after setChecked, so setting the starting state does not
        // trigger a write.
        adSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.setAdvertisingSwitch(isChecked ? "1" : "0");
            }
        });
        // The switch spans the full width; its height wraps its content.
        root.addView(adSwitch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
