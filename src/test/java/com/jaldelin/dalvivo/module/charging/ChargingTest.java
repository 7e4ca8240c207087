package com.jaldelin.dalvivo.module.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import app.common.AppPrefs;
import com.alibaba.fastjson.JSONObject;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.charge.activity.ChargingActivity;
import com.jaldelin.dalvivo.module.charge.activity.ChargingScanActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import gateway.GatewayCharging;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    /** An order in use; the pile number typed into the scan screen's dialog starts a charge, its stop button ends it. */
    @Test
    public void startsAndStopsAChargeOnATypedPile() throws Exception {
        // the charging screen's breathing background loops for ever: frames only as the clock moves
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        GatewayServer server = HomeScreen.logIn("13800000071");
        AppPrefs.setAcceptPrivacyProtocol(true);
        String orderId = server.state().createOrder("13800000071", "C2004", null).getString("orderId");
        server.state().setPhase(orderId, GatewayState.Phase.IN_USE);

        // as the station's "立即充电" (cmn_ll_charging) starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargingScanActivity.class)
                .putExtra("orderId", orderId).putExtra(Constants.CAR_TYPE_ID, "1");
        ChargingScanActivity scan = Robolectric.buildActivity(ChargingScanActivity.class, intent).setup().get();
        HomeScreen.idle(20);
        scan.findViewById(R.id.cs_fault).performClick();
        HomeScreen.idle(5);
        android.app.Dialog pile = ShadowDialog.getLatestDialog();
        ((EditText) pile.findViewById(R.id.depn_editText)).setText("3301060012");
        pile.findViewById(R.id.depn_tv_confirm).performClick();
        HomeScreen.idle(20);

        ChargingActivity charging = HomeScreen.next(scan, ChargingActivity.class);
        HomeScreen.idle(20);
        JSONObject charge = GatewayCharging.charge(server.state(), charging.chargeSeq);
        assertNotNull(charge);
        assertEquals(orderId, charge.getString("orderId"));
        assertEquals("2", charge.getString("startChargeSeqStat"));
        assertEquals("No.3301060012", charging.tvNumber.getText().toString());
        assertEquals("充电中", charging.tvTitle.getText().toString());

        charging.tvStopCharging.performClick();
        HomeScreen.idle(80);
        assertEquals("4", charge.getString("startChargeSeqStat"));
        assertEquals("充电完成", charging.tvTitle.getText().toString());
        assertEquals("充电完成", charging.tvStopCharging.getText().toString());
    }
}
