/*
 * Binds a HomeBottomRZView to its views with ButterKnife. The constructor looks up each required
 * id under source, casts it where the field is typed, stores it on the target's fields, and hooks
 * click listeners that pass the tapped view to target.onClick. Views that take a click are also
 * kept in this object's own fields, so unbind can detach their listeners after the target's fields
 * are cleared. unbind may run only once; a second call throws.
 */
package com.jaldelin.dalvivo.module.home.helper;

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

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.module.home.view.MyRecyclerView;
import com.jaldelin.dalvivo.view.SwitchButton;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.tablayout.CommonTabLayout;

/**
 * Binds the bottom panel's views under its root view and their clicks to onClick.
 */
public class HomeBottomRZView_ViewBinding implements Unbinder {
  /**
   * The bound target. It is null after unbind, and that is how a repeated unbind is caught.
   */
  private HomeBottomRZView target;

  /**
   * These are the seven views whose clicks go to target.onClick. They are kept here so unbind can
   * still reach them after the target's fields are nulled.
   */
  private View viewLinTime;
  private View viewTvRzTakeParkingNameTop;
  private View viewTvRzReturnParkingName;
  private View viewLinRzReturnParking;
  private View viewIvTakeParkingArrow;
  private View viewTvReturnParkingArrow;
  private View viewVSwitchTop;

