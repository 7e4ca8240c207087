/*
 * Wires ChoseECardDialog's three click targets, the close button, the jump holder and the item
 * row, to its onClick through ButterKnife debouncing listeners. Each view is kept so that unbind
 * can remove its listener. No view fields of the dialog are assigned here, so unbind only detaches
 * listeners and clears this object's own references.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ChoseECardDialog_ViewBinding implements Unbinder {
  public ChoseECardDialog target;

  public View closeView;

  public View jumpHolderView;

  public View itemView;

  @UiThread
  public ChoseECardDialog_ViewBinding(ChoseECardDialog target) {
    // Looks up the ids under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseECardDialog_ViewBinding(final ChoseECardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so all three ids must exist in the
    // dialog's layout.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_holder, "method 'onClick'");
    jumpHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item, "method 'onClick'");
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseECardDialog target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    jumpHolderView.setOnClickListener(null);
    jumpHolderView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
