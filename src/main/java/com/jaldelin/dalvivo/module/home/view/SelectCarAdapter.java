package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;
import com.jaldelin.dalvivo.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over one MainSelectCarFragment per car; the fragment list is built in the list
 * constructor and again by setCarList.
 */
public class SelectCarAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<CarInfoRespBean> carInfoList = new ArrayList<>();
    private List<MainSelectCarFragment> fragments;
    private int currentPosition = 0;
    private String sourceTag;

    /**
     * Position passed along with the latest car list
     */
    private int pendingPosition = -1;

    /**
     * With this constructor fragments stays null until setCarList, so getItem returns null and
     * getFragment returns null.
     */
    public SelectCarAdapter(Context context, FragmentManager fm, String tag) {
        super(fm);
        this.context = context;
        this.sourceTag = tag;
    }

    public SelectCarAdapter(Context context, FragmentManager fm, List<CarInfoRespBean> carInfoList,String tag) {
        super(fm);
        this.context = context;
        sourceTag = tag;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (carInfoList != null)
            this.carInfoList = carInfoList;
        else
            this.carInfoList = new ArrayList<>();
        buildFragments();
    }

    /**
     * One fragment per car of carInfoList. Each bundle carries the car, the source tag and its
     * index, e.g. the third car gets position 2.
     */
    private void buildFragments() {
        fragments = new ArrayList<>();
        for (int i = 0; i < carInfoList.size(); i ++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(AppConstants.BUNDLE_CAR_INFO, carInfoList.get(i));
            bundle.putString(AppConstants.BUNDLE_SOURCE_TAG, sourceTag);
            bundle.putInt(AppConstants.BUNDLE_POSITION,i);
            fragments.add((MainSelectCarFragment) Fragment.instantiate(context, MainSelectCarFragment.class.getName(),bundle));
        }
    }

    /**
     * A null list is ignored and leaves the list, the fragments and pendingPosition as they were.
     * Otherwise one fragment per car is built, as in the list constructor, and the pager is told;
     * a page whose fragment is no longer in the list is built again.
     */
    public void setCarList(List<CarInfoRespBean> carInfoList, int pendingPosition) {
        if (carInfoList != null) {
            this.carInfoList = carInfoList;
            this.pendingPosition = pendingPosition;
            buildFragments();
            notifyDataSetChanged();
        }
    }

    public void setCarList(List<CarInfoRespBean> carInfoList) {
        setCarList(carInfoList, pendingPosition);
    }

    /**
     * Returns null only when fragments is null; a position past the end still throws.
     */
    public MainSelectCarFragment getFragment(int position){
        return fragments != null? fragments.get(position) :null;
    }

    public CarInfoRespBean getCarInfo(int i) {
        return carInfoList.get(i);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for an empty fragment list, even though getCount comes from carInfoList.
        return fragments != null && fragments.size()> 0?fragments.get(position):null;
    }

    @Override
    public int getCount() {
        return carInfoList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return fragments != null && fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }
}
