/*
 * Connects BottomMapSelectDialog's annotated fields and its onClick method to views in the
 * dialog's layout. The one-argument constructor searches the window's decor view, and lookups
 * throw if a required ID is missing or has the wrong type. The cancel icon and the two route rows
 * get click listeners that forward to onClick; unbind clears both the fields and those listeners,
 * and a second unbind throws.
 */
package com.jaldelin.dalvivo.module.lanlavia.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BottomMapSelectDialog_ViewBinding implements Unbinder {
  public BottomMapSelectDialog target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View cancelView;

  public View linToDesView;

  public View linToPointAndDesView;

  @UiThread
  public BottomMapSelectDialog_ViewBinding(BottomMapSelectDialog target) {
    // The decor view holds the content set by setContentView, so this must run after it, as it
    // does in the dialog constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomMapSelectDialog_ViewBinding(final BottomMapSelectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", ImageView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvToDes = Utils.findRequiredViewAsType(source, R.id.tv_to_des, "field 'mTvToDes'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_to_des, "field 'mLinToDes' and method 'onClick'");
    target.mLinToDes = Utils.castView(view, R.id.lin_to_des, "field 'mLinToDes'", LinearLayout.class);
    linToDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_to_point_and_des, "field 'mLinToPointAndDes' and method 'onClick'");
    target.mLinToPointAndDes = Utils.castView(view, R.id.lin_to_point_and_des, "field 'mLinToPointAndDes'", LinearLayout.class);
    linToPointAndDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinWayPoint = Utils.findRequiredViewAsType(source, R.id.lin_way_point, "field 'mLinWayPoint'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToPoint = Utils.findRequiredViewAsType(source, R.id.tv_to_point, "field 'mTvToPoint'", TypefaceTextView.class);
    target.mTvToPointAndDes = Utils.findRequiredViewAsType(source, R.id.tv_to_point_and_des, "field 'mTvToPointAndDes'", TypefaceTextView.class);
    target.mLinContentDes = Utils.findRequiredViewAsType(source, R.id.lin_content_des, "field 'mLinContentDes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMapSelectDialog target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvToDes = null;
    target.mLinToDes = null;
    target.mLinToPointAndDes = null;
    target.mLinWayPoint = null;
    target.mRecyclerView = null;
    target.mTvToPoint = null;
    target.mTvToPointAndDes = null;
    target.mLinContentDes = null;

    // The anonymous listeners hold the dialog, so removing them drops those references as well.
    cancelView.setOnClickListener(null);
    cancelView = null;
    linToDesView.setOnClickListener(null);
    linToDesView = null;
    linToPointAndDesView.setOnClickListener(null);
    linToPointAndDesView = null;
  }
}
