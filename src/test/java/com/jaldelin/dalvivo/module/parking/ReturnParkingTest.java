package com.jaldelin.dalvivo.module.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** On the confirm page of a car that may go back to any parking, the user picks a recommended return parking and books. */
@RunWith(RobolectricTestRunner.class)
public class ReturnParkingTest {

    @Test
    public void booksWithTheReturnParkingPicked() throws Exception {
        String phone = "13800000142";
        GatewayServer server = HomeScreen.certified(phone);
        // others have the nearest parking's cars, so the home screen offers C2003 at P1002, whose cars go back anywhere
        server.state().createOrder("13800000143", "C2001", null);
        server.state().createOrder("13800000144", "C2002", null);
        HomeActivity home = HomeScreen.open();
        IMMConfirmOrderActivity page = HomeScreen.confirmPage(home, "C2003");

        // the return parking row (the take parking to start with): change it
        HomeScreen.press(page.getWindow().getDecorView().findViewById(R.id.tv_parking_change));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("the parking map was not opened", open);
        assertEquals(ParkingActivity.class.getName(), open.intent.getComponent().getClassName());
        ParkingActivity map = Robolectric.buildActivity(ParkingActivity.class, open.intent).setup().get();
        // the gateway's recommendations: the city's parkings nearest the user, the nearest first
        TextView first = map.findViewById(R.id.tv_parking_1);
        HomeScreen.idleUntil(() -> "武林广场停车场".contentEquals(first.getText()));
        assertEquals("武林广场停车场", first.getText().toString());
        // the picker opens on the card of the return parking so far; a tap on the map beside the markers closes it and
        // brings up the recommendations; pick the first: the map goes to it and shows its card; confirm it
        HomeScreen.idleUntil(() -> HomeScreen.shown(map.useReturnPointView));
        tapBeside(map);
        HomeScreen.press(map.findViewById(R.id.lin_parking_1));
        HomeScreen.press(map.findViewById(R.id.urp_tv_sure));
        HomeScreen.idleUntil(map::isFinishing);
        assertTrue(map.isFinishing());
        Shadows.shadowOf(page).receiveResult(open.intent,
                Activity.RESULT_OK, Shadows.shadowOf(map).getResultIntent());
        HomeScreen.idleUntil(() -> "P1001".equals(page.reserveCarModel.returnParkingId)
                && "武林广场停车场".contentEquals(((TextView) page.findViewById(R.id.tv_parking_returnparkingname)).getText()));
        // back on the confirm page, re-quoted with the parking picked
        assertEquals("P1001", page.reserveCarModel.returnParkingId);
        TextView name = page.findViewById(R.id.tv_parking_returnparkingname);
        assertEquals("武林广场停车场", name.getText().toString());

        // book: the agreement ticked, then the order button; the gateway's order goes back to the parking picked
        HomeScreen.press(page.getWindow().getDecorView().findViewById(R.id.cb_intro));
        HomeScreen.press(page.getWindow().getDecorView().findViewById(R.id.tv_long_button));
        HomeScreen.idleUntil(() -> server.state().currentOrder(phone) != null);
        JSONObject order = server.state().currentOrder(phone);
        assertNotNull("the gateway holds no order", order);
        assertEquals("C2003", order.getString("carId"));
        assertEquals("P1001", order.getString("returnParkingId"));
    }

    /** A finger's tap on the map just below the title bar, where no marker lies. */
    private static void tapBeside(ParkingActivity page) {
        MapView mapView = page.findViewById(R.id.map);
        AMap map = mapView.getMap();
        View title = page.findViewById(R.id.rl_title);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        float x = at[0] + 20;
        float y = at[1] + title.getHeight() + 30;
        for (Marker m : map.getMapScreenMarkers()) {
            android.graphics.Point p = map.getProjection().toScreenLocation(m.getPosition());
            assertTrue("a marker lies where the map is tapped", Math.hypot(p.x - x, p.y - y) > 24 * mapView.getResources().getDisplayMetrics().density);
        }
        HomeScreen.Finger finger = HomeScreen.fingerDown(mapView, x, y);
        ShadowLooper.idleMainLooper();
        finger.lift();
    }
}
