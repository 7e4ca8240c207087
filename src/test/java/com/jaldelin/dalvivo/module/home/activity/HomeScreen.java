package com.jaldelin.dalvivo.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppPrefs;
import app.common.ThrottleGuard;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.StartApp;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.bill.ui.DailyRentPreBillActivity;
import com.jaldelin.dalvivo.module.camera.CameraBlurActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.util.ClickUtil;
import gateway.GatewayCertification;
import gateway.GatewayServer;
import gateway.GatewayState;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Opens the home screen the way the splash leaves the app, for the tests that start there. */
public final class HomeScreen {

    private HomeScreen() {
    }

    /**
     * Privacy agreement accepted, location allowed, the splash's extras; taps through the first-start guide. A case after
     * the first of its class finds the location singleton still holding the fix of an earlier start, in a JVM whose
     * preferences Robolectric has cleared: the city that start saved (the one the home's sheet is shown for) is saved
     * again, as the app left it.
     */
    public static HomeActivity open() throws InterruptedException {
        AppPrefs.setAcceptPrivacyProtocol(true);
        AppPrefs.setCityCodeSelect(LocationManager.getInstance().getCityCode());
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

    /** The next activity the screen started (past the system's permission requests), set up; it must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        idleUntil(() -> {
            Intent started = Shadows.shadowOf(from).peekNextStartedActivity();
            for (; started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction());
                    started = Shadows.shadowOf(from).peekNextStartedActivity()) {
                Shadows.shadowOf(from).getNextStartedActivity();
            }
            return started != null;
        });
        Intent open = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not opened", open);
        assertEquals(screen.getName(), open.getComponent() == null ? open.toString() : open.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, open).setup().get();
        settle();
        return page;
    }

    /** The view is shown to the user with a non-zero size (a text can be read, a button pressed). */
    public static boolean shown(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Presses the view as a finger does: it must be shown, have a width and a height and be enabled; it is scrolled
     * into its window as a user would scroll to it, then a tap (down and up at its centre, in its window's
     * coordinates) goes to its root, so the click lands on whatever a user would hit there; it fails if a layer of the
     * window over the view takes the finger; the looper then runs. It waits for all that as idleUntil does, and fails
     * saying what is still missing.
     */
    public static void press(View view) throws InterruptedException {
        touch(view, 50);
    }

    /** A long press: as press, the finger held past the long-press time before it lifts. */
    public static void longPress(View view) throws InterruptedException {
        touch(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View view, long hold) throws InterruptedException {
        // as a user waits for what moves to come to rest on the screen (an answer loading, a sheet sliding) and for a
        // dialog or a layer over it to go: the view shown, enabled, on its window and unmoved over two steps, and the
        // finger put down on it taken by it
        int[] rest = new int[] {Integer.MIN_VALUE, 0, 0};
        Finger[] finger = new Finger[1];
        idleUntil(() -> {
            if (shown(view)) {
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                ShadowLooper.idleMainLooper();
            }
            int[] now = new int[2];
            view.getLocationInWindow(now);
            rest[2] = now[0] == rest[0] && now[1] == rest[1] ? rest[2] + 1 : 0;
            rest[0] = now[0];
            rest[1] = now[1];
            return shown(view) && view.isEnabled() && onWindow(view) && dialogOver(view) == null && rest[2] >= 2
                    && pastRepeatTapWindow(view) && (finger[0] = fingerOnCentre(view)) != null;
        });
        if (finger[0] == null) {
            finger[0] = fingerNotOn(view, rest[2] >= 2);
        }
        // the finger is held in small steps, so that a callback the view posts while held (the tap, then the long press) runs in time
        for (long held = 0; held < hold; held += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        finger[0].lift();
        // a list row clicks only once its pressed state has shown (ViewConfiguration's pressed-state duration)
        idle(2);
    }

    /**
     * The app takes a tap on the view again: the repeat-tap windows its last tap opened have passed (ClickUtil's 800 ms
     * of the device's clock and ThrottleGuard's 500 ms of wall-clock time, both kept by the view's id), as they have
     * for a user, whose taps are seconds apart.
     */
    private static boolean pastRepeatTapWindow(View view) {
        SparseArray<Long> clicks = ReflectionHelpers.getStaticField(ClickUtil.class, "LAST_CLICKS");
        Long clicked = clicks.get(view.getId());
        Long triggered = ThrottleGuard.lastTriggerTimes.get(view.getId());
        return (clicked == null || SystemClock.elapsedRealtime() - clicked >= ClickUtil.MIN_CLICK_INTERVAL)
                && (triggered == null || System.currentTimeMillis() - triggered >= ThrottleGuard.THROTTLE_INTERVAL_MS);
    }

    /**
     * A finger put down on the view's centre, or null (the finger taken back) when a layer of the window over the view
     * takes it (a first-use guide), or a group that holds a view taking taps (a list still scrolling): it went down on
     * the view, or on a view inside it, or (the view taking no finger) on a group that holds it.
     */
    private static Finger fingerOnCentre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Finger finger = fingerDown(view, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        if (reaches(view, touchTarget(view.getRootView()))) {
            return finger;
        }
        finger.cancel();
        return null;
    }

    /** The finger went down on the view, or on a view inside it, or (the view taking no finger) on a group that holds it. */
    private static boolean reaches(View view, View took) {
        return inside(took, view) || !view.isClickable() && !view.isLongClickable() && inside(view, took);
    }

    /** Fails, saying why the view can't be pressed; a finger on it if it can by now. */
    private static Finger fingerNotOn(View view, boolean atRest) {
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " is not enabled", view.isEnabled());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        assertTrue(name + "'s centre (" + x + ", " + y + ") is outside its window (" + window.getWidth() + "x"
                + window.getHeight() + ")", onWindow(view));
        View dialog = dialogOver(view);
        if (dialog != null) {
            StringBuilder texts = new StringBuilder();
            StartApp.collect(dialog, texts);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.getWindow() != null && shown.getWindow().peekDecorView() == dialog) {
                    texts.insert(0, shown.getClass().getName() + ": ");
                }
            }
            throw new AssertionError("a dialog shows over " + name + "'s window: " + texts.toString().replace('\n', ' '));
        }
        assertTrue(name + " still moves on its window, at (" + x + ", " + y + ")", atRest);
        assertTrue(name + " was tapped within the app's repeat-tap window", pastRepeatTapWindow(view));
        Finger finger = fingerDown(view, x, y);
        View took = touchTarget(window);
        assertTrue(name + " is covered by " + took.getClass().getName(), reaches(view, took));
        return finger;
    }

    /** The view's id name, or its class's for a view with no id. */
    public static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The view the window's finger is down on: the touch target each group keeps for the finger, followed down. */
    private static View touchTarget(View root) {
        View at = root;
        for (Object target; at instanceof ViewGroup && (target = ReflectionHelpers.getField(at, "mFirstTouchTarget")) != null; ) {
            at = ReflectionHelpers.getField(target, "child");
        }
        return at;
    }

    /** The view is the group or lies in it. */
    private static boolean inside(View view, View group) {
        return view == group || view.getParent() instanceof View && inside((View) view.getParent(), group);
    }

    /** The view's centre lies in its window. */
    public static boolean onWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        return x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight();
    }

