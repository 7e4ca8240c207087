package com.jaldelin.dalvivo.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.services.core.StandInPlaces;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.StartApp;
import app.common.AppPrefs;
import app.common.LocalTipsManager;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.hometab.HomeShopFragment;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The home screen as the splash opens it: tabs, the map tab, and the nearest parking's car. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void showsTheTabsAndTheNearestParkingsCar() throws Exception {
        GatewayServer server = GatewayServer.shared();
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
        HomeActivity home = HomeScreen.open();
        HomeScreen.idleUntil(() -> {
            StringBuilder now = new StringBuilder();
            StartApp.collect(home.getWindow().getDecorView(), now);
            return now.indexOf("A·D10001") >= 0;
        });

        StringBuilder texts = new StringBuilder();
        StartApp.collect(home.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.indexOf("用车\n优选\n发现\n我的") >= 0);
        Fragment tab = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tab instanceof HomeLiJiFragment && tab.isVisible());
        // the gateway's stand-in puts car C2001 (浙A·D10001) at P1001, the parking nearest to the fix
        assertTrue(texts.toString(), texts.indexOf("A·D10001") >= 0);
        // the car card, the city and the tabs are readable
        View card = home.findViewById(R.id.item_car_root);
        for (int id : new int[] {R.id.item_car_license_plate, R.id.item_car_name, R.id.item_car_mill}) {
            assertTrue(HomeScreen.shown(card.findViewById(id)));
        }
        HomeScreen.assertReads("杭州", home.findViewById(R.id.tv_city));
        assertTrue(HomeScreen.shown(home.findViewById(R.id.tv_city)) && HomeScreen.shown(home.findViewById(R.id.home_tab_bar)));
        assertTrue(HomeScreen.shown(home.findViewById(R.id.ad_top_search)));
    }

    /** A city whose map config leaves its zoom levels empty: the home opens on its defaults and shows the nearest car. */
    @Test
    public void showsTheNearestCarWhereTheCitysZoomLevelsAreEmpty() throws Exception {
        GatewayServer server = GatewayServer.shared();
        server.state().cityMapZoom.fluentPut("cityTo", "").fluentPut("businessAreaTo", "").fluentPut("parkingLevTo", "");
        try {
            GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
            HomeActivity home = HomeScreen.open();
            HomeScreen.assertSoon("[A·D10001, A·D10002]", () -> HomeScreen.plates(home).toString());
        } finally {
            server.state().cityMapZoom.clear();
        }
    }

    /** The location fix far from every parking (西溪湿地): the home screen says no car is near. */
    @Test
    public void saysNoCarIsNearAPlaceWithoutParkings() throws Exception {
        System.setProperty(StandInPlaces.LOCATION_PROPERTY, "30.2720,120.0630");
        try {
            GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), GatewayServer.shared().baseUrl());
            HomeActivity home = HomeScreen.open();
            ViewGroup noCar = home.findViewById(R.id.lin_no_car);
            HomeScreen.idleUntil(() -> HomeScreen.shown(noCar));
            assertTrue(HomeScreen.shown(noCar));
            assertEquals("附近暂无符合条件的车辆", ((TextView) noCar.getChildAt(0)).getText().toString());
        } finally {
            System.clearProperty(StandInPlaces.LOCATION_PROPERTY);
        }
    }

    /** The 优选 tab's page has the user's token in the agent; a link from it to another host loads without it. */
    @Test
    public void theShopTabsLinkToAnotherHostLoadsWithoutTheToken() throws Exception {
        GatewayServer server = HomeScreen.logIn("13800000362");
        HomeActivity home = HomeScreen.open();
        HomeScreen.press(((ViewGroup) home.findViewById(R.id.home_tab_bar)).getChildAt(1));
        HomeScreen.settle();
        WebView web = (WebView) ((HomeShopFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_tab_1")).relativeLayout.getChildAt(0);
        String page = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.baseUrl() + "dist/#/dalvivoSelect"));
        String agent = web.getSettings().getUserAgentString();
        assertTrue(agent, agent.contains("\"token\": \"" + AppPrefs.getUserToken() + "\""));

        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://partner.example/goods");
        assertEquals("https://partner.example/goods", Shadows.shadowOf(web).getLastLoadedUrl());
        agent = web.getSettings().getUserAgentString();
        assertFalse(agent, agent.contains("\"token\""));
    }

    /**
     * The network lost on the home screen shows the 网络未连接 tip over it; the user leaving the screen (its pause) takes the
     * tip away, and coming back to it with the network still lost shows the tip again.
     */
    @Test
    public void theNetworkTipGoesWhenTheUserLeavesTheHomeAndComesBackWithTheLostNetwork() throws Exception {
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), GatewayServer.shared().baseUrl());
        HomeActivity home = HomeScreen.open();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue("no network tip", HomeScreen.idleUntil(HomeActivityTest::networkTipShown));
            HomeScreen.assertReads("网络未连接", LocalTipsManager.tipView.findViewById(R.id.local_tips_info_tv));

            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(home);
            HomeScreen.idle(10);
            assertFalse("the network tip stayed after the home was left", networkTipShown());

            instrumentation.callActivityOnResume(home);
            assertTrue("no network tip on coming back", HomeScreen.idleUntil(HomeActivityTest::networkTipShown));
        } finally {
            Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
            RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            HomeScreen.idle(10);
        }
    }

    private static boolean networkTipShown() {
        return LocalTipsManager.tipView != null && HomeScreen.shown(LocalTipsManager.tipView.findViewById(R.id.local_tips_info_tv));
    }
}
