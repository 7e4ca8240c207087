/*
 * Shows an image under a title, both taken from the launching intent: the BUNDLE_DATA extra
 * becomes the title and BUNDLE_DATA_EXT the image URL. Views are bound with ButterKnife after the
 * layout is set, and the back button closes the screen.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;

/**
 * 营业执照
 */
public class BusinessLicenseActivity extends SuperBaseActivity {

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.imageview)
    public ImageView imageView;

    public String title;
    public String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        // Binding must follow setContentView because the bindings look the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        // An absent extra leaves title or imageUrl null; updateTitle then keeps the layout's own
        // title text.
        if (getIntent() != null) {
            if (null != getIntent().getStringExtra(Constants.BUNDLE_DATA)) {
                title = getIntent().getStringExtra(Constants.BUNDLE_DATA);
            }
            if (null != getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT)) {
                imageUrl = getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT);
            }
        }

        updateTitle(title);
        loadImage(imageUrl);
    }


    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // Same rule as elsewhere: styling is skipped on Oppo ROMs below API 23, otherwise light
        // mode on a white bar.
        if (!(RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        }
    }

    public final void updateTitle(String strTitle) {
        if (!TextUtils.isEmpty(strTitle)) {
            tvTitle.setText(strTitle);
        }
    }

    public final void loadImage(String url) {
        // Skips Glide's memory cache, so each time the screen opens the image is not taken from
        // memory.
        GlideUtils.with(this).load(url).skipMemoryCache(true).into(imageView);
    }
}
