/*
 * Shows an installment bill as two tabs, unpaid and paid, in a ViewPager2 whose two fragments both
 * receive the same InstallPayBean. initData reads the order id and source from the intent and
 * creates or recovers the fragments, and initData2 links the tabs and the pager. refresh asks the
 * presenter for data, which comes back in onGetDataSuccess. Confirmation results arrive in
 * onConfirmSuccess, which may start payment through PayHelper; a successful payment triggers
 * another server refresh.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.solteria.fragement.InstallNeedPayFragment;
import com.jaldelin.dalvivo.module.solteria.fragement.InstallPayedFragment;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayConfirmBean;
import com.jaldelin.dalvivo.view.tablayout.CommonTabLayout;

import app.solteria.contract.InstallPayContract;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import tabs.TabEntity;
import tabs.OnTabSelectListener;

import tabentity.CouponTabEntry;

import app.common.PayHelper;
import app.common.RentalEventReporter;
import common.StringUtils;

@Router("ismBill")
public class InstallmentPayActivity extends BaseActivityWithBaseLayout<InstallPayContract.InstallPayPresenter> implements InstallPayContract.InstallPayView {

    public InstallPayedFragment payedFragment;
    public InstallNeedPayFragment needPayFragment;
    /**
     * Holds two entries, one per page, and its size is used as the pager's item count.
     */
    public ArrayList<TabEntity> tabEntities = new ArrayList<>();
    public String mOrderId;
    public String sense;
    @BindView(R.id.coupons_title)
    public CommonTabLayout titles;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager2;
    public FragmentStateAdapter pagerAdapter;

    public static void startCompat(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Only non-empty values are added, so a missing value is read back as null.
     */
    public static void startCompat(Context ctx, String orderId, String reRentId, String from) {
        Intent intent = new Intent(ctx, InstallmentPayActivity.class);
        if (!StringUtils.isEmptyString(orderId)) {
            intent.putExtra("orderid", orderId);
        }
        if (!StringUtils.isEmptyString(reRentId)) {
            intent.putExtra("reRentId", reRentId);
        }
        if (!StringUtils.isEmptyString(from)) {
            intent.putExtra("from", from);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void initViews() {
        presenter = new InstallPayContract.InstallPayPresenter(this);
        refresh(true, false);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        initData();
        // The no-data view shows and the content stays hidden until onGetDataSuccess receives
        // non-null data.
        baseUiHelper.setTitle("分期账单").setNoDataVisible(true).setContentVisible(false);
        titles.setTabData(tabEntities);
        titles.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Moves the tab strip when the page changes, matching the tab listener above, which moves
        // the pager.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                titles.setCurrentTab(position);
            }
        });
        // A limit of 2 keeps both pages alive; swiping is disabled, so tapping the tabs is the
        // only way to switch pages.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setUserInputEnabled(false);
        setupViewPager();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_installment_pay;
    }

    public final void setupViewPager() {
        pagerAdapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @NotNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built or recovered in initData for positions 0 and 1.
                switch (position) {
                    case 0:
                        return needPayFragment;
                    case 1:
                        return payedFragment;
                }
                return null;
            }

            @Override
            public int getItemCount() {
                return tabEntities.size();
            }
        };
        viewPager2.setAdapter(pagerAdapter);

    }

    public final void selectTab(int pos) {
        // Exceptions are printed and swallowed, so a bad position does not crash the tab handler.
        try {

            titles.setCurrentTab(pos);
            viewPager2.setCurrentItem(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initData() {
        Intent extras = getIntent();
        mOrderId = extras.getStringExtra("orderid");
        sense = extras.getStringExtra("from");
        // Creates one tab entry and one new fragment for each of the two positions.
        for (int i = 0; i < 2; i++) {
            String title = "";
            switch (i) {
                case 0:
                    title = "待支付";
                    needPayFragment = InstallNeedPayFragment.newInstance(this);
                    break;
                case 1:
                    title = "已支付";
                    payedFragment = InstallPayedFragment.newInstance();
                    break;
                default:
                    break;
            }
            tabEntities.add(new CouponTabEntry(title));
        }
        // After the activity is recreated, the fragment manager holds restored fragments. They
        // replace the new instances, and the unpaid one gets this activity back, so setData
        // reaches the fragments on screen.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof InstallNeedPayFragment) {
                needPayFragment = (InstallNeedPayFragment) f;
                needPayFragment.activity = this;
            } else if (f instanceof InstallPayedFragment) {
                payedFragment = (InstallPayedFragment) f;
            }
        }
    }

    @Override
    public void onConfirmSuccess(InstallPayConfirmBean response) {
        if (response == null)
            return;
        int status = response.getState();
        // Reloads from the server whatever the state is.
        refresh(true, false);
        // State 1 with a positive third-party amount opens payment, while state 1 with a zero
        // amount only reloads. Any other state shows the response message when it is non-empty.
        if (status == 1) {
            if (response.getThirdPayAmount() > 0) {
                pay(response.getTradeStr());
            }
        } else {
            if (!StringUtils.isEmptyString(response.getMessage())) {
                DialogUtil.ToastMessage(response.getMessage());
            }
        }

    }

    @Override
    public void onGetDataSuccess(InstallPayBean data) {
        // Reporting errors are caught so they cannot stop the UI update below.
        try {
            RentalEventReporter.getInstance().reportInstallmentStatementShow(data, mOrderId, sense);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data != null) {
            baseUiHelper.setNoDataVisible(false).setContentVisible(true);
        }
        // Both fragments are given the data even when it is null.
        if (needPayFragment != null) {
            needPayFragment.setData(data);
        }
        if (payedFragment != null)
            payedFragment.setData(data);

    }


    public void pay(String tradeStr) {
        // A RESULT_OK from the payment screen reloads the bill; any other result leaves it
        // unchanged.
        PayHelper.launchPaySelect(this, tradeStr, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    refresh(true, false);
                }
            }
        });
    }


    /**
     * With isNeedToServer true the presenter is asked for data, with isFull mapped to 1 or 0; for
     * example, refresh(true, true) passes 1. With false, both flags go to the unpaid fragment's
     * refreshData and no request is made here.
     */
    public void refresh(boolean isNeedToServer, boolean isFull) {
        if (isNeedToServer) {
            presenter.loadInstallPayData("", mOrderId, null, 1, isFull ? 1 : 0);
        } else {
            if (needPayFragment != null)
                needPayFragment.refreshData(isNeedToServer, isFull);

        }


    }
}
