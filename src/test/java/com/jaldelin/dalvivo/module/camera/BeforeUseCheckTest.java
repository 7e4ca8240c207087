package com.jaldelin.dalvivo.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.widget.TextView;

import app.common.AppPrefs;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.dialog.ReturnCarDialog;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The car's photo checks: before use, its photos uploaded and checked at the gateway, then the door; at the return,
 * the photos of its corners again before the return goes on to the bill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JpegYuvImage.class)
public class BeforeUseCheckTest {

    @Test
    public void thePhotosOfTheCarReachTheGatewayBeforeTheDoorOpens() throws Exception {
        String phone = "13800000081";
        GatewayServer server = HomeScreen.logIn(phone);
        AppPrefs.setAcceptPrivacyProtocol(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Shadows.shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        // the phone's back camera
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // C2004 is the stand-in's car whose use starts with the photo check, and whose return does
        String orderId = server.state().createOrder(phone, "C2004", null).getString("orderId");
        // the booked order's 用车, the pick-up tip confirmed: the camera screen
        CameraBlurActivity camera = HomeScreen.photoCheck(orderId);
        fourCorners(camera);
        HomeScreen.idleUntil(() -> server.state().order(orderId).getJSONObject("carBeforeImages") != null
                && server.state().order(orderId).getJSONObject("carBeforeImages").size() == 4);
        // the photos were uploaded to the gateway, checked and kept with the order
        JSONObject photos = server.state().order(orderId).getJSONObject("carBeforeImages");
        assertNotNull("the photos did not reach the gateway", photos);
        assertEquals(4, photos.size());
        for (Object url : photos.values()) {
            assertNotNull(server.state().file((String) url));
        }
        // the tip screen: no step is left, so the door opens on the time-share path and the car is in use
        HomeScreen.idleUntil(() -> Shadows.shadowOf(camera).peekNextStartedActivity() != null);
        UsingCarBeforeTipActivity tip = HomeScreen.next(camera, UsingCarBeforeTipActivity.class);
        HomeScreen.idleUntil(() -> server.state().phase(orderId) == GatewayState.Phase.IN_USE);
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        UsingCarActivityNew use = HomeScreen.next(tip, UsingCarActivityNew.class);

        // C2004 asks for its four corners at the return too: the card's 还车, the tip to park at the parking confirmed
        HomeScreen.pullUp(use.getBottomSheetHelper().sheet);
        HomeScreen.press(use.getBottomSheetHelper().returnView);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && "还车提示".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText()));
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(use).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = Shadows.shadowOf(use).getNextStartedActivityForResult();
        assertEquals(CameraAfterActivity.class.getName(), open.intent.getComponent().getClassName());
        CameraAfterActivity after = Robolectric.buildActivity(CameraAfterActivity.class, open.intent).setup().get();
        // the return camera names the car's plate and asks for the four corners
        assertTrue(HomeScreen.shown(after.carNumTxt));
        assertEquals("浙A·D10004", after.carNumTxt.getText().toString());
        assertTrue(HomeScreen.shown(after.banner));
        assertEquals(after.getString(R.string.camera_return_photos_tip), ((TextView) after.banner).getText().toString());
        fourCorners(after);
        // the photos kept with the order, the camera hands back, and the return goes on: its dialog's 还车, the tip ticked
        HomeScreen.idleUntil(after::isFinishing);
        JSONObject returned = server.state().order(orderId).getJSONObject("carAfterImages");
        assertEquals(4, returned.size());
        for (Object url : returned.values()) {
            assertNotNull(server.state().file((String) url));
        }
        assertEquals(114, Shadows.shadowOf(after).getResultCode());
        Shadows.shadowOf(use).receiveResult(open.intent, 114, null);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReturnCarDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        HomeScreen.press(dialog.findViewById(R.id.bottom_ll));
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.before_check) != null);
        Dialog returnTip = ShadowDialog.getLatestDialog();
        HomeScreen.press(returnTip.findViewById(R.id.before_check));
        HomeScreen.press(returnTip.findViewById(R.id.before_commit));
        HomeScreen.idleUntil(use::isFinishing);
        BillActivity bill = HomeScreen.next(use, BillActivity.class);
        assertEquals(orderId, bill.getIntent().getStringExtra("orderid"));
        HomeScreen.assertSoon(GatewayState.Phase.BILLED, () -> server.state().phase(orderId));
    }

    /** The camera screen's shutter pressed for the four corners of the car, one preview frame each. */
    private static void fourCorners(Activity camera) throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            HomeScreen.press(camera.findViewById(R.id.take_photo));
            Camera device = ((ui.CameraHelper) ReflectionHelpers.getField(camera, "cameraHelper")).camera;
            Camera.Size size = device.getParameters().getPreviewSize();
            Shadows.shadowOf(device).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        }
    }
}
