/*
 * Looks up five required views in the fragment's inflated layout and stores them in the fragment's
 * fields, then clears those fields again on unbind. The constructor runs on the UI thread with the
 * layout root as source, and unbind works only once, because it clears target before it clears the
 * fields.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SolteRiaSellListFragment_ViewBinding implements Unbinder {
  public SolteRiaSellListFragment target;

  @UiThread
  public SolteRiaSellListFragment_ViewBinding(SolteRiaSellListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and puts the quoted field name in the message.
    target.rv_sell_list = Utils.findRequiredViewAsType(source, R.id.rv_sell_list, "field 'rv_sell_list'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaSellListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call fail at the check above.
    this.target = null;

    target.rv_sell_list = null;
    target.noDataIv = null;
    target.tvEmpty = null;
    target.linNoData = null;
    target.refreshLayout = null;
  }
}
