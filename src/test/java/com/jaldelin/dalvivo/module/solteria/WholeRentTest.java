package com.jaldelin.dalvivo.module.solteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.TabSolteRiaFragment;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaBillNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaHandoverActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.CarTypeAdapter;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaMainActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WaitAcceptActivity;
import com.jaldelin.dalvivo.module.solteria.view.ChoseDateDialog;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.day.DayView;
import com.jaldelin.dalvivo.view.calendarpicker.calendar.view.month.BaseMonthView;
import app.webbridge.JsBridge;
import gateway.GatewayServer;
import gateway.WholeRentState;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A logged-in user opens the long-term whole rent from a web page's link, picks a car type, picks its period in the
 * date dialog and books it; the order waits for staff to accept it. Once staff accept it, the home screen sends the user to its bill, whose
 * payment goes to Alipay's stand-in and stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WholeRentTest {

    /** Taps the day of the date in the date dialog's calendar, its month scrolled into view. */
    static void tapDay(ChoseDateDialog dates, Date date) throws InterruptedException {
        dates.calendarView.getLayoutManager().scrollToPositionWithOffset(dates.calendarAdapter.indexOfDate(date), 0);
        HomeScreen.idle(2);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        RecyclerView months = dates.calendarView.getRecyclerView();
        for (int i = 0; i < months.getChildCount(); i++) {
            BaseMonthView month = (BaseMonthView) months.getChildAt(i);
            Calendar m = Calendar.getInstance();
            m.setTime(month.getModel().getDate());
            if (m.get(Calendar.MONTH) != day.get(Calendar.MONTH)) {
                continue;
            }
            for (int j = 0; j < month.getChildCount(); j++) {
                if (month.getChildAt(j) instanceof DayView && ((DayView) month.getChildAt(j)).getModel().getDay() == day.get(Calendar.DAY_OF_MONTH)) {
                    assertTrue(month.getChildAt(j).isShown());
                    HomeScreen.press(month.getChildAt(j));
                    HomeScreen.idle(5);
                    return;
                }
            }
        }
        throw new AssertionError("the calendar shows no day " + date);
    }

    @Test
    public void booksACarTypeForAPeriodPicked() throws Exception {
        String phone = "13800000282";
        GatewayServer server = HomeScreen.certified(phone);
        // storage allowed, which the home's update check asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = HomeScreen.open();
        JsBridge page = new JsBridge(home);
        page.openURL(new JSONObject().put("url", "dalvivo://SolteRia?cityCode=0571").put("shouldHideNavBar", true));
        SolteRiaMainActivity main = HomeScreen.next(home, SolteRiaMainActivity.class);
        HomeScreen.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof TabSolteRiaFragment
                && ((TabSolteRiaFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container)).rcCarList.getChildCount() > 0
                && ((CarTypeAdapter) ((TabSolteRiaFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container)).rcCarList.getAdapter()).getDatas().size() >= 2);
        TabSolteRiaFragment list = (TabSolteRiaFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // the gateway's two car types rented whole, then the list's own closing card
        java.util.List<CarTypeInfoEntity> types = ((CarTypeAdapter) list.rcCarList.getAdapter()).getDatas();
        assertEquals("T01", types.get(0).getCartypeid());
        assertEquals("T03", types.get(1).getCartypeid());
        HomeScreen.press(list.rcCarList.getChildAt(0));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);

        SolteRiaConfirmNewActivity confirm = HomeScreen.next(main, SolteRiaConfirmNewActivity.class);
        HomeScreen.idleUntil(() -> types.get(0).getName().equals(((TextView) confirm.findViewById(R.id.confirm_new_car_name)).getText().toString())
                && "2970".equals(((TextView) confirm.findViewById(R.id.tv_real_pay)).getText().toString()));
        // the confirm page shows the car type, its period of 30 days in the time row, what is to pay and the order button,
        // which waits for the agreement
        TextView carName = confirm.findViewById(R.id.confirm_new_car_name);
        assertTrue(HomeScreen.shown(carName));
        assertEquals(types.get(0).getName(), carName.getText().toString());
        View timeRow = confirm.findViewById(R.id.confirm_new_car_time_ll);
        TextView duration = confirm.findViewById(R.id.confirm_new_car_time_duration);
        assertTrue(HomeScreen.shown(timeRow) && duration.getHeight() > 0);
        HomeScreen.assertReads("共 " + confirm.getString(R.string.duration_time_mount, 1), duration);
        TextView toPay = confirm.findViewById(R.id.tv_real_pay);
        assertTrue(toPay.isShown());
        assertEquals("2970", toPay.getText().toString());
        TextView book = confirm.findViewById(R.id.tv_SolteRia);
        assertTrue(HomeScreen.shown(book) && !book.isEnabled());
        assertEquals(confirm.getString(R.string.book_whole_rent), book.getText().toString());
        // the time row opens the date dialog; the user picks 40 days from the day after the first take day
        HomeScreen.press(timeRow);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoseDateDialog && ShadowDialog.getLatestDialog().isShowing());
        ChoseDateDialog dates = (ChoseDateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dates.isShowing());
        Date start = DateUtil.addDays(dates.startDate, 1);
        Date end = DateUtil.addDays(start, 40);
        tapDay(dates, start);
        tapDay(dates, end);
        HomeScreen.idleUntil(() -> confirm.getString(R.string.chose_money_tip3, "3960", "99").equals(((TextView) dates.findViewById(R.id.rent_money)).getText().toString()));
        // the gateway's rent for the period picked shows in the dialog
        TextView rent = dates.findViewById(R.id.rent_money);
        assertTrue(rent.isShown());
        assertEquals(confirm.getString(R.string.chose_money_tip3, "3960", "99"), rent.getText().toString());
        assertEquals(confirm.getString(R.string.duration_time_mount, 1) + confirm.getString(R.string.duration_time_day, 10),
                ((TextView) dates.findViewById(R.id.time_duration)).getText().toString());
        View commit = dates.findViewById(R.id.commit);
        assertTrue(commit.isShown() && commit.isEnabled());
        HomeScreen.press(commit);
        HomeScreen.idleUntil(() -> HomeScreen.shown(confirm.findViewById(R.id.solteRiaBillSign)));
        View agree = confirm.findViewById(R.id.solteRiaBillSign);
        assertTrue(HomeScreen.shown(agree));
        // its check box ticked (the row's words are the agreement's links)
        HomeScreen.press(agree.findViewById(R.id.imgArgee));
        assertTrue(HomeScreen.idleUntil(book::isEnabled));
        HomeScreen.press(book);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll) != null);
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> server.state().area(WholeRentState.class, WholeRentState::new).orderOf(phone) != null);
        // the gateway holds the order of the car type for the period picked, waiting for staff to accept it
        com.alibaba.fastjson.JSONObject order = server.state().area(WholeRentState.class, WholeRentState::new).orderOf(phone);
        assertNotNull("the gateway holds no whole-rent order", order);
        assertEquals("11", order.getString("orderState"));
        assertEquals("T01", order.getString("carTypeId"));
        assertEquals(start.getTime() / 1000, order.getLongValue("startTime"));
        assertEquals(end.getTime() / 1000, order.getLongValue("endTime"));
        assertEquals(40, order.getIntValue("days"));
        WaitAcceptActivity wait = HomeScreen.next(confirm, WaitAcceptActivity.class);
        // the waiting screen says so, and offers to cancel
        TextView status = wait.findViewById(R.id.tv_carPlateStatus);
        assertTrue(HomeScreen.shown(status));
        HomeScreen.assertReads(wait.getString(R.string.whole_rent_wait_accept), status);
        TextView cancel = wait.findViewById(R.id.tv_SolteRiaCancel);
        assertTrue(HomeScreen.shown(cancel));
        assertEquals(wait.getString(R.string.cancel_order), cancel.getText().toString());

        // staff accept it; the user opens the app again and the home screen's order routing holds the order at its face step
        WholeRentState rents = server.state().area(WholeRentState.class, WholeRentState::new);
        rents.accept(order.getString("orderId"));
        WaitAcceptActivity face = HomeScreen.next(HomeScreen.open(), WaitAcceptActivity.class);
        HomeScreen.idleUntil(() -> HomeScreen.shown(face.tv_bottomBtnView) && face.getString(R.string.face_read).equals(face.tv_bottomBtnView.getText().toString()));
        assertTrue(HomeScreen.shown(face.tv_bottomBtnView));
        assertEquals(face.getString(R.string.face_read), face.tv_bottomBtnView.getText().toString());
        // once the face check passed (the face SDK's stand-in refuses it), the routing opens its bill
        rents.facePassed(order.getString("orderId"));
        SolteRiaBillNewActivity bill = HomeScreen.next(HomeScreen.open(), SolteRiaBillNewActivity.class);
        HomeScreen.idleUntil(() -> bill.moneyRecycle.getChildCount() > 0
                && "3960元".equals(((TextView) bill.moneyRecycle.getChildAt(0).findViewById(R.id.item_value)).getText().toString()));
        // the bill shows the rent for the 40 days; the pay button waits for the agreement
        TextView fee = bill.moneyRecycle.getChildAt(0).findViewById(R.id.item_value);
        assertTrue(fee.isShown());
        assertEquals("3960元", fee.getText().toString());
        View sign = bill.findViewById(R.id.rl_solteRiaBillSign);
        assertTrue(sign.isShown() && bill.imgArgee.isShown() && bill.tvPay.isShown());
        assertTrue(fee.getHeight() > 0 && bill.imgArgee.getHeight() > 0 && bill.tvPay.getHeight() > 0);
        assertTrue(sign.getHeight() < bill.getWindow().getDecorView().getHeight() / 4);
        assertEquals(bill.getString(R.string.to_pay), bill.tvPay.getText().toString());
        assertFalse(bill.tvPay.isEnabled());
        HomeScreen.press(sign);
        assertTrue(HomeScreen.idleUntil(() -> bill.imgArgee.isSelected() && bill.tvPay.isEnabled()));
        HomeScreen.press(bill.tvPay);
        HomeScreen.idleUntil(() -> Shadows.shadowOf(bill).peekNextStartedActivity() != null);
        PaySelectDialogActivity pay = HomeScreen.next(bill, PaySelectDialogActivity.class);
        HomeScreen.assertReads("支付 3960 元", pay.mTvPay);
        int payments = server.state().payments().size();
        HomeScreen.press(pay.mLinPay);
        HomeScreen.idleUntil(() -> pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));
        // the bill's payment was asked for with Alipay; its stand-in answers unpaid, so the order stays accepted and unpaid
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals("solteRiaIsm/pay", server.state().payments().get(payments).getString("path"));
        assertEquals(order.getString("orderId"), server.state().payments().get(payments).getJSONObject("body").getString("orderId"));
        assertEquals("06", order.getString("orderState"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheHandoverPagesHostGetsTheToken() throws Exception {
        GatewayServer server = HomeScreen.logIn("13800000414");
        // as the home screen opens an order's return receipt
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolteRiaHandoverActivity.class)
                .putExtra("handOverUrl", server.baseUrl() + "h5/handover").putExtra("orderId", "W1");
        SolteRiaHandoverActivity handover = Robolectric.buildActivity(SolteRiaHandoverActivity.class, intent).setup().get();
        // the page has the token; a link on it to another host loads without it, one back to the page's host with it
        HomeScreen.assertTokenOnlyOnItsHost(handover.webView, server.baseUrl() + "h5/handover?step=2");
    }
}
