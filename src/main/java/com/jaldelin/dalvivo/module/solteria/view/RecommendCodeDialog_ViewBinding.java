/*
 * Connects RecommendCodeDialog's annotated fields and click handler to the views of its content.
 * The one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set; each required view is found by id and cast to its field's type. The four
 * clickable views get debouncing listeners that forward to target.onClick, and references to them
 * are kept only so unbind can detach those listeners.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class RecommendCodeDialog_ViewBinding implements Unbinder {
  public RecommendCodeDialog target;

  public View viewTvConfirm;

  public View viewIvClose;

  public View viewLin2;

  public View viewLin3;

  @UiThread
  public RecommendCodeDialog_ViewBinding(RecommendCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCodeDialog_ViewBinding(final RecommendCodeDialog target, View source) {
    this.target = target;

    View view;
    target.mCbHaveCode = Utils.findRequiredViewAsType(source, R.id.cb_have_code, "field 'mCbHaveCode'", RadioButton.class);
    target.mCbNoCode = Utils.findRequiredViewAsType(source, R.id.cb_no_code, "field 'mCbNoCode'", RadioButton.class);
    // tv_confirm is both a field and a click target, so a single lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TypefaceTextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", AppCompatEditText.class);
    // iv_close, lin_2 and lin_3 have no fields; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_2, "method 'onClick'");
    viewLin2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_3, "method 'onClick'");
    viewLin3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCodeDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice; after unbind the
    // dialog's view fields are null, so its methods that use them must not be called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbHaveCode = null;
    target.mCbNoCode = null;
    target.mTvConfirm = null;
    target.mEtInput = null;

    // Removing each listener drops the reference to the dialog that the listener held through
    // target.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLin2.setOnClickListener(null);
    viewLin2 = null;
    viewLin3.setOnClickListener(null);
    viewLin3 = null;
  }
}
