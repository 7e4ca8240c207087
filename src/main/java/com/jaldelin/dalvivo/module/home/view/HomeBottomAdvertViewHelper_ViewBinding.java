/*
 * Connects HomeBottomAdvertViewHelper to its layout. It assigns the recycler and root views and
 * routes clicks on the search and park views to target.onClick through ButterKnife's debouncing
 * listener, which drops rapid repeat clicks. unbind undoes every assignment and listener.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class HomeBottomAdvertViewHelper_ViewBinding implements Unbinder {
    public HomeBottomAdvertViewHelper target;

    public View adTopSearchView;
    public View adTopRecommendParkView;

    @UiThread
    public HomeBottomAdvertViewHelper_ViewBinding(final HomeBottomAdvertViewHelper target, View source) {
        this.target = target;

        // findRequiredView fails with an exception naming the field if the id is missing from
        // source.
        target.adBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.ad_bottom_recyclerView, "field 'adBottomRecyclerView'", MyRecyclerView.class);
        target.adRoot = Utils.findRequiredView(source, R.id.ad_root, "field 'adRoot'");
        View view;
        view = Utils.findRequiredView(source, R.id.ad_top_search, "method 'onClick'");
        adTopSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View elf) {
                target.onClick(elf);
            }
        });
        view = Utils.findRequiredView(source, R.id.ad_top_recommend_park, "method 'onClick'");
        adTopRecommendParkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View elf) {
                target.onClick(elf);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBottomAdvertViewHelper target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.adBottomRecyclerView = null;
        target.adRoot = null;

        // Clearing the listeners stops the views from holding the target through the click
        // callbacks.
        adTopSearchView.setOnClickListener(null);
        adTopSearchView = null;
        adTopRecommendParkView.setOnClickListener(null);
        adTopRecommendParkView = null;
    }
}
