/*
 * Connects SelectRepeatWeeksDialog's five view fields to the views with the matching ids, and
 * routes clicks on the close and confirm views to onViewClicked. The body and title views are
 * bound as well, because initRecyclerView resizes rl_Body and sets the text of tv_DialogTitle. The
 * one-argument constructor searches the dialog's decor view, so the content view must already be
 * set, as onCreate does before ButterKnife.bind. unbind removes the wiring and works only once.
 */
package com.jaldelin.dalvivo.module.carReminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SelectRepeatWeeksDialog_ViewBinding implements Unbinder {
  public SelectRepeatWeeksDialog target;

  public View viewIvClose;

  public View viewTvConfirm;

  @UiThread
  public SelectRepeatWeeksDialog_ViewBinding(SelectRepeatWeeksDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRepeatWeeksDialog_ViewBinding(final SelectRepeatWeeksDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, with the field and method named in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener ignores repeat taps that arrive before the first click has been
    // processed.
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
    // Bound without click handling; these two views are only read and changed by the dialog's own
    // code.
    target.rl_Body = Utils.findRequiredViewAsType(source, R.id.rl_Body, "field 'rl_Body'", RelativeLayout.class);
    target.tv_DialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_DialogTitle, "field 'tv_DialogTitle'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRepeatWeeksDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.mRvCarType = null;
    target.tvConfirm = null;
    target.rl_Body = null;
    target.tv_DialogTitle = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
