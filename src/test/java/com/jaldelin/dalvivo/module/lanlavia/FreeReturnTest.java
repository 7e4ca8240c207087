package com.jaldelin.dalvivo.module.lanlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.media.AudioManager;
import android.view.View;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.lanlavia.activity.CancelOrderActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.useCar.helper.UsingCarBottomSheetHelper;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The free return: within the order's free window (5 minutes) a booked daily rent is cancelled from the order screen the
 * app opens, what its balance paid before use given back; one just taken into use, its order screen reached from home, ends
 * with no bill, what was paid before its use given back too.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeReturnTest {

    /** The dialog the button opens once it shows the text; the dialog's view that reads the other text. */
    private static View inDialog(View button, String shows, String pick) throws InterruptedException {
        HomeScreen.press(button);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && HomeScreen.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shows) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(shows + " is not shown", HomeScreen.withText(dialog.getWindow().getDecorView(), shows));
        return HomeScreen.withText(dialog.getWindow().getDecorView(), pick);
    }

    @Test
    public void cancelsTheBookedDailyRentPaidByTheBalanceAndGivesItBack() throws Exception {
        String phone = "13800000651";
        // its pre-bill's day (199) paid by the balance through its 去支付; the order screen the pre-bill opens
        DailyRentPreBillActivity pre = HomeScreen.dailyPreBill(phone, "300.00", "13800000652");
        GatewayState state = GatewayServer.shared().state();
        String orderId = pre.getIntent().getStringExtra("orderid");
        HomeScreen.press(pre.findViewById(R.id.sl_to_pay));
        LanlaViaActivity booked = HomeScreen.next(pre, LanlaViaActivity.class);
        assertEquals(1, booked.getIntent().getIntExtra("order_type", 0));
        assertEquals("101.00", state.user(phone).getString("balance"));
        HomeScreen.closeOrderGuide(booked);
        // 取消订单: the free return dialog names the window's minutes; its 免费还车 cancels the order and gives the 199 back
        HomeScreen.press(inDialog(booked.findViewById(R.id.lin_cancel_or_settlement), "五分钟内免费5", "免费还车"));
        HomeScreen.idleUntil(() -> state.phase(orderId) == GatewayState.Phase.CANCELLED && booked.isFinishing());
        assertEquals(GatewayState.Phase.CANCELLED, state.phase(orderId));
        assertEquals("300.00", state.user(phone).getString("balance"));
        // the cancel page of the order follows; its back goes home
        CancelOrderActivity reasons = HomeScreen.next(booked, CancelOrderActivity.class);
        assertEquals(orderId, reasons.orderId);
        HomeScreen.press(reasons.findViewById(R.id.back));
        HomeScreen.next(reasons, HomeActivity.class);
    }

    @Test
    public void returnsTheDailyRentJustTakenFreeWithNoBill() throws Exception {
        String phone = "13800000653";
        // its day (199) paid by the balance, taken into use from the order screen the pre-bill opens, and its door locked
        // again from the in-use card
        DailyRentPreBillActivity pre = HomeScreen.dailyPreBill(phone, "300.00", "13800000654");
        GatewayState state = GatewayServer.shared().state();
        String orderId = pre.getIntent().getStringExtra("orderid");
        HomeScreen.press(pre.findViewById(R.id.sl_to_pay));
        LanlaViaActivity booked = HomeScreen.next(pre, LanlaViaActivity.class);
        HomeScreen.closeOrderGuide(booked);
        // no audio focus for the door sounds (the host JVM can't hand a raw resource to a media player)
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        UsingCarBottomSheetHelper card = HomeScreen.openDoor(booked).getBottomSheetHelper();
        HomeScreen.pullUp(card.sheet);
        HomeScreen.press(card.lockView);
        HomeScreen.idleUntil(() -> state.order(orderId).getIntValue("doorState") == 0);
        assertEquals(0, state.order(orderId).getIntValue("doorState"));
        // the app opened again on it: the order screen of a daily rent, whose 取消订单 within the window offers the free return
        LanlaViaActivity page = HomeScreen.next(HomeScreen.open(), LanlaViaActivity.class);
        assertEquals(1, page.getIntent().getIntExtra("order_type", 0));
        HomeScreen.closeOrderGuide(page);
        HomeScreen.press(inDialog(page.findViewById(R.id.lin_cancel_or_settlement), "五分钟内免费5", "免费还车"));
        HomeScreen.idleUntil(() -> state.phase(orderId) == GatewayState.Phase.CANCELLED && page.isFinishing());
        // the order ended with no bill, the day paid before its use given back; the cancel page of the order follows
        assertEquals(GatewayState.Phase.CANCELLED, state.phase(orderId));
        assertNull(state.order(orderId).get("timeAmount"));
        assertEquals("300.00", state.user(phone).getString("balance"));
        assertEquals(orderId, HomeScreen.next(page, CancelOrderActivity.class).orderId);
    }
}