  @UiThread
  public HomeBottomRZView_ViewBinding(final HomeBottomRZView target, View source) {
    this.target = target;

    // Scratch holder, reused for every view that both fills a field and takes a click.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mLinChangeRZorSCSM = Utils.findRequiredViewAsType(source, R.id.lin_change_rz_or_scsm, "field 'mLinChangeRZorSCSM'", View.class);
    target.mLinRZTimeContent = Utils.findRequiredViewAsType(source, R.id.lin_rz_time_content, "field 'mLinRZTimeContent'", View.class);
    target.mTvRzTakeCarTime = Utils.findRequiredViewAsType(source, R.id.tv_rz_take_car_time, "field 'mTvRzTakeCarTime'", TypefaceTextView.class);
    target.mTvRzTakeCarTime2 = Utils.findRequiredViewAsType(source, R.id.tv_rz_take_car_time_2, "field 'mTvRzTakeCarTime2'", TypefaceTextView.class);
    target.mTvRzTakeParkingName = Utils.findRequiredViewAsType(source, R.id.tv_rz_take_parking_name, "field 'mTvRzTakeParkingName'", MarqueeTextView.class);
    // mLinTime is a plain View, so no cast is needed. The description names both the field and
    // onClick, for the error message.
    view = Utils.findRequiredView(source, R.id.lin_time, "field 'mLinTime' and method 'onClick'");
    target.mLinTime = view;
    viewLinTime = view;
    // The debouncing listener lets a quick double tap reach onClick only once. Every clickable
    // view here shares the same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mVRz = Utils.findRequiredViewAsType(source, R.id.v_rz, "field 'mVRz'", RelativeLayout.class);
    target.mNoCarTxt = Utils.findRequiredViewAsType(source, R.id.no_car_message, "field 'mNoCarTxt'", TextView.class);
    target.mRzCarList = Utils.findRequiredViewAsType(source, R.id.rz_car_list, "field 'mRzCarList'", MyRecyclerView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TypefaceTextView.class);
    target.mRzJHCarList = Utils.findRequiredViewAsType(source, R.id.rz_jh_car_list, "field 'mRzJHCarList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rz_take_parking_name_top, "field 'mTvRzTakeParkingNameTop' and method 'onClick'");
    // findRequiredView has already found the view; castView only checks it and narrows it to
    // TypefaceTextView for the typed field.
    target.mTvRzTakeParkingNameTop = Utils.castView(view, R.id.tv_rz_take_parking_name_top, "field 'mTvRzTakeParkingNameTop'", TypefaceTextView.class);
    viewTvRzTakeParkingNameTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLinRzParkingView = Utils.findRequiredViewAsType(source, R.id.lin_rz_parking_view, "field 'mLinRzParkingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rz_return_parking_name, "field 'mTvRzReturnParkingName' and method 'onClick'");
    target.mTvRzReturnParkingName = Utils.castView(view, R.id.tv_rz_return_parking_name, "field 'mTvRzReturnParkingName'", MarqueeTextView.class);
    viewTvRzReturnParkingName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rz_return_parking, "field 'mLinRzReturnParking' and method 'onClick'");
    target.mLinRzReturnParking = view;
    viewLinRzReturnParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_parking_arrow, "field 'mIvTakeParkingArrow' and method 'onClick'");
    target.mIvTakeParkingArrow = Utils.castView(view, R.id.iv_take_parking_arrow, "field 'mIvTakeParkingArrow'", ImageView.class);
    viewIvTakeParkingArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mSwitchButton is bound as a field only; no click is hooked for it here.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_return_parking_arrow, "field 'mTvReturnParkingArrow' and method 'onClick'");
    target.mTvReturnParkingArrow = Utils.castView(view, R.id.tv_return_parking_arrow, "field 'mTvReturnParkingArrow'", ImageView.class);
    viewTvReturnParkingArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvDiffParking = Utils.findRequiredViewAsType(source, R.id.tv_diff_parking, "field 'mTvDiffParking'", TypefaceTextView.class);
    target.mRzYYCarList = Utils.findRequiredViewAsType(source, R.id.rz_yy_car_list, "field 'mRzYYCarList'", MyRecyclerView.class);
    target.mLinRZTakeCarTime = Utils.findRequiredViewAsType(source, R.id.lin_rz_take_car_time, "field 'mLinRZTakeCarTime'", View.class);
    target.mRlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'mRlSwitch'", View.class);
    target.mRlCarList = Utils.findRequiredViewAsType(source, R.id.rl_car_list, "field 'mRlCarList'", View.class);
    // This is the last clickable view. mVSwitchTop is a plain View, so it is stored without a
    // cast.
    view = Utils.findRequiredView(source, R.id.v_switch_top, "field 'mVSwitchTop' and method 'onClick'");
    target.mVSwitchTop = view;
    viewVSwitchTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRlParkingDescribe = Utils.findRequiredViewAsType(source, R.id.rl_parking_describe, "field 'mRlParkingDescribe'", View.class);
    // Fields are assigned in this order, so a missing id aborts binding partway through, with the
    // earlier fields already set and their listeners already attached.
    target.mCtChangeRZorSCSM = Utils.findRequiredViewAsType(source, R.id.ct_change_rz_or_scsm, "field 'mCtChangeRZorSCSM'", CommonTabLayout.class);
  }

  /**
   * Clears in two passes: the target's fields first, then the listeners on the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second unbind finds null
    // and throws rather than clearing twice.
    HomeBottomRZView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the target object lives on. Any later
    // use of these fields sees null.
    target.mLinChangeRZorSCSM = null;
    target.mLinRZTimeContent = null;
    target.mTvRzTakeCarTime = null;
    target.mTvRzTakeCarTime2 = null;
    target.mTvRzTakeParkingName = null;
    target.mLinTime = null;
    target.mVRz = null;
    target.mNoCarTxt = null;
    target.mRzCarList = null;
    target.mIvArrow = null;
    target.mTvCompanyName = null;
    target.mRzJHCarList = null;
    target.mTvRzTakeParkingNameTop = null;
    target.mLinRzParkingView = null;
    target.mTvRzReturnParkingName = null;
    target.mLinRzReturnParking = null;
    target.mIvTakeParkingArrow = null;
    target.mSwitchButton = null;
    target.mTvReturnParkingArrow = null;
    target.mTvDiffParking = null;
    target.mRzYYCarList = null;
    target.mLinRZTakeCarTime = null;
    target.mRlSwitch = null;
    target.mRlCarList = null;
    target.mVSwitchTop = null;
    target.mRlParkingDescribe = null;
    target.mCtChangeRZorSCSM = null;

    // The anonymous listeners capture target, so removing them drops each view's reference back to
    // it.
    viewLinTime.setOnClickListener(null);
    viewLinTime = null;
    viewTvRzTakeParkingNameTop.setOnClickListener(null);
    viewTvRzTakeParkingNameTop = null;
    viewTvRzReturnParkingName.setOnClickListener(null);
    viewTvRzReturnParkingName = null;
    viewLinRzReturnParking.setOnClickListener(null);
    viewLinRzReturnParking = null;
    viewIvTakeParkingArrow.setOnClickListener(null);
    viewIvTakeParkingArrow = null;
    viewTvReturnParkingArrow.setOnClickListener(null);
    viewTvReturnParkingArrow = null;
    viewVSwitchTop.setOnClickListener(null);
    viewVSwitchTop = null;
  }
}
