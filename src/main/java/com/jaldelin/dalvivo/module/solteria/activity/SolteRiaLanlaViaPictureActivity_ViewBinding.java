/*
 * Wires the picture activity's layout into its fields by looking up each view id in turn under one
 * root view. Four views also get click listeners that all call back into the activity's single
 * onViewClicked handler. Those four click views are also stored in this binding's own fields,
 * because two of them have no activity field and unbind must still detach every listener. The
 * binding must be built on the UI thread before the activity touches its views; after unbind the
 * activity's view fields are null again.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the views of SolteRiaLanlaViaPictureActivity to its fields and routes four clicks to
 * onViewClicked; unbind releases all of them and may run only once.
 */
public class SolteRiaLanlaViaPictureActivity_ViewBinding implements Unbinder {
  public SolteRiaLanlaViaPictureActivity target;

  public View imgCloseRentingView;

  public View rlShowPictureView;

  public View pictureCloseView;

  public View pictureSaveView;

  @UiThread
  public SolteRiaLanlaViaPictureActivity_ViewBinding(SolteRiaLanlaViaPictureActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaLanlaViaPictureActivity_ViewBinding(final SolteRiaLanlaViaPictureActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // class; the quoted description only feeds that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    View view;
    // Click targets are fetched once as a plain View and then cast, so the same instance serves
    // both the typed field and the listener, and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_closeRenting, "field 'imgCloseRenting' and method 'onViewClicked'");
    target.imgCloseRenting = Utils.castView(view, R.id.img_closeRenting, "field 'imgCloseRenting'", ImageView.class);
    imgCloseRentingView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding; every wired view
    // lands in the same onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarPlateStatus = Utils.findRequiredViewAsType(source, R.id.tv_carPlateStatus, "field 'tvCarPlateStatus'", TypefaceTextView.class);
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", RelativeLayout.class);
    target.tyLanlaViaTitle = Utils.findRequiredViewAsType(source, R.id.ty_lanlaViaTitle, "field 'tyLanlaViaTitle'", TypefaceTextView.class);
    target.rcCarPickList = Utils.findRequiredViewAsType(source, R.id.rc_CarPickList, "field 'rcCarPickList'", RecyclerView.class);
    target.tyLanlaViaDetailTitle = Utils.findRequiredViewAsType(source, R.id.ty_lanlaViaDetailTitle, "field 'tyLanlaViaDetailTitle'", TypefaceTextView.class);
    target.tyLanlaViaDetailTitleTips = Utils.findRequiredViewAsType(source, R.id.ty_lanlaViaDetailTitleTips, "field 'tyLanlaViaDetailTitleTips'", TypefaceTextView.class);
    target.rcCarPickDetailList = Utils.findRequiredViewAsType(source, R.id.rc_CarPickDetailList, "field 'rcCarPickDetailList'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_showPicture, "field 'rlShowPicture' and method 'onViewClicked'");
    target.rlShowPicture = Utils.castView(view, R.id.rl_showPicture, "field 'rlShowPicture'", RelativeLayout.class);
    rlShowPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_bgImg = Utils.findRequiredViewAsType(source, R.id.rl_bgImg, "field 'rl_bgImg'", RelativeLayout.class);
    target.ll_lanlaViaDetailLayout = Utils.findRequiredViewAsType(source, R.id.ll_lanlaViaDetailLayout, "field 'll_lanlaViaDetailLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.ty_carTitle = Utils.findRequiredViewAsType(source, R.id.ty_carTitle, "field 'ty_carTitle'", TypefaceTextView.class);
    target.ty_carTitleDesc = Utils.findRequiredViewAsType(source, R.id.ty_carTitleDesc, "field 'ty_carTitleDesc'", TypefaceTextView.class);
    target.ty_carPictureCount = Utils.findRequiredViewAsType(source, R.id.ty_carPictureCount, "field 'ty_carPictureCount'", TypefaceTextView.class);
    // This view and the next are bound only for their clicks, so the activity holds no field for
    // them and this binding's reference is the only one.
    view = Utils.findRequiredView(source, R.id.img_pictureClose, "method 'onViewClicked'");
    pictureCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pictureSave, "method 'onViewClicked'");
    pictureSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaLanlaViaPictureActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means even a failure partway through leaves the
    // binding marked as unbound.
    this.target = null;

    // Every view field assigned in the constructor is reset, so the activity cannot reach stale
    // views after unbind.
    target.ivBg = null;
    target.imgCloseRenting = null;
    target.tvCarPlateStatus = null;
    target.linHead = null;
    target.tyLanlaViaTitle = null;
    target.rcCarPickList = null;
    target.tyLanlaViaDetailTitle = null;
    target.tyLanlaViaDetailTitleTips = null;
    target.rcCarPickDetailList = null;
    target.scrollview = null;
    target.rlShowPicture = null;
    target.rl_bgImg = null;
    target.ll_lanlaViaDetailLayout = null;
    target.banner = null;
    target.ty_carTitle = null;
    target.ty_carTitleDesc = null;
    target.ty_carPictureCount = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the activity.
    imgCloseRentingView.setOnClickListener(null);
    imgCloseRentingView = null;
    rlShowPictureView.setOnClickListener(null);
    rlShowPictureView = null;
    pictureCloseView.setOnClickListener(null);
    pictureCloseView = null;
    pictureSaveView.setOnClickListener(null);
    pictureSaveView = null;
  }
}
