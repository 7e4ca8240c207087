/*
 * Base banner adapter that inflates the banner_item layout for every page and wraps it in the
 * framework ViewHolder, so subclasses only implement binding.
 */
package com.jaldelin.dalvivo.view.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;

import java.util.List;

public abstract class BannerImageAdapter<T> extends BannerAdapter<T, ViewHolder> {

    /**
     * Id of the image view inside banner_item, kept here for subclasses that bind it.
     */
    public final int imageId =R.id.banner_img;

    public BannerImageAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = ViewUtil.getView(R.layout.banner_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }
}
