package com.jaldelin.dalvivo.module.home.activity;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import gateway.GatewayServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The home screen as the splash opens it: tabs, the map tab, and the nearest parking's car. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void showsTheTabsAndTheNearestParkingsCar() throws Exception {
        GatewayServer server = GatewayServer.shared();
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
        // what the splash leaves behind: the privacy agreement accepted, location allowed
        AppPrefs.setAcceptPrivacyProtocol(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromPagerId", "000").putExtra("bundle_data", "REQ_ORDER");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle(50);
        // a first start shows the three-page guide over the map; tap through it
        for (int id : new int[] {R.id.content_item, R.id.top_item, R.id.bottom_item}) {
            View page = home.getWindow().getDecorView().findViewById(id);
            if (page != null) {
                page.performClick();
            }
            idle(10);
        }
        idle(50);

        StringBuilder texts = new StringBuilder();
        collect(home.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.indexOf("用车\n优选\n发现\n我的") >= 0);
        Fragment tab = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tab instanceof HomeLiJiFragment && tab.isVisible());
        // the gateway's stand-in puts car C2001 (浙A·D10001) at P1001, the parking nearest to the fix
        assertTrue(texts.toString(), texts.indexOf("A·D10001") >= 0);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle(int steps) throws InterruptedException {
        for (int k = 0; k < steps; k++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }
}
