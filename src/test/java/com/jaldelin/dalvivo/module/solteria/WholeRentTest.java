package com.jaldelin.dalvivo.module.solteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.TabSolteRiaFragment;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaBillNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.CarTypeAdapter;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaMainActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WaitAcceptActivity;
import app.webbridge.JsBridge;
import gateway.GatewayCertification;
import gateway.GatewayServer;
import gateway.WholeRentState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A logged-in user opens the long-term whole rent from a web page's link, picks a car type and books it for a month;
 * the order waits for staff to accept it. Once staff accept it, the home screen sends the user to its bill, whose
 * payment goes to Alipay's stand-in and stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WholeRentTest {

    @Test
    public void booksACarTypeForAMonth() throws Exception {
        String phone = "13800000282";
        GatewayServer server = HomeScreen.logIn(phone);
        GatewayCertification.markCertified(server.state(), phone);
        // storage allowed, which the home's update check asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = HomeScreen.open();
        JsBridge page = new JsBridge(home);
        page.openURL(new JSONObject().put("url", "dalvivo://SolteRia?cityCode=0571").put("shouldHideNavBar", true));
        SolteRiaMainActivity main = HomeScreen.next(home, SolteRiaMainActivity.class);
        HomeScreen.idle(30);
        TabSolteRiaFragment list = (TabSolteRiaFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // the gateway's two car types rented whole, then the list's own closing card
        java.util.List<CarTypeInfoEntity> types = ((CarTypeAdapter) list.rcCarList.getAdapter()).getDatas();
        assertEquals("T01", types.get(0).getCartypeid());
        assertEquals("T03", types.get(1).getCartypeid());
        list.rcCarList.measure(0, 0);
        list.rcCarList.layout(0, 0, 1080, 2000);
        list.rcCarList.getChildAt(0).performClick();
        HomeScreen.idle(10);

        SolteRiaConfirmNewActivity confirm = HomeScreen.next(main, SolteRiaConfirmNewActivity.class);
        confirm.findViewById(R.id.solteRiaBillSign).performClick();
        HomeScreen.idle(1);
        confirm.findViewById(R.id.tv_SolteRia).performClick();
        HomeScreen.idle(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll).performClick();
        HomeScreen.idle(30);
        // the gateway holds the order of the car type for 30 days from tomorrow, waiting for staff to accept it
        com.alibaba.fastjson.JSONObject order = server.state().area(WholeRentState.class, WholeRentState::new).orderOf(phone);
        assertNotNull("the gateway holds no whole-rent order", order);
        assertEquals("11", order.getString("orderState"));
        assertEquals("T01", order.getString("carTypeId"));
        assertEquals(30, order.getIntValue("days"));
        WaitAcceptActivity wait = HomeScreen.next(confirm, WaitAcceptActivity.class);
        assertEquals(wait.getString(R.string.whole_rent_wait_accept), ((TextView) wait.findViewById(R.id.tv_carPlateStatus)).getText().toString());

        // staff accept it; the user opens the app again and the home screen's order routing opens its bill
        server.state().area(WholeRentState.class, WholeRentState::new).accept(order.getString("orderId"));
        SolteRiaBillNewActivity bill = HomeScreen.next(HomeScreen.open(), SolteRiaBillNewActivity.class);
        assertEquals("2970元", bill.feeAdapter.getDatas().get(0).getValue());
        bill.findViewById(R.id.rl_solteRiaBillSign).performClick();
        HomeScreen.idle(1);
        bill.findViewById(R.id.tv_pay).performClick();
        HomeScreen.idle(20);
        PaySelectDialogActivity pay = HomeScreen.next(bill, PaySelectDialogActivity.class);
        assertEquals("支付 2970 元", pay.mTvPay.getText().toString());
        int payments = server.state().payments().size();
        pay.mLinPay.performClick();
        HomeScreen.idle(30);
        // the bill's payment was asked for with Alipay; its stand-in answers unpaid, so the order stays accepted and unpaid
        assertEquals(payments + 1, server.state().payments().size());
        assertEquals("solteRiaIsm/pay", server.state().payments().get(payments).getString("path"));
        assertEquals(order.getString("orderId"), server.state().payments().get(payments).getJSONObject("body").getString("orderId"));
        assertEquals("06", order.getString("orderState"));
        assertEquals(pay.getString(R.string.Alipay_cancel_pay_Result), ShadowToast.getTextOfLatestToast());
    }
}
