/*
 * Binds each view field of a SelectTravelAdapter.ViewHolder to its child in an inflated item view,
 * and releases those references again. The constructor looks up every id in the given source view
 * and assigns the result to the holder. unbind clears the holder's fields and the stored target,
 * so it can succeed only once per binding.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SelectTravelAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is kept so that unbind can clear its fields, and unbind sets it
     * to null to mark the bindings as released.
     */
    public SelectTravelAdapter.ViewHolder target;

    @UiThread
    public SelectTravelAdapter$ViewHolder_ViewBinding(SelectTravelAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if source has no view with that
        // id or the view has another type. A layout missing any of these ids therefore cannot be
        // bound. The quoted strings only feed that error message.
        target.tvActivityTips = Utils.findRequiredViewAsType(source, R.id.tvActivityTips, "field 'tvActivityTips'",
                TextView.class);
        target.rlCouponsTips = Utils.findRequiredViewAsType(source, R.id.rlCouponsTips, "field 'rlCouponsTips'",
                RelativeLayout.class);
        // The class passed must match the field's declared type. Most labels are TypefaceTextView,
        // while tvActivityTips and tvUseRoleText are plain TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TypefaceTextView.class);
        target.tvTitleLimit = Utils.findRequiredViewAsType(source, R.id.tv_titleLimit, "field 'tvTitleLimit'",
                TypefaceTextView.class);
        target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_timeDesc, "field 'tvTimeDesc'",
                TypefaceTextView.class);
        target.tvUseRoleText = Utils.findRequiredViewAsType(source, R.id.tv_useRoleText, "field 'tvUseRoleText'",
                TextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'",
                ImageView.class);
        target.rlLookRoleDetails = Utils.findRequiredViewAsType(source, R.id.rl_lookRoleDetails,
                "field 'rlLookRoleDetails'", RelativeLayout.class);
        target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'",
                ImageView.class);
        target.tvShowConditions = Utils.findRequiredViewAsType(source, R.id.tv_showConditions,
                "field 'tvShowConditions'", TypefaceTextView.class);
        // rlShowConditions is bound as a LinearLayout, so the view with this id in the layout must
        // be a LinearLayout.
        target.rlShowConditions = Utils.findRequiredViewAsType(source, R.id.rl_showConditions,
                "field 'rlShowConditions'", LinearLayout.class);
        target.tvSuitBusiness = Utils.findRequiredViewAsType(source, R.id.tv_suit_business, "field " +
                "'tvSuitBusiness'", TypefaceTextView.class);
        target.lin_suit_business = Utils.findRequiredViewAsType(source, R.id.lin_suit_business, "field " +
                "'lin_suit_business'", LinearLayout.class);
        target.tv_suit_business_title = Utils.findRequiredViewAsType(source, R.id.tv_suit_business_title,
                "field 'tv_suit_business_title'", TypefaceTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared before the holder's
        // own fields are nulled.
        SelectTravelAdapter.ViewHolder target = this.target;
        // A second call finds null here and throws, so callers must not unbind twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the holder's references to the item views.
        target.tvActivityTips = null;
        target.rlCouponsTips = null;
        target.tvTitle = null;
        target.tvTitleLimit = null;
        target.tvTimeDesc = null;
        target.tvUseRoleText = null;
        target.imgArrow = null;
        target.rlLookRoleDetails = null;
        target.imgSelect = null;
        target.tvShowConditions = null;
        target.rlShowConditions = null;
        target.tvSuitBusiness = null;
        target.lin_suit_business = null;
        target.tv_suit_business_title = null;
    }
}
