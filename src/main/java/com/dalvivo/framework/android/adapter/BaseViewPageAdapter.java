/*
 * PagerAdapter base in which each page's View is also its key object. A subclass adds the view in
 * instantiateItem, destroyItem removes that same view, and isViewFromObject matches by equality.
 * setPrimaryItem records which view and position ViewPager currently shows. List mutators do not
 * call notifyDataSetChanged.
 */
package com.dalvivo.framework.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      封装基础的ViewPage适配器类
 *
 */
public abstract class BaseViewPageAdapter<T> extends PagerAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<T> originList = new ArrayList<T>();
    private View mCurrentView;
    private int curPosition;

    public BaseViewPageAdapter(Context mContext) {
        this(mContext, null);
    }

    public BaseViewPageAdapter(Context mContext, List<T> originList) {
        this.mContext = mContext;
        // Inflates with the application context, so pages take the application theme.
        layoutInflater = LayoutInflater.from(DalviVoApp.getMyApplication());

        // A null or empty list is replaced by a new ArrayList.
        if (CheckLogicUtil.isEmpty(originList)) {
            this.originList = new ArrayList<T>();
        } else {
            this.originList = originList;
        }

    }

    public void addList(List<T> lists) {
        if (originList != null)
            originList.addAll(lists);
    }

    public void clearList() {
        originList.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the page View as its key.
        container.removeView((View) object);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return originList.size();
    }

    public int getCurPosition() {
        return curPosition;
    }

    public View getCurrentView() {
        return mCurrentView;
    }

    public T getItem(int position) {
        return originList.get(position);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public List<T> getOriginList() {
        return originList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because the key returned for each page is that page's View.
        return view.equals(object);
    }

    public void setList(List<T> originList) {
        // Stores the caller's list reference directly.
        if (this.originList != null)
            this.originList = originList;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Until ViewPager first calls this method, the current view is null and the position is 0.
        mCurrentView = (View) object;
        curPosition = position;
    }

}
