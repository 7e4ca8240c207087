package com.jaldelin.dalvivo.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;

import app.common.AppPrefs;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The checks before use: the car's photo check, its photos uploaded and checked at the gateway, then the door. */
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
        // C2004 is the stand-in's car whose use starts with the photo check
        String orderId = server.state().createOrder(phone, "C2004", null).getString("orderId");
        // the booked order's 用车, the pick-up tip confirmed: the camera screen
        CameraBlurActivity camera = HomeScreen.photoCheck(orderId);
        // four corners of the car, one preview frame each
        for (int i = 0; i < 4; i++) {
            HomeScreen.press(camera.findViewById(R.id.take_photo));
            Camera device = ((ui.CameraHelper) ReflectionHelpers.getField(camera, "cameraHelper")).camera;
            Camera.Size size = device.getParameters().getPreviewSize();
            Shadows.shadowOf(device).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        }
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
        HomeScreen.next(tip, UsingCarActivityNew.class);
    }
}
