/*
 * Drives the wallet's violation deposit through the app screens against a gateway server whose
 * state the test both seeds and inspects. It logs a user in, creates an order for car C2005 and
 * moves it to PAID so that one finished trip exists. It then goes from the wallet row to the
 * deposit home, the trip chooser, the submit screen and the cashier. Each screen is taken from the
 * one before it by HomeScreen.next, so the steps must run in this order.
 */
package com.jaldelin.dalvivo.module.UserDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.person.activity.VLDChoseActivity;
import com.jaldelin.dalvivo.module.person.activity.VLDHomeActivity;
import com.jaldelin.dalvivo.module.person.activity.VLDSubmitActivity;
import gateway.GatewayCertification;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet's violation deposit: the user picks a finished trip, confirms, and its payment is asked; Alipay's stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ViolationDepositTest {

    @Test
    public void theViolationDepositOfATripIsAskedForAndStaysUnpaid() throws Exception {
        String phone = "13800000294";
        GatewayServer server = HomeScreen.logIn(phone);
        String orderId = server.state().createOrder(phone, "C2005", null).getString("orderId");
        // The order goes through IN_USE before PAID, making it the single finished trip the
        // chooser is expected to list.
        server.state().setPhase(orderId, GatewayState.Phase.IN_USE);
        server.state().setPhase(orderId, GatewayState.Phase.PAID);
        UserWalletActivity_ wallet = MineTab.wallet(phone);

        // the wallet's row, then the deposit home (none held yet) and its 预约办理
        View row = wallet.findViewById(R.id.rl_vehicle_license_deposit);
        HomeScreen.assertSoon(View.VISIBLE, row::getVisibility);
        HomeScreen.press(row);
        VLDHomeActivity vld = HomeScreen.next(wallet, VLDHomeActivity.class);
        HomeScreen.assertSoon(View.VISIBLE, () -> vld.headerViewHolder.getView(R.id.vld_no_data).getVisibility());
        HomeScreen.press(vld.headerViewHolder.getView(R.id.vld_home_jump));

        // the trips it may be made for: the finished one
        VLDChoseActivity chose = HomeScreen.next(vld, VLDChoseActivity.class);
        HomeScreen.assertSoon(1, () -> chose.adapter.getItemCount());
        // The plate is read from the gateway's order rather than written here, so the check
        // follows whatever plate the order carries.
        String plate = server.state().order(orderId).getString("carPlateNum");
        HomeScreen.assertSoon(plate, () -> ((TextView) chose.recyclerView.getChildAt(0).findViewById(R.id.vld_car)).getText().toString());
        View trip = chose.recyclerView.getChildAt(0);
        HomeScreen.press(trip);

        // its confirmation, then the payment asked for the appointment
        VLDSubmitActivity submit = HomeScreen.next(chose, VLDSubmitActivity.class);
        HomeScreen.assertReads("300", submit.findViewById(R.id.vld_deposit_amount));
        HomeScreen.press(submit.findViewById(R.id.vld_submit_button));
        // The travel record exists on the gateway only once the submit request is handled, so the
        // test idles until this phone's list is non-empty before reading entry 0.
        HomeScreen.idleUntil(() -> !GatewayCertification.travels(server.state(), phone).isEmpty());
        JSONObject travel = GatewayCertification.travels(server.state(), phone).get(0);
        assertEquals(orderId, travel.getString("orderId"));
        PaySelectDialogActivity pay = HomeScreen.next(submit, PaySelectDialogActivity.class);
        HomeScreen.assertReads("支付 300 元", pay.mTvPay);
        // This is the count before the press, so payments + 1 is the size after one new request
        // and get(payments) is that request.
        int payments = server.state().payments().size();
        HomeScreen.press(pay.mLinPay);
        // The cancel-pay toast is the sign that the payment call has come back unpaid.
        HomeScreen.idleUntil(() -> pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals("app/travelbook/pay", server.state().payments().get(payments).getString("path"));
        assertEquals(travel.getString("travelNo"), server.state().payments().get(payments).getJSONObject("body").getString("travelNo"));
        // The request carried the travelNo of the record made on submit, yet that record's paid
        // flag is false.
        assertFalse(travel.getBooleanValue("paid"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
        // With nothing paid, the submit screen is left in place and its section is still shown.
        assertTrue(submit.findViewById(R.id.vld_submit_ll).isShown());
    }
}
