/*
 * Binds a MedalNoGetDialog's image, text and layout views into its fields, searching from the
 * given root view, and sends clicks on the root and content layouts to the dialog's onClick.
 * unbind clears those fields and both click listeners, and it may run only once, because a second
 * call throws.
 */
package com.jaldelin.dalvivo.module.medal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MedalNoGetDialog_ViewBinding implements Unbinder {
  public MedalNoGetDialog target;

  public View linRootView;
  public View linContentView;

  @UiThread
  public MedalNoGetDialog_ViewBinding(MedalNoGetDialog target) {
    // Searches from the dialog window's decor view, the top of the dialog's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalNoGetDialog_ViewBinding(final MedalNoGetDialog target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'mTvMedalName'", TypefaceTextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TypefaceTextView.class);
    View view;
    // Butterknife's findRequiredView throws if the id is missing, and the view is kept in
    // linRootView so unbind can still reach it after the target's field is nulled.
    view = Utils.findRequiredView(source, R.id.lin_root, "field 'mLinRoot' and method 'onClick'");
    target.mLinRoot = Utils.castView(view, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
    linRootView = view;
    // Both layouts pass the clicked view to the same onClick, so that one handler receives
    // whichever layout was tapped; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_content, "field 'mLinContent' and method 'onClick'");
    target.mLinContent = Utils.castView(view, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    linContentView = view;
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
    MedalNoGetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above rather than touch fields
    // that are already cleared.
    this.target = null;

    target.mIvImage = null;
    target.mTvMedalName = null;
    target.mTvTips = null;
    target.mLinRoot = null;
    target.mLinContent = null;

    // Listeners are removed through the kept views because the target's fields are already null by
    // this point.
    linRootView.setOnClickListener(null);
    linRootView = null;
    linContentView.setOnClickListener(null);
    linContentView = null;
  }
}
