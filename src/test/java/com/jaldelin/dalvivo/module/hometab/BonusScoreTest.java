/*
 * Seeds the gateway for a logged-in user through GatewayMoney before the 我的 tab opens, so the
 * tab's first load already sees the data. The first test seeds a 5.50 bonus, a credit score of 92
 * and one medal; the second seeds a company account with a balance and rule text. Each value is
 * then read on the tab and on the page its entry opens. For medals, the test also checks that an
 * earned medal shows its card and an unearned one loads its detail from the gateway.
 */
package com.jaldelin.dalvivo.module.hometab;


import android.view.View;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.medal.MyMedalActivity;
import com.jaldelin.dalvivo.module.person.activity.BonusActivity;
import com.jaldelin.dalvivo.module.person.activity.CompanyDetailsActivity;
import com.jaldelin.dalvivo.module.person.activity.CreditScoreActivity;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import gateway.GatewayMoney;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "我的" tab shows the user's credit score and opens its page and the medals, each medal its card or its detail; the wallet shows the bonus and opens its entries; a company account's entry opens its page. */
@RunWith(RobolectricTestRunner.class)
public class BonusScoreTest {

    @Test
    public void theBonusTheScoreAndTheMedalsAreShown() throws Exception {
        String phone = "13800000067";
        GatewayServer server = HomeScreen.logIn(phone);
        // All three are seeded before MineTab.open, so they are in place when the tab first loads.
        GatewayMoney.giveBonus(server.state(), phone, "5.50", "行程奖励");
        GatewayMoney.activateCredit(server.state(), phone, 92);
        GatewayMoney.awardMedal(server.state(), phone, "M1");
        HomeMineFragment mine = MineTab.open(phone);
        HomeScreen.assertReads("92", mine.mTvWmfScore);

        HomeScreen.press(mine.getView().findViewById(R.id.lin_wmf_click));
        CreditScoreActivity score = HomeScreen.next(mine.getActivity(), CreditScoreActivity.class);
        // The score page shows the same 92 and rates it 优秀.
        HomeScreen.assertReads("92", score.csTvFraction);
        HomeScreen.assertReads("优秀", score.csTvState);

        UserWalletActivity_ wallet = MineTab.wallet(mine);
        HomeScreen.assertSoon(View.VISIBLE, wallet.rl_Reward::getVisibility);
        HomeScreen.assertReads("5.50", wallet.tv_bonusAmount);
        HomeScreen.press(wallet.rl_Reward);
        BonusActivity bonus = HomeScreen.next(wallet, BonusActivity.class);
        HomeScreen.assertReads("5.50", bonus.tvAmount);
        HomeScreen.assertShows(bonus.getWindow().getDecorView(), "行程奖励");

        HomeScreen.press(mine.getView().findViewById(R.id.lin_medal_click));
        MyMedalActivity medals = HomeScreen.next(mine.getActivity(), MyMedalActivity.class);
        // already_get_medal formatted with 1 matches the single medal awarded above.
        HomeScreen.assertReads(medals.getString(R.string.already_get_medal, 1), medals.mTvTotalCount);
        HomeScreen.assertShows(medals.getWindow().getDecorView(), "早起达人", "月度之星");

        // the earned medal opens its card, the one not earned its detail from the gateway
        HomeScreen.press(medals.mRvDaily.findViewHolderForAdapterPosition(0).itemView);
        TextView name = HomeScreen.inLatestDialog(R.id.tv_medal_name);
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        HomeScreen.assertReads("#早起达人", name);
        // a tap beside the card closes it
        HomeScreen.fingerDown(card.findViewById(R.id.rl_root), 10, 10).lift();
        // Waiting past the repeat-tap window keeps the next press from being taken as a repeat of
        // the previous tap.
        HomeScreen.waitOutRepeatTapWindow();
        HomeScreen.press(medals.mRvDaily.findViewHolderForAdapterPosition(1).itemView);
        // the detail comes from the gateway, behind a progress dialog
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != card
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_medal_name) != null);
        android.app.Dialog detail = ShadowDialog.getLatestDialog();
        HomeScreen.assertReads("#夜行侠", detail.findViewById(R.id.tv_medal_name));
        HomeScreen.assertReads("未获得：晚上10点后还车", detail.findViewById(R.id.tv_tips));
    }

    @Test
    public void theCompanyAccountIsShown() throws Exception {
        String phone = "13800000068";
        GatewayServer server = HomeScreen.logIn(phone);
        // The company name, its balance of 860.50 and its rule text are each read back below: the
        // name on the tab, the other two on the company page.
        GatewayMoney.openCompanyAccount(server.state(), phone, "宁波测试物流有限公司", "860.50", "工作日8:00-20:00用车可用企业账户支付");
        HomeMineFragment mine = MineTab.open(phone);
        HomeScreen.assertReads("宁波测试物流有限公司", mine.getView().findViewById(R.id.tv_company));
        HomeScreen.press(mine.getView().findViewById(R.id.lin_wallet_enterprise_click));
        CompanyDetailsActivity company = HomeScreen.next(mine.getActivity(), CompanyDetailsActivity.class);
        HomeScreen.assertReads("860.50", company.findViewById(R.id.cd_money));
        HomeScreen.assertReads("工作日8:00-20:00用车可用企业账户支付", company.findViewById(R.id.cd_rule_detail));
    }
}
