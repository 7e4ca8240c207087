package com.jaldelin.dalvivo.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.HomeMineFragment;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.login.activity.LoginFirstFragment;
import com.jaldelin.dalvivo.module.login.activity.LoginNextFragment;
import gateway.GatewayServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        HomeActivity home = HomeScreen.open();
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
        assertTrue(HomeScreen.idleUntil(() -> server.state().lastSmsCode(phone) != null));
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

    private LoginNextFragment nextFragment() {
        return (LoginNextFragment) login.getSupportFragmentManager()
                .findFragmentByTag(LoginNextFragment.class.getSimpleName());
    }

    private android.widget.EditText codeField() {
        return nextFragment().mEtCode;
    }
}
