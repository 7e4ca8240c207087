/*
 * Hosts TabSolteRiaFragment full-screen in fl_container, passing it type 1 in its arguments. Back
 * runs the normal back handling and then plays a slide-out-at-bottom exit. setStatusBar applies a
 * dark-mode status bar in a fixed colour, except on Oppo devices below Android M.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.hometab.TabSolteRiaFragment;

/**
 * The activityrouter annotation makes this screen reachable by the route name "SolteRia".
 */
@Router("SolteRia")
public class SolteRiaMainActivity extends BaseActivity {


    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    @Override
    public void initViews() {
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        Fragment homeTabFragment = new TabSolteRiaFragment();
        Bundle bundle = new Bundle();
        // The fragment receives type 1 through its arguments bundle.
        bundle.putInt("type", 1);
        homeTabFragment.setArguments(bundle);
        // replace rather than add, so the container holds only this fragment.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                homeTabFragment).commit();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_main;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super.onBackPressed, overriding the default transition
        // for this close.
        overridePendingTransition(0, R.anim.slide_bottom_activity_out);
    }

    @Override
    public void setStatusBar() {
        // Oppo devices below Android M keep the default status bar; all others get dark mode and
        // the n6316FE colour.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

        } else {
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.n6316FE));
        }
    }
}
