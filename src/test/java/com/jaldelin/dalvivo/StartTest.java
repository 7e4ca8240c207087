/*
 * Runs the app's start against the shared gateway server. Before each test the application is
 * pointed at that server. The first test walks a first start: the application singletons, the
 * privacy dialog, the guide, and the intent to HomeActivity. The other two store a token in
 * AppPrefs with the privacy value already set, then wait for the splash to check it with the
 * gateway: a token from the server's own log-in is kept and fills in the user's phone, while an
 * unknown token is cleared.
 */
package com.jaldelin.dalvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.view.dialog.PrivacyProtocolDialog;
import gateway.GatewayServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;

/** The start: the manifest's Application, DalviVoApp's onCreate, the splash's privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private GatewayServer server;

    @Before
    public void startGateway() throws Exception {
        // This runs before every test, because Robolectric gives each test a fresh application
        // that has to be pointed at the server again.
        server = GatewayServer.shared();
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
    }

    @Test
    public void firstStartShowsThePrivacyDialogAndAgreeingGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DalviVoApplication);
        assertNotNull(DalviVoApp.getInstance());
        assertSame(app, DalviVoApp.getMyApplication());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The test polls rather than checking once, so the dialog may appear after setup returns.
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyProtocolDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyProtocolDialog);
        assertTrue(dialog.isShowing());

        // find returns the first view, depth-first, whose text is exactly "同意"; a null result
        // would make the press fail.
        HomeScreen.press(find(dialog.getWindow().getDecorView(), "同意"));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Agreeing leaves a non-empty privacy value in AppPrefs.
        assertFalse(TextUtils.isEmpty(AppPrefs.getPrivacyProtocol()));
        // a first start goes on to the introduction, whose last page leads to the home screen
        assertEquals(View.VISIBLE, splash.rlIntroduceLayout.getVisibility());
        // the guide turns its pages by itself; its enter button shows on the last one
        assertEquals(View.GONE, splash.tv_intoMain.getVisibility());
        HomeScreen.idleUntil(() -> HomeScreen.shown(splash.tv_intoMain));
        // getRealCount minus one is the last page's index; with three pages, for example, that is
        // 2.
        assertEquals(splash.guideNew.getRealCount() - 1, splash.guideNew.getCurrentItem());
        HomeScreen.press(splash.tv_intoMain);
        ShadowLooper.idleMainLooper();
        // Robolectric records the started intent without starting the activity, so the test reads
        // the intent from the application's shadow.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredTokenIsCheckedAtStart() throws Exception {
        String phone = "13700137000";
        // Asking for an SMS code and then logging in with it yields a token the server knows.
        String token = server.state().logIn(phone, server.state().issueSmsCode(phone));
        AppPrefs.setPrivacyProtocol("0");
        AppPrefs.setUserToken(token);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the gateway's answer has filled in the phone; the stored token must still be
        // the same one afterwards.
        HomeScreen.idleUntil(() -> phone.equals(AppPrefs.getUserPhone()));
        assertEquals(token, AppPrefs.getUserToken());
    }

    @Test
    public void aStaleTokenIsDroppedAtStart() throws Exception {
        AppPrefs.setPrivacyProtocol("0");
        AppPrefs.setUserToken("stale");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The test waits for the token to become empty; the next assertion expects "", not null.
        HomeScreen.idleUntil(() -> TextUtils.isEmpty(AppPrefs.getUserToken()));
        assertEquals("", AppPrefs.getUserToken());
    }

    private static View find(View view, String text) {
        // contentEquals compares the text's characters with the String, so a styled or spanned
        // text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
