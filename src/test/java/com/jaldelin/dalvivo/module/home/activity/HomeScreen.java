package com.jaldelin.dalvivo.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import app.common.AppPrefs;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.camera.CameraBlurActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import gateway.GatewayCertification;
import gateway.GatewayServer;
import gateway.GatewayState;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Opens the home screen the way the splash leaves the app, for the tests that start there. */
public final class HomeScreen {

    private HomeScreen() {
    }

    /** Privacy agreement accepted, location allowed, the splash's extras; taps through the first-start guide. */
    public static HomeActivity open() throws InterruptedException {
        AppPrefs.setAcceptPrivacyProtocol(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromPagerId", "000").putExtra("bundle_data", "REQ_ORDER");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle(50);
        for (int id : new int[] {R.id.content_item, R.id.top_item, R.id.bottom_item}) {
            View page = home.getWindow().getDecorView().findViewById(id);
            if (page != null) {
                press(page);
            }
            idle(10);
        }
        return home;
    }

    /** Logs the phone in at the gateway's stand-in as the log-in screen leaves the app: token, phone and user id stored. */
    public static GatewayServer logIn(String phone) throws IOException {
        GatewayServer server = GatewayServer.shared();
        GatewayServer.pointAppAt(RuntimeEnvironment.getApplication(), server.baseUrl());
        AppPrefs.setUserToken(server.state().logIn(phone, server.state().issueSmsCode(phone)));
        AppPrefs.setUserPhone(phone);
        AppPrefs.setUserId(server.state().user(phone).getString("userId"));
        return server;
    }

    /** Logs the phone in (logIn) as a user certified by the back office's review, who may book. */
    public static GatewayServer certified(String phone) throws IOException {
        GatewayServer server = logIn(phone);
        GatewayCertification.markCertified(server.state(), phone);
        return server;
    }

    /** The next activity the screen started, set up; it must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent open = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not opened", open);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, open).setup().get();
        idle(30);
        return page;
    }

    /** The view is shown to the user with a non-zero size (a text can be read, a button pressed). */
    public static boolean shown(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Presses the view as a finger does: it must be shown, have a width and a height and be enabled; it is scrolled
     * into its window as a user would scroll to it, then a tap (down and up at its centre, in its window's
     * coordinates) goes to its root, so the click lands on whatever a user would hit there; the looper then runs.
     */
    public static void press(View view) throws InterruptedException {
        touch(view, 50);
    }

    /** A long press: as press, the finger held past the long-press time before it lifts. */
    public static void longPress(View view) throws InterruptedException {
        touch(view, android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View view, long hold) throws InterruptedException {
        // as a user waits for what moves to come to rest on the screen (an answer loading, a sheet sliding), at most 5 s
        int[] rest = new int[] {Integer.MIN_VALUE, 0};
        int[] now = new int[2];
        for (int k = 0; k < 50; k++) {
            if (shown(view)) {
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                ShadowLooper.idleMainLooper();
            }
            view.getLocationInWindow(now);
            View window = view.getRootView();
            float midX = now[0] + view.getWidth() / 2f;
            float midY = now[1] + view.getHeight() / 2f;
            boolean onScreen = midX >= 0 && midY >= 0 && midX < window.getWidth() && midY < window.getHeight();
            if (shown(view) && onScreen && now[0] == rest[0] && now[1] == rest[1]) {
                break;
            }
            rest[0] = now[0];
            rest[1] = now[1];
            idle(1);
        }
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " is not enabled", view.isEnabled());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        // the finger is held in small steps, so that a callback the view posts while held (the tap, then the long press) runs in time
        for (long held = 0; held < hold; held += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        MotionEvent up = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        // a list row clicks only once its pressed state has shown (ViewConfiguration's pressed-state duration)
        idle(2);
    }

    /**
     * Pulls a bottom sheet (a card lying at its peek height) up as a finger does: down on the part of it that shows,
     * moved up in steps to the top of its window, lifted; the looper then runs while the sheet settles open.
     */
    public static void pullUp(View sheet) throws InterruptedException {
        assertTrue("the sheet is not shown", shown(sheet));
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        View root = sheet.getRootView();
        int bottom = root.getHeight();
        assertTrue("no part of the sheet shows", at[1] < bottom);
        float x = at[0] + sheet.getWidth() / 2f;
        float y = at[1] + Math.min(20, (bottom - at[1]) / 2f);
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        int steps = 10;
        float moved = y;
        for (int k = 1; k <= steps; k++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            moved = y - y * k / steps;
            MotionEvent move = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, moved, 0);
            root.dispatchTouchEvent(move);
            move.recycle();
        }
        MotionEvent up = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, moved, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        idle(10);
    }

    /** Lets the main looper run 100 ms a step while the app's network calls answer on other threads. */
    public static void idle(int steps) throws InterruptedException {
        for (int k = 0; k < steps; k++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    /** The phone logged in at the gateway with a booked order of the car; location allowed, no audio focus for the door sounds. */
    public static String bookedOrder(String phone, String car) throws IOException {
        GatewayServer server = logIn(phone);
        AppPrefs.setAcceptPrivacyProtocol(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the host JVM can't hand a raw resource to a media player
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        return server.state().createOrder(phone, car, null).getString("orderId");
    }

    /** The order's screen (a booked order's, or one in use reopened), set up. */
    public static LanlaViaActivity orderScreen(String orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanlaViaActivity.class).putExtra("orderid", orderId);
        LanlaViaActivity page = Robolectric.buildActivity(LanlaViaActivity.class, intent).setup().get();
        idle(30);
        return page;
    }

    /**
     * The booked order's car taken into use from its order screen: the use button, the open-door dialog confirmed
     * (the door opens over the gateway where no Bluetooth box answers); the order is then in use at the gateway.
     * Grants the given permissions first. Returns the in-use screen the order screen opened, set up.
     */
    public static UsingCarActivityNew openDoor(String orderId, String... permissions) throws InterruptedException, IOException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        LanlaViaActivity page = orderScreen(orderId);
        press(page.findViewById(R.id.tv_use_car));
        idle(30);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        // time for a Bluetooth box to be looked for before the network opens the door
        idle(60);
        assertEquals(GatewayState.Phase.IN_USE, GatewayServer.shared().state().phase(orderId));
        return next(page, UsingCarActivityNew.class);
    }

    /** The home screen's car card tapped: the confirm page of that car (carId), set up. */
    public static IMMConfirmOrderActivity confirmPage(HomeActivity home, String carId) throws InterruptedException {
        press(home.getWindow().getDecorView().findViewById(R.id.item_car_root));
        idle(50);
        Intent confirm = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("the confirm page was not opened", confirm);
        assertEquals(IMMConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(carId, confirm.getStringExtra("carId"));
        IMMConfirmOrderActivity page = Robolectric.buildActivity(IMMConfirmOrderActivity.class, confirm).setup().get();
        idle(50);
        return page;
    }

    /**
     * The confirm page's agreement ticked (as a user must before the order button takes a tap), its order button, and
     * the notice that the car goes back to the same parking confirmed: the user's order at the gateway.
     */
    public static JSONObject book(IMMConfirmOrderActivity page, String phone) throws InterruptedException, IOException {
        CompoundButton agree = page.getWindow().getDecorView().findViewById(R.id.cb_intro);
        if (!agree.isChecked()) {
            press(agree);
        }
        press(page.getWindow().getDecorView().findViewById(R.id.tv_long_button));
        idle(20);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        idle(50);
        JSONObject order = GatewayServer.shared().state().currentOrder(phone);
        assertNotNull("the gateway holds no order", order);
        return order;
    }

    /** The booked order's 用车 with the pick-up tip confirmed: the photo check's camera screen. */
    public static CameraBlurActivity photoCheck(String orderId) throws InterruptedException {
        LanlaViaActivity page = orderScreen(orderId);
        press(page.findViewById(R.id.tv_use_car));
        idle(30);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ll));
        return next(page, CameraBlurActivity.class);
    }
}
