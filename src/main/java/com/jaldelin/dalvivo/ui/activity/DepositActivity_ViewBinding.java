/*
 * Connects DepositActivity's ButterKnife fields to views in a source view and sends clicks on
 * commit and deposit_back to its onClick method. unbind clears those fields and the two click
 * listeners. Clicks go through DebouncingOnClickListener, which filters rapid repeated clicks.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;

public class DepositActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; set to null once unbind runs.
     */
    private DepositActivity target;
    /**
     * The click views are kept so unbind can detach their listeners.
     */
    private View backView;
    private View commitView;

    @UiThread
    public DepositActivity_ViewBinding(DepositActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositActivity_ViewBinding(final DepositActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the error
        // names the field.
        target.depositMoneyTxt = Utils.findRequiredViewAsType(source, R.id.deposit_money_txt, "field 'depositMoneyTxt'", TextView.class);
        target.deposit_status_txt = Utils.findRequiredViewAsType(source, R.id.deposit_status_txt, "field 'deposit_status_txt'", TextView.class);
        target.deposit_status_txt_detail = Utils.findRequiredViewAsType(source, R.id.deposit_status_txt_detail, "field 'deposit_status_txt_detail'", TextView.class);
        target.deposit_status_txt_detail2 = Utils.findRequiredViewAsType(source, R.id.deposit_status_txt_detail2, "field 'deposit_status_txt_detail2'", TextView.class);
        target.deposit_status_layout = Utils.findRequiredViewAsType(source, R.id.deposit_status_layout, "field 'deposit_status_layout'", RelativeLayout.class);
        target.deposit_detail_tip_tv = Utils.findRequiredViewAsType(source, R.id.deposit_detail_tip_tv, "field 'deposit_detail_tip_tv'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", NestedScrollView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", LoadMoreListView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'mSwipeRefreshLayout'", TwoSwipeRefreshLayout.class);
        // commit is both a field and a click target, so it is found once, cast for the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // deposit_back has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.deposit_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositActivity target = this.target;
        // A second unbind throws instead of clearing an activity that is already detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depositMoneyTxt = null;
        target.deposit_status_txt = null;
        target.deposit_status_txt_detail = null;
        target.deposit_status_txt_detail2 = null;
        target.deposit_status_layout = null;
        target.deposit_detail_tip_tv = null;
        target.noDataLayout = null;
        target.listView = null;
        target.mSwipeRefreshLayout = null;
        target.commit = null;

        // Detaching the listeners drops their captured reference to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
