package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.StartApp;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.tripcard.buycard.BuyTripCardActivityNew;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A web page's link to the travel cards: the city's cards on sale, one ordered, its payment asked for; Alipay's stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TravelCardTest {

    @Test
    public void aTravelCardIsOrderedAndItsPaymentStaysUnpaid() throws Exception {
        String phone = "13800000066";
        GatewayServer server = HomeScreen.logIn(phone);
        GatewayState state = server.state();
        HomeMineFragment mine = MineTab.open(phone);
        mine.getView().findViewById(R.id.lin_wallet_click).performClick();
        UserWalletActivity_ wallet = HomeScreen.next(mine.getActivity(), UserWalletActivity_.class);
        wallet.rlGoCharge.performClick();
        WebActivity page = HomeScreen.next(wallet, WebActivity.class);
        // the page's link, handed to the app as the page's script does
        WebActivity.getJsBridge(page).openURL(new org.json.JSONObject().put("url", "dalvivo://buytripcard?sourceFor=h5").put("shouldHideNavBar", true));
        BuyTripCardActivityNew buy = HomeScreen.next(page, BuyTripCardActivityNew.class);
        StringBuilder texts = new StringBuilder();
        StartApp.collect(buy.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("120分钟时长卡"));

        buy.ruleCheck.performClick();
        HomeScreen.idle(1);
        buy.findViewById(R.id.tv_commit_btn).performClick();
        HomeScreen.idle(20);
        JSONObject order = GatewayMoney.cardOrders(state, phone).get(0);
        assertEquals("TC120", order.getString("carCardId"));
        PaySelectDialogActivity pay = HomeScreen.next(buy, PaySelectDialogActivity.class);
        assertTrue(pay.mTvPay.getText().toString(), pay.mTvPay.getText().toString().contains("99"));

        int payments = state.payments().size();
        pay.mLinPay.performClick();
        HomeScreen.idle(30);
        assertEquals(payments + 1, state.payments().size());
        assertEquals("api3_order/tripCard/tripCardPay.json", state.payments().get(payments).getString("path"));
        assertEquals(order.getString("orderId"), state.payments().get(payments).getJSONObject("body").getString("orderId"));
        assertEquals(0, order.getIntValue("payState"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
    }
}
