/*
 * Supplies the rows of a store list. Each row shows a take/back type label, the store name and
 * address, and a navigation icon that is hidden when orderType is "08". The adapter itself is the
 * click listener for every icon. It finds the tapped store through the row position stored as the
 * view tag, offers a map-app picker when the store has positive coordinates, and, depending on
 * actionType and orderType, reports a custom button event. The store list and both settings are
 * fixed at construction.
 */
package com.jaldelin.dalvivo.module.trip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.trip.model.StoreBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.utils.ToastUtil;

import java.util.List;

import app.ui.callback.ListDataSource;

import app.common.MapAppFinder;
import app.common.RentalEventReporter;

public class StoreListAdapter implements ListDataSource, View.OnClickListener {

    /**
     * May be null, in which case getCount returns zero and no row asks getItem for a store.
     */
    public final List<StoreBean> stores;
    /**
     * Value 0 always allows event reporting in onClick and selects the "jhqrddy" page code. Any
     * other value reports only when orderType is "03".
     */
    public final int actionType;
    /**
     * Compared with "08" to hide navigation and with "03" to allow reporting. Null simply matches
     * neither.
     */
    public final String orderType;

    public StoreListAdapter(List<StoreBean> stores, String orderType, int actionType) {
        this.stores = stores;
        this.orderType = orderType;
        this.actionType = actionType;
    }

    @Override
    public StoreBean getItem(int position) {
        return stores.get(position);
    }

    @Override
    public int getCount() {
        return stores == null ? 0 : stores.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.order_polymerization_takeback_layout, null);
        }
        TextView tvTakeBackTtile = convertView.findViewById(R.id.tv_take_back_type);
        TextView tvStoreName = convertView.findViewById(R.id.tv_store_name);
        TextView tvStorAddress = convertView.findViewById(R.id.tv_store_address);
        ImageView ivNavigation = convertView.findViewById(R.id.iv_address_navigation);
        // 订单类型为 08 时不显示导航
        ivNavigation.setVisibility("08".equals(orderType) ? View.GONE : View.VISIBLE);
        // The position is stored as a boxed Integer so that the one shared listener can find this
        // row's store. It is reset on every bind because rows are recycled.
        ivNavigation.setTag(position);
        ivNavigation.setOnClickListener(this);

        StoreBean storeBean = getItem(position);
        tvTakeBackTtile.setText(storeBean.getTakeBackType());
        tvStoreName.setText(storeBean.getStoreName());
        tvStorAddress.setText(storeBean.getAddress());
        return convertView;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        StoreBean storeBean = getItem((Integer) v.getTag());
        navigateToStore(v.getContext(), storeBean);
        // Example: actionType 1 with orderType "03" reports under "zddzfy". actionType 1 with
        // orderType "05" reports nothing. actionType 0 reports under "jhqrddy" whatever the order
        // type.
        if (actionType == 0 || "03".equals(orderType)) {
            // A store counts as a return store only when its take/back text equals the order_back
            // string resource exactly.
            boolean isBackStore = ResourceUtils.getString(R.string.order_back).equals(storeBean.getTakeBackType());
            RentalEventReporter.getInstance().reportCustomButtonClick(actionType == 0 ? "jhqrddy" : "zddzfy", isBackStore ? "hcdh" : "qcdh");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void navigateToStore(Context context, StoreBean bean) {
        // A store with a zero or negative latitude or longitude gets no dialog and no toast.
        if (bean.getLatitude() > 0 && bean.getLongitude() > 0) {
            List<MapItem> list = MapAppFinder.getInstalledMapItems();
            // A null or empty list of installed map apps shows the phone_no_map toast instead of
            // the picker.
            if (list != null && list.size() != 0) {
                // The picker is built with walking shown, driving off, source id -1, and the store
                // id as biz id.
                new BottomMapSelectDialog.Builder(context)
                        .setShowWalk(true)
                        .setLatLng(new LatLng(bean.getLatitude(), bean.getLongitude()))
                        .setDestName(bean.getStoreName())
                        .setDriving(false)
                        .setSourceId(-1)
                        .setBizId(bean.getId())
                        .build()
                        .show();
            } else {
                ToastUtil.showToast(context, ResourceUtils.getString(R.string.phone_no_map));
            }
        }
    }
}
