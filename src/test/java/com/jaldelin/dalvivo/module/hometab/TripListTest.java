package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.trip.activity.MyTripDetailActivity;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The "我的" tab's trips: a paid order is listed, and opening it shows its bill amount. */
@RunWith(RobolectricTestRunner.class)
public class TripListTest {

    private static final String PHONE = "13800000052";

    @Test
    public void listsThePaidTripAndOpensItsDetail() throws Exception {
        GatewayServer server = GatewayServer.shared();
        GatewayState state = server.state();
        HomeMineFragment mine = MineTab.open(PHONE);
        String orderId = state.createOrder(PHONE, "C2001", null).getString("orderId");
        for (GatewayState.Phase p : new GatewayState.Phase[] {GatewayState.Phase.IN_USE, GatewayState.Phase.RETURNED,
                GatewayState.Phase.BILLED, GatewayState.Phase.PAID}) {
            state.setPhase(orderId, p);
        }
        JSONObject order = state.order(orderId);

        mine.getView().findViewById(R.id.lin_trip_click).performClick();
        Intent intent = Shadows.shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(MyTripActivity.class.getName(), intent.getComponent().getClassName());
        MyTripActivity trips = Robolectric.buildActivity(MyTripActivity.class, intent).setup().get();
        HomeScreen.idle(30);
        View row = trips.findViewById(R.id.item_root);
        assertEquals(order.getString("parkingName"), ((TextView) row.findViewById(R.id.tv_take_name)).getText().toString());
        TextView amount = row.findViewById(R.id.tv_amount);
        assertTrue(amount.isShown());
        assertEquals(order.getString("payAmount"), amount.getText().toString());

        row.performClick();
        intent = Shadows.shadowOf(trips).getNextStartedActivity();
        assertEquals(MyTripDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(orderId, intent.getStringExtra("orderid"));
        MyTripDetailActivity detail = Robolectric.buildActivity(MyTripDetailActivity.class, intent).setup().get();
        HomeScreen.idle(30);
        assertEquals(order.getString("payAmount"), detail.mTvMoney.getText().toString());
    }
}
