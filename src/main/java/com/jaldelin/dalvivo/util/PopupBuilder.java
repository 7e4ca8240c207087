/*
 * Builds a PopupWindow in steps. init inflates the layout and records the parent, and the chained
 * setters only store settings in fields. show then creates a new PopupWindow from those fields,
 * wires the click ids and the dismiss callback, and places the window in the parent. dismiss
 * closes the window that the latest show created. Because settings are read only in show, a setter
 * called after show changes nothing until the next show.
 */
package com.jaldelin.dalvivo.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Builds and shows a PopupWindow from a layout: init inflates it, the setters configure the
 * window, show places it in the parent at the gravity and offsets, and clicks on the given view
 * ids go to the click listener.
 */
public class PopupBuilder {

    public interface OnItemClickListener {
        void onItemClick(int viewId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private View contentView;
    private View parentView;
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so without setSize the window is as large as its
     * content.
     */
    private int width = -2;
    private int height = -2;
    /**
     * Zero until setOffset is called, and show passes it unchanged to showAtLocation.
     */
    private int gravity;
    private int xOffset;
    private int yOffset;
    private boolean focusable;
    private boolean outsideTouchable;
    /**
     * Starts true, so the window stays clipped to the screen unless it is turned off.
     */
    private boolean clippingEnabled = true;
    private OnDismissListener dismissListener;
    private OnItemClickListener clickListener;
    private int[] clickIds;
    /**
     * Replaced on every show, and dismiss acts only on this latest window.
     */
    private PopupWindow popupWindow;

    /**
     * The layout is inflated with no root, so the window size comes from width and height and not
     * from a parent.
     */
    public PopupBuilder init(Activity activity, int layoutId, View parent) {
        this.parentView = parent;
        this.contentView = View.inflate(activity, layoutId, null);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public PopupBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Where show puts the window in its parent: the gravity and the x and y offsets. */
    public PopupBuilder setOffset(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public PopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public PopupBuilder setClippingEnabled(boolean clippingEnabled) {
        this.clippingEnabled = clippingEnabled;
        return this;
    }

    public PopupBuilder setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /**
     * The array is kept as given, and its ids are looked up only when show runs.
     */
    public PopupBuilder setOnClickListener(OnItemClickListener listener, int[] viewIds) {
        this.clickListener = listener;
        this.clickIds = viewIds;
        return this;
    }

    public void show() {
        // Without init there is no content and no anchor, so show returns without doing anything.
        if (contentView == null || parentView == null) {
            return;
        }
        if (clickIds != null && clickListener != null) {
            // Each listener captures its own id, so onItemClick gets the id listed in the array.
            // Ids that are not in the layout are skipped.
            for (final int id : clickIds) {
                View view = contentView.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemClick(id);
                        }
                    });
                }
            }
        }
        // A new PopupWindow is built on each show from the field values at that moment.
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setClippingEnabled(clippingEnabled);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dismissListener is read when the window closes, so a listener set after show is still
        // called.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        popupWindow.showAtLocation(parentView, gravity, xOffset, yOffset);
    }

    /**
     * Does nothing before show, and does nothing if the window has already closed.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
