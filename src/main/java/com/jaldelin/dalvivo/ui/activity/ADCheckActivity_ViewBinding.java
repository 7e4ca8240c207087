/*
 * Connects ADCheckActivity's view fields to views in its layout and routes clicks on the check
 * button, back button and tofaceid layout to its onClick. The constructor looks each view up by id
 * under a source view, casts it and stores it in the activity. unbind reverses this by clearing
 * the fields and detaching the three listeners, and it may be called only once.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ADCheckActivity_ViewBinding implements Unbinder {
  private ADCheckActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View adCheckBtnView;

  private View tofaceidLayoutView;

  private View backView;

  @UiThread
  public ADCheckActivity_ViewBinding(ADCheckActivity target) {
    // With only the activity given, the window's decor view is the root searched for each id, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADCheckActivity_ViewBinding(final ADCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.adCheckAnimIv = Utils.findRequiredViewAsType(source, R.id.ad_check_anim_iv, "field 'adCheckAnimIv'", ImageView.class);
    target.adCheckTip1Tv = Utils.findRequiredViewAsType(source, R.id.ad_check_tip1_tv, "field 'adCheckTip1Tv'", TextView.class);
    target.adCheckTip2Tv = Utils.findRequiredViewAsType(source, R.id.ad_check_tip2_tv, "field 'adCheckTip2Tv'", TextView.class);
    target.adCheckLoadingAnimIv = Utils.findRequiredViewAsType(source, R.id.ad_check_loading_anim_iv, "field 'adCheckLoadingAnimIv'", ImageView.class);
    target.adCheckStatusTv = Utils.findRequiredViewAsType(source, R.id.ad_check_status_tv, "field 'adCheckStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad_check_btn, "field 'adCheckBtn' and method 'onClick'");
    target.adCheckBtn = Utils.castView(view, R.id.ad_check_btn, "field 'adCheckBtn'", Button.class);
    adCheckBtnView = view;
    // DebouncingOnClickListener ignores a repeated click until it re-enables itself on a later
    // main-thread pass, then forwards the view to onClick, where the view id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.adCheckStatusLayout = Utils.findRequiredViewAsType(source, R.id.ad_check_status_layout, "field 'adCheckStatusLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ad_check_tofaceid_layout, "field 'adCheckTofaceidLayout' and method 'onClick'");
    target.adCheckTofaceidLayout = Utils.castView(view, R.id.ad_check_tofaceid_layout, "field 'adCheckTofaceidLayout'", LinearLayout.class);
    tofaceidLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.adCheckLoadingStatusIv = Utils.findRequiredViewAsType(source, R.id.ad_check_loading_status_iv, "field 'adCheckLoadingStatusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADCheckActivity target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adCheckAnimIv = null;
    target.adCheckTip1Tv = null;
    target.adCheckTip2Tv = null;
    target.adCheckLoadingAnimIv = null;
    target.adCheckStatusTv = null;
    target.adCheckBtn = null;
    target.back = null;
    target.adCheckStatusLayout = null;
    target.adCheckTofaceidLayout = null;
    target.adCheckLoadingStatusIv = null;

    // Detaching the listeners drops their references to the activity, which they hold through the
    // captured target.
    adCheckBtnView.setOnClickListener(null);
    adCheckBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    tofaceidLayoutView.setOnClickListener(null);
    tofaceidLayoutView = null;
  }
}
