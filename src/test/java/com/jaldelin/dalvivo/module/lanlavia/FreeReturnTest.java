package com.jaldelin.dalvivo.module.lanlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.manager.DailyRentEndManager;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.lanlavia.activity.CancelOrderActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.helper.UsingCarBottomSheetHelper;
import gateway.GatewayServer;
import gateway.GatewayState;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The free return: within the order's free window (5 minutes) a booked daily rent is cancelled from the order screen the
 * app opens again, what its balance paid before use given back; one just taken into use, its order screen reached from home,
 * ends with no bill, what was paid before its use given back too. Past the window a booked one's free return is refused,
 * and its order screen's 还车结算 ends its paid day with its bill. An hourly car just taken into use is offered its free
 * return on its order screen, which ends it with no bill on the cancel page.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeReturnTest {

    /**
     * The day (199) of C2002 booked from the home and paid by the user's balance (300.00) through its pre-bill: the order
     * screen of a daily rent that the pre-bill opens.
     */
    private static LanlaViaActivity paidDay(String phone, String other) throws Exception {
        return HomeScreen.payByBalance(HomeScreen.dailyPreBill(phone, "300.00", other), phone);
    }

    /** The app opened again on the user's order: the order screen of a daily rent, its guide closed. */
    private static LanlaViaActivity reopened() throws Exception {
        LanlaViaActivity page = HomeScreen.next(HomeScreen.open(), LanlaViaActivity.class);
        assertEquals(1, page.getIntent().getIntExtra("order_type", 0));
        HomeScreen.closeOrderGuide(page);
        return page;
    }

    /** The order just taken into use on the in-use screen, its door locked again from the in-use card (pulled up to its actions). */
    private static void lockedAgain(UsingCarActivityNew use, String orderId) throws Exception {
        GatewayState state = GatewayServer.shared().state();
        UsingCarBottomSheetHelper card = use.getBottomSheetHelper();
        HomeScreen.pullUp(card.sheet);
        HomeScreen.press(card.lockView);
        HomeScreen.assertSoon(0, () -> state.order(orderId).getIntValue("doorState"));
    }

    /**
     * The order screen's 取消订单: the free return dialog names the window's minutes, and its 免费还车 ends the order, the day
     * given back to the balance; the cancel page of the order follows.
     */
    private static CancelOrderActivity freeReturn(LanlaViaActivity page, String phone) throws Exception {
        String orderId = page.getIntent().getStringExtra("orderid");
        GatewayState state = GatewayServer.shared().state();
        HomeScreen.press(page.findViewById(R.id.lin_cancel_or_settlement));
        assertTrue(HomeScreen.shown(HomeScreen.inLatestDialog("五分钟内免费5")));
        HomeScreen.press(HomeScreen.inLatestDialog("免费还车"));
        HomeScreen.idleUntil(() -> state.phase(orderId) == GatewayState.Phase.CANCELLED && page.isFinishing());
        assertEquals(GatewayState.Phase.CANCELLED, state.phase(orderId));
        assertEquals("300.00", state.user(phone).getString("balance"));
        CancelOrderActivity reasons = HomeScreen.next(page, CancelOrderActivity.class);
        assertEquals(orderId, reasons.orderId);
        return reasons;
    }

    @Test
    public void cancelsTheBookedDailyRentPaidByTheBalanceAndGivesItBack() throws Exception {
        String phone = "13800000651";
        paidDay(phone, "13800000652");
        // the app opened again on the paid day waiting for its car: its order screen, not the pre-bill
        CancelOrderActivity reasons = freeReturn(reopened(), phone);
        // the cancel page's back goes home
        HomeScreen.press(reasons.findViewById(R.id.back));
        HomeScreen.next(reasons, HomeActivity.class);
    }

    @Test
    public void returnsTheDailyRentJustTakenFreeWithNoBill() throws Exception {
        String phone = "13800000653";
        // the paid day taken into use from its order screen, and its door locked again from the in-use card
        LanlaViaActivity booked = paidDay(phone, "13800000654");
        String orderId = booked.getIntent().getStringExtra("orderid");
        GatewayState state = GatewayServer.shared().state();
        lockedAgain(HomeScreen.openDoor(booked), orderId);
        // the app opened again on it: the order screen, whose 取消订单 within the window offers the free return
        freeReturn(reopened(), phone);
        // the order ended with no bill
        assertNull(state.order(orderId).get("timeAmount"));
    }

    @Test
    public void keepsThePaidDayPastItsFreeWindowAndEndsItWithItsBill() throws Exception {
        String phone = "13800000655";
        LanlaViaActivity booked = paidDay(phone, "13800000656");
        String orderId = booked.getIntent().getStringExtra("orderid");
        GatewayState state = GatewayServer.shared().state();
        // six minutes after its payment, while the screen still counts the window it read: its free return refused, the order kept
        state.order(orderId).put("payTime", state.order(orderId).getLongValue("payTime") - 6 * 60000L);
        HomeScreen.press(booked.findViewById(R.id.lin_cancel_or_settlement));
        HomeScreen.press(HomeScreen.inLatestDialog("免费还车"));
        HomeScreen.idleUntil(() -> "免费还车已超时".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("免费还车已超时", ShadowToast.getTextOfLatestToast());
        assertEquals(GatewayState.Phase.BOOKED, state.phase(orderId));
        // the app opened again: the window over, the button reads 还车结算, whose 仍要还车 ends the day with its bill, paid
        LanlaViaActivity page = reopened();
        HomeScreen.assertReads("还车结算", page.findViewById(R.id.tv_cancel_or_settlement));
        HomeScreen.press(page.findViewById(R.id.lin_cancel_or_settlement));
        HomeScreen.press(HomeScreen.inLatestDialog("仍要还车"));
        DailyRentEndManager end = HomeScreen.next(page, DailyEndRentBillActivity.class).dailyRentEndManager;
        HomeScreen.assertSoon("1天 × 199元 199", () -> end.dailyRecyclerView.getChildCount() == 0 ? "" : ((TextView) end.dailyRecyclerView
                .getChildAt(0).findViewById(R.id.tv_daily_title)).getText() + " " + ((TextView) end.dailyRecyclerView.getChildAt(0)
                .findViewById(R.id.tv_daily_value)).getText());
        HomeScreen.assertReads("确定", end.mTvPayName);
        assertEquals(GatewayState.Phase.PAID, state.phase(orderId));
        assertEquals("101.00", state.user(phone).getString("balance"));
    }

    /** The seconds that the order screen's count-up beside its waiting fee reads ("mm‘ss” "), or -1 while it reads none. */
    private static long countedUp(LanlaViaActivity page) {
        Matcher shown = Pattern.compile("(\\d+)‘(\\d\\d)” ").matcher(page.uiHelper.mTvTime.getText());
        return shown.matches() ? Long.parseLong(shown.group(1)) * 60 + Long.parseLong(shown.group(2)) : -1;
    }

    /**
     * An hourly order just taken into use and locked again: its order screen, opened from the home, counts the use so far
     * and offers 免费还车 while the window counts down; the free return ends it with no bill on the cancel page, which reads
     * the cancels left today.
     */
    @Test
    public void returnsTheHourlyCarJustTakenFreeToTheCancelPageWithNoBill() throws Exception {
        String phone = "13800000657";
        // an hourly order taken into use from its order screen, and its door locked again from the in-use card
        String orderId = HomeScreen.bookedOrder(phone, "C2003");
        GatewayState state = GatewayServer.shared().state();
        lockedAgain(HomeScreen.openDoor(orderId), orderId);
        // the app opened again on it two minutes into its use: the hourly order's screen, its use so far (the gateway's)
        // counted up beside its waiting fee (the least fee), and its button offering the free return while the window
        // counts down
        state.order(orderId).put("startTime", state.order(orderId).getLongValue("startTime") - 2 * 60000L);
        LanlaViaActivity page = HomeScreen.next(HomeScreen.open(), LanlaViaActivity.class);
        HomeScreen.closeOrderGuide(page);
        HomeScreen.assertReads("等待费用10元", page.uiHelper.mTvTimeMessage);
        long startTime = state.order(orderId).getLongValue("startTime");
        HomeScreen.idleUntil(() -> countedUp(page) >= 120
                && Math.abs(countedUp(page) - (System.currentTimeMillis() - startTime) / 1000) <= 2);
        long used = (System.currentTimeMillis() - startTime) / 1000;
        assertTrue(page.uiHelper.mTvTime.getText() + " is not the " + used + " s of use",
                countedUp(page) >= 120 && Math.abs(countedUp(page) - used) <= 2);
        HomeScreen.idleUntil(() -> page.uiHelper.mTvCancelOrSettlement.getText().toString().matches("免费还车 0[0-4]:[0-5]\\d "));
        assertTrue(page.uiHelper.mTvCancelOrSettlement.getText() + " offers no free return",
                page.uiHelper.mTvCancelOrSettlement.getText().toString().matches("免费还车 0[0-4]:[0-5]\\d "));
        // its free return dialog names the window's minutes; its 免费还车 ends the order with no bill and opens the cancel
        // page with the cancels left today (3, less this one)
        HomeScreen.press(page.findViewById(R.id.lin_cancel_or_settlement));
        assertTrue(HomeScreen.shown(HomeScreen.inLatestDialog("五分钟内免费5")));
        HomeScreen.press(HomeScreen.inLatestDialog("免费还车"));
        HomeScreen.idleUntil(() -> state.phase(orderId) == GatewayState.Phase.CANCELLED && page.isFinishing());
        assertEquals(GatewayState.Phase.CANCELLED, state.phase(orderId));
        assertNull(state.order(orderId).get("timeAmount"));
        CancelOrderActivity reasons = HomeScreen.next(page, CancelOrderActivity.class);
        assertEquals(orderId, reasons.orderId);
        HomeScreen.assertReads("免费取消订单", reasons.tvOrderTitle);
        HomeScreen.assertReads("今日还可取消2次", reasons.tvChoiceCount);
    }
}
