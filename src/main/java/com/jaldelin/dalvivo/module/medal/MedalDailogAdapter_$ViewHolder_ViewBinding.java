/*
 * Binds the three icon views of one medal dialog row into its holder, and unbind nulls all three.
 * Each lookup throws if the row lacks the id or the view is not an ImageView.
 */
package com.jaldelin.dalvivo.module.medal;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class MedalDailogAdapter_$ViewHolder_ViewBinding implements Unbinder {
	public MedalDailogAdapter_.ViewHolder target;

	@UiThread
	public MedalDailogAdapter_$ViewHolder_ViewBinding(MedalDailogAdapter_.ViewHolder target, View source) {
		this.target = target;

		target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'mIvIcon1'", ImageView.class);
		target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'mIvIcon2'", ImageView.class);
		target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'mIvIcon3'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MedalDailogAdapter_.ViewHolder target = this.target;
		// A second unbind throws rather than clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvIcon1 = null;
		target.mIvIcon2 = null;
		target.mIvIcon3 = null;
	}
}
