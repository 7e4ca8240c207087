/*
 * Resets translation, alpha and scale of each page before onTransform, so a subclass sets only
 * what it changes and values from earlier positions never linger.
 */
package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 页面切换效果的基类：每次切换先复位页面，再交给 onTransform
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        page.setAlpha(1);
        page.setScaleX(1);
        page.setScaleY(1);
        onTransform(page, position);
    }

    public abstract void onTransform(View page, float position);
}
