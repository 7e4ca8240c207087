package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.ReserveCarActivity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.LanlaViaDialog;
import com.jaldelin.dalvivo.util.AppConstants;
import gateway.GatewayCertification;
import gateway.GatewayServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older reservation screen (no running path opens it: only the old home's sheet, which HomeActivity doesn't build),
 * opened as that sheet opens it with a parking's car cards: its order button, past the same-parking tips, books the car.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveCarTest {

    @Test
    public void theConfirmSendsTheReservation() throws Exception {
        String phone = "13800000282";
        GatewayServer server = HomeScreen.logIn(phone);
        GatewayCertification.markCertified(server.state(), phone);
        String answer;
        try (InputStream in = new URL(server.baseUrl() + "parking/takeParkingV6?parkingId=P1002").openStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        ReserveCarRespBean cards = JSON.parseObject(answer).getObject("modelData", ReserveCarRespBean.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReserveCarActivity.class)
                .putExtra(AppConstants.RESERVE_CAR_RESP, cards).putExtra(AppConstants.RESERVE_CAR_POSITION, 0);
        ReserveCarActivity page = Robolectric.buildActivity(ReserveCarActivity.class, open).setup().get();
        page.onEnterAnimationComplete();
        HomeScreen.idle(20);

        page.findViewById(R.id.reserve_car_commit_btn).performClick();
        HomeScreen.idle(10);
        // the car goes back to its own parking: the tips say so, and their confirm sends the reservation; the gateway's
        // seasonal reminder (isRemind "false") opens no second dialog
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.confirm_ll).performClick();
        HomeScreen.idle(30);
        assertFalse(tips.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LanlaViaDialog).count());
        JSONObject order = server.state().currentOrder(phone);
        assertNotNull("the gateway holds no order", order);
        assertEquals(cards.getCarCardList().get(0).getCarInfo().getCarId(), order.getString("carId"));
        assertEquals("P1002", order.getString("returnParkingId"));
    }
}
