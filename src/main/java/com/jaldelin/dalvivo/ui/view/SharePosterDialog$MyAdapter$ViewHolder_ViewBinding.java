/*
 * Looks up the three views of a poster list item inside its row and stores them in the holder's
 * fields, then clears those fields in unbind. The constructor fills the fields, and unbind may run
 * only once per binding.
 */
package com.jaldelin.dalvivo.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SharePosterDialog$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SharePosterDialog.MyAdapter.ViewHolder target;

  @UiThread
  public SharePosterDialog$MyAdapter$ViewHolder_ViewBinding(
      SharePosterDialog.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row, and the typed lookups also
    // require an ImageView.
    target.sp_iv_default = Utils.findRequiredViewAsType(source, R.id.sp_iv_default, "field 'sp_iv_default'", ImageView.class);
    target.sp_check_box = Utils.findRequiredViewAsType(source, R.id.sp_check_box, "field 'sp_check_box'", ImageView.class);
    target.view_wearnlayer = Utils.findRequiredView(source, R.id.view_wearnlayer, "field 'view_wearnlayer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePosterDialog.MyAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_iv_default = null;
    target.sp_check_box = null;
    target.view_wearnlayer = null;
  }
}
