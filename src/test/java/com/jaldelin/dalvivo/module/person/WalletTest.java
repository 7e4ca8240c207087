package com.jaldelin.dalvivo.module.person;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.userCoupons.activity.CouponsNewActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A logged-in user opens the wallet from the "我的" tab: the balance, deposit and coupons the gateway holds. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void showsTheBalanceAndDepositTheGatewayHolds() throws Exception {
        String phone = "13800000043";
        GatewayServer server = HomeScreen.logIn(phone);
        JSONObject user = server.state().user(phone);
        user.put("balance", "88.50");
        user.put("rzDepositState", "2");
        user.put("rzDepositStateDesc", "已缴纳日租押金");
        user.put("rzDepositAmount", "500");

        // the "我的" tab, then its wallet entry
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        assertEquals("88.50 ", wallet.tvMoney.getText().toString());
        assertEquals("已缴纳日租押金¥500", wallet.tv_DayrentDeposit.getText().toString());
        assertEquals("2张", wallet.tvGoInToCoupon.getText().toString());
        // the coupons entry leads to the coupon list
        wallet.rlCoupons.performClick();
        assertEquals(CouponsNewActivity.class.getName(),
                Shadows.shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
