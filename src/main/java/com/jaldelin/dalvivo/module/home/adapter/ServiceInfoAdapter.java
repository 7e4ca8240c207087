/*
 * Feeds a RecyclerView with service-info rows, each showing a fee title, an optional description
 * and a link icon. onBindViewHolder reads the row's itemType code and hands the matching payload
 * to one of four bind methods, which fill the holder's views. Three of these methods attach a
 * click listener to the icon that opens WebActivity with a URL. The URLs live in adapter-wide
 * fields that are written at bind time and read at click time, so a click opens the URL of the
 * most recently bound row of that kind.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRuleNodeEntity;
import com.jaldelin.dalvivo.module.home.model.ParkingCarFeeEntity;
import com.jaldelin.dalvivo.module.home.model.ServiceInfoItem;
import com.jaldelin.dalvivo.module.home.model.publicFeeItmeEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.certification2.ReportEvents;
import app.common.AppPrefs;

import java.util.List;

public class ServiceInfoAdapter extends MyBaseAdapterRecyclerView<ServiceInfoItem, ServiceInfoAdapter.ViewHolder> {
    /**
     * The click listeners use this as the origin of the WebActivity intent.
     */
    public Context context;
    /**
     * Every bind of its kind overwrites the matching URL field. With several rows of one kind, all
     * their listeners open the URL of whichever row was bound last.
     */
    public String appointmentFeeUrl;
    public String dailyRuleUrl;
    public String parkingFeeUrl;
    public String abatementUrl;

    public ServiceInfoAdapter(Context context, List<ServiceInfoItem> infoItemList) {
        super(infoItemList);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // The item is inflated with a null parent, so the layout_ attributes on the item root in
        // the XML are not applied.
        View view = getInflater().inflate(R.layout.service_info_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceInfoItem item = getItem(position);
        if (item != null) {
            holder.imgLink.setVisibility(View.VISIBLE);
            // Codes 100, 101, 102 and 103 pick abatement, daily rule, parking fee and appointment
            // fee. Any other code leaves the holder's text as a previous bind left it, with only
            // the icon made visible.
            switch (item.itemType) {
                case 100:
                    bindAbatement(holder, item.abatementList);
                    break;
                case 101:
                    bindDailyRule(holder, item.dailyRuleNode);
                    break;
                case 102:
                    bindParkingFee(holder, item.parkingCarFeeEntity);
                    break;
                case 103:
                    bindAppointmentFee(holder, item.publicFeeItme, item.isTimeDivision);
                    break;
            }
        }
    }

    /**
     * Titles the row with the please_pay_book_fees format, filled with the time-division fee or
     * the daily fee, and picks the matching subtitle. No listener is set here, so one left by an
     * earlier bind of this holder remains, but it cannot be clicked while the icon is gone.
     */
    public final void bindAppointmentFee(ViewHolder holder, publicFeeItmeEntity publicFeeItmeEntity, boolean isTimeDivision) {
        if (publicFeeItmeEntity != null) {
            appointmentFeeUrl = publicFeeItmeEntity.getAppointmentFeeUrl();
            String tvAppointmentFeeTitle;
            if (isTimeDivision) {
                holder.tvFeeTitle.setText(String.format(ResourceUtils.getString(R.string.please_pay_book_fees), publicFeeItmeEntity.getAppointmentFee()));
                tvAppointmentFeeTitle = publicFeeItmeEntity.getAppointmentFeeTitle();
            }else {
                holder.tvFeeTitle.setText(String.format(ResourceUtils.getString(R.string.please_pay_book_fees), publicFeeItmeEntity.getDailyAppointmentFee()));
                tvAppointmentFeeTitle = publicFeeItmeEntity.getDailyAppointmentFeeTitle();
            }

            // An empty subtitle leaves tvFeeDesc with whatever visibility and text this holder
            // last had.
            if (!TextUtils.isEmpty(tvAppointmentFeeTitle)) {
                holder.tvFeeDesc.setVisibility(View.VISIBLE);
                holder.tvFeeDesc.setText(tvAppointmentFeeTitle);
            }
            // The link icon is hidden for this row kind; onBindViewHolder makes it visible again
            // before each bind, so a recycled holder shows it for the other kinds.
            holder.imgLink.setVisibility(View.GONE);
        }
    }

    public final void bindDailyRule(ViewHolder holder, DailyRuleNodeEntity dailyRuleNodeEntity) {
        if (dailyRuleNodeEntity != null) {
            String name = dailyRuleNodeEntity.getName();
            String startMemo = dailyRuleNodeEntity.getStartMemo();
            // The description is shown even when startMemo is empty. An empty name or memo leaves
            // the previous text in place.
            holder.tvFeeDesc.setVisibility(View.VISIBLE);
            dailyRuleUrl = dailyRuleNodeEntity.getUrl();
            if (!TextUtils.isEmpty(name)) {
                holder.tvFeeTitle.setText(name);
            }
            if (!TextUtils.isEmpty(startMemo)) {
                holder.tvFeeDesc.setText(startMemo);
            }
            holder.imgLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //埋点
                    String cityCode = "010";
                    if (LocationManager.getInstance()!=null){
                        cityCode=LocationManager.getInstance().getCityCode();
                    }else {
                        cityCode = "010";
                    }
                    ReportEvents.reportDailyRentServiceClick(AppPrefs.getUserId(),cityCode);
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", dailyRuleUrl);
                    context.startActivity(intent);
                }
            });
        }
    }

    public final void bindParkingFee(ViewHolder holder, ParkingCarFeeEntity item) {
        if (item != null) {
            parkingFeeUrl = item.getParkingFeeUrl();
            // The fee goes into the reserve_car_parking_fee_new format string, and the description
            // is always the fixed compensation text.
            holder.tvFeeTitle.setText(String.format(ResourceUtils.getString(R.string.reserve_car_parking_fee_new), item.getParkingFee()));
            holder.tvFeeDesc.setVisibility(View.VISIBLE);
            holder.tvFeeDesc.setText(ResourceUtils.getString(R.string.reserve_car_balance_compensation));
            holder.imgLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", parkingFeeUrl);
                    context.startActivity(intent);
                }
            });
        }
    }


    public final void bindAbatement(ViewHolder holder, AbatementEntity abatementEntity) {
        if (abatementEntity != null) {

            String abatContentDesc = abatementEntity.getAbatContentDesc();
            String abatementDesc = abatementEntity.getAbatementDesc();
            String abatPriceDesc = abatementEntity.getAbatPriceDesc();
            String abatUnitDesc = abatementEntity.getAbatUnitDesc();
            String abatTitileDesc = abatementEntity.getAbatTitileDesc();
            abatementUrl = abatementEntity.getAbaUrl();

            // Each null part becomes an empty string, so the concatenation below never prints
            // null.
            if (abatementDesc == null) {
                abatementDesc = "";
            }
            if (abatPriceDesc == null) {
                abatPriceDesc = "";
            }
            if (abatUnitDesc == null) {
                abatUnitDesc = "";
            }
            if (abatTitileDesc == null) {
                abatTitileDesc = "";
            }
            if (abatContentDesc == null) {
                abatContentDesc = "";
            }

            // Visibility depends on the title part, but the text shown is the content part. A
            // non-empty title with empty content therefore shows a blank description.
            if (!TextUtils.isEmpty(abatTitileDesc)) {
                holder.tvFeeDesc.setVisibility(View.VISIBLE);
                holder.tvFeeDesc.setText(abatContentDesc);
            }
            // For example, title "Deal", price "5", unit "/day" and desc "off" give
            // "Deal¥5/dayoff". With every part empty, the title is just "¥".
            holder.tvFeeTitle.setText(abatTitileDesc + "¥" + abatPriceDesc + abatUnitDesc + abatementDesc);

            holder.imgLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", abatementUrl);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * This class is non-static, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the four fields through the matching ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_FeeTitle)
        public TypefaceTextView tvFeeTitle;
        @BindView(R.id.img_Link)
        public ImageView imgLink;
        @BindView(R.id.tv_feeDesc)
        public TypefaceTextView tvFeeDesc;
        @BindView(R.id.tv_FeeMemo)
        public TypefaceTextView tvFeeMemo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
