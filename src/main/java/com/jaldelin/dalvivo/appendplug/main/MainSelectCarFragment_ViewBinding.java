/*
 * Connects MainSelectCarFragment to its inflated layout. The constructor finds each required view
 * by id, casts it, and stores it in the fragment's fields. On three views it also installs a
 * debouncing click listener that forwards to the fragment's onClick. unbind reverses this: it
 * nulls the fragment's fields and detaches those listeners. It can run only once per binding.
 */
package com.jaldelin.dalvivo.appendplug.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class MainSelectCarFragment_ViewBinding implements Unbinder {
    private MainSelectCarFragment target;
    /**
     * The clickable views are kept here so unbind can remove their listeners. The rule view has no
     * field in the fragment, so this is the only reference to it.
     */
    private View redpacketView;
    private View favouredView;
    private View ruleView;

    @UiThread
    public MainSelectCarFragment_ViewBinding(final MainSelectCarFragment target, View source) {
        this.target = target;

        View view;
        target.selectCarItemCharge = Utils.findRequiredViewAsType(source, R.id.select_car_item_charge, "field 'selectCarItemCharge'", ImageView.class);
        target.selectCarItemDistance = Utils.findRequiredViewAsType(source, R.id.select_car_item_distance, "field 'selectCarItemDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_car_item_redpacket, "field 'selectCarItemRedpacket' and method 'onClick'");
        target.selectCarItemRedpacket = Utils.castView(view, R.id.select_car_item_redpacket, "field 'selectCarItemRedpacket'", TextView.class);
        redpacketView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the current click has
        // been handled, so a double tap opens one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_car_item_favoured, "field 'selectCarItemFavoured' and method 'onClick'");
        target.selectCarItemFavoured = Utils.castView(view, R.id.select_car_item_favoured, "field 'selectCarItemFavoured'", TextView.class);
        favouredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.selectCarItemImg = Utils.findRequiredViewAsType(source, R.id.select_car_item_img, "field 'selectCarItemImg'", ImageView.class);
        target.selectCarItemCarversion = Utils.findRequiredViewAsType(source, R.id.select_car_item_carversion, "field 'selectCarItemCarversion'", TextView.class);
        target.selectCarItemSeat = Utils.findRequiredViewAsType(source, R.id.select_car_item_seat, "field 'selectCarItemSeat'", TextView.class);
        target.selectCarItemPrice = Utils.findRequiredViewAsType(source, R.id.select_car_item_price, "field 'selectCarItemPrice'", TextView.class);
        target.selectCarItemFunaward = Utils.findRequiredViewAsType(source, R.id.select_car_item_funaward, "field 'selectCarItemFunaward'", TextView.class);
        target.selectCarItemFunawardLlyt = Utils.findRequiredViewAsType(source, R.id.select_car_item_funaward_llyt, "field 'selectCarItemFunawardLlyt'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.select_car_item_rule, "method 'onClick'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSelectCarFragment target = this.target;
        // A second call throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these fields is what makes the fragment's view null check in the network
        // callback skip updates after unbinding.
        target.selectCarItemCharge = null;
        target.selectCarItemDistance = null;
        target.selectCarItemRedpacket = null;
        target.selectCarItemFavoured = null;
        target.selectCarItemImg = null;
        target.selectCarItemCarversion = null;
        target.selectCarItemSeat = null;
        target.selectCarItemPrice = null;
        target.selectCarItemFunaward = null;
        target.selectCarItemFunawardLlyt = null;
        redpacketView.setOnClickListener(null);
        redpacketView = null;
        favouredView.setOnClickListener(null);
        favouredView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
