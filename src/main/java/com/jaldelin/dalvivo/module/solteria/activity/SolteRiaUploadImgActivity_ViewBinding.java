/*
 * Binds the upload-photo activity's views and click handlers from a root view, and releases them
 * again in unbind. The constructor finds each required view by id, casts it to the activity
 * field's type and stores it on the activity. Five clickable views (three photo tiles, confirm and
 * back) are also kept in this object's own fields so that unbind can detach their listeners. Every
 * click goes through a debouncing listener into the activity's single onViewClicked, which
 * receives the clicked view. unbind may run only once.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaUploadImgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  public SolteRiaUploadImgActivity target;

  /**
   * These click-view fields exist only so unbind can remove the listeners. The back button has no
   * activity field, so viewRlBack is its only reference here.
   */
  public View viewRlTakePhotoMian;

  public View viewRlTakePhotoAssistant;

  public View viewRlTakePhotoBackground;

  public View viewTvConfirm;

  public View viewRlBack;

  @UiThread
  public SolteRiaUploadImgActivity_ViewBinding(SolteRiaUploadImgActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaUploadImgActivity_ViewBinding(final SolteRiaUploadImgActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description only goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.tvTakePhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_take_photo_num, "field 'tvTakePhotoNum'", TypefaceTextView.class);
    target.tvSelectCarImg = Utils.findRequiredViewAsType(source, R.id.tv_select_car_img, "field 'tvSelectCarImg'", TypefaceTextView.class);
    target.imgTakePhotoMian = Utils.findRequiredViewAsType(source, R.id.img_take_photo_mian, "field 'imgTakePhotoMian'", ImageView.class);
    // The view is fetched uncast first because the same reference is needed both for the activity
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.rl_take_photo_mian, "field 'rlTakePhotoMian' and method 'onViewClicked'");
    target.rlTakePhotoMian = Utils.castView(view, R.id.rl_take_photo_mian, "field 'rlTakePhotoMian'", RelativeLayout.class);
    viewRlTakePhotoMian = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }});
    target.imgTakePhotoAssistant = Utils.findRequiredViewAsType(source, R.id.img_take_photo_assistant, "field 'imgTakePhotoAssistant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_take_photo_assistant, "field 'rlTakePhotoAssistant' and method 'onViewClicked'");
    target.rlTakePhotoAssistant = Utils.castView(view, R.id.rl_take_photo_assistant, "field 'rlTakePhotoAssistant'", RelativeLayout.class);
    viewRlTakePhotoAssistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }});
    target.imgTakePhotoBackground = Utils.findRequiredViewAsType(source, R.id.img_take_photo_background, "field 'imgTakePhotoBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_take_photo_background, "field 'rlTakePhotoBackground' and method 'onViewClicked'");
    target.rlTakePhotoBackground = Utils.castView(view, R.id.rl_take_photo_background, "field 'rlTakePhotoBackground'", RelativeLayout.class);
    viewRlTakePhotoBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }});
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TypefaceTextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }});
    // The back view is bound only for its click, so there is no castView and no activity field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }});
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaUploadImgActivity target = this.target;
    // A second unbind call fails fast instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTakePhotoNum = null;
    target.tvSelectCarImg = null;
    target.imgTakePhotoMian = null;
    target.rlTakePhotoMian = null;
    target.imgTakePhotoAssistant = null;
    target.rlTakePhotoAssistant = null;
    target.imgTakePhotoBackground = null;
    target.rlTakePhotoBackground = null;
    target.tvConfirm = null;

    // Clearing each listener drops the anonymous listener, which holds the activity, from views
    // that may outlive it.
    viewRlTakePhotoMian.setOnClickListener(null);
    viewRlTakePhotoMian = null;
    viewRlTakePhotoAssistant.setOnClickListener(null);
    viewRlTakePhotoAssistant = null;
    viewRlTakePhotoBackground.setOnClickListener(null);
    viewRlTakePhotoBackground = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
