/*
 * Connects ScreenCarDialog's three view fields to the views with the matching ids, and sends
 * clicks on the close and confirm views to its onViewClicked. The one-argument constructor looks
 * the views up in the dialog's decor view, so it has to run after the content view is set, as
 * onCreate does before ButterKnife.bind. unbind undoes all of this and may be called only once.
 */
package com.jaldelin.dalvivo.module.carReminder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ScreenCarDialog_ViewBinding implements Unbinder {
  public ScreenCarDialog target;

  /**
   * Kept so that unbind can remove the click listeners after the dialog's fields are nulled.
   */
  public View viewIvClose;

  public View viewTvConfirm;

  @UiThread
  public ScreenCarDialog_ViewBinding(ScreenCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenCarDialog_ViewBinding(final ScreenCarDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener ignores repeat taps that arrive before the first click has been
    // handled, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mRvCarType = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'mRvCarType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TypefaceTextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenCarDialog target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.mRvCarType = null;
    target.tvConfirm = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
