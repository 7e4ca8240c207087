/*
 * Binds a MapUiManager to its map-tab views with ButterKnife, on top of TabManager_ViewBinding.
 * The superclass binds its own part first; this constructor then fills the target's fields and
 * wires each clickable view to target.onViewClicked. Clickable views are also held in this
 * object's fields so unbind can remove their listeners. Four of them have no target field at all
 * and are kept only here. unbind clears this class's fields and listeners, calls super.unbind
 * last, and throws if called a second time.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.TabManager_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the map tab's views under its root view and their clicks to onViewClicked.
 */
public class MapUiManager_ViewBinding extends TabManager_ViewBinding {
  /**
   * Typed as MapUiManager so the subclass fields can be reached. It is null after unbind.
   */
  private MapUiManager target;

  /**
   * These are the thirteen views with a click listener to onViewClicked, kept so unbind can detach
   * them.
   */
  private View viewIvSearchAddr;
  private View viewCvTitle;
  private View viewTvSelectCity;
  private View viewTvCancel;
  private View viewMainFunctionFilter;
  private View viewLlUserReort;
  private View viewRlGo;
  private View viewRlGoTrucks;
  private View viewLlDelete;
  private View viewIvService;
  private View viewMainFunctionLocation;
  private View viewMainCityNameLayout;
  /**
   * Named after the numeric id it is looked up by, since no R field is used for that view.
   */
  private View view2131297671;

