/*
 * Tests for the trip list opened from the "我的" tab, run against the gateway's shared state. Each
 * test first drives orders through their phases at the gateway with `order()` or direct `setPhase`
 * calls. Only then does it open the list, so the list loads those orders. From the list the tests
 * check the unfinished and finished cards, the bill or detail each card opens, a bill paid by a
 * card and a company account, and deleting a trip by long press.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.trip.activity.MyTripDetailActivity;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "我的" tab's trips: each trip in its card, the unpaid one opening its bill, the paid one its detail; deleting a trip. */
@RunWith(RobolectricTestRunner.class)
public class TripListTest {

    /**
     * Each test assigns this from `GatewayServer.shared().state()` before calling `order()`, which
     * reads it, so the assignment must come first.
     */
    private GatewayState state;

    /** An order of the user's car moved on to the given phase. */
    private String order(String phone, String car, GatewayState.Phase phase) {
        // Every order starts booked for the given phone and car, and the gateway's `orderId` is
        // the handle for all later phase changes.
        String orderId = state.createOrder(phone, car, null).getString("orderId");
        // A cancelled order goes straight to CANCELLED with no trip, so it has no route and no
        // bill.
        if (phase == GatewayState.Phase.CANCELLED) {
            state.setPhase(orderId, phase);
            return orderId;
        }
        state.setPhase(orderId, GatewayState.Phase.IN_USE);
        // the car driven 1 km north and back to its parking: a trip of 2 km
        JSONObject o = state.order(orderId);
        // 0.009 degrees of latitude at about 111 km per degree is about 1 km, and the second move
        // brings the car back. That gives the "2km" the detail asserts later.
        state.moveCar(orderId, o.getDoubleValue("takeParkingLat") + 0.009, o.getDoubleValue("takeParkingLon"));
        state.moveCar(orderId, o.getDoubleValue("takeParkingLat"), o.getDoubleValue("takeParkingLon"));
        // RETURNED comes before BILLED, and only a BILLED order can be marked paid here. Any phase
        // other than CANCELLED or PAID therefore stops at BILLED, which makes the trip unpaid.
        state.setPhase(orderId, GatewayState.Phase.RETURNED);
        state.setPhase(orderId, GatewayState.Phase.BILLED);
        if (phase == GatewayState.Phase.PAID) {
            state.markPaid(orderId);
        }
        return orderId;
    }

    /** The trip list opened from the "我的" tab, after the orders were made. */
    private MyTripActivity trips(HomeMineFragment mine) throws Exception {
        // `trips()` must run after the orders exist, because the list activity loads them when it
        // is opened.
        HomeScreen.press(mine.getView().findViewById(R.id.lin_trip_click));
        return HomeScreen.next(mine.getActivity(), MyTripActivity.class);
    }

