package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.usercenter.logOff.activity.LogOffActivity;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import gateway.GatewayAccount;
import gateway.GatewayCertification;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings → 注销账号: the picture code, the SMS code; a wrong one of each is refused, the right one cancels the account at the gateway. */
@RunWith(RobolectricTestRunner.class)
public class LogOffTest {

    private static final String PHONE = "13800000601";

    @Test
    public void cancelsTheAccountWithTheRightCode() throws Exception {
        HomeMineFragment mine = MineTab.open(PHONE);
        GatewayState state = GatewayServer.shared().state();
        String token = AppPrefs.getUserToken();
        // a user who holds no coupons is not asked to give them up first
        state.coupons(PHONE).clear();
        GatewayCertification.markCertified(state, PHONE);
        mine.getView().findViewById(R.id.lin_setting).performClick();
        SetActivity set = HomeScreen.next(mine.getActivity(), SetActivity.class);
        set.findViewById(R.id.rela_logoff).performClick();
        LogOffActivity page = HomeScreen.next(set, LogOffActivity.class);

        // the statement first, then the form
        ShadowDialog.getLatestDialog().findViewById(R.id.cs_tv_confirm).performClick();
        assertEquals("138****0601", page.phone.getText().toString());
        // a wrong picture code is refused and a new picture drawn; the one drawn for the device sends the SMS code
        page.imgEdt.setText("0000");
        page.sendCode.performClick();
        HomeScreen.idle(20);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(state.lastSmsCode(PHONE));
        page.imgEdt.setText(pictureCode(state));
        page.sendCode.performClick();
        HomeScreen.idle(20);
        assertNotNull(state.lastSmsCode(PHONE));
        int issued = Integer.parseInt(state.lastSmsCode(PHONE));
        page.smsEdt.setText(String.format("%06d", (issued + 1) % 1000000));
        page.next.performClick();
        HomeScreen.idle(20);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, state.phoneOf(token));

        page.smsEdt.setText(state.lastSmsCode(PHONE));
        page.next.performClick();
        HomeScreen.idle(20);
        // the account and its token are gone; the app is logged out on the home screen
        assertNull(state.user(PHONE));
        assertNull(state.phoneOf(token));
        assertNull(GatewayCertification.card(state, PHONE));
        assertEquals(page.getString(R.string.account_cancel_success), ShadowToast.getTextOfLatestToast());
        HomeScreen.next(page, HomeActivity.class);
        assertEquals("", AppPrefs.getUserToken());
    }

    private static String pictureCode(GatewayState state) throws InterruptedException {
        for (int k = 0; k < 100 && GatewayAccount.of(state).pictureCodes.get(DeviceIdHelper.getDeviceId()) == null; k++) {
            HomeScreen.idle(1);
        }
        return GatewayAccount.of(state).pictureCodes.get(DeviceIdHelper.getDeviceId());
    }
}
