/*
 * Attaches a debounced click listener to the close view that calls the activity's onClick, and
 * detaches it on unbind; no view fields are bound.
 */
package com.jaldelin.dalvivo.module.certification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CertificationLivenessActivity_ViewBinding implements Unbinder {
  public CertificationLivenessActivity target;

  public View closeView;

  @UiThread
  public CertificationLivenessActivity_ViewBinding(CertificationLivenessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationLivenessActivity_ViewBinding(final CertificationLivenessActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because close is bound to no field.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no target fields to clear, so target is nulled directly; a second call fails.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
