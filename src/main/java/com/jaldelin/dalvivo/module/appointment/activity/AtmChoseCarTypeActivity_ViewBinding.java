/*
 * Binds the chooser activity's two RecyclerView fields and wires five clickable views to its
 * onClick method, using ButterKnife's Utils lookups against one root view. The constructor finds
 * each view by resource id, keeps every clickable view in a field of this binding, and attaches a
 * DebouncingOnClickListener that hands the clicked view to the target. unbind may run only once;
 * it clears the target's fields, detaches every listener and drops the stored views so they can be
 * released with the activity.
 */
package com.jaldelin.dalvivo.module.appointment.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtmChoseCarTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  public AtmChoseCarTypeActivity target;

  public View viewRlBack;

  public View viewCenterLl;

  public View viewAtmToHome;

  public View viewAtmLimitBar;

  public View viewLimitDimissIcon;

  @UiThread
  public AtmChoseCarTypeActivity_ViewBinding(AtmChoseCarTypeActivity target) {
    // Searches the window's whole decor view, so the activity's content layout must already be
    // set, or each required lookup throws because its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtmChoseCarTypeActivity_ViewBinding(final AtmChoseCarTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.leftList= Utils.findRequiredViewAsType(source, R.id.chose_car_type_left_list, "field 'leftList'", RecyclerView.class);
    target.rightList= Utils.findRequiredViewAsType(source, R.id.chose_car_type_right_list, "field 'rightList'", RecyclerView.class);
    // The description string only feeds the message ButterKnife throws when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_ll, "method 'onClick'");
    viewCenterLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.atm_to_home, "method 'onClick'");
    viewAtmToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.atm_limit_bar, "method 'onClick'");
    viewAtmLimitBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_dimiss_icon, "method 'onClick'");
    viewLimitDimissIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AtmChoseCarTypeActivity target = this.target;
    // A second unbind ends here, because the first one nulls the target before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftList=null;
    target.rightList=null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewCenterLl.setOnClickListener(null);
    viewCenterLl = null;
    viewAtmToHome.setOnClickListener(null);
    viewAtmToHome = null;
    viewAtmLimitBar.setOnClickListener(null);
    viewAtmLimitBar = null;
    viewLimitDimissIcon.setOnClickListener(null);
    viewLimitDimissIcon = null;
  }
}
