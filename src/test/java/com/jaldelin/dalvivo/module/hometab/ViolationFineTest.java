/*
 * Tests a violation reported on a paid trip at the gateway. `paidTripWithViolation` builds that
 * trip, and `violations` reaches the list from the trip list's first state view. The first test
 * follows the fine to the pay-select screen and checks that one payment request reaches the
 * gateway while the violation stays unpaid. The second checks the violation's detail, then opens
 * an order's violations by an app link through the script bridge.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.StartApp;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.trafficViolation.activity.PaymentViolationAmountActivity;
import com.jaldelin.dalvivo.module.trafficViolation.activity.TrafficViolationActivity;
import com.jaldelin.dalvivo.module.trafficViolation.activity.TrafficViolationsDetailsActivity;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.ui.activity.CalmetecListActivity;
import app.webbridge.JsBridge;
import gateway.GatewayMoney;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A trip's pending violation: listed from the trip's 违章待处理 row with its state and fine, its fine's payment asked for (Alipay's
 * stand-in answers unpaid); its detail from the row, and the order's violations from the page link.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationFineTest {

    @Test
    public void violationsListedAndTheFinesPaymentAskedForUnpaid() throws Exception {
        String phone = "13800000064";
        // `logIn` gives the gateway whose state holds this user's orders and payments.
        GatewayState state = HomeScreen.logIn(phone).state();
        JSONObject violation = paidTripWithViolation(state, phone);
        TrafficViolationActivity list = violations(MineTab.open(phone));
        // the row: its state and the fine to pay
        HomeScreen.assertSoon("闯红灯", () -> ((TextView) list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_illegal)).getText().toString());
        View row = list.mRecyclerView.getChildAt(0);
        assertEquals("待处理", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // The 200 comes from the amount passed to `GatewayMoney.addViolation`.
        assertEquals("违章履约金200元", ((TextView) row.findViewById(R.id.tv_bond_state)).getText().toString());

        HomeScreen.press(list.findViewById(R.id.rl_tvh_view));
        PaymentViolationAmountActivity fines = HomeScreen.next(list, PaymentViolationAmountActivity.class);
        HomeScreen.assertReads("需缴纳违章履约金200元", fines.tvAmount);
        // The read box is ticked before paying, and one idle step lets that press settle before
        // the pay button is pressed.
        HomeScreen.press(fines.findViewById(R.id.cb_read));
        HomeScreen.idle(1);
        HomeScreen.press(fines.findViewById(R.id.pva_tv_pay));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(fines).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(fines).getNextStartedActivity();
        assertEquals(10, open.getIntExtra("type", 0));
        // Robolectric only records started intents, so the pay-select activity is built from the
        // recorded intent and its extras.
        PaySelectDialogActivity pay = Robolectric.buildActivity(PaySelectDialogActivity.class, open).setup().get();
        HomeScreen.idleUntil(() -> "支付 200 元".equals(pay.mTvPay.getText().toString()));
        assertEquals("支付 200 元", pay.mTvPay.getText().toString());

        // The count before the press gives the index of the new payment. For example, with 3
        // payments recorded, the new one is at index 3.
        int payments = state.payments().size();
        HomeScreen.press(pay.mLinPay);
        HomeScreen.idleUntil(() -> pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(payments + 1, state.payments().size());
        assertEquals("pca/order/calmetecPayFeeNew.json", state.payments().get(payments).getString("path"));
        // The payment body's `calmetecId` must be the `payid` the fines page put on the intent.
        assertEquals(open.getStringExtra("payid"), state.payments().get(payments).getJSONObject("body").getString("calmetecId"));
        // The violation stays unpaid, since the payment ended in the cancel result.
        assertEquals(0, violation.getIntValue("isPay"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aViolationsDetailAndAnOrdersViolationsShowIt() throws Exception {
        String phone = "13800000067";
        GatewayState state = HomeScreen.logIn(phone).state();
        JSONObject violation = paidTripWithViolation(state, phone);
        HomeMineFragment mine = MineTab.open(phone);
        TrafficViolationActivity list = violations(mine);
        HomeScreen.idleUntil(() -> list.mRecyclerView.getChildCount() > 0);
        HomeScreen.press(list.mRecyclerView.getChildAt(0));
        TrafficViolationsDetailsActivity detail = HomeScreen.next(list, TrafficViolationsDetailsActivity.class);
        // This waits on the location text, because the detail fills after its load.
        HomeScreen.idleUntil(() -> "违章地点：文三路".equals(detail.tvLocationViolation.getText().toString()));
        assertEquals("违章地点：文三路", detail.tvLocationViolation.getText().toString());
        assertEquals("违章行为：闯红灯", detail.tvViolations.getText().toString());
        assertEquals("罚款200元，记6分", detail.tvPunishment.getText().toString());
        // The plate shown is the one on the violation's order.
        assertEquals(state.order(violation.getString("orderId")).getString("carPlateNum"), detail.tvPlateNumberXc.getText().toString());

        // the order's violations, by the page link dalvivo://peccancies/:orderid
        new JsBridge(mine.getActivity()).openURL(new org.json.JSONObject().put("url", "dalvivo://peccancies/" + violation.getString("orderId"))
                .put("shouldHideNavBar", true));
        CalmetecListActivity peccancies = HomeScreen.next(mine.getActivity(), CalmetecListActivity.class);
        HomeScreen.idleUntil(() -> peccancies.listView.getAdapter() != null && peccancies.listView.getAdapter().getCount() == 1);
        assertEquals(1, peccancies.listView.getAdapter().getCount());
        StringBuilder texts = new StringBuilder();
        // The adapter's view for row 0 is built without a parent recycle view, and its texts go
        // into `texts`. The fine text there is spaced differently from the detail page's.
        StartApp.collect(peccancies.listView.getAdapter().getView(0, null, peccancies.listView), texts);
        assertTrue(texts.toString(), texts.toString().contains("闯红灯") && texts.toString().contains("罚款 200元 记6分"));
    }

    /** A paid trip of the user on which the traffic authority reported a violation (闯红灯 at 文三路, 200 yuan, 6 points). */
    static JSONObject paidTripWithViolation(GatewayState state, String phone) {
        // The order goes from IN_USE to RETURNED and is then marked paid; the violation is added
        // only after that.
        String orderId = state.createOrder(phone, "C2001", null).getString("orderId");
        state.setPhase(orderId, GatewayState.Phase.IN_USE);
        state.setPhase(orderId, GatewayState.Phase.RETURNED);
        state.markPaid(orderId);
        return GatewayMoney.addViolation(state, orderId, "闯红灯", "文三路", "200", "6");
    }

    /** The "我的" tab's trips, then the trip's 违章待处理: the violations list. */
    static TrafficViolationActivity violations(HomeMineFragment mine) throws Exception {
        HomeScreen.press(mine.getView().findViewById(R.id.lin_trip_click));
        MyTripActivity trips = HomeScreen.next(mine.getActivity(), MyTripActivity.class);
        // `findViewById` returns the first `tv_state` in the trip list's view tree, so that row
        // must already be laid out when it is pressed.
        HomeScreen.press(trips.findViewById(R.id.tv_state));
        TrafficViolationActivity list = HomeScreen.next(trips, TrafficViolationActivity.class);
        return list;
    }
}
