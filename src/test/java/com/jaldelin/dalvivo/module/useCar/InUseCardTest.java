package com.jaldelin.dalvivo.module.useCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import app.common.AppPrefs;
import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.dialog.ReturnCarDialog;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The in-use screen: the car in use returned from its card. */
@RunWith(RobolectricTestRunner.class)
public class InUseCardTest {

    private GatewayServer server;
    private String orderId;

    /** The in-use screen of an order in use, opened by its route as the app opens it. */
    private UsingCarActivityNew inUse(String phone, String car) throws Exception {
        server = HomeScreen.logIn(phone);
        AppPrefs.setAcceptPrivacyProtocol(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // no audio focus for the door sounds (the host JVM can't hand a raw resource to a media player)
        Shadows.shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        orderId = server.state().createOrder(phone, car, null).getString("orderId");
        server.state().setPhase(orderId, GatewayState.Phase.IN_USE);
        HomeActivity home = HomeScreen.open();
        Routers.open(home, Uri.parse("dalvivo://inusedetail/" + orderId), DalviVoApp.getInstance().provideRouterCallback());
        UsingCarActivityNew use = HomeScreen.next(home, UsingCarActivityNew.class);
        HomeScreen.idle(30);
        return use;
    }

    @Test
    public void returnsTheCarFromTheCard() throws Exception {
        UsingCarActivityNew use = inUse("13800000071", "C2001");
        use.getBottomSheetHelper().returnView.performClick();
        HomeScreen.idle(40);
        assertEquals(GatewayState.Phase.RETURNED, server.state().phase(orderId));
        // the screen goes on with its return dialog (the lock and the settling)
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReturnCarDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
