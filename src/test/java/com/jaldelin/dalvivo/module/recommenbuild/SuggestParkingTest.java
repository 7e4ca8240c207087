package com.jaldelin.dalvivo.module.recommenbuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.recommenbuild.activity.RecommendParkingDetailsActivity;
import com.jaldelin.dalvivo.module.recommenbuild.activity.RecommendToBuildParkingActivity;
import gateway.GatewayAccount;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** dalvivo://recommendedParking, opened as a web page or a push opens it: the user suggests a spot by a car park, and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class SuggestParkingTest {

    private static final String PHONE = "13800000421";

    @Test
    public void suggestsASpotAndListsIt() throws Exception {
        GatewayServer server = HomeScreen.logIn(PHONE);
        HomeActivity home = HomeScreen.open();
        Routers.open(home, Uri.parse("dalvivo://recommendedParking"), DalviVoApp.getInstance().provideRouterCallback());
        RecommendToBuildParkingActivity page = HomeScreen.next(home, RecommendToBuildParkingActivity.class);

        // the user drags the map to the car park by Wulin Square
        HomeScreen.Finger finger = drag(page.findViewById(R.id.map));
        page.aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2752, 120.1620)));
        finger.lift();
        HomeScreen.idleUntil(() -> !page.parkingList.isEmpty());
        assertFalse(page.parkingList.isEmpty());
        HomeScreen.press(page.findViewById(R.id.tv_homeText));
        HomeScreen.idle(1);
        HomeScreen.press(page.findViewById(R.id.rl_commitBtn));
        HomeScreen.press(HomeScreen.inLatestDialog(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> GatewayAccount.of(server.state()).suggestions.get(server.state().user(PHONE).getString("userId")) != null);

        // kept at the gateway, and listed on the details screen with its energy to collect
        JSONArray kept = GatewayAccount.of(server.state()).suggestions.get(server.state().user(PHONE).getString("userId"));
        assertEquals(1, kept.size());
        JSONObject spot = kept.getJSONObject(0);
        assertEquals(page.getString(R.string.recommend_home_text), spot.getString("tag"));
        assertEquals(page.centerPoint.getCenterPointName(), spot.getString("centerPointName"));
        // the user stands at the spot (its energy is collected within 500 m)
        AMapLocation here = LocationManager.getInstance().getCurLocation();
        here.setLatitude(spot.getDoubleValue("lat"));
        here.setLongitude(spot.getDoubleValue("lon"));
        RecommendParkingDetailsActivity details = HomeScreen.next(page, RecommendParkingDetailsActivity.class);
        HomeScreen.assertReads(spot.getString("centerPointName"), details.fragments.get(0).tvRecommendTitle);
        HomeScreen.assertReads("5.0", details.tvEnergyValue);
        // the first time a spot offers energy, its tip says how to collect it
        assertTrue(HomeScreen.shown(details.mTvEnergyTips));
        HomeScreen.assertReads("能量提示：推荐网点有能量待领取，到网点500米内点击领取", details.mTvEnergyTips);

        // collected once: it leaves the spot, which then offers none
        HomeScreen.press(details.tvGetEnergy);
        HomeScreen.idleUntil(() -> "0".equals(spot.getString("energy")) && details.rlEnergyLayout.getVisibility() == View.GONE);
        assertEquals("0", spot.getString("energy"));
        assertEquals(View.GONE, details.rlEnergyLayout.getVisibility());

        // a second spot, suggested from the details screen, is kept and listed beside the first
        HomeScreen.press(details.tvAddNewParking);
        RecommendToBuildParkingActivity again = HomeScreen.next(details, RecommendToBuildParkingActivity.class);
        finger = drag(again.findViewById(R.id.map));
        again.aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2740, 120.1650)));
        finger.lift();
        HomeScreen.idleUntil(() -> !again.parkingList.isEmpty());
        HomeScreen.press(again.findViewById(R.id.tv_schoolText));
        HomeScreen.idle(1);
        HomeScreen.press(again.findViewById(R.id.rl_commitBtn));
        HomeScreen.press(HomeScreen.inLatestDialog(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> kept.size() == 2);
        assertEquals(2, kept.size());
        assertEquals(page.getString(R.string.recommend_school_text), kept.getJSONObject(1).getString("tag"));
        RecommendParkingDetailsActivity both = HomeScreen.next(again, RecommendParkingDetailsActivity.class);
        HomeScreen.assertSoon(2, () -> both.fragments.size());
        HomeScreen.assertReads(kept.getJSONObject(1).getString("centerPointName"), both.fragments.get(1).tvRecommendTitle);
    }

    @Test
    public void collectsTheEnergyOfTheSpotSwipedTo() throws Exception {
        String phone = "13800000422";
        GatewayServer server = HomeScreen.logIn(phone);
        HomeActivity home = HomeScreen.open();
        // two spots the user suggested earlier, each with energy to collect: the second where the user stands
        AMapLocation here = LocationManager.getInstance().getCurLocation();
        String userId = server.state().user(phone).getString("userId");
        JSONArray kept = new JSONArray();
        kept.add(GatewayAccount.suggestion("RG101", "家", "武林广场停车场", "浙江省杭州市武林广场停车场", here.getLatitude() + 0.02, here.getLongitude() + 0.02, "0571", "", "", "5"));
        kept.add(GatewayAccount.suggestion("RG102", "家", "西湖文化广场停车场", "浙江省杭州市西湖文化广场停车场", here.getLatitude(), here.getLongitude(), "0571", "", "", "7"));
        GatewayAccount.of(server.state()).suggestions.put(userId, kept);
        // a push opens the first one's details
        Routers.open(home, Uri.parse("dalvivo://recommendedParkingList/RG101"), DalviVoApp.getInstance().provideRouterCallback());
        RecommendParkingDetailsActivity details = HomeScreen.next(home, RecommendParkingDetailsActivity.class);
        HomeScreen.assertSoon(2, () -> details.fragments.size());
        HomeScreen.assertReads("5.0", details.tvEnergyValue);

        // swiped to the second card, its energy is offered and collected
        View pager = details.viewPager;
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        float y = at[1] + pager.getHeight() / 2f;
        HomeScreen.Finger finger = HomeScreen.fingerDown(pager, at[0] + pager.getWidth() * 0.8f, y);
        for (int k = 1; k <= 10; k++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            finger.moveTo(at[0] + pager.getWidth() * (0.8f - 0.07f * k), y);
        }
        finger.lift();
        HomeScreen.assertReads("7.0", details.tvEnergyValue);
        HomeScreen.press(details.tvGetEnergy);
        HomeScreen.idleUntil(() -> "0".equals(kept.getJSONObject(1).getString("energy")));
        assertEquals("0", kept.getJSONObject(1).getString("energy"));
        assertEquals("5", kept.getJSONObject(0).getString("energy"));
    }

    /** A finger put down on the map and moved, as in dragging it; the caller moves the camera and lifts it. */
    private static HomeScreen.Finger drag(View map) {
        int[] at = new int[2];
        map.getLocationInWindow(at);
        return HomeScreen.fingerDown(map, at[0] + 100, at[1] + 100).moveTo(at[0] + 150, at[1] + 150);
    }
}
