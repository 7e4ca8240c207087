package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.StartApp;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.activity.SelectTravelCardActivity;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A user holding two travel cards books a car: the confirm page offers the first, the picker lists both, the other one picked is shown,
 * booked with and taken off the bill; on the bill the first one picked instead takes off what it covers.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelCardChoiceTest {

    @Test
    public void theTravelCardPickedIsShownAndBookedWith() throws Exception {
        String phone = "13800000068";
        GatewayServer server = HomeScreen.certified(phone);
        // two cards bought, their payment marked by the test's own call
        GatewayMoney.cardBought(server.state(), phone, "TC120");
        String rides = GatewayMoney.cardBought(server.state(), phone, "TC5").getString("userCardId");
        HomeActivity home = HomeScreen.open();
        IMMConfirmOrderActivity page = HomeScreen.confirmPage(home, "C2001");
        TextView title = page.getWindow().getDecorView().findViewById(R.id.tv_title_travel);
        assertEquals("120分钟时长卡", title.getText().toString());

        // the card's change link opens the picker with both cards usable
        HomeScreen.press(page.getWindow().getDecorView().findViewById(R.id.ll_changeTravelCard_travel));
        Intent ask = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        SelectTravelCardActivity picker = Robolectric.buildActivity(SelectTravelCardActivity.class, ask).setup().get();
        HomeScreen.idleUntil(() -> picker.cards != null && picker.cards.size() == 2 && picker.list.getChildCount() == 2);
        StringBuilder texts = new StringBuilder();
        StartApp.collect(picker.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("时长卡 · 120分钟时长卡") && texts.toString().contains("次卡 · 5次卡"));
        int row = picker.cards.get(0).getUserCardId().equals(rides) ? 0 : 1;
        HomeScreen.press(picker.list.getChildAt(row));
        // a list row's click comes after its pressed state (125 ms), later than press's own wait
        HomeScreen.idleUntil(() -> Shadows.shadowOf(picker).getResultCode() == 110);
        assertEquals(110, Shadows.shadowOf(picker).getResultCode());
        Shadows.shadowOf(page).receiveResult(ask, 110, Shadows.shadowOf(picker).getResultIntent());
        HomeScreen.idleUntil(() -> "5次卡".contentEquals(((TextView) page.getWindow().getDecorView().findViewById(R.id.tv_title_travel)).getText()));
        title = page.getWindow().getDecorView().findViewById(R.id.tv_title_travel);
        assertEquals("5次卡", title.getText().toString());

        JSONObject order = HomeScreen.book(page, phone);
        assertEquals(rides, order.getString("carCardId"));

        // the trip returned after 130 minutes: its bill names the card and what it took off (a ride: the trip's whole fee), nothing left to pay
        server.state().setPhase(order.getString("orderId"), GatewayState.Phase.IN_USE);
        server.state().setPhase(order.getString("orderId"), GatewayState.Phase.RETURNED);
        order.put("startTime", order.getLongValue("endTime") - 130 * 60000L);
        BillActivity bill = Robolectric.buildActivity(BillActivity.class,
                new Intent(page, BillActivity.class).putExtra("orderid", order.getString("orderId"))).setup().get();
        TextView card = bill.findViewById(R.id.tv_travel_carCard_value);
        TextView due = bill.findViewById(R.id.tv_real_pay);
        HomeScreen.idleUntil(() -> "5次卡 -130元".contentEquals(card.getText()) && "0 ".contentEquals(due.getText()));
        assertTrue(HomeScreen.shown(card));
        assertEquals("5次卡 -130元", card.getText().toString());
        assertEquals("0 ", due.getText().toString());

        // the bill's card row: the picker lists both cards usable, the ride card with this trip's ride not yet taken
        HomeScreen.press(bill.findViewById(R.id.lin_travel_carCard_click));
        Intent change = Shadows.shadowOf(bill).getNextStartedActivityForResult().intent;
        SelectTravelCardActivity other = Robolectric.buildActivity(SelectTravelCardActivity.class, change).setup().get();
        HomeScreen.idleUntil(() -> other.cards.size() == 3 && other.list.getChildCount() == 3);
        texts.setLength(0);
        StartApp.collect(other.list, texts);
        assertTrue(texts.toString(), texts.toString().contains("剩余5次") && texts.toString().contains("剩余120分钟"));
        // the time card picked: it takes off its 120 minutes, the other 10 are left to pay
        HomeScreen.press(other.list.getChildAt(other.cards.get(1).getUserCardId().equals(rides) ? 2 : 1));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(other).getResultCode() == 110);
        Shadows.shadowOf(bill).receiveResult(change, 110, Shadows.shadowOf(other).getResultIntent());
        HomeScreen.idleUntil(() -> "120分钟时长卡 -120元".contentEquals(card.getText()) && "10 ".contentEquals(due.getText()));
        assertEquals("120分钟时长卡 -120元", card.getText().toString());
        assertEquals("10 ", due.getText().toString());
    }
}
