/*
 * Binds SelectActivity's list, refresh layout, empty-state views, title, back button and customer
 * service button from a root view. Clicks on rl_back and img_Right are forwarded to onViewClicked
 * through debouncing listeners. A missing or mistyped view makes construction fail, with the field
 * name in the message. unbind nulls every bound field and both listeners, and throws if it is
 * called a second time.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivo.framework.android.view.LoadMoreListView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.SwipeRefreshLayout;

public class SelectActivity_ViewBinding implements Unbinder {
    public SelectActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    public View rlBackView;
    public View imgRightView;


    @UiThread
    public SelectActivity_ViewBinding(SelectActivity target) {
        // The activity window's decor view serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectActivity_ViewBinding(final SelectActivity target, View source) {
        this.target = target;

        View view;
        // list and swiprefresh are the views later handed to PullRefreshController.bind, so
        // binding fails here if the layout lacks them.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LoadMoreListView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.relaNodata = Utils.findRequiredViewAsType(source, R.id.rela_nodata, "field 'relaNodata'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_Right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_Right, "field 'imgRight'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectActivity target = this.target;
        // The target is nulled below, so a repeated unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.list = null;
        target.mSwipeRefreshLayout = null;
        target.noDataIv = null;
        target.relaNodata = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.imgRight = null;

        // Listeners are removed through the saved views, because the matching target fields are
        // already null.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;

    }
}
