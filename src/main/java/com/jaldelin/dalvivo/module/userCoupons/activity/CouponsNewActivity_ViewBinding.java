/*
 * Finds the tab strip and the pager in the activity's layout and assigns them to its annotated
 * fields. It throws if either id is missing or the view has the wrong type. unbind clears both
 * fields and throws if called a second time.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.tablayout.CommonTabLayout;

public class CouponsNewActivity_ViewBinding implements Unbinder {
    private CouponsNewActivity target;

    @UiThread
    public CouponsNewActivity_ViewBinding(CouponsNewActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsNewActivity_ViewBinding(CouponsNewActivity target, View source) {
        this.target = target;

        target.titles = Utils.findRequiredViewAsType(source, R.id.coupons_title, "field 'titles'", CommonTabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titles = null;
        target.viewPager2 = null;

    }
}
