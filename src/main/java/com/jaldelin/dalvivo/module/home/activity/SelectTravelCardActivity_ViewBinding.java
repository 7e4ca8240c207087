/*
 * Binds SelectTravelCardActivity's views: it looks each one up in a layout, assigns it to the
 * activity's public field, and routes clicks on the back area and the service icon to
 * onViewClicked. Creating the object performs the binding, and unbind reverses it once.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.SwipeRefreshLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectTravelCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  public SelectTravelCardActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  public View rlBackView;

  public View imgRightView;

  @UiThread
  public SelectTravelCardActivity_ViewBinding(SelectTravelCardActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTravelCardActivity_ViewBinding(final SelectTravelCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks posted close together, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.img_Right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_Right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LoadMoreListView.class);
    target.relaNodata = Utils.findRequiredViewAsType(source, R.id.rela_nodata, "field 'relaNodata'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", LottieAnimationView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Clears the target first, then nulls every bound field and detaches both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectTravelCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.list = null;
    target.relaNodata = null;
    target.ivRefresh = null;
    target.noDataIv = null;
    target.mSwipeRefreshLayout = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
