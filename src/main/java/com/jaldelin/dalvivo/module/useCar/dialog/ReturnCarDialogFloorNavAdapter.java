/*
 * Supplies the floor picker's tab bar: one clipped text tab per floor label and a rounded line
 * indicator almost as tall as the bar. Each tab gets a FloorTabClickListener, which reads the
 * dialog, floors and viewPager fields, so they stay package-visible.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.jaldelin.dalvivo.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import java.util.List;

import indicator.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ReturnCarDialogFloorNavAdapter extends CommonNavigatorAdapter {
    final ReturnCarDialog dialog;
    /**
     * Raw list; getTitleView and FloorTabClickListener cast every element to String.
     */
    final List floors;
    final ViewPager viewPager;

    public ReturnCarDialogFloorNavAdapter(ReturnCarDialog dialog, List floors, ViewPager viewPager) {
        this.dialog = dialog;
        this.floors = floors;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // With a null list the bar shows zero tabs.
        return floors == null ? 0 : floors.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float navigatorHeight = context.getResources().getDimension(R.dimen.dimen_38_dip);
        float navigatorPadding = DensityUtils.dipToPx(context, 1);
        // Line height is the bar height minus a 1dp gap top and bottom; the radius of half that
        // height rounds the ends completely. Example: a 76px bar at 2px per dp gives a 72px line
        // with radius 36px, raised 2px off the bottom.
        float lineHeight = navigatorHeight - 2 * navigatorPadding;
        indicator.setLineHeight(lineHeight);
        indicator.setRoundRadius(lineHeight / 2);
        indicator.setYOffset(navigatorPadding);
        indicator.setColors(Color.parseColor("#6034FF"));

        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText((String) floors.get(index));
        clipPagerTitleView.setTextColor(Color.parseColor("#272828"));
        // Text uses the text color outside the indicator and white where the indicator covers it.
        clipPagerTitleView.setClipColor(Color.WHITE);
        clipPagerTitleView.setOnClickListener(new FloorTabClickListener(this, index));
        // The wrapper gets no badge here; it only hosts the clip view.
        badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
        return badgePagerTitleView;
    }

}
