/*
 * Connects the views of a deposit screen layout to fields of a DepositFragmentHelper and routes
 * their clicks to it. The constructor looks up each view by resource id under a given root, casts
 * it to the expected widget type and stores it in the helper. For clickable views it also keeps
 * its own reference and installs a debouncing listener that forwards to the helper's single
 * onClick(View). The views fall into a basic group and a pro group, each with nopay, paid, mianya
 * and refund sections, plus a title bar, a detail area and a dialog layer. unbind may succeed only
 * once per instance: it nulls every helper field set here, detaches each listener and drops its
 * own references.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings through that interface;
 * one instance serves one helper and one view tree.
 */
public class DepositFragmentHelper_ViewBinding implements Unbinder {
    /**
     * The helper whose fields are filled. It is set in the constructor and set to null by unbind,
     * which uses that null as its "already cleared" marker, so a second unbind call throws.
     */
    public DepositFragmentHelper target;

    /**
     * The 24 fields from here down hold each view that received a click listener, including three
     * views the helper has no field for. unbind needs these references to call
     * setOnClickListener(null) on exactly the views wired here, no more and no fewer.
     */
    public View nopayToBasicCarListView;
    public View depositBasicNopayRequestBtnView;
    public View depositBasicNopayCarCommitBtnView;
    public View paidToBasicCarListView;
    public View depositBasicCarRefundBtnView;
    public View mianyaToBasicCarListView;
    public View depositBasicMianyaCarRefundBtnView;
    public View depositRefundBasicCheckDetailLayoutView;
    public View depositRefundBasicCancelBtnView;
    public View depositRefundBasicToBankBtnView;
    public View depositRefundBasicCancelLayoutView;
    public View nopayToProCarListView;
    public View depositProNopayCarCommitBtnView;
    public View paidToProCarListView;
    public View depositProPaidCarRefundBtnView;
    public View mianyaToProCarListView;
    public View depositProMianyaCarRefundBtnView;
    public View depositRefundProCheckDetailLayoutView;
    public View depositRefundProCancelBtnView;
    public View depositRefundProCancelLayoutView;
    public View depositRefundProToBankBtnView;
    public View depositBasicPaidRequestBtnView;
    public View depositDetailTvView;
    public View tvRightView;

