package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.StartApp;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.trafficViolation.activity.PaymentViolationAmountActivity;
import com.jaldelin.dalvivo.module.trafficViolation.activity.TrafficViolationActivity;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** A trip's pending violation: listed from the trip's 违章待处理 row, its fine's payment asked for; Alipay's stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ViolationFineTest {

    @Test
    public void violationsListedAndTheFinesPaymentAskedForUnpaid() throws Exception {
        String phone = "13800000064";
        GatewayServer server = HomeScreen.logIn(phone);
        GatewayState state = server.state();
        String orderId = state.createOrder(phone, "C2001", null).getString("orderId");
        state.setPhase(orderId, GatewayState.Phase.IN_USE);
        state.setPhase(orderId, GatewayState.Phase.RETURNED);
        state.markPaid(orderId);
        JSONObject violation = GatewayMoney.addViolation(state, orderId, "闯红灯", "文三路", "200", "6");

        HomeMineFragment mine = MineTab.open(phone);
        mine.getView().findViewById(R.id.lin_trip_click).performClick();
        MyTripActivity trips = HomeScreen.next(mine.getActivity(), MyTripActivity.class);
        trips.findViewById(R.id.tv_state).performClick();
        TrafficViolationActivity list = HomeScreen.next(trips, TrafficViolationActivity.class);
        StringBuilder texts = new StringBuilder();
        StartApp.collect(list.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("闯红灯"));

        list.findViewById(R.id.rl_tvh_view).performClick();
        PaymentViolationAmountActivity fines = HomeScreen.next(list, PaymentViolationAmountActivity.class);
        assertEquals("需缴纳违章履约金200元", fines.tvAmount.getText().toString());
        fines.findViewById(R.id.cb_read).performClick();
        HomeScreen.idle(1);
        fines.findViewById(R.id.pva_tv_pay).performClick();
        HomeScreen.idle(20);
        Intent open = Shadows.shadowOf(fines).getNextStartedActivity();
        assertEquals(10, open.getIntExtra("type", 0));
        PaySelectDialogActivity pay = Robolectric.buildActivity(PaySelectDialogActivity.class, open).setup().get();
        HomeScreen.idle(30);
        assertEquals("支付 200 元", pay.mTvPay.getText().toString());

        int payments = state.payments().size();
        pay.mLinPay.performClick();
        HomeScreen.idle(30);
        assertEquals(payments + 1, state.payments().size());
        assertEquals("pca/order/calmetecPayFeeNew.json", state.payments().get(payments).getString("path"));
        assertEquals(open.getStringExtra("payid"), state.payments().get(payments).getJSONObject("body").getString("calmetecId"));
        assertEquals(0, violation.getIntValue("isPay"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
    }
}
