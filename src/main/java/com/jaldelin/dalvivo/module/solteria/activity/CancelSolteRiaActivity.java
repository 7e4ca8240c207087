/*
 * Shows the reasons a rental order can be cancelled, as expandable groups (OutNode) with
 * selectable children (InNode) in a RecyclerView, and runs the cancel flow when the confirm area
 * is tapped. showData fills the adapter, and getProblem reads the current selection into the
 * typeId, detailId, content and ifCreateWorksheet fields. onViewClicked checks that selection and
 * then fetches tip text with ApiRequests.fetchGetTip. showCancelConfirmDialog then either asks for
 * confirmation or goes straight to confirmCancel, which reports the event and submits the reason
 * through the presenter. cancelSuccess later sends the stored selection as the whole-order cancel,
 * so getProblem must have run before that callback.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CancelWholeModel;
import com.jaldelin.dalvivo.entity.InNode;
import com.jaldelin.dalvivo.entity.OutNode;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrderModel;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrderSubModel;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.adapter.InNodeMultiProvider;
import com.jaldelin.dalvivo.module.solteria.model.GetTipBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.solteria.contract.CancelWholeContract;

import app.presenter.CancelOrderPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.common.ApiRequests;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.certification2.ReportEvents;

public class CancelSolteRiaActivity extends BaseActivity<CancelOrderPresenterImpl> implements CancelWholeContract.CancelWholeView {
    @BindView(R.id.tv_title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.tv_no_cancel)
    public TypefaceTextView mTvNoCancel;
    @BindView(R.id.rl_confirm_cancel)
    public RelativeLayout mRlConfirmCancel;
    @BindView(R.id.img_Back)
    public ImageView mImgBack;
    @BindView(R.id.rl_titleBar)
    public LinearLayout mRlTitleBar;
    @BindView(R.id.rv_case)
    public RecyclerView mRvCase;
    /**
     * Order being cancelled, read from the "orderid" extra and sent with the tip request, the
     * reason submission and the whole-order cancel.
     */
    public String orderId;
    /**
     * typeId, ifCreateWorksheet, content and detailId hold the current selection; getProblem
     * rewrites all four on each confirm tap and cancelSuccess sends them, so they are empty
     * strings rather than null before the first tap.
     */
    public String typeId = "";
    public String ifCreateWorksheet = "";
    public String content = "";
    public String detailId = "";
    /**
     * Both start as intent extras and are replaced by the tip response when the request succeeds;
     * after a failed tip request the extras stay in use.
     */
    public String dialogTitle;
    public String dialogMessage;
    public InNodeMultiProvider cancelAdapter;
    public String extraData;

    @Override
    public void initViews() {
        presenter = new CancelOrderPresenterImpl(this);
        this.presenter.loadCancelDetail("1");
    }

    @Override
    public void initData2(Bundle savedInstanceState) {

        orderId = getIntent().getStringExtra("orderid");
        dialogTitle = getIntent().getStringExtra("bundle_data");
        dialogMessage = getIntent().getStringExtra("bundle_data_ext");
        extraData = getIntent().getStringExtra("bundle_data_ext1");

        cancelAdapter = new InNodeMultiProvider();

        mRvCase.setAdapter(cancelAdapter);

        mRvCase.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Header and footer are added once here; showData later replaces only the item data
        // between them.
        cancelAdapter.addHeaderView(createHeadView());

        cancelAdapter.addFooterView(createFootView());
    }

    /**
     * Reports the cancel event and then asks the presenter to submit the reason for orderId; runs
     * either straight from showCancelConfirmDialog or from the dialog's confirm button.
     */
    public final void confirmCancel() {
        reportCancelBook();
        presenter.submitCancelReason(orderId);
        ReportEvents.reportPageView12302();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_cancel_whole_rent;
    }

    @OnClick({R.id.tv_no_cancel, R.id.rl_confirm_cancel, R.id.img_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_cancel:
            case R.id.img_Back:
                finish();
                break;
            // Confirm path: read the selection, validate it, fetch the tip text, then show the
            // dialog or cancel directly.
            case R.id.rl_confirm_cancel:
                // Must run before the checks below, because they read the fields it fills.
                getProblem();
                if (StringUtils.isEmptyString(detailId) || StringUtils.isEmptyString(typeId)) {
                    DialogUtil.ToastMessage("请选择取消原因");
                    return;
                }

                // This reason type also needs free text; for any other type getProblem leaves
                // content empty, so the check passes.
                if (TextUtils.equals(typeId, "CUSTOMERSERVICE_REPORT_TEMPLATE_P_O") && StringUtils.isEmptyString(content)) {
                    DialogUtil.ToastMessage("请输入其它原因");
                    return;
                }
                ApiRequests.fetchGetTip(2, orderId, new MyApiCallback<GetTipBean>() {
                    @Override
                    public void onSuccess(GetTipBean result) {
                        // The request is asynchronous and the activity may be finishing when it
                        // answers; nothing is shown then.
                        if (!isAttached()) {
                            return;
                        }
                        // A null result gives empty strings, which makes showCancelConfirmDialog
                        // skip the dialog and cancel at once.
                        dialogTitle = result == null ? "" : result.getTitle();
                        dialogMessage = result == null ? "" : result.getMessage();
                        showCancelConfirmDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        if (!isAttached()) {
                            return;
                        }
                        // Failure keeps the earlier title and message, so the dialog still appears
                        // if the intent supplied both.
                        showCancelConfirmDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, String error, Object data) {
                        if (!isAttached()) {
                            return;
                        }
                        showCancelConfirmDialog();
                    }
                });
                break;
            default:
        }
    }

    /**
     * Inflated against mRvCase with attachToRoot false, so it gets the recycler's layout params
     * while the adapter does the attaching.
     */
    public final View createFootView() {
        return this.getLayoutInflater().inflate(R.layout.cancel_order_foot_view, mRvCase, false);

    }

    public final View createHeadView() {
        return this.getLayoutInflater().inflate(R.layout.cancel_order_head_view, mRvCase, false);
    }

    @Override
    public void returnLast() {
        finish();
    }

    /**
     * Starts HomeActivity without finishing this activity.
     */
    public final void navigateHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * Clears the four selection fields, then scans only expanded groups and stops at the first
     * selected child. Example: if the expanded group's second child is selected and its typeId is
     * not the special one, typeId and detailId come from that child, ifCreateWorksheet comes from
     * its group, and content stays empty.
     */
    public void getProblem() {
        content = "";
        detailId = "";
        ifCreateWorksheet = "";
        typeId = "";
        if (cancelAdapter != null && cancelAdapter.getData().size() > 0) {
            for (BaseNode item : cancelAdapter.getData()) {
                if (item instanceof OutNode && ((OutNode) item).isExpanded()) {
                    List<BaseNode> node = ((OutNode) item).getChildNode();
                    for (BaseNode entity : node) {
                        if (entity instanceof InNode && ((InNode) entity).isSelected()) {
                            typeId = ((InNode) entity).getTypeId();
                            ifCreateWorksheet = ((OutNode) item).getIfCreateWorksheet();
                            if (TextUtils.equals(typeId, "CUSTOMERSERVICE_REPORT_TEMPLATE_P_O")) {
                                content = ((InNode) entity).getContent();
                            }
                            detailId = ((InNode) entity).getDetailId();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void orderCancelClickTips(String tips) {
        navigateHome();
    }

    /**
     * Sends the stored selection as the whole-order cancel, then opens the home screen.
     */
    @Override
    public void cancelSuccess() {
        presenter.submitCancelWholeOrder(orderId, typeId, detailId, content, ifCreateWorksheet);
        navigateHome();
    }

    @Override
    public void showData(CancelWholeModel data) {

        // A null or empty list returns early and leaves the adapter's current data untouched.
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            return;
        }
        List<OutNode> models = data.getList();
        for (int i = 0; i < models.size(); i++) {
            OutNode liveModel = models.get(i);
            if (null != liveModel) {
                // Only the first group starts expanded; getProblem ignores selections in collapsed
                // groups.
                if (i == 0) {
                    liveModel.setExpanded(true);
                } else {
                    liveModel.setExpanded(false);
                }
                // Children are rebuilt from getListProblem; a null or empty list gives the group
                // no children.
                List<BaseNode> childNode = new ArrayList<>();
                List<InNode> problem = liveModel.getListProblem();
                if (problem != null && problem.size() > 0) {
                    for (InNode model : problem) {
                        childNode.add(model);
                    }
                }
                liveModel.setChileNode(childNode);


            }
        }

        cancelAdapter.setNewData(new ArrayList<>(models));

    }


    /**
     * Clears the selected flag on every sub-problem of data; data itself must not be null because
     * getListProblem is called on it directly.
     */
    public final void clearSelection(CancelOrderModel data) {
        List<CancelOrderSubModel> models = data.getListProblem();
        if (models != null && models.size() > 0) {
            for (CancelOrderSubModel model : models) {
                model.setSelected(false);
            }
        }
    }


    /**
     * 上报取消预订单
     */
    public final void reportCancelBook() {
        // The current time in milliseconds is sent as a string with the order id, the extra data
        // and a fixed status label.
        long time = System.currentTimeMillis();
        RentalEventReporter.getInstance().reportSolteRiaCancelBook(extraData, orderId, String.valueOf(time), "待受理");
    }

    public final void showCancelConfirmDialog() {
        if (!isAttached())
            return;

        // The dialog needs both a title and a message; if either is empty the cancel goes ahead
        // without asking.
        if (StringUtils.isEmptyString(dialogMessage) || StringUtils.isEmptyString(dialogTitle)) {
            confirmCancel();
        } else {
            // The tip message goes into the content area, and the message slot shows the fixed
            // cancel_confirm string; the cancel button only closes the dialog.
            new DarkDialog.Builder(CancelSolteRiaActivity.this)
                    .setTitle(dialogTitle)
                    .setMessage(getResources().getString(R.string.cancel_confirm))
                    .setCancelVisible(true)
                    .setCancelText(getResources().getString(R.string.keep_reserve_text))
                    .setCloseVisible(false)
                    .setContent(dialogMessage)
                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            confirmCancel();
                            dialog.dismiss();
                        }
                    }).setCancelListener(new DarkDialog.ButtonClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                }
            })
                    .create().show();
        }
    }

}
