/*
 * Shows a list of reasons for an order, lets the user pick exactly one, and sends that pick
 * through CancelReasonPresenter. initData2 reads the order id and the two type flags from the
 * intent and connects the shared reasons list to ReasonAdapter. initViews creates the presenter
 * and requests the reasons, which come back through getDataSuccess. An item click moves the single
 * selection, sets reasonValue and enables submit. Submitting goes to HomeActivity, while leaving
 * goes there first or simply finishes, depending on finishReasonType.
 */
package com.jaldelin.dalvivo.module.homeDelivery.cancelReason;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CancelReasonActivity extends BaseActivity<CancelReasonPresenter> implements CancelReasonContract.View2,
        MyBaseAdapterRecyclerView.OnItemClickListener<CancelReasonModel>, ReasonAdapter.SubmitCallback {
    @BindView(R.id.rl_cancelLayout)
    public RelativeLayout rlCancelLayout;
    @BindView(R.id.tv_choiceCount)
    public TextView mTvChoiceCount;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.rv_reason)
    public RecyclerView mRvReason;
    @BindView(R.id.sl_reason)
    public ScrollView mSlReason;
    /**
     * This is the same list object handed to ReasonAdapter; it is refilled in place and never
     * reassigned.
     */
    public final List<CancelReasonModel> reasons = new ArrayList<>();
    public ReasonAdapter reasonAdapter;
    /**
     * Index of the current pick; it starts at 0, and canSubmit acts only for this index.
     */
    public int selectedPosition;
    /**
     * Stays null until an item is picked; it then holds the item's content for type 0, otherwise
     * its proId.
     */
    public String reasonValue;
    public String orderId;
    /**
     * Value 0 makes the presenter load the default config and submit through cancelOrder; any
     * other value selects the other pair of calls.
     */
    public int cancelReasonType;
    /**
     * Value 0 means leaving opens HomeActivity before finishing; any other value only finishes.
     */
    public int finishReasonType;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_cancel_reason;
    }

    @Override
    public void initViews() {
        presenter = new CancelReasonPresenter(this);
        // Requests reasons with whatever cancelReasonType holds at this moment; initData2 fills
        // that value from the intent.
        presenter.loadReasons(cancelReasonType);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, rlCancelLayout);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        mTvChoiceCount.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderid");
        // Both type extras default to 0 when the intent does not carry them.
        cancelReasonType = getIntent().getIntExtra("cancel_reason_type", 0);
        finishReasonType = getIntent().getIntExtra("finish_reason_type", 0);
        // Submit stays disabled until onItemClick enables it through canSubmit, so a null
        // reasonValue is not sent by a click.
        mTvSubmit.setEnabled(false);
        mRvReason.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ReasonAdapter(reasons, this);
        mRvReason.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                exitPage();
                break;
            case R.id.tv_submit:
                presenter.submitReason(orderId, reasonValue, cancelReasonType);
                break;
            default:
                break;
        }
        // Click tracking runs after either branch, for back and submit alike.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void exitPage() {
        // For example, finishReasonType 0 starts HomeActivity and then finishes; a value of 2 only
        // finishes and returns to the previous screen.
        if (finishReasonType == 0) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public void canSubmit(int position, boolean enabled) {
        // Calls for any other row are ignored; for example, after row 3 is picked, canSubmit(1,
        // false) leaves the button unchanged.
        if (position == this.selectedPosition) {
            mTvSubmit.setEnabled(enabled);
            // The background is swapped together with the enabled state, so the button's look
            // matches whether it can be pressed.
            mTvSubmit.setBackgroundResource(enabled ? R.drawable.recommend_to_build_btn_bg : R.drawable.bg_ced4d9_btn);
        }
    }

    @Override
    public void getDataSuccess(List<CancelReasonModel> data) {
        // Clearing and refilling keeps the list object the adapter was built with, then one notify
        // redraws all rows.
        this.reasons.clear();
        this.reasons.addAll(data);
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitSuccess(int cancelReasonType) {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onItemClick(CancelReasonModel data, int position) {
        // Clicking the row that is already chosen changes nothing.
        if (data.isSelect()) {
            return;
        }
        this.selectedPosition = position;
        // Drops focus from whichever view holds it before rows are rebound.
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        // At most one row is marked at a time, so the loop stops at the first marked row and
        // refreshes only that row.
        for (int i = 0; i < reasons.size(); i++) {
            CancelReasonModel cancelReasonModel = reasons.get(i);
            if (cancelReasonModel.isSelect()) {
                cancelReasonModel.setSelect(false);
                reasonAdapter.notifyItemChanged(i);
                break;
            }
        }
        // Type 0 submits the reason text, other types submit the item's id
        reasonValue = cancelReasonType == 0 ? data.getContent() : data.getProId();
        // The flag is set after the old row is cleared, so the loop above cannot find and unmark
        // the newly clicked row.
        data.setSelect(true);
        reasonAdapter.notifyItemChanged(position);
        canSubmit(position, true);
    }
}
