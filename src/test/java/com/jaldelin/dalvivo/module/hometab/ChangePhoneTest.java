package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.login.activity.LoginFirstFragment;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity.ModifyPhoneNumberActivity;
import gateway.GatewayCertification;
import gateway.GatewayServer;
import gateway.GatewayState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile's phone row: the old phone's code, the new phone, its code; a wrong code is refused at each code step. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    private static final String PHONE = "13800000301";
    private static final String NEW_PHONE = "13900000302";
    private static final String OLD_PHONE = "13600000303";

    @Test
    public void changesThePhoneNumberWithTheRightCodes() throws Exception {
        HomeMineFragment mine = MineTab.open(PHONE);
        GatewayState state = GatewayServer.shared().state();
        String userId = state.user(PHONE).getString("userId");
        String token = app.common.AppPrefs.getUserToken();
        // certified, the basic deposit paid: both go with the account
        GatewayCertification.markCertified(state, PHONE);
        state.markDepositPaid(PHONE, state.depositToPay(PHONE).getString("upgradeId"));
        HomeScreen.press(mine.getView().findViewById(R.id.rl_head_click));
        UserInfoActivity_ info = HomeScreen.next(mine.getActivity(), UserInfoActivity_.class);
        HomeScreen.press(info.findViewById(R.id.rela_Phone));
        ModifyPhoneNumberActivity page = HomeScreen.next(info, ModifyPhoneNumberActivity.class);

        // only the old phone's code step shows
        assertEquals(View.VISIBLE, page.viewUpdateNewPhone.getVisibility());
        for (View step : new View[] {page.viewOid, page.viewFace, page.viewInputNewPhone, page.viewInputCode}) {
            assertEquals(View.GONE, step.getVisibility());
        }
        HomeScreen.assertReads("138****0301", page.upnTvphone);
        String earlier = state.lastSmsCode(PHONE);
        HomeScreen.press(page.upnTvGetCode);
        HomeScreen.idleUntil(() -> state.lastSmsCode(PHONE) != null && !state.lastSmsCode(PHONE).equals(earlier));
        page.upnEdCode.setText(wrong(state.lastSmsCode(PHONE)));
        HomeScreen.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.viewInputNewPhone.getVisibility());
        page.upnEdCode.setText(state.lastSmsCode(PHONE));
        HomeScreen.idleUntil(() -> page.viewInputNewPhone.getVisibility() == View.VISIBLE);

        // the new phone, then its code: a wrong one keeps the old number
        assertEquals(View.VISIBLE, page.viewInputNewPhone.getVisibility());
        page.mpnEdNewPhone.setText(NEW_PHONE);
        HomeScreen.press(page.mpnTvNext);
        HomeScreen.idleUntil(() -> page.viewInputCode.getVisibility() == View.VISIBLE && state.lastSmsCode(NEW_PHONE) != null);
        assertEquals(View.VISIBLE, page.viewInputCode.getVisibility());
        page.upnEdNewPhoneCode.setText(wrong(state.lastSmsCode(NEW_PHONE)));
        int toasts = ShadowToast.shownToastCount();
        HomeScreen.press(page.upnTvBind);
        HomeScreen.idleUntil(() -> ShadowToast.shownToastCount() > toasts && "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(userId, state.user(PHONE).getString("userId"));
        assertNull(state.user(NEW_PHONE));

        page.upnEdNewPhoneCode.setText(state.lastSmsCode(NEW_PHONE));
        HomeScreen.waitOutRepeatTapWindow();
        HomeScreen.press(page.upnTvBind);
        HomeScreen.idleUntil(() -> state.user(PHONE) == null && state.user(NEW_PHONE) != null);
        // the account and its token moved to the new phone; the app goes home to log in with it
        assertNull(state.user(PHONE));
        assertEquals(userId, state.user(NEW_PHONE).getString("userId"));
        assertEquals(NEW_PHONE, state.phoneOf(token));
        assertEquals("1", GatewayCertification.card(state, NEW_PHONE).getString("status"));
        assertNull(state.depositToPay(NEW_PHONE));
        HomeActivity home = HomeScreen.next(page, HomeActivity.class);
        assertEquals(NEW_PHONE, home.getIntent().getStringExtra("sim"));
    }

    /** The identity step after the log-in screen's "原手机号已停用": a full ten-character name corrected in its middle stays ten characters long. */
    @Test
    public void aCharacterTypedIntoAFullNameKeepsTheNameAtTenCharacters() throws Exception {
        String oldPhone = "13600000304";
        GatewayServer server = GatewayServer.shared();
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
        GatewayState state = server.state();
        state.logIn(oldPhone, state.issueSmsCode(oldPhone));
        GatewayCertification.markCertified(state, oldPhone);
        ModifyPhoneNumberActivity page = identityStep(oldPhone);

        page.mpnEdCardName.setText("欧阳李四王五赵六孙七");
        // the cursor put after the second character, and one more typed there
        page.mpnEdCardName.setSelection(2);
        page.mpnEdCardName.getText().insert(page.mpnEdCardName.getSelectionEnd(), "明");
        assertEquals("欧阳明李四王五赵六孙", page.mpnEdCardName.getText().toString());
    }

    /** The log-in screen's "原手机号已停用": the old phone's account, then its owner's name and ID, checked against the ID card on file. */
    @Test
    public void theOldPhoneOutOfUseAsksForTheCertifiedIdentity() throws Exception {
        GatewayServer server = GatewayServer.shared();
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
        GatewayState state = server.state();
        state.logIn(OLD_PHONE, state.issueSmsCode(OLD_PHONE));
        GatewayCertification.markCertified(state, OLD_PHONE);
        GatewayCertification.card(state, OLD_PHONE).fluentPut("user_IDName", "李四").fluentPut("user_cardID", "330102199001011234");
        ModifyPhoneNumberActivity page = identityStep(OLD_PHONE);

        // another's name and ID: refused, and no face check starts
        page.mpnEdCardName.setText("王五");
        page.mpnEdCardNumber.setText("110105199003070011");
        page.mpnEdDriverNumber.setText("987654321098");
        HomeScreen.press(page.mpnTvStart);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null
                && "身份信息与该账号不符".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString()));
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        assertEquals("身份信息与该账号不符", hint.getText().toString());
        assertNull(Shadows.shadowOf(page).getLastRequestedPermission());
        // its 联系客服 offers the service line of the entrances the gateway serves the visitor
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要拨打电话 400-000-0000", Shadows.shadowOf(ask).getMessage().toString());
        ask.dismiss();

        // the owner's: the face check starts with the camera
        page.mpnEdCardName.setText("李四");
        page.mpnEdCardNumber.setText("330102199001011234");
        HomeScreen.waitOutRepeatTapWindow();
        HomeScreen.press(page.mpnTvStart);
        HomeScreen.idleUntil(() -> Shadows.shadowOf(page).getLastRequestedPermission() != null);
        assertTrue(Arrays.asList(Shadows.shadowOf(page).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));

        // the user allows them: the gateway issues the face token to the old phone's account, though the user is a
        // visitor, and the face SDK's stand-in refuses (no licence)
        assertEquals("", app.common.AppPrefs.getUserToken());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(page).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        HomeScreen.idleUntil(() -> GatewayCertification.faceToken(state, OLD_PHONE) != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && "认证错误(03)".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        assertNotNull(GatewayCertification.faceToken(state, OLD_PHONE));
        assertEquals("认证错误(03)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** Another six-digit code than the one issued. */
    private static String wrong(String code) {
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    /** From the log-in screen's "原手机号已停用" to the identity step, for the certified account of this old phone. */
    private static ModifyPhoneNumberActivity identityStep(String oldPhone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        HomeScreen.press(login.getSupportFragmentManager().findFragmentByTag(LoginFirstFragment.class.getSimpleName())
                .getView().findViewById(R.id.ll_meeting_problems));
        ModifyPhoneNumberActivity page = HomeScreen.next(login, ModifyPhoneNumberActivity.class);
        page.mpnEdOidPhone.setText(oldPhone);
        HomeScreen.press(page.mpnTvCheckOidPhone);
        HomeScreen.idleUntil(() -> page.viewFace.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.viewFace.getVisibility());
        return page;
    }
}
