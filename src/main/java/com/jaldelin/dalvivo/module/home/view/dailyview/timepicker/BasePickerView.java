package com.jaldelin.dalvivo.module.home.view.dailyview.timepicker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the bottom pickers: a dimmed layer over the activity's content with the picker's own
 * views (inflated by the subclass into contentContainer) at the bottom. A tap on the dimmed part
 * dismisses it.
 */
public class BasePickerView {

    public final Context context;
    /**
     * The whole layer added over the activity's content while the picker shows.
     */
    public ViewGroup rootView;
    /**
     * Holds the subclass's layout, at the bottom of rootView.
     */
    public ViewGroup contentContainer;
    public ViewGroup decorView;
    /**
     * Whether a tap on the dimmed part dismisses the picker.
     */
    public boolean cancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        contentContainer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentContainer.setLayoutParams(params);
        contentContainer.setBackgroundColor(0xFFFFFFFF);
        // Taps inside the picker stay there; only the dimmed part dismisses.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        if (context instanceof Activity) {
            decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        if (isShowing() || decorView == null) {
            return;
        }
        decorView.addView(rootView);
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }
}
