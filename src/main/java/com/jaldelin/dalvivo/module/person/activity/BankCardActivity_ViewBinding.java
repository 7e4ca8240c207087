/*
 * Connects BankCardActivity's title text and bank-card RecyclerView to views found under a root
 * view. It also routes taps on the back row to the activity's onViewClicked through a debounced
 * listener. unbind undoes all of this and may run only once.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BankCardActivity_ViewBinding implements Unbinder {
  public BankCardActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back row.
   */
  public View backView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.mRvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'mRvBank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRvBank = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
