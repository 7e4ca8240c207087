/*
 * Fills a CostAdapter.ViewHolder's three fields from its row view by id and clears them on unbind.
 * A missing id or a wrong view type makes the constructor throw.
 */
package com.jaldelin.dalvivo.module.useCar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binds a CostAdapter row: the fee's name, its amount and the info mark.
 */
public class CostAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a second unbind finds it null and throws.
	 */
	public CostAdapter.ViewHolder target;

	@UiThread
	public CostAdapter$ViewHolder_ViewBinding(CostAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tv_item_detailed = Utils.findRequiredViewAsType(source, R.id.tv_item_detailed, "field 'tv_item_detailed'", TextView.class);
		target.tv_item_price = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tv_item_price'", TextView.class);
		target.iv_cost_insurance = Utils.findRequiredViewAsType(source, R.id.iv_cost_insurance, "field 'iv_cost_insurance'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CostAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so the guard above catches a repeated call.
		this.target = null;

		target.tv_item_detailed = null;
		target.tv_item_price = null;
		target.iv_cost_insurance = null;
	}
}
