/*
 * Looks up the title text view and picture view of HomeNoviceFragment by id in source and stores
 * them in its fields. unbind clears both fields; a missing or mistyped view fails at construction.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class HomeNoviceFragment_ViewBinding implements Unbinder {
  public HomeNoviceFragment target;

  @UiThread
  public HomeNoviceFragment_ViewBinding(HomeNoviceFragment target, View source) {
    this.target = target;

    target.tvNoviceIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_noviceIntroTitle, "field 'tvNoviceIntroTitle'", TypefaceTextView.class);
    target.imgNoviceIntroPicture = Utils.findRequiredViewAsType(source, R.id.img_noviceIntroPicture, "field 'imgNoviceIntroPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNoviceFragment target = this.target;
    // Repeat calls throw, because the first unbind sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoviceIntroTitle = null;
    target.imgNoviceIntroPicture = null;
  }
}
