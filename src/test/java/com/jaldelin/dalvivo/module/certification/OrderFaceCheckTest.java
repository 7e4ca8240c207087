package com.jaldelin.dalvivo.module.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * An in-use order whose face check state is "3": the order's face check screen (opened as the in-use
 * screen's banner button opens it) ends at the face SDK's refusal, which stays refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFaceCheckTest {

    @Test
    public void theOrdersFaceCheckEndsAtTheSdksRefusal() throws Exception {
        String phone = "13800000293";
        GatewayServer server = HomeScreen.logIn(phone);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String orderId = server.state().createOrder(phone, "C2004", null).getString("orderId");
        server.state().setPhase(orderId, GatewayState.Phase.IN_USE);
        server.state().order(orderId).put("faceState", "3");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivenessActivityNew.class)
                .putExtra("type", 3).putExtra("orderId", orderId);
        LivenessActivityNew page = Robolectric.buildActivity(LivenessActivityNew.class, intent).setup().get();
        HomeScreen.idle(30);

        // the face SDK's stand-in refuses to start (no licence): the screen says so (then that the
        // device's camera can't be opened); the order's face check stays to be done
        boolean refused = false;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            refused |= shown instanceof AlertDialog && page.getString(R.string.check_init_fail).equals(
                    ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        }
        assertTrue("the SDK's refusal was not shown", refused);
        assertEquals("3", server.state().order(orderId).getString("faceState"));
    }
}
