package com.jaldelin.dalvivo.module.DailyRental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.fragment.RZConfirmOrderFragment;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import gateway.GatewayCertification;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A logged-in user with a company account books the home screen's car that is rented by the day; the confirm page offers
 * the daily rent first; its pre-payment, the company account picked, is paid by the account and the order screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRentTest {

    @Test
    public void booksTheCarForDailyRent() throws Exception {
        String phone = "13800000072";
        GatewayServer server = HomeScreen.logIn(phone);
        // a user whose ID card and licence passed review may book
        GatewayCertification.markCertified(server.state(), phone);
        GatewayMoney.openCompanyAccount(server.state(), phone, "杭州测试科技有限公司", "500.00", "工作日可用企业账户支付");
        // another user has the nearest parking's first car, so its card is the one with a daily price (C2002)
        server.state().createOrder("13800000073", "C2001", null);
        HomeActivity home = HomeScreen.open();
        HomeScreen.idleUntil(() -> HomeScreen.shown(home.findViewById(R.id.item_car_root)));

        IMMConfirmOrderActivity page = HomeScreen.confirmPage(home, "C2002");
        // the daily rent comes first, priced by the gateway for one day at the car's daily price
        HomeScreen.assertSoon("199", () -> page.reserveCarModel.dailyPrice);
        assertTrue("the confirm page is not on the daily rent", page.isDailyMode());
        // the days: one more, then one less again, each priced by the gateway
        RZConfirmOrderFragment days = page.rzFragment;
        HomeScreen.assertReads("1", days.tvRentDate);
        HomeScreen.press(days.imgAddDate);
        HomeScreen.idleUntil(() -> "2".equals(days.tvRentDate.getText().toString()));
        assertEquals("2", days.tvRentDate.getText().toString());
        HomeScreen.press(days.imgReduceDate);
        HomeScreen.idleUntil(() -> "1".equals(days.tvRentDate.getText().toString()));
        assertEquals("1", days.tvRentDate.getText().toString());
        // the agreement ticked, which the order button waits for
        HomeScreen.press(page.findViewById(R.id.cb_intro));

        JSONObject order = HomeScreen.book(page, phone);
        assertNotNull("the gateway holds no order", order);
        assertEquals("C2002", order.getString("carId"));
        assertEquals("6", order.getString("orderSource"));
        assertEquals(1, order.getIntValue("expectDays"));
        // its pre-payment page: the day at the daily price left to pay, and its pay button
        DailyRentPreBillActivity bill = HomeScreen.next(page, DailyRentPreBillActivity.class);
        assertEquals(order.getString("orderId"), bill.getIntent().getStringExtra("orderid"));
        HomeScreen.assertReads("199 ", bill.dailyRentPreManager.mTvRealPay);
        assertTrue(HomeScreen.shown(bill.dailyRentPreManager.mTvRealPay));
        assertEquals(bill.getString(R.string.to_pay), bill.dailyRentPreManager.mTvPayName.getText().toString());
        assertTrue(HomeScreen.shown(bill.dailyRentPreManager.mSlToPay));
        // where and from when the car is taken: the car's parking, from the booking
        HomeScreen.assertReads("武林广场停车场", bill.dailyRentPreManager.tvGetCarParking);
        HomeScreen.assertReads(new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(order.getLongValue("createTime"))),
                bill.dailyRentPreManager.tvGetCarTime);
        // the time left to pay: what the gateway leaves of the 15 minutes after booking, counted down a second at a time
        // (in real time); the page stays open on the booked order
        TextView payTime = bill.dailyRentPreManager.tv_pay_time;
        HomeScreen.idleUntil(() -> secondsLeft(payTime) >= 0);
        int left = secondsLeft(payTime);
        assertEquals(15 * 60 - (System.currentTimeMillis() - order.getLongValue("createTime")) / 1000.0, left, 3);
        assertTrue("the time left to pay does not count down", HomeScreen.idleUntil(() -> secondsLeft(payTime) < left));
        assertFalse("the pre-payment page closed", bill.isFinishing());
        assertEquals(GatewayState.Phase.BOOKED, server.state().phase(order.getString("orderId")));

        // the company account's row offers its 500; picked, it covers the day and nothing is left to pay
        HomeScreen.assertReads("可支付租金 ¥500", bill.findViewById(R.id.cp_text));
        HomeScreen.press(bill.findViewById(R.id.cp_click_view));
        HomeScreen.assertReads("0 ", bill.dailyRentPreManager.mTvRealPay);
        // 去支付 settles it: the account pays the 199, the app says so and opens the order's screen, at the car's parking
        HomeScreen.press(bill.findViewById(R.id.sl_to_pay));
        LanlaViaActivity booked = HomeScreen.next(bill, LanlaViaActivity.class);
        assertEquals(bill.getString(R.string.pay_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(order.getString("orderId"), booked.getIntent().getStringExtra("orderid"));
        HomeScreen.assertReads("武林广场停车场", booked.findViewById(R.id.tv_parking_name));
        assertEquals(1, server.state().order(order.getString("orderId")).getIntValue("payState"));
        assertEquals("199", server.state().order(order.getString("orderId")).getString("enterprisePayment"));
        assertEquals("301.00", server.state().user(phone).getJSONObject("companyInfo").getString("amount"));
    }

    /** The seconds left to pay that the page shows ("剩余支付时间MM:SS"), or -1 before it shows them. */
    private static int secondsLeft(TextView payTime) {
        String text = payTime.getText().toString().trim();
        if (!text.matches("剩余支付时间\\d+:\\d\\d")) {
            return -1;
        }
        String[] minSec = text.substring("剩余支付时间".length()).split(":");
        return Integer.parseInt(minSec[0]) * 60 + Integer.parseInt(minSec[1]);
    }
}
