/*
 * Renames the user through the profile screen and checks the result both at the gateway and on the
 * screen. The test follows the chain of started intents: the tab's head starts the profile screen,
 * and the nickname row starts the rename page for a result. It builds each activity from its
 * captured intent. It waits until the gateway stores the new nickname and the page sets RESULT_OK,
 * and only then hands the page's result back to the profile screen. The profile screen's nickname
 * label is expected to update from that result.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import com.jaldelin.dalvivo.ui.activity.ModifyUserNameActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The profile screen that the "我的" tab's head opens: the user saves a new nickname. */
@RunWith(RobolectricTestRunner.class)
public class NicknameTest {

    /**
     * A phone of its own, so the nickname written here changes no other test's user.
     */
    private static final String PHONE = "13800000053";

    @Test
    public void savesTheNewNickname() throws Exception {
        GatewayServer server = GatewayServer.shared();
        HomeMineFragment mine = MineTab.open(PHONE);
        // The head area is the entry that starts the profile screen; the intent is read back
        // instead of being launched.
        HomeScreen.press(mine.getView().findViewById(R.id.rl_head_click));
        Intent intent = Shadows.shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(UserInfoActivity_.class.getName(), intent.getComponent().getClassName());
        UserInfoActivity_ info = Robolectric.buildActivity(UserInfoActivity_.class, intent).setup().get();

        HomeScreen.press(info.findViewById(R.id.rela_Nick));
        // The rename page is started for a result, so the capture keeps the request that the
        // result must later answer.
        ShadowActivity.IntentForResult forName = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ModifyUserNameActivity.class.getName(), forName.intent.getComponent().getClassName());
        ModifyUserNameActivity page = Robolectric.buildActivity(ModifyUserNameActivity.class, forName.intent).setup().get();
        ((EditText) page.findViewById(R.id.modify_name_et)).setText("小明2号");
        HomeScreen.press(page.findViewById(R.id.modify_name_save_tv));
        // Both the gateway write and the page's result are needed before the result can be handed
        // back to the profile screen.
        HomeScreen.idleUntil(() -> "小明2号".equals(server.state().user(PHONE).getString("nickName"))
                && Shadows.shadowOf(page).getResultCode() == Activity.RESULT_OK);

        assertEquals("小明2号", server.state().user(PHONE).getString("nickName"));
        // the page closes with its result, and the profile screen shows the new name
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        // The result is passed back by hand with the page's own result intent, standing in for the
        // activity closing and returning it.
        Shadows.shadowOf(info).receiveResult(forName.intent, Activity.RESULT_OK, Shadows.shadowOf(page).getResultIntent());
        // The label updates only after the result has been delivered, so the test polls until it
        // reads the new name.
        HomeScreen.idleUntil(() -> "小明2号".equals(info.userInforTvNick.getText().toString()));
        assertEquals("小明2号", info.userInforTvNick.getText().toString());
    }
}
