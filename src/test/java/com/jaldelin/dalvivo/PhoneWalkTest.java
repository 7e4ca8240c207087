package com.jaldelin.dalvivo;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.HomeMineFragment;
import com.jaldelin.dalvivo.module.hometab.HomeShopFragment;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.login.activity.LoginFirstFragment;
import com.jaldelin.dalvivo.module.login.activity.LoginNextFragment;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The walk from the launcher on a 360 x 740 dp phone, by touch: the privacy dialog, the guide, the home's four tabs,
 * the sign-in from 我的 (phone, agreement, SMS code), the trip list and the car filter's sheet. On each screen the
 * views a user sees (shown clickable views and texts) have a size and lie on the window, or in a view that scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    @Test
    public void walksFromTheLauncherThroughTheTabsTheSignInAListAndADialog() throws Exception {
        GatewayServer server = GatewayServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        GatewayServer.pointAppAt(app, server.baseUrl());
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        fits(HomeScreen.inLatestDialog("同意").getRootView(), "privacy dialog");
        HomeScreen.press(HomeScreen.inLatestDialog("同意"));
        HomeScreen.idleUntil(() -> HomeScreen.shown(splash.tv_intoMain));
        fits(splash.getWindow().getDecorView(), "guide");
        HomeScreen.press(splash.tv_intoMain);
        HomeActivity home = HomeScreen.next(splash, HomeActivity.class);
        View screen = home.getWindow().getDecorView();
        for (String step : new String[] {"下一步", "下一步", "我知道了"}) {
            HomeScreen.idleUntil(() -> HomeScreen.withText(screen, step) != null);
            fits(screen, "home guide");
            HomeScreen.press(HomeScreen.withText(screen, step));
        }
        ViewGroup tabs = home.findViewById(R.id.home_tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            HomeScreen.press(tabs.getChildAt(i));
            HomeScreen.settle();
            if (i == 1) {
                // the host's part: the shop's web page loads (Robolectric's loads none), ending its loading dialog
                WebView web = (WebView) ((HomeShopFragment) home.getSupportFragmentManager()
                        .findFragmentByTag("home_tab_1")).relativeLayout.getChildAt(0);
                Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            }
            fits(screen, ((TextView) tabs.getChildAt(i)).getText().toString());
        }

        // the sign-in from 我的: the phone, the agreement, 下一步, the SMS code
        String phone = "13800000901";
        HomeMineFragment mine = home.getUserCenterFragment();
        HomeScreen.press(mine.getView().findViewById(R.id.rl_head_click));
        LoginActivity login = HomeScreen.next(home, LoginActivity.class);
        LoginFirstFragment first = login.firstFragment;
        HomeScreen.press(first.mEtPhone);
        first.mEtPhone.setText(phone);
        HomeScreen.press(first.mCbProtocol);
        fits(login.getWindow().getDecorView(), "login");
        HomeScreen.press(first.mTvNextFirst);
        LoginNextFragment next = login.nextFragment;
        HomeScreen.idleUntil(() -> HomeScreen.shown(next.mEtCode));
        fits(login.getWindow().getDecorView(), "SMS code");
        HomeScreen.press(next.mEtCode);
        next.mEtCode.setText(server.state().lastSmsCode(phone)); // the code the gateway sent
        HomeScreen.assertSoon(true, login::isFinishing);
        assertEquals(phone, AppPrefs.getUserPhone());
        HomeScreen.assertReads(server.state().user(phone).getString("nickName"), mine.mTvName);
        fits(screen, "我的 signed in");

        // a list: the trips of 我的; a dialog: the car filter of 用车
        HomeScreen.press(mine.mLinTripClick);
        MyTripActivity trips = HomeScreen.next(home, MyTripActivity.class);
        fits(trips.getWindow().getDecorView(), "trips");
        trips.finish();
        HomeScreen.press(tabs.getChildAt(0));
        HomeScreen.press(home.findViewById(R.id.lin_filter));
        View confirm = HomeScreen.inLatestDialog(R.id.confirm_ll);
        fits(confirm.getRootView(), "car filter");
        HomeScreen.press(confirm);
        HomeScreen.assertSoon(false, () -> ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shown clickable views and shown texts of the window have a size and a centre on it, or in a view that scrolls. */
    private static void fits(View window, String name) throws Exception {
        HomeScreen.settle();
        StringBuilder faults = new StringBuilder();
        check(window, faults);
        assertEquals(name, "", faults.toString());
    }

    private static void check(View view, StringBuilder faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() || view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.append(HomeScreen.name(view)).append(" is ").append(view.getWidth()).append('x').append(view.getHeight()).append("; ");
            } else if (!HomeScreen.onWindow(view) && !scrolls(view)) {
                faults.append(HomeScreen.name(view)).append(" is off the window; ");
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** The view lies in a view that can scroll, or in a sheet at its peek (moved down) that a finger pulls up. */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View v = (View) p;
            if (v.getTranslationY() > 0 || v.canScrollVertically(1) || v.canScrollVertically(-1)
                    || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }
}
