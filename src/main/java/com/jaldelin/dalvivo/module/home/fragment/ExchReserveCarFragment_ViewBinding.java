/*
 * Binds an ExchReserveCarFragment to the views of an already inflated layout, using ButterKnife
 * helpers. The constructor finds each required view by resource id inside the source view, casts
 * it to the widget type of the matching fragment field, and stores it on the fragment. Thirteen of
 * those views also get a debounced click listener that forwards every click to the fragment's
 * single onClick(View). This object keeps its own references to those thirteen views so that
 * unbind can later detach their listeners. unbind clears the fragment's fields and listeners, and
 * it throws if called a second time.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ExchReserveCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is non-null from construction until unbind, which sets it to null so
   * that a repeated unbind can be detected.
   */
  private ExchReserveCarFragment target;

  /**
   * Same view as the fragment's return_parking_address_layout. It is kept here because unbind
   * nulls the fragment field before it detaches the listener, and still needs the view at that
   * point.
   */
  private View viewReturnParkingAddressLayout;

  private View viewTvReturnParkingAddress;

  private View viewTvMessageTipsClose;

  private View viewRlMessageTips;

  private View viewReseverCarDontButTvIcon;

  private View viewReserveCarCommitBtn;

  private View viewLimitTxt;

  private View viewRlLayout5;

  private View viewRelaVehicleDamage1;

  private View viewRelaVehicleDamage2;

  private View viewCopyAddressLayout;

  private View viewParkingFeeUrlLayout;

  /**
   * Only reference to the rela_trip_guarantee view anywhere in this binding, since the fragment
   * has no field for it. unbind relies on it to remove that view's listener.
   */
  private View viewRelaTripGuarantee;

  /**
   * Must run on the main thread. If an id is missing from source, or a view is not of the
   * requested class, the ButterKnife lookup throws IllegalStateException, and the quoted
   * description string is used in that message. Binding therefore stops at the first bad view, and
   * the fragment fields set before that point stay assigned.
   */
  @UiThread
  public ExchReserveCarFragment_ViewBinding(final ExchReserveCarFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every lookup that also needs a listener; its value is meaningful
    // only until the next lookup replaces it.
    View view;
    target.selectCarTypeIcon = Utils.findRequiredViewAsType(source, R.id.select_car_type_icon, "field 'selectCarTypeIcon'", ImageView.class);
    target.selectCarItemCharge = Utils.findRequiredViewAsType(source, R.id.select_car_item_charge, "field 'selectCarItemCharge'", ImageView.class);
    target.selectCarItemColor = Utils.findRequiredViewAsType(source, R.id.select_car_item_color, "field 'selectCarItemColor'", TextView.class);
    // Clickable views are found as plain View and then cast in a second step. This gives the
    // fragment a typed field while this object keeps the untyped View for attaching and later
    // removing the listener.
    view = Utils.findRequiredView(source, R.id.return_parking_address_layout, "field 'return_parking_address_layout' and method 'onClick'");
    target.return_parking_address_layout = Utils.castView(view, R.id.return_parking_address_layout, "field 'return_parking_address_layout'", LinearLayout.class);
    viewReturnParkingAddressLayout = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap is delivered
    // to the fragment once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target, so nulling this.target in unbind
        // does not silence this listener. Only the setOnClickListener(null) calls in unbind stop
        // it. Every listener calls this same method, so onClick must tell views apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_parking_address, "field 'tvReturnParkingAddress' and method 'onClick'");
    target.tvReturnParkingAddress = Utils.castView(view, R.id.tv_return_parking_address, "field 'tvReturnParkingAddress'", TextView.class);
    viewTvReturnParkingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up and typed in one call because no listener is attached to it.
    target.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message_tips_close, "field 'tvMessageTipsClose' and method 'onClick'");
    target.tvMessageTipsClose = Utils.castView(view, R.id.tv_message_tips_close, "field 'tvMessageTipsClose'", ImageView.class);
    viewTvMessageTipsClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_tips, "field 'rlMessageTips' and method 'onClick'");
    target.rlMessageTips = Utils.castView(view, R.id.rl_message_tips, "field 'rlMessageTips'", RelativeLayout.class);
    viewRlMessageTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlReturn2 = Utils.findRequiredViewAsType(source, R.id.rl_return_2, "field 'rlReturn2'", RelativeLayout.class);
    target.ivCopyAddress = Utils.findRequiredViewAsType(source, R.id.iv_copy_address, "field 'ivCopyAddress'", ImageView.class);
    target.tvCopyText = Utils.findRequiredViewAsType(source, R.id.tv_copy_text, "field 'tvCopyText'", TextView.class);
    target.reseverCarJijiaIcon = Utils.findRequiredViewAsType(source, R.id.resever_car_jijia_icon, "field 'reseverCarJijiaIcon'", TextView.class);
    // Only the RecyclerView reference is stored; no adapter or layout manager is set in this
    // class.
    target.rvFreeWay = Utils.findRequiredViewAsType(source, R.id.rv_free_way, "field 'rvFreeWay'", RecyclerView.class);
    target.reseverCarParkingFeeByDalvivo = Utils.findRequiredViewAsType(source, R.id.resever_car_parking_fee_by_dalvivo, "field 'reseverCarParkingFeeByDalvivo'", TextView.class);
    target.reseverCarParkingFeeByDalvivoIcon = Utils.findRequiredViewAsType(source, R.id.resever_car_parking_fee_by_dalvivo_icon, "field 'reseverCarParkingFeeByDalvivoIcon'", ImageView.class);
    // Only the CheckBox reference is bound. Any checked-state handling has to be registered by the
    // fragment itself.
    target.cbSelectNoBuy = Utils.findRequiredViewAsType(source, R.id.cb_select_no_buy, "field 'cbSelectNoBuy'", CheckBox.class);
    target.reseverCarDontButTv = Utils.findRequiredViewAsType(source, R.id.resever_car_dont_but_tv, "field 'reseverCarDontButTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resever_car_dont_but_tv_icon, "field 'reseverCarDontButTvIcon' and method 'onClick'");
    target.reseverCarDontButTvIcon = Utils.castView(view, R.id.resever_car_dont_but_tv_icon, "field 'reseverCarDontButTvIcon'", ImageView.class);
    viewReseverCarDontButTvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reserveCarNoSixMonthsTipTv = Utils.findRequiredViewAsType(source, R.id.reserve_car_no_six_months_tip_tv, "field 'reserveCarNoSixMonthsTipTv'", TextView.class);
    // Clicks on the commit button go to the same onClick as every other bound view.
    view = Utils.findRequiredView(source, R.id.reserve_car_commit_btn, "field 'reserveCarCommitBtn' and method 'onClick'");
    target.reserveCarCommitBtn = Utils.castView(view, R.id.reserve_car_commit_btn, "field 'reserveCarCommitBtn'", TextView.class);
    viewReserveCarCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectCarItemImg = Utils.findRequiredViewAsType(source, R.id.select_car_item_img, "field 'selectCarItemImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.limit_txt, "field 'limitTxt' and method 'onClick'");
    target.limitTxt = Utils.castView(view, R.id.limit_txt, "field 'limitTxt'", TextView.class);
    viewLimitTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectCarItemDistance = Utils.findRequiredViewAsType(source, R.id.select_car_item_distance, "field 'selectCarItemDistance'", TextView.class);
    target.selectCarItemCarversion = Utils.findRequiredViewAsType(source, R.id.select_car_item_carversion, "field 'selectCarItemCarversion'", TextView.class);
    target.selectCarItemSeat = Utils.findRequiredViewAsType(source, R.id.select_car_item_seat, "field 'selectCarItemSeat'", TextView.class);
    target.select_car_item_city = Utils.findRequiredViewAsType(source, R.id.select_car_item_city, "field 'select_car_item_city'", TextView.class);
    target.selectCarItemNum = Utils.findRequiredViewAsType(source, R.id.select_car_item_num, "field 'selectCarItemNum'", TextView.class);
    // The seven rl_layout fields are not all RelativeLayout: the first three are cast to
    // RelativeLayout, while rl_layout4 through rl_layout7 are cast to LinearLayout. Each cast must
    // match the widget in the layout, or binding throws.
    target.rl_layout1 = Utils.findRequiredViewAsType(source, R.id.rl_layout1, "field 'rl_layout1'", RelativeLayout.class);
    target.rl_layout2 = Utils.findRequiredViewAsType(source, R.id.rl_layout2, "field 'rl_layout2'", RelativeLayout.class);
    target.rl_layout3 = Utils.findRequiredViewAsType(source, R.id.rl_layout3, "field 'rl_layout3'", RelativeLayout.class);
    target.rl_layout4 = Utils.findRequiredViewAsType(source, R.id.rl_layout4, "field 'rl_layout4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_layout5, "field 'rl_layout5' and method 'onClick'");
    target.rl_layout5 = Utils.castView(view, R.id.rl_layout5, "field 'rl_layout5'", LinearLayout.class);
    viewRlLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_layout6 = Utils.findRequiredViewAsType(source, R.id.rl_layout6, "field 'rl_layout6'", LinearLayout.class);
    target.rl_layout7 = Utils.findRequiredViewAsType(source, R.id.rl_layout7, "field 'rl_layout7'", LinearLayout.class);
    target.tv_trip_guarantee = Utils.findRequiredViewAsType(source, R.id.tv_trip_guarantee, "field 'tv_trip_guarantee'", TextView.class);
    // rela_vehicle_damage1 and rela_vehicle_damage2 both forward to the same onClick. The fragment
    // tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.rela_vehicle_damage1, "field 'rela_vehicle_damage1' and method 'onClick'");
    target.rela_vehicle_damage1 = Utils.castView(view, R.id.rela_vehicle_damage1, "field 'rela_vehicle_damage1'", RelativeLayout.class);
    viewRelaVehicleDamage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_vehicle_damage2, "field 'rela_vehicle_damage2' and method 'onClick'");
    target.rela_vehicle_damage2 = Utils.castView(view, R.id.rela_vehicle_damage2, "field 'rela_vehicle_damage2'", RelativeLayout.class);
    viewRelaVehicleDamage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_vehicle_damage_title1 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_damage_title1, "field 'tv_vehicle_damage_title1'", TextView.class);
    target.tv_vehicle_damage_title2 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_damage_title2, "field 'tv_vehicle_damage_title2'", TextView.class);
    target.tv_vehicle_damage_content1 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_damage_content1, "field 'tv_vehicle_damage_content1'", TextView.class);
    target.tv_vehicle_damage_content2 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_damage_content2, "field 'tv_vehicle_damage_content2'", TextView.class);
    target.tv_vehicle_damage_valuation1 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_damage_valuation1, "field 'tv_vehicle_damage_valuation1'", TextView.class);
    target.tv_vehicle_damage_valuation2 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_damage_valuation2, "field 'tv_vehicle_damage_valuation2'", TextView.class);
    // Two ImageView references sit beside the two vehicle-damage rows. No listener is attached to
    // either of them here.
    target.iv_selcetor_iv1 = Utils.findRequiredViewAsType(source, R.id.iv_selcetor_iv1, "field 'iv_selcetor_iv1'", ImageView.class);
    target.iv_selcetor_iv2 = Utils.findRequiredViewAsType(source, R.id.iv_selcetor_iv2, "field 'iv_selcetor_iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.copy_address_layout, "field 'copyAddressLayout' and method 'onClick'");
    target.copyAddressLayout = Utils.castView(view, R.id.copy_address_layout, "field 'copyAddressLayout'", LinearLayout.class);
    viewCopyAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingFeeUrl_layout, "field 'parkingFeeUrlLayout' and method 'onClick'");
    target.parkingFeeUrlLayout = Utils.castView(view, R.id.parkingFeeUrl_layout, "field 'parkingFeeUrlLayout'", LinearLayout.class);
    viewParkingFeeUrlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last field-only lookup. After it, the constructor binds one view that has a listener but no
    // fragment field.
    target.reserveHomeLayout = Utils.findRequiredViewAsType(source, R.id.reserve_home_layout, "field 'reserveHomeLayout'", RelativeLayout.class);
    // The description names only the method because the fragment has no field for this view. The
    // View is held only in viewRelaTripGuarantee.
    view = Utils.findRequiredView(source, R.id.rela_trip_guarantee, "method 'onClick'");
    viewRelaTripGuarantee = view;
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
    // Copies the field into a local before clearing it, so the rest of the method can keep using
    // the fragment while this.target is already null.
    ExchReserveCarFragment target = this.target;
    // A second unbind call on the same binding throws here, before any view or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any fragment code that reads these fields sees null. Fragment code that
    // runs after unbind must check the fields for null or avoid them.
    target.selectCarTypeIcon = null;
    target.selectCarItemCharge = null;
    target.selectCarItemColor = null;
    target.return_parking_address_layout = null;
    target.tvReturnParkingAddress = null;
    target.tvMessageTips = null;
    target.tvMessageTipsClose = null;
    target.rlMessageTips = null;
    target.rlReturn2 = null;
    target.ivCopyAddress = null;
    target.tvCopyText = null;
    target.reseverCarJijiaIcon = null;
    target.rvFreeWay = null;
    target.reseverCarParkingFeeByDalvivo = null;
    target.reseverCarParkingFeeByDalvivoIcon = null;
    target.cbSelectNoBuy = null;
    target.reseverCarDontButTv = null;
    target.reseverCarDontButTvIcon = null;
    target.reserveCarNoSixMonthsTipTv = null;
    target.reserveCarCommitBtn = null;
    target.selectCarItemImg = null;
    target.limitTxt = null;
    target.selectCarItemDistance = null;
    target.selectCarItemCarversion = null;
    target.selectCarItemSeat = null;
    target.select_car_item_city = null;
    target.selectCarItemNum = null;
    target.rl_layout1 = null;
    target.rl_layout2 = null;
    target.rl_layout3 = null;
    target.rl_layout4 = null;
    target.rl_layout5 = null;
    target.rl_layout6 = null;
    target.rl_layout7 = null;
    target.tv_trip_guarantee = null;
    target.rela_vehicle_damage1 = null;
    target.rela_vehicle_damage2 = null;
    target.tv_vehicle_damage_title1 = null;
    target.tv_vehicle_damage_title2 = null;
    target.tv_vehicle_damage_content1 = null;
    target.tv_vehicle_damage_content2 = null;
    target.tv_vehicle_damage_valuation1 = null;
    target.tv_vehicle_damage_valuation2 = null;
    target.iv_selcetor_iv1 = null;
    target.iv_selcetor_iv2 = null;
    target.copyAddressLayout = null;
    target.parkingFeeUrlLayout = null;
    target.reserveHomeLayout = null;

    // Each stored View has its listener removed before the reference is dropped. Otherwise the
    // view would keep a listener that still holds the fragment through the captured constructor
    // parameter. These fields are not null-checked because the constructor either assigned all
    // thirteen or threw.
    viewReturnParkingAddressLayout.setOnClickListener(null);
    viewReturnParkingAddressLayout = null;
    viewTvReturnParkingAddress.setOnClickListener(null);
    viewTvReturnParkingAddress = null;
    viewTvMessageTipsClose.setOnClickListener(null);
    viewTvMessageTipsClose = null;
    viewRlMessageTips.setOnClickListener(null);
    viewRlMessageTips = null;
    viewReseverCarDontButTvIcon.setOnClickListener(null);
    viewReseverCarDontButTvIcon = null;
    viewReserveCarCommitBtn.setOnClickListener(null);
    viewReserveCarCommitBtn = null;
    viewLimitTxt.setOnClickListener(null);
    viewLimitTxt = null;
    viewRlLayout5.setOnClickListener(null);
    viewRlLayout5 = null;
    viewRelaVehicleDamage1.setOnClickListener(null);
    viewRelaVehicleDamage1 = null;
    viewRelaVehicleDamage2.setOnClickListener(null);
    viewRelaVehicleDamage2 = null;
    viewCopyAddressLayout.setOnClickListener(null);
    viewCopyAddressLayout = null;
    viewParkingFeeUrlLayout.setOnClickListener(null);
    viewParkingFeeUrlLayout = null;
    // Only place the rela_trip_guarantee listener is detached, since the fragment holds no
    // reference to that view.
    viewRelaTripGuarantee.setOnClickListener(null);
    viewRelaTripGuarantee = null;
  }
}
