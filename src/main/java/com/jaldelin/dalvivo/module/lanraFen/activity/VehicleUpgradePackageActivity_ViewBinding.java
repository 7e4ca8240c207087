/*
 * Binds the views of VehicleUpgradePackageActivity's layout into its fields and sends clicks on
 * back and vupState to onViewClicked. The constructor needs the layout already in place, since
 * every lookup is required and throws if an id is missing or has the wrong view type. unbind nulls
 * each field it set and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.lanraFen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class VehicleUpgradePackageActivity_ViewBinding implements Unbinder {
  private VehicleUpgradePackageActivity target;

  private View viewBack;

  private View viewVupState;

  @UiThread
  public VehicleUpgradePackageActivity_ViewBinding(VehicleUpgradePackageActivity target) {
    // Using the window decor view as the root makes every id in the activity's content reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleUpgradePackageActivity_ViewBinding(final VehicleUpgradePackageActivity target,
      View source) {
    this.target = target;

    View view;
    // back is looked up as a plain View first so that the same object can receive both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the view found under R.id.back is not an ImageButton.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call the same onViewClicked, and the clicked view is passed through
        // so the handler receives the one that fired.
        target.onViewClicked(clicked);
      }
    });
    // Views without listeners use findRequiredViewAsType, which combines the lookup and the typed
    // cast in one call.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vup_viewPager, "field 'mViewPager'", ViewPager.class);
    target.vupViewPagerState = Utils.findRequiredViewAsType(source, R.id.vup_viewPager_state, "field 'vupViewPagerState'", ImageView.class);
    target.vupImgBasic = Utils.findRequiredViewAsType(source, R.id.vup_img_basic, "field 'vupImgBasic'", ImageView.class);
    target.vupimgBg = Utils.findRequiredViewAsType(source, R.id.vup_img_bg, "field 'vupimgBg'", ImageView.class);
    target.vupTvType = Utils.findRequiredViewAsType(source, R.id.vup_tv_type, "field 'vupTvType'", TextView.class);
    target.vupTvHint = Utils.findRequiredViewAsType(source, R.id.vup_tv_hint, "field 'vupTvHint'", TextView.class);
    target.vupLin = Utils.findRequiredViewAsType(source, R.id.vup_lin, "field 'vupLin'", LinearLayout.class);
    target.vupRecyclerview = Utils.findRequiredViewAsType(source, R.id.vup_recyclerview, "field 'vupRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vup_state, "field 'vupState' and method 'onViewClicked'");
    target.vupState = Utils.castView(view, R.id.vup_state, "field 'vupState'", TextView.class);
    // viewVupState keeps its own reference so unbind can still detach the listener after
    // target.vupState is nulled.
    viewVupState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vupLinBtn = Utils.findRequiredViewAsType(source, R.id.vup_lin_btn, "field 'vupLinBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleUpgradePackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.back = null;
    target.mViewPager = null;
    target.vupViewPagerState = null;
    target.vupImgBasic = null;
    target.vupimgBg = null;
    target.vupTvType = null;
    target.vupTvHint = null;
    target.vupLin = null;
    target.vupRecyclerview = null;
    target.vupState = null;
    target.vupLinBtn = null;

    // Listeners are detached through viewBack and viewVupState, because the matching target fields
    // were already set to null above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVupState.setOnClickListener(null);
    viewVupState = null;
  }
}
