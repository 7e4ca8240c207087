package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.carReminder.activity.SetCarReminderActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.view.SetRemindRangSeekBar;
import com.jaldelin.dalvivo.ui.activity.SearchReturnActivity;
import gateway.GatewayServer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A logged-in user asks to be reminded of a car at a parking that has none, then cancels it. */
@RunWith(RobolectricTestRunner.class)
public class CarReminderTest {

    private static final String PHONE = "13800000082";

    @Test
    public void theReminderOfAParkingWithNoCarIsSetAndCancelled() throws Exception {
        GatewayServer server = HomeScreen.logIn(PHONE);
        // the gateway calls from this hour to two hours on, so the page's hours (now to half an hour on) lie within them
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        server.state().setPhoneCallHours(hour, (hour + 2) % 24);
        HomeActivity home = HomeScreen.open();

        // the user goes to P1004 (no car) on the map: its sheet offers the reminder; the reminder page saves it
        SetCarReminderActivity page = openReminderPage(home);
        SetCarReminderActivity first = page;
        HomeScreen.idleUntil(() -> first.findcarTv.length() > 0);
        String place = text(page, R.id.tv_StartAddr);
        String placeInfo = text(page, R.id.tv_StartAddrInfo);
        assertEquals("<1000m / 有1个网点", text(page, R.id.normal_findcar));
        // 找车范围: the bar opens with its thumb at the page's 1000 m, half of its 2000 m; the thumb dragged (from its right
        // half, where the bar takes a finger) to the bar's end reads 2000 m, and the page counts the parkings within it
        HomeScreen.press(page.findViewById(R.id.iv_findcar_open));
        SetRemindRangSeekBar bar = page.mileSlideSeekBar;
        assertThumbAt(1000, bar);
        int[] barAt = new int[2];
        bar.getLocationInWindow(barAt);
        float y = barAt[1] + bar.getHeight() / 2f;
        int thumbAt = bar.thumbPosition;
        HomeScreen.Finger finger = HomeScreen.fingerDown(bar, barAt[0] + thumbAt - bar.bitmapWidth / 4f, y);
        for (int step = 1; step <= 4; step++) {
            finger.moveTo(barAt[0] + thumbAt + (bar.getWidth() - 1 - thumbAt) * step / 4f, y);
        }
        assertEquals("<2000m", text(page, R.id.tv_mile_filter));
        finger.lift();
        HomeScreen.idleUntil(() -> "<2000m / 有1个网点".equals(text(first, R.id.normal_findcar)));
        String range = text(page, R.id.normal_findcar);
        assertEquals("<2000m / 有1个网点", range);
        // 设置重复: the week's days in a sheet, Monday ticked
        HomeScreen.press(page.findViewById(R.id.tv_RepeatDate));
        Dialog days = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.select_repeat_date), ((TextView) days.findViewById(R.id.tv_DialogTitle)).getText().toString());
        View monday = ((RecyclerView) days.findViewById(R.id.rv_car_type)).getChildAt(1);
        assertEquals(page.getString(R.string.week_1), ((TextView) monday.findViewById(R.id.tv_Name)).getText().toString());
        HomeScreen.press(monday);
        HomeScreen.press(days.findViewById(R.id.tv_confirm));
        assertEquals(page.getString(R.string.week_1), text(page, R.id.tv_SelectedDate));
        // 全部车型: the city's car types, after 全部车型 itself; 吉利 帝豪EV picked
        HomeScreen.press(page.findViewById(R.id.tv_UpdateFindCarByType));
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != days && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_car_type)).getChildCount() > 3);
        Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(types.isShowing());
        View geely = ((RecyclerView) types.findViewById(R.id.rv_car_type)).getChildAt(3);
        assertEquals("吉利 帝豪EV", ((TextView) geely.findViewById(R.id.tv_name)).getText().toString());
        HomeScreen.press(geely);
        HomeScreen.press(types.findViewById(R.id.tv_confirm));
        // the gateway offers a phone call too: the user ticks it; the page shows the call hours before it saves
        assertTrue(HomeScreen.shown(page.ll_remindByPhone));
        HomeScreen.press(page.cb_RemindByPhone);
        String from = text(page, R.id.tv_StartTime);
        String to = text(page, R.id.tv_EndTime);
        HomeScreen.press(page.findViewById(R.id.tv_confirm));
        Dialog hours = ShadowDialog.getLatestDialog();
        assertEquals("电话提醒仅在" + hour + ":00-" + (hour + 2) % 24 + ":00拨打",
                ((TextView) hours.findViewById(R.id.tv_dialog_content)).getText().toString());
        HomeScreen.press(hours.findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> first.isFinishing() && server.state().reminder(PHONE) != null);
        assertTrue(page.isFinishing());
        assertNotNull("the gateway holds no reminder", server.state().reminder(PHONE));
        assertEquals("[\"P1004\"]", server.state().reminder(PHONE).getJSONArray("parkingIds").toJSONString());
        assertEquals(1, server.state().reminder(PHONE).getIntValue("phoneFlag"));
        assertEquals(2000, server.state().reminder(PHONE).getIntValue("searchScope"));

        // the home screen's minute poll shows the reminder running; the parking's sheet offers to close it
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        HomeScreen.idleUntil(() -> "正在为您找车".contentEquals(((TextView) home.findViewById(R.id.tv_car_reminder_content)).getText()));
        assertEquals("正在为您找车", ((TextView) home.findViewById(R.id.tv_car_reminder_content)).getText().toString());
        page = openReminderPage(home);
        assertEquals(home.getString(R.string.close_remind), ringText(home));
        // the page reads back what was saved: the place, the range, the car type, the hours and the day
        SetCarReminderActivity reopened = page;
        HomeScreen.idleUntil(() -> HomeScreen.shown(reopened.cancelLl));
        assertEquals(place, text(page, R.id.tv_StartAddr));
        assertEquals(placeInfo, text(page, R.id.tv_StartAddrInfo));
        assertEquals(range, text(page, R.id.normal_findcar));
        HomeScreen.press(page.findViewById(R.id.iv_findcar_open));
        assertThumbAt(2000, page.mileSlideSeekBar);
        assertEquals("修改", text(page, R.id.tv_UpdateFindCarByType));
        assertEquals("吉利 帝豪EV", text(page.rvCarType.getChildAt(0), R.id.tv_name));
        assertEquals(from, text(page, R.id.tv_StartTime));
        assertEquals(to, text(page, R.id.tv_EndTime));
        assertEquals(page.getString(R.string.week_1), text(page, R.id.tv_SelectedDate));
        HomeScreen.press(page.findViewById(R.id.cancel_ll));
        HomeScreen.idleUntil(() -> reopened.isFinishing() && server.state().reminder(PHONE) == null);
        assertTrue(page.isFinishing());
        assertNull("the reminder is still held", server.state().reminder(PHONE));
    }

    /** The reminder of two car types, saved again from the page reopened, keeps the two types (not all of them). */
    @Test
    public void theTwoCarTypesPickedStayWhenTheReminderIsSavedAgain() throws Exception {
        String phone = "13800000083";
        GatewayServer server = HomeScreen.logIn(phone);
        HomeActivity home = HomeScreen.open();
        SetCarReminderActivity page = openReminderPage(home);
        SetCarReminderActivity first = page;
        HomeScreen.idleUntil(() -> first.findcarTv.length() > 0);
        // 全部车型: two of the city's car types picked, then 开启有车提醒
        HomeScreen.press(page.findViewById(R.id.tv_UpdateFindCarByType));
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_car_type)).getChildCount() > 3);
        Dialog types = ShadowDialog.getLatestDialog();
        HomeScreen.press(((RecyclerView) types.findViewById(R.id.rv_car_type)).getChildAt(2));
        HomeScreen.press(((RecyclerView) types.findViewById(R.id.rv_car_type)).getChildAt(3));
        HomeScreen.press(types.findViewById(R.id.tv_confirm));
        HomeScreen.press(page.findViewById(R.id.tv_confirm));
        HomeScreen.idleUntil(() -> first.isFinishing() && server.state().reminder(phone) != null);
        assertNotNull("the gateway holds no reminder", server.state().reminder(phone));
        String picked = server.state().reminder(phone).getString("carTypeIds");
        assertEquals(2, picked.split(",").length);
        assertEquals(0, server.state().reminder(phone).getIntValue("isAllCarType"));

        // the page reopened shows the two types; 修改 saves the reminder again with them
        page = openReminderPage(home);
        SetCarReminderActivity reopened = page;
        HomeScreen.idleUntil(() -> HomeScreen.shown(reopened.tv_modify) && reopened.rvCarType.getChildCount() == 2);
        HomeScreen.press(page.tv_modify);
        HomeScreen.idleUntil(() -> reopened.isFinishing());
        assertEquals(picked, server.state().reminder(phone).getString("carTypeIds"));
        assertEquals(0, server.state().reminder(phone).getIntValue("isAllCarType"));
    }

    /** Searches the place of P1004 and taps its marker on the map view, then the sheet's reminder button; opens the page the app starts. */
    private static SetCarReminderActivity openReminderPage(HomeActivity home) throws Exception {
        HomeScreen.press(home.findViewById(R.id.ad_top_search));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult search = Shadows.shadowOf(home).getNextStartedActivityForResult();
        SearchReturnActivity searchPage = Robolectric.buildActivity(SearchReturnActivity.class, search.intent).setup().get();
        ((EditText) searchPage.findViewById(R.id.et_search)).setText("黄龙体育中心");
        HomeScreen.idleUntil(() -> ((RecyclerView) searchPage.findViewById(R.id.list)).getChildCount() > 0);
        HomeScreen.press(((RecyclerView) searchPage.findViewById(R.id.list)).getChildAt(0));
        HomeScreen.idleUntil(searchPage::isFinishing);
        Shadows.shadowOf(home).receiveResult(search.intent, Shadows.shadowOf(searchPage).getResultCode(), Shadows.shadowOf(searchPage).getResultIntent());
        MapView mapView = home.findViewById(R.id.map);
        AMap map = mapView.getMap();
        HomeScreen.idleUntil(() -> p1004(map) != null);
        // P1004 lies under the sheet: the user drags the map until it shows above it (the map's stand-in doesn't pan by a drag)
        assertNotNull("no marker of P1004", p1004(map));
        map.moveCamera(CameraUpdateFactory.newLatLng(p1004(map).getPosition()));
        HomeScreen.idleUntil(() -> p1004(map) != null);
        Point at = map.getProjection().toScreenLocation(p1004(map).getPosition());
        int[] mapAt = new int[2];
        mapView.getLocationInWindow(mapAt);
        HomeScreen.fingerDown(mapView, mapAt[0] + at.x, mapAt[1] + at.y).lift();
        View ring = home.findViewById(R.id.tv_no_car_ring);
        HomeScreen.idleUntil(() -> ring.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, ring.getVisibility());
        HomeScreen.press(ring);
        HomeScreen.idleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent go = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("the reminder page was not opened", go);
        assertEquals(SetCarReminderActivity.class.getName(), go.getComponent().getClassName());
        return Robolectric.buildActivity(SetCarReminderActivity.class, go).setup().get();
    }

    /** The bar, drawn as the screen draws its window, is shown with its thumb where the metres lie on its 2000 m, within a thumb's width. */
    private static void assertThumbAt(int metres, SetRemindRangSeekBar bar) {
        View window = bar.getRootView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(HomeScreen.shown(bar));
        assertEquals(metres / 2000f * bar.getWidth(), bar.thumbPosition, bar.bitmapWidth);
    }

    private static String ringText(HomeActivity home) {
        return text(home, R.id.tv_no_car_ring);
    }

    private static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The marker of P1004 on the map, or null. */
    private static Marker p1004(AMap map) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof Bundle) {
                Object p = ((Bundle) m.getObject()).getParcelable("ParkingEntity");
                if (p instanceof ParkingListBean && "P1004".equals(((ParkingListBean) p).getParkingId())) {
                    return m;
                }
            }
        }
        return null;
    }
}
