/*
 * Connects ManageCreditCardActivity to its layout for ButterKnife. The constructor finds seven
 * views by id into the target's fields. Two of them, rl_back and rl_BindCreditCard, also get
 * debouncing click listeners that forward to onViewClicked. unbind nulls the fields and detaches
 * both listeners, and a repeated unbind throws.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jaldelin.dalvivo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageCreditCardActivity_ViewBinding implements Unbinder {
  public ManageCreditCardActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  public View viewBack;

  public View viewBindCreditCard;

  @UiThread
  public ManageCreditCardActivity_ViewBinding(ManageCreditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageCreditCardActivity_ViewBinding(final ManageCreditCardActivity target, View source) {
    this.target = target;

    View view;
    // Both click targets are also fields, so each is found once, cast into its field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_BindCreditCard, "field 'rlBindCreditCard' and method 'onViewClicked'");
    target.rlBindCreditCard = Utils.castView(view, R.id.rl_BindCreditCard, "field 'rlBindCreditCard'", RelativeLayout.class);
    viewBindCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv_creditList = Utils.findRequiredViewAsType(source, R.id.lv_creditList, "field 'lv_creditList'", ListView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_Right, "field 'imgRight'", ImageView.class);
    target.rl_Bind = Utils.findRequiredViewAsType(source, R.id.rl_Bind, "field 'rl_Bind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCreditCardActivity target = this.target;
    // The target is nulled right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlBindCreditCard = null;
    target.lv_creditList = null;
    target.imgRight = null;
    target.rl_Bind = null;

    // Detaching the listeners breaks the link from the views back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBindCreditCard.setOnClickListener(null);
    viewBindCreditCard = null;
  }
}
