/*
 * Fills the image list activity's single pager field from its view tree, and clears it again on
 * unbind. The lookup throws if the id is missing or is not a ViewPager. A second unbind throws
 * because the target is already null.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ImageListActivity_ViewBinding implements Unbinder {
    public ImageListActivity target;

    @UiThread
    public ImageListActivity_ViewBinding(ImageListActivity target) {
        // Searches from the window's decor view, so the activity's content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageListActivity_ViewBinding(ImageListActivity target, View source) {
        this.target = target;

        target.imgViewPager = Utils.findRequiredViewAsType(source, R.id.car_img_view_pager, "field 'imgViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgViewPager = null;
    }
}
