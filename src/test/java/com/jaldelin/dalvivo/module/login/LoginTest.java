package com.jaldelin.dalvivo.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Map;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.HomeMineFragment;
import com.jaldelin.dalvivo.module.hometab.HomeShopFragment;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.login.activity.LoginFirstFragment;
import com.jaldelin.dalvivo.module.login.activity.LoginNextFragment;
import com.jaldelin.dalvivo.module.login.activity.LoginSecondFragment;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import gateway.GatewayAccount;
import gateway.GatewayServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Log-in by SMS code from the home screen's "我的" head, against the gateway's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private GatewayServer server;
    private HomeMineFragment mine;
    private LoginActivity login;

    @Before
    public void startGateway() throws Exception {
        server = GatewayServer.shared();
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
    }

    /** A visitor's "我的" head on the home screen opens the log-in screen; types the phone number and asks for the SMS code. */
    private void askForCode(String phone) throws InterruptedException {
        askForCode(HomeScreen.open(), phone);
    }

    /** The given home screen's "我的" head opens the log-in screen; types the phone number and asks for the SMS code. */
    private void askForCode(HomeActivity home, String phone) throws InterruptedException {
        typePhone(home, phone);
        assertTrue(HomeScreen.idleUntil(() -> server.state().lastSmsCode(phone) != null));
    }

    /** The given home screen's "我的" head opens the log-in screen; types the phone number and presses 下一步. */
    private void typePhone(HomeActivity home, String phone) throws InterruptedException {
        mine = MineTab.open(home);
        assertEquals(mine.getString(R.string.login_please), mine.mTvName.getText().toString());
        HomeScreen.press(mine.getView().findViewById(R.id.rl_head_click));
        login = HomeScreen.next(home, LoginActivity.class);
        LoginFirstFragment first = (LoginFirstFragment) login.getSupportFragmentManager()
                .findFragmentByTag(LoginFirstFragment.class.getSimpleName());
        first.mEtPhone.setText(phone);
        HomeScreen.press(first.mCbProtocol);
        assertEquals("下一步", first.mTvNextFirst.getText().toString());
        HomeScreen.press(first.mTvNextFirst);
    }

    @Test
    public void theIssuedCodeLogsIn() throws Exception {
        askForCode("13800138000");
        codeField().setText(server.state().lastSmsCode("13800138000"));
        assertTrue(HomeScreen.idleUntil(() -> !TextUtils.isEmpty(AppPrefs.getUserToken())));
        assertEquals("13800138000", AppPrefs.getUserPhone());
        // the "我的" head now names the user
        assertTrue(HomeScreen.idleUntil(() -> server.state().user("13800138000").getString("nickName").equals(mine.mTvName.getText().toString())));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        askForCode("13900139000");
        String issued = server.state().lastSmsCode("13900139000");
        codeField().setText(issued.equals("000000") ? "111111" : "000000");
        assertTrue(HomeScreen.idleUntil(() -> nextFragment().mTvError.getVisibility() == View.VISIBLE));
        // the error line says what went wrong
        assertTrue(HomeScreen.shown(nextFragment().mTvError));
        assertEquals("验证码错误", nextFragment().mTvError.getText().toString());
        assertEquals("", codeField().getText().toString());
        assertTrue(TextUtils.isEmpty(AppPrefs.getUserToken()));
    }

    /** The 优选 tab's page, shown before the phone turned and back, hears the log-in: the page is told the new token. */
    @Test
    public void theShopPageHearsTheLogInAfterThePhoneTurned() throws Exception {
        HomeActivity home = HomeScreen.open();
        HomeScreen.press(((ViewGroup) home.findViewById(R.id.home_tab_bar)).getChildAt(1));
        HomeScreen.settle();
        HomeShopFragment shop = (HomeShopFragment) home.getSupportFragmentManager().findFragmentByTag("home_tab_1");
        // the page loads (Robolectric's web view loads nothing: its progress is reported as a loaded page's), and its loading dialog goes
        WebView loading = (WebView) shop.relativeLayout.getChildAt(0);
        Shadows.shadowOf(loading).getWebChromeClient().onProgressChanged(loading, 100);
        HomeScreen.settle();
        // the phone turned to landscape and back: Android makes the home screen anew each time, the shop page kept
        for (String orientation : new String[] {"+land", "+port"}) {
            Activity before = shop.getActivity();
            RuntimeEnvironment.setQualifiers(orientation);
            before.recreate();
            HomeScreen.idleUntil(() -> shop.getActivity() != null && shop.getActivity() != before && shop.relativeLayout != null);
            HomeScreen.settle();
        }
        HomeActivity turned = (HomeActivity) shop.getActivity();
        assertNotSame(home, turned);
        askForCode(turned, "13800138011");
        codeField().setText(server.state().lastSmsCode("13800138011"));
        assertTrue(HomeScreen.idleUntil(() -> !TextUtils.isEmpty(AppPrefs.getUserToken())));
        WebView web = (WebView) shop.relativeLayout.getChildAt(0);
        String told = "javascript:loginStateChanged('" + AppPrefs.getUserToken() + "');";
        assertTrue(HomeScreen.idleUntil(() -> told.equals(Shadows.shadowOf(web).getLastLoadedUrl())));
    }

    /** A phone the gateway asks a picture code of: tapping the picture fetches a newly drawn code, not the one shown. */
    @Test
    public void tappingThePictureCodeDrawsANewOne() throws Exception {
        GatewayAccount.of(server.state()).pictureAtLogIn.add("13800138012");
        typePhone(HomeScreen.open(), "13800138012");
        LoginSecondFragment second = (LoginSecondFragment) login.getSupportFragmentManager()
                .findFragmentByTag(LoginSecondFragment.class.getSimpleName());
        Map<String, String> codes = GatewayAccount.of(server.state()).pictureCodes;
        String device = DeviceIdHelper.getDeviceId();
        assertTrue(HomeScreen.idleUntil(() -> second.isVisible() && codes.get(device) != null));
        HomeScreen.settle();
        String shown = codes.get(device);
        HomeScreen.press(second.mIvVerificationCode);
        assertTrue(HomeScreen.idleUntil(() -> !shown.equals(codes.get(device))));
    }

    private LoginNextFragment nextFragment() {
        return (LoginNextFragment) login.getSupportFragmentManager()
                .findFragmentByTag(LoginNextFragment.class.getSimpleName());
    }

    private android.widget.EditText codeField() {
        return nextFragment().mEtCode;
    }
}
