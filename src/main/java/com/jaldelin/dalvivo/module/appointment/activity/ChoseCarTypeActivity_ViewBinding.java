/*
 * Extends the map binding for the car-type chooser: after the base binding has run on the same
 * target and source, it binds four views into the activity's fields and routes five clickable
 * views to the activity's onClick. Each clickable view is kept in a field here so unbind can later
 * remove its listener. unbind clears this layer's fields and listeners first and then calls the
 * base unbind, the reverse of construction order.
 */
package com.jaldelin.dalvivo.module.appointment.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CustomBottomScrollView;
import com.jaldelin.dalvivo.module.home.view.MyRecyclerView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChoseCarTypeActivity_ViewBinding extends MapActivity_ViewBinding {
  /**
   * Same activity object that is passed to the base binding, typed as the subclass so this layer
   * can reach its own fields; nulled by unbind.
   */
  public ChoseCarTypeActivity target;

  public View viewRlBack;

  public View viewCenterLl;

  public View viewRightIcon;

  public View viewGetCarNoTipClose;

  public View viewMainFunctionLocation;

  @UiThread
  public ChoseCarTypeActivity_ViewBinding(ChoseCarTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseCarTypeActivity_ViewBinding(final ChoseCarTypeActivity target, View source) {
    // Java requires this call first, so the base binding binds its views before any of the ones
    // below.
    super(target, source);

    this.target = target;

    View view;
    // Bound as a plain View with no type check, unlike the typed lookups that follow, which throw
    // if the found view is not of the requested class.
    target.dialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialogLayer'");
    target.parkingListView = Utils.findRequiredViewAsType(source, R.id.parking_list, "field 'parkingListView'", MyRecyclerView.class);
    target.toStoreBottom = Utils.findRequiredViewAsType(source, R.id.to_store_bottom, "field 'toStoreBottom'", CustomBottomScrollView.class);
    target.iconList = Utils.findRequiredViewAsType(source, R.id.left_icon_list, "field 'iconList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    // Every listener forwards the view itself, so the activity's single onClick has to tell the
    // five sources apart from the view it receives.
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
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onClick'");
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_car_no_tip_close, "method 'onClick'");
    viewGetCarNoTipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_function_location, "method 'onClick'");
    viewMainFunctionLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseCarTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayer=null;
    target.parkingListView=null;
    target.toStoreBottom=null;
    target.iconList=null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewCenterLl.setOnClickListener(null);
    viewCenterLl = null;
    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewGetCarNoTipClose.setOnClickListener(null);
    viewGetCarNoTipClose = null;
    viewMainFunctionLocation.setOnClickListener(null);
    viewMainFunctionLocation = null;

    // Called last so the base binding releases its views only after this layer is done; leaving it
    // out would keep the base fields and listeners attached.
    super.unbind();
  }
}
