/*
 * Fills a RecyclerView list of vehicle types, one row per CarTypeListBean, with brand and series,
 * seat count, a range span, an energy label, photo, average daily price and a struck-through
 * market price. Rows are inflated from one layout and bound through the ButterKnife-bound
 * ViewHolder. Each bind installs new row and calendar click listeners that capture that row's item
 * and position and forward them to the callbacks registered through the setters. The Activity
 * passed to the constructor supplies the strings that are formatted into the row.
 */
package com.jaldelin.dalvivo.module.DailyRental.adapter;

import android.app.Activity;
import android.graphics.Paint;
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
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @desc 车型
 */
public class ChooseVehicleTypeAdapter extends MyBaseAdapterRecyclerView<CarTypeListBean, ChooseVehicleTypeAdapter.ViewHolder> {

    /**
     * Used to read the string resources for seats, range, energy labels and market price.
     */
    public Activity activity;
    public CarTypeItemClickListener itemClickListener;
    public CarTypeCalendarListener calendarClickListener;

    public ChooseVehicleTypeAdapter(Activity mActivity, List<CarTypeListBean> data) {
        super(data);
        this.activity = mActivity;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflating with a null parent means the row root's layout_* attributes are not applied.
        View convertView = getInflater().inflate(R.layout.select_car_list_type_item, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A missing item leaves the recycled holder showing its previous content.
        final CarTypeListBean item = getItem(position);
        if (item == null) {
            return;
        }
        //品牌名称
        final String brand = item.getBrand();
        final String series = item.getSeries();
        holder.tvCarBrand.setText(brand + series);

        //座位数
        final int seats = item.getSeats();
        // The int is joined to the seat text before String.valueOf is applied, for example 5 and
        // "S" give "5S".
        holder.tvCarSeat.setText(String.valueOf(seats + activity.getResources().getString(R.string.seat_text)));

        //预估续航里程
        final String startMileage = String.valueOf(item.getStartMileage());
        final String endMileage = String.valueOf(item.getEndMileage());
        // Both range ends are turned into text and fill the two placeholders in order, for example
        // 200 and 350.
        holder.tvMileage.setText(String.format(activity.getString(R.string.endurance1), startMileage, endMileage));

        //车标签
        final int energy = item.getEnergy();
        // Energy values other than 1 or 2 clear the tvCarType text that a recycled holder already
        // had.
        if (energy == 1) {
            holder.tvCarType.setText(activity.getString(R.string.deposit_battery));
        } else if (energy == 2) {
            holder.tvCarType.setText(activity.getString(R.string.deposit_oil));
        } else {
            holder.tvCarType.setText("");
        }

        // 车图片
        GlideUtils.loadImage(getContext(),
                item.getCarImg(),
                holder.ivCarImg,
                R.drawable.img_placeholder_default,
                R.drawable.img_placeholder_default,
                true);

        //日租价格
        String dailyRentAVGPrice = item.getDailyRentAVGPrice();
        //对应车型的市场价
        int similarCarTypePrice = item.getSimilarCarTypePrice();
        // Unlike the single-vehicle list, the average price arrives here as text and is passed
        // through.
        holder.tvPrice.setText(String.valueOf(dailyRentAVGPrice));
        // setFlags drops anti-aliasing along with every other paint flag, so it is turned back on
        // right after.
        holder.tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvCostPrice.getPaint().setAntiAlias(true);
        holder.tvCostPrice.setText(String.format(activity.getString(R.string.str_market_value), String.valueOf(similarCarTypePrice)));

        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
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
                // Tracking runs whether or not a calendar listener is registered.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void setCalendarClickListener(CarTypeCalendarListener listener) {
        this.calendarClickListener = listener;
    }

    public void setItemClickListener(CarTypeItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Receives the tapped row's vehicle type and the position captured when that row was bound.
     */
    public interface CarTypeCalendarListener {
        /**
         * 日历
         *
         * @param item     数据
         * @param position 索引
         */
        void onCalendarClick(CarTypeListBean item, int position);
    }

    public interface CarTypeItemClickListener {
        /**
         * item
         *
         * @param item     数据
         * @param position 索引
         */
        void onItemClick(CarTypeListBean item, int position);
    }

    /**
     * Field ids must match the row layout, because ButterKnife.bind in the constructor requires
     * every one of them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_img)
        public ImageView ivCarImg;
        @BindView(R.id.tv_car_brand)
        public TextView tvCarBrand;
        @BindView(R.id.tv_car_seat)
        public TextView tvCarSeat;
        @BindView(R.id.lin_3)
        public LinearLayout lin3;
        @BindView(R.id.tv_mileage)
        public TextView tvMileage;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_cost_price)
        public TextView tvCostPrice;
        @BindView(R.id.Lin_calendar)
        public LinearLayout linCalendar;
        @BindView(R.id.tv_car_type)
        public TextView tvCarType;
        @BindView(R.id.lin_root)
        public LinearLayout linRoot;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
