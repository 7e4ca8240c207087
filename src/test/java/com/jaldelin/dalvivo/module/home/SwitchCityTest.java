package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.R;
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

/** A logged-in user opens the city list from the home screen and picks another city, then the first one again. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCityTest {

    @Test
    public void thePickedCityIsShownOnTheHomeMapWithItsParking() throws Exception {
        HomeScreen.logIn("13800000081");
        HomeActivity home = HomeScreen.open();
        AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        // the home first shows the car of the parking nearest to the user
        HomeScreen.assertSoon("[A·D10001, A·D10002]", () -> HomeScreen.plates(home).toString());
        pick(home, "宁波");
        HomeScreen.idleUntil(() -> parkings(map).contains("天一广场停车场"));

        // the home screen names the city, its map is there, and shows the city's parking from the gateway
        assertEquals("宁波", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(29.8683, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.5440, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals("[天一广场停车场]", parkings(map).toString());
        // its tap picks it (the switch itself may leave the first pick, 杭州's cars, on the sheet): it has no car
        HomeScreen.tapMarker(home.findViewById(R.id.map), HomeScreen.marker(map, "天一广场停车场"));
        HomeScreen.assertSoon("[]", () -> HomeScreen.plates(home).toString());

        // a city listed where the service isn't open yet: the map says so
        pick(home, "温州");
        View notOpen = home.findViewById(R.id.ll_no_open_city);
        HomeScreen.assertSoon(true, () -> HomeScreen.shown(notOpen));
        assertEquals("当前城市暂未开通服务", ((TextView) ((ViewGroup) notOpen).getChildAt(0)).getText().toString());

        // back in the first city: the map, at the city's centre, marks the parking there; no car is listed until its tap lists the parking's cars
        pick(home, "杭州");
        HomeScreen.idleUntil(() -> HomeScreen.marker(map, "武林广场停车场") != null);
        Marker parking = HomeScreen.marker(map, "武林广场停车场");
        assertNotNull("the map marks no parking of 杭州: " + parkings(map), parking);
        assertEquals("[]", HomeScreen.plates(home).toString());
        HomeScreen.tapMarker(home.findViewById(R.id.map), parking);
        HomeScreen.assertSoon("[A·D10001, A·D10002]", () -> HomeScreen.plates(home).toString());
    }

    /** The city list from the home's city name: the gateway's cities, all on the list's first screen, and the one the user taps. */
    private static void pick(HomeActivity home, String city) throws Exception {
        HomeScreen.press(home.findViewById(R.id.main_city_name_layout));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult go = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the city list was not opened", go);
        assertEquals(CityListActivity.class.getName(), go.intent.getComponent().getClassName());

        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, go.intent).setup().get();
        RecyclerView list = cities.findViewById(R.id.list);
        View[] row = new View[1];
        HomeScreen.idleUntil(() -> (row[0] = HomeScreen.row(list, city)) != null);
        assertNotNull(city + " is not listed", row[0]);
        HomeScreen.press(row[0]);
        HomeScreen.assertSoon(true, cities::isFinishing);
        Shadows.shadowOf(home).receiveResult(go.intent, Shadows.shadowOf(cities).getResultCode(), Shadows.shadowOf(cities).getResultIntent());
    }

    /** The names of the parkings the map marks. */
    private static List<String> parkings(AMap map) {
        List<String> parkings = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (HomeScreen.parkingOf(m) != null) {
                parkings.add(HomeScreen.parkingOf(m));
            }
        }
        return parkings;
    }
}
