/*
 * Shows a full-screen cost breakdown dialog for an order in the use-car activity. The constructor
 * inflates the layout, wraps the decor view in a ViewHolder and calls bindData. bindData uses the
 * order type to choose daily-package or hourly mode, then fills the cost and extra-charge lists,
 * the billing-plan note, the prepaid list, the total in the title and the enterprise-payment row.
 * Cost rows report clicks back through onItemClick, and the extra-charge section opens its URL in
 * WebActivity. show stretches the window to fill the screen.
 */
package app.usecar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.adapter.CostAdapter;
import com.jaldelin.dalvivo.module.useCar.adapter.CostInsuranceAdapter;
import com.jaldelin.dalvivo.module.useCar.adapter.DailyCostAdapter;
import com.jaldelin.dalvivo.module.useCar.adapter.PreFeeAdapter;
import com.jaldelin.dalvivo.module.useCar.model.EnterprisePayDetails;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.DividerItemDecoration3;
import app.common.OffsetItemDecoration;
import app.common.StringUtils;

public class UsingCarCostDialog extends Dialog implements MyBaseAdapterRecyclerView.OnItemClickListener{

    public PriceInfoBean priceInfo;
    public String title;
    public ViewHolder viewHolder;

    public TextView priceText1;
    public TextView priceText2;
    public TextView billingPlanText;
    public LinearLayout amountLayout;
    public UsingCarActivityNew activity;
    public ImageView insuranceIcon;
    public RecyclerView costList;
    public RecyclerView insuranceList;
    public CostAdapter costAdapter;
    public CostInsuranceAdapter costInsuranceAdapter;
    public TextView dailyRentText;//日包时长
    public RecyclerView dailyPriceList;
    //当前是否为日包模式
    public boolean dailyRentMode;
    public DailyCostAdapter dailyCostAdapter;
    public  LinearLayout scrollLayout;
    public RecyclerView preFeeList;
    /**
     * Looked up only when a prepaid info item is clicked, so it may be set after construction;
     * while null those clicks do nothing.
     */
    public PreFeeAdapter.OnInfoClickListener listener;

    public UsingCarCostDialog(UsingCarActivityNew activity,  PriceInfoBean priceInfo,String str,boolean isBlackStyle){
        // isBlackStyle selects one of two dialog themes.
        this(activity, isBlackStyle?R.style.medal_dialog_style:R.style.dark_dialog, priceInfo,str);
    }
    public UsingCarCostDialog(UsingCarActivityNew activity, int themeResId,  PriceInfoBean priceInfo,String title) {
        super(activity,themeResId);
        this.activity = activity;
        this.priceInfo = priceInfo;
        this.title = title;
        // The layout must be inflated before the ViewHolder and bindData look up views in it.
        this.setContentView(R.layout.dialog_order_cost_);
        viewHolder = new ViewHolder(activity, getWindow().getDecorView());
        bindData();
        final Window window = getWindow();
        if (window!=null){
            window.setWindowAnimations(R.style.Medal_Dialog_Animation);
        }

    }

