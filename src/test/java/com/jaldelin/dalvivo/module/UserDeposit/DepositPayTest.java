/*
 * Walks the basic-deposit flow from the wallet: the deposit row opens the deposit page, whose
 * unpaid section shows the amount and a count of covered cars. That count opens the car list,
 * which is checked and then left with its back button. The deposit page's pay button then opens
 * the cashier, and pressing its pay row sends exactly one payment request to the gateway. The test
 * confirms that by the growth of the gateway's recorded payments and the path of the newest one,
 * while the deposit status stays 0 and the page keeps its unpaid layout.
 */
package com.jaldelin.dalvivo.module.UserDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositActivityNew;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositCarActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.MineTab;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A logged-in user sees the cars the city's basic deposit covers and pays it from the wallet's deposit entry; Alipay's stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class DepositPayTest {

    @Test
    public void payingTheDepositStaysUnpaidWhenAlipayAnswersUnpaid() throws Exception {
        // The same number keys every lookup in this test, including the wallet it opens and the
        // gateway's depositToPay record read at the end.
        String phone = "13800000071";
        GatewayServer server = GatewayServer.shared();
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.rlDeposit);
        DepositActivityNew deposits = HomeScreen.next(wallet, DepositActivityNew.class);

        // the city's basic deposit, unpaid, with its amount
        HomeScreen.assertReads("基础车型押金", deposits.depositHelper.depositNopayBasicCarName);
        // The amount is checked through the formatted string resource, so the test follows the
        // resource's wording; the same 1000 has to reappear on the cashier as "支付 1000 元".
        HomeScreen.assertReads(deposits.getString(R.string.deposit_car_price, "1000"), deposits.depositHelper.depositNopayBasicCarPrice);
        // the cars it covers, listed on their own page
        HomeScreen.assertReads(deposits.getString(R.string.deposit_to_basic_car_list, "4"), deposits.depositHelper.nopayToBasicCarList);
        HomeScreen.press(deposits.depositHelper.nopayToBasicCarList);
        DepositCarActivity cars = HomeScreen.next(deposits, DepositCarActivity.class);
        assertEquals(deposits.getString(R.string.deposit_base_car_type), cars.tvTitle.getText().toString());
        // Polled until the list has laid out four rows, the same 4 the entry's label announced,
        // because the adapter fills after the page opens.
        HomeScreen.assertSoon(4, cars.depositCarList::getChildCount);
        TextView car = cars.depositCarList.getChildAt(0).findViewById(R.id.deposit_car_name);
        assertTrue(car.isShown());
        HomeScreen.assertReads("比亚迪 秦EV", car);
        // The back button must finish the car page so the deposit page below is the one the rest
        // of the test drives.
        HomeScreen.press(cars.rlBack);
        assertTrue(cars.isFinishing());

        // its pay button, labelled and shown
        HomeScreen.idleUntil(() -> "缴纳押金".contentEquals(deposits.depositHelper.depositBasicNopayCarCommitBtn.getText()));
        assertEquals("缴纳押金", deposits.depositHelper.depositBasicNopayCarCommitBtn.getText().toString());
        HomeScreen.press(deposits.depositHelper.depositBasicNopayCarCommitBtn);
        PaySelectDialogActivity pay = HomeScreen.next(deposits, PaySelectDialogActivity.class);
        HomeScreen.assertReads("支付 1000 元", pay.mTvPay);

        // The count is taken before the press so the new request sits at index payments: with 3
        // recorded before, it is get(3).
        int payments = server.state().payments().size();
        HomeScreen.press(pay.mLinPay);
        // The wait is on the toast, which comes after the gateway has answered; the payment count
        // is asserted only once that has happened.
        HomeScreen.idleUntil(() -> pay.getString(R.string.Alipay_cancel_pay_Result).equals(ShadowToast.getTextOfLatestToast()));
        // the payment was asked for; Alipay's 6001 leaves the deposit unpaid and the app says so
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals("pca/deposit/payFee.json", server.state().payments().get(payments).getString("path"));
        assertEquals(0, server.state().depositToPay(phone).getIntValue("depositStatus"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
        // Both the cashier and the unpaid layout stay up, since an unpaid answer neither closes
        // the cashier nor moves the page to its paid state.
        assertFalse(pay.isFinishing());
        assertTrue(deposits.depositHelper.depositNopayBasicLayout.isShown());
    }
}
