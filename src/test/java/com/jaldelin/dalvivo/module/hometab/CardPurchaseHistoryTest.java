package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.tripcard.card.TripCardActivity;
import com.jaldelin.dalvivo.tripcard.cardhistory.TripCardHistoryActivity;
import com.jaldelin.dalvivo.tripcard.usehistory.TripCardUseHistoryActivity;
import gateway.GatewayMoney;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The travel cards' purchase history: a used card's 使用记录 opens its uses, one row each. */
@RunWith(RobolectricTestRunner.class)
public class CardPurchaseHistoryTest {

    @Test
    public void aUsedCardsUsesOpenFromThePurchaseHistory() throws Exception {
        String phone = "13800000076";
        GatewayState state = HomeScreen.logIn(phone).state();
        // a ride card bought, its payment marked by the test's own call, and a paid trip taken with it
        String card = GatewayMoney.cardBought(state, phone, "TC5").getString("userCardId");
        JSONObject order = state.createOrder(phone, "C2001", null).fluentPut("carCardId", card);
        state.setPhase(order.getString("orderId"), GatewayState.Phase.PAID);

        // my cards → 出行卡记录 → the card's 使用记录
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.mRlTripCard);
        TripCardActivity cards = HomeScreen.next(wallet, TripCardActivity.class);
        HomeScreen.press(cards.findViewById(R.id.tv_Right));
        TripCardHistoryActivity bought = HomeScreen.next(cards, TripCardHistoryActivity.class);
        HomeScreen.idleUntil(() -> bought.mRecyclerView.getChildCount() == 1);
        TextView link = bought.mRecyclerView.getChildAt(0).findViewById(R.id.lin_use_history);
        assertEquals("使用记录", link.getText().toString());
        HomeScreen.press(link);
        TripCardUseHistoryActivity uses = HomeScreen.next(bought, TripCardUseHistoryActivity.class);
        HomeScreen.idleUntil(() -> uses.mRecyclerView.getChildCount() == 1);
        HomeScreen.assertShows(uses.mRecyclerView, "订单" + order.getString("orderId"), "抵扣1次");
        // the use's row is as high as its texts, not the whole list
        assertTrue(uses.mRecyclerView.getChildAt(0).getHeight() < uses.mRecyclerView.getHeight() / 2);
    }
}
