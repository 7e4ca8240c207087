/*
 * Shows either an earnings panel or a team list, chosen by the "CurrentType" argument, inside a
 * pull-to-refresh layout. The earnings labels are filled from a UserProfitModel passed in the
 * arguments or later through setNewEarnData. TeamIncomePresenter is built in initPresenter and
 * first asked for page 1 of income data. The View2 callbacks bindAmountInfo and bindTeamInfo
 * deliver withdrawal state and pages of team members. The stored withdrawal state later gates the
 * withdraw click in onViewClicked, which opens amount entry, a card screen or a certification
 * dialog, and refresh and load-more events request pages again with pageNum tracking the last one
 * asked for.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CashInfo;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXCashOutActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXIncomeActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXInputMoneyActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.SolteRiaPromoteCenterAdapter;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomeAmountInfo;
import com.jaldelin.dalvivo.module.solteria.model.TeamPersonCountModel;
import com.jaldelin.dalvivo.module.solteria.model.TeamPersonModel;
import com.jaldelin.dalvivo.module.solteria.model.UserProfitModel;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.solteria.contract.IncomeContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.presenter.TeamIncomePresenter;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.common.ThrottleGuard;
import app.common.RentalEventReporter;

/**
 * Acts both as the View2 for TeamIncomePresenter and as the refresh and load-more listener for
 * mRefreshLayout.
 */
