/*
 * Builds, in code, a vertical stack of two PolymerizeStoreLayout rows and fills them from an
 * aggregated order. setData records the calling page, then binds the take store to the top row and
 * the return store to the bottom row. A row whose store is missing is hidden, and shown again when
 * a later call brings a store.
 */
package com.jaldelin.dalvivo.module.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;
import com.jaldelin.dalvivo.module.trip.model.StoreBean;

/**
 * 取还车门店布局: the pick-up store above the return store of an aggregated order.
 */
public class PolymerizeTakeBackLayout extends LinearLayout {

    public PolymerizeStoreLayout takeStoreLayout;

    public PolymerizeStoreLayout returnStoreLayout;

    /** 0: confirm page, 1: order details page. */
    public int from;

    public PolymerizeTakeBackLayout(@NonNull Context context) {
        // The one-argument constructor chains to the two-argument one, so both ways of creating
        // the layout build the two rows.
        this(context, null);
    }

    public PolymerizeTakeBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        takeStoreLayout = new PolymerizeStoreLayout(context);
        returnStoreLayout = new PolymerizeStoreLayout(context);
        // The order of the addView calls puts the take store above the return store.
        addView(takeStoreLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(returnStoreLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(int from, PolymerizeOrderBean bean) {
        // Stored before the null check, so a null bean still updates from but leaves both rows as
        // they were.
        this.from = from;
        if (bean == null) {
            return;
        }
        bindStore(takeStoreLayout, bean.getTakeStoreVo());
        bindStore(returnStoreLayout, bean.getReturnStoreVo());
    }

    private static void bindStore(PolymerizeStoreLayout layout, StoreBean store) {
        // A missing store hides just its own row; the other row is bound on its own.
        if (store == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Made visible again here, so a row hidden by an earlier call comes back when the store is
        // present.
        layout.setVisibility(View.VISIBLE);
        layout.setStoreInfo(store.getStoreName(), store.getAddress(), store.getPhone());
    }
}
