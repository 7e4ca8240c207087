/*
 * Binds SCEvaluateView's ten view fields from a given root view and sends clicks on the close,
 * satisfied, dissatisfied and submit views to onViewClicked through debouncing listeners. Those
 * four views are kept in fields so unbind can remove their listeners after nulling every bound
 * field. There is only the two-argument constructor, so the caller supplies the root, which
 * SCEvaluateView does with the view inflated from its stub.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SCEvaluateView_ViewBinding implements Unbinder {
  public SCEvaluateView target;

  public View closeView;

  public View satisfiedView;

  public View dissatisfiedView;

  public View submitView;

  /**
   * Each required lookup throws when its id is absent under source or its view is not of the
   * field's type, so the layout must hold all ten ids.
   */
  @UiThread
  public SCEvaluateView_ViewBinding(final SCEvaluateView target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message, naming the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Debouncing ignores further clicks on bound views until the main thread has run its next
    // queued task, so a double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvThanks = Utils.findRequiredViewAsType(source, R.id.tv_thanks, "field 'tvThanks'", TypefaceTextView.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'group1'", Group.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_satisfied, "field 'tvSatisfied' and method 'onViewClicked'");
    target.tvSatisfied = Utils.castView(view, R.id.tv_satisfied, "field 'tvSatisfied'", TypefaceTextView.class);
    // Same pattern as the close view: the field is cast from the found view, and the view is kept
    // for unbind.
    satisfiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dissatisfied, "field 'tvDissatisfied' and method 'onViewClicked'");
    target.tvDissatisfied = Utils.castView(view, R.id.tv_dissatisfied, "field 'tvDissatisfied'", TypefaceTextView.class);
    dissatisfiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group_2, "field 'group2'", Group.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SCEvaluateView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivIcon = null;
    target.tvThanks = null;
    target.group1 = null;
    target.tvTitle = null;
    target.tvSatisfied = null;
    target.tvDissatisfied = null;
    target.group2 = null;
    target.flowLayout = null;
    target.tvSubmit = null;

    // Listeners are removed so the released views no longer point at the target.
    closeView.setOnClickListener(null);
    closeView = null;
    satisfiedView.setOnClickListener(null);
    satisfiedView = null;
    dissatisfiedView.setOnClickListener(null);
    dissatisfiedView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
