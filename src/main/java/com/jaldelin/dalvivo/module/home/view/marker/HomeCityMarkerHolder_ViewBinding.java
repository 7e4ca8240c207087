/*
 * Fills and later clears the single text view field of a HomeCityMarkerHolder, and the view must
 * exist under the given source view.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class HomeCityMarkerHolder_ViewBinding implements Unbinder {
  private HomeCityMarkerHolder target;

  @UiThread
  public HomeCityMarkerHolder_ViewBinding(HomeCityMarkerHolder target, View source) {
    this.target = target;

    // Throws an exception if home_city_marker is absent or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.home_city_marker, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCityMarkerHolder target = this.target;
    // Blocks a second unbind on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
