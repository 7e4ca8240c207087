/*
 * Builds its bill request once from the intent, then asks the presenter to confirm it on each
 * resume, after each balance toggle, after any result of the pay dialog and after a failure
 * message. setSolteRiaBill fills the fee list from the presenter's answer. Paying goes through the
 * presenter, whose callbacks choose, by the state code they return, between opening the pay
 * dialog, moving to the renting page and closing. billReq and seniorInsuranceIds travel together
 * into every presenter call, and needRefresh decides whether coming back to the screen reloads the
 * bill.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillReq;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPayBlanceModel;
import com.jaldelin.dalvivo.module.solteria.model.WholeFreeDetailsModel;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.presenter.SolteRiaPayPresenter;
import app.solteria.contract.SolteRiaConfirmContract;

/**
 * 整租账单 (whole-rent bill). Opened with "orderId" and, for a continued rent,
 * "continue_rent_id" and {@link Constants#WHOLE_RENT_CONTINUE}. It shows the fee lines of the
 * order, lets the user use the balance and accept the agreement, then pays: a continued rent
 * through {@link SolteRiaPayPresenter#createSolteRiaOrder}, a first rent through
 * {@link SolteRiaPayPresenter#paySolteRiaOrder}. Views are bound by SolteRiaBillNewActivity_ViewBinding.
 */
public class SolteRiaBillNewActivity extends BaseActivity<SolteRiaPayPresenter> implements SolteRiaConfirmContract.SolteRiaConfirmView {

    /**
     * Request code of the pay dialog; onActivityResult reacts only to this code.
     */
    public static final int PAY_REQUEST = 10010;

    public View xieyi;
    public ImageView imgArgee;
    public RecyclerView moneyRecycle;
    public TypefaceTextView tvPay;
    public View dialog_layer;
    public RecyclerView insUnselect;

