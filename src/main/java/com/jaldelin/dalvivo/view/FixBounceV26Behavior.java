/*
 * Hooks an OverScroller of its own into the private field named scroller, three superclasses above
 * this class, through reflection. That lets this behavior stop a fling the base class started. If
 * the lookup fails, the error is printed and the base scroller stays in place. On a non-touch
 * nested pre-scroll, a running fling on that scroller is aborted and, when the app bar offset is
 * 0, the target's nested scroll is stopped before the usual handling runs.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixBounceV26Behavior extends AppBarLayout.Behavior {

    public OverScroller scroller;

    public FixBounceV26Behavior() {
    }

    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public final void initScroller(Context context) {
        // Returns early once set, so repeated calls from onNestedPreScroll cost nothing.
        if (scroller != null) return;
        scroller = new OverScroller(context);

        try {
            Class<?> headerBeh = getClass().getSuperclass().getSuperclass().getSuperclass();
            Field[] fields = headerBeh.getDeclaredFields();
            Field field = headerBeh.getDeclaredField("scroller");
            field.setAccessible(true);
            field.set(this, this.scroller);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
            AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // initScroller is called here as well, since the no-argument constructor does not
            // call it; it returns at once when the scroller already exists.
            initScroller(abl.getContext());
            // computeScrollOffset is true only while a fling is running, so only then is it
            // aborted.
            if (scroller.computeScrollOffset()) {
                scroller.abortAnimation();
            }
            // An offset of 0 means the app bar is fully expanded at its top position, so the
            // non-touch scroll of the child is stopped there.
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }
}
