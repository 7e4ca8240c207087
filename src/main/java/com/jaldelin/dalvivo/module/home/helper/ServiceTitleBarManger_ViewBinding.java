/*
 * Binds ServiceTitleBarManger's view fields and routes clicks on the message area, service icon
 * and menu icon to its onViewClicked method, which branches on the view id. Each lookup throws
 * when an id is missing or has the wrong type, so a layout lacking any of these views fails during
 * construction. unbind reverses both the field assignments and the click listeners.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ServiceTitleBarManger_ViewBinding implements Unbinder {
    public ServiceTitleBarManger target;

    /**
     * These references are kept so unbind can detach the listeners. The menu icon has no field on
     * the target, so menuView is its only reference.
     */
    public View rlMessageView;
    public View ivServiceView;
    public View menuView;

    @UiThread
    public ServiceTitleBarManger_ViewBinding(final ServiceTitleBarManger target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.v_menu_msg, "field 'ivMsg'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        rlMessageView = view;
        // DebouncingOnClickListener drops a repeat click posted within the same frame before
        // delegating. All three views share the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
        target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
        ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.linHeadTop = Utils.findRequiredViewAsType(source, R.id.lin_head_top, "field 'linHeadTop'", LinearLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceTitleBarManger target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivMsg = null;
        target.rlMessage = null;
        target.ivService = null;
        target.linHeadTop = null;
        target.mDrawerLayout = null;

        // Listeners are removed as well as fields, so a view that outlives the binding no longer
        // calls back into the manager.
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
