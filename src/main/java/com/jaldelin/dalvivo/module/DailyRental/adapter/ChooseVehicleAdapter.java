/*
 * Fills a RecyclerView list of individual rental cars, one row per CarCardListBean, with brand,
 * seats, energy and battery icons, remaining range, plate, traffic-limit notice, photo, daily
 * price and a struck-through market price. Rows are inflated from one layout and bound through the
 * ButterKnife-bound ViewHolder. Each bind installs fresh row and calendar click listeners that
 * capture that row's item and position and forward them to whichever callbacks the owner
 * registered through the two setters. The Activity passed to the constructor supplies the strings
 * the row needs.
 */
package com.jaldelin.dalvivo.module.DailyRental.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.CarCardListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.BatteryIconHelper;

/**
 * @desc 单车
 */
public class ChooseVehicleAdapter extends MyBaseAdapterRecyclerView<CarCardListBean, ChooseVehicleAdapter.ViewHolder> {

    /**
     * Optional callbacks; when they are null, taps are still tracked but nothing else happens.
     */
    public CarCardItemClickListener itemClickListener;
    public CarCardCalendarListener calendarClickListener;
    /**
     * Used only to read string resources while binding rows.
     */
    public Activity activity;

    public ChooseVehicleAdapter(Activity mActivity, List<CarCardListBean> data) {
        super(data);
        this.activity = mActivity;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflating with a null parent means the root element's layout_* attributes are not
        // applied to the row.
        View convertView = getInflater().inflate(R.layout.select_car_list_item, null);
        return new ViewHolder(convertView);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // When the item or its car info is missing, the method returns without touching the
        // holder, so a recycled row keeps whatever it showed before.
        final CarCardListBean item = getItem(position);
        if (item == null) {
            return;
        }
        final CarCardListBean.CarInfoBean carInfo = item.getCarInfo();
        if (carInfo == null) {
            return;
        }

        //品牌名称
        holder.tvCarBrand.setText(carInfo.getBrand() + carInfo.getSeries());

        //座位数
        holder.tvCarSeat.setText(carInfo.getSeat());

        //油车/电车
        final int energy = carInfo.getEnergy();
        // Energy 1 selects the electric icon and 2 the gasoline icon; any other value sets no
        // icon.
        if (energy == 1) {
            holder.ivCarType.setBackgroundResource(R.drawable.icon_electric_homepage);
        } else if (energy == 2) {
            holder.ivCarType.setBackgroundResource(R.drawable.icon_gasoline_homepage);
        }

        //电池图标
        int battery = carInfo.getBattery();
        // The battery icon depends on both the energy type and the battery level.
        BatteryIconHelper.setEnergyBackground(holder.ivCharge, energy, battery);

        //预估续航里程
        holder.tvDistance.setText(carInfo.getRemainMileage());

        //车牌号
        holder.tvCarNum.setText(carInfo.getPlateNum());

        // 本车为尾号限行车辆
        if (TextUtils.equals(item.getLimitTraffic(), activity.getString(R.string.str_limit))) {
            // The notice appears only when limitTraffic equals the localized str_limit text
            // exactly; TextUtils.equals also treats two nulls as equal.
            holder.tvLimitTxt.setVisibility(View.VISIBLE);
        } else {
            holder.tvLimitTxt.setVisibility(View.GONE);
        }
        // 车图片
        GlideUtils.loadImage(getContext(),
                carInfo.getCarImg(),
                holder.ivCarImg,
                R.drawable.img_placeholder_default,
                R.drawable.img_placeholder_default,
                true);

        //日租价格
        int dailyRentAVGPrice = item.getDailyRentAVGPrice();
        //对应车型的市场价
        int similarCarTypePrice = item.getSimilarCarTypePrice();
        // The integer average is shown as is, for example 199 becomes "199".
        holder.tvPrice.setText(String.valueOf(dailyRentAVGPrice));
        // setFlags replaces every paint flag with strike-through, which clears anti-aliasing, so
        // the next line turns it back on.
        holder.tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvCostPrice.getPaint().setAntiAlias(true);
        // The market price fills the format string's placeholder, for example 300 is inserted as
        // "300".
        holder.tvCostPrice.setText(String.format(activity.getString(R.string.str_market_value), String.valueOf(similarCarTypePrice)));

        // The listener captures item and position at bind time, so if rows move without being
        // rebound, the callback reports the old position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
                // Tracking runs after the callback, and it runs even when no listener is
                // registered.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //日历按钮
        holder.linCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (calendarClickListener != null) {
                    calendarClickListener.onCalendarClick(item, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * May be set at any time, because the click listeners read the field when a tap happens rather
     * than at bind time.
     */
    public void setCalendarClickListener(CarCardCalendarListener listener) {
        this.calendarClickListener = listener;
    }

    public void setItemClickListener(CarCardItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Called with the row's item and its bound position when that row's calendar area is tapped.
     */
    public interface CarCardCalendarListener {
        /**
         * 日历
         *
         * @param item     数据
         * @param position 索引
         */
        void onCalendarClick(CarCardListBean item, int position);
    }

    /**
     * Called with the row's item and its bound position when anywhere else on the row is tapped.
     */
    public interface CarCardItemClickListener {
        /**
         * item
         *
         * @param item     数据
         * @param position 索引
         */
        void onItemClick(CarCardListBean item, int position);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_img)
        public ImageView ivCarImg;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_cost_price)
        public TextView tvCostPrice;
        @BindView(R.id.Lin_calendar)
        public LinearLayout linCalendar;
        @BindView(R.id.tv_car_brand)
        public TextView tvCarBrand;
        @BindView(R.id.tv_car_seat)
        public TextView tvCarSeat;
        @BindView(R.id.lin_1)
        public LinearLayout lin1;
        @BindView(R.id.iv_car_type)
        public ImageView ivCarType;
        @BindView(R.id.iv_charge)
        public ImageView ivCharge;
        @BindView(R.id.tv_distance)
        public TextView tvDistance;
        @BindView(R.id.lin_2)
        public LinearLayout lin2;
        @BindView(R.id.tv_car_num)
        public TextView tvCarNum;
        @BindView(R.id.tv_limit_txt)
        public TextView tvLimitTxt;
        @BindView(R.id.lin_plate)
        public LinearLayout linPlate;

        @BindView(R.id.lin_root)
        public LinearLayout linRoot;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up and fills every @BindView field below from the row view, and fails if any
            // id is absent.
            ButterKnife.bind(this, itemView);
        }
    }
}
