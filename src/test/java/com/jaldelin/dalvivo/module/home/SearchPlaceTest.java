package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.ui.activity.SearchReturnActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** A logged-in user searches a place from the home screen's search entry and picks the result. */
@RunWith(RobolectricTestRunner.class)
public class SearchPlaceTest {

    @Test
    public void thePickedPlaceIsShownOnTheHomeMapWithItsParking() throws Exception {
        HomeScreen.logIn("13800000063");
        HomeActivity home = HomeScreen.open();
        HomeScreen.press(home.findViewById(R.id.ad_top_search));
        // The start may come only after the looper runs; the peek leaves the intent queued for the
        // get below.
        HomeScreen.idleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult go = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the search page was not opened", go);
        assertEquals(SearchReturnActivity.class.getName(), go.intent.getComponent().getClassName());

        // the user types part of a place's name and picks the place the map search finds
        SearchReturnActivity search = Robolectric.buildActivity(SearchReturnActivity.class, go.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("市民中心");
        // Row 0 is read only once the list has children, and waiting for the exact name skips rows
        // left from an earlier, shorter query.
        HomeScreen.idleUntil(() -> ((RecyclerView) search.findViewById(R.id.list)).getChildCount() > 0 && "钱江新城市民中心".contentEquals(
                ((TextView) ((RecyclerView) search.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.srpi_tv_name)).getText()));
        RecyclerView results = search.findViewById(R.id.list);
        assertEquals("钱江新城市民中心", ((TextView) results.getChildAt(0).findViewById(R.id.srpi_tv_name)).getText().toString());
        HomeScreen.press(results.getChildAt(0));
        HomeScreen.idleUntil(search::isFinishing);
        assertTrue(search.isFinishing());
        // The same intent the home sent is passed back, so the home matches the result to its own
        // request.
        Shadows.shadowOf(home).receiveResult(go.intent, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        HomeScreen.idleUntil(() -> {
            for (Marker m : ((MapView) home.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
                // Car markers carry no Bundle, so they give null here and are skipped.
                ParkingListBean p = m.getObject() instanceof Bundle ? ((Bundle) m.getObject()).getParcelable("ParkingEntity") : null;
                if (p != null && "市民中心停车场".equals(p.getParkingName())) {
                    // Checking the title in the same poll means both the marker and the title have
                    // arrived before the asserts run.
                    return "钱江新城市民中心".contentEquals(((TextView) home.findViewById(R.id.et_search)).getText());
                }
            }
            // Returning false keeps idleUntil polling for up to 30 s; if time runs out, the
            // asserts below report what is missing.
            return false;
        });

        // the home screen's title names the place, and its map shows it with the gateway's parking there
        assertEquals("钱江新城市民中心", ((TextView) home.findViewById(R.id.et_search)).getText().toString());
        AMap map = ((MapView) home.findViewById(R.id.map)).getMap();
        // With a delta of 1e-6, the camera must match the place to six decimals.
        assertEquals(30.2457, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(120.2098, map.getCameraPosition().target.longitude, 1e-6);
        List<String> parkings = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof Bundle) {
                ParkingListBean p = ((Bundle) m.getObject()).getParcelable("ParkingEntity");
                // A Bundle marker without a parking adds null, which would show in the list's
                // text.
                parkings.add(p == null ? null : p.getParkingName());
            }
        }
        // Exactly one parking is expected, so a second marked parking or a null name fails this
        // check.
        assertEquals("[市民中心停车场]", parkings.toString());
    }
}
