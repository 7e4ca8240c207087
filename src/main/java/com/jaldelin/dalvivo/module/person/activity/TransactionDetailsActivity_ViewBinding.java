/*
 * Looks up TransactionDetailsActivity's list and refresh layout by id and stores them in its
 * public fields. unbind clears both fields again.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TransactionDetailsActivity's list and its refresh layout; unbind clears them.
 */
public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  public TransactionDetailsActivity target;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    this.target = target;

    // If a view is missing or has another type, the lookup throws an exception naming the field
    // rather than leaving the field null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.transaction_list, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.transaction_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
