/*
 * Binds ImageZoomActivity's views in the ButterKnife pattern: the constructor finds each required
 * view by id, stores it in the activity's field and routes clicks on the navigation view to
 * target.onClick. unbind clears those fields and the listener and may be called only once.
 */
package com.jaldelin.dalvivo.appendplug.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.rd.PageIndicatorView;

public class ImageZoomActivity_ViewBinding implements Unbinder {
  private ImageZoomActivity target;

  private View baiduArNavView;

  @UiThread
  public ImageZoomActivity_ViewBinding(ImageZoomActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageZoomActivity_ViewBinding(final ImageZoomActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted text is used in the error
    // message.
    target.imageZoomViewpage = Utils.findRequiredViewAsType(source, R.id.image_zoom_viewpage, "field 'imageZoomViewpage'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.baidu_ar_nav, "field 'baiduArNav' and method 'onClick'");
    target.baiduArNav = Utils.castView(view, R.id.baidu_ar_nav, "field 'baiduArNav'", TextView.class);
    // Kept so unbind can detach the click listener.
    baiduArNavView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageZoomActivity target = this.target;
    // target is cleared below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected after unbind.
    target.imageZoomViewpage = null;
    target.pageIndicatorView = null;
    target.baiduArNav = null;

    baiduArNavView.setOnClickListener(null);
    baiduArNavView = null;
  }
}
