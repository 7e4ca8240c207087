/*
 * Shows a bottom-anchored dialog that lets the user pick an installment plan for an order and see
 * its price breakdown, first payment and remaining bills. Callers pass data through setInstallment
 * or setInstallmentOptions, which pick the initial plan with findSelectedBean and call
 * refreshData. refreshData does nothing until onCreate has bound the views and built the adapters,
 * and setupAdapters ends with its own refreshData, so data set before the dialog is shown still
 * appears. Each plan tap updates selectedBean and reruns refreshData, which fills the lists and
 * then updates the bottom totals and late-payment tip. Subclasses implement onConfirmPay to
 * receive the chosen payment type when confirm is tapped.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentPriceBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.common.TypefaceHolder;
import app.common.CustomTypefaceSpan;
import app.common.TimeUtils;
import common.StringUtils;
import app.common.DebouncedClickListener2;
import app.common.DisplayUtils;

public abstract class ShowInstallmentDialog extends Dialog {

    public final Activity activity;

    /**
     * Order data for the dialog, null until setInstallment receives a non-null bean; refreshData
     * and updateBottomPrice return early while it is null.
     */
    public InstallmentBean installmentBean;

    /**
     * When true and a plan is selected, the plan grid shows only that plan in two columns.
     */
    public boolean showSingleOption = false;

    /**
     * When true, updateBottomPrice hides the confirm button.
     */
    public boolean hideConfirm = false;
    public ViewHolder viewHolder;
    public boolean forceRefresh = false;
    @BindView(R.id.pay_type)
    public RecyclerView payTypeRec;
    @BindView(R.id.price_detail)
    public RecyclerView priceDetailRec;
    @BindView(R.id.pay_first_rec)
    public RecyclerView payFirstRec;
    @BindView(R.id.pay_other_rec)
    public RecyclerView payOtherRec;

    public RecycleViewCommonAdapter<InstallmentBean.IsmCanIsmListVosBean> payTypeAdapter;
    public RecycleViewCommonAdapter<InstallmentPriceBean> priceDetailAdapter;
    public RecycleViewCommonAdapter<InstallmentPriceBean> payFirstAdapter;
    public RecycleViewCommonAdapter<InstallmentBean.IsmCanIsmListVosBean.IsmSubBillVosBean> payOtherAdapter;
    /**
     * The chosen plan, or null for paying without installments. The plan adapter compares it by
     * reference, so it must be an element of the bean's plan list, as findSelectedBean returns.
     */
    public InstallmentBean.IsmCanIsmListVosBean selectedBean;
    /**
     * Kept as a field so refreshData can change the column count after the grid is built.
     */
    public GridLayoutManager layoutManager;

    /**
     * Only stores the activity; views and adapters are created later in onCreate, so setters
     * called before the dialog is shown only record state.
     */
    public ShowInstallmentDialog(Activity context) {
        super(context, R.style.black_background_dialog_style);
        activity=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_install_show);
        // Fills the four RecyclerView fields and wires close and confirm to onClick through the
        // matching _ViewBinding class. It must run after setContentView so the ids exist.
        ButterKnife.bind(this);
        // Wraps the decor view so views without @BindView fields, such as the totals and the tip,
        // can be set by id.
        viewHolder=new ViewHolder(getContext(),getWindow().getDecorView());
        setupWindow();
        // Must follow bind, since setupAdapters uses the bound RecyclerViews and ends with
        // refreshData.
        setupAdapters();
    }

    /**
     * Maps payment type 1, 2 and 3 to labels for monthly, quarterly and half-yearly payment; any
     * other value gives an empty label.
     */
    public static String getPayTypeName(int type){
        switch (type){
            case 3:
                return"半年付";
            case 2:
                return"季付";
            case 1:
                return"月付";
        }
        return"";
    }
    /**
     * Returns the first non-null plan whose payment type equals useType. If none matches, it falls
     * back to the plan at defaultIndex when that entry is non-null, otherwise null. Example:
     * useType 2 with plan types [1, 2] returns the second plan; useType 5 with the same list and
     * defaultIndex 0 returns the first. A null or empty list gives null.
     */
    public static  InstallmentBean.IsmCanIsmListVosBean  findSelectedBean(int useType,List<InstallmentBean.IsmCanIsmListVosBean> list,int defaultIndex){
        InstallmentBean.IsmCanIsmListVosBean  item,defaultIsm = null;
        if(!StringUtils.isEmptyList(list) ){
            for(int i =0; i < list.size(); i++){

               item = list.get(i);

                if( item != null){
                    // The default is recorded during the same scan, so one pass serves both the
                    // match and the fallback.
                    if(defaultIndex == i){
                        defaultIsm =  item;
                    }
                    if(useType == item.getBillPaymentType()){
                        return  item;
                    }
                }
            }
        }
        if( defaultIsm != null){
            return  defaultIsm;
        }
        return  null;
    }
    public final void setupAdapters() {
        // Starts at three columns; refreshData resets this to 2 or 3 based on the option count.
        layoutManager = new GridLayoutManager(activity,3);
        payTypeRec.setLayoutManager(  layoutManager);
        payTypeAdapter=new  RecycleViewCommonAdapter<InstallmentBean.IsmCanIsmListVosBean>(activity,R.layout.install_pay_type_item,null){
            @Override
            public void convert(ViewHolder holder, InstallmentBean.IsmCanIsmListVosBean item, int position) {
                // Reference comparison, so highlighting works only when selectedBean comes from
                // the same list instance.
                boolean selected=  ShowInstallmentDialog.this.selectedBean==item;
                holder.setText(R.id.des,R.string.ins_des, String.valueOf(item.getEveryIsmPayAmount()), String.valueOf(item.getIsmNum()));
                holder.setTextColorRes(R.id.des,selected? R.color.n6417FF:R.color.n666666);
                holder.setText(R.id.name,getPayTypeName(item.getBillPaymentType()));
                holder.setTextColorRes(R.id.name,selected? R.color.n6417FF:R.color.n666666);
                holder.setBackgroundRes(R.id.item_root,selected? R.drawable.bg_b28bff_ffffff_corner_4:R.drawable.bg_e0e0e0_ffffff_corner_4);
                holder.setOnClickListener(R.id.item_root,new DebouncedClickListener2(){
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Tapping the highlighted plan clears the selection and switches to the
                        // no-installment view; tapping another plan selects it. refreshData then
                        // rebuilds every list and total.
                        selectedBean= selected?null:item;
                        refreshData();
                    }
                });
            }
        };
        payTypeRec.setAdapter(payTypeAdapter);

        priceDetailRec.setLayoutManager(new LinearLayoutManager(activity));
        priceDetailAdapter=new  RecycleViewCommonAdapter<InstallmentPriceBean>(activity,R.layout.install_price_item,null){
            @Override
            public void convert(ViewHolder holder, InstallmentPriceBean item, int position) {
                holder.setText(R.id.name,item.getName());
                // Values arrive already formatted as currency strings by refreshData.
                holder.setText(R.id.value, ViewUtil.changeStrMoneyBuilder(item.getValue(),null,-1,12,false));
                holder.setText(R.id.old_value, ViewUtil.changeStrMoneyBuilder(item.getOldValue(),null,-1,12,false));
                // refreshData sets the old price only when it differs from the current one, so an
                // empty value hides this view.
                holder.setVisible(R.id.old_value,!StringUtils.isEmptyString(item.getOldValue()));

                holder.setVisible(R.id.desc,!StringUtils.isEmptyString(item.getDesc()));
                holder.setText(R.id.desc,item.getDesc());
            }
        };
        priceDetailRec.setAdapter(priceDetailAdapter);

        payFirstRec.setLayoutManager(new LinearLayoutManager(activity));
        payFirstAdapter=new  RecycleViewCommonAdapter<InstallmentPriceBean>(activity,R.layout.install_pay_details_item,null){
            @Override
            public void convert(ViewHolder holder, InstallmentPriceBean item, int position) {
                // Fee type 1 marks the order deposit row, whose figures come from its DepositInfo
                // rather than the row's own strings.
                if(item.getFeeType() == 1){
                    InstallmentBean.DepositInfo depositInfo = item.getDepositInfo();
                    holder.setText(R.id.name,"订单担保");
                    holder.setText(R.id.value, ViewUtil.changeStrMoneyBuilder(depositInfo.getValue(),TypefaceHolder.fzLtZhjw,-1,12,false));
                    holder.setText(R.id.old_value, ViewUtil.changeStrMoneyBuilder(formatAmount(depositInfo.getTotalDepositAmount()),null,-1,12,false));
                    // The total deposit is shown only when the amount still to pay differs from
                    // it.
                    holder.setVisible(R.id.old_value_group,depositInfo.getSumOfNeedToPayDepositAmount() != depositInfo.getTotalDepositAmount());
					holder.setVisible(R.id.desc,!StringUtils.isEmptyString(depositInfo.getDesc()));
					holder.setText(R.id.desc,depositInfo.getDesc());

                    // The right-hand badge appears when the deposit status is 1 or the user is an
                    // enterprise; enterprise decides the badge text.
                    holder.setVisible( R.id.name_right,depositInfo.getStatus() == 1 || depositInfo.getIsEnterprise() == 1);
                    holder.setText( R.id.name_right,depositInfo.getIsEnterprise() == 1 ? "企业用户免缴纳":"已担保" );

                    holder.setText( R.id.item_right_desc,depositInfo.getEndMemo() );
                    holder.setVisible( R.id.item_right_desc,!StringUtils.isEmptyString(depositInfo.getEndMemo()));
                }else{
                    holder.setText(R.id.name,item.getName());
                    holder.setText(R.id.value,item.getValue());
                    holder.setText(R.id.old_value,item.getOldValue());
                    holder.setVisible(R.id.old_value_group,!StringUtils.isEmptyString(item.getOldValue()));

                    holder.setVisible(R.id.desc,!StringUtils.isEmptyString(item.getDesc()));
                    holder.setText(R.id.desc,item.getDesc());

                    // Item views are recycled, so the deposit-only views must be hidden explicitly
                    // in this branch.
                    holder.setVisible( R.id.name_right,false);
                    holder.setVisible( R.id.item_right_desc,false);
                }

            }
        };
        payFirstRec.setAdapter(payFirstAdapter);

        payOtherRec.setLayoutManager(new LinearLayoutManager(activity));
        payOtherAdapter=new  RecycleViewCommonAdapter<InstallmentBean.IsmCanIsmListVosBean.IsmSubBillVosBean>(activity,R.layout.install_pay_details_item,null){
            @Override
            public void convert(ViewHolder holder, InstallmentBean.IsmCanIsmListVosBean.IsmSubBillVosBean item, int position) {
               // Each remaining installment row shows its number, its amount and its start and end
               // dates in year.month.day form.
               holder.setText(R.id.name,"第"+item.getIsmNum()+"期 ( 租金+出行保障 ) ");
                holder.setText(R.id.value,formatAmount(item.getSubBillAmount()));
                holder.setVisible(R.id.old_value_group,false);
                holder.setVisible(R.id.desc,true);
                holder.setText(R.id.desc, StringUtils.formatTimestamp( String.valueOf(TimeUtils.toMillisString(item.getStartTime())),"yyyy.MM.dd","") + "-" + StringUtils.formatTimestamp( String.valueOf(TimeUtils.toMillisString(item.getEndTime())),"yyyy.MM.dd","") );
                holder.setVisible( R.id.name_right,false);
                holder.setVisible( R.id.item_right_desc,false);
            }
        };
        payOtherRec.setAdapter(payOtherAdapter);
        // Runs once all adapters exist, so data given before the dialog was created gets drawn.
        refreshData();
    }

    /**
     * 设置窗口显示
     */
    public final void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams ll = window.getAttributes();
        // Full display width.
        ll.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Ninety percent of the screen height, e.g. 1800 px on a 2000 px screen.
        ll.height = (int) ((DisplayUtils.getScreenHeight()) * 0.9);
        window.setAttributes(ll);
        window.setGravity(Gravity.BOTTOM);
    }
    public void refreshData() {
        // Returns early until both the data and all adapters exist; the adapter check covers calls
        // made before onCreate.
        if(installmentBean==null||activity==null)return;
        if (payTypeAdapter==null||priceDetailAdapter==null||payFirstAdapter==null||payOtherAdapter==null)return;
        if(showSingleOption&&selectedBean!=null){
            payTypeAdapter.clear();
            payTypeAdapter.add(selectedBean);
            layoutManager.setSpanCount(2);
        }else {
            // More than two plans use three columns, otherwise two: four plans give 3 and two
            // plans give 2.
            layoutManager.setSpanCount(installmentBean.getIsmCanIsmListVos().size() > 2 ? 3 : 2);
            payTypeAdapter.replaceAll(installmentBean.getIsmCanIsmListVos());
        }

        List<InstallmentPriceBean> list = new ArrayList<>();
        // The installment section is shown only while a plan is selected.
        viewHolder.setVisible(R.id.install_cl,selectedBean!=null);
        if(selectedBean!=null){
            InstallmentPriceBean priceModel=new InstallmentPriceBean();
            priceModel.setName("订单费用");
            // With a plan, the order fee is the plan's total, and the list price appears as the
            // old value only when the two differ.
            double oldPrice=installmentBean.getLineOrderAmount();
            double price=selectedBean.getIsmTotalAmount();
            priceModel.setValue( formatAmount(price));
            if(oldPrice!=price){
                priceModel.setOldValue( formatAmount(oldPrice));
            }
            list.add(priceModel);
            // The deposit row is added when the plan's original deposit is positive, but it
            // displays the current deposit amount.
            if(selectedBean.getIsmSecurityOriginAmount()>0 ){
                priceModel=new InstallmentPriceBean();
                priceModel.setName("分期履约保证金");
                priceModel.setValue(formatAmount(selectedBean.getIsmSecurityAmount()));
                priceModel.setDesc(installmentBean.getIsmSecurityAmountInfo());
                list.add(priceModel);
            }
            priceDetailAdapter.replaceAll(list);

            List<InstallmentBean.IsmCanIsmListVosBean.IsmSubBillVosBean> otherPay = selectedBean.getIsmSubBillVos();
            payOtherAdapter.clear();
            BigDecimal otherPayPrice=new BigDecimal(0);
            // Sub-bill 0 fills the first-payment panel; the rest fill the remaining-bill list, and
            // their amounts are summed with BigDecimal so double rounding errors do not build up.
            // Example: bills of 100, 50 and 50 put 100 in the first panel, and the title counts 2
            // bills totalling 100.
            for (int i = 0; i < otherPay.size(); i++) {
                if(i==0){
                    fillFirstPayDetails(otherPay.get(0));
                }else {
                    InstallmentBean.IsmCanIsmListVosBean.IsmSubBillVosBean item= otherPay.get(i);
                    payOtherAdapter.add(item);
                    otherPayPrice=otherPayPrice.add(BigDecimal.valueOf(item.getSubBillAmount()));
                }
            }
            // The count comes from the adapter, which holds only the bills after the first.
            viewHolder.setText(R.id.pay_other_title,"剩余账单（共"+ payOtherAdapter.getSize() +"期）");
            viewHolder.setText(R.id.pay_other_money, formatRmb(otherPayPrice.toString()));
        }else {
            InstallmentPriceBean priceModel=new InstallmentPriceBean();
            priceModel.setName("订单费用");
            // Without a plan, the order's own amount is shown and marked as paying without
            // installments.
            double price=installmentBean.getOrderAmount();
            double oldPrice=installmentBean.getLineOrderAmount();
            priceModel.setValue( formatAmount(price));
            if(oldPrice!=price){
                priceModel.setOldValue(formatAmount(oldPrice));
            }
            priceModel.setDesc("不使用分期支付");
            list.add(priceModel);
            priceDetailAdapter.replaceAll(list);
        }
        // Runs in both branches so the bottom totals follow the selection.
        updateBottomPrice();
    }

    /**
     * Builds the first-payment rows in a fixed order: the first bill's rent plus travel cover,
     * then the service fee if positive, the order deposit if present, and the installment deposit
     * if the selected plan has one.
     */
    public final void fillFirstPayDetails(InstallmentBean.IsmCanIsmListVosBean.IsmSubBillVosBean first){
        if(first == null || installmentBean == null){
            return;
        }
        List<InstallmentPriceBean> list = new ArrayList<>();

        //首期租金
        InstallmentPriceBean priceModel=new InstallmentPriceBean("租金+出行保障",
                formatAmount(first.getSubBillAmount()),
                null,
                null);
        list.add( priceModel);

        //服务费
        if(installmentBean.getServiceAmount() > 0.00){
            priceModel=new InstallmentPriceBean("服务费",
                    formatAmount(installmentBean.getServiceAmount()),
                    null,
                    null);
            list.add( priceModel);
        }

        //订单担保
        if( installmentBean.getOrderDeposit() != null ){
            priceModel=new InstallmentPriceBean( installmentBean.getOrderDeposit());
            list.add( priceModel);
        }

        //分期保证金
        if( selectedBean != null && selectedBean.getIsmSecurityOriginAmount() > 0.0){
            priceModel=new InstallmentPriceBean("分期履约保证金",
                    formatAmount(selectedBean.getIsmSecurityAmount()),
                    null,
                    installmentBean.getIsmSecurityAmountInfo());
            list.add( priceModel);
        }
        payFirstAdapter.replaceAll(list);
    }

    /**
     * 金额格式化为人民币显示价格
     */
    @NonNull
    public final String formatAmount(double money){
        // Formats the number with StringUtils.formatDouble, then adds the currency through
        // formatRmb. Without an activity it returns a zero-yen string.
        if( activity != null ){
            return formatRmb(StringUtils.formatDouble(money));
        }
        return "¥0";
    }

    /**
     * 金额字符串格式化为人民币显示价格
     */
    @NonNull
    public final String formatRmb(String money){
        if(activity!=null){
            // The str_RMB1 resource is the template around the formatted number, and reading it
            // needs a Context, hence the activity check.
            return activity.getString(R.string.str_RMB1,StringUtils.formatNumberString(money));
        }
        return "¥0";
    }

    /**
     * A null bean keeps the previous data and selection but still refreshes. A new bean resets the
     * selection to the plan matching its payment type in use, falling back to the first plan.
     * Returns this for chaining.
     */
    public ShowInstallmentDialog setInstallment(InstallmentBean installmentBean,boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        if(installmentBean!=null){
            this.installmentBean=installmentBean;
            this.selectedBean=findSelectedBean(this.installmentBean.getUseBillPaymentType(),this.installmentBean.getIsmCanIsmListVos(),0);
        }
        refreshData();
        return this;
    }

    public ShowInstallmentDialog setInstallmentOptions(InstallmentBean installmentBean,boolean showSingleOption,boolean hideConfirm,boolean forceRefresh) {
        this.showSingleOption=showSingleOption;
        this.hideConfirm=hideConfirm;
        this.forceRefresh = forceRefresh;
        // The flags are stored first because setInstallment triggers refreshData, which reads
        // them.
        setInstallment(  installmentBean,forceRefresh);
        return this;
    }

    public abstract void onConfirmPay(int payType);

    public final void updateBottomTip(){
       double lateAmount= installmentBean.getLateAmount();
       // The late-payment tip appears only when a plan is selected and the late fee rate is
       // positive.
       boolean tipVisible= lateAmount>0&&selectedBean!=null;
        viewHolder.setVisible(R.id.bottom_tip,tipVisible);
       if(tipVisible){
           SpannableStringBuilder builder=new SpannableStringBuilder();
           builder.append("分期请按时缴纳，若 ");

           String day="";
           // The day count is appended only when positive, so zero days shows the late label
           // alone.
           if(installmentBean.getLateDays()>0){
               day=StringUtils.formatDouble(installmentBean.getLateDays())+"天";
           }
           SpannableString  late=new SpannableString("逾期"+day);
           // The late-period text and the penalty text each get the same highlight colour and
           // typeface over their full length.
           late.setSpan(new ForegroundColorSpan( ResourceUtils.getColor(R.color.n6417FF)), 0, late.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
           late.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtZhjw),0,late.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(late);
            builder.append(new SpannableString(" 未缴纳，则收取 "));

           // The late amount is shown as a percentage followed by the penalty label.
           SpannableString  lateAmountSp=new SpannableString(StringUtils.formatDouble(lateAmount)+"%逾期付款违约金");
           lateAmountSp.setSpan(new ForegroundColorSpan( ResourceUtils.getColor(R.color.n6417FF)), 0, lateAmountSp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
           lateAmountSp.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtZhjw),0,lateAmountSp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
           builder.append(lateAmountSp);

           viewHolder.setText(R.id.bottom_tip,builder);
       }
    }

    public final void updateBottomPrice(){
        // viewHolder is null until onCreate, so calls made earlier do nothing.
        if(viewHolder==null||installmentBean==null)return;
        updateBottomTip();

        viewHolder.setVisible(R.id.confirm,!hideConfirm);
        if(selectedBean!=null){
            List<InstallmentBean.IsmCanIsmListVosBean.IsmSubBillVosBean> otherPay = selectedBean.getIsmSubBillVos();
            // Defaults used when the plan has no sub-bills: zero first payment, rent and
            // guarantee.
            String firstPriceStr = "¥0";
            double rent = 0;
            double guarantee = 0;

			if( !StringUtils.isEmptyList(otherPay) && otherPay.get(0) != null ){
				InstallmentBean.IsmCanIsmListVosBean.IsmSubBillVosBean firstItem = otherPay.get(0);
                // The first-payment total uses the bill's payable amount, while the rent and
                // guarantee lines use its separate sub-amounts.
                firstPriceStr = formatAmount(firstItem.getAmountPayAble());
                rent = firstItem.getSubRentAmount();
                guarantee = firstItem.getSubGuaranteeAmount();
			}
            viewHolder.setText(R.id.render_value_1, ViewUtil.changeStrMoneyBuilder(formatAmount(rent),null,-1,12,false));
            viewHolder.setText(R.id.render_value_2, ViewUtil.changeStrMoneyBuilder(formatAmount(guarantee),null,-1,12,false));

            viewHolder.setText(R.id.pay_first_money, ViewUtil.changeStrMoneyBuilder(firstPriceStr,null,-1,12,false));


            // The bottom total is the plan's full installment total, or the order amount when no
            // plan is chosen.
            viewHolder.setText(R.id.bottom_price, ViewUtil.changeStrMoneyBuilder(formatAmount(selectedBean.getIsmTotalAmount()),null,-1,14,false));
        }else {
            viewHolder.setText(R.id.bottom_price, ViewUtil.changeStrMoneyBuilder(formatAmount(installmentBean.getOrderAmount()),null,-1,14,false));
        }

    }
    @OnClick({R.id.close, R.id.confirm})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.confirm:
                // Passes the selected plan's payment type, or 0 when paying without installments,
                // then dismisses.
                onConfirmPay( selectedBean != null ? selectedBean.getBillPaymentType() : 0 );
                dismiss();
                break;
        }
        // Click tracking runs after handling, for both buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
