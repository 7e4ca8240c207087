/*
 * Logs a user in, opens the home screen and presses its message button. The recorded intent must
 * name the message centre, and the centre is then built from it. After the second tab is pressed,
 * the title of the gateway's first message must appear somewhere in the window.
 */
package com.jaldelin.dalvivo.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.message.activity.MessageCenterActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The home screen's message button opens the message centre, which lists the gateway's messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Test
    public void listsTheMessagesTheGatewayHolds() throws Exception {
        GatewayServer server = HomeScreen.logIn("13800000046");
        HomeActivity home = HomeScreen.open();

        HomeScreen.press(home.findViewById(R.id.rl_message));
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("the message centre was not opened", open);
        assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());

        // Robolectric does not launch the started activity, so it is built here from the recorded
        // intent.
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, open).setup().get();
        // The second tab is pressed first, so the title is looked for on that tab's list.
        HomeScreen.press(centre.findViewById(R.id.mc_rl_tab2));
        String title = server.state().messages.get(0).getString("title");
        HomeScreen.assertShows(centre.getWindow().getDecorView(), title);
    }
}
