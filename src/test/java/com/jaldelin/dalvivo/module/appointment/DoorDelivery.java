package com.jaldelin.dalvivo.module.appointment;


import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.activity.OnDoorActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.home.activity.DailyRentPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import app.webbridge.JsBridge;

import org.json.JSONObject;
import org.robolectric.Shadows;

/** Door delivery from a web page's link on the home screen, for the tests that order a car brought to the door. */
public final class DoorDelivery {

    private DoorDelivery() {
    }

    /** The link dalvivo://sendCar handed to the app as the page's script does: the door-delivery screen, set up. */
    public static OnDoorActivity open(HomeActivity home) throws Exception {
        new JsBridge(home).openURL(new JSONObject().put("url", "dalvivo://sendCar?cityCode=0571&lat=30.2765&lon=120.1639").put("shouldHideNavBar", true));
        return HomeScreen.next(home, OnDoorActivity.class);
    }

    /** The time picker's first time, the first car type, the confirm page's order button: the order's pre-payment page, set up. */
    public static DailyRentPreBillActivity order(OnDoorActivity door) throws InterruptedException {
        HomeScreen.press(door.findViewById(R.id.rl_time_click));
        HomeScreen.idleUntil(() -> door.pvStyleOptions != null);
        HomeScreen.press(door.pvStyleOptions.btnSubmit);
        HomeScreen.idleUntil(() -> door.mRvCarList.getChildCount() > 0);
        HomeScreen.press(door.mRvCarList.getChildAt(0));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(door).peekNextStartedActivity() != null);
        DailyRentPlaceOrderActivity confirm = HomeScreen.next(door, DailyRentPlaceOrderActivity.class);
        HomeScreen.press(confirm.findViewById(R.id.tv_ConfirmPlaceOrder));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        return HomeScreen.next(confirm, DailyRentPreBillActivity.class);
    }
}
