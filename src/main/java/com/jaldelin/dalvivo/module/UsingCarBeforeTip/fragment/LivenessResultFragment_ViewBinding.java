/*
 * Wires LivenessResultFragment's view fields to views found by id in an inflated root view, routes
 * clicks on the open button to the fragment's onClick, and undoes all of it in unbind. The
 * constructor must run on the UI thread after the layout exists. Each lookup is required, so a
 * missing id or a view of the wrong type makes Utils throw while binding. The clickable view is
 * kept in its own field so unbind can detach its listener after the target is released.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class LivenessResultFragment_ViewBinding implements Unbinder {
  public LivenessResultFragment target;

  public View view7f090544;

  @UiThread
  public LivenessResultFragment_ViewBinding(final LivenessResultFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.liveness_open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.liveness_open, "field 'open'", TextView.class);
    view7f090544 = view;
    // Clicks go through Butter Knife's debouncing listener, so rapid repeat taps are dropped
    // before target.onClick is called with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLivenessTitle = Utils.findRequiredViewAsType(source, R.id.liveness_title, "field 'mLivenessTitle'", TypefaceTextView.class);
    target.mLivenessContent = Utils.findRequiredViewAsType(source, R.id.liveness_content, "field 'mLivenessContent'", TypefaceTextView.class);
    target.mLivenessImg = Utils.findRequiredViewAsType(source, R.id.liveness_img, "field 'mLivenessImg'", ImageView.class);
    target.mLivenessImgDefault = Utils.findRequiredViewAsType(source, R.id.liveness_default, "field 'mLivenessImgDefault'", ImageView.class);
    target.mLivenessResult = Utils.findRequiredViewAsType(source, R.id.liveness_result, "field 'mLivenessResult'", TypefaceTextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", RelativeLayout.class);
    // dialog_layer is bound as a plain View, so no type cast is checked for it.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.opendoor_loading, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivenessResultFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.open = null;
    target.mLivenessTitle = null;
    target.mLivenessContent = null;
    target.mLivenessImg = null;
    target.mLivenessImgDefault = null;
    target.mLivenessResult = null;
    target.mDrawerLayout = null;
    target.mDialogLayer = null;
    target.lottieAnimationView = null;

    // The listener is removed through the saved view, because target.open has already been cleared
    // above.
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
  }
}
