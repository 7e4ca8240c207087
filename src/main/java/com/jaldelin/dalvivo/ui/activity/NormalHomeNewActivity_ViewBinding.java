/*
 * Finds six views of the new home screen under a root view, casts each one to its expected widget
 * type and stores it in the matching activity field; unbind clears those fields again. This
 * binding sets no listeners.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NormalHomeNewActivity_ViewBinding implements Unbinder {
    private NormalHomeNewActivity target;

    @UiThread
    public NormalHomeNewActivity_ViewBinding(NormalHomeNewActivity target) {
        // Uses the decor view as the root, so it works only after the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalHomeNewActivity_ViewBinding(NormalHomeNewActivity target, View source) {
        this.target = target;

        target.main_recommend_tip_iv = Utils.findRequiredViewAsType(source, R.id.main_recommend_tip_iv, "field 'main_recommend_tip_iv'", ImageView.class);
        target.recommend_btn = Utils.findRequiredViewAsType(source, R.id.recommend_btn, "field 'recommend_btn'", Button.class);
        target.mainLogoIv = Utils.findRequiredViewAsType(source, R.id.main_logo_iv, "field 'mainLogoIv'", ImageView.class);
        target.mainCityNameTv = Utils.findRequiredViewAsType(source, R.id.main_city_name_tv, "field 'mainCityNameTv'", TextView.class);
        // If the view with this id is not a LinearLayout, the lookup throws an
        // IllegalStateException that names this field, instead of a later ClassCastException.
        target.mainCityNameLayout = Utils.findRequiredViewAsType(source, R.id.main_city_name_layout, "field 'mainCityNameLayout'", LinearLayout.class);
        // The field name and the id differ here; the lookup goes by the id message_tvState.
        target.mainMsgTvState = Utils.findRequiredViewAsType(source, R.id.message_tvState, "field 'mainMsgTvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalHomeNewActivity target = this.target;
        // A second unbind throws, since the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_recommend_tip_iv = null;
        target.recommend_btn = null;
        target.mainLogoIv = null;
        target.mainCityNameTv = null;
        target.mainCityNameLayout = null;
        target.mainMsgTvState = null;
    }
}
