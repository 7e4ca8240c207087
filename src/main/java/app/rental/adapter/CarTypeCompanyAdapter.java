/*
 * Binds one rental company offer for a car type: name, parking address, daily and total price, tag
 * chips, and a nested list of reasons it can't be used. Availability drives the price colours, the
 * confirm background and whether the item is enabled. Taps on the item and on the other-store link
 * are handed to subclass hooks.
 */
package app.rental.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListRespBean;
import com.jaldelin.dalvivo.view.flowlayout.FlowAdapter;
import com.jaldelin.dalvivo.view.flowlayout.FlowLayoutNew;

import java.util.List;

import app.common.StringUtils;

public abstract class CarTypeCompanyAdapter extends RecycleViewCommonAdapter<AtmCarListRespBean.CarTypeCompanyBean> {
    public CarTypeCompanyAdapter(Context context, List<AtmCarListRespBean.CarTypeCompanyBean> data) {
        super(context, R.layout.dialog_car_type_company_item, data);
    }

    @Override
    public void convert(ViewHolder holder, final AtmCarListRespBean.CarTypeCompanyBean companyBean, final int position) {
        //设置公司标题
        holder.setText(R.id.car_type_item_company_name, companyBean.getCompanyName());

        //设置公司地址
        holder.setText(R.id.car_type_item_start_add, companyBean.getParkingVo().getLanlaViaDesc());

        //设置金额
        holder.setText(R.id.car_type_item_price_number,
                StringUtils.formatDouble(companyBean.getDailyPrice()));
        //设置全部
        holder.setText(R.id.car_price_total,
                ResourceUtils.getString(R.string.total_price, StringUtils.formatDouble(companyBean.getTotalPrice())));
        //确认点击
        holder.setOnClickListener(R.id.dialog_car_type_company_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCompanyClick(companyBean);
            }
        });

        //设置标签
        List<String> numList = companyBean.getTagList();
        // The tag flow is capped at a single line, so tags that don't fit on it are not laid out.
        FlowLayoutNew adapterFlowLayout = holder.getView(R.id.car_type_parm);
        adapterFlowLayout.setMaxLines(1);
        // The tag area is hidden for a null or empty tag list, and bindTags runs only when there
        // is at least one tag.
        boolean hasCarNo = !StringUtils.isEmptyList(numList);
        holder.setVisible(R.id.car_type_parm, hasCarNo);
        if (hasCarNo) {
            bindTags(numList, adapterFlowLayout);
        }

        //点击查看其他门店
        holder.setOnClickListener(R.id.tv_to_see_other_store, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSeeOtherStoreClick(companyBean);
            }
        });
        //设置是否可用
        if (companyBean.isCanUseCar()) {
            // Usable offers get the green price colours and confirm background; unusable ones get
            // grey colours and the disabled background, and the item view is disabled.
            holder.setTextColor(R.id.car_price_tip, ResourceUtils.getColor(R.color.n02D644));//共
            holder.setTextColor(R.id.car_type_item_price_number, ResourceUtils.getColor(R.color.n02D644));//数字
            holder.setTextColor(R.id.car_type_item_price_end, ResourceUtils.getColor(R.color.n02D644));//元/天
            holder.setBackgroundRes(R.id.car_confirm, R.drawable.atm_company_confirm);
            holder.setEnable(R.id.dialog_car_type_company_item, true);
        } else {
            holder.setTextColor(R.id.car_price_tip, ResourceUtils.getColor(R.color.n999999));//共
            holder.setTextColor(R.id.car_type_item_price_number, ResourceUtils.getColor(R.color.n999999));//数字
            holder.setTextColor(R.id.car_type_item_price_end, ResourceUtils.getColor(R.color.n999999));//元/天
            holder.setBackgroundRes(R.id.car_confirm, R.drawable.atm_company_confirm_not);
            holder.setEnable(R.id.dialog_car_type_company_item, false);
        }
        //设置不可使用原因
        RecyclerView reasonRecycler = holder.getView(R.id.dialog_reason_recycler);
        // A new ReasonAdapter and layout manager are built on every bind, so a recycled row always
        // shows the reasons of the company now bound.
        ReasonAdapter adapter = new ReasonAdapter(mContext, companyBean.getNoUseCarReasonList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        reasonRecycler.setLayoutManager(layoutManager);
        reasonRecycler.setAdapter(adapter);
    }

    /**
     * Wraps the tags in a new FlowAdapter that puts each string into the text view of one chip
     * layout, replacing whatever adapter the flow layout held.
     */
    public final void bindTags(List<String> numList, final FlowLayoutNew adapterFlowLayout) {
        FlowAdapter flowAdapter = new FlowAdapter<String>(mContext, numList, R.layout.item_atm_company_flow) {
            @Override
            public void bindViewHolder(int position, ViewHolder holder, String info) {
                holder.setText(R.id.text, info);
            }
        };
        adapterFlowLayout.setAdapter(flowAdapter);
    }

    /**
     * Called when the company item is clicked.
     */
    public abstract void onCompanyClick(AtmCarListRespBean.CarTypeCompanyBean companyBean);

    /**
     * Called when the see-other-stores link is clicked.
     */
    public abstract void onSeeOtherStoreClick(AtmCarListRespBean.CarTypeCompanyBean companyBean);
}
