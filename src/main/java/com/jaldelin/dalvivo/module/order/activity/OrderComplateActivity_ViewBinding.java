/*
 * Binds the views of the OrderComplateActivity layout to the activity's fields with ButterKnife
 * helpers, attaches click handlers, and undoes all of it in unbind. The constructor looks up each
 * id under a source view, casts it into the target field, and keeps the two clickable views so
 * unbind can detach their listeners. Both click handlers call the same onViewClicked(View), so the
 * activity tells them apart by view id. unbind may run only once.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.JournEvaluateView;

public class OrderComplateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null and uses that null to detect
   * that bindings were already cleared.
   */
  private OrderComplateActivity target;

  /**
   * Kept only so unbind can remove the click listener from the go-to-main-page view.
   */
  private View viewToMainPage;

  private View viewRemindCloseDoor;

  @UiThread
  public OrderComplateActivity_ViewBinding(OrderComplateActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // current content; a missing one makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderComplateActivity_ViewBinding(final OrderComplateActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so the same object can be cast into the field and wired to
    // the click handler below.
    view = Utils.findRequiredView(source, R.id.tv_toMainPage, "field 'tvToMainPage' and method 'onViewClicked'");
    target.tvToMainPage = Utils.castView(view, R.id.tv_toMainPage, "field 'tvToMainPage'", TextView.class);
    viewToMainPage = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dialog_layer is bound as a plain View, with no type cast.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.rl_Complate = Utils.findRequiredViewAsType(source, R.id.rl_Complate, "field 'rl_Complate'", RelativeLayout.class);
    target.tv_chickenSoup1 = Utils.findRequiredViewAsType(source, R.id.tv_chickenSoup1, "field 'tv_chickenSoup1'", TextView.class);
    target.tv_chickenSoup2 = Utils.findRequiredViewAsType(source, R.id.tv_chickenSoup2, "field 'tv_chickenSoup2'", TextView.class);
    target.img_Close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_Close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_RemindCloseDoor, "field 'tv_RemindCloseDoor' and method 'onViewClicked'");
    target.tv_RemindCloseDoor = Utils.castView(view, R.id.tv_RemindCloseDoor, "field 'tv_RemindCloseDoor'", TextView.class);
    viewRemindCloseDoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_RewardBody = Utils.findRequiredViewAsType(source, R.id.ll_RewardBody, "field 'll_RewardBody'", CardView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.rl_chickenShoup = Utils.findRequiredViewAsType(source, R.id.rl_chickenShoup, "field 'rl_chickenShoup'", RelativeLayout.class);
    target.journEvaluateView = Utils.findRequiredViewAsType(source, R.id.view_JE, "field 'journEvaluateView'", JournEvaluateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComplateActivity target = this.target;
    // A second unbind call fails here instead of touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToMainPage = null;
    target.dialog_layer = null;
    target.rl_Complate = null;
    target.tv_chickenSoup1 = null;
    target.tv_chickenSoup2 = null;
    target.img_Close = null;
    target.tv_RemindCloseDoor = null;
    target.ll_RewardBody = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rl_chickenShoup = null;
    target.journEvaluateView = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewToMainPage.setOnClickListener(null);
    viewToMainPage = null;
    viewRemindCloseDoor.setOnClickListener(null);
    viewRemindCloseDoor = null;
  }
}
