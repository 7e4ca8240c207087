/*
 * Two Robolectric tests pass a push-service message to GTIntentService.onReceiveMessageData and
 * check that the notification it posts under id 1 carries the title and text from the message's
 * JSON payload. The first test also fires the notification's content intent. It then replays the
 * two activity starts this queues, a WebActivity for the payload's url and a SplashActivity,
 * building each one to check that the page loads that url and that the splash goes on to
 * HomeActivity. The second test shows that a payload whose params is null still gets its
 * notification.
 */
package com.jaldelin.dalvivo.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.igexin.sdk.message.GTTransmitMessage;
import gateway.GatewayServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A push the push service hands on shows a notification; tapping it opens its page and the app through the splash. */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {

    @Test
    public void aTappedPushOpensItsPageAndTheSplashLeadsHome() throws Exception {
        GatewayServer server = HomeScreen.logIn("13800000312");
        // The splash is built later from the tapped intent, and the final assertion expects it to
        // reach HomeActivity, so these stored privacy and splash flags are set first.
        AppPrefs.setAcceptPrivacyProtocol(true);
        AppPrefs.setPrivacyProtocol("1");
        AppPrefs.setSplashGoInto(true);
        // The pushed page sits on the test gateway's own host, so its load needs no outside
        // network.
        String url = server.baseUrl() + "dist/#/activity";
        GTTransmitMessage message = new GTTransmitMessage();
        // The payload is UTF-8 JSON with keys title, text and url, which is the form the receiver
        // gets from the push service.
        message.setPayload(("{\"title\":\"新活动上线\",\"text\":\"周末半价\",\"url\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        new GTIntentService().onReceiveMessageData(RuntimeEnvironment.getApplication(), message);

        // the notification with the push's title and text
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The shadow returns null when no notification was posted under this id, so the
        // assertNotNull that follows gives a clear message instead of an NPE.
        Notification shown = Shadows.shadowOf(manager).getNotification(1);
        assertNotNull("no notification was shown", shown);
        assertEquals("新活动上线", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("周末半价", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // tapped: the push's page, and the app started again through its splash
        shown.contentIntent.send();
        // peekNextStartedActivity leaves the queue as it is, so the two getNextStartedActivity
        // calls below still read every start that the tap queued.
        HomeScreen.idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // (the latest first)
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each getNextStartedActivity call removes the intent it returns, so this call yields the
        // second start.
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        HomeScreen.idleUntil(() -> Shadows.shadowOf(web.web_info_detail).getLastLoadedUrl() != null);
        String loaded = Shadows.shadowOf(web.web_info_detail).getLastLoadedUrl();
        // This is a prefix check, so anything appended after the pushed url still passes.
        assertTrue(loaded, loaded.startsWith(url));

        // the splash goes on to the home screen
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        // The splash's own shadow is used here, so only activities it starts are seen, not the two
        // taken from the application above.
        HomeScreen.idleUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened nothing", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aPushWithEmptyParamsStillShowsItsNotification() throws Exception {
        HomeScreen.logIn("13800000079");
        GTTransmitMessage message = new GTTransmitMessage();
        // An explicit null for params must not stop the notification; the title and text alone are
        // checked.
        message.setPayload("{\"title\":\"还车提醒\",\"text\":\"请按时还车\",\"params\":null}".getBytes(StandardCharsets.UTF_8));
        new GTIntentService().onReceiveMessageData(RuntimeEnvironment.getApplication(), message);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = Shadows.shadowOf(manager).getNotification(1);
        assertNotNull("no notification was shown", shown);
        assertEquals("还车提醒", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("请按时还车", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
