/*
 * Binds a ModifyPhoneNumberActivity's view fields to its layout and routes clicks on eight views
 * to the activity's single onViewClicked, which must tell them apart by id. The constructor looks
 * up each view and throws if one is missing or of the wrong type. It keeps every clickable view in
 * its own field, so that unbind can detach the listeners after it has nulled the activity's
 * fields. unbind runs once, and a second call throws.
 */
package com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  public ModifyPhoneNumberActivity target;

  public View rlBackView;

  public View checkOidPhoneView;

  public View startView;

  public View bindView;

  public View countDownView;

  public View nextView;

  public View getCodeView;

  public View badView;

  /**
   * Takes the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(final ModifyPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // rl_back is both a field and a click source. The same looked-up view feeds the cast, the
    // stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.mpnTvPhone = Utils.findRequiredViewAsType(source, R.id.mpn_tv_phone, "field 'mpnTvPhone'", TypefaceTextView.class);
    // These four inputs are bound as TypefaceEditText, so the layout must use that class or a
    // subclass for their ids.
    target.mpnEdCardName = Utils.findRequiredViewAsType(source, R.id.mpn_ed_card_name, "field 'mpnEdCardName'", TypefaceEditText.class);
    target.mpnEdCardNumber = Utils.findRequiredViewAsType(source, R.id.mpn_ed_card_number, "field 'mpnEdCardNumber'", TypefaceEditText.class);
    target.mpnEdDriverNumber = Utils.findRequiredViewAsType(source, R.id.mpn_ed_driver_number, "field 'mpnEdDriverNumber'", TypefaceEditText.class);
    target.mpnEdOidPhone = Utils.findRequiredViewAsType(source, R.id.mpn_ed_oid_phone, "field 'mpnEdOidPhone'", TypefaceEditText.class);
    view = Utils.findRequiredView(source, R.id.mpn_tv_check_oid_phone, "field 'mpnTvCheckOidPhone' and method 'onViewClicked'");
    target.mpnTvCheckOidPhone = Utils.castView(view, R.id.mpn_tv_check_oid_phone, "field 'mpnTvCheckOidPhone'", TypefaceTextView.class);
    checkOidPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpn_tv_start, "field 'mpnTvStart' and method 'onViewClicked'");
    target.mpnTvStart = Utils.castView(view, R.id.mpn_tv_start, "field 'mpnTvStart'", TypefaceTextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mpnEdNewPhone = Utils.findRequiredViewAsType(source, R.id.mpn_ed_new_phone, "field 'mpnEdNewPhone'", TypefaceEditText.class);
    // upnEdCode is bound as a plain EditText, unlike the neighbouring inputs. upnEdNewPhoneCode
    // reads the mpn_ed_new_phone_code id, so its field prefix and its id prefix differ.
    target.upnEdCode = Utils.findRequiredViewAsType(source, R.id.upn_ed_code, "field 'upnEdCode'", EditText.class);
    target.upnEdNewPhoneCode = Utils.findRequiredViewAsType(source, R.id.mpn_ed_new_phone_code, "field 'upnEdNewPhoneCode'", TypefaceEditText.class);
    view = Utils.findRequiredView(source, R.id.mpn_tv_bind, "field 'upnTvBind' and method 'onViewClicked'");
    target.upnTvBind = Utils.castView(view, R.id.mpn_tv_bind, "field 'upnTvBind'", TypefaceTextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown text is also a click source, so taps on it reach onViewClicked with its id.
    view = Utils.findRequiredView(source, R.id.mpn_tv_countdown, "field 'mpnTvCountDown' and method 'onViewClicked'");
    target.mpnTvCountDown = Utils.castView(view, R.id.mpn_tv_countdown, "field 'mpnTvCountDown'", TypefaceTextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpn_tv_next, "field 'mpnTvNext' and method 'onViewClicked'");
    target.mpnTvNext = Utils.castView(view, R.id.mpn_tv_next, "field 'mpnTvNext'", TypefaceTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // upnTvphone gets no click listener, unlike upnTvGetCode below it.
    target.upnTvphone = Utils.findRequiredViewAsType(source, R.id.upn_tv_phone, "field 'upnTvphone'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.upn_tv_get_code, "field 'upnTvGetCode' and method 'onViewClicked'");
    target.upnTvGetCode = Utils.castView(view, R.id.upn_tv_get_code, "field 'upnTvGetCode'", TypefaceTextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five mpn_view_* containers are bound as plain View, so the layout may use any view class
    // for them.
    target.viewOid = Utils.findRequiredView(source, R.id.mpn_view_oid, "field 'viewOid'");
    target.viewFace = Utils.findRequiredView(source, R.id.mpn_view_face, "field 'viewFace'");
    target.viewInputNewPhone = Utils.findRequiredView(source, R.id.mpn_view_input_new_phone, "field 'viewInputNewPhone'");
    target.viewInputCode = Utils.findRequiredView(source, R.id.mpn_view_input_code, "field 'viewInputCode'");
    target.viewUpdateNewPhone = Utils.findRequiredView(source, R.id.mpn_view_update_new_phone, "field 'viewUpdateNewPhone'");
    // mKeyboardView must be an android.inputmethodservice.KeyboardView in the layout, or the typed
    // lookup throws.
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    target.mLlKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'mLlKeyboard'", LinearLayout.class);
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    // upn_ll_bad has no field on the activity, so badView is the only reference unbind has to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.upn_ll_bad, "method 'onViewClicked'");
    badView = view;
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
    ModifyPhoneNumberActivity target = this.target;
    // Clearing this.target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. The listeners are detached
    // afterwards through the stored views, which is why those references are kept separately.
    target.rlBack = null;
    target.tvTitle = null;
    target.mpnTvPhone = null;
    target.mpnEdCardName = null;
    target.mpnEdCardNumber = null;
    target.mpnEdDriverNumber = null;
    target.mpnEdOidPhone = null;
    target.mpnTvCheckOidPhone = null;
    target.mpnTvStart = null;
    target.mpnEdNewPhone = null;
    target.upnEdCode = null;
    target.upnEdNewPhoneCode = null;
    target.upnTvBind = null;
    target.mpnTvCountDown = null;
    target.mpnTvNext = null;
    target.upnTvphone = null;
    target.upnTvGetCode = null;
    target.viewOid = null;
    target.viewFace = null;
    target.viewInputNewPhone = null;
    target.viewInputCode = null;
    target.viewUpdateNewPhone = null;
    target.mKeyboardView = null;
    target.mLlKeyboard = null;
    target.mDialogLayer = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    checkOidPhoneView.setOnClickListener(null);
    checkOidPhoneView = null;
    startView.setOnClickListener(null);
    startView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    badView.setOnClickListener(null);
    badView = null;
  }
}