    /** The top dialog's window shown over the view's window (the last later window of the same activity), or null. */
    @SuppressWarnings("unchecked")
    private static View dialogOver(View view) {
        View window = view.getRootView();
        if (!(window.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return null;
        }
        List<View> windows;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            windows = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Object token = ((WindowManager.LayoutParams) window.getLayoutParams()).token;
        View top = null;
        for (int i = windows.indexOf(window) + 1; i > 0 && i < windows.size(); i++) {
            View over = windows.get(i);
            if (over.isShown() && over.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) over.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION
                    && ((WindowManager.LayoutParams) over.getLayoutParams()).token == token) {
                top = over;
            }
        }
        return top;
    }

    /** A finger put down on the window of the given view, at a point in that window's coordinates; the events go to the window's root. */
    public static Finger fingerDown(View inWindow, float x, float y) {
        return new Finger(inWindow.getRootView(), x, y);
    }

    /** A finger on a window: moved to points in the window's coordinates, then lifted. */
    public static final class Finger {
        private final View root;
        private final long downTime = SystemClock.uptimeMillis();
        private float x;
        private float y;

        private Finger(View root, float x, float y) {
            this.root = root;
            send(MotionEvent.ACTION_DOWN, x, y);
        }

        public Finger moveTo(float toX, float toY) {
            send(MotionEvent.ACTION_MOVE, toX, toY);
            return this;
        }

        public void lift() {
            send(MotionEvent.ACTION_UP, x, y);
        }

