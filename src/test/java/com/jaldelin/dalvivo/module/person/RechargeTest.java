package com.jaldelin.dalvivo.module.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import gateway.GatewayServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A logged-in user tops up the balance from the wallet: its top-up entry opens the top-up page the
 * gateway names, whose amount goes to the cashier through the page's bridge; Alipay's stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void toppingUpStaysUnpaidWhenAlipayAnswersUnpaid() throws Exception {
        String phone = "13800000091";
        GatewayServer server = GatewayServer.shared();
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.rlGoCharge);
        WebActivity page = HomeScreen.next(wallet, WebActivity.class);

        // the top-up page's choice of 200 yuan, handed to the app as the page's script does
        JSONObject choice = new JSONObject().put("chargeId", "CH200").put("cityCode", "0571");
        WebActivity.getJsBridge(page).nativePay(choice);
        PaySelectDialogActivity pay = HomeScreen.next(page, PaySelectDialogActivity.class);
        HomeScreen.assertReads("支付 200 元", pay.mTvPay);

        int payments = server.state().payments().size();
        HomeScreen.press(pay.mLinPay);
        HomeScreen.idleUntil(() -> pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));
        // the top-up was asked for; Alipay's 6001 leaves the balance as it was and the app says so
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals("pca/order/chargePayFee.json", server.state().payments().get(payments).getString("path"));
        assertEquals("CH200", server.state().payments().get(payments).getJSONObject("body").getString("chargeId"));
        assertEquals("0.00", server.state().user(phone).getString("balance"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }
}
