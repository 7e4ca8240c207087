/*
 * Connects a charging brand item's holder to the logo image view and the name text view in the
 * inflated item, and clears both again on unbind.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class QRChargingBrandAdapter$ReasonHolder_ViewBinding implements Unbinder {
  private QRChargingBrandAdapter.ReasonHolder target;

  @UiThread
  public QRChargingBrandAdapter$ReasonHolder_ViewBinding(QRChargingBrandAdapter.ReasonHolder target, View source) {
    this.target = target;

    // The image field keeps its underscore name. The lookup throws if charge_brand_stub_iv is
    // missing or is not an ImageView.
    target.charge_brand_stub_iv = Utils.findRequiredViewAsType(source, R.id.charge_brand_stub_iv, "field 'charge_brand_stub_iv'", ImageView.class);
    target.chargeBrandStubNameTv = Utils.findRequiredViewAsType(source, R.id.charge_brand_stub_name_tv, "field 'chargeBrandStubNameTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QRChargingBrandAdapter.ReasonHolder target = this.target;
    // Nulling target first means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charge_brand_stub_iv = null;
    target.chargeBrandStubNameTv = null;
  }
}
