package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.view.MileSlideSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A user opens the home's car filter, picks a car type, sees only such a car on the home, then resets the filter and sees all the cars of a parking again; a range no car has leaves none. */
@RunWith(RobolectricTestRunner.class)
public class CarFilterTest {

    @Test
    public void thePickedCarTypeLeavesOnlyItsCarsOnTheHomeUntilReset() throws Exception {
        HomeScreen.logIn("13800000758");
        HomeActivity home = HomeScreen.open();
        // the home shows the cars of the nearest parking (武林广场: 秦EV and 元EV)
        View filter = home.findViewById(R.id.lin_filter);
        HomeScreen.assertSoon("[A·D10001, A·D10002]", () -> HomeScreen.plates(home).toString());

        // the sheet lists the city's seats, energy and car types; the user picks 吉利 帝豪EV (one of 湖滨银泰's two cars)
        HomeScreen.press(filter);
        RecyclerView types = HomeScreen.inLatestDialog(R.id.rv_car_type);
        RecyclerView seats = HomeScreen.inLatestDialog(R.id.rv_seat);
        RecyclerView energy = HomeScreen.inLatestDialog(R.id.rv_power_type);
        TextView confirm = HomeScreen.inLatestDialog(R.id.tv_confirm);
        View confirmButton = HomeScreen.inLatestDialog(R.id.confirm_ll);
        View resetButton = HomeScreen.inLatestDialog(R.id.cancel_ll);
        HomeScreen.idleUntil(() -> HomeScreen.row(types, "吉利 帝豪EV") != null && HomeScreen.shown(HomeScreen.row(types, "吉利 帝豪EV")));
        assertEquals(5, types.getAdapter().getItemCount());
        assertTrue("5座 is not shown", HomeScreen.row(seats, "5座") != null && HomeScreen.shown(HomeScreen.row(seats, "5座")));
        assertTrue("纯电动 is not shown", HomeScreen.row(energy, "纯电动") != null && HomeScreen.shown(HomeScreen.row(energy, "纯电动")));
        HomeScreen.press(HomeScreen.row(types, "吉利 帝豪EV"));
        HomeScreen.assertReads("确认有车1", confirm);
        HomeScreen.press(confirmButton);
        // the home moves to the nearest parking with such a car, and lists only that car
        HomeScreen.assertSoon("[A·D10003]", () -> HomeScreen.plates(home).toString());

        // 重置 drops the pick and the map goes back to the user; the user moves it to 湖滨银泰 (the map stand-in doesn't pan
        // by a drag), whose marker then lists both its cars again
        HomeScreen.press(filter);
        HomeScreen.press(resetButton);
        AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        HomeScreen.assertSoon("[]", () -> HomeScreen.plates(home).toString());
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2588, 120.1652)));
        HomeScreen.idleUntil(() -> HomeScreen.marker(map, "湖滨银泰停车场") != null);
        HomeScreen.tapMarker(home.findViewById(R.id.map), HomeScreen.marker(map, "湖滨银泰停车场"));
        HomeScreen.assertSoon("[A·D10003, A·D10004]", () -> HomeScreen.plates(home).toString());

        // the range slider's thumb dragged to its end (>400km, beyond every car's range): no car is left, and 确定 says so;
        // the finger goes down on the thumb as the sheet's window draws it
        HomeScreen.press(filter);
        MileSlideSeekBar range = HomeScreen.inLatestDialog(R.id.mile_slide_seek_bar);
        View sheet = range.getRootView();
        sheet.draw(new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] rangeAt = new int[2];
        range.getLocationInWindow(rangeAt);
        HomeScreen.fingerDown(range, rangeAt[0] + range.leftThumbX, rangeAt[1] + range.centerY)
                .moveTo(rangeAt[0] + range.touchMaxX, rangeAt[1] + range.centerY).lift();
        HomeScreen.assertReads(">400km", HomeScreen.inLatestDialog(R.id.tv_mile_filter));
        HomeScreen.assertReads("确认有车0", confirm);
        HomeScreen.press(confirmButton);
        HomeScreen.assertSoon("全城暂无车辆", ShadowToast::getTextOfLatestToast);
    }
}
