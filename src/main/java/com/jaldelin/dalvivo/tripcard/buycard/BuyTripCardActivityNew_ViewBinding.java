/*
 * Butter Knife binding for BuyTripCardActivityNew. The constructor looks up eight views into the
 * activity's fields. It gives each of seven ids one debounced listener that forwards to
 * target.onClick, and keeps those views in clickViews. unbind reverses both steps: it nulls the
 * fields and detaches the listeners. A binding can be unbound only once.
 */
package com.jaldelin.dalvivo.tripcard.buycard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;
import com.jaldelin.dalvivo.view.tablayout.CommonTabLayout;

/**
 * Binds the trip-card purchase screen's views and routes clicks on back, history, buy, the rules
 * link, the city title, the rules row and the rules checkbox to onClick.
 */
public class BuyTripCardActivityNew_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also uses it to detect a second call.
     */
    public BuyTripCardActivityNew target;

    /**
     * Filled in the same order as the ids array; unbind walks it to remove every listener it
     * added.
     */
    public View[] clickViews;

    @UiThread
    public BuyTripCardActivityNew_ViewBinding(BuyTripCardActivityNew target) {
        // The window's decor view is the search root, so the content view must already be set.
        // Otherwise a required view is missing and the lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyTripCardActivityNew_ViewBinding(final BuyTripCardActivityNew target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.travel_abl, "field 'appBarLayout'", AppBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.travel_tab, "field 'tabLayout'", CommonTabLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.travelTabCv = Utils.findRequiredViewAsType(source, R.id.travel_tab_cv, "field 'travelTabCv'", MyCardView.class);
        target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
        // cb_buy_card_rules is bound here as ruleCheck and appears again in the click ids below.
        // The same CheckBox is therefore looked up twice and also gets the onClick listener.
        target.ruleCheck = Utils.findRequiredViewAsType(source, R.id.cb_buy_card_rules, "field 'ruleCheck' and method 'onClick'", CheckBox.class);
        target.ruleTip = Utils.findRequiredView(source, R.id.rule_tip, "field 'ruleTip'");
        // All seven ids share one onClick, which must tell them apart by the clicked view. The
        // order only fixes each view's slot in clickViews.
        int[] ids = {R.id.common_back_icon, R.id.common_right_title, R.id.tv_commit_btn, R.id.tv_buy_card_rules_click,
                R.id.common_center_title, R.id.click_rule, R.id.cb_buy_card_rules};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findRequiredView fails when an id is absent from the source, so every listed id must
            // exist in the layout.
            View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyTripCardActivityNew target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently repeating the cleanup.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.tabLayout = null;
        target.scrollView = null;
        target.mRecyclerView = null;
        target.travelTabCv = null;
        target.topBg = null;
        target.ruleCheck = null;
        target.ruleTip = null;

        // Listeners are removed through clickViews, not through the target's fields, which hold
        // only some of these views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
