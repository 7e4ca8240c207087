package net.lucode.hackware.magicindicator.b.b.b;

import android.content.Context;

import net.lucode.hackware.magicindicator.b.b.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line indicator under the name the home screen's filter tabs use.
 */
public class b_2 extends LinePagerIndicator implements c_2 {

    public b_2(Context context) {
        super(context);
    }
}
