package com.jaldelin.dalvivo.module.hometab;

import android.view.ViewGroup;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;


/** A user logged in as the log-in screen leaves the app, on the home screen's "我的" tab. */
public final class MineTab {

    private MineTab() {
    }

    public static HomeMineFragment open(String phone) throws Exception {
        HomeScreen.logIn(phone);
        return open(HomeScreen.open());
    }

    /** The home screen's "我的" tab. */
    public static HomeMineFragment open(HomeActivity home) throws InterruptedException {
        HomeScreen.press(((ViewGroup) home.findViewById(R.id.home_tab_bar)).getChildAt(3));
        HomeScreen.settle();
        return home.getUserCenterFragment();
    }

    /** The "我的" tab's wallet entry: the wallet, set up. */
    public static UserWalletActivity_ wallet(String phone) throws Exception {
        return wallet(open(phone));
    }

    /** The given "我的" tab's wallet entry: the wallet, set up. */
    public static UserWalletActivity_ wallet(HomeMineFragment mine) throws InterruptedException {
        HomeScreen.press(mine.getView().findViewById(R.id.lin_wallet_click));
        return HomeScreen.next(mine.getActivity(), UserWalletActivity_.class);
    }
}
