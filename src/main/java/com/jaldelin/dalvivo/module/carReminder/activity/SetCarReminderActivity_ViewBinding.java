/*
 * Binds SetCarReminderActivity's layout views to the activity's fields and sends their clicks to
 * the activity's single onViewClicked handler. Unlike the location screen's binding, this class
 * implements Unbinder directly and has no superclass. The constructor finds each view by id in a
 * source view, the decor view by default. It casts and stores most of them on the target, and
 * keeps the clickable ones in its own fields. unbind reverses this: it clears the target's fields,
 * then detaches each click listener through the kept views and drops them. A second call throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.module.carReminder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MileSlideSeekBar;
import com.jaldelin.dalvivo.module.home.view.SetRemindRangSeekBar;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SetCarReminderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to reject a second call.
   */
  public SetCarReminderActivity target;

  /**
   * Fourteen views with click listeners are stored here. Three of them (back, time row, change)
   * exist only here and not on the activity.
   */
  public View tvSelectedDateView;
  public View tvUpdateFindCarByTypeView;
  public View tvCancelView;
  public View cancelLlView;
  public View tvConfirmView;
  public View tvModifyView;
  public View tvRepeatDateView;
  public View findcarOpenView;
  public View xuhangOpenView;
  public View remindWhatView;
  public View timeImgView;
  public View rlBackView;
  public View llTimeView;
  public View changeView;

  @UiThread
  public SetCarReminderActivity_ViewBinding(SetCarReminderActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run;
    // otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCarReminderActivity_ViewBinding(final SetCarReminderActivity target, View source) {
    // There is no superclass, so this constructor alone must bind every view unbind later clears.
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view's class does not match
    // the given type. The quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_StartAddr, "field 'tvStartAddr'", TypefaceTextView.class);
    target.tvStartAddrInfo = Utils.findRequiredViewAsType(source, R.id.tv_StartAddrInfo, "field 'tvStartAddrInfo'", TypefaceTextView.class);
    target.tvSearchParkingResult = Utils.findRequiredViewAsType(source, R.id.tv_SearchParkingResult, "field 'tvSearchParkingResult'", TypefaceTextView.class);
    // The class argument decides the check. The element at mile_slide_seek_bar must be a
    // SetRemindRangSeekBar, and the one at endurance_slide_seek_bar further down must be a
    // MileSlideSeekBar.
    target.mileSlideSeekBar = Utils.findRequiredViewAsType(source, R.id.mile_slide_seek_bar, "field 'mileSlideSeekBar'", SetRemindRangSeekBar.class);
    target.tvMileFilter = Utils.findRequiredViewAsType(source, R.id.tv_mile_filter, "field 'tvMileFilter'", TypefaceTextView.class);
    View view;
    // Clickable fields are found as plain views first, then cast, so the uncast view can be kept
    // for clearing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_SelectedDate, "field 'tvSelectedDate' and method 'onViewClicked'");
    target.tvSelectedDate = Utils.castView(view, R.id.tv_SelectedDate, "field 'tvSelectedDate'", TypefaceTextView.class);
    tvSelectedDateView = view;
    // Every click on this screen goes to the same onViewClicked, which must tell views apart by
    // id. A click arriving before the debouncer re-enables on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_StartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_EndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_UpdateFindCarByType, "field 'tvUpdateFindCarByType' and method 'onViewClicked'");
    target.tvUpdateFindCarByType = Utils.castView(view, R.id.tv_UpdateFindCarByType, "field 'tvUpdateFindCarByType'", TypefaceTextView.class);
    tvUpdateFindCarByTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvCarType = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rvCarType'", RecyclerView.class);
    target.enduranceSlideSeekBar = Utils.findRequiredViewAsType(source, R.id.endurance_slide_seek_bar, "field 'enduranceSlideSeekBar'", MileSlideSeekBar.class);
    target.tvEnduranceFilter = Utils.findRequiredViewAsType(source, R.id.tv_endurance_filter, "field 'tvEnduranceFilter'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TypefaceTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_ll, "field 'cancelLl' and method 'onViewClicked'");
    target.cancelLl = Utils.castView(view, R.id.cancel_ll, "field 'cancelLl'", LinearLayout.class);
    cancelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TypefaceTextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The activity field is tv_modify, while this binding keeps the view as tvModifyView. Renaming
    // one does not rename the other.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onViewClicked'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TypefaceTextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.confirmLl = Utils.findRequiredViewAsType(source, R.id.confirm_ll, "field 'confirmLl'", LinearLayout.class);
    target.linFilterBottom = Utils.findRequiredViewAsType(source, R.id.lin_filter_bottom, "field 'linFilterBottom'", LinearLayout.class);
    // dialogLayer is stored as a plain View with no cast, so any view class at this id is
    // accepted.
    target.dialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialogLayer'");
    view = Utils.findRequiredView(source, R.id.tv_RepeatDate, "field 'tv_RepeatDate' and method 'onViewClicked'");
    target.tv_RepeatDate = Utils.castView(view, R.id.tv_RepeatDate, "field 'tv_RepeatDate'", TextView.class);
    tvRepeatDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_remindByPhone = Utils.findRequiredViewAsType(source, R.id.ll_remindByPhone, "field 'll_remindByPhone'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.cb_RemindByPhone = Utils.findRequiredViewAsType(source, R.id.cb_RemindByPhone, "field 'cb_RemindByPhone'", CheckBox.class);
    target.findCarLl = Utils.findRequiredViewAsType(source, R.id.findcar_ll, "field 'findCarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_findcar_open, "field 'findcarOpen' and method 'onViewClicked'");
    target.findcarOpen = Utils.castView(view, R.id.iv_findcar_open, "field 'findcarOpen'", ImageView.class);
    findcarOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text labels such as findcarTv and xuhangTv are bound without listeners, so unbind only nulls
    // their activity fields.
    target.findcarTv = Utils.findRequiredViewAsType(source, R.id.normal_findcar, "field 'findcarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_xuhang_open, "field 'xuhangOpen' and method 'onViewClicked'");
    target.xuhangOpen = Utils.castView(view, R.id.iv_xuhang_open, "field 'xuhangOpen'", ImageView.class);
    xuhangOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xuhangTv = Utils.findRequiredViewAsType(source, R.id.normal_xuhang, "field 'xuhangTv'", TextView.class);
    target.xuhangLl = Utils.findRequiredViewAsType(source, R.id.xuhang_ll, "field 'xuhangLl'", LinearLayout.class);
    // remindWhat and timeImg are stored uncast. The activity field and the listener field point at
    // the same view.
    view = Utils.findRequiredView(source, R.id.remind_what, "field 'remindWhat' and method 'onViewClicked'");
    target.remindWhat = view;
    remindWhatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selecteddate_open, "field 'timeImg' and method 'onViewClicked'");
    target.timeImg = view;
    timeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for clicks only. Its reference lives solely in rlBackView, and unbind uses that
    // reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last click-only binding. Changing the layout without an element of id change makes
    // construction throw.
    view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is cleared before anything else, so a repeated unbind fails at the check instead
    // of dereferencing views that are already null.
    SetCarReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means code that reads them after unbind gets null.
    target.tvTitle = null;
    target.tvStartAddr = null;
    target.tvStartAddrInfo = null;
    target.tvSearchParkingResult = null;
    target.mileSlideSeekBar = null;
    target.tvMileFilter = null;
    target.tvSelectedDate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvUpdateFindCarByType = null;
    target.rvCarType = null;
    target.enduranceSlideSeekBar = null;
    target.tvEnduranceFilter = null;
    target.tvCancel = null;
    target.cancelLl = null;
    target.tvConfirm = null;
    target.tv_modify = null;
    target.confirmLl = null;
    target.linFilterBottom = null;
    target.dialogLayer = null;
    target.tv_RepeatDate = null;
    target.ll_remindByPhone = null;
    target.scrollView = null;
    target.cb_RemindByPhone = null;
    target.findCarLl = null;
    target.findcarOpen = null;
    target.findcarTv = null;
    target.xuhangOpen = null;
    target.xuhangTv = null;
    target.xuhangLl = null;
    target.remindWhat = null;
    target.timeImg = null;

    // Listeners are cleared through the kept views, because several of them are not stored on the
    // activity. Each field is then dropped so this binding no longer holds the view.
    tvSelectedDateView.setOnClickListener(null);
    tvSelectedDateView = null;
    tvUpdateFindCarByTypeView.setOnClickListener(null);
    tvUpdateFindCarByTypeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    cancelLlView.setOnClickListener(null);
    cancelLlView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvRepeatDateView.setOnClickListener(null);
    tvRepeatDateView = null;
    findcarOpenView.setOnClickListener(null);
    findcarOpenView = null;
    xuhangOpenView.setOnClickListener(null);
    xuhangOpenView = null;
    remindWhatView.setOnClickListener(null);
    remindWhatView = null;
    timeImgView.setOnClickListener(null);
    timeImgView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