  @UiThread
  public MapUiManager_ViewBinding(final MapUiManager target, View source) {
    // The superclass binds first, so a missing id in its part throws before any field of this
    // class is touched.
    super(target, source);

    // Set after super, so this.target is still null while the superclass constructor runs.
    this.target = target;

    View view;
    // Throws when the id is missing or the view is of another class; the quoted text goes into
    // that error.
    target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", View.class);
    // The field 'search' holds a plain View, so it needs no cast. Its tap goes to onViewClicked
    // like every other clickable view here, so that method must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_SearchAddr, "field 'search' and method 'onViewClicked'");
    target.search = view;
    viewIvSearchAddr = view;
    // The listener is debounced, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_title, "field 'mCvTitle' and method 'onViewClicked'");
    target.mCvTitle = view;
    viewCvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_SearchAddr is read from the et_search id, not from an id matching its own name. Renaming
    // either side must keep the two paired.
    target.tv_SearchAddr = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'tv_SearchAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_SelectCity, "field 'tv_SelectCity' and method 'onViewClicked'");
    // findRequiredView finds the view and castView then checks it is a TextView. A wrong type
    // throws with the field named in the message.
    target.tv_SelectCity = Utils.castView(view, R.id.tv_SelectCity, "field 'tv_SelectCity'", TextView.class);
    viewTvSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_Searchcancel' and method 'onViewClicked'");
    target.tv_Searchcancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_Searchcancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mCoordinatorLayout and mDialogLayer are bound as fields only, with no click.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mDialogLayer = Utils.findRequiredViewAsType(source, R.id.dialog_layer, "field 'mDialogLayer'", View.class);
    view = Utils.findRequiredView(source, R.id.main_function_filter, "field 'mFilterBtn' and method 'onViewClicked'");
    target.mFilterBtn = view;
    viewMainFunctionFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFilterIv = Utils.findRequiredViewAsType(source, R.id.main_filter_iv, "field 'mFilterIv'", ImageView.class);
    // mFilterLayout is bound without a click. Only mFilterBtn, just above, forwards taps.
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_filter_layout, "field 'mFilterLayout'", View.class);
    target.mIvLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'mIvLocationIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_UserReort, "field 'll_UserReort' and method 'onViewClicked'");
    target.ll_UserReort = Utils.castView(view, R.id.ll_UserReort, "field 'll_UserReort'", RelativeLayout.class);
    viewLlUserReort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // img_problemReportOne and img_problemReward are bound without a click listener.
    target.img_problemReportOne = Utils.findRequiredViewAsType(source, R.id.img_problemReportOne, "field 'img_problemReportOne'", ImageView.class);
    target.img_problemReward = Utils.findRequiredViewAsType(source, R.id.img_problemReward, "field 'img_problemReward'", ImageView.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mLlNoCar = Utils.findRequiredViewAsType(source, R.id.ll_no_car, "field 'mLlNoCar'", View.class);
    view = Utils.findRequiredView(source, R.id.rl_go, "field 'rl_go' and method 'onViewClicked'");
    target.rl_go = Utils.castView(view, R.id.rl_go, "field 'rl_go'", RelativeLayout.class);
    viewRlGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goTrucks, "field 'rl_goTrucks' and method 'onViewClicked'");
    target.rl_goTrucks = Utils.castView(view, R.id.rl_goTrucks, "field 'rl_goTrucks'", RelativeLayout.class);
    viewRlGoTrucks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_problem_report and rl_UserReortRemind are plain fields with no listener.
    target.tv_problem_report = Utils.findRequiredViewAsType(source, R.id.tv_problem_report, "field 'tv_problem_report'", TextView.class);
    target.rl_UserReortRemind = Utils.findRequiredViewAsType(source, R.id.rl_UserReortRemind, "field 'rl_UserReortRemind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onViewClicked'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlNoOpenCity = Utils.findRequiredViewAsType(source, R.id.ll_no_open_city, "field 'mLlNoOpenCity'", View.class);
    target.mNoOpenTv = Utils.findRequiredViewAsType(source, R.id.no_open_tv, "field 'mNoOpenTv'", TextView.class);
    // From here on, views are bound only for their click. The description names just the method,
    // and nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    viewIvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_function_location, "method 'onViewClicked'");
    viewMainFunctionLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_city_name_layout, "method 'onViewClicked'");
    viewMainCityNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up by a bare numeric id instead of an R.id field. Binding still throws if no view
    // under source has that id.
    view = Utils.findRequiredView(source, 2131297671, "method 'onViewClicked'");
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor layer by layer: this class's fields and listeners first, then the
   * superclass part.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Nulls this.target before clearing, so a second unbind throws instead of repeating the work.
    MapUiManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this class set are cleared. The four click-only views have no target field
    // to null.
    target.transitionView = null;
    target.search = null;
    target.mCvTitle = null;
    target.tv_SearchAddr = null;
    target.tv_SelectCity = null;
    target.tv_Searchcancel = null;
    target.mCoordinatorLayout = null;
    target.mDialogLayer = null;
    target.mFilterBtn = null;
    target.mFilterIv = null;
    target.mFilterLayout = null;
    target.mIvLocationIcon = null;
    target.ll_UserReort = null;
    target.img_problemReportOne = null;
    target.img_problemReward = null;
    target.mRlBottomLayout = null;
    target.mLlNoCar = null;
    target.rl_go = null;
    target.rl_goTrucks = null;
    target.tv_problem_report = null;
    target.rl_UserReortRemind = null;
    target.ll_delete = null;
    target.mLlNoOpenCity = null;
    target.mNoOpenTv = null;

    // Removing the listeners drops each view's reference to target, which the anonymous listeners
    // hold.
    viewIvSearchAddr.setOnClickListener(null);
    viewIvSearchAddr = null;
    viewCvTitle.setOnClickListener(null);
    viewCvTitle = null;
    viewTvSelectCity.setOnClickListener(null);
    viewTvSelectCity = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewMainFunctionFilter.setOnClickListener(null);
    viewMainFunctionFilter = null;
    viewLlUserReort.setOnClickListener(null);
    viewLlUserReort = null;
    viewRlGo.setOnClickListener(null);
    viewRlGo = null;
    viewRlGoTrucks.setOnClickListener(null);
    viewRlGoTrucks = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewIvService.setOnClickListener(null);
    viewIvService = null;
    viewMainFunctionLocation.setOnClickListener(null);
    viewMainFunctionLocation = null;
    viewMainCityNameLayout.setOnClickListener(null);
    viewMainCityNameLayout = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;

    // Called last, so the superclass clears its part after this one. Since the method is
    // @CallSuper, any override must keep this call.
    super.unbind();
  }
}
