package net.lucode.hackware.magicindicator.b.b.d;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The colour-blending title under the name the home screen's filter tabs use.
 */
public class b_2 extends ColorTransitionPagerTitleView implements e {

    public b_2(Context context) {
        super(context);
    }
}
