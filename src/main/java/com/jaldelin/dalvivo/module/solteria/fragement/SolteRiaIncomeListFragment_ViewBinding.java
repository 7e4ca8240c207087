/*
 * Looks up five views of SolteRiaIncomeListFragment by id in the inflated view and assigns them to
 * its fields. Each lookup fails if the view is absent or of another type, and the quoted field
 * name is used in that failure message. unbind sets all five fields back to null, so the fragment
 * may touch them only between this constructor and unbind.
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

public class SolteRiaIncomeListFragment_ViewBinding implements Unbinder {
  public SolteRiaIncomeListFragment target;

  @UiThread
  public SolteRiaIncomeListFragment_ViewBinding(SolteRiaIncomeListFragment target, View source) {
    this.target = target;

    target.rv_sell_list = Utils.findRequiredViewAsType(source, R.id.rv_sell_list, "field 'rv_sell_list'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaIncomeListFragment target = this.target;
    // The binding can be cleared only once; target is nulled before the fields, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_sell_list = null;
    target.noDataIv = null;
    target.tvEmpty = null;
    target.linNoData = null;
    target.refreshLayout = null;
  }
}
