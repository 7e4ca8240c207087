/*
 * Binds views from an inflated layout into fields of DepositAuthFragment and sends clicks on three
 * buttons to the fragment's onClick. The constructor looks up each view by id under the given
 * root, stores it on the fragment, and keeps its own references to the clickable views. unbind
 * later nulls the fragment's fields and detaches those listeners. The constructor must run first,
 * and unbind may run only once, because the target reference is the only record of whether the
 * bindings are still live.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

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

public class DepositAuthFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    public DepositAuthFragment target;

    /**
     * Held so unbind can remove the click listener, independent of the fragment's own field for
     * this view, which is cleared separately.
     */
    public View viewDepositBasicCarCommit;
    public View viewDepositProCarCommit;
    /**
     * The only reference to this button: the fragment has no field for it, so without this the
     * listener could not be detached later.
     */
    public View viewDepositNoPayCarCommit;

    /**
     * Must run on the main thread, with source being a root that contains every id below. A
     * missing id or a view of the wrong class throws at once, and the quoted description names the
     * field or method in the message, so removing one of these views from the layout makes binding
     * fail rather than leave a null field.
     */
    @UiThread
    public DepositAuthFragment_ViewBinding(final DepositAuthFragment target, View source) {
        this.target = target;

        View view;
        target.selectCarItemImg = Utils.findRequiredViewAsType(source, R.id.select_car_item_img, "field 'selectCarItemImg'", ImageView.class);
        target.selectCarItemImgLayout = Utils.findRequiredViewAsType(source, R.id.select_car_item_img_layout, "field 'selectCarItemImgLayout'", LinearLayout.class);
        target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
        target.selectCarItemSeat = Utils.findRequiredViewAsType(source, R.id.select_car_item_seat, "field 'selectCarItemSeat'", TextView.class);
        target.selectCarItemTypeIv = Utils.findRequiredViewAsType(source, R.id.select_car_item_type_iv, "field 'selectCarItemTypeIv'", TextView.class);
        target.selectCarItemLast = Utils.findRequiredViewAsType(source, R.id.select_car_item_last, "field 'selectCarItemLast'", TextView.class);
        target.carDetailLayout = Utils.findRequiredViewAsType(source, R.id.car_detail_layout, "field 'carDetailLayout'", LinearLayout.class);
        target.carDetailTv = Utils.findRequiredViewAsType(source, R.id.car_detail_tv, "field 'carDetailTv'", TextView.class);
        target.depositCarList = Utils.findRequiredViewAsType(source, R.id.deposit_car_list, "field 'depositCarList'", RecyclerView.class);
        target.depositBaseCarLayout = Utils.findRequiredViewAsType(source, R.id.deposit_base_car_layout, "field 'depositBaseCarLayout'", RelativeLayout.class);
        target.basicStepTv = Utils.findRequiredViewAsType(source, R.id.basic_step_tv, "field 'basicStepTv'", TextView.class);
        target.basicPriceTv = Utils.findRequiredViewAsType(source, R.id.basic_price_tv, "field 'basicPriceTv'", TextView.class);
        // Looked up as a plain View first because the same view needs both a typed field and a
        // listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.deposit_basic_car_commit, "field 'depositBasicCarCommit' and method 'onClick'");
        target.depositBasicCarCommit = Utils.castView(view, R.id.deposit_basic_car_commit, "field 'depositBasicCarCommit'", TextView.class);
        viewDepositBasicCarCommit = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. All three buttons call the same target.onClick, so the fragment must tell them
        // apart by the id of the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.basicPriceLayout = Utils.findRequiredViewAsType(source, R.id.basic_price_layout, "field 'basicPriceLayout'", LinearLayout.class);
        target.basicStatusLayout = Utils.findRequiredViewAsType(source, R.id.basic_status_layout, "field 'basicStatusLayout'", LinearLayout.class);
        target.proStepTv = Utils.findRequiredViewAsType(source, R.id.pro_step_tv, "field 'proStepTv'", TextView.class);
        target.proPriceTv = Utils.findRequiredViewAsType(source, R.id.pro_price_tv, "field 'proPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deposit_pro_car_commit, "field 'depositProCarCommit' and method 'onClick'");
        target.depositProCarCommit = Utils.castView(view, R.id.deposit_pro_car_commit, "field 'depositProCarCommit'", TextView.class);
        viewDepositProCarCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.proPriceLayout = Utils.findRequiredViewAsType(source, R.id.pro_price_layout, "field 'proPriceLayout'", LinearLayout.class);
        target.proStatusLayout = Utils.findRequiredViewAsType(source, R.id.pro_status_layout, "field 'proStatusLayout'", LinearLayout.class);
        target.depositAuthProBottomLayout = Utils.findRequiredViewAsType(source, R.id.deposit_auth_pro_bottom_layout, "field 'depositAuthProBottomLayout'", LinearLayout.class);
        target.depositAuthBasicPriceSuccessTv = Utils.findRequiredViewAsType(source, R.id.deposit_auth_basic_price_success_tv, "field 'depositAuthBasicPriceSuccessTv'", TextView.class);
        target.depositAuthProPriceSuccessTv = Utils.findRequiredViewAsType(source, R.id.deposit_auth_pro_price_success_tv, "field 'depositAuthProPriceSuccessTv'", TextView.class);
        target.carDetailSuccessLayout = Utils.findRequiredViewAsType(source, R.id.car_detail_success_layout, "field 'carDetailSuccessLayout'", LinearLayout.class);
        target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
        target.recyclerviewLayout = Utils.findRequiredViewAsType(source, R.id.recyclerview_layout, "field 'recyclerviewLayout'", LinearLayout.class);
        // Bound as a plain View, so any view class at this id is accepted.
        target.listShade = Utils.findRequiredView(source, R.id.auth_deposit_car_list_shade, "field 'listShade'");
        // Only a listener is attached here; no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.deposit_no_pay_car_commit, "method 'onClick'");
        viewDepositNoPayCarCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A subclass that overrides unbind must call this version so the fields and listeners are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        DepositAuthFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected while the fragment instance
        // outlives its view hierarchy.
        target.selectCarItemImg = null;
        target.selectCarItemImgLayout = null;
        target.carName = null;
        target.selectCarItemSeat = null;
        target.selectCarItemTypeIv = null;
        target.selectCarItemLast = null;
        target.carDetailLayout = null;
        target.carDetailTv = null;
        target.depositCarList = null;
        target.depositBaseCarLayout = null;
        target.basicStepTv = null;
        target.basicPriceTv = null;
        target.depositBasicCarCommit = null;
        target.basicPriceLayout = null;
        target.basicStatusLayout = null;
        target.proStepTv = null;
        target.proPriceTv = null;
        target.depositProCarCommit = null;
        target.proPriceLayout = null;
        target.proStatusLayout = null;
        target.depositAuthProBottomLayout = null;
        target.depositAuthBasicPriceSuccessTv = null;
        target.depositAuthProPriceSuccessTv = null;
        target.carDetailSuccessLayout = null;
        target.carLayout = null;
        target.recyclerviewLayout = null;
        target.listShade = null;

        // Each listener captures target, so leaving it on the view would keep the fragment
        // reachable through the view. These three references are non-null here because a
        // constructor that returns has set all of them.
        viewDepositBasicCarCommit.setOnClickListener(null);
        viewDepositBasicCarCommit = null;
        viewDepositProCarCommit.setOnClickListener(null);
        viewDepositProCarCommit = null;
        viewDepositNoPayCarCommit.setOnClickListener(null);
        viewDepositNoPayCarCommit = null;
    }
}
