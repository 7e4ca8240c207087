/*
 * Binds the banner container and its image from a ViewHolder3 row into the holder's fields and
 * nulls them on unbind. The stored target also serves as the bound flag: unbind reads it, throws
 * if it is already null, then clears it before the fields.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SolteRiaAdapter$ViewHolder3_ViewBinding implements Unbinder {
  public SolteRiaAdapter.ViewHolder3 target;

  @UiThread
  public SolteRiaAdapter$ViewHolder3_ViewBinding(SolteRiaAdapter.ViewHolder3 target,
      View source) {
    this.target = target;

    // Both ids are required; a missing view or a view of the wrong type throws when the row is
    // bound.
    target.rl_showSolteRiaEntity = Utils.findRequiredViewAsType(source, R.id.rl_showSolteRiaEntity, "field 'rl_showSolteRiaEntity'", RelativeLayout.class);
    target.img_SolteRiaEntity = Utils.findRequiredViewAsType(source, R.id.img_SolteRiaEntity, "field 'img_SolteRiaEntity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaAdapter.ViewHolder3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_showSolteRiaEntity = null;
    target.img_SolteRiaEntity = null;
  }
}
