/*
 * Drives the coupon-exchange flow for a freshly logged-in user: from the wallet to the coupon
 * list, then through the list's right-hand title button to the exchange screen. An unknown code is
 * entered first and a known one second, all on the same screen. After each press, the test waits
 * on either the toast or the gateway's stored coupons for this phone, and then checks both sides.
 * The two halves must run in this order, because the second expects the count to rise from the two
 * coupons the first left untouched.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.userCoupons.activity.CouponsNewActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.ExchangeCouponActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The coupon list's "兑换" (a tall screen, so the list shows every coupon): a code the gateway doesn't know is refused; a good one adds its coupon to the list. */
@RunWith(RobolectricTestRunner.class)
public class CouponCodeTest {

    @Test
    public void aGoodCodeAddsItsCouponABadOneIsRefused() throws Exception {
        // The gateway keeps its coupons per phone, so every count below reads only this user's
        // list.
        String phone = "13800000061";
        GatewayServer server = GatewayServer.shared();
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.rlCoupons);
        CouponsNewActivity list = HomeScreen.next(wallet, CouponsNewActivity.class);
        HomeScreen.press(list.findViewById(R.id.tv_Right));
        ExchangeCouponActivity exchange = HomeScreen.next(list, ExchangeCouponActivity.class);

        exchange.edtExchangeNumber.setText("NO-SUCH-CODE");
        HomeScreen.press(exchange.rlChangeBtn);
        HomeScreen.idleUntil(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        // Still the two coupons the user started with, so a refused code adds nothing at the
        // gateway.
        assertEquals(2, server.state().coupons(phone).size());
        // The screen stays open so another code can be tried on it.
        assertFalse(exchange.isFinishing());

        exchange.edtExchangeNumber.setText("DV2026SPRING");
        HomeScreen.press(exchange.rlChangeBtn);
        // Polls until the gateway holds one coupon more than the two it had, which means the
        // redeem request has been handled.
        HomeScreen.idleUntil(() -> server.state().coupons(phone).size() == 3);
        assertEquals(3, server.state().coupons(phone).size());
        // After a success the exchange screen starts the coupon list again, and the new list must
        // name the redeemed coupon.
        CouponsNewActivity after = HomeScreen.next(exchange, CouponsNewActivity.class);
        HomeScreen.assertShows(after.getWindow().getDecorView(), "兑换立减券");
    }
}
