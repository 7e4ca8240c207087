package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.usercenter.logOff.activity.LogOffActivity;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import gateway.GatewayAccount;
import gateway.GatewayCertification;
import gateway.GatewayMoney;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings → 注销账号 of a user holding the new user's coupons: the assets given up, the picture code, the SMS
 * code; a wrong one of each is refused, the right one cancels the account at the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOffTest {

    private static final String PHONE = "13800000601";

    @Test
    public void cancelsTheAccountWithTheRightCode() throws Exception {
        HomeMineFragment mine = MineTab.open(PHONE);
        GatewayState state = GatewayServer.shared().state();
        String token = AppPrefs.getUserToken();
        GatewayCertification.markCertified(state, PHONE);
        // a travel card held (its payment marked by the test)
        GatewayMoney.cardBought(state, PHONE, "TC5");
        LogOffActivity page = openLogOff(mine);

        // the travel card and the coupons that go with the account: confirmed only once ticked
        TextView cards = HomeScreen.inLatestDialog(R.id.cld_tv_card);
        Dialog assets = ShadowDialog.getLatestDialog();
        HomeScreen.assertReads("1张出行卡", cards);
        HomeScreen.assertReads("2张优惠券", assets.findViewById(R.id.cld_tv_coupon));
        HomeScreen.press(assets.findViewById(R.id.cld_ll_confirm));
        HomeScreen.idle(20);
        assertTrue(assets.isShowing());
        HomeScreen.press(assets.findViewById(R.id.cld_iv_check));
        HomeScreen.press(assets.findViewById(R.id.cld_ll_confirm));
        HomeScreen.idleUntil(() -> !assets.isShowing());
        assertFalse(assets.isShowing());
        // the statement, then the form
        HomeScreen.press(HomeScreen.inLatestDialog(R.id.cs_tv_confirm));
        HomeScreen.assertReads("138****0601", page.phone);
        // the picture code's keyboard shows letters; its 123 key shows the digits, their EN key the letters again
        HomeScreen.idleUntil(() -> HomeScreen.shown(page.mKeyboardView) && page.mKeyboardView.getKeyboard() != null);
        assertEquals("123", modeKey(page.mKeyboardView).label.toString());
        pressModeKey(page.mKeyboardView);
        assertEquals("EN", modeKey(page.mKeyboardView).label.toString());
        pressModeKey(page.mKeyboardView);
        assertEquals("123", modeKey(page.mKeyboardView).label.toString());
        // a wrong picture code is refused and a new picture drawn; the one drawn for the device sends the SMS code
        page.imgEdt.setText("0000");
        HomeScreen.press(page.sendCode);
        HomeScreen.idleUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(state.lastSmsCode(PHONE));
        page.imgEdt.setText(pictureCode(state));
        HomeScreen.press(page.sendCode);
        HomeScreen.idleUntil(() -> state.lastSmsCode(PHONE) != null);
        assertNotNull(state.lastSmsCode(PHONE));
        int issued = Integer.parseInt(state.lastSmsCode(PHONE));
        assertFalse(page.next.isEnabled());
        page.smsEdt.setText(String.format("%06d", (issued + 1) % 1000000));
        HomeScreen.press(page.next);
        HomeScreen.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, state.phoneOf(token));

        page.smsEdt.setText(state.lastSmsCode(PHONE));
        HomeScreen.press(page.next);
        HomeScreen.idleUntil(() -> state.user(PHONE) == null && page.getString(R.string.account_cancel_success).equals(ShadowToast.getTextOfLatestToast()));
        // the account and its token are gone; the app is logged out on the home screen
        assertNull(state.user(PHONE));
        assertNull(state.phoneOf(token));
        assertNull(GatewayCertification.card(state, PHONE));
        assertTrue(GatewayMoney.cardOrders(state, PHONE).isEmpty());
        assertEquals(page.getString(R.string.account_cancel_success), ShadowToast.getTextOfLatestToast());
        HomeScreen.next(page, HomeActivity.class);
        assertEquals("", AppPrefs.getUserToken());
    }

    @Test
    public void theBackKeyOnTheAssetsDialogLeavesWithoutTheForm() throws Exception {
        HomeMineFragment mine = MineTab.open("13800000602");
        LogOffActivity page = openLogOff(mine);

        // the coupons given up are not confirmed: the back key closes the dialog and leaves the page, with no statement
        HomeScreen.inLatestDialog(R.id.cld_tv_coupon);
        Dialog assets = ShadowDialog.getLatestDialog();
        View window = assets.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        HomeScreen.idleUntil(() -> !assets.isShowing() && page.isFinishing());
        assertFalse(assets.isShowing());
        assertTrue(page.isFinishing());
        assertFalse(page.formShown);
        assertEquals(assets, ShadowDialog.getLatestDialog());
        // the page's other loads end here, with this case's token, not in the next case
        HomeScreen.settle();
    }

    /** Settings → 注销账号 from the mine tab. */
    private static LogOffActivity openLogOff(HomeMineFragment mine) throws InterruptedException {
        HomeScreen.press(mine.getView().findViewById(R.id.lin_setting));
        SetActivity set = HomeScreen.next(mine.getActivity(), SetActivity.class);
        HomeScreen.press(set.findViewById(R.id.rela_logoff));
        return HomeScreen.next(set, LogOffActivity.class);
    }

    private static Keyboard.Key modeKey(KeyboardView keyboard) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE) {
                return key;
            }
        }
        throw new AssertionError("the keyboard has no mode key");
    }

    /** A finger on the keyboard's mode key, lifted. */
    private static void pressModeKey(KeyboardView keyboard) throws InterruptedException {
        Keyboard.Key key = modeKey(keyboard);
        int[] at = new int[2];
        keyboard.getLocationInWindow(at);
        HomeScreen.fingerDown(keyboard, at[0] + keyboard.getPaddingLeft() + key.x + key.width / 2f,
                at[1] + keyboard.getPaddingTop() + key.y + key.height / 2f).lift();
        HomeScreen.idle(2);
    }

    private static String pictureCode(GatewayState state) throws InterruptedException {
        HomeScreen.idleUntil(() -> GatewayAccount.of(state).pictureCodes.get(DeviceIdHelper.getDeviceId()) != null);
        return GatewayAccount.of(state).pictureCodes.get(DeviceIdHelper.getDeviceId());
    }
}
