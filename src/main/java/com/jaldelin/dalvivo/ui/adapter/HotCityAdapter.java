/*
 * Binds each CityEntity into the city item layout by setting its name text;
 * RecycleViewCommonAdapter handles view creation and holders.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.CityEntity;

import java.util.List;

/**
 * The hot cities at the top of the city list, one name per cell.
 */
public class HotCityAdapter extends RecycleViewCommonAdapter<CityEntity> {

    public HotCityAdapter(Context context, List<CityEntity> cities) {
        super(context, R.layout.activity_item_city, cities);
    }

    @Override
    public void convert(ViewHolder holder, CityEntity city, int position) {
        // A null city yields an empty name, so a reused cell never keeps the previous city's text.
        holder.setText(R.id.city_name, city == null ? "" : city.getCityName());
    }
}
