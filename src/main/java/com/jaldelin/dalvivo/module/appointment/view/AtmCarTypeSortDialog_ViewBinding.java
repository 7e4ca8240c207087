/*
 * Connects AtmCarTypeSortDialog to its layout. The constructor looks up sort_recycler as a
 * RecyclerView and attaches debounced click listeners to the panel container and to the backdrop,
 * and both forward to the dialog's onClick. The view references are kept so that unbind can detach
 * the listeners and null the dialog's field.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtmCarTypeSortDialog_ViewBinding implements Unbinder {
  public AtmCarTypeSortDialog target;

  public View view2131366988;

  public View view2131363179;

  @UiThread
  public AtmCarTypeSortDialog_ViewBinding(AtmCarTypeSortDialog target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws an error that names the
    // field.
    target.sort_recycler = Utils.findRequiredViewAsType(source, R.id.sort_recycler, "field 'sort_recycler'", RecyclerView.class);
    view2131366988 = Utils.findRequiredView(source, R.id.sort_recycler_ll, "method 'onClick'");
    ((View)view2131366988).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view2131363179 = Utils.findRequiredView(source, R.id.get_car_type_top_bg, "method 'onClick'");
    ((View)view2131363179).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AtmCarTypeSortDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sort_recycler = null;

    ((View)view2131366988).setOnClickListener(null);
    view2131366988 = null;
    ((View)view2131363179).setOnClickListener(null);
    view2131363179 = null;
  }
}
