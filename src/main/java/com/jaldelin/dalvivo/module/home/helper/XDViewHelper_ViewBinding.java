/*
 * Sets the five view fields of an XDViewHelper by looking up their ids in a source view, and
 * unbind() sets them back to null.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class XDViewHelper_ViewBinding implements Unbinder {
  public XDViewHelper target;

  @UiThread
  public XDViewHelper_ViewBinding(XDViewHelper target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name goes into that error message.
    target.tv_xd = Utils.findRequiredViewAsType(source, R.id.tv_xd, "field 'tv_xd'", TextView.class);
    target.tv_xd_1 = Utils.findRequiredViewAsType(source, R.id.tv_xd_1, "field 'tv_xd_1'", TextView.class);
    target.rl_disinfect = Utils.findRequiredViewAsType(source, R.id.rl_disinfect, "field 'rl_disinfect'", RelativeLayout.class);
    target.xdTxtRl = Utils.findRequiredViewAsType(source, R.id.rl_xd_txt, "field 'xdTxtRl'", RelativeLayout.class);
    target.xdImg = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'xdImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XDViewHelper target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xd = null;
    target.tv_xd_1 = null;
    target.rl_disinfect = null;
    target.xdTxtRl = null;
    target.xdImg = null;
  }
}
