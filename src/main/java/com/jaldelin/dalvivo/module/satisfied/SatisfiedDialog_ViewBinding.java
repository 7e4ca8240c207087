/*
 * Unbinder that wires SatisfiedDialog's views. It looks up the satisfied icon and the title by id
 * and writes them into the dialog's public fields. It then gives the satisfied, close and
 * unsatisfied views debouncing click listeners that all call the dialog's onClick, and keeps those
 * views so unbind can detach them. unbind clears the fields and listeners and can run only once.
 */
package com.jaldelin.dalvivo.module.satisfied;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SatisfiedDialog_ViewBinding implements Unbinder {
  public SatisfiedDialog target;

  public View ivSatisfiedView;

  public View ivCloseView;

  public View ivUnsatisfiedView;

  @UiThread
  public SatisfiedDialog_ViewBinding(SatisfiedDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfiedDialog_ViewBinding(final SatisfiedDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes the description when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_satisfied, "field 'ivSatisfied' and method 'onClick'");
    target.ivSatisfied = Utils.castView(view, R.id.iv_satisfied, "field 'ivSatisfied'", ImageView.class);
    ivSatisfiedView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so
    // one burst of taps cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title needs no listener, so only its field is set.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unsatisfied, "method 'onClick'");
    ivUnsatisfiedView = view;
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
    SatisfiedDialog target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields and the listeners releases the views and stops late clicks from
    // reaching a dismissed dialog.
    target.ivSatisfied = null;
    target.title = null;

    ivSatisfiedView.setOnClickListener(null);
    ivSatisfiedView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivUnsatisfiedView.setOnClickListener(null);
    ivUnsatisfiedView = null;
  }
}
