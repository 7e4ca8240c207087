/*
 * Binds the liveness fragment's views by id from the source view passed in. Only the retry view
 * gets a click listener, which forwards to the fragment's onViewClicked. That view is kept so
 * unbind can detach the listener. unbind clears every bound field and may run only once.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class LivenessFragment_ViewBinding implements Unbinder {
  public LivenessFragment target;

  /**
   * Kept only so unbind can remove the retry click listener.
   */
  public View retryView;

  @UiThread
  public LivenessFragment_ViewBinding(final LivenessFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.liveness_layout_rootRel, "field 'rootView'", RelativeLayout.class);
    target.camerapreview = Utils.findRequiredViewAsType(source, R.id.liveness_layout_textureview, "field 'camerapreview'", TextureView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    retryView = view;
    // Clicks are debounced before reaching the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields are bound as plain View with no type cast, so any view class at these ids
    // satisfies them.
    target.retryRl = Utils.findRequiredView(source, R.id.retry_rl, "field 'retryRl'");
    target.tipLl = Utils.findRequiredView(source, R.id.tip_ll, "field 'tipLl'");
    target.textLl = Utils.findRequiredView(source, R.id.text_ll, "field 'textLl'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.liveness_layout_head_mask, "field 'mask'", ImageView.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.animat = Utils.findRequiredView(source, R.id.liveness_animation, "field 'animat'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LivenessFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.camerapreview = null;
    target.preview = null;
    target.retry = null;
    target.retryRl = null;
    target.tipLl = null;
    target.textLl = null;
    target.icon = null;
    target.mask = null;
    target.top = null;
    target.animat = null;

    // Detaching the listener stops the retry view from keeping a reference to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
