/*
 * Binds a SolteRiaSellAdapter.ViewHolder by finding the three text views and the divider in the
 * item view by id and assigning them to the holder; unbind nulls them again. Required lookups fail
 * at once, naming the field, if an id is absent. view_line is fetched as a plain View, so it gets
 * no class check.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaSellAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SolteRiaSellAdapter.ViewHolder target;

    @UiThread
    public SolteRiaSellAdapter$ViewHolder_ViewBinding(SolteRiaSellAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvSellTel = Utils.findRequiredViewAsType(source, R.id.tv_sell_tel, "field 'tvSellTel'", TypefaceTextView.class);
        target.tvSellDate = Utils.findRequiredViewAsType(source, R.id.tv_sell_date, "field 'tvSellDate'", TypefaceTextView.class);
        target.tvSellState = Utils.findRequiredViewAsType(source, R.id.tv_sell_state, "field 'tvSellState'", TypefaceTextView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SolteRiaSellAdapter.ViewHolder target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSellTel = null;
        target.tvSellDate = null;
        target.tvSellState = null;
        target.view_line = null;
    }
}
