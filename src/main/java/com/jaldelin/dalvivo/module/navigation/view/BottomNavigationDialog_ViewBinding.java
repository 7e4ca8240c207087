/*
 * Binds the views of a BottomNavigationDialog to its fields and sends clicks on seven of them to
 * the dialog's single onClick method. The one-argument constructor uses the dialog window's decor
 * view as the root for lookups, and the two-argument one takes any root. Each clickable view is
 * stored twice, in the dialog's field and in a field here, so that unbind can still detach its
 * listener after the dialog's fields are cleared. unbind nulls every bound field and listener and
 * can run once per binding, since a second call throws.
 */
package com.jaldelin.dalvivo.module.navigation.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BottomNavigationDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  public BottomNavigationDialog target;

  /**
   * Kept here only so unbind can remove the click listener; the same view is also assigned to the
   * dialog's mLinAvoidTrafficJam.
   */
  public View viewAvoidTrafficJam;

  public View viewNoFree;

  public View viewNoExpressway;

  public View viewExpresswayFirst;

  public View view3d;

  public View view2d;

  public View viewCompleted;

  @UiThread
  public BottomNavigationDialog_ViewBinding(BottomNavigationDialog target) {
    // Lookups start from the decor view, so every id below must exist somewhere in the dialog's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomNavigationDialog_ViewBinding(final BottomNavigationDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and handler, for the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.lin_avoid_traffic_jam, "field 'mLinAvoidTrafficJam' and method 'onClick'");
    target.mLinAvoidTrafficJam = view;
    viewAvoidTrafficJam = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view on to
    // the dialog's onClick, which can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_no_free, "field 'mLinNoFree' and method 'onClick'");
    target.mLinNoFree = view;
    viewNoFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_no_expressway, "field 'mLinNoExpressway' and method 'onClick'");
    target.mLinNoExpressway = view;
    viewNoExpressway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_expressway_first, "field 'mLinExpresswayFirst' and method 'onClick'");
    target.mLinExpresswayFirst = view;
    viewExpresswayFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_3d, "field 'mLin3d' and method 'onClick'");
    target.mLin3d = view;
    view3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_2d, "field 'mLin2d' and method 'onClick'");
    target.mLin2d = view;
    view2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed, "field 'mTvCompleted' and method 'onClick'");
    // The dialog's field must be a TypefaceTextView, so the view is cast with a checked cast,
    // while viewCompleted keeps the plain View reference used for the listener.
    target.mTvCompleted = Utils.castView(view, R.id.tv_completed, "field 'mTvCompleted'", TypefaceTextView.class);
    viewCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six image views get no listener, so unbind only has to null them on the dialog.
    target.mIvAvoidTrafficJam = Utils.findRequiredViewAsType(source, R.id.iv_avoid_traffic_jam, "field 'mIvAvoidTrafficJam'", ImageView.class);
    target.mIvNoFree = Utils.findRequiredViewAsType(source, R.id.iv_no_free, "field 'mIvNoFree'", ImageView.class);
    target.mIvNoExpressway = Utils.findRequiredViewAsType(source, R.id.iv_no_expressway, "field 'mIvNoExpressway'", ImageView.class);
    target.mIvExpresswayFirst = Utils.findRequiredViewAsType(source, R.id.iv_expressway_first, "field 'mIvExpresswayFirst'", ImageView.class);
    target.mIv3d = Utils.findRequiredViewAsType(source, R.id.iv_3d, "field 'mIv3d'", ImageView.class);
    target.mIv2d = Utils.findRequiredViewAsType(source, R.id.iv_2d, "field 'mIv2d'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomNavigationDialog target = this.target;
    // A second unbind finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's references lets the dialog drop these views without this binding
    // keeping them reachable through it.
    target.mLinAvoidTrafficJam = null;
    target.mLinNoFree = null;
    target.mLinNoExpressway = null;
    target.mLinExpresswayFirst = null;
    target.mLin3d = null;
    target.mLin2d = null;
    target.mTvCompleted = null;
    target.mIvAvoidTrafficJam = null;
    target.mIvNoFree = null;
    target.mIvNoExpressway = null;
    target.mIvExpresswayFirst = null;
    target.mIv3d = null;
    target.mIv2d = null;

    // Listeners are removed through this object's own copies because the dialog's fields were
    // nulled just above.
    viewAvoidTrafficJam.setOnClickListener(null);
    viewAvoidTrafficJam = null;
    viewNoFree.setOnClickListener(null);
    viewNoFree = null;
    viewNoExpressway.setOnClickListener(null);
    viewNoExpressway = null;
    viewExpresswayFirst.setOnClickListener(null);
    viewExpresswayFirst = null;
    view3d.setOnClickListener(null);
    view3d = null;
    view2d.setOnClickListener(null);
    view2d = null;
    viewCompleted.setOnClickListener(null);
    viewCompleted = null;
  }
}
