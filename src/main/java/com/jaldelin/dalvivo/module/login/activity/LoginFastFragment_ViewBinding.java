/*
 * Connects LoginFastFragment to its inflated layout. The constructor finds four required views and
 * stores them in the fragment's fields, then routes taps on the close icon and the other-login
 * entry to onViewClicked through debouncing listeners. unbind reverses all of this and may be
 * called only once.
 */
package com.jaldelin.dalvivo.module.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class LoginFastFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public LoginFastFragment target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  public View viewIvClose;

  public View viewFastOther;

  @UiThread
  public LoginFastFragment_ViewBinding(final LoginFastFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when a view id is missing from the layout or has the wrong
    // type. The string names the field in that error.
    target.statusBarGuide = Utils.findRequiredViewAsType(source, R.id.status_bar_guide, "field 'statusBarGuide'", Guideline.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TypefaceTextView.class);
    target.mLinCheckProtocol = Utils.findRequiredViewAsType(source, R.id.lin_check_protocol, "field 'mLinCheckProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_other, "method 'onViewClicked'");
    viewFastOther = view;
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
    LoginFastFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarGuide = null;
    target.mCbProtocol = null;
    target.mTvProtocol = null;
    target.mLinCheckProtocol = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewFastOther.setOnClickListener(null);
    viewFastOther = null;
  }
}
