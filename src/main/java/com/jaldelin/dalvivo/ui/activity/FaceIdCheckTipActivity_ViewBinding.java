/*
 * Looks up FaceIdCheckTipActivity's views by ID under a root view and stores them in the
 * activity's fields. Clicks on the back button and the start button both go to the activity's
 * onClick through debouncing listeners. unbind reverses this by clearing the fields and those two
 * listeners, and it may run only once per binding.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class FaceIdCheckTipActivity_ViewBinding implements Unbinder {
  private FaceIdCheckTipActivity target;

  private View faceidBackView;
  private View startView;

  @UiThread
  public FaceIdCheckTipActivity_ViewBinding(FaceIdCheckTipActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceIdCheckTipActivity_ViewBinding(final FaceIdCheckTipActivity target, View source) {
    this.target = target;

    View view;
    // If the ID is absent, ButterKnife throws an exception whose message names the field and the
    // method described here.
    view = Utils.findRequiredView(source, R.id.faceid_back, "field 'faceid_back' and method 'onClick'");
    target.faceid_back = Utils.castView(view, R.id.faceid_back, "field 'faceid_back'", ImageButton.class);
    // Keeps the raw view so unbind can detach its click listener after the target field has been
    // nulled.
    faceidBackView = view;
    // The debouncing listener drops a second click that arrives before it is re-enabled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.faceidTopBg = Utils.findRequiredViewAsType(source, R.id.faceid_top_bg, "field 'faceidTopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.activityLoadingRootRel = Utils.findRequiredViewAsType(source, R.id.activity_loading_rootRel, "field 'activityLoadingRootRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceIdCheckTipActivity target = this.target;
    // A second unbind call fails here instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceid_back = null;
    target.top = null;
    target.line = null;
    target.faceidTopBg = null;
    target.start = null;
    target.bottom = null;
    target.activityLoadingRootRel = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    faceidBackView.setOnClickListener(null);
    faceidBackView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
