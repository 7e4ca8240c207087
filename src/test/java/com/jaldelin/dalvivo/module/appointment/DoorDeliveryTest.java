package com.jaldelin.dalvivo.module.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.activity.OnDoorActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.homeDelivery.cancelReason.CancelReasonActivity;
import com.jaldelin.dalvivo.module.homeDelivery.waitCar.WaitCarActivity;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import app.webbridge.JsBridge;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A logged-in user opens door delivery from a web page's link, picks a time and a car type and orders it;
 * its pre-payment is asked of Alipay's stand-in and left unpaid; the car the gateway sends is awaited on the waiting
 * screen, and the order is cancelled there, with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorDeliveryTest {

    @Test
    public void ordersACarBroughtToTheDoorAndCancelsIt() throws Exception {
        String phone = "13800000281";
        GatewayServer server = HomeScreen.certified(phone);
        HomeActivity home = HomeScreen.open();
        // the first delivery time when the screen opens, and again once it is picked, in case the clock passes a half hour between
        String firstOnOpen = firstDeliveryTime();
        OnDoorActivity door = DoorDelivery.open(home);
        // the map's centre is in the city's delivery area: its address and the two car types sent there
        HomeScreen.assertReads("拱墅区体育场路", door.mTakeParkingAddress);
        HomeScreen.assertSoon(2, () -> door.mRvCarList.getAdapter().getItemCount());
        // shown on the page: the address, the time row (now, until a time is picked), the first car type's name
        assertTrue(HomeScreen.shown(door.mTakeParkingAddress));
        HomeScreen.assertReads(door.getString(R.string.now_scsm), door.mTvTimeStr);
        assertTrue(HomeScreen.shown(door.mTvTimeStr) && HomeScreen.shown(door.findViewById(R.id.rl_time_click)));
        HomeScreen.assertSoon("比亚迪秦EV·5座", () -> ((TextView) door.mRvCarList.getChildAt(0).findViewById(R.id.tv_car_brand)).getText().toString());
        TextView carType = door.mRvCarList.getChildAt(0).findViewById(R.id.tv_car_brand);
        assertTrue(HomeScreen.shown(carType));
        // the type's price a day and the range of its car to be sent (C2001)
        assertEquals("169元/天", ((TextView) door.mRvCarList.getChildAt(0).findViewById(R.id.tv_rizu_price)).getText().toString());
        assertEquals("续航320km+", ((TextView) door.mRvCarList.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());

        // the time picker from the gateway's delivery times: its first time (today's while today has one); the first car
        // type ordered
        DailyRentPreBillActivity bill = DoorDelivery.order(door);
        String picked = door.startTimeStr.equals(firstOnOpen) ? firstOnOpen : firstDeliveryTime();
        assertEquals(picked, door.startTimeStr);
        // the time row now says the time picked
        String day = picked.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) ? "今天" : "明天";
        assertEquals("送车上门" + day + picked.substring(11, 16), door.mTvTimeStr.getText().toString());
        // the gateway sends the first free car of the type (C2001) to the address, from the time picked
        com.alibaba.fastjson.JSONObject order = server.state().currentOrder(phone);
        assertNotNull("the gateway holds no delivery order", order);
        String orderId = order.getString("orderId");
        assertEquals("C2001", order.getString("carId"));
        assertEquals("拱墅区体育场路", order.getString("deliveryAddress"));
        assertEquals(door.startTime, order.getLongValue("appointTime"));
        // its pre-payment page: the days at the type's price, brought to the address, all left to pay (no balance)
        String amount = String.valueOf(169 * order.getIntValue("expectDays"));
        HomeScreen.assertReads(amount + " ", bill.dailyRentPreManager.mTvRealPay);
        // its 日租费用: the total, and its row of the days at the type's price
        HomeScreen.assertReads(amount, bill.dailyRentPreManager.mTvAllFree);
        HomeScreen.assertSoon(order.getIntValue("expectDays") + "天 × 169元 ¥" + amount, () -> {
            View row = bill.dailyRentPreManager.mRvDaily.getChildAt(0);
            return ((TextView) row.findViewById(R.id.tv_amount_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_amount_detail)).getText();
        });
        assertTrue(HomeScreen.shown(bill.dailyRentPreManager.mTvAllFree) && HomeScreen.shown(bill.dailyRentPreManager.mRvDaily.getChildAt(0)));
        HomeScreen.assertReads("拱墅区体育场路", bill.dailyRentPreManager.tvGetCarParking);
        HomeScreen.assertReads(door.startTimeStr.substring(5, 16), bill.dailyRentPreManager.tvGetCarTime);
        assertTrue(HomeScreen.shown(bill.dailyRentPreManager.tvGetCarParking));
        assertTrue(HomeScreen.shown(bill.dailyRentPreManager.mSlToPay));
        HomeScreen.press(bill.findViewById(R.id.sl_to_pay));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(bill).peekNextStartedActivity() != null);
        PaySelectDialogActivity pay = HomeScreen.next(bill, PaySelectDialogActivity.class);
        HomeScreen.assertReads("支付 " + amount + " 元", pay.mTvPay);
        int payments = server.state().payments().size();
        HomeScreen.press(pay.mLinPay);
        HomeScreen.idleUntil(() -> server.state().payments().size() == payments + 1
                && pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));
        // the payment was asked for at Alipay's stand-in, which leaves it unpaid; the cashier stays open and says so
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals("api3_order/orderPay/dailyRent/payFee.json", server.state().payments().get(payments).getString("path"));
        assertEquals(orderId, server.state().payments().get(payments).getJSONObject("body").getString("orderId"));
        assertEquals(0, server.state().order(orderId).getIntValue("payState"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // the waiting screen, by the order's link, shows where the car is brought
        new JsBridge(home).openURL(new JSONObject().put("url", "dalvivo://waituse/" + orderId).put("shouldHideNavBar", true));
        WaitCarActivity wait = HomeScreen.next(home, WaitCarActivity.class);
        TextView place = wait.findViewById(R.id.tv_parking_name);
        assertTrue(HomeScreen.shown(place));
        HomeScreen.assertReads("你将在 拱墅区体育场路 接车", place);
        TextView cancel = wait.findViewById(R.id.tv_cancel_car);
        assertTrue(HomeScreen.shown(cancel));
        assertEquals(wait.getString(R.string.cancel_order), cancel.getText().toString());
        HomeScreen.press(cancel);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_ll) != null);
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_ll));
        HomeScreen.idleUntil(() -> server.state().phase(orderId) == GatewayState.Phase.CANCELLED
                && Shadows.shadowOf(wait).peekNextStartedActivity() != null);
        assertEquals(GatewayState.Phase.CANCELLED, server.state().phase(orderId));
        CancelReasonActivity reasons = HomeScreen.next(wait, CancelReasonActivity.class);
        HomeScreen.assertSoon(4, () -> reasons.mRvReason.getChildCount());
        // a reason picked and sent: kept with the cancelled order, and the app goes home
        HomeScreen.press(reasons.mRvReason.getChildAt(1));
        HomeScreen.idleUntil(reasons.mTvSubmit::isEnabled);
        assertTrue(reasons.mTvSubmit.isEnabled());
        HomeScreen.press(reasons.mTvSubmit);
        HomeScreen.idleUntil(() -> "等待时间过长".equals(server.state().order(orderId).getString("cancelReason"))
                && Shadows.shadowOf(reasons).peekNextStartedActivity() != null);
        assertEquals("等待时间过长", server.state().order(orderId).getString("cancelReason"));
        assertEquals(GatewayState.Phase.CANCELLED, server.state().phase(orderId));
        HomeScreen.next(reasons, HomeActivity.class);
    }

    /** The gateway's first delivery time, "yyyy-MM-dd HH:mm:00": the first half hour from an hour on, 08:00 to 22:00, today or else tomorrow. */
    private static String firstDeliveryTime() {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 60);
        int minutes = Math.max(8 * 60, (at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE) + 29) / 30 * 30);
        Calendar day = Calendar.getInstance();
        if (at.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR) || minutes > 22 * 60) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            minutes = 8 * 60;
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + String.format(" %02d:%02d:00", minutes / 60, minutes % 60);
    }

    /** The pre-payment with the company account and the balance picked: the company pays its 100 first, the balance the rest. */
    @Test
    public void paysTheDeliveryFromTheCompanyAccountThenTheBalance() throws Exception {
        String phone = "13800000282";
        GatewayServer server = HomeScreen.certified(phone);
        GatewayMoney.openCompanyAccount(server.state(), phone, "杭州测试科技有限公司", "100.00", "工作日可用企业账户支付");
        server.state().user(phone).put("balance", "300.00");
        DailyRentPreBillActivity bill = DoorDelivery.order(DoorDelivery.open(HomeScreen.open()));
        String orderId = server.state().currentOrder(phone).getString("orderId");
        HomeScreen.assertReads("可支付租金 ¥100", bill.findViewById(R.id.cp_text));
        HomeScreen.press(bill.findViewById(R.id.cp_click_view));
        HomeScreen.assertReads("0 ", bill.dailyRentPreManager.mTvRealPay);
        HomeScreen.press(bill.findViewById(R.id.sl_to_pay));
        WaitCarActivity wait = HomeScreen.next(bill, WaitCarActivity.class);
        assertEquals(bill.getString(R.string.pay_successful), ShadowToast.getTextOfLatestToast());
        int rest = 169 * server.state().order(orderId).getIntValue("expectDays") - 100;
        assertEquals(1, server.state().order(orderId).getIntValue("payState"));
        assertEquals("0.00", server.state().user(phone).getJSONObject("companyInfo").getString("amount"));
        assertEquals(rest + ".00", server.state().order(orderId).getString("balancePayment"));
        assertEquals((300 - rest) + ".00", server.state().user(phone).getString("balance"));
        // cancelled on the waiting screen, which frees its car for the other case here
        HomeScreen.press(wait.findViewById(R.id.tv_cancel_car));
        HomeScreen.press(HomeScreen.inLatestDialog(R.id.cancel_ll));
        HomeScreen.assertSoon(GatewayState.Phase.CANCELLED, () -> server.state().phase(orderId));
        // what the company account and the balance paid before its use is given back
        assertEquals("100.00", server.state().user(phone).getJSONObject("companyInfo").getString("amount"));
        assertEquals("300.00", server.state().user(phone).getString("balance"));
    }

    /** A delivery cancelled while its waiting screen is away: the screen, opened by the order's link, goes home and closes. */
    @Test
    public void leavesTheWaitingScreenOfACancelledDeliveryForHome() throws Exception {
        String phone = "13800000284";
        GatewayServer server = HomeScreen.certified(phone);
        HomeActivity home = HomeScreen.open();
        DoorDelivery.order(DoorDelivery.open(home));
        String orderId = server.state().currentOrder(phone).getString("orderId");
        // the back office cancels the delivery, as the app's cancel does
        server.state().order(orderId).put("deliveryState", -1);
        server.state().setPhase(orderId, GatewayState.Phase.CANCELLED);
        new JsBridge(home).openURL(new JSONObject().put("url", "dalvivo://waituse/" + orderId).put("shouldHideNavBar", true));
        WaitCarActivity wait = HomeScreen.next(home, WaitCarActivity.class);
        HomeScreen.next(wait, HomeActivity.class);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue("the waiting screen of the cancelled order stays open", wait.isFinishing());
    }

    /**
     * A delivery whose driver has taken it (status 2): the gateway sends where the driver is but not yet where the car is.
     * The waiting screen draws the driver and fits the map to the driver and the address.
     */
    @Test
    public void showsTheDriverOfAnAcceptedDeliveryWithNoCarPositionYet() throws Exception {
        String phone = "13800000285";
        GatewayServer server = HomeScreen.certified(phone);
        HomeActivity home = HomeScreen.open();
        DoorDelivery.order(DoorDelivery.open(home));
        com.alibaba.fastjson.JSONObject order = server.state().currentOrder(phone);
        String orderId = order.getString("orderId");
        // the back office hands the delivery to a driver
        order.put("deliveryState", 2);
        new JsBridge(home).openURL(new JSONObject().put("url", "dalvivo://waituse/" + orderId).put("shouldHideNavBar", true));
        WaitCarActivity wait = HomeScreen.next(home, WaitCarActivity.class);
        HomeScreen.assertReads("司机已接单", wait.findViewById(R.id.tv_state));
        assertNotNull("the driver is not drawn", wait.uiHelper.operatorMarker);
        com.amap.api.maps.model.LatLng driver = wait.uiHelper.operatorMarker.getPosition();
        com.amap.api.maps.model.LatLng address = new com.amap.api.maps.model.LatLng(order.getDoubleValue("deliveryLat"), order.getDoubleValue("deliveryLon"));
        HomeScreen.assertSoon(true, () -> {
            com.amap.api.maps.model.LatLngBounds shown = wait.uiHelper.map.getProjection().getVisibleRegion().latLngBounds;
            return shown.contains(driver) && shown.contains(address);
        });
        assertFalse(wait.isFinishing());
        // the back office cancels the delivery, which frees its car for the other cases here
        order.put("deliveryState", -1);
        server.state().setPhase(orderId, GatewayState.Phase.CANCELLED);
    }

    /** The return parking row, with the map's centre in the delivery area: the parking map opens to pick where the car goes back. */
    @Test
    public void opensTheReturnParkingMapFromTheDeliveryScreen() throws Exception {
        HomeScreen.certified("13800000283");
        OnDoorActivity door = DoorDelivery.open(HomeScreen.open());
        HomeScreen.assertReads("拱墅区体育场路", door.mTakeParkingAddress);
        HomeScreen.idleUntil(() -> door.selectedFenceIndexes != null && !door.selectedFenceIndexes.isEmpty());
        HomeScreen.press(door.findViewById(R.id.lin_return_address_click));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(door).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = Shadows.shadowOf(door).getNextStartedActivityForResult();
        assertNotNull("the return parking map was not opened", open);
        assertEquals(ParkingActivity.class.getName(), open.intent.getComponent().getClassName());
    }
}