    /**
     * This casts the found view to `TextView`, so the id must name a text view in that row, or the
     * cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachTripInItsCardAndOpensTheBillOrTheDetail() throws Exception {
        String phone = "13800000052";
        state = GatewayServer.shared().state();
        // The tab is opened before the orders are made; the trip list opened later is what reads
        // them.
        HomeMineFragment mine = MineTab.open(phone);
        order(phone, "C2003", GatewayState.Phase.CANCELLED);
        String paid = order(phone, "C2001", GatewayState.Phase.PAID);
        String unpaid = order(phone, "C2002", GatewayState.Phase.BILLED);
        // The paid order's gateway JSON supplies the parking name, time amount and minutes that
        // the card and detail must echo.
        JSONObject order = state.order(paid);
        MyTripActivity trips = trips(mine);

        // unfinished: the unpaid trip; finished: the paid one (newest first) and the cancelled one
        RecyclerView unfinished = trips.mUnCompleteRecyclerView;
        RecyclerView finished = trips.mCompleteRecyclerView;
        // `assertSoon` retries because the list fills asynchronously after its load.
        HomeScreen.assertSoon(View.VISIBLE, trips.mSlNoComplete::getVisibility);
        HomeScreen.assertSoon(1, unfinished::getChildCount);
        assertEquals("待支付", text(unfinished.getChildAt(0), R.id.tv_state));
        // The cancelled order was created before the paid one, so newest-first puts the paid card
        // at index 0 and the cancelled card at index 1.
        HomeScreen.assertSoon(2, finished::getChildCount);
        View row = finished.getChildAt(0);
        assertEquals("已完成", text(row, R.id.tv_state));
        assertEquals(order.getString("parkingName"), text(row, R.id.tv_take_name));
        assertTrue(row.findViewById(R.id.tv_amount).isShown());
        assertEquals(order.getString("timeAmount"), text(row, R.id.tv_amount));
        assertEquals("已取消", text(finished.getChildAt(1), R.id.tv_state));

        // the unpaid trip opens its bill
        HomeScreen.press(unfinished.getChildAt(0));
        // Robolectric only records the started intent, so the bill is checked through its extras
        // rather than by opening it.
        Intent bill = Shadows.shadowOf(trips).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(unpaid, bill.getStringExtra("orderid"));
        // The -1 default makes the assertion fail if the "type" extra is missing, instead of
        // passing on 0.
        assertEquals(0, bill.getIntExtra("type", -1));

        // the paid one its detail: state, car, amount, minutes and km, and under 费用明细 the bill's time fee
        HomeScreen.press(row);
        MyTripDetailActivity detail = HomeScreen.next(trips, MyTripDetailActivity.class);
        assertEquals(paid, detail.orderId);
        HomeScreen.assertReads("已完成", detail.tvTitle);
        HomeScreen.assertReads("秦EV", detail.tvCarEnglishName);
        HomeScreen.assertReads(order.getString("timeAmount"), detail.mTvMoney);
        // The minutes come from the order's own `minute` field, and the distance is the 2 km from
        // `order()`'s out-and-back drive.
        HomeScreen.assertReads(order.getString("minute") + "分钟 / 2km", detail.tvTimeMileage);
        // The fee breakdown stays hidden until the cost-detail row is pressed.
        assertEquals(View.GONE, detail.mOrderFeeDetailAmountListviewLayout.getVisibility());
        HomeScreen.press(detail.mRlCoastDetail);
        // This waits until the fee list is shown and has at least one row before reading row 0.
        HomeScreen.idleUntil(() -> detail.mRvAmount.isShown() && detail.mRvAmount.getChildCount() > 0);
        assertTrue(detail.mRvAmount.isShown());
        assertEquals("用车费用", detail.mTvUseFree.getText().toString());
        View fee = detail.mRvAmount.getChildAt(0);
        // Row 0 is the time fee, labelled with the minutes and priced at the order's `timeAmount`.
        assertEquals("时长费（" + order.getString("minute") + "分钟）", text(fee, R.id.tv_amount_name));
        assertEquals(order.getString("timeAmount") + "元", text(fee, R.id.tv_amount_detail));
    }

    @Test
    public void namesTheCompanyAndTheCardThatPaidTheTripInItsDetail() throws Exception {
        String phone = "13800000057";
        state = GatewayServer.shared().state();
        HomeMineFragment mine = MineTab.open(phone);
        // a trip of 150 minutes booked with a 120-minute card, and a company account of 30
        String card = GatewayMoney.cardBought(state, phone, "TC120").getString("userCardId");
        GatewayMoney.openCompanyAccount(state, phone, "杭州测试科技有限公司", "30.00", "工作日可用企业账户支付");
        String orderId = state.createOrder(phone, "C2005", null).getString("orderId");
        // The card ids are put onto the JSON that `state.order` returns, before the order is used
        // or billed.
        JSONObject o = state.order(orderId).fluentPut("carCardId", card).fluentPut("cardOnSaleId", "TC120");
        state.setPhase(orderId, GatewayState.Phase.IN_USE);
        state.setPhase(orderId, GatewayState.Phase.RETURNED);
        // The start time is set between RETURNED and BILLED. 150 × 60000 ms = 9,000,000 ms puts
        // the start 150 minutes before `endTime`, so the bill is made for 150 minutes.
        o.put("startTime", o.getLongValue("endTime") - 150 * 60000L);
        state.setPhase(orderId, GatewayState.Phase.BILLED);
        // its bill, opened from the trip list, its company choice takes the 30 the card leaves
        MyTripActivity unpaid = trips(mine);
        HomeScreen.assertSoon(1, unpaid.mUnCompleteRecyclerView::getChildCount);
        HomeScreen.press(unpaid.mUnCompleteRecyclerView.getChildAt(0));
        BillActivity bill = HomeScreen.next(unpaid, BillActivity.class);
        // The 120-minute card leaves 150 − 120 = 30 to pay, shown with a trailing space.
        HomeScreen.assertReads("30 ", bill.findViewById(R.id.tv_real_pay));
        HomeScreen.press(bill.findViewById(R.id.cp_click_view));
        // With the company option pressed, its 30.00 covers the 30, so the real pay becomes 0.
        HomeScreen.assertReads("0 ", bill.findViewById(R.id.tv_real_pay));
        HomeScreen.press(bill.findViewById(R.id.sl_to_pay));
        HomeScreen.assertSoon(GatewayState.Phase.PAID, () -> state.phase(orderId));
        // The company balance drops from 30.00 to 0.00 by exactly the amount the card left.
        assertEquals("0.00", state.user(phone).getJSONObject("companyInfo").getString("amount"));

        // the trip's row and its detail read what the 150 minutes cost, though the card and the company paid it all
        MyTripActivity trips = trips(mine);
        HomeScreen.assertSoon(1, trips.mCompleteRecyclerView::getChildCount);
        // The card still reads the full 150 of the trip, not the 0 actually paid.
        assertEquals("150", text(trips.mCompleteRecyclerView.getChildAt(0), R.id.tv_amount));
        HomeScreen.press(trips.mCompleteRecyclerView.getChildAt(0));
        MyTripDetailActivity detail = HomeScreen.next(trips, MyTripDetailActivity.class);
        HomeScreen.assertReads("150", detail.mTvMoney);
        HomeScreen.press(detail.mRlCoastDetail);
        HomeScreen.assertReads("企业支付 30元 + 出行卡", detail.mTvPay);
    }

    @Test
    public void deletesAFinishedTripByLongPress() throws Exception {
        String phone = "13800000056";
        state = GatewayServer.shared().state();
        HomeMineFragment mine = MineTab.open(phone);
        order(phone, "C2005", GatewayState.Phase.CANCELLED);
        String paid = order(phone, "C2004", GatewayState.Phase.PAID);
        MyTripActivity trips = trips(mine);
        RecyclerView finished = trips.mCompleteRecyclerView;
        HomeScreen.assertSoon(2, finished::getChildCount);
        // With one paid and one cancelled trip, this counter reads "1".
        HomeScreen.assertReads("1", trips.mTvCountUse);

        // the newest (paid) trip pressed long: the dialog asks, its confirm deletes the trip, the list and totals are loaded again
        HomeScreen.longPress(finished.getChildAt(0));
        // The wait is over the dialog's title view too, since the dialog may show before its
        // content is laid out.
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        assertEquals(trips.getString(R.string.confirm_delete_order),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        // All three effects arrive after the gateway answers and the list and totals reload, so
        // they are awaited together.
        HomeScreen.idleUntil(() -> trips.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast())
                && finished.getChildCount() == 1 && "0".equals(trips.mTvCountUse.getText().toString()));
        assertEquals(trips.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, finished.getChildCount());
        // Only the cancelled card remains, and the counter falls to "0".
        assertEquals("已取消", text(finished.getChildAt(0), R.id.tv_state));
        assertEquals("0", trips.mTvCountUse.getText().toString());
        // the order itself is kept at the gateway
        assertEquals(GatewayState.Phase.PAID, state.phase(paid));
    }
}
