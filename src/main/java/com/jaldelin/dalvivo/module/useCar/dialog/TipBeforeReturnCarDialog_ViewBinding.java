/*
 * Wires the tip dialog's views to its fields and its click handling. The constructor finds the
 * commit button, the check image and the close view. It stores the first two in the dialog's
 * fields and sends clicks from all three to dialog.onClick. unbind undoes each of these steps. The
 * three click views are kept here so their listeners can be cleared later.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TrapezoidTextView;

public class TipBeforeReturnCarDialog_ViewBinding implements Unbinder {
  public TipBeforeReturnCarDialog target;

  public View commitClickView;
  public View checkClickView;
  public View closeClickView;

  @UiThread
  public TipBeforeReturnCarDialog_ViewBinding(TipBeforeReturnCarDialog dialog) {
    // Uses the decor view of the dialog's window as the search root, so the ids are looked up in
    // the dialog's content.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public TipBeforeReturnCarDialog_ViewBinding(final TipBeforeReturnCarDialog dialog, View view) {
    this.target = dialog;

    View view1;
      view1 = Utils.findRequiredView(view, R.id.before_commit, "field 'commitView' and method 'onClick'");
    dialog.commitView = Utils.castView(view1, R.id.before_commit, "field 'commitView'", TrapezoidTextView.class);
      commitClickView = view1;
      // All three listeners call the same onClick, so the dialog must tell the views apart by id.
      // The debouncing base class drops repeat clicks that arrive before it re-enables.
      view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v){
        dialog.onClick(v);
      }

    });
      view1 = Utils.findRequiredView(view, R.id.before_check, "field 'checkView' and method 'onClick'");
    dialog.checkView = Utils.castView(view1, R.id.before_check, "field 'checkView'", ImageView.class);
      checkClickView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v){
        dialog.onClick(v);
      }

    });
      view1 = Utils.findRequiredView(view, R.id.before_close, "method 'onClick'");
      closeClickView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v){
        dialog.onClick(v);
      }

    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipBeforeReturnCarDialog target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.commitView = null;
    target.checkView = null;

      commitClickView.setOnClickListener(null);
    commitClickView = null;
      checkClickView.setOnClickListener(null);
    checkClickView = null;
      closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
