package com.jaldelin.dalvivo.module.lanlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppPrefs;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Walking to the booked car: the order's car position goes to the map app the user picks. */
@RunWith(RobolectricTestRunner.class)
public class WalkToCarTest {

    @Test
    public void theMapAppIsGivenTheWalkToTheCar() throws Exception {
        String phone = "13800000071";
        GatewayServer server = HomeScreen.logIn(phone);
        // The privacy flag and the location permissions are set before the page is built, so the
        // activity starts with them in place.
        AppPrefs.setAcceptPrivacyProtocol(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the phone has AMap installed
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // This must happen before the press, because the started intent is later checked to target
        // this package name.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // The same order id is used later to read back the car position that the link has to
        // carry.
        String orderId = server.state().createOrder(phone, "C2001", null).getString("orderId");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanlaViaActivity.class).putExtra("orderid", orderId);
        // setup() takes the activity through create, start and resume.
        LanlaViaActivity page = Robolectric.buildActivity(LanlaViaActivity.class, intent).setup().get();
        HomeScreen.closeOrderGuide(page);
        // the navigation button beside the parking's name, shown with its label
        ViewGroup navigation = page.findViewById(R.id.rl_navigation);
        // The wait is asserted, so a button that never shows fails here rather than at the press.
        assertTrue(HomeScreen.idleUntil(() -> HomeScreen.shown(navigation)));
        assertEquals(page.getString(R.string.daohang), ((TextView) navigation.getChildAt(0)).getText().toString());
        HomeScreen.press(navigation);
        // the sheet of map apps: AMap picked
        RecyclerView apps = HomeScreen.inLatestDialog(R.id.recyclerView);
        // This wait is not asserted; picking child 0 relies on the list having filled by then.
        HomeScreen.idleUntil(() -> apps.getChildCount() > 0);
        HomeScreen.press(apps.getChildAt(0));
        // Robolectric only records the intent, so this reads the recorded one.
        Intent walk = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("the map app was not opened", walk);
        assertEquals("com.autonavi.minimap", walk.getPackage());
        JSONObject car = server.state().order(orderId).getJSONObject("carPosition");
        String link = walk.getDataString();
        assertTrue(link, link.startsWith("androidamap://route?"));
        // Both sides use Java's double-to-string of the same stored values, so a link that formats
        // the coordinates another way fails this check.
        assertTrue(link, link.contains("&dlat=" + car.getDouble("lat") + "&dlon=" + car.getDouble("lon")));
        assertTrue(link, link.endsWith("&t=4"));
    }
}
