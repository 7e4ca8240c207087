package com.jaldelin.dalvivo.module.DailyRental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.HomeMineFragment;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A daily rent in use, reached from the trip list, returned from the in-use screen; the trip list then opens its end bill. */
@RunWith(RobolectricTestRunner.class)
public class DailyRentReturnTest {

    /** The trip list opened from the "我的" tab, its one unfinished trip's card pressed. */
    private static MyTripActivity tripCard(HomeMineFragment mine) throws Exception {
        mine.getView().findViewById(R.id.lin_trip_click).performClick();
        MyTripActivity trips = HomeScreen.next(mine.getActivity(), MyTripActivity.class);
        RecyclerView unfinished = trips.mUnCompleteRecyclerView;
        assertEquals(1, unfinished.getChildCount());
        unfinished.getChildAt(0).performClick();
        return trips;
    }

    @Test
    public void returnsTheDailyRentToItsEndBill() throws Exception {
        String phone = "13800000074";
        HomeMineFragment mine = MineTab.open(phone);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // no audio focus for the door sounds (the host JVM can't hand a raw resource to a media player)
        Shadows.shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        // a daily rent of C2002 in use, its door open, as the gateway's daily booking and the door leave it
        GatewayState state = GatewayServer.shared().state();
        JSONObject order = state.createOrder(phone, "C2002", null);
        order.fluentPut("orderSource", "6").fluentPut("dailyPrice", 199).fluentPut("expectDays", 1);
        String orderId = order.getString("orderId");
        state.setPhase(orderId, GatewayState.Phase.IN_USE);
        order.put("doorState", 1);

        // the trip list files it under the unfinished trips; its card opens the in-use screen of a daily rent
        UsingCarActivityNew use = HomeScreen.next(tripCard(mine), UsingCarActivityNew.class);
        assertEquals(1, use.getIntent().getIntExtra("order_type", 0));
        // returned from the in-use card: returned, its end bill to settle
        use.getBottomSheetHelper().returnView.performClick();
        HomeScreen.idle(30);
        assertEquals("70", state.order(orderId).getString("orderState"));

        // the trip list again: the returned daily rent opens its end bill, with the car's plate and the amount left to pay
        MyTripActivity trips = tripCard(mine);
        DailyEndRentBillActivity bill = HomeScreen.next(trips, DailyEndRentBillActivity.class);
        assertTrue(bill.getIntent().getBooleanExtra("daily_rent_return_car", false));
        assertEquals(orderId, bill.getIntent().getStringExtra("orderid"));
        assertEquals("71", state.order(orderId).getString("orderState"));
        assertEquals(order.getString("carPlateNum"), bill.dailyRentEndManager.mTvPlateNumber.getText().toString());
        assertEquals(order.getString("payAmount") + " ", bill.dailyRentEndManager.mTvRealPay.getText().toString());
        assertEquals(bill.getString(R.string.to_pay), bill.dailyRentEndManager.mTvPayName.getText().toString());
    }
}
