package com.jaldelin.dalvivo.module.quickReturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.quickReturn.activity.QuickReturnCarActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.dialog.ReturnCarDialog;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import androidx.recyclerview.widget.RecyclerView;

/** Quick return by plate: the car in use is named by its plate at the parking, and the gateway returns it. */
@RunWith(RobolectricTestRunner.class)
public class QuickReturnTest {

    @Test
    public void returnsTheCarInUseByItsPlate() throws Exception {
        String phone = "13800000061";
        GatewayServer server = HomeScreen.logIn(phone);
        HomeActivity home = HomeScreen.open();
        // no audio focus for the door sound (the host JVM can't hand a raw resource to a media player)
        Shadows.shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        String orderId = server.state().createOrder(phone, "C2003", null).getString("orderId");
        server.state().setPhase(orderId, GatewayState.Phase.IN_USE);
        // the page as the in-use screen's return dialog or a page link opens it
        Routers.open(home, Uri.parse("dalvivo://quickReturnCar?type=1&parkingid=P1002&orderId=" + orderId + "&useOrderType=0"),
                DalviVoApp.getInstance().provideRouterCallback());
        QuickReturnCarActivity page = HomeScreen.next(home, QuickReturnCarActivity.class);
        // the region comes from the plates at the parking (浙A·D10003, 浙A·D10004)
        assertEquals("浙", ((TextView) page.findViewById(R.id.qr_tv_Infernal)).getText().toString());
        ((EditText) page.findViewById(R.id.qr_editText)).setText("AD10004");
        HomeScreen.press(page.findViewById(R.id.qr_commit));
        // another car's plate: refused, the order stays in use; 重新输入
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll) != null);
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        ((EditText) page.findViewById(R.id.qr_editText)).setText("AD10003");
        HomeScreen.press(page.findViewById(R.id.qr_commit));
        HomeScreen.idleUntil(() -> server.state().phase(orderId) == GatewayState.Phase.RETURNED);
        assertEquals(GatewayState.Phase.RETURNED, server.state().phase(orderId));
        assertEquals(page.getString(R.string.return_the_car_successfully),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // the countdown ends on the order's bill
        HomeScreen.idleUntil(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        BillActivity bill = HomeScreen.next(page, BillActivity.class);
        assertNotNull(bill);
        assertEquals(orderId, bill.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void aCarAwayFromItsReturnParkingGoesBackByTheParkingPickedOrByItsPlate() throws Exception {
        String orderId = HomeScreen.bookedOrder("13800000095", "C2003");
        // the app opened as a user opens it: the home screen keeps the city's parkings, which the parking map draws
        // the home screen's order check opens the booked order's screen, which openDoor opens below
        HomeScreen.next(HomeScreen.open(), com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity.class);
        GatewayServer server = GatewayServer.shared();
        UsingCarActivityNew use = HomeScreen.openDoor(orderId);
        // the car's box reports it at 武林广场, away from the order's return parking (湖滨银泰, where it was taken)
        server.state().moveCar(orderId, 30.2765, 120.1639);
        // the card lies at its peek height: the user pulls it up to its actions
        HomeScreen.pullUp(use.getBottomSheetHelper().sheet);
        HomeScreen.press(use.getBottomSheetHelper().returnView);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null
                && use.getString(R.string.title_setup).contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).getText()));
        // refused (1324): the app offers to set the return parking; 设置 opens the parking map for the order
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(use.getString(R.string.title_setup), ((TextView) refusal.findViewById(R.id.tv_confirm)).getText().toString());
        HomeScreen.press(refusal.findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> Shadows.shadowOf(use).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = Shadows.shadowOf(use).getNextStartedActivityForResult();
        assertEquals(ParkingActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(3016, open.requestCode);
        assertEquals(orderId, open.intent.getStringExtra("orderid"));
        // the parking map opens on its search page, whose first suggestion is 武林广场, where the car stands: pick it and confirm
        ParkingActivity map = Robolectric.buildActivity(ParkingActivity.class, open.intent).setup().get();
        HomeScreen.idleUntil(() -> ((RecyclerView) map.findViewById(R.id.usually_reyclerView)).getChildCount() > 0 && "武林广场停车场".contentEquals(
                ((TextView) ((RecyclerView) map.findViewById(R.id.usually_reyclerView)).getChildAt(0).findViewById(R.id.srpi_tv_name)).getText()));
        View first = ((RecyclerView) map.findViewById(R.id.usually_reyclerView)).getChildAt(0);
        assertEquals("武林广场停车场", ((TextView) first.findViewById(R.id.srpi_tv_name)).getText().toString());
        HomeScreen.press(first);
        HomeScreen.press(map.findViewById(R.id.urp_tv_sure));
        HomeScreen.idleUntil(map::isFinishing);
        assertTrue(map.isFinishing());
        Shadows.shadowOf(use).receiveResult(open.intent, Activity.RESULT_OK, Shadows.shadowOf(map).getResultIntent());
        HomeScreen.idleUntil(() -> "P1001".equals(server.state().order(orderId).getString("returnParkingId"))
                && "还车点 武林广场停车场".contentEquals(use.getBottomSheetHelper().parkingView.getText()));
        assertEquals("P1001", server.state().order(orderId).getString("returnParkingId"));
        assertEquals("还车点 武林广场停车场", use.getBottomSheetHelper().parkingView.getText().toString());

        // the return passes its check now: the return dialog; as it locks, the box reports the car off the parking
        HomeScreen.press(use.getBottomSheetHelper().returnView);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReturnCarDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReturnCarDialog);
        server.state().moveCar(orderId, 30.2588, 120.1652);
        HomeScreen.returnThroughDialog(dialog);
        HomeScreen.idleUntil(() -> dialog.findViewById(R.id.tv_error_quick_return_car).getVisibility() == View.VISIBLE
                && dialog.getContext().getString(R.string.retry_return_car).contentEquals(((TextView) dialog.findViewById(R.id.tv_commit_btn)).getText()));
        // refused (1400): the dialog, its dark card at the foot of the screen, marks the failed steps (their cross,
        // their text in white, which reads on the card), offers to return again (a label that reads on its button) and
        // the quick return by plate at the return parking (a link that reads on the card); the door step as the car's
        // door is (the lock by Bluetooth found no box, so the door stays open: failed too)
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        assertEquals(1, server.state().order(orderId).getIntValue("doorState"));
        View card = dialog.findViewById(R.id.lin_root);
        int[] at = new int[2];
        card.getLocationOnScreen(at);
        assertEquals(dialog.getWindow().getDecorView().getHeight(), at[1] + card.getHeight());
        int cardColour = ((ColorDrawable) card.getBackground()).getColor();
        assertTrue(contrast(((TextView) dialog.findViewById(R.id.tv_tip_1)).getCurrentTextColor(), cardColour) >= 3);
        TextView step = dialog.findViewById(R.id.tv_tip_4);
        assertEquals("车辆在还车网点内", step.getText().toString());
        assertTrue(contrast(step.getCurrentTextColor(), cardColour) >= 3);
        // 取消, the way out, in the steps' colour (a text that states none takes its theme's, dark under the app's Light theme)
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        assertTrue(HomeScreen.shown(cancel));
        assertEquals(dialog.getContext().getString(R.string.cancel), cancel.getText().toString());
        assertEquals(step.getCurrentTextColor(), cancel.getCurrentTextColor());
        assertTrue(contrast(cancel.getCurrentTextColor(), cardColour) >= 3);
        assertEquals(R.drawable.icon_lockcar_check_04,
                Shadows.shadowOf(((ImageView) dialog.findViewById(R.id.img_tip_4)).getDrawable()).getCreatedFromResId());
        TextView again = dialog.findViewById(R.id.tv_commit_btn);
        assertEquals(dialog.getContext().getString(R.string.retry_return_car), again.getText().toString());
        int buttonColour = ((GradientDrawable) dialog.findViewById(R.id.bottom_ll).getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(contrast(again.getCurrentTextColor(), buttonColour) >= 3);
        TextView quick = dialog.findViewById(R.id.tv_error_quick_return_car);
        assertEquals(View.VISIBLE, quick.getVisibility());
        assertTrue(contrast(quick.getCurrentTextColor(), cardColour) >= 3);
        HomeScreen.press(quick);
        QuickReturnCarActivity page = HomeScreen.next(use, QuickReturnCarActivity.class);
        assertEquals("P1001", page.getIntent().getStringExtra("parkingid"));
        ((EditText) page.findViewById(R.id.qr_editText)).setText("AD10003");
        HomeScreen.press(page.findViewById(R.id.qr_commit));
        // by its plate too the car away from 武林广场 is refused (重新输入); once it stands there it is returned
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll) != null);
        assertEquals(GatewayState.Phase.IN_USE, server.state().phase(orderId));
        HomeScreen.press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        server.state().moveCar(orderId, 30.2765, 120.1639);
        HomeScreen.press(page.findViewById(R.id.qr_commit));
        HomeScreen.idleUntil(() -> server.state().phase(orderId) == GatewayState.Phase.RETURNED);
        assertEquals(GatewayState.Phase.RETURNED, server.state().phase(orderId));
    }

    /** The contrast ratio of two opaque colours (WCAG: 1 the same, 21 black on white). */
    private static double contrast(int a, int b) {
        double la = luminance(a);
        double lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int colour) {
        double[] c = {Color.red(colour) / 255.0, Color.green(colour) / 255.0, Color.blue(colour) / 255.0};
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
