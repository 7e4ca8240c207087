package com.jaldelin.dalvivo.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import app.common.AppPrefs;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** In the photo check the user rates how the car's last user parked it: the rating is kept with the order at the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JpegYuvImage.class)
public class ParkingEvaluationTest {

    @Test
    public void theUserRatesTheLastParkingOfTheCar() throws Exception {
        GatewayServer server = GatewayServer.shared();
        // the car's last user, whose order on it has ended
        String last = "13800000082";
        server.state().logIn(last, server.state().issueSmsCode(last));
        String lastOrder = server.state().createOrder(last, "C2004", null).getString("orderId");
        server.state().setPhase(lastOrder, GatewayState.Phase.RETURNED);
        server.state().markPaid(lastOrder);
        String phone = "13800000083";
        HomeScreen.logIn(phone);
        AppPrefs.setAcceptPrivacyProtocol(true);
        // the device has been through a photo check before, so the rating is offered by the icon beside the photos
        AppPrefs.setEvaluationFirstUse(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        String orderId = server.state().createOrder(phone, "C2004", null).getString("orderId");
        CameraBlurActivity camera = HomeScreen.photoCheck(orderId);
        View icon = camera.findViewById(R.id.back);
        assertEquals(View.VISIBLE, icon.getVisibility());
        HomeScreen.press(icon);
        TextView nick = HomeScreen.inLatestDialog(R.id.tv_nick_name);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(HomeScreen.shown(nick));
        HomeScreen.assertReads("用户0082", nick);
        // well parked
        TextView zan = rating.findViewById(R.id.btn_zan);
        assertTrue(HomeScreen.shown(zan));
        assertEquals(camera.getString(R.string.parking_evaluation_zan), zan.getText().toString());
        HomeScreen.press(zan);
        HomeScreen.idleUntil(() -> server.state().order(orderId).getJSONObject("parkingEvaluation") != null && !rating.isShowing());
        JSONObject kept = server.state().order(orderId).getJSONObject("parkingEvaluation");
        assertEquals(1, kept.getIntValue("evaluateResult"));
        assertEquals(lastOrder, kept.getString("lastOrderId"));
        // rated once: the icon now says so
        HomeScreen.press(icon);
        HomeScreen.assertSoon(camera.getString(R.string.done_evaluation), ShadowToast::getTextOfLatestToast);
    }
}
