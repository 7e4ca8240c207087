/*
 * Shows a list of CityEntity items as rows of city names and reports the tapped city to a
 * registered CityClickListener. Rows are inflated from activity_item_city without attaching to the
 * parent, and each CityViewHolder binds its views through ButterKnife. Each bind installs a click
 * handler that captures the city at that position. The listener field is read when a tap happens,
 * so setListener can be called before or after the list is shown.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseRecycleAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import common.StringUtils;

public class CityListAdapter extends BaseRecycleAdapter<CityEntity, CityListAdapter.CityViewHolder> {

    /**
     * May stay null; a tap is then only recorded for analytics.
     */
    public CityClickListener listener;
    public CityListAdapter(Activity activity) {
        super(activity);
    }

    public CityListAdapter(Activity activity, List<CityEntity> list) {
        super(activity);

        setList(list);
    }
    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(getLayoutInflater().inflate(R.layout.activity_item_city,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CityViewHolder holder, int position) {
        final CityEntity city = getItem(position);
        holder.cityName.setText(StringUtils.removeCitySuffix(city.cityName));
        // A fresh handler replaces the one from the row's previous position, so a recycled row
        // never reports the city it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                if(listener != null){
                    listener.onCityClicked(city);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills both annotated fields from the row view through
     * CityListAdapter$CityViewHolder_ViewBinding.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.city_name)
        public TextView cityName;
        @BindView(R.id.content)
        public LinearLayout content;
        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CityClickListener{
        void onCityClicked(CityEntity city);
    }

    public void setListener(CityClickListener listener) {
        this.listener = listener;
    }
}
