package com.jaldelin.dalvivo.module.hometab;

import android.view.ViewGroup;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;


/** A user logged in as the log-in screen leaves the app, on the home screen's "我的" tab. */
final class MineTab {

    private MineTab() {
    }

    static HomeMineFragment open(String phone) throws Exception {
        HomeScreen.logIn(phone);
        HomeActivity home = HomeScreen.open();
        ((ViewGroup) home.findViewById(R.id.home_tab_bar)).getChildAt(3).performClick();
        HomeScreen.idle(20);
        return home.getUserCenterFragment();
    }
}
