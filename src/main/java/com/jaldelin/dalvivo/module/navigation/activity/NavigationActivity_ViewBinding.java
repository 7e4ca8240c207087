/*
 * Binds the navigation screen's views to fields on a NavigationActivity and routes taps on its
 * buttons to that activity's single onClick method. The constructor looks up each view by resource
 * id under a root view. It stores each view in the matching activity field and attaches a
 * debounced click listener to the eleven clickable views. Those eleven views are also kept in this
 * object's own fields. unbind reverses the work: it drops the activity's view references and
 * detaches every listener, and it may run only once per binding.
 */
package com.jaldelin.dalvivo.module.navigation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.view.ZoomInIntersectionView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.navigation.view.NavigationExitView;
import com.jaldelin.dalvivo.module.navigation.view.NextTurnTipView;
import com.jaldelin.dalvivo.module.navigation.view.TrafficProgressBar;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, held from construction until unbind; unbind sets it to null, so a
   * null value means the bindings were already cleared.
   */
  public NavigationActivity target;

  /**
   * This and the View fields below hold the clickable views themselves, separate from the
   * activity's fields, so unbind can remove their click listeners even after the activity's
   * references are nulled.
   */
  public View linExitClick;

  public View tvContinue;

  public View linContinueNavigation;

  public View rlSettingClick;

  public View tvExitNaviClick;

  public View tvCancelExitNaviClick;

  public View rlPhoto;

  public View rlSwitch;

  public View tvEmulator;

  /**
   * The two zoom buttons have no field on the activity; these references exist only so their
   * listeners can be detached in unbind.
   */
  public View ivZoomDepress;

  public View ivZoomAdd;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity view tree; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    // Kept before any lookup so that unbind has the target even though the lookups below write
    // straight into its fields.
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the quoted field when the id is not
    // in the tree, so a layout missing any of these views fails here rather than later with a null
    // field.
    target.mVBar = Utils.findRequiredView(source, R.id.v_bar, "field 'mVBar'");
    // The AsType variant also checks that the view found is an instance of the given class,
    // failing with the field name in the message if the layout uses a different widget type.
    target.mTextNextRoadDistance = Utils.findRequiredViewAsType(source, R.id.text_next_road_distance, "field 'mTextNextRoadDistance'", TextView.class);
    target.nextTurnTipView = Utils.findRequiredViewAsType(source, R.id.icon_next_turn_tip, "field 'nextTurnTipView'", NextTurnTipView.class);
    target.mTextNextRoadName = Utils.findRequiredViewAsType(source, R.id.text_next_road_name, "field 'mTextNextRoadName'", TextView.class);
    target.mNaviSdkAutonaviPortLeftwidget = Utils.findRequiredViewAsType(source, R.id.navi_sdk_autonavi_port_leftwidget, "field 'mNaviSdkAutonaviPortLeftwidget'", LinearLayout.class);
    target.mZoomInIntersectionView = Utils.findRequiredViewAsType(source, R.id.myZoomInIntersectionView, "field 'mZoomInIntersectionView'", ZoomInIntersectionView.class);
    target.mTvCurrentSpeed = Utils.findRequiredViewAsType(source, R.id.tv_current_speed, "field 'mTvCurrentSpeed'", TypefaceTextView.class);
    // One local variable is reused for every clickable view; each one is captured into its own
    // field before the variable is reassigned.
    View view;
    // The description mentions both the field and the onClick method so a failed lookup names both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.lin_exit_click, "field 'mLinExitClick' and method 'onClick'");
    // castView performs the typed check on the view already found, so each clickable view is
    // searched for only once even though it is both stored and given a listener.
    target.mLinExitClick = Utils.castView(view, R.id.lin_exit_click, "field 'mLinExitClick'", RelativeLayout.class);
    linExitClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, and that state is shared across listeners; two quick taps on different
    // buttons here therefore deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick, so the activity has to tell
        // the buttons apart by the view passed in, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TypefaceTextView.class);
    tvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TypefaceTextView.class);
    target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'mTvArriveTime'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_continue_navigation, "field 'mLinContinueNavigation' and method 'onClick'");
    target.mLinContinueNavigation = Utils.castView(view, R.id.lin_continue_navigation, "field 'mLinContinueNavigation'", LinearLayout.class);
    linContinueNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_click, "field 'mRlSettingClick' and method 'onClick'");
    target.mRlSettingClick = Utils.castView(view, R.id.rl_setting_click, "field 'mRlSettingClick'", RelativeLayout.class);
    rlSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNavigationExitView = Utils.findRequiredViewAsType(source, R.id.navigation_exit_view, "field 'mNavigationExitView'", NavigationExitView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_navi_click, "field 'mTvExitNaviClick' and method 'onClick'");
    target.mTvExitNaviClick = Utils.castView(view, R.id.tv_exit_navi_click, "field 'mTvExitNaviClick'", TypefaceTextView.class);
    tvExitNaviClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_exit_navi_click, "field 'mTvCancelExitNaviClick' and method 'onClick'");
    target.mTvCancelExitNaviClick = Utils.castView(view, R.id.tv_cancel_exit_navi_click, "field 'mTvCancelExitNaviClick'", TypefaceTextView.class);
    tvCancelExitNaviClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinExitNavi = Utils.findRequiredViewAsType(source, R.id.lin_exit_navi, "field 'mLinExitNavi'", LinearLayout.class);
    target.mMyTrafficBar = Utils.findRequiredViewAsType(source, R.id.myTrafficBar, "field 'mMyTrafficBar'", TrafficProgressBar.class);
    target.mTextNextRoadDistance2 = Utils.findRequiredViewAsType(source, R.id.text_next_road_distance2, "field 'mTextNextRoadDistance2'", TypefaceTextView.class);
    target.mIconNextTurnTip2 = Utils.findRequiredViewAsType(source, R.id.icon_next_turn_tip2, "field 'mIconNextTurnTip2'", NextTurnTipView.class);
    target.mTextNextRoadName2 = Utils.findRequiredViewAsType(source, R.id.text_next_road_name2, "field 'mTextNextRoadName2'", TypefaceTextView.class);
    // Bound as a plain View with no type check, so the layout may use any widget for this id.
    target.mLinZoomInIntersectionView = Utils.findRequiredView(source, R.id.lin_ZoomInIntersectionView, "field 'mLinZoomInIntersectionView'");
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'mRlPhoto' and method 'onClick'");
    // Stored without castView, so the activity field receives this view as a plain View.
    target.mRlPhoto = view;
    rlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinPhotoTips = Utils.findRequiredView(source, R.id.lin_photo_tips, "field 'mLinPhotoTips'");
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TypefaceTextView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TypefaceTextView.class);
    target.mRlPrice = Utils.findRequiredView(source, R.id.rl_price, "field 'mRlPrice'");
    target.mLinCurrentSpeed = Utils.findRequiredView(source, R.id.lin_current_speed, "field 'mLinCurrentSpeed'");
    target.mLinYuan = Utils.findRequiredView(source, R.id.lin_yuan, "field 'mLinYuan'");
    target.mLinPrice = Utils.findRequiredView(source, R.id.lin_price, "field 'mLinPrice'");
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", ShadowLayout.class);
    target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_switch, "field 'mRlSwitch' and method 'onClick'");
    target.mRlSwitch = Utils.castView(view, R.id.rl_switch, "field 'mRlSwitch'", RelativeLayout.class);
    rlSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mLinZoom = Utils.findRequiredViewAsType(source, R.id.lin_zoom, "field 'mLinZoom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
    target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", TypefaceTextView.class);
    tvEmulator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCurrentSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_speed_unit, "field 'mTvCurrentSpeedUnit'", TypefaceTextView.class);
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    // Only a listener is bound here, so the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_zoom_depress, "method 'onClick'");
    ivZoomDepress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_add, "method 'onClick'");
    ivZoomAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Annotated CallSuper, so any override must call this implementation or the view references and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    // A second unbind call on the same instance fails here instead of throwing a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a later call hits the guard above even if
    // something in this method throws partway.
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer points into
    // the view tree; the activity's view fields are null after this returns.
    target.mVBar = null;
    target.mTextNextRoadDistance = null;
    target.nextTurnTipView = null;
    target.mTextNextRoadName = null;
    target.mNaviSdkAutonaviPortLeftwidget = null;
    target.mZoomInIntersectionView = null;
    target.mTvCurrentSpeed = null;
    target.mLinExitClick = null;
    target.mTvContinue = null;
    target.mTvTime = null;
    target.mTvArriveTime = null;
    target.mLinContinueNavigation = null;
    target.mRlSettingClick = null;
    target.mNavigationExitView = null;
    target.mTvExitNaviClick = null;
    target.mTvCancelExitNaviClick = null;
    target.mLinExitNavi = null;
    target.mMyTrafficBar = null;
    target.mTextNextRoadDistance2 = null;
    target.mIconNextTurnTip2 = null;
    target.mTextNextRoadName2 = null;
    target.mLinZoomInIntersectionView = null;
    target.mIvPhoto = null;
    target.mRlPhoto = null;
    target.mLinPhotoTips = null;
    target.mTvPrice = null;
    target.mTvActivity = null;
    target.mRlPrice = null;
    target.mLinCurrentSpeed = null;
    target.mLinYuan = null;
    target.mLinPrice = null;
    target.mCardView = null;
    target.mIvPrice = null;
    target.mRlSwitch = null;
    target.mIvSwitch = null;
    target.mLinZoom = null;
    target.mTvEmulator = null;
    target.mTvCurrentSpeedUnit = null;
    target.mDialogLayer = null;

    // These fields are dereferenced without null checks; this relies on the constructor having set
    // all eleven, and the guard above keeps this block from running twice.
    linExitClick.setOnClickListener(null);
    linExitClick = null;
    tvContinue.setOnClickListener(null);
    tvContinue = null;
    linContinueNavigation.setOnClickListener(null);
    linContinueNavigation = null;
    rlSettingClick.setOnClickListener(null);
    rlSettingClick = null;
    tvExitNaviClick.setOnClickListener(null);
    tvExitNaviClick = null;
    tvCancelExitNaviClick.setOnClickListener(null);
    tvCancelExitNaviClick = null;
    rlPhoto.setOnClickListener(null);
    rlPhoto = null;
    rlSwitch.setOnClickListener(null);
    rlSwitch = null;
    tvEmulator.setOnClickListener(null);
    tvEmulator = null;
    ivZoomDepress.setOnClickListener(null);
    ivZoomDepress = null;
    ivZoomAdd.setOnClickListener(null);
    ivZoomAdd = null;
  }
}
