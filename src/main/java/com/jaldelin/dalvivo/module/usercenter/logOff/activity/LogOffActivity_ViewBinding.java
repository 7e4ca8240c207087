/*
 * Connects LogOffActivity's annotated fields and click handler to the views in its layout by id.
 * The constructor looks up every view, fails on any missing id, and casts typed fields to their
 * declared classes. Five clickable views get debounced listeners that all call onViewClicked, and
 * their references are kept so unbind can detach them. unbind nulls every bound field and
 * listener, and a second call throws.
 */
package com.jaldelin.dalvivo.module.usercenter.logOff.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class LogOffActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to detect a repeated call.
   */
  public LogOffActivity target;

  /**
   * These five view references exist only so unbind can remove their click listeners.
   */
  public View viewVerificationCode;

  public View viewVerificationGet;

  public View viewNext;

  public View viewBack;

  public View viewMeetingProblems;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // Binds against the window's decor view, so every id below must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field that failed.
    target.log_off_view = Utils.findRequiredView(source, R.id.log_off_view, "field 'log_off_view'");
    target.err_layout = Utils.findRequiredView(source, R.id.err_layout, "field 'err_layout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.err_list, "field 'recyclerView'", RecyclerView.class);
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone'", TextView.class);
    target.imgEdt = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'imgEdt'", TypefaceEditText.class);
    target.smsEdt = Utils.findRequiredViewAsType(source, R.id.et_verification_code2, "field 'smsEdt'", TypefaceEditText.class);
    // This view fills a field and also takes clicks; castView checks that it really is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_verification_code, "field 'mIvVerificationCode' and method 'onViewClicked'");
    target.mIvVerificationCode = Utils.castView(view, R.id.iv_verification_code, "field 'mIvVerificationCode'", ImageView.class);
    viewVerificationCode = view;
    // The debouncing listener drops rapid repeat clicks, and onViewClicked then switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_get, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.tv_verification_get, "field 'sendCode'", TypefaceTextView.class);
    viewVerificationGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_id_btn_next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.bind_id_btn_next, "field 'next'", TypefaceTextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    target.mLlKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'mLlKeyboard'", LinearLayout.class);
    // rl_back and ll_meeting_problems get only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meeting_problems, "method 'onViewClicked'");
    viewMeetingProblems = view;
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
    LogOffActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.log_off_view = null;
    target.err_layout = null;
    target.recyclerView = null;
    target.dialog_layer = null;
    target.tv_Title = null;
    target.phone = null;
    target.imgEdt = null;
    target.smsEdt = null;
    target.mIvVerificationCode = null;
    target.sendCode = null;
    target.next = null;
    target.mKeyboardView = null;
    target.mLlKeyboard = null;

    // Detaching the listeners drops the references to the activity held by the anonymous listener
    // classes.
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewVerificationGet.setOnClickListener(null);
    viewVerificationGet = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMeetingProblems.setOnClickListener(null);
    viewMeetingProblems = null;
  }
}
