/*
 * Shows a loan's unpaid installment bills, lets the user select bills and toggle paying with
 * balance, and sends both to the host activity's presenter, which returns a new InstallPayBean
 * through setData. setData refills the shared data list in place, notifies the adapter, then
 * setView redraws totals, the balance row and the bottom bar from the bean's state. State 2 hides
 * the bottom bar and makes bills unselectable, and state 1 locks the selection, passes payId on
 * confirm and runs a payment countdown. When the countdown ends, the data is reloaded through the
 * activity. activity is required for every request; when it or its presenter is null, refreshData
 * and confirm do nothing.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragmentWithLayout;
import com.jaldelin.dalvivo.module.lanlavia.helper.CountdownDisplay;
import com.jaldelin.dalvivo.module.solteria.activity.InstallmentPayActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.InstallPayAdapter;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;

import java.util.ArrayList;
import java.util.List;

import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.TypefaceHolder;

public class InstallNeedPayFragment extends BaseMvpFragmentWithLayout {

    /**
     * The adapter is given this same list object, so setData clears and refills it and never
     * replaces it; otherwise the adapter would keep showing the old bills.
     */
    public List<InstallPayBean.InstallBillItem> data = new ArrayList();
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public InstallPayBean bean;
    public InstallmentPayActivity activity;

    public CountdownDisplay rxTimeHelper;
    /**
     * The deadline that the running countdown was started with; startTime restarts only when the
     * bean's deadline differs, and setView resets it to 0 outside state 1 so a later return
     * restarts the timer.
     */
    public long lastDeadLine = 0L;
    private InstallPayAdapter adapter;

    /**
     * The fragment keeps a direct reference to the activity. It is normally built via
     * newInstance; the no-argument constructor lets the system recreate it.
     */
    public InstallNeedPayFragment() {
    }

    /**
     * The only path that sets activity; a fragment made with the public constructor has a null
     * activity, so refreshData and confirm do nothing.
     */
    private InstallNeedPayFragment(InstallmentPayActivity activity) {
        this.activity = activity;
    }

    /**
    * Use this factory method to create a new instance of
    * this fragment using the provided parameters.
    *
    * @param activity
    * @return A new instance of fragment InstallNeedPayFragment.
    */
    public static InstallNeedPayFragment newInstance(InstallmentPayActivity activity) {
        return new InstallNeedPayFragment(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_install_need_pay;
    }

    @Override
    public void initPresenter() {

    }

    public void checkShowContent() {
        // baseUiHelper is null-checked because setData may run before the view has been set up.
        boolean empty = StringUtils.isListEmpty(this.data);
        if (null != this.baseUiHelper) {
            this.baseUiHelper.setNoDataVisible(empty).setContentVisible(!empty);
        }

    }

    @Override
    public void onCreateImpl(Bundle savedState) {
        this.checkShowContent();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Bills are selectable only when a bean exists and its state is not 2. Any change in
        // selection triggers a request for recalculated amounts, without a loading indicator and
        // with userBalance 0.
        this.adapter = new InstallPayAdapter(this.getContext(), this.data, !this.isNotCanPay()) {
            @Override
            public void onSelectionChanged(List<InstallPayBean.InstallBillItem> selectedItems) {
                InstallNeedPayFragment.this.refreshData(false, false);
            }
        };
        this.recyclerView.setAdapter(this.adapter);
        this.setView();
    }

    private boolean isNotCanPay() {
        // A missing bean counts as not payable, so before setData the list is shown without
        // selection.
        return null == this.bean || this.bean.getState() == 2;
    }

    /**
     * The pay button is enabled only when at least one bill has isSelect 1.
     */
    private int getSelectCount() {
        int size = 0;
        for (InstallPayBean.InstallBillItem bill : data) {
            if (bill.getIsSelect() == 1) {
                size++;
            }
        }
        return size;
    }

    private void setView() {
        // Nothing is drawn until setData has supplied a bean.
        if (null == this.bean) {
            return;
        }

        boolean yet = this.bean.getState() == 2;
        viewHolder.setText(R.id.ins_tip, bean.getTips());
        viewHolder.setVisible(R.id.ins_tip, !StringUtils.isEmpty(bean.getTips()));
        viewHolder.setVisible(R.id.pay_bottom_cl, !yet);
        viewHolder.setVisible(R.id.shadow, !yet);

        boolean useBalance = this.bean.getUseUserBlance() == 1;
        int num = this.bean.getSelectedBillNum();
        double money = this.bean.getTotalAmount();
        viewHolder.setText(R.id.pay_desc, ViewUtil.changeNumberBuilder(getString(R.string.pay_des, String.valueOf(num), String.valueOf(money)),
                TypefaceHolder.fzLtChjw, R.color.n272828, 14));
        viewHolder.setEnable(R.id.pay_button, getSelectCount() > 0);
        viewHolder.setSelect(R.id.pay_select, useBalance);

        if (null != this.adapter) {
            // In state 1 the selection is locked so the user cannot change bills of a pending
            // payment.
            this.adapter.setLocked(this.orderIsCofirmNeedPay());
        }


        // In state 1 the balance row shows the balance already used and cannot be toggled, and is
        // hidden when that amount is 0. In other states it shows the usable balance and reflects
        // useUserBlance.
        if (this.orderIsCofirmNeedPay()) {
            double selectAmount = this.bean.getHasUsebalance();
            boolean canBalance = selectAmount > 0.0D;
            viewHolder.setSelect(R.id.pay_select, false);
            viewHolder.setSelect(R.id.tv_balance_pay, false);
            viewHolder.setEnable(R.id.ll_UseBalance, false);
            viewHolder.setText(R.id.tv_balance_pay, this.getString(R.string.balance_had_pay, String.valueOf(selectAmount)));
            viewHolder.setVisible(R.id.ll_UseBalance, canBalance);
            // The label reads other_pay when some balance covers part of the total, and need_pay
            // otherwise.
            viewHolder.setText(R.id.tv_real, this.getString(canBalance ? R.string.other_pay : R.string.need_pay));
        } else {
            double selectAmount = this.bean.getCanUsebalance();
            boolean canBalance = selectAmount > 0.0D;
            this.setUseBalancePay();
            viewHolder.setText(R.id.tv_balance_pay, this.getString(R.string.order_balance_pay, String.valueOf(selectAmount)));
            viewHolder.setVisible(R.id.ll_UseBalance, canBalance);
            viewHolder.setEnable(R.id.ll_UseBalance, true);
            viewHolder.setText(R.id.tv_real, this.getString(canBalance && useBalance ? R.string.other_pay : R.string.need_pay));
        }

        double needPay = this.bean.getNeedPayAmount();
        // When nothing is left to pay the price info is hidden and tv_SolteRia2 is shown instead
        // of tv_SolteRia.
        boolean hasNeed = needPay > 0.0d;
        viewHolder.setText(R.id.tv_real_pay, String.valueOf(needPay));
        viewHolder.setVisible(R.id.ll_priceinfo, hasNeed);
        viewHolder.setVisible(R.id.tv_SolteRia, hasNeed);
        viewHolder.setVisible(R.id.tv_SolteRia2, !hasNeed);
        viewHolder.setVisible(R.id.pay_time, orderIsCofirmNeedPay());
        if (orderIsCofirmNeedPay()) {
            startTime();
        } else {
            // Leaving state 1 cancels any running countdown and resets lastDeadLine so that
            // re-entering state 1 starts a fresh one.
            if (null != this.rxTimeHelper) {
                this.rxTimeHelper.cancel();
                this.rxTimeHelper = null;
            }
            this.lastDeadLine = 0L;
        }
    }

    private boolean orderIsCofirmNeedPay() {
        // Only state 1 counts as a confirmed order awaiting payment.
        return null == this.bean ? false : this.bean.getState() == 1;
    }

    private void setUseBalancePay() {
        if (null == this.bean) {
            return;
        }

        boolean need = this.bean.getUseUserBlance() == 1;
        viewHolder.setSelect(R.id.img_ArgeeBalancePay, need);
        viewHolder.setSelect(R.id.tv_balance_pay, need);
    }

    /**
     * With doLoading true the activity reloads everything itself. Otherwise a recalculation is
     * requested for the selected bills, which needs bean to have been set.
     */
    public void refreshData(boolean doLoading, boolean userBalance) {
        if (null != this.activity && null != this.activity.presenter) {
            if (doLoading) {
                this.activity.refresh(true, userBalance);
            } else {
                StringBuilder builder = new StringBuilder();
                // Takes reRentId from the first selected bill whose value is not empty; the ismNum
                // values of all selected bills are joined, for example "2,3" for bills 2 and 3.
                String reNtId = "";
                // ids
                for (InstallPayBean.InstallBillItem bill : data) {
                    if (bill.getIsSelect() == 1) {
                        if (StringUtils.isEmpty(reNtId)) {
                            reNtId = bill.getReRentId();
                        }
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(bill.getIsmNum());
                    }
                }
                // useUserBlance is read from the bean, so a toggle made in onViewClicked is sent
                // with this request.
                this.activity.presenter.loadInstallPayData(reNtId, this.activity.mOrderId, builder.toString(), this.bean.getUseUserBlance(), userBalance ? 1 : 0);
            }

        }
    }

    public void setData(InstallPayBean bean) {
        try {
            this.bean = bean;
            List<InstallPayBean.InstallBillItem> needPay = bean.getUnPaidList();
            // Cleared before refilling, so an empty or null unpaid list leaves no stale bills
            // behind.
            this.data.clear();
            if (!StringUtils.isListEmpty(needPay)) {
                this.data.addAll(needPay);
                if (null != this.adapter) {
                    // Selection visibility and the selected ids are reset before notifying, so the
                    // adapter redraws with the new bills' selection state.
                    this.adapter.setSelectVisible(!this.isNotCanPay());
                    this.adapter.initSelectedId();
                    // The adapter is also refreshed when the list is cleared to empty, and the
                    // no-data view is switched on.
                    this.adapter.notifyDataSetChanged();
                }
            } else if (null != this.adapter) {
                this.adapter.notifyDataSetChanged();
            }
            this.checkShowContent();
            this.setView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.ll_UseBalance, R.id.pay_button})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_UseBalance) {
            if (null != this.bean) {
                // Toggles between 1 and 0 locally and asks for recalculated amounts; the new bean
                // arrives back through setData.
                this.bean.setUseUserBlance(this.bean.getUseUserBlance() == 1 ? 0 : 1);
                this.refreshData(false, false);
            }
        } else if (i == R.id.pay_button) {
            this.confirm();
        }

    }

    public void confirm() {
        if (null != this.activity && null != this.activity.presenter) {
            StringBuilder builder = new StringBuilder();
            // Builds the same reRentId and comma-joined ismNum list as refreshData, so a
            // confirmation always covers the bills currently selected.
            String reNtId = "";
            // ids
            for (InstallPayBean.InstallBillItem bill : data) {
                if (bill.getIsSelect() == 1) {
                    if (StringUtils.isEmpty(reNtId)) {
                        reNtId = bill.getReRentId();
                    }
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(bill.getIsmNum());
                }
            }

            // Reporting is wrapped so a failure in event tracking cannot stop the payment request.
            try{
                RentalEventReporter.getInstance().trackInstallmentStatementClick(this.bean,this.activity.mOrderId,"去支付");
            }catch (Exception e){
                e.printStackTrace();
            }

            // payId is sent only for an order in state 1; in other states null is passed.
            this.activity.presenter.confirmInstallPay(reNtId, this.activity.mOrderId, builder.toString(), this.bean.getUseUserBlance(), this.orderIsCofirmNeedPay() ? this.bean.getPayId() : null);
        }
    }

    private void startTime() {
        if (null != this.bean) {
            // limitPaySeconds is read as seconds, and negative values are clamped to 0 before the
            // countdown starts.
            long deadLine = StringUtils.toLong(this.bean.getLimitPaySeconds());
            if (null == this.rxTimeHelper) {
                this.rxTimeHelper = new CountdownDisplay();
            }

            if (this.lastDeadLine != deadLine) {
                this.lastDeadLine = deadLine;
                long time = Math.max(0L, deadLine);
                this.rxTimeHelper.setDurationSeconds(time).setTextView((TextView) this.viewHolder.getView(R.id.pay_time)).startCountdown(7, new CountdownDisplay.FinishListener() {
                    @Override
                    public void onFinish() {
                        // The helper is dropped on finish, and after one second the data is
                        // reloaded with loading and userBalance true, so the new state is shown
                        // once the time has run out.
                        InstallNeedPayFragment.this.rxTimeHelper = null;
                        if (null != InstallNeedPayFragment.this.recyclerView) {
                            InstallNeedPayFragment.this.recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    InstallNeedPayFragment.this.refreshData(true, true);
                                }
                            }, 1000L);
                        }

                    }
                });
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the countdown from firing onFinish and posting a reload after the
        // fragment is destroyed.
        if (null != this.rxTimeHelper) {
            this.rxTimeHelper.cancel();
        }

    }

}
