package com.jaldelin.dalvivo.module.solteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaMainActivity;
import app.webbridge.JsBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A logged-in user opens the long-term whole rent from a web page's link; the city's car types let by the month are
 * listed, and the first one opens its confirm page. (The order itself is not yet served: see the booking report.)
 */
@RunWith(RobolectricTestRunner.class)
public class WholeRentTest {

    @Test
    public void opensTheConfirmPageOfACarTypeLetByTheMonth() throws Exception {
        HomeScreen.logIn("13800000283");
        HomeActivity home = HomeScreen.open();
        new JsBridge(home).openURL(new JSONObject().put("url", "dalvivo://SolteRia?cityCode=0571").put("shouldHideNavBar", true));
        SolteRiaMainActivity main = HomeScreen.next(home, SolteRiaMainActivity.class);
        View tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView types = tab.findViewById(R.id.rc_CarList);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 2000);
        types.getChildAt(0).performClick();
        HomeScreen.idle(20);
        SolteRiaConfirmNewActivity confirm = HomeScreen.next(main, SolteRiaConfirmNewActivity.class);
        // the gateway's first whole-rent car type, T02
        assertEquals("T02", confirm.getIntent().getStringExtra("carTypeId"));
        assertFalse(confirm.isFinishing());
    }
}
