/*
 * Hosts TabDisCountFragment in a single container and is reachable through the router name
 * "Dispatch". initData2 copies the launching intent's coordinates, city code and start address
 * into the fragment's arguments, adds type 1, and places the fragment in fl_container. Results
 * delivered to the activity are passed on to that fragment. The class also sets the status bar
 * colour and the exit animation.
 */
package com.jaldelin.dalvivo.module.discountsCar.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.hometab.TabDisCountFragment;

@Router("Dispatch")
public class DiscountMainActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    public TabDisCountFragment tabFragment;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_main;
    }

    @Override
    public void initViews() {

    }


    @Override
    public void initData2(Bundle savedInstanceState) {
        tabFragment = new TabDisCountFragment();
        Bundle bundle = new Bundle();
        // Missing coordinates fall back to 0 and missing strings arrive as null, so the fragment
        // receives those defaults for anything the caller left out.
        bundle.putDouble("latitude", getIntent().getDoubleExtra("latitude", 0));
        bundle.putDouble("longitude", getIntent().getDoubleExtra("longitude", 0));
        bundle.putString(Constants.USER_PICK_CITY_CODE, getIntent().getStringExtra(Constants.USER_PICK_CITY_CODE));
        bundle.putString("startAddr", getIntent().getStringExtra("startAddr"));
        bundle.putInt("type", 1);
        tabFragment.setArguments(bundle);
        // replace removes any fragment already in fl_container before adding this one; commit
        // schedules the change rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, tabFragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guard covers a result that arrives before initData2 has created the fragment.
        if (tabFragment != null) {
            tabFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed; the 0 means no entry animation for the screen
        // underneath, while the current one slides out.
        overridePendingTransition(0, R.anim.slide_bottom_activity_out);
    }


    @Override
    public void setStatusBar() {
        // Skipped only on Oppo ROMs below Android 6.0 (API 23); every other device gets the dark
        // mode call and the solid, non-translucent colour.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.nFD6523));
        }
    }
}
