package com.jaldelin.dalvivo.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import app.common.AppPrefs;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.StartApp;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.dialog.ReturnCarDialog;
import com.jaldelin.dalvivo.ui.view.OcrPicDialog;
import gateway.GatewayServer;
import gateway.GatewayState;
import gateway.GatewayUse;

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
 * the photos of its corners again, the one the check refuses shot again, before the return dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JpegYuvImage.class)
public class BeforeUseCheckTest {

    @Test
    public void thePhotosOfTheCarReachTheGatewayBeforeTheDoorOpens() throws Exception {
        String phone = "13800000081";
        GatewayServer server = logInWithCamera(phone);
        // C2004 is the stand-in's car whose use starts with the photo check, and whose return does
        String orderId = server.state().createOrder(phone, "C2004", null).getString("orderId");
        // the booked order's 用车, the pick-up tip confirmed: the camera screen
        CameraBlurActivity camera = HomeScreen.photoCheck(orderId);
        fourCorners(camera);
        HomeScreen.idleUntil(() -> server.state().order(orderId).getJSONObject("carBeforeImages") != null
                && server.state().order(orderId).getJSONObject("carBeforeImages").size() == 4);
        // the photos were uploaded to the gateway, checked and kept with the order
        assertKept(server.state(), server.state().order(orderId).getJSONObject("carBeforeImages"));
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
        // the check refuses the first photo of 左后车尾 (type 4): the camera holds the photos and shows the check's result
        GatewayUse.refuseNextCheck(server.state(), orderId, 4, "照片模糊，请重拍");
        fourCorners(after);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OcrPicDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog check = ShadowDialog.getLatestDialog();
        HomeScreen.assertSoon("车辆照片识别结果\n主驾车身：识别通过\n副驾车身：识别通过\n左后车尾：照片模糊，请重拍\n右后车尾：识别通过\n"
                + "还可重新拍照2次\n确认提交\n重新拍照\n", () -> texts(check.getWindow().getDecorView()));
        assertNull(server.state().order(orderId).get("carAfterImages"));
        // the refused photo, as the check answer the camera holds names it
        String refused = after.getOcrBean(4).getImgUrl();
        assertNotNull(server.state().file(refused));
        // 重新拍照: the camera is back on 左后车尾's slot, nothing sent; that side shot again is checked and the four kept
        HomeScreen.press(HomeScreen.withText(check.getWindow().getDecorView(), "重新拍照"));
        HomeScreen.assertSoon("左后车尾", () -> selectedSlot(after));
        assertNull(server.state().order(orderId).get("carAfterImages"));
        shoot(after);
        HomeScreen.idleUntil(after::isFinishing);
        assertEquals(114, Shadows.shadowOf(after).getResultCode());
        JSONObject returned = server.state().order(orderId).getJSONObject("carAfterImages");
        assertEquals(4, returned.size());
        for (Object url : returned.values()) {
            assertNotNull(server.state().file((String) url));
        }
        assertFalse("the refused photo was kept", returned.containsValue(refused));
        // the camera hands back, and the return goes on to its dialog
        Shadows.shadowOf(use).receiveResult(open.intent, 114, null);
        assertTrue("the return dialog did not show", HomeScreen.idleUntil(
                () -> ShadowDialog.getLatestDialog() instanceof ReturnCarDialog && ShadowDialog.getLatestDialog().isShowing()));
        // by now, long after the pick-up camera's submit, none of the screens started since is a second tip screen: its photos were submitted once
        for (Intent started; (started = Shadows.shadowOf(camera).getNextStartedActivity()) != null; ) {
            assertNotEquals("the pick-up camera opened the tip screen twice", new ComponentName(camera, UsingCarBeforeTipActivity.class), started.getComponent());
        }
    }

