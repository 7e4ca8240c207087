/*
 * Books car C2001 for a certified user and opens the resulting order screen with its guide closed.
 * It then taps the title bar's service icon and waits for a confirm dialog that names the service
 * number. Its positive button must start a dial intent carrying that same number. Each step reads
 * the screen or dialog that the step before it left open.
 */
package com.jaldelin.dalvivo.module.lanlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** Customer service from a booked order's screen: its service icon offers the service phone the app's start-up names, and dials it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void theServiceIconDialsTheServicePhone() throws Exception {
        String phone = "13800000311";
        HomeScreen.certified(phone);
        HomeActivity home = HomeScreen.open();
        IMMConfirmOrderActivity confirm = HomeScreen.confirmPage(home, "C2001");
        HomeScreen.book(confirm, phone);
        LanlaViaActivity order = HomeScreen.next(confirm, LanlaViaActivity.class);
        HomeScreen.closeOrderGuide(order);

        // the title bar's service icon: the order screen's entrance is served by phone
        ImageView service = order.titleBarManager.ivService;
        assertEquals(View.VISIBLE, service.getVisibility());
        HomeScreen.press(service);
        // The prefix check keeps the wait from accepting some earlier alert dialog, since the
        // latest one is whichever was shown last.
        HomeScreen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("是否要拨打电话"));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog offered the phone", ask);
        // The full message is the prefix, one space, then the number that the dial intent must
        // carry.
        assertEquals("是否要拨打电话 400-000-0000", Shadows.shadowOf(ask).getMessage().toString());

        // 确定: the dialer with the number
        HomeScreen.press(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        HomeScreen.idleUntil(() -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent dial = Shadows.shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number gains the tel: scheme but keeps the dashes shown in the dialog.
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
