/*
 * Binds the four clickable views of SatisfiedActivity, finding each by id in the given root view
 * and sending its clicks to the activity's single onClick, which dispatches on the view id. Each
 * listener is a ButterKnife DebouncingOnClickListener, so clicks posted in quick succession are
 * dropped. The views are kept in fields so unbind can detach the listeners and release both the
 * views and the activity.
 */
package com.jaldelin.dalvivo.module.satisfied.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SatisfiedActivity_ViewBinding implements Unbinder {
  public SatisfiedActivity target;

  public View commonBackIconView;
  public View commonRightTitleView;
  public View linAddImgView;
  public View tvOkView;

  @UiThread
  public SatisfiedActivity_ViewBinding(SatisfiedActivity target) {
      // Binds against the activity's decor view, so every id must be present in its content
      // layout.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfiedActivity_ViewBinding(final SatisfiedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the label names the method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.common_back_icon, "method 'onClick'");
    commonBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right_title, "method 'onClick'");
    commonRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add_img, "method 'onClick'");
    linAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commonBackIconView.setOnClickListener(null);
    commonBackIconView = null;
    commonRightTitleView.setOnClickListener(null);
    commonRightTitleView = null;
    linAddImgView.setOnClickListener(null);
    linAddImgView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
