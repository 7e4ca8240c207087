package com.jaldelin.dalvivo.module.DailyRental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.manager.DailyRentEndManager;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.hometab.HomeMineFragment;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.dialog.ReturnCarDialog;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A daily rent in use, reached from the trip list, returned through the return dialog to its end bill; the user's company
 * account pays its part as the bill is settled, and the payment of the rest stays unpaid. One booked for a day and paid
 * before its use by the balance, used into its second day: its end bill asks only the day its pre-payment leaves. One
 * booked for two days, so paid by the company account and the balance, and used a day: its end bill says what went back
 * to each, and its 确定 opens the trip-completed screen with what the trip cost.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRentReturnTest {

    /** The trip list opened from the "我的" tab, its one unfinished trip's card pressed. */
    private static MyTripActivity tripCard(HomeMineFragment mine) throws Exception {
        HomeScreen.press(mine.getView().findViewById(R.id.lin_trip_click));
        MyTripActivity trips = HomeScreen.next(mine.getActivity(), MyTripActivity.class);
        RecyclerView unfinished = trips.mUnCompleteRecyclerView;
        HomeScreen.assertSoon(1, unfinished::getChildCount);
        HomeScreen.press(unfinished.getChildAt(0));
        return trips;
    }

    @Test
    public void returnsTheDailyRentToItsEndBill() throws Exception {
        String phone = "13800000074";
        HomeMineFragment mine = MineTab.open(phone);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // no audio focus for the door sounds (the host JVM can't hand a raw resource to a media player)
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        // a daily rent of C2002 in use, its door open, as the gateway's daily booking and the door leave it
        GatewayState state = GatewayServer.shared().state();
        JSONObject order = state.createOrder(phone, "C2002", null);
        order.fluentPut("orderSource", "6").fluentPut("dailyPrice", 199).fluentPut("expectDays", 1);
        String orderId = order.getString("orderId");
        state.setPhase(orderId, GatewayState.Phase.IN_USE);
        order.put("doorState", 1);
        GatewayMoney.openCompanyAccount(state, phone, "杭州测试科技有限公司", "50.00", "工作日可用企业账户支付");
        // driven 1 km north and back to its parking
        state.moveCar(orderId, order.getDoubleValue("takeParkingLat") + 0.009, order.getDoubleValue("takeParkingLon"));
        state.moveCar(orderId, order.getDoubleValue("takeParkingLat"), order.getDoubleValue("takeParkingLon"));

        // the trip list files it under the unfinished trips; its card opens the in-use screen of a daily rent
        UsingCarActivityNew use = HomeScreen.next(tripCard(mine), UsingCarActivityNew.class);
        assertEquals(1, use.getIntent().getIntExtra("order_type", 0));
        // its fee so far: the started day at the daily price
        HomeScreen.assertReads("当前费用 199元  已用车1分钟", use.getBottomSheetHelper().priceView);
        // returned from the in-use card's 还车: its dialog's 还车, the tip confirmed; the end bill of a daily rent follows
        HomeScreen.pullUp(use.getBottomSheetHelper().sheet);
        HomeScreen.press(use.getBottomSheetHelper().returnView);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReturnCarDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReturnCarDialog);
        HomeScreen.returnThroughDialog(dialog);
        HomeScreen.idleUntil(() -> "70".equals(state.order(orderId).getString("orderState"))
                && Shadows.shadowOf(use).peekNextStartedActivity() != null);
        assertEquals("70", state.order(orderId).getString("orderState"));
        DailyEndRentBillActivity bill = HomeScreen.next(use, DailyEndRentBillActivity.class);
        assertEquals(orderId, bill.getIntent().getStringExtra("orderid"));
        // billed, to be settled: the started day at the daily price, the time used, the km driven, the plate and the total
        DailyRentEndManager end = bill.dailyRentEndManager;
        HomeScreen.assertSoon(1, end.dailyRecyclerView::getChildCount);
        TextView fee = end.dailyRecyclerView.getChildAt(0).findViewById(R.id.tv_daily_title);
        assertTrue(HomeScreen.shown(fee));
        HomeScreen.assertSoon("1天 × 199元 199", () -> fee.getText() + " " + ((TextView) end.dailyRecyclerView.getChildAt(0).findViewById(R.id.tv_daily_value)).getText());
        HomeScreen.assertReads("1分钟", end.mTvBillTime);
        HomeScreen.assertReads("2公里", end.mTvBillMill);
        HomeScreen.assertReads(order.getString("carPlateNum"), end.mTvPlateNumber);
        HomeScreen.assertReads("199 ", end.mTvRealPay);
        assertEquals(bill.getString(R.string.to_pay), end.mTvPayName.getText().toString());
        assertTrue(HomeScreen.shown(end.mSlToPay) && end.mTvPayName.getHeight() > 0);
        // the company account's row offers its 50; picked, 149 is left to pay
        TextView company = bill.findViewById(R.id.cp_text);
        assertTrue(HomeScreen.shown(company));
        HomeScreen.assertReads("可支付租金 ¥50", company);
        HomeScreen.press(bill.findViewById(R.id.cp_click_view));
        HomeScreen.assertReads("149 ", end.mTvRealPay);

        // 去支付 settles the bill (the account pays its 50) and the cashier asks the rest; Alipay's stand-in answers unpaid, so the order stays unpaid
        HomeScreen.press(bill.findViewById(R.id.sl_to_pay));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(bill).peekNextStartedActivity() != null);
        PaySelectDialogActivity pay = HomeScreen.next(bill, PaySelectDialogActivity.class);
        HomeScreen.assertReads("支付 149 元", pay.mTvPay);
        assertEquals("0.00", state.user(phone).getJSONObject("companyInfo").getString("amount"));
        int payments = state.payments().size();
        HomeScreen.press(pay.mLinPay);
        HomeScreen.idleUntil(() -> state.payments().size() == payments + 1
                && pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(payments + 1, state.payments().size());
        assertEquals("api3_order/orderPay/dailyRent/payFee.json", state.payments().get(payments).getString("path"));
        assertEquals("71", state.order(orderId).getString("orderState"));
        assertEquals(0, state.order(orderId).getIntValue("payState"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The booked daily rent taken into use from its order screen (its 用车, the open-door dialog confirmed), used for the
     * time, and returned from the in-use card's 还车 through the return dialog: the end bill that opens.
     */
    private static DailyEndRentBillActivity endBill(LanlaViaActivity booked, String orderId, long usedMs) throws Exception {
        GatewayState state = GatewayServer.shared().state();
        UsingCarActivityNew use = HomeScreen.openDoor(booked);
        state.order(orderId).put("startTime", state.order(orderId).getLongValue("startTime") - usedMs);
        HomeScreen.pullUp(use.getBottomSheetHelper().sheet);
        HomeScreen.press(use.getBottomSheetHelper().returnView);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReturnCarDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReturnCarDialog);
        HomeScreen.returnThroughDialog(ShadowDialog.getLatestDialog());
        return HomeScreen.next(use, DailyEndRentBillActivity.class);
    }

    @Test
    public void asksThePrePaidDailyRentOnlyWhatItsPrePaymentLeaves() throws Exception {
        String phone = "13800000075";
        // its pre-bill's day (199) paid by the balance through its 去支付
        DailyRentPreBillActivity pre = HomeScreen.dailyPreBill(phone, "300.00", "13800000076");
        GatewayState state = GatewayServer.shared().state();
        String orderId = pre.getIntent().getStringExtra("orderid");
        HomeScreen.assertReads("0 ", pre.dailyRentPreManager.mTvRealPay);
        // the page says the balance pays it before 去支付 takes it
        HomeScreen.assertReads("余额支付199.0元", pre.dailyRentPreManager.mTvBalancePay);
        assertTrue(HomeScreen.shown(pre.dailyRentPreManager.mTvBalancePay));
        // its tick off leaves the day to pay and the row there to tick on again, which takes the balance again
        HomeScreen.press(pre.dailyRentPreManager.cb_AgreeBalancePay);
        HomeScreen.assertReads("199 ", pre.dailyRentPreManager.mTvRealPay);
        HomeScreen.press(pre.dailyRentPreManager.cb_AgreeBalancePay);
        HomeScreen.assertReads("0 ", pre.dailyRentPreManager.mTvRealPay);
        // taken into use from the order screen its 去支付 opened (its 用车, the open-door dialog confirmed), used for a day
        // and an hour, and returned: its end bill, the two days started, less the day paid before, leave one to pay, which
        // its 去支付 asks at the cashier
        DailyEndRentBillActivity bill = endBill(HomeScreen.payByBalance(pre, phone), orderId, 25 * 60 * 60000L);
        DailyRentEndManager end = bill.dailyRentEndManager;
        HomeScreen.assertSoon(1, end.dailyRecyclerView::getChildCount);
        View fee = end.dailyRecyclerView.getChildAt(0);
        HomeScreen.assertSoon("2天 × 199元 398", () -> ((TextView) fee.findViewById(R.id.tv_daily_title)).getText() + " "
                + ((TextView) fee.findViewById(R.id.tv_daily_value)).getText());
        HomeScreen.assertReads("199 ", end.mTvRealPay);
        HomeScreen.assertReads("余额支付199.00元", end.mTvBalancePay);
        assertTrue(HomeScreen.shown(end.mTvBalancePay));
        HomeScreen.press(bill.findViewById(R.id.sl_to_pay));
        HomeScreen.assertReads("支付 199 元", HomeScreen.next(bill, PaySelectDialogActivity.class).mTvPay);
    }

    @Test
    public void givesBackThePrePaidDayLeftUnused() throws Exception {
        String phone = "13800000077";
        IMMConfirmOrderActivity page = HomeScreen.dailyConfirmPage(phone, "199.00", "13800000078");
        GatewayState state = GatewayServer.shared().state();
        GatewayMoney.openCompanyAccount(state, phone, "杭州测试科技有限公司", "300.00", "工作日可用企业账户支付");
        // booked for two days (398), which the company account (300) and the balance (the 98 left) pay on its pre-bill's 去支付
        HomeScreen.press(page.rzFragment.imgAddDate);
        HomeScreen.assertReads("2", page.rzFragment.tvRentDate);
        String orderId = HomeScreen.book(page, phone).getString("orderId");
        DailyRentPreBillActivity pre = HomeScreen.next(page, DailyRentPreBillActivity.class);
        HomeScreen.press(pre.findViewById(R.id.cp_click_view));
        HomeScreen.assertReads("余额支付98.0元", pre.dailyRentPreManager.mTvBalancePay);
        // taken into use, used three hours and returned: its end bill, the one day started, paid by the company's part,
        // whose other 101 went back to the company account, and the balance's 98 back to the balance
        DailyEndRentBillActivity bill = endBill(HomeScreen.payByBalance(pre, phone), orderId, 3 * 60 * 60000L);
        DailyRentEndManager end = bill.dailyRentEndManager;
        HomeScreen.assertSoon(1, end.dailyRecyclerView::getChildCount);
        View fee = end.dailyRecyclerView.getChildAt(0);
        HomeScreen.assertSoon("1天 × 199元 199", () -> ((TextView) fee.findViewById(R.id.tv_daily_title)).getText() + " "
                + ((TextView) fee.findViewById(R.id.tv_daily_value)).getText());
        // the page's label of a settled bill; what went back is its rows, one to each
        HomeScreen.assertReads("已退还至余额账户", end.mTvReal);
        HomeScreen.assertSoon(2, end.refund_recyclerview::getChildCount);
        HomeScreen.assertShows(end.refund_recyclerview.getChildAt(0), "余额退款", "已退还至余额账户", "98.00元");
        HomeScreen.assertShows(end.refund_recyclerview.getChildAt(1), "企业账户退款", "已退还至企业账户", "101.00元");
        assertTrue(HomeScreen.shown(end.refund_recyclerview.getChildAt(1)));
        assertEquals("199.00", state.user(phone).getString("balance"));
        assertEquals("101.00", state.user(phone).getJSONObject("companyInfo").getString("amount"));
        // its 确定 opens the trip-completed screen, whose 消费 is what the trip cost
        HomeScreen.assertReads("确定", end.mTvPayName);
        HomeScreen.press(bill.findViewById(R.id.sl_to_pay));
        StrokeCompletedActivity done = HomeScreen.next(bill, StrokeCompletedActivity.class);
        HomeScreen.assertReads("199元", done.tvConsumption);
        assertTrue(HomeScreen.shown(done.tvConsumption));
    }
}
