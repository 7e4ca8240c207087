/*
 * Connects BindIdFragmentNew to its layout. The constructor finds each required view in source by
 * resource id, stores it in the fragment's field, and sends clicks from fourteen views to
 * target.onClick through debouncing listeners. Those views include the five type options, pop_bg
 * and the two loading overlays. The clickable views are also held in this object so that unbind
 * can remove their listeners after nulling the fragment's fields. Call unbind once per binding,
 * because a repeat throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.view.View;
import android.widget.EditText;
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
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BindIdFragmentNew_ViewBinding implements Unbinder {
    public BindIdFragmentNew target;

  /**
   * These are the fourteen views that received click listeners, kept here because unbind clears
   * the fragment's own fields before detaching.
   */
  public View frontView;
  public View backView;
  public View btnNextView;
  public View popBgView;
  public View bindFrontLlView;
  public View bindBackLlView;
  public View firstView;
  public View secondView;
  public View thirdView;
  public View forthView;
  public View fifthView;
  public View rlFrontLoadingView;
  public View rlBackLoadingView;
  public View topView;

  /**
   * Must run on the UI thread. findRequiredView throws if any id is absent from source, and the
   * description string only labels that error.
   */
  @UiThread
  public BindIdFragmentNew_ViewBinding(final BindIdFragmentNew target, View source) {
    this.target = target;

    View view;
    // The front image uses id bind_front, and ll_bind_front further down is a separate clickable
    // view. Both reach onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.bind_front, "field 'front' and method 'onClick'");
    target.front = Utils.castView(view, R.id.bind_front, "field 'front'", ImageView.class);
    frontView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.bind_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These state icons and labels are only stored and get no listeners.
    target.backState = Utils.findRequiredViewAsType(source, R.id.back_state, "field 'backState'", ImageView.class);
    target.frontState = Utils.findRequiredViewAsType(source, R.id.front_state, "field 'frontState'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.frontText = Utils.findRequiredViewAsType(source, R.id.front_text, "field 'frontText'", TextView.class);
    // Both input fields are checked as EditText, so a layout with a different view type at these
    // ids fails at bind time.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
    // The next button's field is btnNext, but the layout id it is looked up by is
    // bind_id_btn_next.
    view = Utils.findRequiredView(source, R.id.bind_id_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.bind_id_btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, the photo and edit containers, RelaBind and typeBindIdBtn are only stored. None
    // of them gets a listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dalvivo_title, "field 'tvTitle'", TextView.class);
    target.LinPhoto = Utils.findRequiredViewAsType(source, R.id.bind_id_linPhoto, "field 'LinPhoto'", LinearLayout.class);
    target.LinEdit = Utils.findRequiredViewAsType(source, R.id.bind_id_linEdit, "field 'LinEdit'", LinearLayout.class);
    target.RelaBind = Utils.findRequiredViewAsType(source, R.id.rela_bind, "field 'RelaBind'", RelativeLayout.class);
    target.typeBindIdBtn = Utils.findRequiredViewAsType(source, R.id.type_bindid, "field 'typeBindIdBtn'", ImageView.class);
    // pop_bg is kept as a plain View, needs no cast, and still forwards clicks.
    view = Utils.findRequiredView(source, R.id.pop_bg, "field 'popBg' and method 'onClick'");
    target.popBg = view;
    popBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bindBackRl and list are fetched untyped, so any kind of view at those ids is accepted.
    target.bindBackRl = Utils.findRequiredView(source, R.id.bind_back_rl, "field 'bindBackRl'");
    target.list = Utils.findRequiredView(source, R.id.list, "field 'list'");
    // These two containers are clickable in addition to the images inside them.
    view = Utils.findRequiredView(source, R.id.ll_bind_front, "field 'bindfrontll' and method 'onClick'");
    target.bindfrontll = view;
    bindFrontLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_back, "field 'bindbackll' and method 'onClick'");
    target.bindbackll = view;
    bindBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five type options share one handler, so onClick has to branch on the clicked view to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.type_bindid_first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.type_bindid_first, "field 'first'", TextView.class);
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bindid_second, "field 'second' and method 'onClick'");
    target.second = Utils.castView(view, R.id.type_bindid_second, "field 'second'", TextView.class);
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bindid_third, "field 'third' and method 'onClick'");
    target.third = Utils.castView(view, R.id.type_bindid_third, "field 'third'", TextView.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bindid_forth, "field 'forth' and method 'onClick'");
    target.forth = Utils.castView(view, R.id.type_bindid_forth, "field 'forth'", TextView.class);
    forthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bindid_fifth, "field 'fifth' and method 'onClick'");
    target.fifth = Utils.castView(view, R.id.type_bindid_fifth, "field 'fifth'", TextView.class);
    fifthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading overlays take clicks, while their failed and uploading child layouts are only
    // stored.
    view = Utils.findRequiredView(source, R.id.rl_front_loading, "field 'rl_FrontLoading' and method 'onClick'");
    target.rl_FrontLoading = Utils.castView(view, R.id.rl_front_loading, "field 'rl_FrontLoading'", RelativeLayout.class);
    rlFrontLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_front_uploadFail = Utils.findRequiredViewAsType(source, R.id.ll_front_uploadFail, "field 'll_front_uploadFail'", LinearLayout.class);
    target.ll_front_uploading = Utils.findRequiredViewAsType(source, R.id.ll_front_uploading, "field 'll_front_uploading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_loading, "field 'rl_back_loading' and method 'onClick'");
    target.rl_back_loading = Utils.castView(view, R.id.rl_back_loading, "field 'rl_back_loading'", RelativeLayout.class);
    rlBackLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_back_uploadFail = Utils.findRequiredViewAsType(source, R.id.ll_back_uploadFail, "field 'll_back_uploadFail'", LinearLayout.class);
    target.ll_back_uploading = Utils.findRequiredViewAsType(source, R.id.ll_back_uploading, "field 'll_back_uploading'", LinearLayout.class);
    // The card type label must be the app's TypefaceTextView, or the typed lookup throws.
    target.tvIdCardType = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type, "field 'tvIdCardType'", TypefaceTextView.class);
    // top is bound only for its click and has no fragment field, so topView is the binding's only
    // handle on it.
    view = Utils.findRequiredView(source, R.id.top, "method 'onClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindIdFragmentNew target = this.target;
    // Rejects a second unbind, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned. top has no field, so nothing is cleared for it
    // here.
    target.front = null;
    target.back = null;
    target.backState = null;
    target.frontState = null;
    target.backText = null;
    target.frontText = null;
    target.nameEt = null;
    target.idEt = null;
    target.btnNext = null;
    target.tvTitle = null;
    target.LinPhoto = null;
    target.LinEdit = null;
    target.RelaBind = null;
    target.typeBindIdBtn = null;
    target.popBg = null;
    target.bindBackRl = null;
    target.list = null;
    target.bindfrontll = null;
    target.bindbackll = null;
    target.first = null;
    target.second = null;
    target.third = null;
    target.forth = null;
    target.fifth = null;
    target.rl_FrontLoading = null;
    target.ll_front_uploadFail = null;
    target.ll_front_uploading = null;
    target.rl_back_loading = null;
    target.ll_back_uploadFail = null;
    target.ll_back_uploading = null;
    target.tvIdCardType = null;

    // Each listener captures target, so it is removed from its saved view before that reference is
    // dropped.
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    popBgView.setOnClickListener(null);
    popBgView = null;
    bindFrontLlView.setOnClickListener(null);
    bindFrontLlView = null;
    bindBackLlView.setOnClickListener(null);
    bindBackLlView = null;
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    forthView.setOnClickListener(null);
    forthView = null;
    fifthView.setOnClickListener(null);
    fifthView = null;
    rlFrontLoadingView.setOnClickListener(null);
    rlFrontLoadingView = null;
    rlBackLoadingView.setOnClickListener(null);
    rlBackLoadingView = null;
    // top is detached through topView, the only reference the binding kept to it.
    topView.setOnClickListener(null);
    topView = null;
  }
}
