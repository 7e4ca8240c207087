/*
 * Looks up the name text, content text and location image of a SearchAdapter.ViewHolder row by id
 * and stores them on the holder. unbind clears them together with the stored target.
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

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name.
    target.srpi_tv_name = Utils.findRequiredViewAsType(source, R.id.srpi_tv_name, "field 'srpi_tv_name'", TextView.class);
    target.srpi_tv_content = Utils.findRequiredViewAsType(source, R.id.srpi_tv_content, "field 'srpi_tv_content'", TextView.class);
    target.srpi_img_location = Utils.findRequiredViewAsType(source, R.id.srpi_img_location, "field 'srpi_img_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw "Bindings already cleared."
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srpi_tv_name = null;
    target.srpi_tv_content = null;
    target.srpi_img_location = null;
  }
}
