/*
 * Builds a PopupWindow from a layout and dims the host activity while it shows. Builder.create
 * inflates the layout, sets the size and touch flags, copies the background level, and then lets
 * the ViewInterface bind the views. showAsDropDown applies that level to the activity window
 * before showing, and the dismiss listener set in the constructor restores full opacity.
 */
package com.jaldelin.dalvivo.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout. The builder inflates the layout, hands the view to the
 * ViewInterface to fill in, and sets the size and touch behaviour; the background level dims the
 * page behind the popup (1.0: not dimmed) until it is dismissed.
 */
public class CommonPopupWindow extends PopupWindow {

    /** Fills in the popup's view, inflated from layoutResId. */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context context;
    /**
     * Window alpha used while the popup shows; 1.0 leaves the page as it is, and lower values dim
     * it.
     */
    private float backgroundLevel = 1.0f;

    private CommonPopupWindow(Context context) {
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window on every dismiss, whatever level was used.
                setWindowAlpha(1.0f);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setWindowAlpha(backgroundLevel);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Only an Activity context has a window to change; with any other context the page stays
     * undimmed.
     */
    private void setWindowAlpha(float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // FLAG_DIM_BEHIND is set only while the alpha is below 1 and cleared at 1, so the
        // full-opacity call on dismiss also removes the dim.
        if (alpha < 1.0f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private float backgroundLevel = 1.0f;
        private boolean outsideTouchable = true;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackgroundLevel(float level) {
            this.backgroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnClickListener(ViewInterface listener) {
            this.viewInterface = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popup = new CommonPopupWindow(context);
            // Inflated with no parent, so the root's own layout params are dropped and the size
            // comes from setWidthAndHeight; setView must come before create.
            View view = LayoutInflater.from(context).inflate(layoutResId, null, false);
            popup.setContentView(view);
            popup.setWidth(width);
            popup.setHeight(height);
            popup.backgroundLevel = backgroundLevel;
            popup.setOutsideTouchable(outsideTouchable);
            // Focus follows the outside-touch flag, so one builder setting controls both.
            popup.setFocusable(outsideTouchable);
            if (viewInterface != null) {
                // Called after the content view and size are set, with the same resource id, so
                // one ViewInterface can serve several layouts.
                viewInterface.getChildView(view, layoutResId);
            }
            return popup;
        }
    }
}
