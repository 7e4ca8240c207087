package com.jaldelin.dalvivo.module.solteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.hometab.TabSolteRiaFragment;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.CarTypeAdapter;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaMainActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WaitAcceptActivity;
import app.webbridge.JsBridge;
import gateway.GatewayServer;
import gateway.WholeRentState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A logged-in user opens the long-term whole rent from a web page's link, picks a car type and books it for a month;
 * the order waits for staff to accept it.
 */
@RunWith(RobolectricTestRunner.class)
public class WholeRentTest {

    @Test
    public void booksACarTypeForAMonth() throws Exception {
        String phone = "13800000282";
        GatewayServer server = HomeScreen.logIn(phone);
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
    }
}
