package com.jaldelin.dalvivo.module.lanlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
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
        // the booked order's cancel button, then the cancel dialog's confirm
        page.findViewById(R.id.lin_cancel_or_settlement).performClick();
        HomeScreen.idle(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll).performClick();
        HomeScreen.idle(30);
        assertEquals(GatewayState.Phase.CANCELLED, server.state().phase(orderId));
        // the order screen closes and the cancel-reason page follows for that order
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("no page opened after cancelling", next);
        assertEquals(CancelOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderid"));
        assertEquals("1", next.getStringExtra("bundle_cancel_order_type"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void findingTheCarSoundsItsHorn() throws Exception {
        LanlaViaActivity page = bookedOrder("13800000062", "C2003");
        page.findViewById(R.id.lottie_find_car).performClick();
        HomeScreen.idle(20);
        // the gateway had the car sound its horn; the page says to listen for it and reports no failure
        assertEquals(1, server.state().order(orderId).getIntValue("findCarCount"));
        assertEquals(page.getString(R.string.near_listener_find_car),
                ((TextView) page.findViewById(R.id.tv_findCarText)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
