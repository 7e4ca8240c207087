/*
 * Starts the app once, with no device, and reports what is on screen. A Tracker registered before
 * any activity exists records each activity as it resumes. The launcher is found through the
 * package manager, then a loop advances the main looper and builds each activity the app asks for,
 * because Robolectric does not start them by itself. Afterwards collect gathers the texts of the
 * front window and of any showing dialog, and the last root is drawn into a PNG. The server is
 * stopped in finally, even when a step throws.
 */
package com.jaldelin.dalvivo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: `mvn test -Dtest=StartApp`. It does the host's part under
 * Robolectric: the Application that the manifest names, the backend gateway's stand-in on
 * 127.0.0.1, the launcher activity started as Android starts it, a few seconds of the main
 * looper's clock; then it prints the activity in front and the texts of its window (and of a
 * dialog over it), and writes target/start.png. Not part of the test suite (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Set only by Tracker; it stays null if no activity ever resumed.
     */
    static Activity front;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new Tracker());
        // Port 0 lets the server take a free port, and baseUrl carries that port, so pointAppAt
        // has to come after start.
        GatewayServer server = GatewayServer.start(0);
        try {
            GatewayServer.pointAppAt(app, server.baseUrl());
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // The first matching activity is taken as the launcher; if none matches, get(0)
            // throws.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                    .asSubclass(Activity.class);
            main.setClassName(app, launcher.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Robolectric.buildActivity(launcher, main).setup();
            // Forty rounds of 100 ms advance the app's clock by 4 s, and each sleep gives
            // background threads real time to post their results back.
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                // the host's part: start the activity that the app asked for
                Intent next = Shadows.shadowOf(app).getNextStartedActivity();
                // Only an intent with an explicit component can be built, so an implicit one is
                // skipped; each intent is taken off the queue when read, so it starts only once.
                if (next != null && next.getComponent() != null) {
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup();
                }
            }
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("In front: " + (front == null ? "none" : front.getClass().getName()));
            // If no activity resumed, front is null and this line throws.
            View root = front.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts.append("-- dialog --\n");
                // root now points at the dialog's window, so the screenshot shows the dialog
                // rather than the activity.
                root = dialog.getWindow().getDecorView();
                collect(root, texts);
            }
            System.out.print(texts);
            File png = new File("target/start.png");
            // createBitmap rejects a zero width or height, which a root that was never laid out
            // would have, so each side is at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first, parent before children, so texts print in tree order; a view
     * that is not VISIBLE hides its whole subtree.
     */
    public static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Only onActivityResumed matters; the other callbacks are left empty.
     */
    static class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) { front = activity; }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
