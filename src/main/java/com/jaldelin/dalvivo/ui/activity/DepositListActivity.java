/*
 * Shows the user's deposits in a vertical list that is reloaded from DepositApi on every onResume;
 * the list listener stores basicDepositState and hands a freshly parsed list to the adapter.
 * Tapping a row records it in selectedEntity and, depending on its state, opens the bottom-sheet
 * RefundOptionDialog or shows a toast. The sheet's action button either asks for confirmation in a
 * cached MaterialDialog and then calls the refund request chosen by the entity's type, or opens a
 * payment screen. A successful refund reloads the list, and each request shows the progress dialog
 * first.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.view.listener.RecycleItemClickListener;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.DepositApi;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.entity.DepositListEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.module.UserDeposit.activity.DepositActivityNew;
import com.jaldelin.dalvivo.ui.adapter.DepositListAdapter;
import com.jaldelin.dalvivo.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 押金列表
 */

public class DepositListActivity extends BaseRequestActivity implements RecycleItemClickListener {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.dalvivo_title)
    TextView dalvivoTitle;
    @BindView(R.id.deposit_recyclerview)
    RecyclerView depositRecyclerview;
    /**
     * Built once in initRecyclerView around the initial list; because depositList is later
     * replaced by a new object, the adapter only sees new data through setList.
     */
    private DepositListAdapter adapter;
    private MaterialDialog refundDialog;
    /**
     * Starts empty so the adapter has a list before the first response arrives; each load replaces
     * it wholesale, and onItemClick indexes this same list.
     */
    private List<DepositListEntity> depositList = new ArrayList<>();
    //基础用车押金状态
    private int basicDepositState;
    /**
     * The row last tapped; the payment branch reads its upgradeId.
     */
    private DepositListEntity selectedEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_list);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        dalvivoTitle.setText("押金");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        depositRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new DepositListAdapter(this, depositList);
        depositRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the rows whenever the user returns from
        // the payment or credit screens.
        getDepositList();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes depositList; states 1, 3, 4, 7 and 9 open the option sheet, 2, 5 and 8
        // show a waiting toast, and any other state does nothing.
        selectedEntity = depositList.get(position);
        switch (selectedEntity.getState()) {
            case 3:
            case 7:
            case 9:
            case 1:
            case 4:
                new RefundOptionDialog(this, selectedEntity).show();
                break;
            case 2:
            case 5:
            case 8:
                DialogUtil.showToast(this, "押金退款中 请耐心等待");
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Non-static so it can reach the activity's refundDialog, basicDepositState, selectedEntity
     * and refund methods.
     */
    class RefundOptionDialog extends Dialog {
        private ConstraintLayout sesameCreditLayout;
        private TextView cancelView, hintView;
        private TextView intentView;
        private DepositListEntity entity;

        public RefundOptionDialog(Context context, DepositListEntity entity) {
            super(context, R.style.car_belong_city_dialog_style);
            this.entity = entity;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.deposit_list_dialog);
            setCanceledOnTouchOutside(true);
            // updateButtons must run before setClickListeners because it assigns the view fields
            // the listeners are attached to.
            setupWindow();
            updateButtons();
            setClickListeners();
        }

        private void updateButtons() {
            sesameCreditLayout = (ConstraintLayout) findViewById(R.id.deposit_sesamecredit_layout);
            hintView = (TextView) findViewById(R.id.deposit_dialog_hint);
            intentView = (TextView) findViewById(R.id.deposit_dialog_intent);
            cancelView = (TextView) findViewById(R.id.deposit_dialog_cancle);
            // The state picks the visibility of the credit layout and the text and colour of the
            // action button; for states 1 and 4 the layout hides when type is 1, while for 3, 9
            // and 7 it shows only when type is 1, and other states keep the layout's defaults.
            switch (entity.getState()) {
                case 1:
                case 4:
                    sesameCreditLayout.setVisibility(entity.getType() == 1 ? View.GONE : View.VISIBLE);
                    intentView.setTextColor(getResources().getColor(R.color.nf26050));
                    intentView.setText(getString(R.string.deposit_back));
                    break;
                case 3:
                case 9:
                    sesameCreditLayout.setVisibility(entity.getType() != 1 ? View.GONE : View.VISIBLE);
                    intentView.setTextColor(getResources().getColor(R.color.n0db95f));
                    intentView.setText(getString(R.string.deposit_pay));
                    break;
                case 7:
                    sesameCreditLayout.setVisibility(entity.getType() != 1 ? View.GONE : View.VISIBLE);
                    intentView.setTextColor(getResources().getColor(R.color.nf26050));
                    intentView.setText(getString(R.string.deposit_back));
                    break;
                default:
                    break;
            }
        }

        private void setClickListeners() {
            // The hint opens SesameCreditActivity and closes the sheet.
            hintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DepositListActivity.this, SesameCreditActivity.class);
                    startActivity(intent);
                    RefundOptionDialog.this.dismiss();
                }
            });
            // Example: type 1 in state 4 opens a confirm dialog whose positive button calls
            // refundBasicDeposit; type 2 in state 9 opens OrderPayTypeActivity only if
            // basicDepositState is 1, otherwise it shows a toast.
            intentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.getType() == 1) {
                        if (entity.getState() == 1 || entity.getState() == 4 || entity.getState() == 7) {
                            // The confirm dialog is built once and cached; both button callbacks
                            // clear the field, so the next refund builds a fresh one for the
                            // current entity.
                            if (refundDialog == null) {
                                refundDialog = new MaterialDialog.Builder(DepositListActivity.this)
                                        .cancelable(false)
                                        .title((CharSequence) "退押金提示")
                                        .content("退押金后，您将无法使用该车型，退款申请提交后押金会在7个工作日内退还")
                                        .positiveColor(AndroidUtils.getColor(DepositListActivity.this, R.color.nf26050))
                                        .positiveText("退押金")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                                refundBasicDeposit();
                                                refundDialog = null;
                                            }
                                        }).negativeColor(AndroidUtils.getColor(DepositListActivity.this, R.color.n696969))
                                        .negativeText("取消")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                                refundDialog = null;
                                            }
                                        })
                                        .build();
                            }
                            // Skips show when the cached dialog is already visible.
                            if (!refundDialog.isShowing()) {
                                refundDialog.show();
                            }
                        } else if (entity.getState() == 3 || entity.getState() == 9) {
                            Intent intent = new Intent(DepositListActivity.this, DepositActivityNew.class);
                            startActivity(intent);
                        }
                    } else {
                        // Same flow as the type 1 branch, but the positive button calls
                        // refundComfortDeposit.
                        if (entity.getState() == 1 || entity.getState() == 4 || entity.getState() == 7) {
                            if (refundDialog == null) {
                                refundDialog = new MaterialDialog.Builder(DepositListActivity.this)
                                        .cancelable(false)
                                        .title((CharSequence) "退押金提示")
                                        .content("退押金后，您将无法使用舒适车型，退款申请提交后押金会在7个工作日内退还")
                                        .positiveColor(AndroidUtils.getColor(DepositListActivity.this, R.color.nf26050))
                                        .positiveText("退押金")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                                refundComfortDeposit();
                                                refundDialog = null;
                                            }
                                        }).negativeColor(AndroidUtils.getColor(DepositListActivity.this, R.color.n696969))
                                        .negativeText("取消")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                                refundDialog = null;
                                            }
                                        })
                                        .build();
                            }
                            if (!refundDialog.isShowing()) {
                                refundDialog.show();
                            }
                        } else if (entity.getState() == 3 || entity.getState() == 9) {
                            // Paying this deposit requires the basic deposit state to be 1.
                            if (basicDepositState == 1) {
                                Intent intent = new Intent(DepositListActivity.this, OrderPayTypeActivity.class);
                                // Passes the tapped row's upgradeId, plus an extra whose key and
                                // value are both this activity's name.
                                intent.putExtra("upgradeId", selectedEntity.getUpgradeId());
                                intent.putExtra("DepositListActivity", "DepositListActivity");
                                startActivity(intent);
                            } else {
                                DialogUtil.showToast(DepositListActivity.this, "请先缴纳基础用车押金");
                            }
                        }
                    }
                    // The sheet closes after every action tap, even when no branch matched; the
                    // confirm dialog is a separate window and stays up.
                    RefundOptionDialog.this.dismiss();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefundOptionDialog.this.dismiss();
                }
            });
        }

        /**
         * Full display width, height wrapping the content and bottom gravity make the dialog sit
         * as a sheet along the bottom edge.
         */
        private void setupWindow() {
            Window window = getWindow();
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * 押金数据listener
     */
    private Response.Listener<ResponseEntity> depositListListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            // Dismissed before the error check so the spinner also closes on an error response.
            getProgressDialog().dismiss();
            if (handleResponseError(response)) {
                return;
            }
            // The value is parsed from its string form, so a numeric or text value from the server
            // both end up as an int.
            basicDepositState = Integer.parseInt(response.modelData.get("basicDepositState").toString());
            // Round-trips the raw map value through a JSON string so fastjson can turn the generic
            // structure into typed DepositListEntity objects.
            depositList = JSON.parseArray(JSON.toJSONString(response.modelData.get("depositList")), DepositListEntity.class);
            adapter.setList(depositList);
            // Redraws every row, since the whole list was replaced.
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * 退押金listener
     */
    private Response.Listener<ResponseEntity> refundListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            // Closes the spinner opened by the refund request before checking for errors.
            DialogUtil.dismissDialog(getProgressDialog());
            if (handleResponseError(response)) {
                return;
            }
            // Reloads so the tapped row shows its new state.
            getDepositList();
            DialogUtil.showToast(DepositListActivity.this, "退押金申请成功，我们会尽快为您处理");
        }
    };

    /**
     * 押金列表
     */
    public void getDepositList() {
        // Shown here and dismissed in depositListListener.
        getProgressDialog().show();
        DepositApi.getDepositList(this, depositListListener, getErrorListener());
    }

    /**
     * 退基础用车押金
     */
    private void refundBasicDeposit() {
        getProgressDialog().show();
        // Uses the submit error listener, unlike the list load, and reports through
        // refundListener.
        DepositApi.refundBasicDeposit(this, refundListener, getSubmitErrorListener());
    }

    /**
     * 退舒适用车押金
     */
    private void refundComfortDeposit() {
        getProgressDialog().show();
        // Same flow as refundBasicDeposit with the comfort endpoint.
        DepositApi.refundComfortDeposit(this, refundListener, getSubmitErrorListener());
    }

}
