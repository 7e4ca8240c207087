/*
 * Watches the window's visible height and reports large changes as the soft keyboard appearing or
 * disappearing. The constructor registers a global-layout callback on the decor view that compares
 * each visible-frame height with the last recorded one. attach creates an observer and sets its
 * listener; the registered callback keeps the observer reachable, so callers need not hold it.
 */
package com.jaldelin.dalvivo.module.lanlavia.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver {
    public View decorView;
    /**
     * Zero means no baseline yet; the first layout pass records it without notifying.
     */
    public int lastHeight;
    public KeyboardListener listener;

    public KeyboardHeightObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                if (lastHeight == 0) {
                    lastHeight = height;
                    return;
                }

                if (lastHeight != height) {
                    // Only changes over 200 pixels count. For example, with a baseline of 1800 and
                    // a new height of 1000, onKeyboardShown(800) fires and the baseline becomes
                    // 1000; returning to 1800 then fires onKeyboardHidden(800). Smaller changes
                    // leave the baseline unchanged.
                    if (lastHeight - height > 200) {
                        // The baseline is updated even without a listener, so one set later sees
                        // only later changes.
                        if (listener != null) {
                            listener.onKeyboardShown(lastHeight - height);
                        }
                        lastHeight = height;
                    } else if (height - lastHeight > 200) {
                        if (listener != null) {
                            listener.onKeyboardHidden(height - lastHeight);
                        }
                        lastHeight = height;
                    }
                }
            }
        });
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        KeyboardHeightObserver observer = new KeyboardHeightObserver(activity);
        observer.setListener(listener);
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
