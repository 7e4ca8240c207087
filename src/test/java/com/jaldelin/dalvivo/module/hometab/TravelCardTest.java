package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import android.widget.TextView;

import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.tripcard.buycard.BuyTripCardActivityNew;
import com.jaldelin.dalvivo.tripcard.card.TripCardActivity;
import com.jaldelin.dalvivo.tripcard.cardhistory.TripCardHistoryActivity;
import com.jaldelin.dalvivo.tripcard.usehistory.TripCardUseHistoryActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A web page's link to the travel cards: the city's cards on sale, one ordered, its payment asked for (Alipay's stand-in answers
 * unpaid); a card held and booked with, shown from the wallet's trip-card row in my cards, its use history and the purchase history.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelCardTest {

    @Test
    public void aTravelCardIsOrderedAndItsPaymentStaysUnpaid() throws Exception {
        String phone = "13800000066";
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        GatewayState state = GatewayServer.shared().state();
        HomeScreen.press(wallet.rlGoCharge);
        WebActivity page = HomeScreen.next(wallet, WebActivity.class);
        // the page's link, handed to the app as the page's script does
        WebActivity.getJsBridge(page).openURL(new org.json.JSONObject().put("url", "dalvivo://buytripcard?sourceFor=h5").put("shouldHideNavBar", true));
        BuyTripCardActivityNew buy = HomeScreen.next(page, BuyTripCardActivityNew.class);
        HomeScreen.assertShows(buy.getWindow().getDecorView(), "120分钟时长卡");
        // the cards on sale show, not the notice that the city has none
        assertFalse(HomeScreen.shown(buy.findViewById(R.id.rl_no_data)));

        HomeScreen.press(buy.ruleCheck);
        HomeScreen.idleUntil(() -> buy.findViewById(R.id.tv_commit_btn).isEnabled());
        HomeScreen.press(buy.findViewById(R.id.tv_commit_btn));
        HomeScreen.idleUntil(() -> !GatewayMoney.cardOrders(state, phone).isEmpty() && Shadows.shadowOf(buy).peekNextStartedActivity() != null);
        JSONObject order = GatewayMoney.cardOrders(state, phone).get(0);
        assertEquals("TC120", order.getString("carCardId"));
        PaySelectDialogActivity pay = HomeScreen.next(buy, PaySelectDialogActivity.class);
        HomeScreen.assertShows(pay.mTvPay, "99");

        int payments = state.payments().size();
        HomeScreen.press(pay.mLinPay);
        HomeScreen.idleUntil(() -> state.payments().size() == payments + 1);
        assertEquals(payments + 1, state.payments().size());
        assertEquals("api3_order/tripCard/tripCardPay.json", state.payments().get(payments).getString("path"));
        assertEquals(order.getString("orderId"), state.payments().get(payments).getJSONObject("body").getString("orderId"));
        assertEquals(0, order.getIntValue("payState"));
        HomeScreen.assertSoon(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void aCardBoughtAndUsedShowsInMyCardsAndItsHistories() throws Exception {
        String phone = "13800000069";
        GatewayState state = HomeScreen.certified(phone).state();
        // a ride card bought, its payment marked by the test's own call; an order booked with it on the confirm page
        JSONObject held = GatewayMoney.cardBought(state, phone, "TC5");
        String card = held.getString("userCardId");
        HomeActivity home = HomeScreen.open();
        JSONObject order = HomeScreen.book(HomeScreen.confirmPage(home, "C2001"), phone);
        assertEquals(card, order.getString("carCardId"));

        // the wallet's trip-card row: my cards
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.mRlTripCard);
        TripCardActivity cards = HomeScreen.next(wallet, TripCardActivity.class);
        HomeScreen.assertReads("5次卡", cards.mViewpager.findViewById(R.id.tv_name));
        assertEquals(android.view.View.GONE, cards.mRlNoData.getVisibility());
        String until = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(held.getLongValue("endTime"))) + "到期";
        HomeScreen.assertReads(until, cards.mViewpager.findViewById(R.id.tv_valid_time_util));

        // the card's use history: the order booked with it
        HomeScreen.press(cards.mViewpager.findViewById(R.id.rl_use_trip_history));
        TripCardUseHistoryActivity uses = HomeScreen.next(cards, TripCardUseHistoryActivity.class);
        HomeScreen.assertShows(uses.mRecyclerView, "订单" + order.getString("orderId"), order.getString("carPlateNum"));

        // the purchase history: the card bought
        HomeScreen.press(cards.findViewById(R.id.tv_Right));
        TripCardHistoryActivity bought = HomeScreen.next(cards, TripCardHistoryActivity.class);
        HomeScreen.assertSoon("5次卡", () -> ((TextView) bought.mRecyclerView.getChildAt(0).findViewById(R.id.tv_card_name)).getText().toString());
    }
}
