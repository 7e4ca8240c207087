package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity.ModifyPhoneNumberActivity;
import gateway.GatewayCertification;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile's phone row: the old phone's code, the new phone, its code; a wrong code is refused at each code step. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    private static final String PHONE = "13800000301";
    private static final String NEW_PHONE = "13900000302";

    @Test
    public void changesThePhoneNumberWithTheRightCodes() throws Exception {
        HomeMineFragment mine = MineTab.open(PHONE);
        GatewayState state = GatewayServer.shared().state();
        String userId = state.user(PHONE).getString("userId");
        String token = app.common.AppPrefs.getUserToken();
        // certified, the basic deposit paid: both go with the account
        GatewayCertification.markCertified(state, PHONE);
        state.markDepositPaid(PHONE, state.depositToPay(PHONE).getString("upgradeId"));
        mine.getView().findViewById(R.id.rl_head_click).performClick();
        UserInfoActivity_ info = HomeScreen.next(mine.getActivity(), UserInfoActivity_.class);
        info.findViewById(R.id.rela_Phone).performClick();
        ModifyPhoneNumberActivity page = HomeScreen.next(info, ModifyPhoneNumberActivity.class);

        // only the old phone's code step shows
        assertEquals(View.VISIBLE, page.viewUpdateNewPhone.getVisibility());
        for (View step : new View[] {page.viewOid, page.viewFace, page.viewInputNewPhone, page.viewInputCode}) {
            assertEquals(View.GONE, step.getVisibility());
        }
        assertEquals("138****0301", page.upnTvphone.getText().toString());
        page.upnTvGetCode.performClick();
        HomeScreen.idle(20);
        page.upnEdCode.setText(wrong(state.lastSmsCode(PHONE)));
        HomeScreen.idle(20);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.viewInputNewPhone.getVisibility());
        page.upnEdCode.setText(state.lastSmsCode(PHONE));
        HomeScreen.idle(20);

        // the new phone, then its code: a wrong one keeps the old number
        assertEquals(View.VISIBLE, page.viewInputNewPhone.getVisibility());
        page.mpnEdNewPhone.setText(NEW_PHONE);
        page.mpnTvNext.performClick();
        HomeScreen.idle(20);
        assertEquals(View.VISIBLE, page.viewInputCode.getVisibility());
        page.upnEdNewPhoneCode.setText(wrong(state.lastSmsCode(NEW_PHONE)));
        page.upnTvBind.performClick();
        HomeScreen.idle(20);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(userId, state.user(PHONE).getString("userId"));
        assertNull(state.user(NEW_PHONE));

        page.upnEdNewPhoneCode.setText(state.lastSmsCode(NEW_PHONE));
        page.upnTvBind.performClick();
        HomeScreen.idle(20);
        // the account and its token moved to the new phone; the app goes home to log in with it
        assertNull(state.user(PHONE));
        assertEquals(userId, state.user(NEW_PHONE).getString("userId"));
        assertEquals(NEW_PHONE, state.phoneOf(token));
        assertEquals("1", GatewayCertification.card(state, NEW_PHONE).getString("status"));
        assertNull(state.depositToPay(NEW_PHONE));
        HomeActivity home = HomeScreen.next(page, HomeActivity.class);
        assertEquals(NEW_PHONE, home.getIntent().getStringExtra("sim"));
    }

    /** Another six-digit code than the one issued. */
    private static String wrong(String code) {
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }
}
