package com.jaldelin.dalvivo.module.discountsCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.discountsCar.activity.DiscountChoseLocationActivity;
import com.jaldelin.dalvivo.module.discountsCar.activity.DiscountMainActivity;
import com.jaldelin.dalvivo.module.discountsCar.activity.DiscountPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import app.webbridge.JsBridge;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A logged-in user opens the discounted cars from a web page's link, picks where to take and leave a car, and books
 * the discounted car that goes that way; its booked order screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountCarTest {

    @Test
    public void booksTheDiscountedCarGoingTheUsersWay() throws Exception {
        String phone = "13800000282";
        GatewayServer server = HomeScreen.certified(phone);
        HomeActivity home = HomeScreen.open();
        new JsBridge(home).openURL(new org.json.JSONObject().put("url",
                "dalvivo://Dispatch?latitude=30.2588&longitude=120.1652&userPickCityCode=0571").put("shouldHideNavBar", true));
        DiscountMainActivity main = HomeScreen.next(home, DiscountMainActivity.class);
        pick(main, R.id.ll_take_address, "湖滨步行街");
        pick(main, R.id.ll_return_address, "黄龙体育中心");
        // the one discounted car from near 湖滨 to near 黄龙: C2004, wanted at P1004
        RecyclerView cars = main.tabFragment.getView().findViewById(R.id.rc_CarList);
        TextView trip = main.tabFragment.tvMileage;
        HomeScreen.idleUntil(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 1 && cars.getChildCount() > 0
                && HomeScreen.shown(trip) && trip.getText().toString().matches("全程约[0-9.]+公里，1辆顺路车，享5折"));
        assertEquals(1, cars.getAdapter().getItemCount());
        // the trip's line: its length, the cars going that way and their discount
        assertTrue(HomeScreen.shown(trip));
        assertTrue(trip.getText().toString(), trip.getText().toString().matches("全程约[0-9.]+公里，1辆顺路车，享5折"));
        // its row: the brand once, the type's name and its seats
        assertEquals("荣威Ei5·5座", ((TextView) cars.getChildAt(0).findViewById(R.id.tv_brand)).getText().toString());
        HomeScreen.press(cars.getChildAt(0));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);

        DiscountPlaceOrderActivity page = HomeScreen.next(main, DiscountPlaceOrderActivity.class);
        // ordering before agreeing is refused
        HomeScreen.press(page.urpTvSure);
        HomeScreen.idleUntil(() -> "请勾选协议".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(server.state().currentOrder(phone));
        HomeScreen.press(page.imgAgree);
        HomeScreen.press(page.urpTvSure);
        HomeScreen.idleUntil(() -> server.state().currentOrder(phone) != null && Shadows.shadowOf(page).peekNextStartedActivity() != null);

        JSONObject order = server.state().currentOrder(phone);
        assertNotNull("the gateway holds no order", order);
        assertEquals("C2004", order.getString("carId"));
        assertEquals("P1004", order.getString("returnParkingId"));
        assertEquals(0.5, order.getDoubleValue("discount"), 0);
        // the booked order screen is that order's, at the car's parking
        assertEquals(order.getString("orderId"), Shadows.shadowOf(page).peekNextStartedActivity().getStringExtra("orderid"));
        LanlaViaActivity booked = HomeScreen.next(page, LanlaViaActivity.class);
        HomeScreen.assertReads("湖滨银泰停车场", booked.findViewById(R.id.tv_parking_name));
    }

    /** Opens the place picker by its row, searches the place, picks the first result and confirms it back to the list. */
    private static void pick(DiscountMainActivity main, int row, String place) throws Exception {
        HomeScreen.press(main.tabFragment.getView().findViewById(row));
        DiscountChoseLocationActivity picker = HomeScreen.next(main, DiscountChoseLocationActivity.class);
        ((TextView) picker.findViewById(R.id.return_et_search)).setText(place);
        RecyclerView found = picker.findViewById(R.id.list);
        HomeScreen.idleUntil(() -> found.getChildCount() > 0);
        HomeScreen.press(found.getChildAt(0));
        HomeScreen.press(picker.findViewById(R.id.urp_tv_sure));
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(place, result.getStringExtra("startTitle"));
        Shadows.shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, result);
    }
}
