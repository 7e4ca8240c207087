/*
 * Shows one page per CarStateTips in a ViewPager, each an inflated banner layout whose image is
 * loaded from the tip's image URL through GlideUtils. Because getItemPosition always answers
 * POSITION_NONE, every notifyDataSetChanged makes the pager destroy and re-instantiate all its
 * pages from the current list.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CarStateTips;

import java.util.ArrayList;
import java.util.List;

public class ReturnCarPagerAdapter extends PagerAdapter {

    public final Context context;
    public List<CarStateTips> tips =new ArrayList<>();
    public ReturnCarPagerAdapter(Context context) {
        this.context = context;
    }

    public void updateTips(List<CarStateTips> carStateTips) {
        // A null or empty list is ignored, so the old pages stay on screen.
        if (carStateTips != null && carStateTips.size() > 0) {
            tips.clear();
            // getItemPosition reports every page as gone, so the pager rebuilds its pages from the
            // new list.
            notifyDataSetChanged();
            tips.addAll(carStateTips);
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // The page object is the inflated view itself, as instantiateItem returns it and
        // isViewFromObject compares by identity.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container,
                                  final int position) {
        // Inflated without a parent; the container supplies layout params when the view is added
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner,
                null);
        ImageView ad_img = (ImageView) view.findViewById(R.id.ad_img);
        GlideUtils.loadImage(context, tips.get(position).getImgUrl(), ad_img,1001);
        container.addView(view);
        return view;
    }

}
