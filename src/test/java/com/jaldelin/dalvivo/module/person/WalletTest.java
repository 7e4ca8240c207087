package com.jaldelin.dalvivo.module.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.DoorDelivery;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.person.activity.TransactionDetailsActivity;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.userCoupons.activity.CouponsNewActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A logged-in user opens the wallet from the "我的" tab: the balance, deposit and coupons the gateway holds; its transactions list a
 * top-up paid and a payment from the balance.
 */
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
        HomeScreen.assertReads("88.50 ", wallet.tvMoney);
        HomeScreen.assertReads("已缴纳日租押金¥500", wallet.tv_DayrentDeposit);
        HomeScreen.assertReads("2张", wallet.tvGoInToCoupon);
        // the coupons entry leads to the coupon list
        HomeScreen.press(wallet.rlCoupons);
        assertEquals(CouponsNewActivity.class.getName(),
                Shadows.shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        HomeScreen.idle(1); // ButterKnife's tap debounce opens again
    }

    @Test
    public void theTransactionsListATopUpAndAPaymentFromTheBalance() throws Exception {
        String phone = "13800000044";
        GatewayServer server = HomeScreen.certified(phone);
        HomeActivity home = HomeScreen.open();
        // a top-up of 500 yuan: the wallet's top-up page hands its choice to the app's cashier through its bridge (as
        // the page's script does); Alipay says paid, and the balance grows only once the gateway has the payment (the
        // test's own call)
        UserWalletActivity_ entry = MineTab.wallet(MineTab.open(home));
        HomeScreen.press(entry.rlGoCharge);
        WebActivity page = HomeScreen.next(entry, WebActivity.class);
        WebActivity.getJsBridge(page).nativePay(new org.json.JSONObject().put("chargeId", "CH500").put("cityCode", "0571"));
        PaySelectDialogActivity pay = HomeScreen.next(page, PaySelectDialogActivity.class);
        HomeScreen.assertReads("支付 500 元", pay.mTvPay);
        // the host JVM can't hand the success sound (a raw resource) to a media player: no audio focus
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        PayTask.setTestResult("9000");
        try {
            HomeScreen.press(pay.mLinPay);
            HomeScreen.idleUntil(() -> server.state().lastChargePayNo(phone) != null);
            assertEquals("0.00", server.state().user(phone).getString("balance"));
            assertFalse(pay.isFinishing());
            server.state().markChargePaid(server.state().lastChargePayNo(phone));
            HomeScreen.idleUntil(pay::isFinishing);
        } finally {
            PayTask.setTestResult(null);
        }
        assertTrue(pay.isFinishing());
        assertEquals("500.00", server.state().user(phone).getString("balance"));
        // a car brought to the door (dalvivo://sendCar), its pre-payment taken from the balance
        HomeScreen.press(DoorDelivery.order(DoorDelivery.open(home)).findViewById(R.id.sl_to_pay));
        HomeScreen.idleUntil(() -> server.state().currentOrder(phone) != null && server.state().currentOrder(phone).getIntValue("payState") == 1);
        JSONObject order = server.state().currentOrder(phone);
        assertEquals(1, order.getIntValue("payState"));
        String paid = order.getBigDecimal("totalAmount").setScale(2).toPlainString();
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // the screens the payment opened
        }

        // "我的", the wallet, its transactions: the payment, then the top-up
        UserWalletActivity_ wallet = MineTab.wallet(MineTab.open(home));
        HomeScreen.press(wallet.tvRight);
        TransactionDetailsActivity list = HomeScreen.next(wallet, TransactionDetailsActivity.class);
        HomeScreen.assertSoon(2, () -> list.listView.getAdapter().getCount());
        View payment = list.listView.getAdapter().getView(0, null, list.listView);
        assertEquals("- " + paid, ((TextView) payment.findViewById(R.id.tvUnitMoney)).getText().toString());
        assertEquals("余额支付", ((TextView) payment.findViewById(R.id.tvPayName)).getText().toString());
        View topUp = list.listView.getAdapter().getView(1, null, list.listView);
        assertEquals("+ 500.00", ((TextView) topUp.findViewById(R.id.tvUnitMoney)).getText().toString());
        assertEquals("余额充值", ((TextView) topUp.findViewById(R.id.tvPayName)).getText().toString());
    }
}
