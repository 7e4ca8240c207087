/*
 * Follows the password-free payment switch through the app and the gateway. The switch's state is
 * read from the resource id its drawable was created from. Pressing it starts
 * SesameCreditActivity, which the test builds by hand from the captured intent. Two returns from
 * Alipay are then fed in through newIntent with the same URI, one before and one after
 * GatewayCertification.markSesameSigned, so only the gateway's state decides which dialog title
 * appears. Fresh FreePaymentActivity and wallet instances are built from the earlier intents to
 * see the signed state, and a last press turns the switch off. A second test builds
 * SesameCreditInfoActivity on the gateway's own URL and checks where the login token goes.
 */
package com.jaldelin.dalvivo.module.UserDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ZhimaCredit;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.ui.activity.FreePaymentActivity;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.SesameCreditInfoActivity;
import gateway.GatewayCertification;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wallet → 免密支付: the switch is off; turning it on goes to the Sesame credit page, whose return
 * from Alipay stays unauthorised until Alipay's notice (the test) marks the user signed; then the
 * switch shows on and the wallet's row reads 已开通, and turning it off signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class SesameCreditTest {

    @Test
    public void passwordFreePaymentStaysUnsignedUntilMarkedSigned() throws Exception {
        String phone = "13800000295";
        GatewayServer server = GatewayServer.shared();
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        // The wallet row starts unsigned for this number; it is checked again as 已开通 on a fresh
        // wallet later.
        HomeScreen.assertReads("未开通", wallet.tvGoInToNoPassWordPay);
        HomeScreen.press(wallet.rlNoPassWordPay);
        FreePaymentActivity free = HomeScreen.next(wallet, FreePaymentActivity.class);
        ImageView freeSwitch = free.findViewById(R.id.main_select_car_no_pay_checkbox);
        // getCreatedFromResId gives the drawable resource the switch image was loaded from; it is
        // polled because the page sets it after the gateway answers.
        HomeScreen.assertSoon(R.drawable.btn_switch_turnoff, () -> Shadows.shadowOf(freeSwitch.getDrawable()).getCreatedFromResId());

        // turning it on: the credit page with its sign request
        HomeScreen.press(freeSwitch);
        // Under Robolectric a started activity is only recorded, so the intent is taken off the
        // shadow and built with setup; the credit page therefore gets the extras the app sent.
        HomeScreen.idleUntil(() -> Shadows.shadowOf(free).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(free).getNextStartedActivity();
        assertEquals(SesameCreditActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<SesameCreditActivity> credit = Robolectric.buildActivity(SesameCreditActivity.class, open).setup();
        HomeScreen.idleUntil(() -> "芝麻信用".equals(((TextView) credit.get().findViewById(R.id.sesame_credit_name)).getText().toString()));
        assertEquals("芝麻信用", ((TextView) credit.get().findViewById(R.id.sesame_credit_name)).getText().toString());

        // back from Alipay without its notice: not authorised, and the switch stays off
        credit.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("zhimagofun://?sign_params=x")));
        HomeScreen.idleUntil(() -> credit.get().getString(R.string.sesame_credit_zhima_tip_fail_title).equals(title()));
        assertEquals(credit.get().getString(R.string.sesame_credit_zhima_tip_fail_title), title());
        // The gateway still holds the switch at 0, so the failed return changed nothing there.
        assertEquals(0, GatewayCertification.freeSwitch(server.state(), phone));

        // Alipay's notice marks the user signed: the return is authorised and the switch shows on
        GatewayCertification.markSesameSigned(server.state(), phone);
        credit.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("zhimagofun://?sign_params=x")));
        HomeScreen.idleUntil(() -> credit.get().getString(R.string.sesame_credit_zhima_tip_success_title).equals(title()));
        assertEquals(credit.get().getString(R.string.sesame_credit_zhima_tip_success_title), title());
        // Once the user is marked signed, the authorised return also leaves the gateway's switch
        // at 1.
        assertEquals(1, GatewayCertification.freeSwitch(server.state(), phone));
        // A new instance built from the same intent shows what the page reads when it opens after
        // the signing.
        FreePaymentActivity again = Robolectric.buildActivity(FreePaymentActivity.class, free.getIntent()).setup().get();
        HomeScreen.idleUntil(() -> Shadows.shadowOf(((ImageView) again.findViewById(R.id.main_select_car_no_pay_checkbox)).getDrawable()).getCreatedFromResId() == R.drawable.btn_switch_turnon);
        ImageView on = again.findViewById(R.id.main_select_car_no_pay_checkbox);
        assertEquals(R.drawable.btn_switch_turnon, Shadows.shadowOf(on.getDrawable()).getCreatedFromResId());
        // Likewise a new wallet, from the first wallet's intent, is what is checked for 已开通.
        UserWalletActivity_ signed = Robolectric.buildActivity(UserWalletActivity_.class, wallet.getIntent()).setup().get();
        HomeScreen.idleUntil(() -> HomeScreen.shown(signed.tvGoInToNoPassWordPay) && "已开通".equals(signed.tvGoInToNoPassWordPay.getText().toString()));
        assertTrue(HomeScreen.shown(signed.tvGoInToNoPassWordPay));
        assertEquals("已开通", signed.tvGoInToNoPassWordPay.getText().toString());

        // turning it off signs out
        HomeScreen.press(on);
        // Both the gateway's switch and the drawable are awaited together, so the assertions below
        // do not depend on which changes first.
        HomeScreen.idleUntil(() -> GatewayCertification.freeSwitch(server.state(), phone) == 0
                && Shadows.shadowOf(on.getDrawable()).getCreatedFromResId() == R.drawable.btn_switch_turnoff);
        assertEquals(0, GatewayCertification.freeSwitch(server.state(), phone));
        assertEquals(R.drawable.btn_switch_turnoff, Shadows.shadowOf(on.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onlyTheCreditPagesHostGetsTheToken() throws Exception {
        GatewayServer server = HomeScreen.logIn("13800000415");
        ZhimaCredit credit = new ZhimaCredit();
        // The URL is on the gateway's own host; the assertion below compares links against that
        // host.
        credit.setZhimaCreditUrl(server.baseUrl() + "h5/zhimaCredit");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SesameCreditInfoActivity.class)
                .putExtra(Constants.BUNDLE_DATA, credit);
        // The info page receives the credit object through the Constants.BUNDLE_DATA extra.
        SesameCreditInfoActivity info = Robolectric.buildActivity(SesameCreditInfoActivity.class, intent).setup().get();
        // the page has the token; a link on it to another host loads without it, one back to the page's host with it
        HomeScreen.assertTokenOnlyOnItsHost(info.webView, server.baseUrl() + "h5/zhimaCredit?step=2");
    }

    /**
     * Returns null when there is no dialog or it has no tv_title, so the equals checks in
     * idleUntil just read false instead of throwing.
     */
    private static String title() {
        if (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) == null) {
            return null;
        }
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }
}
