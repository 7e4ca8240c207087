/*
 * Binds BonusActivity's annotated view fields to views found under a root view. It also gives the
 * back image and the right-hand title text debounced click listeners that call onViewClicked.
 * unbind nulls every bound field, removes both listeners and may be called only once.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BonusActivity_ViewBinding implements Unbinder {
  public BonusActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  public View imgBackView;

  public View tvRightView;

  @UiThread
  public BonusActivity_ViewBinding(BonusActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated; any
    // required id that is missing throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusActivity_ViewBinding(final BonusActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target, which is why the description names
    // both; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced, so a burst of taps on the back image calls onViewClicked once rather than
    // finishing repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Same pattern as the back image: field and click handler share the one found view.
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are only bound to views, with no listeners, so unbind has nothing more
    // to detach for them.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.imgBonus = Utils.findRequiredViewAsType(source, R.id.img_bonus, "field 'imgBonus'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'tvAmount'", TextView.class);
    target.tvTodayGet = Utils.findRequiredViewAsType(source, R.id.tv_TodayGet, "field 'tvTodayGet'", TextView.class);
    target.tvTodayGetAmount = Utils.findRequiredViewAsType(source, R.id.tv_TodayGetAmount, "field 'tvTodayGetAmount'", TextView.class);
    target.tvHistoryGet = Utils.findRequiredViewAsType(source, R.id.tv_HistoryGet, "field 'tvHistoryGet'", TextView.class);
    target.tvHistoryGetAmount = Utils.findRequiredViewAsType(source, R.id.tv_historyGetAmount, "field 'tvHistoryGetAmount'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvSaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_saveAmount, "field 'tvSaveAmount'", TextView.class);
    target.llBonusView = Utils.findRequiredViewAsType(source, R.id.ll_bonusView, "field 'llBonusView'", LinearLayout.class);
    target.imgBonusBanner = Utils.findRequiredViewAsType(source, R.id.img_bonusBanner, "field 'imgBonusBanner'", ImageView.class);
    target.rcNearDetail = Utils.findRequiredViewAsType(source, R.id.rc_nearDetail, "field 'rcNearDetail'", RecyclerView.class);
    target.tv_AmoutExpireDesc = Utils.findRequiredViewAsType(source, R.id.tv_AmoutExpireDesc, "field 'tv_AmoutExpireDesc'", TextView.class);
    target.tv_AmoutExpireAmount = Utils.findRequiredViewAsType(source, R.id.tv_AmoutExpireAmount, "field 'tv_AmoutExpireAmount'", TextView.class);
    target.ll_RemindInfo = Utils.findRequiredViewAsType(source, R.id.ll_RemindInfo, "field 'll_RemindInfo'", LinearLayout.class);
    // The field name differs from its id: rl_nodata is found under rela_nodata.
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rela_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.rl_hasData = Utils.findRequiredViewAsType(source, R.id.rl_hasData, "field 'rl_hasData'", RelativeLayout.class);
    target.tv_Init = Utils.findRequiredViewAsType(source, R.id.tv_Init, "field 'tv_Init'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling the field before anything else makes a repeated unbind throw
    // instead of running twice.
    BonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity no longer holds views after
    // unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.top = null;
    target.imgBonus = null;
    target.tvAmount = null;
    target.tvTodayGet = null;
    target.tvTodayGetAmount = null;
    target.tvHistoryGet = null;
    target.tvHistoryGetAmount = null;
    target.tvSave = null;
    target.tvSaveAmount = null;
    target.llBonusView = null;
    target.imgBonusBanner = null;
    target.rcNearDetail = null;
    target.tv_AmoutExpireDesc = null;
    target.tv_AmoutExpireAmount = null;
    target.ll_RemindInfo = null;
    target.rl_nodata = null;
    target.rl_hasData = null;
    target.tv_Init = null;

    // Removing the listeners drops the anonymous classes that still reference the activity, so
    // those views no longer keep it alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
