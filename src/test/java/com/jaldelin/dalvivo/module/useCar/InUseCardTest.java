package com.jaldelin.dalvivo.module.useCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.dialog.ReturnCarDialog;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The in-use screen: the car in use returned from its card. */
@RunWith(RobolectricTestRunner.class)
public class InUseCardTest {

    /** The texts shown under the view, in order. */
    private static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " | ";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(shown(((ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    @Test
    public void returnsTheCarFromTheCardAndGoesToTheBill() throws Exception {
        String orderId = HomeScreen.bookedOrder("13800000071", "C2001");
        GatewayServer server = GatewayServer.shared();
        UsingCarActivityNew use = HomeScreen.openDoor(orderId);
        // the card lies at its peek height: the user pulls it up to its actions
        HomeScreen.pullUp(use.getBottomSheetHelper().sheet);
        HomeScreen.press(use.getBottomSheetHelper().returnView);
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReturnCarDialog && ShadowDialog.getLatestDialog().isShowing());
        // the return dialog: its button 还车, then the tip before returning confirmed
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReturnCarDialog);
        assertTrue(dialog.isShowing());
        assertEquals(use.getString(R.string.text_return_car_new),
                ((TextView) dialog.findViewById(R.id.tv_commit_btn)).getText().toString());
        HomeScreen.returnThroughDialog(dialog);
        HomeScreen.idleUntil(() -> server.state().order(orderId).getIntValue("doorState") == 0 && use.isFinishing());
        // the car locked and returned; the screen goes on to the order's bill
        assertEquals(0, server.state().order(orderId).getIntValue("doorState"));
        assertTrue(use.isFinishing());
        BillActivity bill = HomeScreen.next(use, BillActivity.class);
        assertEquals(orderId, bill.getIntent().getStringExtra("orderid"));
        // the bill of the car's plate (shown as region and number) and the fee of its minutes, titled 账单 while
        // coupons may still be taken off (state 12)
        HomeScreen.assertSoon(GatewayState.Phase.BILLED, () -> server.state().phase(orderId));
        HomeScreen.idleUntil(() -> shown(bill.getWindow().getDecorView()).contains("浙 | A·D10001"));
        String text = shown(bill.getWindow().getDecorView());
        assertTrue(text, text.startsWith(bill.getString(R.string.bill_text) + " |"));
        assertFalse(text, text.contains(bill.getString(R.string.not_pay_bill_text)));
        assertTrue(text, text.contains("浙 | A·D10001"));
        assertTrue(text, text.contains(server.state().order(orderId).getString("payAmount") + " "));
        View plate = bill.findViewById(R.id.tv_plate_number);
        View pay = bill.findViewById(R.id.sl_to_pay);
        assertTrue(HomeScreen.shown(plate) && HomeScreen.shown(pay));
    }
}
