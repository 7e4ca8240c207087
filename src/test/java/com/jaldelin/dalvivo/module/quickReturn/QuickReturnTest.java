package com.jaldelin.dalvivo.module.quickReturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.quickReturn.activity.QuickReturnCarActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Quick return by plate: the car in use is named by its plate at the parking, and the gateway returns it. */
@RunWith(RobolectricTestRunner.class)
public class QuickReturnTest {

    @Test
    public void returnsTheCarInUseByItsPlate() throws Exception {
        String phone = "13800000061";
        GatewayServer server = HomeScreen.logIn(phone);
        HomeActivity home = HomeScreen.open();
        // no audio focus for the door sound (the host JVM can't hand a raw resource to a media player)
        Shadows.shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        String orderId = server.state().createOrder(phone, "C2003", null).getString("orderId");
        server.state().setPhase(orderId, GatewayState.Phase.IN_USE);
        // the page as the in-use screen's return dialog or a page link opens it
        Routers.open(home, Uri.parse("dalvivo://quickReturnCar?type=1&parkingid=P1002&orderId=" + orderId + "&useOrderType=0"),
                DalviVoApp.getInstance().provideRouterCallback());
        QuickReturnCarActivity page = HomeScreen.next(home, QuickReturnCarActivity.class);
        // the region comes from the plates at the parking (浙A·D10003, 浙A·D10004)
        assertEquals("浙", ((TextView) page.findViewById(R.id.qr_tv_Infernal)).getText().toString());
        ((EditText) page.findViewById(R.id.qr_editText)).setText("AD10004");
        page.findViewById(R.id.qr_commit).performClick();
        HomeScreen.idle(20);
        // another car's plate: refused, the order stays in use
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        ((EditText) page.findViewById(R.id.qr_editText)).setText("AD10003");
        page.findViewById(R.id.qr_commit).performClick();
        HomeScreen.idle(20);
        assertEquals(GatewayState.Phase.RETURNED, server.state().phase(orderId));
        assertEquals(page.getString(R.string.return_the_car_successfully),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // the countdown ends on the order's bill
        HomeScreen.idle(70);
        BillActivity bill = HomeScreen.next(page, BillActivity.class);
        assertNotNull(bill);
        assertEquals(orderId, bill.getIntent().getStringExtra("orderid"));
    }
}
