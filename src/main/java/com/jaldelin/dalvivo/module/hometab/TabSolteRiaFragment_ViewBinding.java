/*
 * Binds TabSolteRiaFragment to its layout. The constructor resolves each id under source into a
 * fragment field and attaches four click listeners that all forward to the fragment's
 * onViewClicked. The binder keeps its own reference to each of those four views so unbind can
 * detach the listeners after nulling the fragment's fields. Construction happens once on the UI
 * thread with the inflated root as source; unbind may then be called once, and a second call
 * throws IllegalStateException. Every lookup is required, so the layout must contain a coordinator
 * layout with an app bar, a collapsing toolbar and two filter rows in a header.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class TabSolteRiaFragment_ViewBinding implements Unbinder {
  public TabSolteRiaFragment target;

  /**
   * Click-bound views, held only so unbind can remove their listeners.
   */
  public View rlRootView;

  public View tvCheckOrderView;

  public View linAllCarTypeClickView;

  public View linAllDefaultTypeClickView;

  /**
   * Each findRequired call throws if source lacks the id, and the AsType and castView variants
   * also throw if the view is not the requested class; the quoted text is what the error names.
   */
  @UiThread
  public TabSolteRiaFragment_ViewBinding(final TabSolteRiaFragment target, View source) {
    this.target = target;

    target.rcCarList = Utils.findRequiredViewAsType(source, R.id.rc_CarList, "field 'rcCarList'", RecyclerView.class);
    View view;
    // rl_root is cast to LinearLayout, so this layout must declare it as a LinearLayout or
    // subclass; a RelativeLayout with that id would fail the cast.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    rlRootView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, then reach
    // onViewClicked with the clicked view so the fragment can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'mTvCheckOrder' and method 'onViewClicked'");
    target.mTvCheckOrder = Utils.castView(view, R.id.tv_check_order, "field 'mTvCheckOrder'", TypefaceTextView.class);
    tvCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLinOrdering, mIvLoading and banner are bound without a cast, so any View class satisfies
    // them.
    target.mLinOrdering = Utils.findRequiredView(source, R.id.sl_ordering, "field 'mLinOrdering'");
    target.mIvLoading = Utils.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'");
    target.banner = Utils.findRequiredView(source, R.id.home_banner, "field 'banner'");
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'mTvTitleName'", TextView.class);
    target.mTvSubTitleName = Utils.findRequiredViewAsType(source, R.id.tv_subTitleName, "field 'mTvSubTitleName'", TextView.class);
    target.mImgPictureTextWarn = Utils.findRequiredViewAsType(source, R.id.img_pictureTextWarn, "field 'mImgPictureTextWarn'", ImageView.class);
    target.mTvPictureTextWarn = Utils.findRequiredViewAsType(source, R.id.tv_pictureTextWarn, "field 'mTvPictureTextWarn'", TextView.class);
    target.mTvPictureTextWarnTwo = Utils.findRequiredViewAsType(source, R.id.tv_pictureTextWarnTwo, "field 'mTvPictureTextWarnTwo'", TextView.class);
    target.mBannerDeleteWarn = Utils.findRequiredViewAsType(source, R.id.banner_delete_warn, "field 'mBannerDeleteWarn'", ImageView.class);
    target.mImgAllPicture = Utils.findRequiredViewAsType(source, R.id.img_allPicture, "field 'mImgAllPicture'", ImageView.class);
    target.mRlPictureWhite = Utils.findRequiredViewAsType(source, R.id.rl_pictureWhite, "field 'mRlPictureWhite'", RelativeLayout.class);
    target.mTvTimeTextWarn = Utils.findRequiredViewAsType(source, R.id.tv_time_TextWarn, "field 'mTvTimeTextWarn'", TypefaceTextView.class);
    target.mTvTimeWarnTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_WarnTwo, "field 'mTvTimeWarnTwo'", TypefaceTextView.class);
    target.mBannerTimeWarn = Utils.findRequiredViewAsType(source, R.id.banner_time_warn, "field 'mBannerTimeWarn'", ImageView.class);
    target.mBannerDelete = Utils.findRequiredViewAsType(source, R.id.banner_delete, "field 'mBannerDelete'", ImageView.class);
    target.mRvCommendList = Utils.findRequiredViewAsType(source, R.id.rv_commend_list, "field 'mRvCommendList'", RecyclerView.class);
    target.mTvAllCarType = Utils.findRequiredViewAsType(source, R.id.tv_all_car_type, "field 'mTvAllCarType'", TypefaceTextView.class);
    target.mIvArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'mIvArrowLeft'", ImageView.class);
    target.mTvAllDefaultType = Utils.findRequiredViewAsType(source, R.id.tv_all_default_type, "field 'mTvAllDefaultType'", TypefaceTextView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    target.mLinFilterHead = Utils.findRequiredViewAsType(source, R.id.lin_filter_head, "field 'mLinFilterHead'", LinearLayout.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // Each of the two filter rows is both a fragment field and a click source, so it is found
    // once, cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.lin_all_car_type_click, "field 'mLinAllCarTypeClick' and method 'onViewClicked'");
    target.mLinAllCarTypeClick = Utils.castView(view, R.id.lin_all_car_type_click, "field 'mLinAllCarTypeClick'", LinearLayout.class);
    linAllCarTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_all_default_type_click, "field 'mLinAllDefaultTypeClick' and method 'onViewClicked'");
    target.mLinAllDefaultTypeClick = Utils.castView(view, R.id.lin_all_default_type_click, "field 'mLinAllDefaultTypeClick'", LinearLayout.class);
    linAllDefaultTypeClickView = view;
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
    // The local copy lets the method clear this.target first; if unbind already ran, target is
    // null and the method throws before touching any view.
    TabSolteRiaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, 31 in all, so the fragment holds no views once
    // this returns.
    target.rcCarList = null;
    target.rlRoot = null;
    target.mTvOrderStatus = null;
    target.mTvCheckOrder = null;
    target.mLinOrdering = null;
    target.mIvLoading = null;
    target.banner = null;
    target.mImgLeft = null;
    target.mTvTitleName = null;
    target.mTvSubTitleName = null;
    target.mImgPictureTextWarn = null;
    target.mTvPictureTextWarn = null;
    target.mTvPictureTextWarnTwo = null;
    target.mBannerDeleteWarn = null;
    target.mImgAllPicture = null;
    target.mRlPictureWhite = null;
    target.mTvTimeTextWarn = null;
    target.mTvTimeWarnTwo = null;
    target.mBannerTimeWarn = null;
    target.mBannerDelete = null;
    target.mRvCommendList = null;
    target.mTvAllCarType = null;
    target.mIvArrowLeft = null;
    target.mTvAllDefaultType = null;
    target.mIvArrowRight = null;
    target.mLinFilterHead = null;
    target.mToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;
    target.mLinAllCarTypeClick = null;
    target.mLinAllDefaultTypeClick = null;

    // The listeners are anonymous classes capturing the final target parameter, so clearing them
    // removes the views' path back to the fragment; the four stored views are non-null here
    // because the constructor assigned each one.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    tvCheckOrderView.setOnClickListener(null);
    tvCheckOrderView = null;
    linAllCarTypeClickView.setOnClickListener(null);
    linAllCarTypeClickView = null;
    linAllDefaultTypeClickView.setOnClickListener(null);
    linAllDefaultTypeClickView = null;
  }
}
