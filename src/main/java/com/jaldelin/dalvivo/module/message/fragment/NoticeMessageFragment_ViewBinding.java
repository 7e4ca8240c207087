/*
 * Finds the notice fragment's five views in an inflated layout and assigns them to its public
 * fields, then nulls them on unbind.
 */
package com.jaldelin.dalvivo.module.message.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class NoticeMessageFragment_ViewBinding implements Unbinder {
  public NoticeMessageFragment target;

  @UiThread
  public NoticeMessageFragment_ViewBinding(NoticeMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the field name in its message, when an id is missing or
    // the view has the wrong type.
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mLinNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLinNoData'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Overrides must call this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    NoticeMessageFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references lets the views be collected after the fragment's view is
    // destroyed.
    target.mRvMessage = null;
    target.noDataIv = null;
    target.tvEmpty = null;
    target.mLinNoData = null;
    target.mRefreshLayout = null;
  }
}
