/*
 * Attaches a CommonReturnParkingAdapter.ViewHolder to its row: the constructor finds the name and
 * content TextViews and the location ImageView by id in the source view, casting each to its field
 * type, and stores them on the holder. unbind sets all three back to null.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CommonReturnParkingAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommonReturnParkingAdapter.ViewHolder target;

  @UiThread
  public CommonReturnParkingAdapter$ViewHolder_ViewBinding(
      CommonReturnParkingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.srpi_tv_name = Utils.findRequiredViewAsType(source, R.id.srpi_tv_name, "field 'srpi_tv_name'", TextView.class);
    target.srpi_tv_content = Utils.findRequiredViewAsType(source, R.id.srpi_tv_content, "field 'srpi_tv_content'", TextView.class);
    target.srpi_img_location = Utils.findRequiredViewAsType(source, R.id.srpi_img_location, "field 'srpi_img_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonReturnParkingAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind single-use; any later call stops here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srpi_tv_name = null;
    target.srpi_tv_content = null;
    target.srpi_img_location = null;
  }
}