        private void cancel() {
            send(MotionEvent.ACTION_CANCEL, x, y);
        }

        private void send(int action, float atX, float atY) {
            x = atX;
            y = atY;
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, atX, atY, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Pulls a bottom sheet (a card lying at its peek height) up as a finger does: down on the part of it that shows,
     * moved up in steps to the top of its window, lifted (once a part of it has come up into its window, as a user waits
     * for it); the looper then runs while the sheet settles open.
     */
    public static void pullUp(View sheet) throws InterruptedException {
        assertTrue("the sheet is not shown", shown(sheet));
        int[] at = new int[2];
        View root = sheet.getRootView();
        idleUntil(() -> {
            sheet.getLocationInWindow(at);
            return at[1] < root.getHeight();
        });
        sheet.getLocationInWindow(at);
        int bottom = root.getHeight();
        assertTrue("no part of the sheet shows", at[1] < bottom);
        float x = at[0] + sheet.getWidth() / 2f;
        float y = at[1] + Math.min(20, (bottom - at[1]) / 2f);
        Finger finger = fingerDown(sheet, x, y);
        int steps = 10;
        for (int k = 1; k <= steps; k++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            finger.moveTo(x, y - y * k / steps);
        }
        finger.lift();
        idle(10);
    }

    /**
     * Lets the looper run a step at a time, as idle(1) does, until the condition holds or 30 s of real time have passed
     * (the app's network, image and Rx work runs on other threads, in real time); returns whether it holds.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            idle(1);
        }
        return true;
    }

    /**
     * Lets the looper run until the app is at rest, as a user waits for a screen just opened to show what it asked
     * the gateway for: for three steps in a row the gateway serves no request and nothing has come to the main looper.
     */
    public static void settle() throws InterruptedException {
        GatewayServer gateway;
        try {
            gateway = GatewayServer.shared();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        int[] still = new int[1];
        assertTrue("the app did not come to rest in 30 s", idleUntil(
                () -> (still[0] = !gateway.serving() && Shadows.shadowOf(Looper.getMainLooper()).isIdle() ? still[0] + 1 : 0) >= 3));
    }

    /**
     * The web view's page has the user's token in its agent; a link on it to another host loads without the token, and one
     * back to the page's host (ownLink) with it.
     */
    public static void assertTokenOnlyOnItsHost(android.webkit.WebView web, String ownLink) {
        String token = "\"token\": \"" + AppPrefs.getUserToken() + "\"";
        assertTrue(web.getSettings().getUserAgentString().contains(token));
        android.webkit.WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "https://other.example/news");
        assertFalse(web.getSettings().getUserAgentString().contains(token));
        client.shouldOverrideUrlLoading(web, ownLink);
        assertTrue(web.getSettings().getUserAgentString().contains(token));
    }

    /** Waits until the text view reads the text (an answer shown, a sum worked out), then asserts that it does. */
    public static void assertReads(String expected, TextView view) throws InterruptedException {
        idleUntil(() -> expected.contentEquals(view.getText()));
        assertEquals(name(view) + "'s text", expected, view.getText().toString());
    }

    /** Waits until the value is the one expected (an answer, a toast, a list's rows), then asserts that it is. */
    public static <T> void assertSoon(T expected, Supplier<T> value) throws InterruptedException {
        idleUntil(() -> {
            try {
                return Objects.equals(expected, value.get());
            } catch (RuntimeException notYet) {
                // a row or a view the value is read from, not there yet
                return false;
            }
        });
        assertEquals(expected, value.get());
    }

    /** Waits until the view, or the views inside it, show each of the texts, then asserts that they do. */
    public static void assertShows(View view, String... texts) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        idleUntil(() -> {
            shown.setLength(0);
            StartApp.collect(view, shown);
            return Arrays.stream(texts).allMatch(text -> shown.toString().contains(text));
        });
        for (String text : texts) {
            assertTrue(text + " is not among " + shown, shown.toString().contains(text));
        }
    }

    /**
     * Lets the looper run past the app's repeat-tap window: ThrottleGuard ignores the same button tapped again within
     * THROTTLE_INTERVAL_MS of wall-clock time of its last tap.
     */
    public static void waitOutRepeatTapWindow() throws InterruptedException {
        idleUntil(() -> ThrottleGuard.lastTriggerTimes.size() == 0
                || System.currentTimeMillis() - ThrottleGuard.lastTriggerTimes.valueAt(0) >= ThrottleGuard.THROTTLE_INTERVAL_MS);
    }

