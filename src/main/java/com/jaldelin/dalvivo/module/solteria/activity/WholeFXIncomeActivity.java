/*
 * Shows the distribution earnings page: a balance header with a withdraw button, and two paged
 * lists, one of income records and one of expenditure records. initViews creates the presenter and
 * requests the amount summary, which arrives in bindAmountInfo. onResume requests it again each
 * time the page comes back to the front. initData2 styles the income tab and then builds both list
 * fragments on a pager that cannot be swiped, so tab taps are the only way to change pages. List
 * pages are requested through loadData, and each reply is sent by its type code (1 income, 2
 * expenditure) to the matching fragment.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CashInfo;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.message.adapter.MessageFragmentPagerAdapter;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.fragement.SolteRiaIncomeListFragment;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomeAmountInfo;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomingPageInfo;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.NoScrollViewPager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.FxIncomeContract;

import app.presenter.IncomePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

/**
 * Reachable through the activity router under the name distributionEarnings as well as by an
 * explicit intent.
 */
@Router(value = {"distributionEarnings"})
public class WholeFXIncomeActivity extends BaseActivity<IncomePresenterImpl> implements FxIncomeContract.FxIncomeView, ScreenAutoTracker {

    // Filled in by WholeFXIncomeActivity_ViewBinding and set back to null by its unbind, so these
    // views are only valid while the activity is bound.
    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.tv_Title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.tv_title_balance)
    public TypefaceTextView mTvTitleBalance;
    @BindView(R.id.tv_price)
    public TypefaceTextView mTvPrice;
    @BindView(R.id.lin_price)
    public LinearLayout mLinPrice;
    @BindView(R.id.tv_price_des)
    public TypefaceTextView mTvPriceDes;
    @BindView(R.id.tv_immediate_withdrawals)
    public TypefaceTextView mTvImmediateWithdrawals;
    @BindView(R.id.tv_income_bar)
    public TypefaceTextView mTvIncomeBar;
    @BindView(R.id.tv_income)
    public TypefaceTextView mTvIncome;
    @BindView(R.id.rl_title_bar_left)
    public LinearLayout mRlTitleBarLeft;
    @BindView(R.id.tv_expenditure_bar)
    public TypefaceTextView mTvExpenditureBar;
    @BindView(R.id.tv_expenditure)
    public TypefaceTextView mTvExpenditure;
    @BindView(R.id.rl_title_bar_right)
    public LinearLayout mRlTitleBarRight;
    @BindView(R.id.vp_fx_list)
    public NoScrollViewPager vpIncomelist;
    // Help entry in the title bar. It is shown only when the summary has a description, and a tap
    // opens that description as a web page.
    @BindView(R.id.tvRight)
    public View tvRight;
    // 1 while the income list is shown and 2 for expenditure. getTrackProperties reads it to
    // choose the page name.
    public int currentTab = 1;
    // Pager pages in order: index 0 is income and index 1 is expenditure. initView fills the list
    // once.
    public List<Fragment> fragments = new ArrayList<>();
    //收益列表
    public SolteRiaIncomeListFragment incomeListFragment;
    //支出列表
    public SolteRiaIncomeListFragment expenditureListFragment;
    //当前fragment
    public SolteRiaIncomeListFragment currentListFragment;
    // The latest summary from bindAmountInfo. It is null until the first one arrives, and the help
    // and withdraw taps do nothing while it is null.
    public FxIncomeAmountInfo incomeAmountInfo;
    @Override
    public void initViews() {
        // The presenter must exist before any load call, and loadData and onResume use this same
        // instance.
        presenter = new IncomePresenterImpl(this);
        presenter.loadAmountInfo();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_fx_income;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // switchTab runs before initView creates the fragments, so here it only styles the tabs
        // and sets currentListFragment to null. initView then points currentListFragment at the
        // income list, and any reordering must keep that reassignment.
        switchTab(true);
        initView();
    }

    // Tab 1 is income at pager page 0 and tab 2 is expenditure at page 1; currentTab,
    // currentListFragment and the pager item must change together, because the tab taps and
    // tracking read them.
    public final void switchTab(boolean isIncome) {
        if (isIncome) {
            mTvIncomeBar.setVisibility(View.VISIBLE);
            mTvExpenditureBar.setVisibility(View.GONE);
            mTvExpenditure.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
            mTvIncome.setTextColor(ResourceUtils.getColor(R.color.n141E25));
            currentTab = 1;
            currentListFragment = incomeListFragment;
            vpIncomelist.setCurrentItem(0);
        } else {
            mTvIncomeBar.setVisibility(View.GONE);
            mTvExpenditureBar.setVisibility(View.VISIBLE);
            mTvIncome.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
            mTvExpenditure.setTextColor(ResourceUtils.getColor(R.color.n141E25));
            currentTab = 2;
            currentListFragment = expenditureListFragment;
            vpIncomelist.setCurrentItem(1);
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @OnClick({R.id.rl_back, R.id.tvRight, R.id.tv_immediate_withdrawals, R.id.rl_title_bar_left, R.id.rl_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvRight:
                // Opens the summary's description in WebActivity as its url extra. A repeat tap
                // that ThrottleGuard refuses for this view id returns early.
                if (incomeAmountInfo != null) {
                    if (!ThrottleGuard.shouldTrigger(view.getId())) {
                        return;
                    }
                    startActivity(new Intent(this, WebActivity.class).putExtra("url",incomeAmountInfo.getDescription()));
                }
                break;
            case R.id.tv_immediate_withdrawals:
                if (incomeAmountInfo != null) {
                    if (!ThrottleGuard.shouldTrigger(view.getId())) {
                        return;
                    }
                    String isCanWithdrawal = incomeAmountInfo.getIsCanWithdrawal();
                    // This is the same rule bindAmountInfo uses to grey out the button: an empty
                    // flag or "0" means no withdrawal, so the tap ends before any report is sent.
                    if (TextUtils.isEmpty(isCanWithdrawal) || TextUtils.equals(isCanWithdrawal, "0")) {
                        return;
                    }
                    // Reported for every allowed tap, before the verification check decides which
                    // screen comes next.
                    RentalEventReporter.getInstance().reportWithdrawCashImmediatelyClick(incomeAmountInfo.getBalanceAmount());
                    // A card verification flag of "1" leads into the withdrawal flow. Any other
                    // value, including empty, shows the certification prompt below.
                    if (TextUtils.equals(incomeAmountInfo.getIsVerifyCard(), "1")) {
                        CashInfo dataInfo = new CashInfo();
                        dataInfo.setName(incomeAmountInfo.getName());
                        dataInfo.setBalanceAmount(incomeAmountInfo.getBalanceAmount());
                        dataInfo.setApplyWithdrawalInfo(incomeAmountInfo.getApplyWithdrawalInfo());
                        dataInfo.setIsCanAllWithdrawalAmount(incomeAmountInfo.getIsCanAllWithdrawalAmount());
                        // A bank counts as on file only if it has both a code and a name. With
                        // both, the user goes straight to entering an amount. Otherwise the user
                        // goes to the cash-out screen with type 0 and no bank fields; for example,
                        // a code with an empty name takes this second path.
                        if (!TextUtils.isEmpty(incomeAmountInfo.getBankCode()) && !TextUtils.isEmpty(
                                incomeAmountInfo.getBankName())) {
                            dataInfo.setBankCode(incomeAmountInfo.getBankCode());
                            dataInfo.setBankName(incomeAmountInfo.getBankName());
                            dataInfo.setBankNo(incomeAmountInfo.getBankNo());
                            startActivity(new Intent(this, WholeFXInputMoneyActivity.class).putExtra("bundle_data",
                                    dataInfo));
                        } else {
                            startActivity(new Intent(this, WholeFXCashOutActivity.class).putExtra("type",
                                    0).putExtra("bundle_data", dataInfo));

                        }
                    } else {
                        // Prompts the user to complete verification. Confirm opens
                        // CertificationActivity for a result with request code 3019 and the extras
                        // position 0, frompageid "020" and type false. Cancel only closes the
                        // dialog.
                        new DarkDialog.Builder(this).setDimBackground(true).setTitle(ResourceUtils.getString(R.string.dialog_title)).setContent(
                                ResourceUtils.getString(R.string.please_complete_verify)).setMessage(ResourceUtils.getString(R.string.status_not_review_go_to_review)).setCancelText(
                                ResourceUtils.getString(R.string.cancel)).setCancelVisible(true).setConfirmListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                Intent intent = new Intent(WholeFXIncomeActivity.this, CertificationActivity.class);
                                intent.putExtra("position", 0);
                                intent.putExtra("frompageid", "020");
                                intent.putExtra("type", false);
                                startActivityForResult(intent, 3019);
                                dialog.dismiss();
                            }
                        }).setCancelListener(new DarkDialog.ButtonClickListener() {
                            @Override
                            public void onClick(DarkDialog dialog) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                }
                break;
            case R.id.rl_title_bar_left:
                // Switch first so that currentListFragment is the newly chosen list, then ask that
                // list to refresh.
                switchTab(true);
                currentListFragment.refreshData();
                break;
            case R.id.rl_title_bar_right:
                switchTab(false);
                currentListFragment.refreshData();
                break;
        }
    }

    @Override
    public void bindAmountInfo(FxIncomeAmountInfo amountInfo) {
        // Stored before the views change so that later help and withdraw taps read this summary.
        incomeAmountInfo = amountInfo;
        // An empty or null description hides the help entry, because it would have no page to
        // open.
        if (TextUtils.isEmpty(incomeAmountInfo.getDescription())) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        String balanceAmount = amountInfo.getBalanceAmount();
        String title = amountInfo.getTitle();
        String minWithdrawalAmountDesc = amountInfo.getMinWithdrawalAmountDesc();
        //余额展示
        RentalEventReporter.getInstance().reportWithdrawalShow(balanceAmount);
        // The title and minimum-withdrawal text overwrite the views only when present, so a
        // missing value leaves the previous or layout text in place.
        if (!TextUtils.isEmpty(title)) {
            mTvTitleBalance.setText(title);
        }
        if (!TextUtils.isEmpty(minWithdrawalAmountDesc)) {
            mTvPriceDes.setText(minWithdrawalAmountDesc);
        }
        // A missing balance shows ¥0. Both cases add a trailing space after the amount.
        if (!TextUtils.isEmpty(balanceAmount)) {
            mTvPrice.setText(balanceAmount + " ");
        } else {
            mTvPrice.setText("¥0" + " ");
        }

        String isCanWithdrawal = amountInfo.getIsCanWithdrawal();
        // Disabled look: the tint is removed, the text is grey and the button is not clickable.
        // Otherwise the background gets an SRC_ATOP tint, which keeps the drawable's shape, and
        // the text turns white. For example, "1" enables the button, and "0" or empty disables it.
        if (TextUtils.isEmpty(isCanWithdrawal) || TextUtils.equals(isCanWithdrawal, "0")) {
            mTvImmediateWithdrawals.getBackground().clearColorFilter();
            mTvImmediateWithdrawals.setClickable(false);
            mTvImmediateWithdrawals.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        } else {
            mTvImmediateWithdrawals.getBackground().setColorFilter(ResourceUtils.getColor(R.color.n14DB4D),
                    PorterDuff.Mode.SRC_ATOP);
            mTvImmediateWithdrawals.setClickable(true);
            mTvImmediateWithdrawals.setTextColor(ResourceUtils.getColor(R.color.white));

        }
    }

    // Builds both lists once. Each gets a CurrentType argument of 1 or 2, the same codes listOf
    // uses to route replies.
    public final void initView() {
        incomeListFragment = new SolteRiaIncomeListFragment();
        Bundle incomeBundle = new Bundle();
        incomeBundle.putInt("CurrentType", 1);
        incomeListFragment.setArguments(incomeBundle);
        expenditureListFragment = new SolteRiaIncomeListFragment();
        Bundle expenditureBUndle = new Bundle();
        expenditureBUndle.putInt("CurrentType", 2);
        expenditureListFragment.setArguments(expenditureBUndle);
        fragments.add(incomeListFragment); // 0
        fragments.add(expenditureListFragment); // 1
        MessageFragmentPagerAdapter adapter = new MessageFragmentPagerAdapter(getSupportFragmentManager(),
                fragments);
        vpIncomelist.setAdapter(adapter);
        vpIncomelist.setCurrentItem(0); // 设置默认选项位于 0
        // Swiping is turned off so pages change only through switchTab, which keeps currentTab and
        // currentListFragment in step with the visible page.
        vpIncomelist.setScrollable(false);
        currentListFragment = incomeListFragment;
    }

    public void loadData(int pageSize, int pageIndex, int type) {
        // Forwards the paging values and the list type to the presenter unchanged.
        presenter.loadIncomeList(pageSize, pageIndex, type);
    }

    @Override
    public void loadComplate(int type) {
        // Results go to the list of the type that asked for them, so a reply that lands after a
        // tab switch still reaches its own list.
        listOf(type).loadComplate();
    }

    /** The list of the type a page was asked for: 1 income, else expenditure. */
    private SolteRiaIncomeListFragment listOf(int type) {
        return type == 1 ? incomeListFragment : expenditureListFragment;
    }

    @Override
    public void bindSellRecordListInfo(FxIncomingPageInfo info, int type) {
        // Uses the same routing as loadComplate: a type 2 page fills the expenditure list even
        // while the income tab is shown.
        listOf(type).refreshData(info);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // A currentTab of 1 reports the income page name and any other value reports the
        // expenditure one, so tracking follows the tab that switchTab last set.
        return PageNameApi.getPageName(currentTab == 1 ? "zzfx_ljsy_sr" : "zzfx_ljsy_zc");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the summary on every return to the foreground, for example after the withdrawal
        // or certification screens, so the balance and withdraw state stay current.
        presenter.loadAmountInfo();
    }
}
