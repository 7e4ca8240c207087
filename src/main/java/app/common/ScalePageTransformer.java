/*
 * ViewPager transform that scales each page down by how far its centre is from the pager's centre
 * and shifts it by offsetPx times that amount. Mode 1 instead resets the scale and stops. The
 * pager is taken from the first page's parent and cached. Pages at positions 0 to 1 are fully
 * opaque and all others are set to 0.8.
 */
package app.common;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public ViewPager    viewPager;
    public int      offsetPx;
    public int mode;
    /**
     * scaleMode is stored as the mode flag; 1 turns scaling off.
     */
    public ScalePageTransformer(Context context ,int scaleMode) {
        offsetPx = dpToPx(context, 300);
        mode = scaleMode;
    }

    public final int dpToPx(Context context, float dp) {
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {
        // Relies on the page's parent being the ViewPager; the cast fails for any other parent.
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }
        // Mode 1 returns before translation and alpha are set, so both keep their previous values.
        if(mode == 1){
            page.setScaleX(1);
            page.setScaleY(1);
            return;
        }
        // 当前View中心相对ViewPager中心的偏移比例
        float offset = (page.getLeft() - viewPager.getScrollX() + page.getMeasuredWidth() / 2 - viewPager
                .getMeasuredWidth() / 2) * 0.1f / viewPager.getMeasuredWidth();

        // 让当前View放大， 其余View缩小， 缩放改变范围曲线变化
        float scale = 1 - Math.abs(offset);
        // Example: a page whose centre is one pager width to the right gives offset 0.1, scale
        // 0.9, and a translation of 0.1 × offsetPx to the left, which is 30 dp. Scale stays
        // positive for distances under ten pager widths.
        if (scale > 0) {
            // 设置缩放
            page.setScaleX(scale);
            page.setScaleY(scale);
            // 设置水平偏移
            page.setTranslationX(-offsetPx * offset);
        }

        // 设置 透明度
        if (position >= 0 && position <= 1) {
            page.setAlpha(1);
        } else {
            page.setAlpha(0.8f);
        }
    }
}
