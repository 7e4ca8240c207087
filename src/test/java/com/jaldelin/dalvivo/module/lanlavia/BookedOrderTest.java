package com.jaldelin.dalvivo.module.lanlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.lanlavia.activity.CancelOrderActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs on a booked order's screen, before the door is opened: cancelling it and finding the car. */
@RunWith(RobolectricTestRunner.class)
public class BookedOrderTest {

    private GatewayServer server;
    private String orderId;

    /** A logged-in user with a booked order of the car; its screen. */
    private LanlaViaActivity bookedOrder(String phone, String car) throws Exception {
        orderId = HomeScreen.bookedOrder(phone, car);
        server = GatewayServer.shared();
        return HomeScreen.orderScreen(orderId);
    }

    @Test
    public void cancellingTheBookedOrderEndsItAndAsksForTheReason() throws Exception {
        LanlaViaActivity page = bookedOrder("13800000061", "C2001");
        // the screen shows the booked car's plate and its cancel button with the label the order's state gives it
        assertEquals(server.state().order(orderId).getJSONObject("carInfo").getString("plateNum"),
                ((TextView) page.findViewById(R.id.tv_car_number)).getText().toString());
        View cancel = page.findViewById(R.id.lin_cancel_or_settlement);
        assertTrue(HomeScreen.shown(cancel));
        assertEquals(page.getString(R.string.cancel_order_dialog_submit),
                ((TextView) page.findViewById(R.id.tv_cancel_or_settlement)).getText().toString());
        // the booked order's cancel button: the dialog counts the user's cancels left today, all 3; then its confirm
        assertEquals(page.getString(R.string.cancel_order_content, 3), cancelDialog(page));
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> server.state().phase(orderId) == GatewayState.Phase.CANCELLED && page.isFinishing());
        assertEquals(GatewayState.Phase.CANCELLED, server.state().phase(orderId));
        // the order screen closes and the cancel-reason page follows for that order, with the gateway's reasons
        assertTrue(page.isFinishing());
        CancelOrderActivity reasons = HomeScreen.next(page, CancelOrderActivity.class);
        assertEquals(orderId, reasons.orderId);
        // the page heads with the cancels left after this one
        assertEquals(reasons.getString(R.string.cancel_order_count_text_for_title, 2), reasons.tvChoiceCount.getText().toString());
        assertEquals(reasons.getString(R.string.cancel_order_text_why_cancel), reasons.tvWhyCancelText.getText().toString());
        assertEquals(4, reasons.adapter.getItemCount());
        // the first reason is open with its problems; one ticked and sent, it is kept with the order and the app goes home
        ViewGroup first = (ViewGroup) reasons.rcShowCancelInfo.getChildAt(0);
        assertEquals("行程有变", ((TextView) first.getChildAt(0)).getText().toString());
        TextView problem = (TextView) ((ViewGroup) first.getChildAt(1)).getChildAt(1);
        assertEquals("改用其他出行方式", problem.getText().toString());
        HomeScreen.press(problem);
        assertTrue(reasons.tvCommitBtn.isClickable());
        HomeScreen.press(reasons.tvCommitBtn);
        HomeScreen.idleUntil(() -> server.state().order(orderId).getJSONObject("cancelProblem") != null
                && reasons.getString(R.string.cancel_order_commit_text).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PC1", server.state().order(orderId).getJSONObject("cancelProblem").getString("typeId"));
        assertEquals("PC12", server.state().order(orderId).getJSONObject("cancelProblem").getString("detailId"));
        assertEquals(reasons.getString(R.string.cancel_order_commit_text), ShadowToast.getTextOfLatestToast());
        HomeScreen.next(reasons, HomeActivity.class);
        // two more orders cancelled today at the gateway: the user's next order can't be cancelled, and the screen says why
        for (int i = 0; i < 2; i++) {
            server.state().setPhase(server.state().createOrder("13800000061", "C2001", null).getString("orderId"), GatewayState.Phase.CANCELLED);
        }
        orderId = server.state().createOrder("13800000061", "C2001", null).getString("orderId");
        LanlaViaActivity next = HomeScreen.orderScreen(orderId);
        assertEquals(next.getString(R.string.cancel_order_content, 0), cancelDialog(next));
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        HomeScreen.assertSoon("今日取消次数已用完，订单不可取消", ShadowToast::getTextOfLatestToast);
        assertEquals(GatewayState.Phase.BOOKED, server.state().phase(orderId));
        assertFalse(next.isFinishing());
    }

    /** The order screen's cancel button pressed: the text of the cancel dialog it opens. */
    private static String cancelDialog(LanlaViaActivity page) throws InterruptedException {
        HomeScreen.press(page.findViewById(R.id.lin_cancel_or_settlement));
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString();
    }

    @Test
    public void findingTheCarSoundsItsHorn() throws Exception {
        LanlaViaActivity page = bookedOrder("13800000062", "C2003");
        // the find-car button is shown over its label
        View find = page.findViewById(R.id.lottie_find_car);
        assertTrue(HomeScreen.shown(find));
        ViewGroup button = (ViewGroup) page.findViewById(R.id.ll_voice_find).getParent();
        assertEquals(page.getString(R.string.whistle_for_car), ((TextView) button.getChildAt(1)).getText().toString());
        HomeScreen.press(find);
        HomeScreen.idleUntil(() -> server.state().order(orderId).getIntValue("findCarCount") == 1
                && page.getString(R.string.near_listener_find_car).contentEquals(((TextView) page.findViewById(R.id.tv_findCarText)).getText()));
        // the gateway had the car sound its horn; the page says to listen for it and reports no failure
        assertEquals(1, server.state().order(orderId).getIntValue("findCarCount"));
        assertEquals(page.getString(R.string.near_listener_find_car),
                ((TextView) page.findViewById(R.id.tv_findCarText)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