    /**
     * Starts as "" and stays so when the extra is absent, so billReq and the pay dialog never
     * receive a null order id from this field.
     */
    public String orderId = "";
    /**
     * 0 when the intent has no "continue_rent_id", because getIntExtra returns its default.
     */
    public int continueRentId;
    public boolean isContinue;
    public String fromPageId = "";
    /** The pay button works only after the agreement is accepted. */
    public boolean followAgreement;
    /**
     * True, so the first onResume loads the bill. It is set to false just before the screen leaves
     * for the renting page or is cancelled, and setRefreshForBill sets it back to true.
     */
    public boolean needRefresh = true;
    public SolteRiaBillReq billReq = new SolteRiaBillReq();
    /**
     * Passed next to billReq into every presenter call.
     */
    public Set<String> seniorInsuranceIds = new HashSet<>();
    public SolteRiaConfirmBean confirmBean;
    public RecycleViewCommonAdapter<WholeFreeDetailsModel> feeAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_bill_new;
    }

    @Override
    public void initViews() {
        presenter = new SolteRiaPayPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The null check keeps the "" default instead of overwriting it with null.
        if (intent.getStringExtra("orderId") != null) {
            orderId = intent.getStringExtra("orderId");
        }
        if (intent.getStringExtra("frompageid") != null) {
            fromPageId = intent.getStringExtra("frompageid");
        }
        continueRentId = intent.getIntExtra("continue_rent_id", 0);
        isContinue = intent.getBooleanExtra(Constants.WHOLE_RENT_CONTINUE, false);
        // billReq is filled only here; afterwards only onViewClicked's balance toggle changes it.
        billReq.setOrderId(orderId);
        billReq.setRerentId(continueRentId);
        billReq.setContinueRent(isContinue);

        // Must run before any bound view is used: the lines below and setFollowAgreement reach
        // moneyRecycle, insUnselect, imgArgee and tvPay, which are null until this call.
        ButterKnife.bind(this);
        moneyRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only when setSolteRiaBill replaces them with the presenter's
        // fee lines.
        feeAdapter = new RecycleViewCommonAdapter<WholeFreeDetailsModel>(this, R.layout.fee_detail_item, new ArrayList<WholeFreeDetailsModel>()) {
            @Override
            public void convert(ViewHolder holder, WholeFreeDetailsModel item, int position) {
                holder.setText(R.id.item_name, item.getName());
                holder.setText(R.id.item_value, item.getValue());
            }
        };
        moneyRecycle.setAdapter(feeAdapter);
        insUnselect.setVisibility(View.GONE);
        // The screen opens with the agreement unaccepted, so the pay button starts disabled.
        setFollowAgreement(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after creation, so the first load of the bill happens here.
        if (needRefresh) {
            presenter.confirmSolteRiaOrder(billReq, seniorInsuranceIds);
        }
    }

    /**
     * Keeps the flag, the agreement image's selected state and the pay button's enabled state in
     * step; change them only through this method.
     */
    public final void setFollowAgreement(boolean follow) {
        followAgreement = follow;
        imgArgee.setSelected(follow);
        tvPay.setEnabled(follow);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_solteRiaBillSign) {
            setFollowAgreement(!followAgreement);
        } else if (id == R.id.ll_UseBalance) {
            // Flips between 1 and 0: a value of 0 becomes 1, and any other value becomes 0. The
            // bill is then confirmed again, so the amounts shown follow the choice.
            billReq.setUseUserBlance(billReq.getUseUserBlance() == 1 ? 0 : 1);
            presenter.confirmSolteRiaOrder(billReq, seniorInsuranceIds);
        } else if (id == R.id.tv_pay) {
            // Checked again here even though the button is disabled without the agreement, so a
            // tap that still arrives does nothing.
            if (!followAgreement) {
                return;
            }
            if (isContinue) {
                presenter.createSolteRiaOrder(billReq, seniorInsuranceIds);
            } else {
                presenter.paySolteRiaOrder(billReq, seniorInsuranceIds);
            }
        } else if (id == R.id.whole_des_url) {
            // Opens the page only once a bill has been loaded and its url is non-empty; before
            // that the tap is ignored.
            if (confirmBean != null && !TextUtils.isEmpty(confirmBean.getGroupFeeUrl())) {
                startActivity(new Intent(this, WebActivity.class).putExtra("url", confirmBean.getGroupFeeUrl()));
            }
        }
        // The instalment, insurance and price-detail entries have nothing to open on this bill.
    }

    @Override
    public void setSolteRiaBill(SolteRiaConfirmBean payInfo) {
        confirmBean = payInfo;
        // confirmBean is replaced even by null, while the rows shown are kept when the bean or its
        // list is null.
        if (payInfo != null && payInfo.getFeeDetailList() != null) {
            feeAdapter.replaceAll(payInfo.getFeeDetailList());
        }
    }

    @Override
    public void setRefreshForBill() {
        needRefresh = true;
    }

    @Override
    public void refreshDataForSolteRia(String failedMessage) {
        // Shows the failure text, then reloads the bill so it reflects the server's current state.
        showToast(failedMessage);
        presenter.confirmSolteRiaOrder(billReq, seniorInsuranceIds);
    }

    @Override
    public void refreshDataForCoupon(String failedMessage) {
        // Same handling as refreshDataForSolteRia: show the message, then confirm the bill again.
        showToast(failedMessage);
        presenter.confirmSolteRiaOrder(billReq, seniorInsuranceIds);
    }

    /** Re-rent: states "01"/"03" still need paying, "02"/"04" are already paid. */
    @Override
    public void reRentPrePaySuccess(SolteRiaPayBlanceModel model) {
        // A null state becomes "", which matches no branch, so the equals calls below cannot
        // throw.
        String state = model.getRerentState() == null ? "" : model.getRerentState();
        // Example: payAmount 12.5 with state "03" opens the pay dialog with type 14; payAmount 0
        // with state "01" matches neither branch, so nothing happens.
        if (model.getPayAmount() > 0 && (state.equals("01") || state.equals("03"))) {
            openPayDialog(model.getPayAmount(), 14);
        } else if (state.equals("02") || state.equals("04")) {
            toWholeRentingPage();
        }
    }

    /** First rent: "05"/"06" still need paying, "02" is paid, "41"/"42"/"04" were cancelled. */
    @Override
    public void paySuccess(SolteRiaPayBlanceModel model) {
        String state = model.getWholestate() == null ? "" : model.getWholestate();
        // Example: payAmount 30 with state "06" opens the dialog with type 9; state "05" with
        // payAmount 0 falls through to the later branches and matches none of them.
        if (model.getPayAmount() > 0 && (state.equals("05") || state.equals("06"))) {
            openPayDialog(model.getPayAmount(), 9);
        } else if (state.equals("02")) {
            toWholeRentingPage();
        } else if (state.equals("41") || state.equals("42") || state.equals("04")) {
            cancelSolteRiaOrder();
        }
    }

    public final void openPayDialog(double amount, int type) {
        Intent intent = new Intent(this, PaySelectDialogActivity.class);
        intent.putExtra("payid", orderId);
        // The re-rent id is sent only for a continued rent; a first rent's dialog gets just the
        // order id.
        if (isContinue) {
            intent.putExtra("continue_rent_id", continueRentId);
        }
        // Sent as text built by String.valueOf(double), so 30 becomes "30.0".
        intent.putExtra("bundle_data_ext1", String.valueOf(amount));
        intent.putExtra("type", type);
        startActivityForResult(intent, PAY_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY_REQUEST) {
            // Paid or not, the bill is read again so it shows the current state.
            presenter.confirmSolteRiaOrder(billReq, seniorInsuranceIds);
        }
    }

    @Override
    public void toWholeRentingPage() {
        // Cleared before leaving, so onResume does not confirm again while this screen finishes.
        needRefresh = false;
        Intent intent = new Intent(this, SolteRiaIngActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void cancelContinueRent() {
        // A cancelled continued rent leads to the renting page instead of only closing this
        // screen.
        toWholeRentingPage();
    }

    @Override
    public void cancelSolteRiaOrder() {
        needRefresh = false;
        showToast(getString(R.string.order_whole_rent_cancel));
        finish();
    }

    @Override
    public void closeCurrent() {
        // TextUtils.equals accepts null; with the default "" the home screen is opened before
        // finishing, and it is skipped only when the caller passed "MyTripActivity".
        if (!TextUtils.equals("MyTripActivity", fromPageId)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
