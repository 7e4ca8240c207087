/*
 * Pages through a list of cars, one new MainSelectCarFragment per position. Each page gets that
 * car's record and the adapter's tag string in its arguments. The fragment reads the tag back as
 * its favoured-page URL.
 */
package com.jaldelin.dalvivo.appendplug.main;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;
import com.jaldelin.dalvivo.util.IntentKeys;

import java.util.ArrayList;
import java.util.List;

public class SelectCarAdapter extends FragmentStatePagerAdapter {

    private List<CarInfoRespBean> carInfoList= new ArrayList<>();//渲染的数据
    private Context context;
    private String tag;

    public SelectCarAdapter(Context context,FragmentManager fm,String tag) {
        super(fm);
        this.context=context;
        this.tag=tag;
    }

    /**
     * A null list is ignored and the current list is kept. Unlike this setter, the four-argument
     * constructor stores whatever list it is given.
     */
    public void setCarInfoList(List<CarInfoRespBean> carInfoList) {
        if(carInfoList!=null) {
            this.carInfoList = carInfoList;
        }
    }

    public SelectCarAdapter(Context context,FragmentManager fm,List<CarInfoRespBean> carInfoList,String tag) {
        super(fm);
        this.carInfoList =carInfoList;
        this.context=context;
        this.tag=tag;
    }

    /**
     * The position must be from 0 to getCount() - 1, or the list's get throws.
     */
    public CarInfoRespBean getCarInfo(int position){
        return carInfoList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(IntentKeys.CAR_INFO, carInfoList.get(position));
        bundle.putString(IntentKeys.FAVOURED_URL,tag);
        // The class is created by name, with the bundle as its arguments, which is where
        // MainSelectCarFragment.loadArguments reads them.
        return Fragment.instantiate(context, MainSelectCarFragment.class.getName(),bundle);
    }



    @Override
    public int getCount() {
        return carInfoList.size();
    }
}
