package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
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
        HomeScreen.press(home.findViewById(R.id.main_city_name_layout));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult go = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the city list was not opened", go);
        assertEquals(CityListActivity.class.getName(), go.intent.getComponent().getClassName());

        // the gateway's cities are listed; the user taps Ningbo
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, go.intent).setup().get();
        HomeScreen.idle(10);
        RecyclerView list = cities.findViewById(R.id.list);
        // Ningbo sorts after Hangzhou: the user scrolls the list down to it
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        HomeScreen.idle(2);
        List<String> names = new ArrayList<>();
        RecyclerView.ViewHolder ningbo = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.city_name);
            if (name != null) {
                names.add(name.getText().toString());
                if (name.getText().toString().contains("宁波")) {
                    ningbo = list.getChildViewHolder(list.getChildAt(i));
                }
            }
        }
        assertNotNull("Ningbo is not listed: " + names, ningbo);
        HomeScreen.press(ningbo.itemView);
        HomeScreen.idle(5);
        assertTrue(cities.isFinishing());
        Shadows.shadowOf(home).receiveResult(go.intent, Shadows.shadowOf(cities).getResultCode(), Shadows.shadowOf(cities).getResultIntent());
        AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        HomeScreen.idleUntil(() -> parkings(map).contains("天一广场停车场"));

        // the home screen names the city, its map is there, and shows the city's parking from the gateway
        assertEquals("宁波", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(29.8683, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.5440, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals("[天一广场停车场]", parkings(map).toString());
    }

    /** The names of the parkings the map marks. */
    private static List<String> parkings(AMap map) {
        List<String> parkings = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof Bundle) {
                ParkingListBean p = ((Bundle) m.getObject()).getParcelable("ParkingEntity");
                parkings.add(p == null ? null : p.getParkingName());
            }
        }
        return parkings;
    }
}
