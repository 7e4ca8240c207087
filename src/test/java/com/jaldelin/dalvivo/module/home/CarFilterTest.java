package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user opens the home's car filter, picks a car type, sees only such a car on the home, then resets the filter and sees all the cars of a parking again. */
@RunWith(RobolectricTestRunner.class)
public class CarFilterTest {

    @Test
    public void thePickedCarTypeLeavesOnlyItsCarsOnTheHomeUntilReset() throws Exception {
        HomeScreen.logIn("13800000758");
        HomeActivity home = HomeScreen.open();
        // the home shows the cars of the nearest parking (武林广场: 秦EV and 元EV)
        View filter = home.findViewById(R.id.lin_filter);
        HomeScreen.idleUntil(() -> HomeScreen.shown(filter) && "[A·D10001, A·D10002]".equals(plates(home).toString()));
        assertEquals("[A·D10001, A·D10002]", plates(home).toString());

        // the sheet lists the city's seats, energy and car types; the user picks 吉利 帝豪EV (one of 湖滨银泰's two cars)
        HomeScreen.press(filter);
        RecyclerView types = HomeScreen.inLatestDialog(R.id.rv_car_type);
        RecyclerView seats = HomeScreen.inLatestDialog(R.id.rv_seat);
        RecyclerView energy = HomeScreen.inLatestDialog(R.id.rv_power_type);
        TextView confirm = HomeScreen.inLatestDialog(R.id.tv_confirm);
        View confirmButton = HomeScreen.inLatestDialog(R.id.confirm_ll);
        View resetButton = HomeScreen.inLatestDialog(R.id.cancel_ll);
        HomeScreen.idleUntil(() -> row(types, "吉利 帝豪EV") != null && HomeScreen.shown(row(types, "吉利 帝豪EV")));
        assertEquals(5, types.getAdapter().getItemCount());
        assertTrue("5座 is not shown", row(seats, "5座") != null && HomeScreen.shown(row(seats, "5座")));
        assertTrue("纯电动 is not shown", row(energy, "纯电动") != null && HomeScreen.shown(row(energy, "纯电动")));
        HomeScreen.press(row(types, "吉利 帝豪EV"));
        HomeScreen.assertReads("确认有车1", confirm);
        HomeScreen.press(confirmButton);
        // the home moves to the nearest parking with such a car, and lists only that car
        HomeScreen.assertSoon("[A·D10003]", () -> plates(home).toString());

        // 重置 drops the pick and the map goes back to the user; the user moves it to 湖滨银泰 (the map stand-in doesn't pan
        // by a drag), whose marker then lists both its cars again
        HomeScreen.press(filter);
        HomeScreen.press(resetButton);
        AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        HomeScreen.idleUntil(() -> plates(home).isEmpty());
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2588, 120.1652)));
        HomeScreen.idleUntil(() -> HomeScreen.marker(map, "湖滨银泰停车场") != null);
        HomeScreen.tapMarker(home.findViewById(R.id.map), HomeScreen.marker(map, "湖滨银泰停车场"));
        HomeScreen.assertSoon("[A·D10003, A·D10004]", () -> plates(home).toString());
    }

    /** The plates of the cars the home's car list shows. */
    private static List<String> plates(HomeActivity home) {
        List<String> plates = new ArrayList<>();
        View card = home.findViewById(R.id.item_car_root);
        if (card != null && card.getParent() instanceof RecyclerView && HomeScreen.shown(card)) {
            RecyclerView list = (RecyclerView) card.getParent();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView plate = list.getChildAt(i).findViewById(R.id.item_car_license_plate);
                if (plate != null) {
                    plates.add(plate.getText().toString());
                }
            }
        }
        return plates;
    }

    /** The row of the sheet's list that reads the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && text.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
