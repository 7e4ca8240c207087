/*
 * Assigns the activity's annotated view fields from a root view and wires the back and exchange
 * views to onViewClicked. Each lookup throws if the view id is missing from the layout or the view
 * has the wrong type. unbind clears the fields and listeners and may be called only once.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivo.framework.android.view.LoadMoreListView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.SwipeRefreshLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CouponsActivity_ViewBinding implements Unbinder {
    private CouponsActivity target;

    /**
     * These views are kept so that unbind can detach the click listeners set in the constructor.
     */
    private View rlBackView;
    private View tvRightView;

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // Both clickable views forward to the same onViewClicked, which chooses its action by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TypefaceTextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LoadMoreListView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        target.noDataIv = Utils.findRequiredViewAsType(source,R.id.no_data_iv,"field 'noDataIv'",ImageView.class);
        target.relaNodata = Utils.findRequiredViewAsType(source,R.id.rela_nodata,"field 'relaNodata'",RelativeLayout.class);

        target.ll_tabLayout = Utils.findRequiredViewAsType(source,R.id.ll_tabLayout,"field 'll_tabLayout'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call, because target is set to null just below.
        CouponsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.list = null;
        target.mSwipeRefreshLayout = null;

        target.noDataIv = null;
        target.relaNodata = null;
        target.ll_tabLayout = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
