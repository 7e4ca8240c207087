/*
 * Extends the map screen's binding with the charge-point detail views: it sets the charge map
 * activity's view fields and routes clicks from eight views to the activity's single onClick. The
 * base class binds its own views first, then this constructor adds its own. unbind works in the
 * reverse order: it nulls this class's fields, detaches the eight listeners, and only then lets
 * the base class clear its part. Every view is required, so a layout missing any listed id fails
 * when the binding is built.
 */
package com.jaldelin.dalvivo.module.charge.activity;

import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;

public class ChargeMapActivity_ViewBinding extends MapActivity_ViewBinding {
    /**
     * Typed as the charge activity so its own fields can be set and cleared; nulled by unbind, and
     * that null is what the repeat-unbind check tests.
     */
    private ChargeMapActivity target;

    /**
     * This and the seven View fields below keep every view that received a click listener, so
     * unbind can detach them all, including those with no field on the activity.
     */
    private View phoneView;

    private View adHintView;

    private View moreView;

    private View backView;

    private View searchView;

    private View refreshView;

    private View locationView;

    private View adCloseView;

    @UiThread
    public ChargeMapActivity_ViewBinding(ChargeMapActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeMapActivity_ViewBinding(final ChargeMapActivity target, View source) {
        // The base map binding runs first and binds its views from the same root before any charge
        // view is looked up.
        super(target, source);

        this.target = target;

        View view;
        target.chargeName = Utils.findRequiredViewAsType(source, R.id.charge_name, "field 'chargeName'", TextView.class);
        target.chargeDistance = Utils.findRequiredViewAsType(source, R.id.charge_distance, "field 'chargeDistance'", TextView.class);
        // Bound as a plain View with no cast, so any view type under that id is accepted.
        target.chargeNavDiv = Utils.findRequiredView(source, R.id.charge_nav_div, "field 'chargeNavDiv'");
        target.chargeMapIcon = Utils.findRequiredViewAsType(source, R.id.charge_map_icon, "field 'chargeMapIcon'", ImageView.class);
        target.chargeMapName = Utils.findRequiredViewAsType(source, R.id.charge_map_name, "field 'chargeMapName'", TextView.class);
        target.chargeMapQuick = Utils.findRequiredViewAsType(source, R.id.charge_map_quick, "field 'chargeMapQuick'", TextView.class);
        target.chargeMapSlow = Utils.findRequiredViewAsType(source, R.id.charge_map_slow, "field 'chargeMapSlow'", TextView.class);
        // The description names both the field and the click method, so one missing id reports
        // both bindings; the view found here is cast for the field and also gets the listener.
        view = Utils.findRequiredView(source, R.id.charge_map_phone, "field 'chargeMapPhone' and method 'onClick'");
        target.chargeMapPhone = Utils.castView(view, R.id.charge_map_phone, "field 'chargeMapPhone'", TextView.class);
        phoneView = view;
        // All eight listeners forward to the same target.onClick, so the activity has to tell the
        // source apart from the v it receives; debouncing drops a repeat click that comes before
        // the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.chargeMapPartCost = Utils.findRequiredViewAsType(source, R.id.charge_map_part_cost, "field 'chargeMapPartCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.charge_map_ad_hint, "field 'chargeMapAdHint' and method 'onClick'");
        target.chargeMapAdHint = Utils.castView(view, R.id.charge_map_ad_hint, "field 'chargeMapAdHint'", LinearLayout.class);
        adHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.chargeNavLlyt = Utils.findRequiredViewAsType(source, R.id.charge_nav_llyt, "field 'chargeNavLlyt'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.charge_map_more, "field 'chargeMapMore' and method 'onClick'");
        target.chargeMapMore = Utils.castView(view, R.id.charge_map_more, "field 'chargeMapMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.chargeMapPanoramaLlyt = Utils.findRequiredViewAsType(source, R.id.charge_map_panorama_llyt, "field 'chargeMapPanoramaLlyt'", LinearLayout.class);
        // Cast to the generic ViewGroup, so the layout may use any container class for this id.
        target.chargeMapContent = Utils.findRequiredViewAsType(source, R.id.charge_map_content, "field 'chargeMapContent'", ViewGroup.class);
        target.chargeAddressDetail = Utils.findRequiredViewAsType(source, R.id.charge_address_detail, "field 'chargeAddressDetail'", TextView.class);
        target.chargePromptInfo = Utils.findRequiredViewAsType(source, R.id.charge_prompt_info, "field 'chargePromptInfo'", TextView.class);
        target.chargeDetailMore = Utils.findRequiredViewAsType(source, R.id.charge_detail_more, "field 'chargeDetailMore'", ConstraintLayout.class);
        target.chargePromptLlyt = Utils.findRequiredViewAsType(source, R.id.charge_prompt_llyt, "field 'chargePromptLlyt'", LinearLayout.class);
        target.chargeMapAdTxt = Utils.findRequiredViewAsType(source, R.id.charge_map_ad_txt, "field 'chargeMapAdTxt'", TextView.class);
        // Back, search, refresh, location and ad close are bound for clicks only, with no activity
        // field, so the View fields here hold the only reference that unbind can use.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_map_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_map_refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_map_location, "method 'onClick'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_map_ad_close, "method 'onClick'");
        adCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChargeMapActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field this constructor set on the activity, including the three that also
        // carry listeners, so the activity keeps no view references after unbinding.
        target.chargeName = null;
        target.chargeDistance = null;
        target.chargeNavDiv = null;
        target.chargeMapIcon = null;
        target.chargeMapName = null;
        target.chargeMapQuick = null;
        target.chargeMapSlow = null;
        target.chargeMapPhone = null;
        target.chargeMapPartCost = null;
        target.chargeMapAdHint = null;
        target.chargeNavLlyt = null;
        target.chargeMapMore = null;
        target.chargeMapPanoramaLlyt = null;
        target.chargeMapContent = null;
        target.chargeAddressDetail = null;
        target.chargePromptInfo = null;
        target.chargeDetailMore = null;
        target.chargePromptLlyt = null;
        target.chargeMapAdTxt = null;

        // Each of the eight listener views is detached before its reference is dropped; once
        // nulled, these views cannot be reached again.
        phoneView.setOnClickListener(null);
        phoneView = null;
        adHintView.setOnClickListener(null);
        adHintView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        adCloseView.setOnClickListener(null);
        adCloseView = null;

        // The base class clears its map bindings last, after this class has finished with its own
        // views.
        super.unbind();
    }
}
