/*
 * Connects a JuheActivity to its layout. The constructor looks up each required view by id and
 * stores it in the matching activity field. It also hooks three views to the activity's
 * onViewClicked through debounced click listeners, and keeps those three here so unbind can detach
 * them. unbind clears the activity fields and the listeners, and may run only once.
 */
package com.jaldelin.dalvivo.module.jiheyongche.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeCarLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizePayLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeTakeBackLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeTimeLayout;
import com.jaldelin.dalvivo.view.LinearListView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class JuheActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private JuheActivity target;

  /**
   * Kept only so unbind can remove the click listener from the time layout; the same holds for the
   * two fields below.
   */
  private View timeLayoutView;

  private View rlBackView;

  private View tvZucheMoreView;

  @UiThread
  public JuheActivity_ViewBinding(JuheActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuheActivity_ViewBinding(final JuheActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    target.car_layout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'car_layout'", PolymerizeCarLayout.class);
    target.llv_price_list2 = Utils.findRequiredViewAsType(source, R.id.llv_price_list, "field 'llv_price_list2'", LinearListView.class);
    // time_layout is both a field and a click target, so it is found once, cast separately, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'time_layout' and method 'onViewClicked'");
    target.time_layout = Utils.castView(view, R.id.time_layout, "field 'time_layout'", PolymerizeTimeLayout.class);
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.take_back_layout = Utils.findRequiredViewAsType(source, R.id.take_back_layout, "field 'take_back_layout'", PolymerizeTakeBackLayout.class);
    target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", PolymerizePayLayout.class);
    target.zucheContent = Utils.findRequiredViewAsType(source, R.id.tv_zuche_content, "field 'zucheContent'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.dialogBg = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialogBg'");
    // rl_back and tv_zuche_more only get click handling; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuche_more, "method 'onViewClicked'");
    tvZucheMoreView = view;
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
    JuheActivity target = this.target;
    // A second unbind throws here instead of failing on the already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.car_layout = null;
    target.llv_price_list2 = null;
    target.time_layout = null;
    target.take_back_layout = null;
    target.pay_layout = null;
    target.zucheContent = null;
    target.flowLayout = null;
    target.dialogBg = null;

    // Removing the listeners drops the reference each anonymous listener holds to the target, so
    // the views no longer keep the activity reachable.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvZucheMoreView.setOnClickListener(null);
    tvZucheMoreView = null;
  }
}
