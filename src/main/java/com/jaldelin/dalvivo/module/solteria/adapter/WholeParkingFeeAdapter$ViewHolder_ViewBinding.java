/*
 * Connects the eight view fields of a WholeParkingFeeAdapter.ViewHolder to views in a fee row, and
 * nulls them on unbind. Field names and ids differ in places, such as mTvFreeTitle bound to
 * tv_daily_title, so the id, not the field name, picks the view.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WholeParkingFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WholeParkingFeeAdapter.ViewHolder target;

  @UiThread
  public WholeParkingFeeAdapter$ViewHolder_ViewBinding(WholeParkingFeeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvFreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_daily_title, "field 'mTvFreeTitle'", TypefaceTextView.class);
    target.mTvFreeTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_daily_value, "field 'mTvFreeTitleValue'", TypefaceTextView.class);
    target.mTvFreeContent = Utils.findRequiredViewAsType(source, R.id.tv_free_content, "field 'mTvFreeContent'", TypefaceTextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.img_DailyRentTitleLink, "field 'mIvIcon'", ImageView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_daily, "field 'contentRecyclerView'", RecyclerView.class);
    // findRequiredView returns a plain View with no type check. For that reason open, lin and
    // diver can be any kind of view in the layout.
    target.open = Utils.findRequiredView(source, R.id.iv_daily_open, "field 'open'");
    target.lin = Utils.findRequiredView(source, R.id.lin_rv_daily_detail, "field 'lin'");
    target.diver = Utils.findRequiredView(source, R.id.line, "field 'diver'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeParkingFeeAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFreeTitle = null;
    target.mTvFreeTitleValue = null;
    target.mTvFreeContent = null;
    target.mIvIcon = null;
    target.contentRecyclerView = null;
    target.open = null;
    target.lin = null;
    target.diver = null;
  }
}
