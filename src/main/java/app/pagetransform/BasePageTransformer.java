/*
 * Base for ViewPager page transformers: subclasses supply transformPage and may override
 * isEnabled.
 */
package app.pagetransform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 页面切换效果的基类；isEnabled 为 false 的效果不必设给 ViewPager
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public abstract void transformPage(View page, float position);

    /**
     * Enabled by default; a subclass returns false to turn its effect off.
     */
    public boolean isEnabled() {
        return true;
    }
}
