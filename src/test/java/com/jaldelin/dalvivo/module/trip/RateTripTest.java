package com.jaldelin.dalvivo.module.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.TripRewardList;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.satisfied.activity.SatisfiedActivity;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.view.ratingbar.ScaleRatingBar;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The trip-completed screen the cashier opens after a paid bill offers the questionnaire; a low rating with a tag and a comment is kept. */
@RunWith(RobolectricTestRunner.class)
public class RateTripTest {

    @Test
    public void aTripsRatingIsKept() throws Exception {
        String phone = "13800000062";
        GatewayState state = HomeScreen.logIn(phone).state();
        String orderId = paidTrip(state, phone);
        StrokeCompletedActivity done = openCompleted(orderId);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.iv_unsatisfied) != null);
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.iv_unsatisfied));
        SatisfiedActivity rate = HomeScreen.next(done, SatisfiedActivity.class);

        RecyclerView rules = rate.findViewById(R.id.rv_condition);
        HomeScreen.idleUntil(() -> rules.getChildCount() > 0);
        View car = rules.getChildAt(0);
        ScaleRatingBar stars = car.findViewById(R.id.star_bar);
        stars.setRating(2);
        // five stars with their size, the first two set (gold), the rest unset (grey)
        assertEquals(5, stars.getChildCount());
        for (int i = 0; i < 5; i++) {
            ImageView star = (ImageView) stars.getChildAt(i);
            assertTrue(HomeScreen.shown(star));
            assertEquals(i < 2 ? 0xFFFFB400 : 0xFFDDDDDD, ((GradientDrawable) star.getDrawable()).getColor().getDefaultColor());
        }
        // two stars show the tags
        HomeScreen.press(((ViewGroup) car.findViewById(R.id.flow_layout)).getChildAt(1));
        assertFalse(rate.submitButton.isEnabled());
        ((ScaleRatingBar) rules.getChildAt(1).findViewById(R.id.star_bar)).setRating(5);
        rate.contentEdit.setText("车内有点脏");
        // a photo from the album, through the photo source dialog: it shows in the grid beside the add tile
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeScreen.press(rate.findViewById(R.id.lin_add_img));
        HomeScreen.press(HomeScreen.inLatestDialog(R.id.head_picture_from_album));
        HomeScreen.idleUntil(() -> ((RecyclerView) rate.findViewById(R.id.rv_add_img)).getChildCount() == 2);
        assertEquals(2, ((RecyclerView) rate.findViewById(R.id.rv_add_img)).getChildCount());
        HomeScreen.press(rate.submitButton);
        HomeScreen.idleUntil(() -> GatewayMoney.rating(state, orderId) != null && rate.findViewById(R.id.card_complete).isShown());

        JSONObject rating = GatewayMoney.rating(state, orderId);
        assertEquals("车内有点脏", rating.getString("comment"));
        assertTrue(rating.getString("images"), rating.getString("images").startsWith("http"));
        JSONArray scores = JSONArray.parseArray(rating.getString("scoreList"));
        assertEquals("灯不亮", scores.getJSONObject(0).getString("tags"));
        assertEquals(2, scores.getJSONObject(0).getIntValue("score"));
        assertEquals(5, scores.getJSONObject(1).getIntValue("score"));
        assertTrue(rate.findViewById(R.id.card_complete).isShown());
        assertFalse(rate.findViewById(R.id.card_content).isShown());
    }

    @Test
    public void onlyTheSharePagesHostGetsTheToken() throws Exception {
        String phone = "13800000413";
        GatewayServer server = HomeScreen.logIn(phone);
        StrokeCompletedActivity done = openCompleted(paidTrip(server.state(), phone));
        // the trip's answer names a share page on the gateway's host
        TripRewardList reward = new TripRewardList();
        reward.setIsShow(1);
        reward.setNewShareUrl(server.baseUrl() + "h5/tripShare");
        done.onBindView(reward);
        // the page has the token; a link on it to another host loads without it, one back to the page's host with it
        HomeScreen.assertTokenOnlyOnItsHost(done.webView, server.baseUrl() + "h5/tripShare?page=2");
    }

    /** A trip of the user with this phone, used, returned and paid: its order id. */
    private static String paidTrip(GatewayState state, String phone) throws Exception {
        String orderId = state.createOrder(phone, "C2002", null).getString("orderId");
        state.setPhase(orderId, GatewayState.Phase.IN_USE);
        state.setPhase(orderId, GatewayState.Phase.RETURNED);
        state.markPaid(orderId);
        return orderId;
    }

    /** The trip-completed screen of this order, as the cashier's tripComplete opens it. */
    private static StrokeCompletedActivity openCompleted(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrokeCompletedActivity.class)
                .putExtra("fromPagerId", "017").putExtra("orderid", orderId).putExtra("address", "");
        return Robolectric.buildActivity(StrokeCompletedActivity.class, intent).setup().get();
    }
}
