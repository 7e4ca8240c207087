package com.jaldelin.dalvivo.module.UserDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositActivityNew;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A logged-in user pays the city's basic deposit from the wallet's deposit entry; Alipay's stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class DepositPayTest {

    @Test
    public void payingTheDepositStaysUnpaidWhenAlipayAnswersUnpaid() throws Exception {
        String phone = "13800000071";
        GatewayServer server = GatewayServer.shared();
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        wallet.rlDeposit.performClick();
        DepositActivityNew deposits = HomeScreen.next(wallet, DepositActivityNew.class);

        // the city's basic deposit, unpaid, with its amount
        assertEquals("基础车型押金", deposits.depositHelper.depositNopayBasicCarName.getText().toString());
        assertEquals(deposits.getString(R.string.deposit_car_price, "1000"),
                deposits.depositHelper.depositNopayBasicCarPrice.getText().toString());
        deposits.depositHelper.depositBasicNopayCarCommitBtn.performClick();
        PaySelectDialogActivity pay = HomeScreen.next(deposits, PaySelectDialogActivity.class);
        assertEquals("支付 1000 元", pay.mTvPay.getText().toString());

        int payments = server.state().payments().size();
        pay.mLinPay.performClick();
        HomeScreen.idle(30);
        // the payment was asked for; Alipay's 6001 leaves the deposit unpaid and the app says so
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals("pca/deposit/payFee.json", server.state().payments().get(payments).getString("path"));
        assertEquals(0, server.state().depositToPay(phone).getIntValue("depositStatus"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertTrue(deposits.depositHelper.depositNopayBasicLayout.isShown());
    }
}
