package com.jaldelin.dalvivo.module.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaSellActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXCashOutActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXCashProgressActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXIncomeActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXInputMoneyActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXOrderActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXSelectBankActivity;
import gateway.GatewayCertification;
import gateway.GatewayPromoter;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** A promoter opens the earnings page from a page link, names the bank for the cash-out and applies for part of the earnings. */
@RunWith(RobolectricTestRunner.class)
public class PromoterTest {

    @Test
    public void theEarningsAreShownAndACashOutAppliedFor() throws Exception {
        String phone = "13800000081";
        GatewayServer server = HomeScreen.logIn(phone);
        JSONObject user = server.state().user(phone);
        // certified by the back office's review; the name as the profile holds it
        GatewayCertification.markCertified(server.state(), phone);
        user.put("name", "张三");
        // two orders of invited friends paid
        friendsOrder(server, phone, "13800000082", "C2001", GatewayState.Phase.PAID, "60.00");
        friendsOrder(server, phone, "13800000083", "C2003", GatewayState.Phase.PAID, "48.50");
        HomeActivity home = HomeScreen.open();
        Routers.open(home, Uri.parse("dalvivo://distributionEarnings"), DalviVoApp.getInstance().provideRouterCallback());
        WholeFXIncomeActivity earnings = HomeScreen.next(home, WholeFXIncomeActivity.class);
        HomeScreen.assertReads("108.50 ", earnings.mTvPrice);
        assertEquals("收入", earnings.mTvIncome.getText().toString());
        assertEquals("支出", earnings.mTvExpenditure.getText().toString());

        // no bank yet: the cash-out page, a bank chosen, a card number
        HomeScreen.press(earnings.mTvImmediateWithdrawals);
        WholeFXCashOutActivity cashOut = HomeScreen.next(earnings, WholeFXCashOutActivity.class);
        HomeScreen.press(cashOut.findViewById(R.id.tv_bank_name));
        WholeFXSelectBankActivity picker = HomeScreen.next(cashOut, WholeFXSelectBankActivity.class);
        HomeScreen.press(((RecyclerView) picker.findViewById(R.id.rv_list)).getChildAt(0));
        ShadowActivity page = Shadows.shadowOf(picker);
        Intent request = Shadows.shadowOf(cashOut).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(cashOut).receiveResult(request, page.getResultCode(), page.getResultIntent());
        cashOut.mTvBankNum.setText("6222020012345678");
        HomeScreen.press(cashOut.mTvCommitBtn);
        HomeScreen.idleUntil(() -> GatewayPromoter.promoter(server.state(), phone).getJSONObject("bank") != null);
        JSONObject promoter = GatewayPromoter.promoter(server.state(), phone);
        assertEquals("6222020012345678", promoter.getJSONObject("bank").getString("bankNo"));

        // the amount: 50.25 of the 108.50
        WholeFXInputMoneyActivity input = HomeScreen.next(cashOut, WholeFXInputMoneyActivity.class);
        HomeScreen.assertReads("工商银行", input.mTvBankName);
        input.mEtInputMoney.setText("50.25");
        HomeScreen.press(input.mTvCommitBtn);
        HomeScreen.idleUntil(() -> "58.25".equals(promoter.getBigDecimal("balance").toPlainString())
                && Shadows.shadowOf(input).peekNextStartedActivity() != null);
        assertEquals("58.25", promoter.getBigDecimal("balance").toPlainString());
        assertEquals("50.25", promoter.getJSONArray("spending").getJSONObject(0).getString("amount"));
        WholeFXCashProgressActivity progress = HomeScreen.next(input, WholeFXCashProgressActivity.class);
        HomeScreen.assertReads("提现申请已提交，预计1-3个工作日到账", progress.mTvTime);

        // back on the earnings page, its 支出 tab lists the withdrawal: to the bank, its amount, under review
        HomeScreen.press(earnings.mRlTitleBarRight);
        HomeScreen.idleUntil(() -> earnings.expenditureListFragment != null && earnings.expenditureListFragment.rv_sell_list.getAdapter() != null
                && earnings.expenditureListFragment.rv_sell_list.getAdapter().getItemCount() == 1
                && earnings.expenditureListFragment.rv_sell_list.getChildCount() > 0);
        RecyclerView spent = earnings.expenditureListFragment.rv_sell_list;
        assertEquals(1, spent.getAdapter().getItemCount());
        View row = spent.getChildAt(0);
        assertEquals("提现至工商银行(5678)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("50.25", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_name_des)).getText().toString());
        assertTrue(HomeScreen.shown(row.findViewById(R.id.tv_price)));
    }

    /** The promoter's orders page from its page link lists the invited friends' orders under its tabs. */
    @Test
    public void theInvitedFriendsOrdersAreListed() throws Exception {
        String phone = "13800000084";
        GatewayServer server = HomeScreen.logIn(phone);
        // one friend's order paid, another's still in use, a third's cancelled
        friendsOrder(server, phone, "13800000085", "C2001", GatewayState.Phase.PAID, "60.00");
        friendsOrder(server, phone, "13800000086", "C2003", GatewayState.Phase.IN_USE, "48.50");
        friendsOrder(server, phone, "13800000087", "C2004", GatewayState.Phase.CANCELLED, "20.00");
        HomeActivity home = HomeScreen.open();
        Routers.open(home, Uri.parse("dalvivo://distributionOrders"), DalviVoApp.getInstance().provideRouterCallback());
        WholeFXOrderActivity orders = HomeScreen.next(home, WholeFXOrderActivity.class);
        assertEquals("全部", orders.mTvBarTitle1.getText().toString());
        assertTrue(orders.mTvBarTitle4.getHeight() > 0);
        // the list fills the page below the tabs and shows the three orders
        assertTrue(orders.mRvList.getHeight() > orders.mRlTitle.getHeight());
        HomeScreen.assertSoon(3, orders.mRvList::getChildCount);
        View row = orders.mRvList.getChildAt(1);
        assertEquals("138****0086", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("返佣48.50元", ((TextView) row.findViewById(R.id.tv_return_money)).getText().toString());
        assertEquals("即将返佣", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_return_money).getHeight() > 0);
        // its car line: the car of the friend's order and its price
        assertEquals("吉利 帝豪EV", ((TextView) row.findViewById(R.id.tv_car_name)).getText().toString());
        assertEquals("1元/分钟", ((TextView) row.findViewById(R.id.tv_car_price)).getText().toString());
        // the 未返佣, 已返佣 and 即将返佣 tabs each list their friend's order alone
        String[][] tabs = {{"未返佣", "138****0087"}, {"已返佣", "138****0085"}, {"即将返佣", "138****0086"}};
        int[] bars = {R.id.rl_title_bar_2, R.id.rl_title_bar_3, R.id.rl_title_bar_4};
        for (int i = 0; i < 3; i++) {
            HomeScreen.press(orders.findViewById(bars[i]));
            String phoneShown = tabs[i][1];
            HomeScreen.idleUntil(() -> orders.mRvList.getChildCount() == 1 && phoneShown.equals(
                    ((TextView) orders.mRvList.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString()));
            assertEquals(1, orders.mRvList.getChildCount());
            assertEquals(tabs[i][1], ((TextView) orders.mRvList.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
            assertEquals(tabs[i][0], ((TextView) orders.mRvList.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        }
    }

    /** The promoter's sell page from its page link: its order total, then its income total tapped at once, opens the orders, then the earnings. */
    @Test
    public void theSellPagesTotalsOpenTheirPages() throws Exception {
        String phone = "13800000088";
        HomeScreen.logIn(phone);
        HomeActivity home = HomeScreen.open();
        Routers.open(home, Uri.parse("dalvivo://distribution"), DalviVoApp.getInstance().provideRouterCallback());
        SolteRiaSellActivity sell = HomeScreen.next(home, SolteRiaSellActivity.class);
        HomeScreen.press(sell.findViewById(R.id.ll_all_order));
        HomeScreen.press(sell.findViewById(R.id.ll_all_income));
        // the earnings, the page started last, over the orders
        HomeScreen.next(sell, WholeFXIncomeActivity.class);
        HomeScreen.next(sell, WholeFXOrderActivity.class);
    }

    /** The invited friend's order of the car, moved to the phase, earning the promoter the commission. */
    private static void friendsOrder(GatewayServer server, String promoter, String friend, String car, GatewayState.Phase phase, String amount) {
        server.state().setPhase(server.state().createOrder(friend, car, null).getString("orderId"), phase);
        GatewayPromoter.commission(server.state(), promoter, friend, amount);
    }
}