    /** The view of the given id in the latest dialog, once a dialog that holds it shows. */
    public static <V extends View> V inLatestDialog(int id) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog latest = ShadowDialog.getLatestDialog();
        V view = latest == null || !latest.isShowing() ? null : latest.findViewById(id);
        assertNotNull("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
        return view;
    }

    /** The view in the latest dialog that reads the text, once a dialog that holds it shows. */
    public static View inLatestDialog(String text) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog latest = ShadowDialog.getLatestDialog();
        View view = latest == null || !latest.isShowing() ? null : withText(latest.getWindow().getDecorView(), text);
        assertNotNull("no dialog shows " + text, view);
        return view;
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
        settle();
        closeOrderGuide(page);
        return page;
    }

    /**
     * What the order screen shows over itself when it first shows an order, closed as a user does: the prompt to turn
     * Bluetooth on (关闭: the door then opens over the network), the first-use guide (我知道了) and the dimmed hint it
     * leaves over the screen (a tap beside the hint).
     */
    public static void closeOrderGuide(Activity page) throws InterruptedException {
        idleUntil(AppPrefs::isPropFirstUseLanlaVia);
        for (int k = 0; k < 2; k++) {
            View over = dialogOver(page.getWindow().getDecorView());
            View close = over == null ? null : withText(over, "我知道了");
            if (close == null && over != null && withText(over, "开启蓝牙") != null) {
                close = withText(over, "关闭");
            }
            if (close == null) {
                break;
            }
            press(close);
        }
        View hint = page.findViewById(R.id.pop_yindao);
        if (hint != null && shown(hint)) {
            int[] at = new int[2];
            hint.getLocationInWindow(at);
            fingerDown(hint, at[0] + 10, at[1] + 10).lift();
            idle(2);
        }
    }

