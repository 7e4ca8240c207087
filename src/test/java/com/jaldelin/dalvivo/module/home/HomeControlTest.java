package com.jaldelin.dalvivo.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import gateway.GatewayServer;
import gateway.GatewayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's control card of the car in use: its first-use guide, then the card pressed as a user does. */
@RunWith(RobolectricTestRunner.class)
public class HomeControlTest {

    /** A tap on the view a first-use guide highlights: the finger lands on the guide's layer where the view shows through. */
    private static void tapHighlighted(View view) {
        assertTrue(HomeScreen.shown(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        HomeScreen.fingerDown(view, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f).lift();
    }

    /** Each text lies whole within the window's width, where a user can read it. */
    private static void assertWithinWidth(View screen, String... texts) {
        for (String text : texts) {
            View view = HomeScreen.withText(screen, text);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(text + " starts at " + at[0], at[0] >= 0);
            assertTrue(text + " ends at " + (at[0] + view.getWidth()), at[0] + view.getWidth() <= screen.getWidth());
        }
    }

    @Test
    public void goesThroughTheGuideThenUnfoldsTheCardAndLocksTheCar() throws Exception {
        String orderId = HomeScreen.bookedOrder("13800000711", "C2001");
        GatewayState state = GatewayServer.shared().state();
        // the in-use screen the door opened on, left by the user
        HomeScreen.openDoor(orderId).finish();
        HomeScreen.settle();
        assertEquals(1, state.order(orderId).getIntValue("doorState"));
        HomeActivity home = HomeScreen.open();
        View screen = home.getWindow().getDecorView();
        View card = home.findViewById(R.id.home_control_time_and_day);
        View icon = card.findViewById(R.id.home_control_item_icon);
        // the guide's pages over the card: 下一步, the card's icon tapped to fold it (试一试), 我知道了
        HomeScreen.assertShows(screen, "在这里开门、锁车、鸣笛找车", "下一步");
        HomeScreen.press(HomeScreen.withText(screen, "下一步"));
        HomeScreen.assertShows(screen, "点击图标收起车辆控制", "试一试");
        assertWithinWidth(screen, "点击图标收起车辆控制", "试一试");
        tapHighlighted(icon);
        HomeScreen.assertShows(screen, "点击图标可随时展开车辆控制", "我知道了");
        HomeScreen.press(HomeScreen.withText(screen, "我知道了"));
        // the card folded to its icon and left in view by the sheet at its peek: a press unfolds it, the car's plate
        // over 进入订单 beside 开门 and 锁车; 锁车 locks the car at the gateway
        HomeScreen.press(icon);
        HomeScreen.assertShows(card, "开门", "锁车", "浙A·D10001", "进入订单");
        HomeScreen.press(card.findViewById(R.id.home_control_item_close));
        HomeScreen.assertSoon(0, () -> state.order(orderId).getIntValue("doorState"));
    }
}
