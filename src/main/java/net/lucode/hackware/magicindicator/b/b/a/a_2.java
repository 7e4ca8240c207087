package net.lucode.hackware.magicindicator.b.b.a;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * CommonNavigatorAdapter whose count, title view and indicator are written as a(), a(Context, int)
 * and a(Context); it hands them on to the navigator.
 */
public abstract class a_2 extends CommonNavigatorAdapter {

    public abstract int a();

    public abstract d a(Context context, int index);

    public abstract c_2 a(Context context);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return a(context, index);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return a(context);
    }
}
