/*
 * Binds each parking lot row to its views and lets at most one row at a time expand to show a
 * nested list of car types. A row's open state lives in the bean's viewStats, where non-zero means
 * open. The toggle tap rewrites viewStats across the beans and rebinds the whole list, and convert
 * reads it back on the next bind. Subclasses supply each lot's child cars and handle taps on the
 * lot, its details link and each child car.
 */
package com.jaldelin.dalvivo.module.appointment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.CarListBean;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.rental.adapter.CarListAdapter;
import app.common.DebouncedClickListener2;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common2.StringUtil;

import java.util.List;

public abstract class GetCarBottomAdapter extends RecycleViewCommonAdapter<NewParkingListBean> {

    public GetCarBottomAdapter(Context context) {
        // Starts with no data; rows are supplied later through the base adapter and read back with
        // getDatas.
        super(context, R.layout.activity_get_car_parking_item, null);
    }

    @Override
    public void convert(ViewHolder holder, NewParkingListBean parking, int position) {
        // A car-type count of 0 gives a grey label with no arrow and keeps the nested list hidden,
        // even if viewStats is set.
        int carTypeNum = StringUtils.parseIntSafe(parking.getCarTypeCount());
        boolean noCarTips = (carTypeNum == 0);
        boolean expanded = (parking.getViewStats() != 0);

        String icon = parking.getSolteriaIcon();
        holder.setImage(R.id.park_icon, icon);
        holder.setVisible(R.id.park_icon, !StringUtil.isEmpty(icon));
        holder.setVisible(R.id.first_div, position == 0);

        holder.setText(R.id.park_name, parking.getParkingName());
        holder.setSelect(R.id.park_name, true);
        holder.setText(R.id.park_distance, StringUtils.formatDistance(parking.getDistance()));

        String message = parking.getParkingOpenTimeDes();
        holder.setText(R.id.park_message, message);
        holder.setVisible(R.id.park_message, !StringUtil.isEmpty(message));

        holder.setOnClickListener(R.id.get_car_item, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onParkingClick(parking);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.setOnClickListener(R.id.park_details, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                // Lots whose source is "1" open the PARKING_DETAIL page and all others open
                // PARKING_DETAIL_JU_HE, with the parking id appended in both cases; the page opens
                // before the subclass callback runs.
                String url = parking.getParkingSource().equals("1") ?
                        Constants.H5.PARKING_DETAIL + parking.getParkingId() :
                        Constants.H5.PARKING_DETAIL_JU_HE + parking.getParkingId();
                ViewUtil.openUrl(url);

                onParkingDetailClick(parking);
            }
        });

        holder.setOnClickListener(R.id.item_right_click, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // carTypeNum is the count captured when this row was bound. Tapping an open row
                // closes only that row, while tapping a closed row opens it and closes every other
                // row; with rows A, B and C and B open, tapping C leaves A=0, B=0 and C=1.
                if (carTypeNum > 0) {
                    boolean now = (parking.getViewStats() != 0);
                    if (now) {
                        parking.setViewStats(0);
                    } else {
                        for (NewParkingListBean p : getDatas()) {
                            p.setViewStats(p.equals(parking) ? 1 : 0);
                        }
                    }
                }
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView parkRight = holder.getView(R.id.park_right);
        // With 3 car types, a closed row reads "3款车型可用" and an open row reads "收起".
        parkRight.setText(expanded && !noCarTips ? "收起" : carTypeNum + "款车型可用");
        int dp8 = DisplayUtils.dpToPxInt(8);
        Drawable right = ResourceUtils.getDrawable(expanded ? R.drawable.triangle_top
                : R.drawable.triangle_bottom);
        // setCompoundDrawables draws with the drawable's own bounds, so the arrow is sized here to
        // an 8dp square; with empty bounds it would draw nothing.
        right.setBounds(0, 0, dp8, dp8);
        Drawable rightDrawable = carTypeNum > 0 ? right : null;
        parkRight.setCompoundDrawables(null, null, rightDrawable, null);
        holder.setTextColorRes(R.id.park_right, noCarTips ? R.color.n999999 : R.color.n6417FF);

        // 按需绑定子车型列表
        bindChildList(holder, parking, expanded && !noCarTips);

        String limit = parking.getPromptContentV2();
        holder.setText(R.id.park_limit, limit);
        holder.setVisible(R.id.park_limit, !StringUtils.isEmptyString(limit));

    }

    /**
     * 绑定嵌套车型列表 RecyclerView
     */
    public final void bindChildList(final ViewHolder holder, final NewParkingListBean parking, boolean expand) {
        // Every case other than an open row with at least one child car hides the list, so a
        // recycled row does not keep showing cars.
        if (expand) {
            List<CarListBean> cars = getChildCars(parking);
            if (!StringUtils.isEmptyList(cars)) {
                // Reported on every bind of an open row, including the rebinds caused by toggling
                // other rows.
                RentalEventReporter.getInstance().trackCarTypeCarListShow(parking.getParkingName(), cars);
                holder.setVisible(R.id.get_car_child_list, false);
                RecyclerView rvCarList = holder.getView(R.id.get_car_child_list);
                // A new child adapter is built on each bind, and its taps are forwarded together
                // with the parent lot.
                CarListAdapter carAdapter = new CarListAdapter(mContext, cars) {
                    @Override
                    public void onCarClick(CarListBean car) {
                        onChildCarClick(parking, car);
                    }

                    @Override
                    public void onCalendarClick(CarListBean car) {
                        onChildCarDetailClick(parking, car);
                    }
                };
                rvCarList.setLayoutManager(new LinearLayoutManager(mContext));
                rvCarList.setAdapter(carAdapter);
                holder.setVisible(R.id.get_car_child_list, true);
                return;
            }
        }
        holder.setVisible(R.id.get_car_child_list, false);
    }

    /**
     * Called on each bind of an open row that has at least one car type.
     */
    public abstract List<CarListBean> getChildCars(NewParkingListBean item);

    public abstract void onParkingClick(NewParkingListBean item);

    public abstract void onParkingDetailClick(NewParkingListBean item);

    public abstract void onChildCarClick(NewParkingListBean item, CarListBean car);

    public abstract void onChildCarDetailClick(NewParkingListBean item, CarListBean car);
}
