/*
 * Connects the content and icon fields of a BillingWayAdapter.ReasonHolder to the matching views
 * inside a row, and later releases them. The constructor looks both views up by id in the source
 * view and fails if either is absent or of another type, while unbind nulls them and works only
 * once.
 */
package com.jaldelin.dalvivo.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BillingWayAdapter$ReasonHolder_ViewBinding implements Unbinder {
  private BillingWayAdapter.ReasonHolder target;

  @UiThread
  public BillingWayAdapter$ReasonHolder_ViewBinding(BillingWayAdapter.ReasonHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.ibw_tvContent, "field 'content'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ibw_imgIcon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingWayAdapter.ReasonHolder target = this.target;
    // A second call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.icon = null;
  }
}
