package pager;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * MagicIndicator's CommonNavigatorAdapter for adapters that write its count, indicator and title
 * view as a(), b(Context) and c(Context, int), and notifyDataSetChanged as e(); each is handed on
 * to the real member.
 */
public abstract class a_2 extends CommonNavigatorAdapter {

    /** getCount */
    public abstract int a();

    /** getIndicator */
    public abstract c_2 b(Context context);

    /** getTitleView */
    public abstract d_2 c(Context context, int index);

    /** notifyDataSetChanged */
    public final void e() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return b(context);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return c(context, index);
    }
}
