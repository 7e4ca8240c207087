/*
 * Binds ShowPicActivity's pager and two title views and routes clicks on the save and close
 * buttons to its onViewClicked, using ButterKnife's required lookups, which fail with an
 * IllegalStateException when an id is missing. The two button views are kept here only so that
 * unbind can remove their listeners.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ShowPicActivity_ViewBinding implements Unbinder {
  public ShowPicActivity target;

  public View viewPictureSave;

  public View viewPictureClose;

  @UiThread
  public ShowPicActivity_ViewBinding(ShowPicActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPicActivity_ViewBinding(final ShowPicActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'viewPager2'", ViewPager2.class);
    target.ty_carTitle = Utils.findRequiredViewAsType(source, R.id.ty_carTitle, "field 'ty_carTitle'", TypefaceTextView.class);
    target.ty_carTitleDesc = Utils.findRequiredViewAsType(source, R.id.ty_carTitleDesc, "field 'ty_carTitleDesc'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.img_pictureSave, "method 'onViewClicked'");
    viewPictureSave = view;
    // Each listener captures the final target, so unbind must drop it to stop the view holding the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pictureClose, "method 'onViewClicked'");
    viewPictureClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPicActivity target = this.target;
    // A second call fails here because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.ty_carTitle = null;
    target.ty_carTitleDesc = null;

    viewPictureSave.setOnClickListener(null);
    viewPictureSave = null;
    viewPictureClose.setOnClickListener(null);
    viewPictureClose = null;
  }
}
