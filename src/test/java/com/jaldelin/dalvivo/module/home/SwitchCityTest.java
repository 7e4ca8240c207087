package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** A logged-in user opens the city list from the home screen and picks the other city. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCityTest {

    @Test
    public void thePickedCityIsShownOnTheHomeMapWithItsParking() throws Exception {
        HomeScreen.logIn("13800000081");
        HomeActivity home = HomeScreen.open();
        AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        // the home first shows the car of the parking nearest to the user
        View car = home.findViewById(R.id.item_car_root);
        HomeScreen.idleUntil(() -> HomeScreen.shown(car) && "A·D10001".contentEquals(((TextView) car.findViewById(R.id.item_car_license_plate)).getText()));
        pick(home, "宁波");
        HomeScreen.idleUntil(() -> parkings(map).contains("天一广场停车场"));

        // the home screen names the city, its map is there, and shows the city's parking from the gateway
        assertEquals("宁波", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(29.8683, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.5440, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals("[天一广场停车场]", parkings(map).toString());

        // a city listed where the service isn't open yet: the map says so
        pick(home, "温州");
        View notOpen = home.findViewById(R.id.ll_no_open_city);
        HomeScreen.idleUntil(() -> HomeScreen.shown(notOpen));
        assertTrue(HomeScreen.shown(notOpen));
        assertEquals("当前城市暂未开通服务", ((TextView) ((ViewGroup) notOpen).getChildAt(0)).getText().toString());

        // back in the first city: the sheet lists the car of its nearest parking, whose marker the map draws
        pick(home, "杭州");
        HomeScreen.idleUntil(() -> map.getCameraPosition().target.latitude == 30.2741);
        HomeScreen.idleUntil(() -> HomeScreen.shown(car) && "A·D10001".contentEquals(((TextView) car.findViewById(R.id.item_car_license_plate)).getText()));
        assertTrue(HomeScreen.shown(car));
        assertEquals("A·D10001", ((TextView) car.findViewById(R.id.item_car_license_plate)).getText().toString());
        assertEquals(30.2741, map.getCameraPosition().target.latitude, 1e-6);
        // the parking lies east of the city's centre: the user drags the map there (the map's stand-in doesn't pan by a drag)
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2765, 120.1639)));
        HomeScreen.idleUntil(() -> parkings(map).contains("武林广场停车场"));
        assertTrue(parkings(map).toString(), parkings(map).contains("武林广场停车场"));
    }

    /** The city list from the home's city name: the gateway's cities, scrolled down to the one the user taps. */
    private static void pick(HomeActivity home, String city) throws Exception {
        // the city name ignores a tap within the repeat-tap window of the last one
        HomeScreen.waitOutRepeatTapWindow();
        HomeScreen.press(home.findViewById(R.id.main_city_name_layout));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult go = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the city list was not opened", go);
        assertEquals(CityListActivity.class.getName(), go.intent.getComponent().getClassName());

        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, go.intent).setup().get();
        RecyclerView list = cities.findViewById(R.id.list);
        HomeScreen.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the user scrolls the list down to the city
        RecyclerView.ViewHolder row = null;
        for (int p = 0; row == null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            HomeScreen.idle(2);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.city_name);
                if (name != null && name.getText().toString().contains(city)) {
                    row = list.getChildViewHolder(list.getChildAt(i));
                }
            }
        }
        assertNotNull(city + " is not listed", row);
        HomeScreen.press(row.itemView);
        HomeScreen.idleUntil(cities::isFinishing);
        assertTrue(cities.isFinishing());
        Shadows.shadowOf(home).receiveResult(go.intent, Shadows.shadowOf(cities).getResultCode(), Shadows.shadowOf(cities).getResultIntent());
    }

    /** The names of the parkings the map marks. */
    private static List<String> parkings(AMap map) {
        List<String> parkings = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            // the parking's marker, not the markers of its cars
            Object p = m.getObject() instanceof Bundle ? ((Bundle) m.getObject()).getParcelable("ParkingEntity") : null;
            if (p instanceof ParkingListBean) {
                parkings.add(((ParkingListBean) p).getParkingName());
            }
        }
        return parkings;
    }
}
