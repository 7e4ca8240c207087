/*
 * Runs the charging flow against the in-process gateway: a logged-in user with an order set
 * straight to in use opens a station page, types a pile number into the scan screen's dialog, and
 * reaches the charge screen. The helper typePile presses the station's charge button, opens the
 * scan screen, submits the number, and returns once either a next activity has been started or a
 * message dialog shows, so each caller reads whichever came. The gateway's charge record, found by
 * the screen's charge sequence, is checked as running and then as finished.
 */
package com.jaldelin.dalvivo.module.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.common.AppPrefs;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.charge.activity.ChargingActivity;
import com.jaldelin.dalvivo.module.charge.activity.ChargingScanActivity;
import com.jaldelin.dalvivo.module.charge.activity.ChargingStationDetailsActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import gateway.GatewayCharging;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    /** An order in use; from the station's page, the pile number typed into the scan screen's dialog starts a charge, its stop button ends it. */
    @Test
    public void startsAndStopsAChargeOnATypedPile() throws Exception {
        // the charging screen's breathing background loops for ever: frames only as the clock moves
        ShadowChoreographer.setPaused(true);
        // With frames paused, each frame waits for 16 ms of the clock to pass, so the endlessly
        // looping animation yields one frame per step of the clock.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        GatewayServer server = HomeScreen.logIn("13800000071");
        AppPrefs.setAcceptPrivacyProtocol(true);
        String orderId = server.state().createOrder("13800000071", "C2004", null).getString("orderId");
        // The order skips booking and door opening and goes straight to in use, the state this
        // test charges under.
        server.state().setPhase(orderId, GatewayState.Phase.IN_USE);

        // the station's page, as the charging map's station card opens it: its name and piles; 立即充电 opens the scan screen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargingStationDetailsActivity.class)
                .putExtra("orderId", orderId).putExtra("operatorId", "OP1").putExtra("stationId", "ST1");
        // setup() takes the page to resumed; its station details come in later, hence the wait on
        // both the name and the charge button.
        ChargingStationDetailsActivity station = Robolectric.buildActivity(ChargingStationDetailsActivity.class, intent).setup().get();
        HomeScreen.idleUntil(() -> "西湖文化广场充电站".equals(station.cmbvTvChargingStation.getText().toString())
                && HomeScreen.shown(station.cmnLlCharging));
        assertEquals("西湖文化广场充电站", station.cmbvTvChargingStation.getText().toString());
        assertEquals("2/2", station.tvFastCount.getText().toString());
        assertEquals("1.2", station.tvUnitPrice.getText().toString());
        assertTrue(HomeScreen.shown(station.cmnLlCharging));
        assertEquals("立即充电", ((TextView) station.cmnLlCharging.getChildAt(0)).getText().toString());
        // typePile leaves the charge screen started from the scan screen, so next picks it up from
        // there.
        ChargingScanActivity scan = typePile(station, "3301060012");
        ChargingActivity charging = HomeScreen.next(scan, ChargingActivity.class);
        HomeScreen.idleUntil(() -> "充电中".equals(charging.tvTitle.getText().toString()));
        // The same object is read again after the stop, so the final check relies on the gateway
        // changing this record in place.
        JSONObject charge = GatewayCharging.charge(server.state(), charging.chargeSeq);
        assertNotNull(charge);
        assertEquals(orderId, charge.getString("orderId"));
        // Here "2" is the running state; after the stop the same field must read "4".
        assertEquals("2", charge.getString("startChargeSeqStat"));
        HomeScreen.assertReads("No.3301060012", charging.tvNumber);
        assertEquals("充电中", charging.tvTitle.getText().toString());
        // the order's second charge, on the station's other pile, is refused while this one runs
        typePile(station, "3301060011");
        assertEquals("该订单正在充电中，请先结束充电",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());

        assertTrue(HomeScreen.shown(charging.tvStopCharging));
        assertEquals("结束充电", charging.tvStopCharging.getText().toString());
        HomeScreen.press(charging.tvStopCharging);
        // All three texts are awaited together, because the title, the button and the degrees line
        // need not change in the same pass.
        HomeScreen.idleUntil(() -> "充电完成".equals(charging.tvTitle.getText().toString())
                && "充电完成".equals(charging.tvStopCharging.getText().toString())
                && HomeScreen.shown(charging.tvDegrees) && "已充电量1度".equals(charging.tvDegrees.getText().toString()));
        assertEquals("4", charge.getString("startChargeSeqStat"));
        assertEquals("充电完成", charging.tvTitle.getText().toString());
        assertEquals("充电完成", charging.tvStopCharging.getText().toString());
        assertTrue(HomeScreen.shown(charging.tvDegrees));
        assertEquals("已充电量1度", charging.tvDegrees.getText().toString());
    }

    /** The station page's 立即充电, then the scan screen's dialog with the pile number typed. */
    private static ChargingScanActivity typePile(ChargingStationDetailsActivity station, String number) throws InterruptedException {
        HomeScreen.press(station.cmnLlCharging);
        ChargingScanActivity scan = HomeScreen.next(station, ChargingScanActivity.class);
        // The latest dialog before the press is remembered, so the wait below accepts only a
        // dialog opened by this press and not one left from an earlier call.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        HomeScreen.press(scan.findViewById(R.id.cs_fault));
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.depn_editText) != null);
        android.app.Dialog pile = ShadowDialog.getLatestDialog();
        ((EditText) pile.findViewById(R.id.depn_editText)).setText(number);
        // Confirming sends the typed number; what follows is either a started charge screen or a
        // dialog whose content says why not.
        HomeScreen.press(pile.findViewById(R.id.depn_tv_confirm));
        // the charge screen opens, or a dialog says why not
        HomeScreen.idleUntil(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null));
        // The scan screen is returned rather than the charge screen, so a caller can take the
        // started activity or read the refusal dialog.
        return scan;
    }
}
