/*
 * Fills ChoiceActivitiesActivity's view fields from its layout and clears them again. The
 * constructor looks each id up under a source view, by default the window's decor view, and casts
 * it to the field's type. unbind nulls the same fields and may run only once. No click listeners
 * are set here; the activity attaches its own in initListener.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.NoScrollListview;

public class ChoiceActivitiesActivity_ViewBinding implements Unbinder {
  private ChoiceActivitiesActivity target;

  @UiThread
  public ChoiceActivitiesActivity_ViewBinding(ChoiceActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceActivitiesActivity_ViewBinding(ChoiceActivitiesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type, with the
    // field name in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dalvivo_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", NoScrollListview.class);
    target.tvUseableCoupons = Utils.findRequiredViewAsType(source, R.id.tv_useableCoupons, "field 'tvUseableCoupons'", TextView.class);
    target.relaUseabaleCoupons = Utils.findRequiredViewAsType(source, R.id.rela_useabaleCoupons, "field 'relaUseabaleCoupons'", RelativeLayout.class);
    target.listViewNO = Utils.findRequiredViewAsType(source, R.id.list1, "field 'listViewNO'", NoScrollListview.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceActivitiesActivity target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.listView = null;
    target.tvUseableCoupons = null;
    target.relaUseabaleCoupons = null;
    target.listViewNO = null;
    target.noDataIv = null;
    target.noDataLayout = null;
  }
}
