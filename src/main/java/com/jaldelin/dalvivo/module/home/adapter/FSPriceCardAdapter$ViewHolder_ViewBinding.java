/*
 * Java glue class in the ButterKnife style that connects a FSPriceCardAdapter.ViewHolder to the
 * views of one inflated price-card layout. The constructor looks up each of the 25 view fields by
 * resource id and casts it to the declared widget type. unbind later clears those same fields and
 * the stored target. The two calls form a one-shot pair: binding fills the holder once, and
 * unbinding may run only once afterwards.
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

import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Unbinder is the ButterKnife contract for releasing view references; ButterKnife.bind in the
 * holder's constructor returns an instance of this class.
 */
public class FSPriceCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being populated; set by the constructor and set to null by unbind, which is how a
     * second unbind is detected.
     */
    public FSPriceCardAdapter.ViewHolder target;

    /**
     * Must run on the UI thread, because it reads the view hierarchy; each lookup throws when the
     * id is absent from source or the view is not of the requested class, so the layout and these
     * ids must stay in step.
     */
    @UiThread
    public FSPriceCardAdapter$ViewHolder_ViewBinding(FSPriceCardAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted string only names the field in the error message raised when this lookup
        // fails; it does not affect which view is found.
        target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TypefaceTextView.class);
        target.tvTimeDivsionTitle = Utils.findRequiredViewAsType(source, R.id.tv_TimeDivsionTitle, "field 'tvTimeDivsionTitle'", TextView.class);
        target.tvContentRules = Utils.findRequiredViewAsType(source, R.id.tv_ContentRules, "field 'tvContentRules'", TextView.class);
        target.ll_ActivityContent = Utils.findRequiredViewAsType(source, R.id.ll_ActivityContent, "field 'll_ActivityContent'", LinearLayout.class);
        target.rcActivityContent = Utils.findRequiredViewAsType(source, R.id.rc_ActivityContent, "field 'rcActivityContent'", RecyclerView.class);
        target.iv_activitycontent = Utils.findRequiredViewAsType(source, R.id.iv_activitycontent, "field 'iv_activitycontent'", ImageView.class);
        target.img_CardImg = Utils.findRequiredViewAsType(source, R.id.img_CardImg, "field 'img_CardImg'", ImageView.class);
        target.ll_taocanContent = Utils.findRequiredViewAsType(source, R.id.ll_taocanContent, "field 'll_taocanContent'", RelativeLayout.class);
        target.ll_BiaozhunContent = Utils.findRequiredViewAsType(source, R.id.ll_BiaozhunContent, "field 'll_BiaozhunContent'", RelativeLayout.class);
        target.iv_baozhun_line = Utils.findRequiredViewAsType(source, R.id.iv_baozhun_line, "field 'iv_baozhun_line'", ImageView.class);
        target.tv_ContentDays = Utils.findRequiredViewAsType(source, R.id.tv_ContentDays, "field 'tv_ContentDays'", TextView.class);
        target.tv_travel_card_info = Utils.findRequiredViewAsType(source, R.id.tv_travel_card_info, "field 'tv_travel_card_info'", TextView.class);
        target.tv_day_rule = Utils.findRequiredViewAsType(source, R.id.tv_day_rule, "field 'tv_day_rule'", TextView.class);
        target.tv_containKm = Utils.findRequiredViewAsType(source, R.id.tv_containKm, "field 'tv_containKm'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fs_price_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
        target.tv_limit_price = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'tv_limit_price'", TypefaceTextView.class);
        target.img_limit_price = Utils.findRequiredViewAsType(source, R.id.img_limit_price, "field 'img_limit_price'", ImageView.class);
        target.mOhterPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_ContentRules_other, "field 'mOhterPriceTv'", TypefaceTextView.class);
        target.imgOtherPrice = Utils.findRequiredViewAsType(source, R.id.img_other_price, "field 'imgOtherPrice'", ImageView.class);
        target.mOhterPriceLayout = Utils.findRequiredViewAsType(source, R.id.other_price_layout, "field 'mOhterPriceLayout'", LinearLayout.class);
        target.tv_changeTravelCard = Utils.findRequiredViewAsType(source, R.id.tv_changeTravelCard, "field 'tv_changeTravelCard'", TypefaceTextView.class);
        target.ll_changeTravelCard = Utils.findRequiredViewAsType(source, R.id.ll_changeTravelCard, "field 'll_changeTravelCard'", LinearLayout.class);
        target.tv_TaocanOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_TaocanOilPrice, "field 'tv_TaocanOilPrice'", TextView.class);
        target.tv_ActivityLink = Utils.findRequiredViewAsType(source, R.id.tv_ActivityLink, "field 'tv_ActivityLink'", TextView.class);
    }

    /**
     * Callers overriding this must call through, per CallSuper, so the holder's references are
     * still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        FSPriceCardAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first marks the binding as spent before the view fields are
        // nulled.
        this.target = null;

        target.rl_card = null;
        target.tv_tag = null;
        target.tvTimeDivsionTitle = null;
        target.tvContentRules = null;
        target.ll_ActivityContent = null;
        target.rcActivityContent = null;
        target.iv_activitycontent = null;
        target.img_CardImg = null;
        target.ll_taocanContent = null;
        target.ll_BiaozhunContent = null;
        target.iv_baozhun_line = null;
        target.tv_ContentDays = null;
        target.tv_travel_card_info = null;
        target.tv_day_rule = null;
        target.tv_containKm = null;
        target.mFlowLayout = null;
        target.tv_limit_price = null;
        target.img_limit_price = null;
        target.mOhterPriceTv = null;
        target.imgOtherPrice = null;
        target.mOhterPriceLayout = null;
        target.tv_changeTravelCard = null;
        target.ll_changeTravelCard = null;
        target.tv_TaocanOilPrice = null;
        target.tv_ActivityLink = null;
    }
}
