/*
 * Binds a medal row's icon and name views into the holder's fields, and unbind nulls them so the
 * holder stops referencing the row views.
 */
package com.jaldelin.dalvivo.module.medal;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MedalAdapter$ViewHolder_ViewBinding implements Unbinder {
	public MedalAdapter.ViewHolder target;

	@UiThread
	public MedalAdapter$ViewHolder_ViewBinding(MedalAdapter.ViewHolder target, View source) {
		this.target = target;

		// The lookup throws if the row lacks this id or the view has another type.
		target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MedalAdapter.ViewHolder target = this.target;
		// A second unbind call throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvIcon = null;
		target.mTvName = null;
	}
}