    @Test
    public void withTheCheckOffThePhotosStillReachTheGateway() throws Exception {
        String phone = "13800000084";
        GatewayServer server = logInWithCamera(phone);
        // the photo config turns the check off; C2004 freed of the other case's order, as this one's is at the end
        server.state().carImgCheckSwitch = 0;
        freeCar(server.state(), "C2004");
        try {
            String orderId = server.state().createOrder(phone, "C2004", null).getString("orderId");
            // the pick-up's four corners: uploaded and kept with the order, though none is checked
            CameraBlurActivity camera = HomeScreen.photoCheck(orderId);
            fourCorners(camera);
            UsingCarBeforeTipActivity tip = HomeScreen.next(camera, UsingCarBeforeTipActivity.class);
            assertKept(server.state(), server.state().order(orderId).getJSONObject("carBeforeImages"));
            HomeScreen.idleUntil(() -> server.state().phase(orderId) == GatewayState.Phase.IN_USE);
            UsingCarActivityNew use = HomeScreen.next(tip, UsingCarActivityNew.class);
            // the return's four corners, the same
            HomeScreen.pullUp(use.getBottomSheetHelper().sheet);
            HomeScreen.press(use.getBottomSheetHelper().returnView);
            HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll) != null);
            HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
            HomeScreen.idleUntil(() -> Shadows.shadowOf(use).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult open = Shadows.shadowOf(use).getNextStartedActivityForResult();
            CameraAfterActivity after = Robolectric.buildActivity(CameraAfterActivity.class, open.intent).setup().get();
            fourCorners(after);
            HomeScreen.idleUntil(after::isFinishing);
            assertEquals(114, Shadows.shadowOf(after).getResultCode());
            assertKept(server.state(), server.state().order(orderId).getJSONObject("carAfterImages"));
        } finally {
            server.state().carImgCheckSwitch = 1;
            freeCar(server.state(), "C2004");
        }
    }

    /** The user logged in, the app's location and camera granted, and the phone's back camera. */
    private static GatewayServer logInWithCamera(String phone) throws Exception {
        GatewayServer server = HomeScreen.logIn(phone);
        AppPrefs.setAcceptPrivacyProtocol(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Shadows.shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        return server;
    }

    /** The four photos kept with the order, each one the stand-in holds. */
    private static void assertKept(GatewayState state, JSONObject photos) {
        assertNotNull("the photos did not reach the gateway", photos);
        assertEquals(4, photos.size());
        for (Object url : photos.values()) {
            assertNotNull(state.file((String) url));
        }
    }

    /** The car's booked or running orders cancelled (as the back office would), so a new order may take it. */
    private static void freeCar(GatewayState state, String carId) {
        for (JSONObject o : state.carOrders(carId)) {
            GatewayState.Phase p = state.phase(o.getString("orderId"));
            if (p == GatewayState.Phase.BOOKED || p == GatewayState.Phase.IN_USE) {
                state.setPhase(o.getString("orderId"), GatewayState.Phase.CANCELLED);
            }
        }
    }

    /** The camera screen's shutter pressed for the four corners of the car, one preview frame each. */
    private static void fourCorners(Activity camera) throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            shoot(camera);
        }
    }

    /** The camera screen's shutter pressed, one preview frame taken as the photo of its slot. */
    private static void shoot(Activity camera) throws InterruptedException {
        HomeScreen.press(camera.findViewById(R.id.take_photo));
        Camera device = ((ui.CameraHelper) ReflectionHelpers.getField(camera, "cameraHelper")).camera;
        Camera.Size size = device.getParameters().getPreviewSize();
        Shadows.shadowOf(device).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
    }

    /** The texts the view shows, each on its line. */
    private static String texts(View view) {
        StringBuilder shown = new StringBuilder();
        StartApp.collect(view, shown);
        return shown.toString();
    }

    /** The name on the return camera's slot marked as the one the shutter shoots next, or null when none is. */
    private static String selectedSlot(CameraAfterActivity camera) {
        for (int i = 0; i < camera.recyclerView.getChildCount(); i++) {
            View slot = camera.recyclerView.getChildAt(i);
            if (HomeScreen.shown(slot.findViewById(R.id.oce_select))) {
                return ((TextView) slot.findViewById(R.id.ocr_text)).getText().toString();
            }
        }
        return null;
    }
}
