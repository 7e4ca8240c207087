/*
 * Looks up each card view by resource id inside the item's root view, casts it when a concrete
 * class is given, and stores it in the matching public field of CarInfoCardAdapter.ViewHolder;
 * unbind later clears those fields. ButterKnife.bind in the holder's constructor creates this
 * object, so the lookups run once per inflated card, before the adapter binds any data to it. The
 * binder's only state is the holder in target. unbind can succeed only once, because it clears
 * target first and a second call throws.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Implements Unbinder, whose unbind releases the views stored in the holder.
 */
public class CarInfoCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  public CarInfoCardAdapter.ViewHolder target;

  @UiThread
  public CarInfoCardAdapter$ViewHolder_ViewBinding(CarInfoCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the layout or the view
    // is not of the requested class, and the message names the field from its description string.
    // So every id here must exist in the card layout with that type.
    target.card_car_info = Utils.findRequiredViewAsType(source, R.id.card_car_info, "field 'card_car_info'", ShadowLayout.class);
    target.rl_stepDailyRent = Utils.findRequiredViewAsType(source, R.id.rl_stepDailyRent, "field 'rl_stepDailyRent'", RelativeLayout.class);
    target.tvDailyStepText = Utils.findRequiredViewAsType(source, R.id.tv_dailyStepText, "field 'tvDailyStepText'", TypefaceTextView.class);
    target.tv_dailyPriceByDay = Utils.findRequiredViewAsType(source, R.id.tv_dailyPriceByDay, "field 'tv_dailyPriceByDay'", TypefaceTextView.class);
    // imgTopLine and card_bgLawyer are plain View fields, so they are fetched without a type check
    // and never cast.
    target.imgTopLine = Utils.findRequiredView(source, R.id.img_TopLine, "field 'imgTopLine'");
    target.img_Selected = Utils.findRequiredViewAsType(source, R.id.img_Selected, "field 'img_Selected'", ImageView.class);
    target.tvTimeDivsionTitle = Utils.findRequiredViewAsType(source, R.id.tv_TimeDivsionTitle, "field 'tvTimeDivsionTitle'", TextView.class);
    target.tvContentRules = Utils.findRequiredViewAsType(source, R.id.tv_ContentRules, "field 'tvContentRules'", TextView.class);
    target.rcActivityContent = Utils.findRequiredViewAsType(source, R.id.rc_ActivityContent, "field 'rcActivityContent'", RecyclerView.class);
    target.ll_Rules = Utils.findRequiredViewAsType(source, R.id.ll_Rules, "field 'll_Rules'", LinearLayout.class);
    target.tv_Rules1 = Utils.findRequiredViewAsType(source, R.id.tv_Rules1, "field 'tv_Rules1'", TextView.class);
    target.tv_Rules2 = Utils.findRequiredViewAsType(source, R.id.tv_Rules2, "field 'tv_Rules2'", TextView.class);
    target.img_CardImg = Utils.findRequiredViewAsType(source, R.id.img_CardImg, "field 'img_CardImg'", ImageView.class);
    target.ll_taocanContent = Utils.findRequiredViewAsType(source, R.id.ll_taocanContent, "field 'll_taocanContent'", LinearLayout.class);
    target.ll_BiaozhunContent = Utils.findRequiredViewAsType(source, R.id.ll_BiaozhunContent, "field 'll_BiaozhunContent'", LinearLayout.class);
    target.tv_ContentDays = Utils.findRequiredViewAsType(source, R.id.tv_ContentDays, "field 'tv_ContentDays'", TextView.class);
    target.tv_containKm = Utils.findRequiredViewAsType(source, R.id.tv_containKm, "field 'tv_containKm'", TextView.class);
    target.img_ActivityLink = Utils.findRequiredViewAsType(source, R.id.img_ActivityLink, "field 'img_ActivityLink'", ImageView.class);
    // Field names and ids differ for the other-price views: imgOtherPrice, mOhterPriceTv and
    // mOhterPriceLayout come from img_other_price, tv_ContentRules_other and other_price_layout.
    target.imgOtherPrice = Utils.findRequiredViewAsType(source, R.id.img_other_price, "field 'imgOtherPrice'", ImageView.class);
    target.mOhterPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_ContentRules_other, "field 'mOhterPriceTv'", TextView.class);
    target.mOhterPriceLayout = Utils.findRequiredViewAsType(source, R.id.other_price_layout, "field 'mOhterPriceLayout'", LinearLayout.class);
    target.card_bgLawyer = Utils.findRequiredView(source, R.id.card_bgLawyer, "field 'card_bgLawyer'");
    target.ll_estimate = Utils.findRequiredViewAsType(source, R.id.ll_estimate, "field 'll_estimate'", LinearLayout.class);
    target.tv_estimatePrice = Utils.findRequiredViewAsType(source, R.id.tv_estimatePrice, "field 'tv_estimatePrice'", TextView.class);
    target.tv_oldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tv_oldPrice'", TextView.class);
    target.tv_biaozhunOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_biaozhunOilPrice, "field 'tv_biaozhunOilPrice'", TypefaceTextView.class);
    target.tv_changeTravelCard = Utils.findRequiredViewAsType(source, R.id.tv_changeTravelCard, "field 'tv_changeTravelCard'", TypefaceTextView.class);
    target.tv_TaocanOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_TaocanOilPrice, "field 'tv_TaocanOilPrice'", TextView.class);
    target.rl_ActivityLink = Utils.findRequiredViewAsType(source, R.id.rl_ActivityLink, "field 'rl_ActivityLink'", RelativeLayout.class);
    target.tv_ActivityLink = Utils.findRequiredViewAsType(source, R.id.tv_ActivityLink, "field 'tv_ActivityLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the field can be cleared before the views are dropped.
    CarInfoCardAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the card views, so code that uses the
    // holder after this sees null fields.
    target.card_car_info = null;
    target.rl_stepDailyRent = null;
    target.tvDailyStepText = null;
    target.tv_dailyPriceByDay = null;
    target.imgTopLine = null;
    target.img_Selected = null;
    target.tvTimeDivsionTitle = null;
    target.tvContentRules = null;
    target.rcActivityContent = null;
    target.ll_Rules = null;
    target.tv_Rules1 = null;
    target.tv_Rules2 = null;
    target.img_CardImg = null;
    target.ll_taocanContent = null;
    target.ll_BiaozhunContent = null;
    target.tv_ContentDays = null;
    target.tv_containKm = null;
    target.img_ActivityLink = null;
    target.imgOtherPrice = null;
    target.mOhterPriceTv = null;
    target.mOhterPriceLayout = null;
    target.card_bgLawyer = null;
    target.ll_estimate = null;
    target.tv_estimatePrice = null;
    target.tv_oldPrice = null;
    target.tv_biaozhunOilPrice = null;
    target.tv_changeTravelCard = null;
    target.tv_TaocanOilPrice = null;
    target.rl_ActivityLink = null;
    target.tv_ActivityLink = null;
  }
}
