/*
 * Binds seven fields of SolteRiaConfirmNewActivity: three RecyclerViews, a NestedScrollView, an
 * AppBarLayout, a BannerNew and the untyped dialog_layer. It also puts debounced click listeners
 * on twenty-two views, every one of which calls the activity's single onClick. The first thirteen
 * click ids are the same ones SolteRiaConfirmActivity's binding uses, and nine more follow from
 * ll_service through limit_2. The click-only views stay private to this object and are kept only
 * so unbind can detach them. Construction needs an inflated layout holding every id, and it throws
 * at the first one that is missing or of the wrong type. unbind runs once: it nulls the seven
 * activity fields, then removes each listener and clears its reference.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.banner.BannerNew;

public class SolteRiaConfirmNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on null here to reject a second call.
   */
  public SolteRiaConfirmNewActivity target;

  public View driverGuideView;

  public View lanlaViaAddView;

  public View returnLanlaViaAddView;

  public View remarkView;

  public View carTimeView;

  public View billSignView;

  public View useBalanceView;

  public View selectCarPhotoView;

  public View instalmentDescView;

  public View instalmentDesc2View;

  public View solteRiaView;

  public View solteRia2View;

  public View clickView;

  /**
   * From here down, the click-only fields go beyond the set SolteRiaConfirmActivity's binding
   * holds; like those, they are kept only for unbind.
   */
  public View serviceView;

  public View backView;

  /**
   * Used exactly like the View-suffixed fields: a click-only view held so unbind can clear its
   * listener.
   */
  public View bottomLayout;

  public View insRootView;

  public View insSelectLayout;

  public View installRightView;

  public View installRight2View;

  public View insIconView;

  public View limit2View;

  @UiThread
  public SolteRiaConfirmNewActivity_ViewBinding(SolteRiaConfirmNewActivity target) {
    // Searches the window's decor view, which contains the content only after setContentView, so
    // this must run after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaConfirmNewActivity_ViewBinding(final SolteRiaConfirmNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.moneyRecycle = Utils.findRequiredViewAsType(source, R.id.confirm_new_money_rec, "field 'moneyRecycle'", RecyclerView.class);
    // castView throws IllegalStateException naming nestedScrollView if the view under nest_scroll
    // is not a NestedScrollView.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.feeDetailRec = Utils.findRequiredViewAsType(source, R.id.fee_detail_list, "field 'feeDetailRec'", RecyclerView.class);
    target.insUnselect = Utils.findRequiredViewAsType(source, R.id.ins_unselect, "field 'insUnselect'", RecyclerView.class);
    // Untyped lookup, so dialog_layer is stored as a plain View and any widget class with this id
    // is accepted.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerNew.class);
    // Required like the rest; a layout without confirm_top_app_bar_layout, or with a
    // non-AppBarLayout under that id, stops construction here.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.confirm_top_app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_new_driver_guide, "method 'onClick'");
    driverGuideView = view;
    // Every listener in this constructor calls the same onClick, so the activity branches on the
    // clicked view's id. The debounce drops a tap that arrives before clicks are re-enabled after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_pick_car_add, "method 'onClick'");
    lanlaViaAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_return_pick_car_add, "method 'onClick'");
    returnLanlaViaAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_remark, "method 'onClick'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_car_time_ll, "method 'onClick'");
    carTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.solteRiaBillSign, "method 'onClick'");
    billSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_UseBalance, "method 'onClick'");
    useBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_select_car_photo, "method 'onClick'");
    selectCarPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_instalment_desc, "method 'onClick'");
    instalmentDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_instalment_desc2, "method 'onClick'");
    instalmentDesc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_SolteRia, "method 'onClick'");
    solteRiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_SolteRia2, "method 'onClick'");
    solteRia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_click_view, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_service begins the nine click ids beyond the shared thirteen; all of them are required
    // too, so the layout must contain twenty-two click targets in total.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Back navigation arrives through the general onClick rather than a dedicated method; the
    // activity recognises it by the img_Back id.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Android delivers a tap to the innermost clickable view, so if any other listened-to id lies
    // inside bottom_rl, a tap on it reaches onClick with that child, not with bottom_rl.
    view = Utils.findRequiredView(source, R.id.bottom_rl, "method 'onClick'");
    bottomLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ins_root, "method 'onClick'");
    insRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ins_select_ll gets its own listener separate from ins_root, so onClick sees a different view
    // id for each of these two targets.
    view = Utils.findRequiredView(source, R.id.ins_select_ll, "method 'onClick'");
    insSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_right_install, "method 'onClick'");
    installRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_right_install_2, "method 'onClick'");
    installRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ins_icon, "method 'onClick'");
    insIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last lookup. Reaching it means every earlier id was found, because any failure throws out of
    // the constructor before this point.
    view = Utils.findRequiredView(source, R.id.limit_2, "method 'onClick'");
    limit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaConfirmNewActivity target = this.target;
    // A repeated unbind throws here instead of failing on the view fields already set to null
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the seven activity fields the constructor assigned, in the same order; the activity's
    // other fields are untouched.
    target.moneyRecycle = null;
    target.nestedScrollView = null;
    target.feeDetailRec = null;
    target.insUnselect = null;
    target.dialog_layer = null;
    target.banner = null;
    target.appBarLayout = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captured target and would keep the activity reachable from the view.
    driverGuideView.setOnClickListener(null);
    driverGuideView = null;
    lanlaViaAddView.setOnClickListener(null);
    lanlaViaAddView = null;
    returnLanlaViaAddView.setOnClickListener(null);
    returnLanlaViaAddView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    carTimeView.setOnClickListener(null);
    carTimeView = null;
    billSignView.setOnClickListener(null);
    billSignView = null;
    useBalanceView.setOnClickListener(null);
    useBalanceView = null;
    selectCarPhotoView.setOnClickListener(null);
    selectCarPhotoView = null;
    instalmentDescView.setOnClickListener(null);
    instalmentDescView = null;
    instalmentDesc2View.setOnClickListener(null);
    instalmentDesc2View = null;
    solteRiaView.setOnClickListener(null);
    solteRiaView = null;
    solteRia2View.setOnClickListener(null);
    solteRia2View = null;
    clickView.setOnClickListener(null);
    clickView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    backView.setOnClickListener(null);
    backView = null;
    bottomLayout.setOnClickListener(null);
    bottomLayout = null;
    insRootView.setOnClickListener(null);
    insRootView = null;
    insSelectLayout.setOnClickListener(null);
    insSelectLayout = null;
    installRightView.setOnClickListener(null);
    installRightView = null;
    installRight2View.setOnClickListener(null);
    installRight2View = null;
    insIconView.setOnClickListener(null);
    insIconView = null;
    // After this last pair, the binding holds no reference to the activity or to any of its views.
    limit2View.setOnClickListener(null);
    limit2View = null;
  }
}
