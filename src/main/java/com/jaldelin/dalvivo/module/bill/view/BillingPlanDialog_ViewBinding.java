/*
 * Connects BillingPlanDialog's layout views to its fields and sends clicks on the close icon, the
 * two plan rows and the confirm text to its onViewClicked(View) method. ButterKnife.bind(dialog,
 * contentView) in the dialog's onCreate reaches the two-argument constructor with the inflated
 * content view, so every id used here must exist in that layout. unbind() undoes the work once,
 * clearing the dialog's fields and then the four click listeners.
 */
package com.jaldelin.dalvivo.module.bill.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/** 选择计费方式*/
public class BillingPlanDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being filled; it becomes null after unbind(), which is how a repeated unbind() is
   * detected.
   */
  public BillingPlanDialog target;

  /**
   * The views holding click listeners are kept so that unbind() can detach those listeners.
   */
  public View closeView;

  public View rl1View;

  public View rl2View;

  public View sureView;

  @UiThread
  public BillingPlanDialog_ViewBinding(BillingPlanDialog target) {
    // Uses the decor view, which only works after the dialog's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingPlanDialog_ViewBinding(final BillingPlanDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or, for typed lookups, if the view has another
    // class; the quoted text names the field in that error.
    target.bpTvTitle = Utils.findRequiredViewAsType(source, R.id.bp_tv_title, "field 'bpTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bp_iv_close, "field 'bpIvClose' and method 'onViewClicked'");
    target.bpIvClose = Utils.castView(view, R.id.bp_iv_close, "field 'bpIvClose'", ImageView.class);
    closeView = view;
    // All four listeners call the same onViewClicked, which switches on the clicked view's id; the
    // debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bpTvSubtitle = Utils.findRequiredViewAsType(source, R.id.bp_tv_subtitle, "field 'bpTvSubtitle'", TextView.class);
    target.bpTvContent1 = Utils.findRequiredViewAsType(source, R.id.bp_tv_content1, "field 'bpTvContent1'", TextView.class);
    target.bpTvContent2 = Utils.findRequiredViewAsType(source, R.id.bp_tv_content2, "field 'bpTvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.bp_tv_title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.bp_tv_title2, "field 'title2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bp_tv_sure, "field 'bpTvSure' and method 'onViewClicked'");
    target.bpTvSure = Utils.castView(view, R.id.bp_tv_sure, "field 'bpTvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingPlanDialog target = this.target;
    // A second call fails here because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bpTvTitle = null;
    target.bpIvClose = null;
    target.bpTvSubtitle = null;
    target.bpTvContent1 = null;
    target.bpTvContent2 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.title1 = null;
    target.title2 = null;
    target.bpTvSure = null;

    // Detaching the listeners removes these views' reference to the dialog through the listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