    /** The text view inside the view (or the view itself) that reads the text, or null while none does. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The booked order's car taken into use from its order screen: the use button, the open-door dialog confirmed
     * (the door opens over the gateway where no Bluetooth box answers); the order is then in use at the gateway.
     * Grants the given permissions first. Returns the in-use screen the order screen opened, set up.
     */
    public static UsingCarActivityNew openDoor(String orderId, String... permissions) throws InterruptedException, IOException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        return openDoor(orderScreen(orderId));
    }

    /**
     * The order screen's booked car taken into use, as above, from a screen the app opened (its guide closed); no audio
     * focus for the door sounds (the host JVM can't hand a raw resource to a media player).
     */
    public static UsingCarActivityNew openDoor(LanlaViaActivity page) throws InterruptedException, IOException {
        String orderId = page.getIntent().getStringExtra("orderid");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        press(page.findViewById(R.id.tv_use_car));
        press(inLatestDialog(R.id.confirm_ll));
        // time for a Bluetooth box to be looked for before the network opens the door
        GatewayState state = GatewayServer.shared().state();
        idleUntil(() -> state.phase(orderId) == GatewayState.Phase.IN_USE);
        assertEquals(GatewayState.Phase.IN_USE, state.phase(orderId));
        return next(page, UsingCarActivityNew.class);
    }

    /** The home sheet pulled up over its car card and the card tapped: the confirm page of that car (carId), set up. */
    public static IMMConfirmOrderActivity confirmPage(HomeActivity home, String carId) throws InterruptedException {
        // at its peek height the sheet shows the card's top only
        idleUntil(() -> shown(home.findViewById(R.id.item_car_root)));
        pullUp(home.findViewById(R.id.rl_custom_bottom_view));
        press(home.getWindow().getDecorView().findViewById(R.id.item_car_root));
        idleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent confirm = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("the confirm page was not opened", confirm);
        assertEquals(IMMConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(carId, confirm.getStringExtra("carId"));
        IMMConfirmOrderActivity page = Robolectric.buildActivity(IMMConfirmOrderActivity.class, confirm).setup().get();
        settle();
        return page;
    }

    /**
     * The confirm page of C2002's daily rent (its daily price 199), opened from the home by the certified user holding the
     * balance; another user holds the nearest parking's first car, so C2002's card is the one the sheet shows.
     */
    public static IMMConfirmOrderActivity dailyConfirmPage(String phone, String balance, String other) throws InterruptedException, IOException {
        GatewayState state = certified(phone).state();
        state.user(phone).put("balance", balance);
        state.createOrder(other, "C2001", null);
        IMMConfirmOrderActivity page = confirmPage(open(), "C2002");
        assertSoon("199", () -> page.reserveCarModel.dailyPrice);
        return page;
    }

    /** The daily rent of C2002 booked for a day from its confirm page (dailyConfirmPage), and the pre-bill the booking opens. */
    public static DailyRentPreBillActivity dailyPreBill(String phone, String balance, String other) throws InterruptedException, IOException {
        IMMConfirmOrderActivity page = dailyConfirmPage(phone, balance, other);
        book(page, phone);
        return next(page, DailyRentPreBillActivity.class);
    }

    /**
     * The pre-bill paid in full by the user's balance through its 去支付, leaving it 101.00: the order screen of a daily rent
     * that the pre-bill opens, its guide closed, counting down the free cancel window (免费取消倒计时) from its 5 minutes.
     */
    public static LanlaViaActivity payByBalance(DailyRentPreBillActivity pre, String phone) throws InterruptedException, IOException {
        press(pre.findViewById(R.id.sl_to_pay));
        LanlaViaActivity booked = next(pre, LanlaViaActivity.class);
        assertEquals(1, booked.getIntent().getIntExtra("order_type", 0));
        assertEquals("101.00", GatewayServer.shared().state().user(phone).getString("balance"));
        closeOrderGuide(booked);
        assertReads("免费取消倒计时", booked.findViewById(R.id.tv_time_message));
        TextView count = booked.findViewById(R.id.tv_time);
        assertSoon(true, () -> shown(count) && count.getText().toString().matches("0[45]‘\\d\\d” "));
        return booked;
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
        press(inLatestDialog(R.id.confirm_ll));
        GatewayState state = GatewayServer.shared().state();
        idleUntil(() -> state.currentOrder(phone) != null);
        JSONObject order = state.currentOrder(phone);
        assertNotNull("the gateway holds no order", order);
        return order;
    }

    /** The booked order's 用车 with the pick-up tip confirmed: the photo check's camera screen. */
    public static CameraBlurActivity photoCheck(String orderId) throws InterruptedException {
        LanlaViaActivity page = orderScreen(orderId);
        press(page.findViewById(R.id.tv_use_car));
        press(inLatestDialog(R.id.confirm_ll));
        return next(page, CameraBlurActivity.class);
    }

    /**
     * The return dialog's 还车, then the tip before returning confirmed: its check box ticked (its commit takes a tap
     * only then) and its commit pressed.
     */
    public static void returnThroughDialog(Dialog returnDialog) throws InterruptedException {
        press(returnDialog.findViewById(R.id.bottom_ll));
        press(inLatestDialog(R.id.before_check));
        press(inLatestDialog(R.id.before_commit));
    }

    /** A finger's tap on the map view at the point of the screen where the marker is. */
    public static void tapMarker(MapView mapView, Marker marker) {
        Point at = mapView.getMap().getProjection().toScreenLocation(marker.getPosition());
        int[] mapAt = new int[2];
        mapView.getLocationInWindow(mapAt);
        fingerDown(mapView, mapAt[0] + at.x, mapAt[1] + at.y).lift();
    }

    /** The parking's marker the map shows, by the parking's name, or null. */
    public static Marker marker(AMap map, String name) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (name.equals(parkingOf(m))) {
                return m;
            }
        }
        return null;
    }

    /** The name of the parking a marker marks; null for the markers of its cars. */
    public static String parkingOf(Marker m) {
        Object p = m.getObject() instanceof Bundle ? ((Bundle) m.getObject()).getParcelable("ParkingEntity") : null;
        return p instanceof ParkingListBean ? ((ParkingListBean) p).getParkingName() : null;
    }

    /** The plates of the cars the home's car list shows. */
    public static List<String> plates(HomeActivity home) {
        List<String> plates = new ArrayList<>();
        View card = home.findViewById(R.id.item_car_root);
        if (card != null && card.getParent() instanceof RecyclerView && shown(card)) {
            RecyclerView list = (RecyclerView) card.getParent();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView plate = list.getChildAt(i).findViewById(R.id.item_car_license_plate);
                if (plate != null) {
                    plates.add(plate.getText().toString());
                }
            }
        }
        return plates;
    }

    /** The row of the list that shows the text, or null while none shows. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
