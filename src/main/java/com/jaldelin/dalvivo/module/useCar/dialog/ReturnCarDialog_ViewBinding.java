/*
 * Looks up the dialog's views by id and stores them in the dialog's fields, sends clicks on the
 * bottom_ll view to the dialog's onClick, and undoes both in unbind. The one-argument constructor
 * searches from the window's decor view, and every lookup throws if its id is missing or its view
 * has the wrong type.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ReturnCarDialog_ViewBinding implements Unbinder {
  public ReturnCarDialog target;

  public View bottomLlView;

  @UiThread
  public ReturnCarDialog_ViewBinding(ReturnCarDialog target) {
    // Searches the whole window, so the dialog's content view has to be set before binding or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnCarDialog_ViewBinding(final ReturnCarDialog target, View source) {
    this.target = target;

    target.mTvCommitBtn = Utils.findRequiredViewAsType(source, R.id.tv_commit_btn, "field 'mTvCommitBtn'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mLinRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'mLinRoot'", LinearLayout.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom_rl, "field 'bottom'");
    View view;
    view = Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl' and method 'onClick'");
    target.bottomLl = Utils.castView(view, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // Kept only so unbind can detach the click listener after the dialog's field is cleared.
    bottomLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomImg = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'bottomImg'", ImageView.class);
    target.midView = Utils.findRequiredView(source, R.id.mid_view, "field 'midView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnCarDialog target = this.target;
    // Bindings can be released once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommitBtn = null;
    target.mRlContent = null;
    target.mLinRoot = null;
    target.bottom = null;
    target.bottomLl = null;
    target.bottomImg = null;
    target.midView = null;

    bottomLlView.setOnClickListener(null);
    bottomLlView = null;
  }
}
