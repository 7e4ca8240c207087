/*
 * About screen built on BaseActivity's hooks. setContentView inflates the layout, findViewById
 * caches the two text views, and initData fills them with the app label and version name. initData
 * needs findViewById to have run first, or both fields are still null. initListener adds nothing.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.widget.TextView;

import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;

/**
 * The "about us" page opened from the settings: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    private TextView nameText;
    private TextView versionText;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void findViewById() {
        nameText = (TextView) findViewById(R.id.tv_about_name);
        versionText = (TextView) findViewById(R.id.tv_about_version);
    }

    @Override
    public void initData() {
        // The name is the application label loaded through the PackageManager, not a fixed string.
        nameText.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // A version name of "2.3.1" is shown as "V2.3.1".
        versionText.setText("V" + EnvUtil.getAppVersionName());
    }

    @Override
    public void initListener() {
    }
}
