package com.jaldelin.dalvivo.module.hometab;

import android.view.ViewGroup;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import gateway.GatewayServer;

import org.robolectric.RuntimeEnvironment;

/** A user logged in as the log-in screen leaves the app, on the home screen's "我的" tab. */
final class MineTab {

    private MineTab() {
    }

    static HomeMineFragment open(GatewayServer server, String phone) throws Exception {
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
        AppPrefs.setUserToken(server.state().logIn(phone, server.state().issueSmsCode(phone)));
        AppPrefs.setUserPhone(phone);
        AppPrefs.setUserId(server.state().user(phone).getString("userId"));
        HomeActivity home = HomeScreen.open();
        ((ViewGroup) home.findViewById(R.id.home_tab_bar)).getChildAt(3).performClick();
        HomeScreen.idle(20);
        return home.getUserCenterFragment();
    }
}
