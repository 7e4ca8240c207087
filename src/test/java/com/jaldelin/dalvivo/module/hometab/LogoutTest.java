/*
 * Logs a user in, opens the settings screen from the "我的" tab and presses logout. It then waits
 * until the settings screen is finishing and the tab's name label has switched to the log-in
 * prompt. Under Robolectric the press only records the intent, so the test reads that intent and
 * builds the settings activity from it by hand. The stored token must end up empty, and settings
 * must start the home activity.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A logged-in user logs out on the settings screen that the "我的" tab opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Each test class logs in with a phone of its own, so gateway state for one user never carries
     * into another test.
     */
    private static final String PHONE = "13800000051";

    @Test
    public void logsOutFromTheSettings() throws Exception {
        HomeMineFragment mine = MineTab.open(PHONE);
        HomeScreen.press(mine.getView().findViewById(R.id.lin_setting));
        // Pressing the row does not launch anything here; the started intent is read back to check
        // its target and to build the screen from it.
        Intent intent = Shadows.shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        SetActivity set = Robolectric.buildActivity(SetActivity.class, intent).setup().get();

        // Before logout the tab's name label shows the nickname the gateway holds for this phone.
        HomeScreen.assertReads(GatewayServer.shared().state().user(PHONE).getString("nickName"), mine.mTvName);
        HomeScreen.press(set.findViewById(R.id.logout));
        // Waits for both effects, because the screen closing and the tab relabelling may land on
        // different loop turns.
        HomeScreen.idleUntil(() -> set.isFinishing() && mine.getString(R.string.login_please).equals(mine.mTvName.getText().toString()));
        // Logout leaves the stored token as the empty string.
        assertEquals("", AppPrefs.getUserToken());
        // back on the home screen, whose user tab now asks to log in
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
        assertEquals(mine.getString(R.string.login_please), mine.mTvName.getText().toString());
    }
}
