package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.activity.ImageListActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import gateway.GatewayServer;
import gateway.GatewayState;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A logged-in user taps the nearest parking's car on the home screen and confirms the order. */
@RunWith(RobolectricTestRunner.class)
public class BookCarTest {

    private static final String PHONE = "13800000042";

    @Test
    public void booksTheCarShownOnTheHomeScreen() throws Exception {
        String phone = PHONE;
        GatewayServer server = HomeScreen.certified(phone);
        HomeActivity home = HomeScreen.open();

        // the car card of the nearest parking (car C2001 at P1001), with the price a minute the gateway bills
        HomeScreen.idleUntil(() -> HomeScreen.shown(home.findViewById(R.id.item_car_root)));
        TextView price = home.getWindow().getDecorView().findViewById(R.id.item_rent_minute_text);
        assertTrue(HomeScreen.shown(price) && price.getText().toString().equals("1元/分钟"));
        IMMConfirmOrderActivity page = HomeScreen.confirmPage(home, "C2001");
        // its time fee row: the price a minute and the least amount
        HomeScreen.assertSoon("1元/分钟", () -> ((TextView) page.fsFragment.rc_timeDivisionInfo.findViewById(R.id.tv_other_feedesc)).getText().toString());
        TextView fee = page.fsFragment.rc_timeDivisionInfo.findViewById(R.id.tv_other_feedesc);
        TextView least = page.fsFragment.rc_timeDivisionInfo.findViewById(R.id.tv_other_feecontent);
        assertTrue(HomeScreen.shown(fee) && HomeScreen.shown(least) && least.getText().toString().equals("最低消费10元"));
        // beside the agreement's check box, the line names the rental agreement
        TextView agreement = page.findViewById(R.id.tv_intro);
        assertTrue(HomeScreen.shown(agreement) && HomeScreen.shown(page.findViewById(R.id.cb_intro)));
        assertEquals("我已阅读并同意《汽车租赁服务协议》", agreement.getText().toString());
        // the car's pictures, one a side, with its plate and where it was taken
        HomeScreen.press(page.ll_carimg);
        ImageListActivity pictures = HomeScreen.next(page, ImageListActivity.class);
        HomeScreen.assertReads("浙A·D10001", pictures.findViewById(R.id.img_center_text));
        HomeScreen.assertReads("1 / 4", pictures.findViewById(R.id.img_right_text));
        HomeScreen.assertSoon("取车地址杭州市下城区武林广场1号",
                () -> ((TextView) pictures.imgViewPager.getChildAt(0).findViewById(R.id.tv_pic_car_address)).getText().toString());
        // the car's name and the order button are shown
        TextView name = page.findViewById(R.id.tv_CarTypeName);
        HomeScreen.assertReads("比亚迪秦EV·5座", name);
        TextView button = page.findViewById(R.id.tv_long_button);
        assertTrue(HomeScreen.shown(name) && HomeScreen.shown(button) && button.getText().length() > 0);
        // the confirm page's order button
        JSONObject order = HomeScreen.book(page, phone);
        assertEquals("C2001", order.getString("carId"));
        assertEquals("P1001", order.getString("returnParkingId"));
        assertEquals(GatewayState.Phase.BOOKED, server.state().phase(order.getString("orderId")));
        // the booked order goes on to its use-car page, and the confirm page closes
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("no page opened for the booked order", next);
        assertEquals(LanlaViaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getString("orderId"), next.getStringExtra("orderid"));
        assertTrue(page.isFinishing());
    }

    /**
     * A car with 8 km left, within the 10 km that the confirm page keeps beside the drive to its return parking: the
     * order button first shows the notice with the range tip (asked of the drive's route, as the parking is near).
     */
    @Test
    public void warnsOfTheRangeBeforeBookingACarLowOnRange() throws Exception {
        GatewayServer server = HomeScreen.certified("13800000043");
        // the car the sheet shows first: C2001, or beside it C2002 once the other case here has booked C2001
        String car = server.state().currentOrder(PHONE) == null ? "C2001" : "C2002";
        server.state().remainMileage.put(car, 8);
        IMMConfirmOrderActivity page = HomeScreen.confirmPage(HomeScreen.open(), car);
        HomeScreen.press(page.getWindow().getDecorView().findViewById(R.id.cb_intro));
        HomeScreen.press(page.getWindow().getDecorView().findViewById(R.id.tv_long_button));
        TextView notice = HomeScreen.inLatestDialog(R.id.tv_dialog_content);
        assertEquals(page.getString(R.string.cruising_tips) + page.getString(R.string.cruising_same_tips)
                + page.getString(R.string.cruising_end), notice.getText().toString());
        // the car's own range again for the other case here
        server.state().remainMileage.remove(car);
    }
}