public class SolteRiaPromoteCenterFragment extends BaseMvpFragment<TeamIncomePresenter> implements IncomeContract.View2, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_earnAmount)
    public TypefaceTextView tvEarnAmount;//我的收益字段
    @BindView(R.id.tv_earnAmountLabel)
    public TypefaceTextView tvEarnAmountLabel;//我的收益字段  标题
    @BindView(R.id.rl_lookAtEarn)
    public LinearLayout rlLookAtEarn;//查看详情Layout
    @BindView(R.id.tv_commit_btn)
    public TypefaceTextView tvCommitBtn;//立即提现
    @BindView(R.id.tv_getDepositAmount)
    public TypefaceTextView tvGetDeposit;//累计到账保证金
    @BindView(R.id.tv_getEarnAmount)
    public TypefaceTextView tvGetEarn;//累计到账收益

    //我的收益Layout
    @BindView(R.id.rl_myEarnLayoutShow)
    public RelativeLayout rlMyEarnLayoutShow;//我的收益Layout
    @BindView(R.id.rc_TeamList)
    public RecyclerView rcTeamList;
    @BindView(R.id.rl_myTeamLayoutShow) //MyTeam Layout
    public RelativeLayout rlMyTeamLayoutShow;//MyTeam Layout
    @BindView(R.id.tv_conditionDesc) //满，可提现（单位 元）
    public TypefaceTextView tv_conditionDesc;//满，可提现（单位 元）
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lin_no_data)
    public RelativeLayout mLinNoData;//无数据时显示
    @BindView(R.id.rl_listContainer)
    public RelativeLayout rl_listContainer; //有数据时显示
    /**
     * Source of the three earnings labels; setNewEarnData replaces it only with a non-null model.
     */
    private UserProfitModel userProfitModel;
    /**
     * Stays empty without arguments, and a missing key gives null; both fall to the team panel,
     * since only "0" selects earnings.
     */
    private String currentType = "";
    private SolteRiaPromoteCenterAdapter adapter;
    /**
     * Last page requested. onRefresh resets it to 1 and each load-more adds one before requesting,
     * so starting from 1 the second load-more asks for page 3 with pageSize 20.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    @BindView(R.id.img_scrollToTop)
    public ImageView img_scrollToTop;
    private boolean isSelectTeam = false;
    /**
     * Latest withdrawal state from bindAmountInfo; while it is null the withdraw click does
     * nothing.
     */
    private FxIncomeAmountInfo mIncomeAmountInfo;


    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentType = arguments.getString("CurrentType");
            userProfitModel = (UserProfitModel) arguments.getSerializable("userProfitModel");
        }

        // Only the literal "0" shows the earnings panel; null, empty or any other value shows the
        // team panel.
        if (TextUtils.equals(currentType, "0")) {
            rlMyEarnLayoutShow.setVisibility(View.VISIBLE);
            rlMyTeamLayoutShow.setVisibility(View.GONE);
        } else {
            rlMyEarnLayoutShow.setVisibility(View.GONE);
            rlMyTeamLayoutShow.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // initData returns early while userProfitModel is null, so missing arguments leave the
        // earnings labels as laid out.
        initData();
        // The adapter starts with no data; rows arrive later through bindTeamInfo.
        initTeamData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The team count is requested again on every resume, but only in earnings mode.
        if (TextUtils.equals(currentType, "0")) {
            presenter.requestTeamCount();
        }
    }

    /**
     * Copies non-empty amounts into the labels; a null or empty amount keeps the previous text,
     * and the view null checks skip fields cleared by the binding's unbind.
     */
    private void initData() {
        // setNewEarnData can call this at any time, so it returns while isAttached is false.
        if (!isAttached()) {
            return;
        }
        if (userProfitModel == null) {
            return;
        }
        if (tvEarnAmount != null && !TextUtils.isEmpty(userProfitModel.getCommissionAmount())) {
            tvEarnAmount.setText(userProfitModel.getCommissionAmount());  //我的收益字段
        }
        if (tvGetDeposit != null && !TextUtils.isEmpty(userProfitModel.getTotalWithdrawAmount())) {
            tvGetDeposit.setText(userProfitModel.getTotalWithdrawAmount()); //累计到账保证金
        }
        if (tvGetEarn != null && !TextUtils.isEmpty(userProfitModel.getTotalEarningsAmount())) {
            tvGetEarn.setText(userProfitModel.getTotalEarningsAmount()); //累计到账收益
        }
    }


    /**
     * Each view is checked with ThrottleGuard.shouldTrigger under its own id, so a false result
     * drops only that view's click.
     */
    @OnClick({R.id.rl_lookAtEarn, R.id.tv_commit_btn, R.id.img_scrollToTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_scrollToTop:
                if (ThrottleGuard.shouldTrigger(R.id.img_scrollToTop)) {
                    rcTeamList.scrollToPosition(0);
                }
                break;
            case R.id.rl_lookAtEarn://查看详情   跳转
                if (ThrottleGuard.shouldTrigger(R.id.rl_lookAtEarn)) {
                    startActivity(new Intent(getContext(), WholeFXIncomeActivity.class));
                }
                break;
            case R.id.tv_commit_btn:
                //立即提现按钮
                if (mIncomeAmountInfo == null) {
                    return;
                }
                if (!ThrottleGuard.shouldTrigger(R.id.tv_commit_btn)) {
                    return;
                }
                String isCanWithdrawal = mIncomeAmountInfo.getIsCanWithdrawal();
                // Null, empty or "0" means withdrawal is not allowed, the same rule bindAmountInfo
                // uses to style the button, so a click that still arrives is ignored.
                if (TextUtils.isEmpty(isCanWithdrawal) || TextUtils.equals(isCanWithdrawal, "0")) {
                    return;
                }
                // The click is reported with the current balance only after every check above has
                // passed.
                RentalEventReporter.getInstance().reportWithdrawCashImmediatelyClick(mIncomeAmountInfo.getBalanceAmount());
                // Only an isVerifyCard of "1" goes on to withdrawal; any other value, null
                // included, shows the verification dialog.
                if (TextUtils.equals(mIncomeAmountInfo.getIsVerifyCard(), "1")) {
                    CashInfo cashInfo = new CashInfo();
                    cashInfo.setName(mIncomeAmountInfo.getName());
                    cashInfo.setBalanceAmount(mIncomeAmountInfo.getBalanceAmount());
                    cashInfo.setApplyWithdrawalInfo(mIncomeAmountInfo.getApplyWithdrawalInfo());
                    cashInfo.setIsCanAllWithdrawalAmount(mIncomeAmountInfo.getIsCanAllWithdrawalAmount());
                    // Bank code and bank name must both be non-empty to go straight to amount
                    // entry with the saved card; otherwise WholeFXCashOutActivity opens with type
                    // 0 and the same CashInfo.
                    if (!TextUtils.isEmpty(mIncomeAmountInfo.getBankCode()) && !TextUtils.isEmpty(mIncomeAmountInfo.getBankName())) {
                        cashInfo.setBankCode(mIncomeAmountInfo.getBankCode());
                        cashInfo.setBankName(mIncomeAmountInfo.getBankName());
                        cashInfo.setBankNo(mIncomeAmountInfo.getBankNo());
                        startActivity(new Intent(getActivity(), WholeFXInputMoneyActivity.class).putExtra("bundle_data", cashInfo).putExtra("from", "SolteRiaPromoteCenter"));
                    } else {
                        startActivity(new Intent(getActivity(), WholeFXCashOutActivity.class).putExtra("type", 0).putExtra("from", "SolteRiaPromoteCenter").putExtra("bundle_data", cashInfo));
                    }
                } else {
                    // Confirm starts CertificationActivity for a result with request code 3019 and
                    // then dismisses the dialog; cancel only dismisses it.
                    new DarkDialog.Builder(getActivity())
                            .setDimBackground(true)
                            .setTitle(ResourceUtils.getString(R.string.dialog_title))
                            .setContent(ResourceUtils.getString(R.string.please_complete_verify))
                            .setMessage(ResourceUtils.getString(R.string.status_not_review_go_to_review))
                            .setCancelText(ResourceUtils.getString(R.string.cancel))
                            .setCancelVisible(true)
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    Intent intent = new Intent(getActivity(), CertificationActivity.class);
                                    intent.putExtra("position", 0);
                                    intent.putExtra("frompageid", "020");
                                    intent.putExtra("type", false);
                                    startActivityForResult(intent, 3019);
                                    dialog.dismiss();
                                }

                            })
                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initPresenter() {

        presenter = new TeamIncomePresenter(this);
        // Page 1 is requested as soon as the presenter exists, whatever pageNum holds.
        presenter.requestIncomeAmount(1, pageSize);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promote_center_earn_layout;
    }

    private void initTeamData() {
        adapter = new SolteRiaPromoteCenterAdapter(getActivity(), null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rcTeamList.setLayoutManager(linearLayoutManager);
        rcTeamList.setAdapter(adapter);
        rcTeamList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the LinearLayoutManager set a few lines above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // The button appears once the first visible index passes 9, that is from the
                // eleventh row on, and hides again at index 9 or less.
                if (firstVisibleItemPosition > 9) {
                    img_scrollToTop.setVisibility(View.VISIBLE);
                } else {
                    img_scrollToTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void bindTeamInfo(TeamPersonCountModel teamPersonCountModel) {
        // Both indicators are ended first, so they stop even when the response carries no list.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        TeamPersonCountModel.TeamListBean teamList = teamPersonCountModel.getTeamList();
        // A missing team list leaves the current rows and panels untouched.
        if (teamList == null) {
            return;
        }
        List<TeamPersonModel> teamData = teamList.getList();
        if (teamData == null || teamData.size() <= 0) {
            // An empty page shows the no-data panel only when it is the first page or nothing is
            // shown yet; an empty later page keeps the loaded rows.
            if (teamList.getPageNum() <= 1 || adapter.getItemCount() == 0) {
                mLinNoData.setVisibility(View.VISIBLE);
                rl_listContainer.setVisibility(View.GONE);
            }
            return;
        }
        int pages = teamList.getPages();//总页数
        int pageNo = teamList.getPageNum();//当前页
        // Load-more stays enabled in both branches and setNoMoreData marks the end: with 3 pages,
        // page 3 gives no more data and page 2 leaves more.
        if (pages > pageNo) {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setNoMoreData(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setNoMoreData(true);
        }
        // A page count of zero clears the adapter and shows the no-data panel regardless of the
        // items in this response.
        if (pages == 0) {
            adapter.clear();
            mLinNoData.setVisibility(View.VISIBLE);
            rl_listContainer.setVisibility(View.GONE);
            return;
        }
        // Page 1 replaces all rows and shows the list container; any later page is appended.
        if (teamList.getPageNum() == 1) {
            if (teamData.size() > 0) {
                adapter.replace(teamData);
                mLinNoData.setVisibility(View.GONE);
                rl_listContainer.setVisibility(View.VISIBLE);
            } else {
                adapter.clear();
                mLinNoData.setVisibility(View.VISIBLE);
                rl_listContainer.setVisibility(View.GONE);
            }

        } else {
            if (teamData.size() > 0) {
                adapter.add(teamData);
            }

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting pageNum makes the next load-more ask for page 2.
        pageNum = 1;
        presenter.requestIncomeAmount(1, pageSize);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request, so it already holds the page being fetched.
        pageNum += 1;
        presenter.requestIncomeAmount(pageNum, pageSize);

    }

    /**
     * Jumps to the top without ThrottleGuard, unlike the scroll-to-top button.
     */
    public void setListScrollToTop() {
        rcTeamList.scrollToPosition(0);
    }


    /**
     * A null model is ignored and the previous one stays in use.
     */
    public void setNewEarnData(UserProfitModel profitModel) {
        if (profitModel != null) {
            userProfitModel = profitModel;
            initData();
        }
    }

    @Override
    public void bindAmountInfo(FxIncomeAmountInfo incomeAmountInfo) {
        // Stored first so the withdraw click acts on the same state this method displays.
        mIncomeAmountInfo = incomeAmountInfo;
        //描述
        String minWithdrawalAmountDesc = incomeAmountInfo.getMinWithdrawalAmountDesc();
        // An empty description keeps the text already shown.
        if (!TextUtils.isEmpty(minWithdrawalAmountDesc)) {
            tv_conditionDesc.setText(minWithdrawalAmountDesc);
        }
        String isCanWithdrawal = incomeAmountInfo.getIsCanWithdrawal();
        // Any non-empty value other than "0" makes the button clickable with the black background;
        // otherwise it becomes unclickable with the other background.
        if (!TextUtils.isEmpty(isCanWithdrawal) && !TextUtils.equals(isCanWithdrawal, "0")) {
            tvCommitBtn.setBackground(ResourceUtils.getDrawable(R.drawable.bg_black_corner));
            tvCommitBtn.setClickable(true);
        } else {
            tvCommitBtn.setClickable(false);
            tvCommitBtn.setBackground(ResourceUtils.getDrawable(R.drawable.bg_b0bcc6_btn_2con_selected));
        }
        // The text colour is white in both states.
        tvCommitBtn.setTextColor(ResourceUtils.getColor(R.color.white));
    }
}
