/*
 * Binds the dialog's fields to views found by id under the dialog window's decor view. Clicks on
 * four of those views are forwarded to the dialog's onClick through debouncing listeners. Those
 * four views are kept so unbind can detach their listeners. unbind clears every bound field and
 * may run only once.
 */
package com.jaldelin.dalvivo.banner.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BottomCommendCodeDialog_ViewBinding implements Unbinder {
  public BottomCommendCodeDialog target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  public View ivCloseView;
  public View linLayout2View;
  public View linLayout3View;
  public View confirmView;

  @UiThread
  public BottomCommendCodeDialog_ViewBinding(BottomCommendCodeDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomCommendCodeDialog_ViewBinding(final BottomCommendCodeDialog target, View view) {
    this.target = target;

    // The description string names the field and method and is used in the error raised when the
    // id is missing from the layout.
    View view1 = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view1, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view1;
    // The debouncing listener filters rapid repeat clicks before calling the dialog's single
    // onClick, which then switches on the view id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lin_1 is bound as a field only; it gets no click listener because onClick does not list it.
    target.mLin1 = Utils.findRequiredViewAsType(view, R.id.lin_1, "field 'mLin1'", LinearLayout.class);
    target.mCbHaveCode = Utils.findRequiredViewAsType(view, R.id.cb_have_code, "field 'mCbHaveCode'", ImageView.class);

    View view2 = Utils.findRequiredView(view, R.id.lin_2, "field 'mLin2' and method 'onClick'");
    target.mLin2 = Utils.castView(view2, R.id.lin_2, "field 'mLin2'", LinearLayout.class);
    linLayout2View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.mCbNoCode = Utils.findRequiredViewAsType(view, R.id.cb_no_code, "field 'mCbNoCode'", ImageView.class);
    View view3 = Utils.findRequiredView(view, R.id.lin_3, "field 'mLin3' and method 'onClick'");
    target.mLin3 = Utils.castView(view3, R.id.lin_3, "field 'mLin3'", LinearLayout.class);
    linLayout3View = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    View view4 = Utils.findRequiredView(view, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view4, R.id.tv_confirm, "field 'mTvConfirm'", TypefaceTextView.class);
    confirmView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.mEtInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'mEtInput'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the binding's own reference is
    // dropped.
    BottomCommendCodeDialog target = this.target;
    if (target == null) {
      // A second unbind call fails here rather than clearing twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvClose = null;
    target.mLin1 = null;
    target.mCbHaveCode = null;
    target.mLin2 = null;
    target.mCbNoCode = null;
    target.mLin3 = null;
    target.mTvConfirm = null;
    target.mEtInput = null;

    // Removing the listeners stops these views from keeping a reference to the dialog through the
    // anonymous listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    linLayout2View.setOnClickListener(null);
    linLayout2View = null;
    linLayout3View.setOnClickListener(null);
    linLayout3View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
