package com.jaldelin.dalvivo.module.userCoupons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.StartApp;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.userCoupons.activity.CouponsNewActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupon list the wallet opens (a plain start, no extras): the user's coupons as the gateway holds them. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    private GatewayServer server;

    /** Logs the phone in and opens the coupon list; returns the texts it shows. */
    private String couponScreen(String phone, boolean noCoupons) throws Exception {
        server = HomeScreen.logIn(phone);
        if (noCoupons) {
            server.state().coupons(phone).clear();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponsNewActivity.class);
        CouponsNewActivity page = Robolectric.buildActivity(CouponsNewActivity.class, intent).setup().get();
        // the list, or its empty state, once the gateway's answer is shown
        String shows = noCoupons ? page.getString(R.string.str_coupon_empty_text) : "新人立减券";
        StringBuilder texts = new StringBuilder();
        HomeScreen.idleUntil(() -> {
            texts.setLength(0);
            StartApp.collect(page.getWindow().getDecorView(), texts);
            return texts.indexOf(shows) >= 0;
        });
        return texts.toString();
    }

    @Test
    public void listsTheUsersCoupons() throws Exception {
        String texts = couponScreen("13800000044", false);
        assertTrue(texts, texts.contains("新人立减券"));
        assertTrue(texts, texts.contains("预约用车券"));
    }

    @Test
    public void noCouponsShowsTheEmptyState() throws Exception {
        String texts = couponScreen("13800000045", true);
        assertTrue(texts, texts.contains(RuntimeEnvironment.getApplication().getString(R.string.str_coupon_empty_text)));
        assertFalse(texts, texts.contains("新人立减券"));
    }
}
