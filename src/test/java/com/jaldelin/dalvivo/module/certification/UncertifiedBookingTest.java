package com.jaldelin.dalvivo.module.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.certification.fragment.BindDrivingLicenseFragmentNew;
import com.jaldelin.dalvivo.module.certification.fragment.BindIdFragmentNew;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import gateway.GatewayCertification;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A user without certification books: the confirm page refuses, and its dialog opens certification at the step the user lacks. */
@RunWith(RobolectricTestRunner.class)
public class UncertifiedBookingTest {

    @Test
    public void aNeverCertifiedUserIsLedToTheIdCard() throws Exception {
        CertificationActivityNew certification = book("13800000296", false, "需先完成认证·即可用车");
        assertEquals("用车资格认证", certification.title.getText().toString());
        Fragment step = certification.getSupportFragmentManager().findFragmentById(R.id.tip_certification);
        assertTrue(step instanceof BindIdFragmentNew);
        assertTrue(step.isVisible());
        TextView front = ((BindIdFragmentNew) step).frontText;
        assertTrue(HomeScreen.shown(front));
        assertEquals("上传人像面", front.getText().toString());
    }

    @Test
    public void aUserWithTheIdCardOnlyIsLedToTheLicence() throws Exception {
        CertificationActivityNew certification = book("13800000297", true, "补全证件·即可用车");
        // the completion's step: the licence's two pages to upload
        assertEquals("补全认证资料", certification.title.getText().toString());
        Fragment step = certification.getSupportFragmentManager().findFragmentById(R.id.tip_certification);
        assertTrue(step instanceof BindDrivingLicenseFragmentNew);
        assertTrue(step.isVisible());
        TextView front = (TextView) ((BindDrivingLicenseFragmentNew) step).frontText;
        assertTrue(HomeScreen.shown(front));
        assertEquals("上传驾驶证正页", front.getText().toString());
        TextView commit = ((BindDrivingLicenseFragmentNew) step).commit;
        assertTrue(HomeScreen.shown(commit));
        assertEquals("提交", commit.getText().toString());
    }

    @Test
    public void aUserUnderReviewIsAskedToWaitOrCallTheService() throws Exception {
        String phone = "13800000298";
        GatewayServer server = HomeScreen.logIn(phone);
        // the ID card sent for review (as the certification screen submits it), not reviewed yet
        GatewayCertification.cardSubmitted(server.state(), phone, "张三", "110101199003071234");
        IMMConfirmOrderActivity page = refused(server, phone, "证件审核中·请稍等");
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("稍等一会", ((TextView) refusal.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals("致电客服", ((TextView) refusal.findViewById(R.id.tv_confirm)).getText().toString());
        // 致电客服: the service phone offered (CustomerServiceTest dials it); no certification screen
        HomeScreen.press(refusal.findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog offered the phone", ask);
        assertEquals("是否要拨打电话 400-000-0000", Shadows.shadowOf(ask).getMessage().toString());
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
    }

    /** Books the home screen's first car; the refusal's dialog (its title checked) leads to the certification screen. */
    private static CertificationActivityNew book(String phone, boolean cardPassed, String dialogTitle) throws Exception {
        GatewayServer server = HomeScreen.logIn(phone);
        if (cardPassed) {
            GatewayCertification.markCardPassed(server.state(), phone);
        }
        IMMConfirmOrderActivity page = refused(server, phone, dialogTitle);
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        return HomeScreen.next(page, CertificationActivityNew.class);
    }

    /** Books the home screen's first car: refused with no order made, the refusal's dialog (its title checked) over the confirm page. */
    private static IMMConfirmOrderActivity refused(GatewayServer server, String phone, String dialogTitle) throws Exception {
        HomeActivity home = HomeScreen.open();
        HomeScreen.idleUntil(() -> HomeScreen.shown(home.findViewById(R.id.item_car_root)));
        // the home sheet lies at its peek height, which shows the car card's top only: pulled up
        HomeScreen.pullUp(home.findViewById(R.id.rl_custom_bottom_view));
        HomeScreen.press(home.getWindow().getDecorView().findViewById(R.id.item_car_root));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        IMMConfirmOrderActivity page = HomeScreen.next(home, IMMConfirmOrderActivity.class);
        // the order button waits for the agreement to be ticked
        HomeScreen.press(page.getWindow().getDecorView().findViewById(R.id.cb_intro));
        HomeScreen.press(page.getWindow().getDecorView().findViewById(R.id.tv_long_button));
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll) != null);
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> {
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
            return title != null && dialogTitle.contentEquals(title.getText());
        });

        assertNull("an uncertified user was given an order", server.state().currentOrder(phone));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(dialogTitle, ((TextView) refusal.findViewById(R.id.tv_title)).getText().toString());
        return page;
    }
}