    /**
     * Every view lookup and section is skipped when priceInfo is null; the enterprise row at the
     * end still runs and, with no data, is hidden.
     */
    public final void bindData(){
        if(priceInfo != null){
            TextView tvTitle = (TextView) findViewById(com.meishu.sdk.R.id.tv_title);
            priceText1 = (TextView) findViewById(R.id.tv_use_car_price1);
            priceText2 = (TextView) findViewById(R.id.tv_use_car_price2);
            billingPlanText = (TextView) findViewById(R.id.tv_billing_plan);
            LinearLayout insuranceLayout = (LinearLayout) findViewById(R.id.lin_Insurance);
            amountLayout = (LinearLayout) findViewById(R.id.lin_1);
            insuranceIcon = (ImageView) findViewById(R.id.iv_cost_insurance);
            costList = (RecyclerView) findViewById(R.id.cost_recyclerView1);
            insuranceList = (RecyclerView) findViewById(R.id.cost_recyclerView2);
            View confirmLayout = findViewById(R.id.confirm_ll);
            dailyRentText = (TextView) findViewById(R.id.tv_DailtRentAmount);
            dailyPriceList = (RecyclerView) findViewById(R.id.daily_price);
            scrollLayout = findViewById(R.id.scroll_ll);
            //当前为日包类型显示
            dailyRentMode = priceInfo.getOrderType() == 4;
            PriceItemInfo itemInfo = null;
            PriceItemInfo other = null;
            String priceItem1Str = "";
            // In daily mode itemInfo stays null and priceItem1Str stays empty, so the cost list is
            // never bound and the amount row stays hidden. lin_2 is hidden here and shown again
            // only if bindInsurance runs for the overcharge data.
            if(dailyRentMode){//日包
                other = priceInfo.getOverCharge();
                amountLayout.setVisibility(View.GONE);
                dailyPriceList.setVisibility(View.VISIBLE);
                viewHolder.setVisible(R.id.lin_2,false);
                // When there are no daily entries, the daily list is still visible but has no
                // adapter.
                if(priceInfo != null && priceInfo.getAmountNewDetails().size() > 0){
                    LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    dailyPriceList.setLayoutManager(llm);
                    // 穿件分割线
                    DividerItemDecoration3 decoration = new DividerItemDecoration3(OrientationHelper.VERTICAL,DividerItemDecoration3.DividerType.MIDDLE);
                    decoration.setDrawable(ResourceUtils.getDrawable(R.drawable.d8d8d8_divider));
                    dailyPriceList.addItemDecoration(decoration);
                    // 创建适配器
                    dailyCostAdapter = new DailyCostAdapter(activity, null,scrollLayout);
                    dailyPriceList.setAdapter(dailyCostAdapter);
                    // 设置数据
                    dailyCostAdapter.replace(priceInfo.getAmountNewDetails());
                }
            }else {//时租
                // In hourly mode the amount details feed the cost list, and their name becomes the
                // amount row label.
                itemInfo = priceInfo.getAmountDetails();
                other = priceInfo.getOtherExpenses();
                if(priceInfo.getAmountDetails() != null) {
                    priceItem1Str = priceInfo.getAmountDetails().getName();
                }
                dailyPriceList.setVisibility(View.GONE);
            }


            // The cost list is bound only when the chosen item has at least one node.
            if(itemInfo != null && itemInfo.getNode() != null && itemInfo.getNode().size()>0) {
                bindCostList(itemInfo.getNode());
            }
            // For example, hourly mode with no other-expense nodes leaves lin_2 hidden.
            if(other != null && other.getNode() != null && other.getNode().size()>0) {
                bindInsurance(other);
            }else{
                viewHolder.setVisible(R.id.lin_2,false);
            }

            // Billing note priority: the change-fee description first; otherwise the fuel notice,
            // or the charge notice when the fuel notice is empty; with none of these the note is
            // hidden.
            String dobilePrice = priceInfo.getChangeFeeDesc();
            String charge = priceInfo.getFuelServiceNotice();
            if(StringUtils.isEmptyString(charge)){
                charge = priceInfo.getChargeServiceNotice();
            }
            //双计费方式显示
            if (!TextUtils.isEmpty(dobilePrice)){
                viewHolder.setVisible(R.id.tv_billing_plan,true);
                String payTypeStr = String.format(ResourceUtils.getString(R.string.a_more_cost_effective_approach), dobilePrice);
                // Splits the styled text at the fee. For example, if the formatted text is "Save
                // 12 now" and the fee is "12", indexRed is 5: characters 0–4 get the first style,
                // and from index 5 to the end get the second.
                int indexRed = payTypeStr.indexOf(String.valueOf(dobilePrice));
                SpannableString spannableString = new SpannableString(payTypeStr);
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(activity, R.style.Widget_GifView);
                spannableString.setSpan(textAppearanceSpan,0,indexRed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(activity, R.style.style17_1);
                spannableString.setSpan(textAppearanceSpan1,indexRed,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.setText(R.id.tv_billing_plan,spannableString);
            }else if(!StringUtils.isEmptyString(charge)){
                viewHolder.setText(R.id.tv_billing_plan,charge);
                viewHolder.setTextColorRes(R.id.tv_billing_plan,R.color.n999999);
                viewHolder.setVisible(R.id.tv_billing_plan,true);
            }else{
                viewHolder.setVisible(R.id.tv_billing_plan,false);
            }
            //预付费费用
            if (priceInfo.getHavePayFee()!=null){
                viewHolder.setVisible(R.id.lin_pre_free,true);
                viewHolder.setText(R.id.tv_pre_free,priceInfo.getHavePayFee().getName());
                 preFeeList = (RecyclerView) viewHolder.getView(R.id.rv_pre_free);
                RecycleViewMultiItemTypeAdapter<PreFee> adapter = new PreFeeAdapter(activity, new PreFeeAdapter.OnInfoClickListener() {
                    @Override
                    public void onInfoClick() {
                        // Forwards to whatever listener is set at click time.
                        if (listener!=null)listener.onInfoClick();
                    }
                });
                preFeeList.setAdapter(adapter);
                preFeeList.addItemDecoration(new OffsetItemDecoration((int)ResourceUtils.getDimension(R.dimen.dimen_10_dip),0));
                preFeeList.setLayoutManager(new LinearLayoutManager(activity));
                adapter.replaceAll(priceInfo.getHavePayFee().getNode());
            }else{
                viewHolder.setVisible(R.id.lin_pre_free,false);
            }
            //订单消费信息
            tvTitle.setText(String.format(ResourceUtils.getString(R.string.cost_prediction), priceInfo.getTotalAmount()));
            // Non-empty only in hourly mode when the amount details have a name.
            if (!TextUtils.isEmpty(priceItem1Str)) {
                amountLayout.setVisibility(View.VISIBLE);
                priceText1.setTextColor(Color.WHITE);
                priceText1.setText(priceItem1Str);
            } else {
                amountLayout.setVisibility(View.GONE);
            }

            confirmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Dismisses only an open dialog; the click is tracked either way.
                    if(isShowing()){
                        dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            insuranceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Opens the web page only for the shown section with a URL; in daily mode the
                    // rows shown come from the overcharge data, so the link reads it too.
                    PriceInfoBean info = getPriceInfo(UsingCarCostDialog.this);
                    PriceItemInfo linkItem = info == null ? null : (dailyRentMode ? info.getOverCharge() : info.getOtherExpenses());
                    if (linkItem != null && !TextUtils.isEmpty(linkItem.getUrl())) {
                        getDialogContext(UsingCarCostDialog.this).startActivity(new Intent(
                                getDialogContext(UsingCarCostDialog.this), WebActivity.class).putExtra("url",
                                linkItem.getUrl()));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //设置日包时长
            if(priceInfo != null && !TextUtils.isEmpty(priceInfo.getContent())){
                dailyRentText.setVisibility(View.VISIBLE);
                dailyRentText.setText(priceInfo.getContent());
            }
        }
        //加入集团企业付款
        EnterprisePayDetails enterprisePayDetails = priceInfo != null ? priceInfo.getEnterprisePayDetails() : null;
        // Both name and value must be non-empty; the value is shown with "元" appended.
        if (enterprisePayDetails !=null
                && !StringUtils.isEmptyString(enterprisePayDetails.getName())
                && !StringUtils.isEmptyString(enterprisePayDetails.getValue())){
            viewHolder.setVisible(R.id.ll_company,true);
            viewHolder.setText(R.id.company_name,enterprisePayDetails.getName());
            viewHolder.setText(R.id.company_value,enterprisePayDetails.getValue() + "元");
        }else{
            viewHolder.setVisible(R.id.ll_company,false);
        }
    }

    public void setListener(PreFeeAdapter.OnInfoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a fresh layout manager and adapter on each call, and registers this dialog so that
     * row clicks reach onItemClick.
     */
    public final void bindCostList(List<PriceItemInfo.NodeEntity> itemInfos) {
        if(itemInfos != null && itemInfos.size()>0){
            LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            costList.setLayoutManager(llm);
            costAdapter = new CostAdapter(activity, null);
            costList.setAdapter(costAdapter);
            costAdapter.add(itemInfos);
            costAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Shows lin_2, replaces the header text only when a name is given, and reveals the info icon
     * only when a URL exists. The icon is never hidden here, so otherwise it keeps the layout's
     * visibility.
     */
    public final void bindInsurance(PriceItemInfo itemInfo) {
        if(itemInfo != null){
            LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            insuranceList.setLayoutManager(llm);
            costInsuranceAdapter = new CostInsuranceAdapter(activity, null);
            insuranceList.setAdapter(costInsuranceAdapter);
            costInsuranceAdapter.add(itemInfo.getNode());
            viewHolder.setVisible(R.id.lin_2,true);
            if(!TextUtils.isEmpty(itemInfo.getName())){
                priceText2.setText(itemInfo.getName());
            }
            if(!TextUtils.isEmpty(itemInfo.getUrl())){
                insuranceIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only costAdapter registers this listener, so position indexes the node list passed to
     * bindCostList.
     */
    @Override
    public void onItemClick(Object data, int position) {
        if(priceInfo.getOrderType() == 4){
            if(priceInfo != null && priceInfo.getDailyRent() != null && priceInfo.getDailyRent().getNode() != null
                    && !TextUtils.isEmpty(priceInfo.getDailyRent().getNode().get(position).getUrl())){
                getActivity().startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", priceInfo.getDailyRent().getNode().get(position).getUrl()));

            }
        }else {
            // In hourly mode those nodes are the amount-details nodes, so position maps the
            // clicked row to its node and its URL. Rows without a URL open nothing.
            if(priceInfo != null && priceInfo.getAmountDetails() != null && priceInfo.getAmountDetails().getNode() != null
                    && !TextUtils.isEmpty(priceInfo.getAmountDetails().getNode().get(position).getUrl())){
                getActivity().startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", priceInfo.getAmountDetails().getNode().get(position).getUrl()));

            }
        }

    }
    /**
     * Static helpers used by the anonymous click listener to reach the activity and the price
     * data.
     */
    public static Context getDialogContext(UsingCarCostDialog dialog){
        return dialog.getActivity();
    }
    public static PriceInfoBean getPriceInfo(UsingCarCostDialog dialog){
        return dialog.priceInfo;
    }
    public final Context getActivity(){
        return activity;
    }

    /**
     * After the dialog is shown, its window is centred and set to match the parent in both
     * directions. The decor padding is cleared so the content reaches the screen edges.
     */
    @Override
    public void show() {
        super.show();
        final Window window = getWindow();
        if (window!=null){
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0,0,0,0);
            window.setAttributes(attributes);
        }
    }
}
