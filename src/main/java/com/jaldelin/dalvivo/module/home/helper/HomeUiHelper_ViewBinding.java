/*
 * Binds views found under a given root into the fields of a HomeUiHelper and forwards clicks on
 * fifteen views to its onViewClicked, using ButterKnife's lookup helpers. There is only one
 * constructor, so the caller must supply the view tree to search; nothing here picks a window or
 * activity root. Six of the click targets are also stored on the helper, while the other nine are
 * held only by this object; all fifteen are kept here so unbind can detach their listeners. unbind
 * clears the thirty-five helper fields set in the constructor plus those fifteen listeners, and
 * may run only once.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;

public class HomeUiHelper_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  public HomeUiHelper target;

  /**
   * These fifteen fields keep every click target so unbind can remove listeners; for nine of them
   * this object holds the only reference taken during binding.
   */
  public View viewCvTitle;

  public View viewLlDelete;

  public View viewLinFilter;

  public View viewCarReminderContent;

  public View viewLinCarReminder;

  public View viewRlXd;

  public View viewMainFunctionLocation;

  public View viewMainCityNameLayout;

  public View viewCarReminderClose;

  public View viewTvCancel;

  public View viewRlMessage;

  public View viewLlSelectCity;

  public View viewTvReset;

  public View viewTvTestToken;

  public View viewGoToSetPermission;

  @UiThread
  public HomeUiHelper_ViewBinding(final HomeUiHelper target, View source) {
    this.target = target;

    View view;
    target.mFilterIv = Utils.findRequiredViewAsType(source, R.id.main_filter_iv, "field 'mFilterIv'", ImageView.class);
    // The typed lookup also throws when the view exists but is not a LinearLayoutCompat; a plain
    // LinearLayout would fail, since the two classes are unrelated.
    target.request_location_ll = Utils.findRequiredViewAsType(source, R.id.request_location_ll, "field 'request_location_ll'", LinearLayoutCompat.class);
    // The cast needs a Lottie LottieAnimationView or a subclass of it.
    target.mIvLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'mIvLocationIcon'", LottieAnimationView.class);
    target.mLlNoOpenCity = Utils.findRequiredView(source, R.id.ll_no_open_city, "field 'mLlNoOpenCity'");
    target.mRlBottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.filter_layer = Utils.findRequiredView(source, R.id.filter_layer, "field 'filter_layer'");
    // The title view is stored untyped on the helper and also kept as viewCvTitle; both refer to
    // the same object.
    view = Utils.findRequiredView(source, R.id.cv_title, "field 'mCvTitle' and method 'onViewClicked'");
    target.mCvTitle = view;
    viewCvTitle = view;
    // Every listener in this constructor is a debouncing listener calling the same onViewClicked
    // with the clicked view, so a click arriving before the main thread has finished with the
    // previous one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_SelectCity = Utils.findRequiredViewAsType(source, R.id.tv_SelectCity, "field 'tv_SelectCity'", TextView.class);
    // The field tv_SearchAddr is filled from the et_search id; the lookup only needs a TextView,
    // and an EditText qualifies because it extends TextView.
    target.tv_SearchAddr = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'tv_SearchAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onViewClicked'");
    // Lookup and cast are split so the found view is checked as a LinearLayout for the field and
    // kept uncast for listener removal.
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFilterNum = Utils.findRequiredViewAsType(source, R.id.tv_filter_num, "field 'mTvFilterNum'", TextView.class);
    target.mTvFilterAdd = Utils.findRequiredView(source, R.id.tv_filter_add, "field 'mTvFilterAdd'");
    target.mLinNoCar = Utils.findRequiredView(source, R.id.lin_no_car, "field 'mLinNoCar'");
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.home_head = Utils.findRequiredView(source, R.id.home_head, "field 'home_head'");
    target.rl_head_blew_view = Utils.findRequiredView(source, R.id.rl_head_blew_view, "field 'rl_head_blew_view'");
    target.menuMsg = Utils.findRequiredViewAsType(source, R.id.v_menu_msg, "field 'menuMsg'", ImageView.class);
    target.mMainBottom = Utils.findRequiredView(source, R.id.main_bottom, "field 'mMainBottom'");
    target.banner = Utils.findRequiredView(source, R.id.home_banner, "field 'banner'");
    target.ll_containerView = Utils.findRequiredViewAsType(source, R.id.ll_containerView, "field 'll_containerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_filter, "field 'mLinFilter' and method 'onViewClicked'");
    target.mLinFilter = view;
    viewLinFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarReminderPop = Utils.findRequiredView(source, R.id.view_car_reminder_pop, "field 'mCarReminderPop'");
    // The reminder text is both a TextView field and a click target, so the cast check runs before
    // its listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_car_reminder_content, "field 'mCarReminderPopContent' and method 'onViewClicked'");
    target.mCarReminderPopContent = Utils.castView(view, R.id.tv_car_reminder_content, "field 'mCarReminderPopContent'", TextView.class);
    viewCarReminderContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // carRemindBtn is filled from the iv_car_reminder id, and reminderLl below from
    // lin_car_reminder; the field names and ids differ.
    target.carRemindBtn = Utils.findRequiredViewAsType(source, R.id.iv_car_reminder, "field 'carRemindBtn'", LottieAnimationView.class);
    target.mRlMapContent = Utils.findRequiredView(source, R.id.rl_map_widget, "field 'mRlMapContent'");
    view = Utils.findRequiredView(source, R.id.lin_car_reminder, "field 'reminderLl' and method 'onViewClicked'");
    target.reminderLl = view;
    viewLinCarReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_test_container = Utils.findRequiredView(source, R.id.lin_test_container, "field 'lin_test_container'");
    view = Utils.findRequiredView(source, R.id.rl_xd, "field 'rl_xd' and method 'onViewClicked'");
    target.rl_xd = view;
    viewRlXd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.include_location_tips = Utils.findRequiredView(source, R.id.include_location_tips, "field 'include_location_tips'");
    target.homeStatusPlace = Utils.findRequiredView(source, R.id.home_status_place, "field 'homeStatusPlace'");
    target.labelRecycleView = Utils.findRequiredViewAsType(source, R.id.lin_label, "field 'labelRecycleView'", RecyclerView.class);
    // A ViewStub removes itself from its parent when inflated, so this lookup succeeds only if
    // binding happens while the stub is still uninflated.
    target.custom_bottom_view_stub = Utils.findRequiredViewAsType(source, R.id.custom_bottom_view_stub, "field 'custom_bottom_view_stub'", ViewStub.class);
    // From here on the views are click targets only: the helper has no fields for them and sees
    // them only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_function_location, "method 'onViewClicked'");
    viewMainFunctionLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_city_name_layout, "method 'onViewClicked'");
    viewMainCityNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_reminder_close, "method 'onViewClicked'");
    viewCarReminderClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SelectCity, "method 'onViewClicked'");
    viewLlSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every other id here, tv_test_token is required, so the layout must contain it or
    // binding throws.
    view = Utils.findRequiredView(source, R.id.tv_test_token, "method 'onViewClicked'");
    viewTvTestToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_to_set_permission, "method 'onViewClicked'");
    viewGoToSetPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUiHelper target = this.target;
    // A second unbind throws here; target is cleared first, so the binding counts as cleared even
    // if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-five fields releases the helper's references to the view tree, so the
    // helper no longer keeps those views reachable.
    target.mFilterIv = null;
    target.request_location_ll = null;
    target.mIvLocationIcon = null;
    target.mLlNoOpenCity = null;
    target.mRlBottom = null;
    target.mDialogLayer = null;
    target.filter_layer = null;
    target.mCvTitle = null;
    target.tv_SelectCity = null;
    target.tv_SearchAddr = null;
    target.ll_delete = null;
    target.mTvFilterNum = null;
    target.mTvFilterAdd = null;
    target.mLinNoCar = null;
    target.mTvCity = null;
    target.iv_message = null;
    target.home_head = null;
    target.rl_head_blew_view = null;
    target.menuMsg = null;
    target.mMainBottom = null;
    target.banner = null;
    target.ll_containerView = null;
    target.mLinFilter = null;
    target.mCarReminderPop = null;
    target.mCarReminderPopContent = null;
    target.carRemindBtn = null;
    target.mRlMapContent = null;
    target.reminderLl = null;
    target.lin_test_container = null;
    target.rl_xd = null;
    target.mTvVersion = null;
    target.include_location_tips = null;
    target.homeStatusPlace = null;
    target.labelRecycleView = null;
    target.custom_bottom_view_stub = null;

    // Each listener captured the helper, so removing them breaks the path from the fifteen views
    // back to the helper; the views themselves are then released.
    viewCvTitle.setOnClickListener(null);
    viewCvTitle = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewLinFilter.setOnClickListener(null);
    viewLinFilter = null;
    viewCarReminderContent.setOnClickListener(null);
    viewCarReminderContent = null;
    viewLinCarReminder.setOnClickListener(null);
    viewLinCarReminder = null;
    viewRlXd.setOnClickListener(null);
    viewRlXd = null;
    viewMainFunctionLocation.setOnClickListener(null);
    viewMainFunctionLocation = null;
    viewMainCityNameLayout.setOnClickListener(null);
    viewMainCityNameLayout = null;
    viewCarReminderClose.setOnClickListener(null);
    viewCarReminderClose = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewLlSelectCity.setOnClickListener(null);
    viewLlSelectCity = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvTestToken.setOnClickListener(null);
    viewTvTestToken = null;
    viewGoToSetPermission.setOnClickListener(null);
    viewGoToSetPermission = null;
  }
}
