/*
 * Binds WholeFXSelectBankActivity's back button, title and list views with Butterknife and
 * forwards back-button clicks to onViewClicked. unbind clears those fields and the listener, and
 * throws if called a second time.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WholeFXSelectBankActivity_ViewBinding implements Unbinder {
  public WholeFXSelectBankActivity target;

  public View rlBackView;

  @UiThread
  public WholeFXSelectBankActivity_ViewBinding(WholeFXSelectBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeFXSelectBankActivity_ViewBinding(final WholeFXSelectBankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onViewClicked in this activity takes no
        // parameters.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
    // rl_title must be a RelativeLayout in this layout, or the type check fails.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeFXSelectBankActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mRvList = null;

    // rlBackView is kept from the constructor only so its listener can be detached here.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
