package com.jaldelin.dalvivo.module.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.certification.fragment.BindDrivingLicenseFragmentNew;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A user without certification books: the gateway answers 7102, and the confirm page's completion dialog opens the certification screen. */
@RunWith(RobolectricTestRunner.class)
public class UncertifiedBookingTest {

    @Test
    public void anUncertifiedBookingIsSentToCertification() throws Exception {
        String phone = "13800000296";
        GatewayServer server = HomeScreen.logIn(phone);
        HomeActivity home = HomeScreen.open();
        HomeScreen.idle(30);
        home.getWindow().getDecorView().findViewById(R.id.item_car_root).performClick();
        HomeScreen.idle(50);
        IMMConfirmOrderActivity page = HomeScreen.next(home, IMMConfirmOrderActivity.class);
        HomeScreen.idle(20);
        page.getWindow().getDecorView().findViewById(R.id.tv_long_button).performClick();
        HomeScreen.idle(20);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll).performClick();
        HomeScreen.idle(40);

        assertNull("an uncertified user was given an order", server.state().currentOrder(phone));
        Dialog complete = ShadowDialog.getLatestDialog();
        assertEquals("补全证件·即可用车", ((TextView) complete.findViewById(R.id.tv_title)).getText().toString());
        complete.findViewById(R.id.confirm_ll).performClick();
        CertificationActivityNew certification = HomeScreen.next(page, CertificationActivityNew.class);
        // the completion's step: the licence's two pages to upload
        assertEquals("补全认证资料", certification.title.getText().toString());
        Fragment step = certification.getSupportFragmentManager().findFragmentById(R.id.tip_certification);
        assertTrue(step instanceof BindDrivingLicenseFragmentNew);
        assertTrue(step.isVisible());
        TextView front = (TextView) ((BindDrivingLicenseFragmentNew) step).frontText;
        assertTrue(front.isShown() && front.getHeight() > 0);
        assertEquals("上传驾驶证正页", front.getText().toString());
        TextView commit = ((BindDrivingLicenseFragmentNew) step).commit;
        assertTrue(commit.isShown() && commit.getHeight() > 0);
        assertEquals("提交", commit.getText().toString());
    }
}