    /**
     * Must run on the main thread because it touches views. Every id below must exist under
     * source. findRequiredView, findRequiredViewAsType and castView throw IllegalStateException
     * when an id is missing or the view has an incompatible class, quoting the description string
     * in the message. So a layout change that drops or retypes one of these ids fails here at bind
     * time instead of leaving a null field.
     */
    @UiThread
    public DepositFragmentHelper_ViewBinding(final DepositFragmentHelper target, View source) {
        // Stored before any lookup. If a later lookup throws, the constructor never completes and
        // there is no binding to unbind, yet helper fields assigned before the failure stay set.
        this.target = target;

        // Scratch variable reused for each clickable view: the view is found untyped first so the
        // same object can be cast into the helper field, remembered here and given a listener.
        View view;
        // Bound as a plain View with no cast, so any widget class at ll_TitleView is accepted.
        target.titleView = Utils.findRequiredView(source, R.id.ll_TitleView, "field 'titleView'");
        // Views that take no clicks are found and typed in one call; they land only in the helper
        // and are not kept here, because no listener has to be removed from them later.
        target.activityDepositLayout = Utils.findRequiredViewAsType(source, R.id.activity_deposit_layout, "field 'activityDepositLayout'", LinearLayout.class);
        target.depositNopayBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_car_name, "field 'depositNopayBasicCarName'", TextView.class);
        target.depositNopayBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_state_tv, "field 'depositNopayBasicStateTv'", TextView.class);
        // Title rows are cast to RelativeLayout, so the layout must use that class or a subclass
        // at these ids or binding fails.
        target.depositNopayBasicTitle = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_title, "field 'depositNopayBasicTitle'", RelativeLayout.class);
        target.depositNopayBasicCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_car_price, "field 'depositNopayBasicCarPrice'", TextView.class);
        target.sesameCreditNopayTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_nopay_tv, "field 'sesameCreditNopayTv'", TextView.class);
        // Clickable views follow a fixed four-step pattern: find untyped, cast into the helper
        // field, remember the view here, attach the listener. The description names both the field
        // and onClick, so an error for a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.nopay_to_basic_car_list, "field 'nopayToBasicCarList' and method 'onClick'");
        // Casting the view already found, rather than looking the id up again, guarantees the
        // helper field and the listener refer to the same object.
        target.nopayToBasicCarList = Utils.castView(view, R.id.nopay_to_basic_car_list, "field 'nopayToBasicCarList'", TextView.class);
        nopayToBasicCarListView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // listener of this type is still pending, re-enabling only after the main thread runs its
        // posted reset. A double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same target.onClick with the clicked view, so that
                // view argument is the only thing telling which control was pressed. The listener
                // captures the final constructor parameter, not this.target, so clearing
                // this.target in unbind does not stop it; only removing the listener there does.
                target.onClick(v);
            }
        });
        // Request button of the basic nopay section. Its paid-section counterpart is bound near
        // the end without a helper field.
        view = Utils.findRequiredView(source, R.id.deposit_basic_nopay_request_btn, "field 'depositBasicNopayRequestBtn' and method 'onClick'");
        target.depositBasicNopayRequestBtn = Utils.castView(view, R.id.deposit_basic_nopay_request_btn, "field 'depositBasicNopayRequestBtn'", TextView.class);
        depositBasicNopayRequestBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_basic_nopay_car_commit_btn, "field 'depositBasicNopayCarCommitBtn' and method 'onClick'");
        target.depositBasicNopayCarCommitBtn = Utils.castView(view, R.id.deposit_basic_nopay_car_commit_btn, "field 'depositBasicNopayCarCommitBtn'", TextView.class);
        depositBasicNopayCarCommitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The section container is bound after its children. Each lookup searches source
        // independently, so the order of lookups in this constructor has no runtime effect.
        target.depositNopayBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_layout, "field 'depositNopayBasicLayout'", LinearLayout.class);
        // The car list icon is an ImageView bound without a listener; in this section only the
        // nopay_to_basic_car_list text receives clicks.
        target.depositNopayBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_carlist_iv, "field 'depositNopayBasicCarlistIv'", ImageView.class);
        // The basic paid section begins here. Its ids use the prefix deposit_paid_basic while
        // several helper fields are named depositBasicPaid..., so match ids rather than field
        // names when editing the layout.
        target.depositBasicPaidCarName = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_car_name, "field 'depositBasicPaidCarName'", TextView.class);
        target.depositBasicPaidStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_state_tv, "field 'depositBasicPaidStateTv'", TextView.class);
        // depositBasicTitle holds the view at deposit_paid_basic_title, the paid section's title
        // row.
        target.depositBasicTitle = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_title, "field 'depositBasicTitle'", RelativeLayout.class);
        target.depositBasicPaidCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_car_price, "field 'depositBasicPaidCarPrice'", TextView.class);
        // sesameCreditBasicPaidTv is bound from id sesame_credit_paid_tv, which carries no basic
        // or pro marker.
        target.sesameCreditBasicPaidTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_paid_tv, "field 'sesameCreditBasicPaidTv'", TextView.class);
        // Each section has its own car list link with a separate view, binding field and listener,
        // even though all of them end in the same onClick.
        view = Utils.findRequiredView(source, R.id.paid_to_basic_car_list, "field 'paidToBasicCarList' and method 'onClick'");
        target.paidToBasicCarList = Utils.castView(view, R.id.paid_to_basic_car_list, "field 'paidToBasicCarList'", TextView.class);
        paidToBasicCarListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The helper field depositBasicCarRefundBtn maps to id deposit_basic_paid_car_refund_btn.
        view = Utils.findRequiredView(source, R.id.deposit_basic_paid_car_refund_btn, "field 'depositBasicCarRefundBtn' and method 'onClick'");
        target.depositBasicCarRefundBtn = Utils.castView(view, R.id.deposit_basic_paid_car_refund_btn, "field 'depositBasicCarRefundBtn'", TextView.class);
        depositBasicCarRefundBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositPaidBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_layout, "field 'depositPaidBasicLayout'", LinearLayout.class);
        target.depositPaidBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_carlist_iv, "field 'depositPaidBasicCarlistIv'", ImageView.class);
        // The mianya text views are cast to TypefaceTextView, so a plain TextView at these ids in
        // the layout makes the cast throw at bind time.
        target.depositMianyaBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_car_name, "field 'depositMianyaBasicCarName'", TypefaceTextView.class);
        target.depositMianyaBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_state_tv, "field 'depositMianyaBasicStateTv'", TypefaceTextView.class);
        target.sesameCreditMianyaTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_mianya_tv, "field 'sesameCreditMianyaTv'", TypefaceTextView.class);
        // In the mianya sections the car list link and refund button are also TypefaceTextView,
        // cast with that class through castView.
        view = Utils.findRequiredView(source, R.id.mianya_to_basic_car_list, "field 'mianyaToBasicCarList' and method 'onClick'");
        target.mianyaToBasicCarList = Utils.castView(view, R.id.mianya_to_basic_car_list, "field 'mianyaToBasicCarList'", TypefaceTextView.class);
        mianyaToBasicCarListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositMianyaBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_carlist_iv, "field 'depositMianyaBasicCarlistIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.deposit_basic_mianya_car_refund_btn, "field 'depositBasicMianyaCarRefundBtn' and method 'onClick'");
        target.depositBasicMianyaCarRefundBtn = Utils.castView(view, R.id.deposit_basic_mianya_car_refund_btn, "field 'depositBasicMianyaCarRefundBtn'", TypefaceTextView.class);
        depositBasicMianyaCarRefundBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositMianyaBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_layout, "field 'depositMianyaBasicLayout'", LinearLayout.class);
        // Basic refund section: car name, state and price texts, followed by a check-detail row
        // that is a clickable LinearLayout rather than a button.
        target.depositRefundBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_car_name, "field 'depositRefundBasicCarName'", TextView.class);
        target.depositRefundBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_state_tv, "field 'depositRefundBasicStateTv'", TextView.class);
        target.depositRefundBasicCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_car_price, "field 'depositRefundBasicCarPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deposit_refund_basic_check_detail_layout, "field 'depositRefundBasicCheckDetailLayout' and method 'onClick'");
        target.depositRefundBasicCheckDetailLayout = Utils.castView(view, R.id.deposit_refund_basic_check_detail_layout, "field 'depositRefundBasicCheckDetailLayout'", LinearLayout.class);
        depositRefundBasicCheckDetailLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sesameCreditBasicRefundTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_basic_refund_tv, "field 'sesameCreditBasicRefundTv'", TextView.class);
        target.depositBasicRefundTxtTip = Utils.findRequiredViewAsType(source, R.id.deposit_basic_refund_txt_tip, "field 'depositBasicRefundTxtTip'", TextView.class);
        // The cancel and to-bank buttons both go to onClick. The to-bank button's container,
        // deposit_refund_basic_to_bank_layout, is bound below without a listener.
        view = Utils.findRequiredView(source, R.id.deposit_refund_basic_cancel_btn, "field 'depositRefundBasicCancelBtn' and method 'onClick'");
        target.depositRefundBasicCancelBtn = Utils.castView(view, R.id.deposit_refund_basic_cancel_btn, "field 'depositRefundBasicCancelBtn'", TextView.class);
        depositRefundBasicCancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_refund_basic_to_bank_btn, "field 'depositRefundBasicToBankBtn' and method 'onClick'");
        target.depositRefundBasicToBankBtn = Utils.castView(view, R.id.deposit_refund_basic_to_bank_btn, "field 'depositRefundBasicToBankBtn'", TextView.class);
        depositRefundBasicToBankBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // depositBasicCarRefundLayout and depositRefundBasicLayout are both LinearLayout
        // containers of the basic refund area and take no clicks here.
        target.depositBasicCarRefundLayout = Utils.findRequiredViewAsType(source, R.id.deposit_basic_car_refund_layout, "field 'depositBasicCarRefundLayout'", LinearLayout.class);
        target.depositRefundBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_layout, "field 'depositRefundBasicLayout'", LinearLayout.class);
        // The helper field and description use the snake_case name
        // deposit_refund_basic_cancel_layout as written. Although the id ends in layout, the view
        // is cast to TextView, so the layout must place a TextView or subclass at this id.
        view = Utils.findRequiredView(source, R.id.deposit_refund_basic_cancel_layout, "field 'deposit_refund_basic_cancel_layout' and method 'onClick'");
        target.deposit_refund_basic_cancel_layout = Utils.castView(view, R.id.deposit_refund_basic_cancel_layout, "field 'deposit_refund_basic_cancel_layout'", TextView.class);
        depositRefundBasicCancelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.deposit_refund_basic_to_bank_layout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_to_bank_layout, "field 'deposit_refund_basic_to_bank_layout'", LinearLayout.class);
        // Outer container of the whole basic group, bound after all of its sections.
        target.depositBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_basic_layout, "field 'depositBasicLayout'", LinearLayout.class);
        // The pro group starts here and mirrors the basic one, with differences: its nopay section
        // binds no request button and no sesame credit text, while its mianya and refund sections
        // bind title rows that the basic ones do not.
        target.depositProNopayStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_state_tv, "field 'depositProNopayStateTv'", TextView.class);
        target.depositNopayProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_title, "field 'depositNopayProTitle'", RelativeLayout.class);
        target.depositProNopayCarName = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_car_name, "field 'depositProNopayCarName'", TextView.class);
        target.depositProNopayCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_car_price, "field 'depositProNopayCarPrice'", TextView.class);
        // nopay_to_pro_car_list uses the same four-step click pattern as the basic car list links.
        view = Utils.findRequiredView(source, R.id.nopay_to_pro_car_list, "field 'nopayToProCarList' and method 'onClick'");
        target.nopayToProCarList = Utils.castView(view, R.id.nopay_to_pro_car_list, "field 'nopayToProCarList'", TextView.class);
        nopayToProCarListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_pro_nopay_car_commit_btn, "field 'depositProNopayCarCommitBtn' and method 'onClick'");
        target.depositProNopayCarCommitBtn = Utils.castView(view, R.id.deposit_pro_nopay_car_commit_btn, "field 'depositProNopayCarCommitBtn'", TextView.class);
        depositProNopayCarCommitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositNopayProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_layout, "field 'depositNopayProLayout'", LinearLayout.class);
        target.depositNopayProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_carlist_iv, "field 'depositNopayProCarlistIv'", ImageView.class);
        target.depositPaidProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_car_name, "field 'depositPaidProCarName'", TextView.class);
        target.depositPaidProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_state_tv, "field 'depositPaidProStateTv'", TextView.class);
        target.depositPaidProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_title, "field 'depositPaidProTitle'", RelativeLayout.class);
        target.depositProPaidCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_pro_paid_car_price, "field 'depositProPaidCarPrice'", TextView.class);
        // sesameCreditPaidProTv comes from id paid_sesame_credit_pro_tv, whose word order differs
        // from the other sesame_credit ids.
        target.sesameCreditPaidProTv = Utils.findRequiredViewAsType(source, R.id.paid_sesame_credit_pro_tv, "field 'sesameCreditPaidProTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.paid_to_pro_car_list, "field 'paidToProCarList' and method 'onClick'");
        target.paidToProCarList = Utils.castView(view, R.id.paid_to_pro_car_list, "field 'paidToProCarList'", TextView.class);
        paidToProCarListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_pro_paid_car_refund_btn, "field 'depositProPaidCarRefundBtn' and method 'onClick'");
        target.depositProPaidCarRefundBtn = Utils.castView(view, R.id.deposit_pro_paid_car_refund_btn, "field 'depositProPaidCarRefundBtn'", TextView.class);
        depositProPaidCarRefundBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositPaidProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_layout, "field 'depositPaidProLayout'", LinearLayout.class);
        target.depositPaidProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_carlist_iv, "field 'depositPaidProCarlistIv'", ImageView.class);
        target.depositMianyaProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_car_name, "field 'depositMianyaProCarName'", TypefaceTextView.class);
        target.depositMianyaProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_state_tv, "field 'depositMianyaProStateTv'", TypefaceTextView.class);
        target.depositMianyaProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_title, "field 'depositMianyaProTitle'", RelativeLayout.class);
        target.sesameCreditMianyaProTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_mianya_pro_tv, "field 'sesameCreditMianyaProTv'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.mianya_to_pro_car_list, "field 'mianyaToProCarList' and method 'onClick'");
        target.mianyaToProCarList = Utils.castView(view, R.id.mianya_to_pro_car_list, "field 'mianyaToProCarList'", TypefaceTextView.class);
        mianyaToProCarListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositMianyaProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_carlist_iv, "field 'depositMianyaProCarlistIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.deposit_pro_mianya_car_refund_btn, "field 'depositProMianyaCarRefundBtn' and method 'onClick'");
        target.depositProMianyaCarRefundBtn = Utils.castView(view, R.id.deposit_pro_mianya_car_refund_btn, "field 'depositProMianyaCarRefundBtn'", TypefaceTextView.class);
        depositProMianyaCarRefundBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositMianyaProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_layout, "field 'depositMianyaProLayout'", LinearLayout.class);
        // Pro refund section: binds a title row plus a clickable check-detail LinearLayout, as in
        // the basic refund section.
        target.depositRefundProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_car_name, "field 'depositRefundProCarName'", TextView.class);
        target.depositRefundProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_state_tv, "field 'depositRefundProStateTv'", TextView.class);
        target.depositRefundProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_title, "field 'depositRefundProTitle'", RelativeLayout.class);
        target.depositRefundProCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_car_price, "field 'depositRefundProCarPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deposit_refund_pro_check_detail_layout, "field 'depositRefundProCheckDetailLayout' and method 'onClick'");
        target.depositRefundProCheckDetailLayout = Utils.castView(view, R.id.deposit_refund_pro_check_detail_layout, "field 'depositRefundProCheckDetailLayout'", LinearLayout.class);
        depositRefundProCheckDetailLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.depositProRefundTxtTip = Utils.findRequiredViewAsType(source, R.id.deposit_pro_refund_txt_tip, "field 'depositProRefundTxtTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deposit_refund_pro_cancel_btn, "field 'depositRefundProCancelBtn' and method 'onClick'");
        target.depositRefundProCancelBtn = Utils.castView(view, R.id.deposit_refund_pro_cancel_btn, "field 'depositRefundProCancelBtn'", TextView.class);
        depositRefundProCancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like its basic counterpart, this cancel "layout" is cast to TextView and stored in a
        // snake_case helper field. Here it is bound between the cancel and to-bank buttons; the
        // basic group binds it after both.
        view = Utils.findRequiredView(source, R.id.deposit_refund_pro_cancel_layout, "field 'deposit_refund_pro_cancel_layout' and method 'onClick'");
        target.deposit_refund_pro_cancel_layout = Utils.castView(view, R.id.deposit_refund_pro_cancel_layout, "field 'deposit_refund_pro_cancel_layout'", TextView.class);
        depositRefundProCancelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_refund_pro_to_bank_btn, "field 'depositRefundProToBankBtn' and method 'onClick'");
        target.depositRefundProToBankBtn = Utils.castView(view, R.id.deposit_refund_pro_to_bank_btn, "field 'depositRefundProToBankBtn'", TextView.class);
        depositRefundProToBankBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pro refund containers, including deposit_refund_pro_to_bank_layout, are bound
        // without listeners after all the pro refund buttons.
        target.depositProCarRefundLayout = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_refund_layout, "field 'depositProCarRefundLayout'", LinearLayout.class);
        target.deposit_refund_pro_to_bank_layout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_to_bank_layout, "field 'deposit_refund_pro_to_bank_layout'", LinearLayout.class);
        target.sesameCreditProRefundTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_pro_refund_tv, "field 'sesameCreditProRefundTv'", TextView.class);
        target.depositRefundProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_layout, "field 'depositRefundProLayout'", LinearLayout.class);
        // depositProLayout is the outer container of the pro group; depositDetailLayout is a
        // separate LinearLayout outside both groups.
        target.depositProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_pro_layout, "field 'depositProLayout'", LinearLayout.class);
        target.depositDetailLayout = Utils.findRequiredViewAsType(source, R.id.deposit_detail_layout, "field 'depositDetailLayout'", LinearLayout.class);
        // dialog_layer is bound as a plain View like titleView and gets no listener here.
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
        // The last three clickable views have no helper field: the description names only the
        // method, and the view is kept solely in this class so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.deposit_basic_paid_request_btn, "method 'onClick'");
        depositBasicPaidRequestBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // deposit_detail_tv is wired the same way. Its click reaches onClick, but the helper holds
        // no field for the view itself.
        view = Utils.findRequiredView(source, R.id.deposit_detail_tv, "method 'onClick'");
        depositDetailTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_Right likewise exists here only as a click source forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.tv_Right, "method 'onClick'");
        tvRightView = view;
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
        // The field is copied to a local so it can be checked and cleared before the clean-up
        // below uses it.
        DepositFragmentHelper target = this.target;
        // A null target means unbind already ran. Calling it twice throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the clean-up, so even if a later step throws, a repeat call reports the
        // bindings as cleared rather than running the clean-up again.
        this.target = null;

        // Nulls each helper field assigned in the constructor, in the same order. After this,
        // helper code that reads any bound view field gets null.
        target.titleView = null;
        target.activityDepositLayout = null;
        target.depositNopayBasicCarName = null;
        target.depositNopayBasicStateTv = null;
        target.depositNopayBasicTitle = null;
        target.depositNopayBasicCarPrice = null;
        target.sesameCreditNopayTv = null;
        target.nopayToBasicCarList = null;
        target.depositBasicNopayRequestBtn = null;
        target.depositBasicNopayCarCommitBtn = null;
        target.depositNopayBasicLayout = null;
        target.depositNopayBasicCarlistIv = null;
        target.depositBasicPaidCarName = null;
        target.depositBasicPaidStateTv = null;
        target.depositBasicTitle = null;
        target.depositBasicPaidCarPrice = null;
        target.sesameCreditBasicPaidTv = null;
        target.paidToBasicCarList = null;
        target.depositBasicCarRefundBtn = null;
        target.depositPaidBasicLayout = null;
        target.depositPaidBasicCarlistIv = null;
        target.depositMianyaBasicCarName = null;
        target.depositMianyaBasicStateTv = null;
        target.sesameCreditMianyaTv = null;
        target.mianyaToBasicCarList = null;
        target.depositMianyaBasicCarlistIv = null;
        target.depositBasicMianyaCarRefundBtn = null;
        target.depositMianyaBasicLayout = null;
        target.depositRefundBasicCarName = null;
        target.depositRefundBasicStateTv = null;
        target.depositRefundBasicCarPrice = null;
        target.depositRefundBasicCheckDetailLayout = null;
        target.sesameCreditBasicRefundTv = null;
        target.depositBasicRefundTxtTip = null;
        target.depositRefundBasicCancelBtn = null;
        target.depositRefundBasicToBankBtn = null;
        target.depositBasicCarRefundLayout = null;
        target.depositRefundBasicLayout = null;
        target.deposit_refund_basic_cancel_layout = null;
        target.deposit_refund_basic_to_bank_layout = null;
        target.depositBasicLayout = null;
        target.depositProNopayStateTv = null;
        target.depositNopayProTitle = null;
        target.depositProNopayCarName = null;
        target.depositProNopayCarPrice = null;
        target.nopayToProCarList = null;
        target.depositProNopayCarCommitBtn = null;
        target.depositNopayProLayout = null;
        target.depositNopayProCarlistIv = null;
        target.depositPaidProCarName = null;
        target.depositPaidProStateTv = null;
        target.depositPaidProTitle = null;
        target.depositProPaidCarPrice = null;
        target.sesameCreditPaidProTv = null;
        target.paidToProCarList = null;
        target.depositProPaidCarRefundBtn = null;
        target.depositPaidProLayout = null;
        target.depositPaidProCarlistIv = null;
        target.depositMianyaProCarName = null;
        target.depositMianyaProStateTv = null;
        target.depositMianyaProTitle = null;
        target.sesameCreditMianyaProTv = null;
        target.mianyaToProCarList = null;
        target.depositMianyaProCarlistIv = null;
        target.depositProMianyaCarRefundBtn = null;
        target.depositMianyaProLayout = null;
        target.depositRefundProCarName = null;
        target.depositRefundProStateTv = null;
        target.depositRefundProTitle = null;
        target.depositRefundProCarPrice = null;
        target.depositRefundProCheckDetailLayout = null;
        target.depositProRefundTxtTip = null;
        target.depositRefundProCancelBtn = null;
        target.deposit_refund_pro_cancel_layout = null;
        target.depositRefundProToBankBtn = null;
        target.depositProCarRefundLayout = null;
        target.deposit_refund_pro_to_bank_layout = null;
        target.sesameCreditProRefundTv = null;
        target.depositRefundProLayout = null;
        target.depositProLayout = null;
        target.depositDetailLayout = null;
        target.dialog_layer = null;

        // Each of the 24 stored views has its listener removed and its reference dropped. Without
        // setOnClickListener(null), a view that outlives this binding would keep the listener
        // alive, and with it the captured helper, still able to call onClick.
        nopayToBasicCarListView.setOnClickListener(null);
        nopayToBasicCarListView = null;
        depositBasicNopayRequestBtnView.setOnClickListener(null);
        depositBasicNopayRequestBtnView = null;
        depositBasicNopayCarCommitBtnView.setOnClickListener(null);
        depositBasicNopayCarCommitBtnView = null;
        paidToBasicCarListView.setOnClickListener(null);
        paidToBasicCarListView = null;
        depositBasicCarRefundBtnView.setOnClickListener(null);
        depositBasicCarRefundBtnView = null;
        mianyaToBasicCarListView.setOnClickListener(null);
        mianyaToBasicCarListView = null;
        depositBasicMianyaCarRefundBtnView.setOnClickListener(null);
        depositBasicMianyaCarRefundBtnView = null;
        depositRefundBasicCheckDetailLayoutView.setOnClickListener(null);
        depositRefundBasicCheckDetailLayoutView = null;
        depositRefundBasicCancelBtnView.setOnClickListener(null);
        depositRefundBasicCancelBtnView = null;
        depositRefundBasicToBankBtnView.setOnClickListener(null);
        depositRefundBasicToBankBtnView = null;
        depositRefundBasicCancelLayoutView.setOnClickListener(null);
        depositRefundBasicCancelLayoutView = null;
        nopayToProCarListView.setOnClickListener(null);
        nopayToProCarListView = null;
        depositProNopayCarCommitBtnView.setOnClickListener(null);
        depositProNopayCarCommitBtnView = null;
        paidToProCarListView.setOnClickListener(null);
        paidToProCarListView = null;
        depositProPaidCarRefundBtnView.setOnClickListener(null);
        depositProPaidCarRefundBtnView = null;
        mianyaToProCarListView.setOnClickListener(null);
        mianyaToProCarListView = null;
        depositProMianyaCarRefundBtnView.setOnClickListener(null);
        depositProMianyaCarRefundBtnView = null;
        depositRefundProCheckDetailLayoutView.setOnClickListener(null);
        depositRefundProCheckDetailLayoutView = null;
        depositRefundProCancelBtnView.setOnClickListener(null);
        depositRefundProCancelBtnView = null;
        depositRefundProCancelLayoutView.setOnClickListener(null);
        depositRefundProCancelLayoutView = null;
        depositRefundProToBankBtnView.setOnClickListener(null);
        depositRefundProToBankBtnView = null;
        // The three click-only views are cleared last, matching their place in the constructor.
        depositBasicPaidRequestBtnView.setOnClickListener(null);
        depositBasicPaidRequestBtnView = null;
        depositDetailTvView.setOnClickListener(null);
        depositDetailTvView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
