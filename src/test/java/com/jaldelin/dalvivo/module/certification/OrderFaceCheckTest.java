package com.jaldelin.dalvivo.module.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import gateway.GatewayCertification;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A car taken into use whose order then asks for the in-use face check (innerRecognition "1", face state
 * "3"): the in-use screen's refresh finds it, its banner offers the check, and the check ends at the face
 * SDK's refusal (no licence), which stays refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFaceCheckTest {

    @Test
    public void theInUseOrdersFaceCheckEndsAtTheSdksRefusal() throws Exception {
        String phone = "13800000293";
        String orderId = HomeScreen.bookedOrder(phone, "C2001");
        GatewayServer server = GatewayServer.shared();
        UsingCarActivityNew use = HomeScreen.openDoor(orderId, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the order now asks for the face check; the screen's next refresh (its minute timer) finds it
        server.state().order(orderId).put("innerRecognition", "1");
        server.state().order(orderId).put("faceState", "3");
        use.refreshData();
        HomeScreen.idleUntil(() -> use.findViewById(R.id.home_banner).getVisibility() == View.VISIBLE
                && "请完成人脸识别".equals(((TextView) use.findViewById(R.id.banner_title)).getText().toString()));
        TextView retry = use.findViewById(R.id.banner_retry);
        assertEquals(View.VISIBLE, use.findViewById(R.id.home_banner).getVisibility());
        assertEquals("请完成人脸识别", ((TextView) use.findViewById(R.id.banner_title)).getText().toString());
        assertEquals(use.getString(R.string.face_read), retry.getText().toString());

        // the banner's button starts the check: the gateway issues its token, and the face SDK's stand-in refuses
        HomeScreen.press(retry);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && "认证错误(03)".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        assertNotNull(GatewayCertification.faceToken(server.state(), phone));
        assertEquals("认证错误(03)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3", server.state().order(orderId).getString("faceState"));
    }
}
