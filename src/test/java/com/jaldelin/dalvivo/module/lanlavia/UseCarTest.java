package com.jaldelin.dalvivo.module.lanlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ble.BleState;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.SelectTravelCardActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.helper.UsingCarBottomSheetHelper;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs after booking, each from the gateway state the one before leaves: open the car, return it, pay the bill. */
@RunWith(RobolectricTestRunner.class)
public class UseCarTest {

    private GatewayServer server;
    private String orderId;

    /** A logged-in user, location allowed, and an order of the car in the given phase; the intent opens its screen. */
    private Intent order(String phone, String car, GatewayState.Phase phase, Class<? extends Activity> screen) throws Exception {
        orderId = HomeScreen.bookedOrder(phone, car);
        server = GatewayServer.shared();
        if (phase != GatewayState.Phase.BOOKED) {
            server.state().setPhase(orderId, GatewayState.Phase.IN_USE);
            server.state().setPhase(orderId, phase);
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderid", orderId);
    }

    /** The first activity of that class that the screen started, or null. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next;
        while ((next = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void opensTheBookedCarOverTheNetwork() throws Exception {
        order("13800000051", "C2001", GatewayState.Phase.BOOKED, LanlaViaActivity.class);
        // the open-door dialog: the user confirms it (no Bluetooth box, so the door opens over the gateway)
        UsingCarActivityNew use = HomeScreen.openDoor(orderId);
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        assertEquals(orderId, use.getIntent().getStringExtra("orderid"));
        // the in-use screen: its card shows the order's car and its running fee from the gateway
        UsingCarBottomSheetHelper card = use.getBottomSheetHelper();
        assertTrue(card.carView.getText().toString().startsWith(server.state().order(orderId).getString("carPlateNum")));
        // a minute in: the gateway's least fee, 10 yuan
        assertTrue(card.priceView.getText().toString().startsWith("当前费用 10元"));
        assertEquals(View.VISIBLE, card.priceView.getVisibility());
    }

    @Test
    public void opensByBluetoothFallingBackToTheNetworkAndLocksFromTheInUseCard() throws Exception {
        String mac = "C8:47:8C:00:12:34";
        order("13800000055", "C2002", GatewayState.Phase.BOOKED, LanlaViaActivity.class);
        server.state().order(orderId).getJSONObject("carInfo").put("blemac", mac);
        BluetoothAdapter.getDefaultAdapter().enable();
        UsingCarActivityNew use = HomeScreen.openDoor(orderId);
        HomeScreen.idleUntil(() -> "用车中 · 车门已开锁".contentEquals(use.getBottomSheetHelper().statusView.getText()));
        // the car's box was looked for by its key, was not in reach, and the door opened over the network;
        // the in-use screen's loading of the order left the door as it is
        assertEquals(mac, BleState.getInstance().getMac());
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        assertEquals(1, server.state().order(orderId).getIntValue("doorState"));
        // locking from the in-use screen's card: the door closes over the gateway, and the card says so
        UsingCarBottomSheetHelper card = use.getBottomSheetHelper();
        assertEquals("用车中 · 车门已开锁", card.statusView.getText().toString());
        // the card lies at its peek height: the user pulls it up to its actions
        HomeScreen.pullUp(card.sheet);
        HomeScreen.press(card.lockView);
        HomeScreen.idleUntil(() -> server.state().order(orderId).getIntValue("doorState") == 0
                && "车门已关闭".contentEquals(card.feedbackView.getText()) && "用车中".contentEquals(card.statusView.getText()));
        assertEquals(0, server.state().order(orderId).getIntValue("doorState"));
        assertEquals("车门已关闭", card.feedbackView.getText().toString());
        assertEquals("用车中", card.statusView.getText().toString());
    }

    @Test
    public void returnsTheCarInUseAtItsReturnParkingAndGoesToTheBill() throws Exception {
        Intent intent = order("13800000052", "C2003", GatewayState.Phase.IN_USE, LanlaViaActivity.class);
        // in use past its free window (5 minutes): the order's button settles it
        server.state().order(orderId).put("startTime", System.currentTimeMillis() - 6 * 60000L);
        LanlaViaActivity page = Robolectric.buildActivity(LanlaViaActivity.class, intent).setup().get();
        HomeScreen.closeOrderGuide(page);
        // the car stands at 武林广场, away from its return parking (湖滨银泰): the settle is refused, the order stays in use
        server.state().moveCar(orderId, 30.2765, 120.1639);
        HomeScreen.press(page.findViewById(R.id.lin_cancel_or_settlement));
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> "车辆不在还车网点内，请更换还车网点".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        assertEquals("车辆不在还车网点内，请更换还车网点", ShadowToast.getTextOfLatestToast());
        server.state().moveCar(orderId, 30.2588, 120.1652);
        // the order's settle button: the dialog asks for the fee so far (six minutes in: still the least fee), then its confirm
        HomeScreen.press(page.findViewById(R.id.lin_cancel_or_settlement));
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null
                && "立即支付10元".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText()));
        assertEquals("立即支付10元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        // returned, the answer then opens the bill
        Intent[] bill = new Intent[1];
        HomeScreen.idleUntil(() -> (bill[0] = bill[0] != null ? bill[0] : started(page, BillActivity.class)) != null);
        assertEquals(GatewayState.Phase.RETURNED, server.state().phase(orderId));
        Intent next = bill[0];
        assertNotNull("the bill screen was not opened", next);
        assertEquals(orderId, next.getStringExtra("orderid"));
        assertEquals(1, next.getIntExtra("type", 0));
    }

    /**
     * A returned order's bill as the return from the in-use card leaves the user on it (no type: the discounts may still be
     * chosen); its 去支付 settles the bill (recPay) and opens the cashier, which offers the stand-in's pay type (Alipay). A user
     * with a company account of 50.00 picks its row first: the account pays 50 of the 85 as the bill is settled, the cashier asks the rest.
     */
    private PaySelectDialogActivity cashier(String phone, String car, boolean company) throws Exception {
        Intent intent = order(phone, car, GatewayState.Phase.IN_USE, BillActivity.class);
        // a trip of 2 km: the car driven 1 km north and back to its parking, and returned there
        JSONObject trip = server.state().order(orderId);
        server.state().moveCar(orderId, trip.getDoubleValue("takeParkingLat") + 0.009, trip.getDoubleValue("takeParkingLon"));
        server.state().moveCar(orderId, trip.getDoubleValue("takeParkingLat"), trip.getDoubleValue("takeParkingLon"));
        server.state().setPhase(orderId, GatewayState.Phase.RETURNED);
        // of an hour and 25 minutes
        trip.put("startTime", trip.getLongValue("endTime") - 85 * 60000L);
        if (company) {
            GatewayMoney.openCompanyAccount(server.state(), phone, "杭州测试科技有限公司", "50.00", "工作日可用企业账户支付");
        }
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, intent).setup().get();
        // the bill's time of use, as the gateway billed it in minutes, in hours and minutes, and its km
        TextView time = bill.findViewById(R.id.tv_bill_time);
        HomeScreen.idleUntil(() -> time.getText().length() > 0);
        assertEquals("1小时25分钟", time.getText().toString());
        assertEquals("2km", ((TextView) bill.findViewById(R.id.tv_bill_mill)).getText().toString());
        TextView due = bill.findViewById(R.id.tv_real_pay);
        TextView account = bill.findViewById(R.id.cp_text);
        if (company) {
            HomeScreen.press(bill.findViewById(R.id.cp_click_view));
            HomeScreen.assertReads("35 ", due);
        }
        TextView payName = bill.findViewById(R.id.tv_pay_name);
        assertEquals(bill.getString(R.string.to_pay), payName.getText().toString());
        assertTrue(HomeScreen.shown(payName) && bill.findViewById(R.id.sl_to_pay).getHeight() > 0);
        HomeScreen.press(bill.findViewById(R.id.sl_to_pay));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(bill).peekNextStartedActivity() != null);
        Intent cashier = started(bill, PaySelectDialogActivity.class);
        assertNotNull("the cashier was not opened", cashier);
        PaySelectDialogActivity pay = Robolectric.buildActivity(PaySelectDialogActivity.class, cashier).setup().get();
        String left = company ? "35" : "85";
        HomeScreen.idleUntil(() -> pay.mTvPay.getText().toString().contains(left));
        // the amount asked: the bill's 85 minutes, less what the company account paid
        assertTrue(pay.mTvPay.getText().toString(), pay.mTvPay.getText().toString().contains(left));
        if (company) {
            // the bill, asked again once settled, reads the account's balance left
            HomeScreen.assertReads("可支付租金 ¥0", account);
            assertEquals("0.00", server.state().user(phone).getJSONObject("companyInfo").getString("amount"));
        }
        return pay;
    }

    @Test
    public void payingTheBillStaysUnpaidWhenAlipayAnswersUnpaid() throws Exception {
        PaySelectDialogActivity pay = cashier("13800000053", "C2005", true);
        int payments = server.state().payments().size();
        HomeScreen.press(pay.findViewById(R.id.lin_pay));
        HomeScreen.idleUntil(() -> server.state().payments().size() == payments + 1
                && pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));
        // Alipay's stand-in answers 6001: the payment was asked for, the order stays unpaid and the app says so
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals(GatewayState.Phase.BILLED, server.state().phase(orderId));
        assertEquals(0, server.state().order(orderId).getIntValue("payState"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // back on the bill with a ride card bought since: the card picked covers the whole trip, so the company's 50 goes
        // back to the account and the bill, nothing left to pay, is paid (the bill then leaves for the home)
        GatewayMoney.cardBought(server.state(), "13800000053", "TC5");
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, new Intent(pay, BillActivity.class).putExtra("orderid", orderId)).setup().get();
        TextView card = bill.findViewById(R.id.tv_travel_carCard_value);
        HomeScreen.assertReads("1张可用", card);
        HomeScreen.press(bill.findViewById(R.id.lin_travel_carCard_click));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(bill).peekNextStartedActivityForResult() != null);
        Intent change = Shadows.shadowOf(bill).getNextStartedActivityForResult().intent;
        SelectTravelCardActivity picker = Robolectric.buildActivity(SelectTravelCardActivity.class, change).setup().get();
        HomeScreen.idleUntil(() -> picker.cards != null && picker.cards.size() == 2 && picker.list.getChildCount() == 2);
        HomeScreen.press(picker.list.getChildAt(1));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(picker).getResultCode() == 110);
        Shadows.shadowOf(bill).receiveResult(change, 110, Shadows.shadowOf(picker).getResultIntent());
        HomeScreen.assertSoon(true, bill::isFinishing);
        HomeScreen.assertSoon("50.00", () -> server.state().user("13800000053").getJSONObject("companyInfo").getString("amount"));
        assertEquals(GatewayState.Phase.PAID, server.state().phase(orderId));
        assertNotNull("the bill did not leave for the home", started(bill, HomeActivity.class));
    }

    @Test
    public void payingTheBillIsPaidOnlyOnceTheGatewayHasThePayment() throws Exception {
        PaySelectDialogActivity pay = cashier("13800000054", "C2004", false);
        PayTask.setTestResult("9000");
        try {
            HomeScreen.press(pay.findViewById(R.id.lin_pay));
            // Alipay says paid, the gateway not yet (no notice): its answer "not final" makes the cashier check again later
            HomeScreen.idleUntil(() -> pay.getPayModel().getLevel() != 1);
            assertEquals(2, pay.getPayModel().getLevel());
            assertNull(started(pay, StrokeCompletedActivity.class));
            assertFalse(pay.isFinishing());
            // the provider's notice reaches the gateway; the next check (2 s on) finds the order paid
            server.state().markPaid(orderId);
            HomeScreen.idleUntil(pay::isFinishing);
        } finally {
            PayTask.setTestResult(null);
        }
        assertEquals(pay.getString(R.string.pay_successful), ShadowToast.getTextOfLatestToast());
        Intent next = started(pay, StrokeCompletedActivity.class);
        assertNotNull("the trip-completed screen was not opened", next);
        assertEquals(orderId, next.getStringExtra("orderid"));
        assertTrue(pay.isFinishing());
    }
}
