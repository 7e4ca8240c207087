/*
 * Binds the single icon view of a medal dialog cell into its holder, and unbind nulls it again; a
 * missing or mistyped view makes binding throw.
 */
package com.jaldelin.dalvivo.module.medal;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class MedalDailogAdapter$ViewHolder_ViewBinding implements Unbinder {
	public MedalDailogAdapter.ViewHolder target;

	@UiThread
	public MedalDailogAdapter$ViewHolder_ViewBinding(MedalDailogAdapter.ViewHolder target, View source) {
		this.target = target;

		target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MedalDailogAdapter.ViewHolder target = this.target;
		// Throws if the bindings were already cleared, so unbind works only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvIcon = null;
	}
}
