/*
 * Connects five views of the activity's window to the activity's onClick handler and disconnects
 * them again. The constructor looks up each view by resource id and attaches a debouncing listener
 * that forwards the clicked view to target.onClick, so the handler tells the views apart by id.
 * The binding keeps its own reference to every view so that unbind can detach the listeners later.
 * None of the activity's fields are set.
 */
package com.jaldelin.dalvivo.module.checkcar.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class AtmCheckCarActivity_ViewBinding implements Unbinder {
  public AtmCheckCarActivity target;

  public View viewBackIcon;

  public View viewDelete;

  public View viewRightTitle;

  public View viewVideo;

  public View viewAddVideo;

  /**
   * Uses the window's decor view as the root, so every required id must be somewhere in the
   * activity's whole view tree.
   */
  @UiThread
  public AtmCheckCarActivity_ViewBinding(AtmCheckCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtmCheckCarActivity_ViewBinding(final AtmCheckCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the tree, and the quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.common_back_icon, "method 'onClick'");
    viewBackIcon = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable has
    // run, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_iv_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right_title, "method 'onClick'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_video, "method 'onClick'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_add_video, "method 'onClick'");
    viewAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already set to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view had its listener attached in the constructor, so each one is cleared here.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
  }
}
