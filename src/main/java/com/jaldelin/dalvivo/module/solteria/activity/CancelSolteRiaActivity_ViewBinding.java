/*
 * Connects CancelSolteRiaActivity's views to its fields by id and sends clicks on the no-cancel
 * text, the confirm area and the back image to onViewClicked; unbind clears the fields and removes
 * those listeners again.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CancelSolteRiaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public CancelSolteRiaActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  public View tvNoCancelView;
  public View rlConfirmCancelView;
  public View imgBackView;

  @UiThread
  public CancelSolteRiaActivity_ViewBinding(CancelSolteRiaActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelSolteRiaActivity_ViewBinding(final CancelSolteRiaActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    // The description names the field and the method and is used in the error raised when the view
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_no_cancel, "field 'mTvNoCancel' and method 'onViewClicked'");
    target.mTvNoCancel = Utils.castView(view, R.id.tv_no_cancel, "field 'mTvNoCancel'", TypefaceTextView.class);
    tvNoCancelView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm_cancel, "field 'mRlConfirmCancel' and method 'onViewClicked'");
    target.mRlConfirmCancel = Utils.castView(view, R.id.rl_confirm_cancel, "field 'mRlConfirmCancel'", RelativeLayout.class);
    rlConfirmCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_Back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'mRlTitleBar'", LinearLayout.class);
    target.mRvCase = Utils.findRequiredViewAsType(source, R.id.rv_case, "field 'mRvCase'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelSolteRiaActivity target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNoCancel = null;
    target.mRlConfirmCancel = null;
    target.mImgBack = null;
    target.mRlTitleBar = null;
    target.mRvCase = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    tvNoCancelView.setOnClickListener(null);
    tvNoCancelView = null;
    rlConfirmCancelView.setOnClickListener(null);
    rlConfirmCancelView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
