/*
 * Binds the four view fields of a ServiceInfoAdapter.ViewHolder to the views with the matching ids
 * under a source view, and clears them again. The constructor fills each field through
 * findRequiredViewAsType, which throws when a required view is missing or has another type. unbind
 * nulls the fields and the stored target.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ServiceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ServiceInfoAdapter.ViewHolder target;

  @UiThread
  public ServiceInfoAdapter$ViewHolder_ViewBinding(ServiceInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_FeeTitle, "field 'tvFeeTitle'", TypefaceTextView.class);
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_Link, "field 'imgLink'", ImageView.class);
    target.tvFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_feeDesc, "field 'tvFeeDesc'", TypefaceTextView.class);
    target.tvFeeMemo = Utils.findRequiredViewAsType(source, R.id.tv_FeeMemo, "field 'tvFeeMemo'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInfoAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeTitle = null;
    target.imgLink = null;
    target.tvFeeDesc = null;
    target.tvFeeMemo = null;
  }
}
