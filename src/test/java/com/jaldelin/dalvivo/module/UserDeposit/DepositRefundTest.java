/*
 * Exercises the deposit page of a user whose basic deposit UG01 the gateway state already holds as
 * paid. The shared depositPage helper logs in, marks that deposit paid before the wallet and the
 * page open, and returns the page. One test presses the refund button, confirms the notice dialog,
 * and waits until the gateway lists UG01 refunding and the page switches to its refund layout. The
 * other presses the upgrade deposit's pay button and checks, through the cashier, the single
 * payment request recorded with its path and the upgrade's own id, while the page keeps offering
 * that deposit unpaid.
 */
package com.jaldelin.dalvivo.module.UserDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositActivityNew;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import gateway.GatewayCertification;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The deposit page of a user whose basic deposit is paid: its refund, and paying the upgrade deposit. */
@RunWith(RobolectricTestRunner.class)
public class DepositRefundTest {

    /** "我的" → wallet → 押金, for a user whose basic deposit the provider's notice (the test) marked paid. */
    static DepositActivityNew depositPage(GatewayServer server, String phone) throws Exception {
        HomeScreen.logIn(phone);
        // UG01 is the id the refund test later passes to GatewayCertification.refunding, so the
        // two must match.
        server.state().markDepositPaid(phone, "UG01");
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.rlDeposit);
        return HomeScreen.next(wallet, DepositActivityNew.class);
    }

    @Test
    public void theRefundAppliedForIsShownRefunding() throws Exception {
        String phone = "13800000291";
        GatewayServer server = GatewayServer.shared();
        DepositActivityNew deposits = depositPage(server, phone);
        // idleUntil returns whether the condition came true, so asserting it fails the test when
        // the paid layout never shows.
        assertTrue(HomeScreen.idleUntil(() -> deposits.depositHelper.depositPaidBasicLayout.isShown()));

        HomeScreen.assertReads("退押金", deposits.depositHelper.depositBasicCarRefundBtn);
        HomeScreen.press(deposits.depositHelper.depositBasicCarRefundBtn);
        // The wait checks for the content view, not just any dialog, so it ends only on a dialog
        // built from the notice layout.
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        HomeScreen.assertReads("退押申请已提交，预计15日内原路退回", notice.findViewById(R.id.tv_dialog_content));
        HomeScreen.press(notice.findViewById(R.id.confirm_ll));
        // Both the gateway's record and the page's layout are awaited together, because they can
        // change at different times and the assertions below need both.
        HomeScreen.idleUntil(() -> GatewayCertification.refunding(server.state(), phone, "UG01") && deposits.depositHelper.depositRefundBasicLayout.isShown());

        // the gateway lists it refunding, and the page shows it so
        assertTrue(GatewayCertification.refunding(server.state(), phone, "UG01"));
        assertTrue(deposits.depositHelper.depositRefundBasicLayout.isShown());
        // The state text is compared with the deposit_returning resource, so it follows the
        // resource's wording.
        HomeScreen.assertReads(deposits.getString(R.string.deposit_returning), deposits.depositHelper.depositRefundBasicStateTv);
    }

    @Test
    public void theUpgradeDepositsPaymentIsAskedWithItsIdAndStaysUnpaid() throws Exception {
        String phone = "13800000292";
        GatewayServer server = GatewayServer.shared();
        DepositActivityNew deposits = depositPage(server, phone);
        // The upgrade section's unpaid layout must be shown before its button is pressed.
        assertTrue(HomeScreen.idleUntil(() -> deposits.depositHelper.depositNopayProLayout.isShown()));

        HomeScreen.assertReads("缴纳押金", deposits.depositHelper.depositProNopayCarCommitBtn);
        HomeScreen.press(deposits.depositHelper.depositProNopayCarCommitBtn);
        PaySelectDialogActivity pay = HomeScreen.next(deposits, PaySelectDialogActivity.class);
        HomeScreen.assertReads("支付 3000 元", pay.mTvPay);
        // Counted before the press, so the request this test causes is found at index payments.
        int payments = server.state().payments().size();
        HomeScreen.press(pay.mLinPay);
        HomeScreen.idleUntil(() -> pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));

        // the upgrade deposit's own payment, with its id; Alipay's 6001 leaves it unpaid
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals("pca/upgrade/pay.json", server.state().payments().get(payments).getString("path"));
        // The request body carries UG02, the upgrade deposit's id, which differs from the basic
        // deposit UG01 marked paid above.
        assertEquals("UG02", server.state().payments().get(payments).getJSONObject("body").getString("upgradeId"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // After the unpaid answer the page still offers the upgrade deposit.
        assertTrue(deposits.depositHelper.depositNopayProLayout.isShown());
    }
}
