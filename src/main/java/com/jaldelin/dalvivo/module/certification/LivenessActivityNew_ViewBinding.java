/*
 * Binds mDialogLayer and a debounced close listener that calls the activity's onClick. unbind
 * clears the field and detaches the listener, and may run only once.
 */
package com.jaldelin.dalvivo.module.certification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class LivenessActivityNew_ViewBinding implements Unbinder {
  public LivenessActivityNew target;

  public View closeView;

  @UiThread
  public LivenessActivityNew_ViewBinding(LivenessActivityNew target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivenessActivityNew_ViewBinding(final LivenessActivityNew target, View source) {
    this.target = target;

    // The dim layer that the activity's dialogs show and hide.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    View view;
    // close is bound to the method only, with no field.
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
    LivenessActivityNew target = this.target;
    // A second unbind call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mDialogLayer = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
