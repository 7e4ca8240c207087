package com.jaldelin.dalvivo.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * Binds a poster of SharePosterDialog's list: its picture, check mark and dimming layer.
 */
public class SharePosterDialog$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
	public SharePosterDialog.MyAdapter.ViewHolder target;

	@UiThread
	public SharePosterDialog$MyAdapter$ViewHolder_ViewBinding(SharePosterDialog.MyAdapter.ViewHolder target, View source) {
		this.target = target;

		target.sp_iv_default = Utils.findRequiredViewAsType(source, R.id.sp_iv_default, "field 'sp_iv_default'", ImageView.class);
		target.sp_check_box = Utils.findRequiredViewAsType(source, R.id.sp_check_box, "field 'sp_check_box'", ImageView.class);
		target.view_wearnlayer = Utils.findRequiredView(source, R.id.view_wearnlayer, "field 'view_wearnlayer'");
	}

	@Override
	@CallSuper
	public void unbind() {
		SharePosterDialog.MyAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sp_iv_default = null;
		target.sp_check_box = null;
		target.view_wearnlayer = null;
	}
}
