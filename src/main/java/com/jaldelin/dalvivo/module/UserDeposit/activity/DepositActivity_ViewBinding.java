/*
 * Binds DepositActivity's views with ButterKnife. The constructor looks up each required view by
 * id under the source view, casts it to the field's declared type and assigns it to the activity.
 * Six clickable views get a debouncing listener that forwards to the activity's single
 * onClick(View); those views are also kept in fields here. unbind clears every field, detaches
 * those listeners, and clears target so that a second call fails.
 */
package com.jaldelin.dalvivo.module.UserDeposit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on it.
   */
  public DepositActivity target;

  /**
   * Each click-bound view is kept here only so that unbind can remove its listener later.
   */
  public View tvRightView;

  public View depositBaseCommitView;

  public View depositProCommitView;

  public View viewMoreView;

  public View viewMore1View;

  public View rlBackView;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // Without an explicit root, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView; the quoted
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    View view;
    // Click-bound views are found untyped first, because the same View must both be cast into the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops repeat clicks until the next main-thread pass, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick(View), which has to tell the views apart
        // by their ids.
        target.onClick(v);
      }
    });
    target.depositBaseCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_price, "field 'depositBaseCarPrice'", TextView.class);
    target.depositPass = Utils.findRequiredViewAsType(source, R.id.deposit_pass, "field 'depositPass'", LinearLayout.class);
    target.depositNoPass = Utils.findRequiredViewAsType(source, R.id.deposit_no_pass, "field 'depositNoPass'", ImageView.class);
    target.depositBaseTitle = Utils.findRequiredViewAsType(source, R.id.deposit_base_title, "field 'depositBaseTitle'", RelativeLayout.class);
    target.depositBaseTxtTip1 = Utils.findRequiredViewAsType(source, R.id.deposit_base_txt_tip1, "field 'depositBaseTxtTip1'", TextView.class);
    target.depositBaseCarList = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_list, "field 'depositBaseCarList'", RecyclerView.class);
    target.depositBaseCarLayout = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_layout, "field 'depositBaseCarLayout'", RelativeLayout.class);
    target.depositProCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_price, "field 'depositProCarPrice'", TextView.class);
    target.depositProPass = Utils.findRequiredViewAsType(source, R.id.deposit_pro_pass, "field 'depositProPass'", LinearLayout.class);
    target.depositProNoPass = Utils.findRequiredViewAsType(source, R.id.deposit_pro_no_pass, "field 'depositProNoPass'", ImageView.class);
    target.depositProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_pro_title, "field 'depositProTitle'", RelativeLayout.class);
    target.depositProTxtTip1 = Utils.findRequiredViewAsType(source, R.id.deposit_pro_txt_tip1, "field 'depositProTxtTip1'", TextView.class);
    target.depositProCarList = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_list, "field 'depositProCarList'", RecyclerView.class);
    target.depositProCarLayout = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_layout, "field 'depositProCarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.deposit_base_car_commit, "field 'depositBaseCarCommit' and method 'onClick'");
    // The base commit view is cast to LinearLayout while the pro commit view below is a TextView;
    // each cast must match the widget type in the layout.
    target.depositBaseCarCommit = Utils.castView(view, R.id.deposit_base_car_commit, "field 'depositBaseCarCommit'", LinearLayout.class);
    depositBaseCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_pro_car_commit, "field 'depositProCarCommit' and method 'onClick'");
    target.depositProCarCommit = Utils.castView(view, R.id.deposit_pro_car_commit, "field 'depositProCarCommit'", TextView.class);
    depositProCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cover views are bound as plain View with no cast, so any widget type in the layout is
    // accepted.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.viewCoverBasic = Utils.findRequiredView(source, R.id.view_cover_basic, "field 'viewCoverBasic'");
    target.viewCoverBasic1 = Utils.findRequiredView(source, R.id.view_cover_basic1, "field 'viewCoverBasic1'");
    target.depositBaseStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_base_state_tv, "field 'depositBaseStateTv'", TextView.class);
    target.depositProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_pro_state_tv, "field 'depositProStateTv'", TextView.class);
    target.depositBaseCarName = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_name, "field 'depositBaseCarName'", TextView.class);
    target.depositProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_name, "field 'depositProCarName'", TextView.class);
    // The field names ViewMore and ViewMore1 start with capitals and must match the activity's
    // declared fields exactly.
    view = Utils.findRequiredView(source, R.id.view_more, "field 'ViewMore' and method 'onClick'");
    target.ViewMore = Utils.castView(view, R.id.view_more, "field 'ViewMore'", LinearLayout.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_more1, "field 'ViewMore1' and method 'onClick'");
    target.ViewMore1 = Utils.castView(view, R.id.view_more1, "field 'ViewMore1'", LinearLayout.class);
    viewMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iconState = Utils.findRequiredViewAsType(source, R.id.icon_state, "field 'iconState'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.iconState1 = Utils.findRequiredViewAsType(source, R.id.icon_state1, "field 'iconState1'", ImageView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    // rl_back has only a method binding and no field on the activity, so rlBackView is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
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
    DepositActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field loop is what marks the binding as used, even if a later
    // step throws.
    this.target = null;

    // Each bound field on the activity is set to null so that the activity holds no view
    // references after unbinding.
    target.tvTitle = null;
    target.tvRight = null;
    target.depositBaseCarPrice = null;
    target.depositPass = null;
    target.depositNoPass = null;
    target.depositBaseTitle = null;
    target.depositBaseTxtTip1 = null;
    target.depositBaseCarList = null;
    target.depositBaseCarLayout = null;
    target.depositProCarPrice = null;
    target.depositProPass = null;
    target.depositProNoPass = null;
    target.depositProTitle = null;
    target.depositProTxtTip1 = null;
    target.depositProCarList = null;
    target.depositProCarLayout = null;
    target.depositBaseCarCommit = null;
    target.depositProCarCommit = null;
    target.viewCover = null;
    target.viewCoverBasic = null;
    target.viewCoverBasic1 = null;
    target.depositBaseStateTv = null;
    target.depositProStateTv = null;
    target.depositBaseCarName = null;
    target.depositProCarName = null;
    target.ViewMore = null;
    target.ViewMore1 = null;
    target.iconState = null;
    target.tvHint = null;
    target.iconState1 = null;
    target.tvHint1 = null;
    target.dialog_layer = null;

    // The listeners are removed because they capture target, and the views may outlive this
    // binding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    depositBaseCommitView.setOnClickListener(null);
    depositBaseCommitView = null;
    depositProCommitView.setOnClickListener(null);
    depositProCommitView = null;
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    viewMore1View.setOnClickListener(null);
    viewMore1View = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
