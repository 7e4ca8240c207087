/*
 * Binds the views of a BindIdFragment layout into the fragment's fields and routes their clicks
 * and long clicks back to the fragment's onClick and onLongClick, then undoes all of that in
 * unbind. The constructor looks each id up in the source view: required lookups go through
 * Utils.findRequiredView and fail when the id is absent, while optional ones go through
 * findOptionalViewAsType and may leave the fragment field null. Each view that gets a listener is
 * also kept in a field of this class, so unbind can detach exactly those listeners later. The
 * fragment held in target is the state both methods share, and unbind must run once, after the
 * constructor, before the fragment's views are dropped.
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

public class BindIdFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields the constructor fills; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  public BindIdFragment target;

  /**
   * Each of these sixteen fields holds a view that got a listener in the constructor, kept only so
   * unbind can clear that listener; none of them is read anywhere else.
   */
  public View frontView;
  public View backView;
  public View btnNextView;
  public View popBgView;
  public View bindFrontLlView;
  public View bindBackLlView;
  public View successView;
  public View firstView;
  public View secondView;
  public View thirdView;
  public View forthView;
  public View fifthView;
  public View rlFrontLoadingView;
  public View rlBackLoadingView;
  public View jumpHomeView;
  public View topView;

  /**
   * Must run on the UI thread with source as the fragment's root view. A missing required id makes
   * findRequiredView throw with a message naming the field and handler methods that needed it, so
   * the layout has to contain all of them. Optional lookups never throw, which is why fragment
   * code must null-check fields such as nameEt, idEt or confirm before use.
   */
  @UiThread
  public BindIdFragment_ViewBinding(final BindIdFragment target, View source) {
    this.target = target;

    // One local is reused for every view that gets a listener, so each block must copy it into its
    // own field before the next lookup overwrites it.
    View view;
    // bind_front gets both a click and a long-click handler, and both go to the same fragment
    // methods as every other view here, so the fragment tells views apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.bind_front, "field 'front', method 'onClick', and method 'onLongClick'");
    target.front = Utils.castView(view, R.id.bind_front, "field 'front'", ImageView.class);
    frontView = view;
    // Debounced listener: further clicks arriving in quick succession are dropped, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The fragment's return value is passed straight back; returning true consumes the long press,
    // so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onLongClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_back, "field 'back', method 'onClick', and method 'onLongClick'");
    target.back = Utils.castView(view, R.id.bind_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onLongClick(clickedView);
      }
    });
    // Optional lookups: a layout without these ids leaves the fields null rather than failing the
    // bind.
    target.backState = Utils.findOptionalViewAsType(source, R.id.back_state, "field 'backState'", ImageView.class);
    target.frontState = Utils.findOptionalViewAsType(source, R.id.front_state, "field 'frontState'", ImageView.class);
    target.backText = Utils.findOptionalViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.frontText = Utils.findOptionalViewAsType(source, R.id.front_text, "field 'frontText'", TextView.class);
    target.nameEt = Utils.findOptionalViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findOptionalViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_id_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.bind_id_btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.dalvivo_title, "field 'tvTitle'", TextView.class);
    target.LinPhoto = Utils.findOptionalViewAsType(source, R.id.bind_id_linPhoto, "field 'LinPhoto'", LinearLayout.class);
    target.LinEdit = Utils.findOptionalViewAsType(source, R.id.bind_id_linEdit, "field 'LinEdit'", LinearLayout.class);
    target.RelaBind = Utils.findOptionalViewAsType(source, R.id.rela_bind, "field 'RelaBind'", RelativeLayout.class);
    target.typeBindIdBtn = Utils.findOptionalViewAsType(source, R.id.type_bindid, "field 'typeBindIdBtn'", ImageView.class);
    // popBg is stored as a plain View, so no cast is done and any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.pop_bg, "field 'popBg' and method 'onClick'");
    target.popBg = view;
    popBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Required lookups without a listener: they need no field in this class, and unbind only nulls
    // them on the fragment.
    target.bindBackRl = Utils.findRequiredView(source, R.id.bind_back_rl, "field 'bindBackRl'");
    target.list = Utils.findRequiredView(source, R.id.list, "field 'list'");
    view = Utils.findRequiredView(source, R.id.ll_bind_front, "field 'bindfrontll', method 'onClick', and method 'onLongClick'");
    target.bindfrontll = view;
    bindFrontLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onLongClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_back, "field 'bindbackll', method 'onClick', and method 'onLongClick'");
    target.bindbackll = view;
    bindBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onLongClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_rl, "field 'success' and method 'onClick'");
    target.success = view;
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.success_img = Utils.findRequiredView(source, R.id.success_img, "field 'success_img'");
    // The five type_bindid_* views all route to the same onClick, so adding a sixth means adding
    // the id here, a View field for it, and its listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.type_bindid_first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.type_bindid_first, "field 'first'", TextView.class);
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bindid_second, "field 'second' and method 'onClick'");
    target.second = Utils.castView(view, R.id.type_bindid_second, "field 'second'", TextView.class);
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bindid_third, "field 'third' and method 'onClick'");
    target.third = Utils.castView(view, R.id.type_bindid_third, "field 'third'", TextView.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bindid_forth, "field 'forth' and method 'onClick'");
    target.forth = Utils.castView(view, R.id.type_bindid_forth, "field 'forth'", TextView.class);
    forthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bindid_fifth, "field 'fifth' and method 'onClick'");
    target.fifth = Utils.castView(view, R.id.type_bindid_fifth, "field 'fifth'", TextView.class);
    fifthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.confirm = Utils.findOptionalViewAsType(source, R.id.conrim, "field 'confirm'", TextView.class);
    target.defeateLl = Utils.findRequiredView(source, R.id.defeate_ll, "field 'defeateLl'");
    target.rl_auditFailLayout = Utils.findOptionalViewAsType(source, R.id.rl_auditFailLayout, "field 'rl_auditFailLayout'", RelativeLayout.class);
    target.tv_auditTipsInfo = Utils.findOptionalViewAsType(source, R.id.tv_auditTipsInfo, "field 'tv_auditTipsInfo'", TypefaceTextView.class);
    target.reason = Utils.findOptionalViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.defaultView = Utils.findRequiredView(source, R.id.default_view, "field 'defaultView'");
    // The loading containers are cast to RelativeLayout; a layout that declares another type for
    // this id fails the cast with a message naming the field.
    view = Utils.findRequiredView(source, R.id.rl_front_loading, "field 'rl_FrontLoading' and method 'onClick'");
    target.rl_FrontLoading = Utils.castView(view, R.id.rl_front_loading, "field 'rl_FrontLoading'", RelativeLayout.class);
    rlFrontLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_front_uploadFail = Utils.findOptionalViewAsType(source, R.id.ll_front_uploadFail, "field 'll_front_uploadFail'", LinearLayout.class);
    target.ll_front_uploading = Utils.findOptionalViewAsType(source, R.id.ll_front_uploading, "field 'll_front_uploading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_loading, "field 'rl_back_loading' and method 'onClick'");
    target.rl_back_loading = Utils.castView(view, R.id.rl_back_loading, "field 'rl_back_loading'", RelativeLayout.class);
    rlBackLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_back_uploadFail = Utils.findOptionalViewAsType(source, R.id.ll_back_uploadFail, "field 'll_back_uploadFail'", LinearLayout.class);
    target.ll_back_uploading = Utils.findOptionalViewAsType(source, R.id.ll_back_uploading, "field 'll_back_uploading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jump_home, "field 'jump_home' and method 'onClick'");
    target.jump_home = view;
    jumpHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // top gets only a click listener and no fragment field, so unbind clears its listener but has
    // nothing to null on the fragment.
    view = Utils.findRequiredView(source, R.id.top, "method 'onClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears every fragment field the constructor set, then removes each listener it installed. A
   * second call throws IllegalStateException because the first one already nulled target.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindIdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the work, so a repeated call stops at the check above instead of
    // touching the already cleared views.
    this.target = null;

    // Dropping these references lets the old view tree be collected while the fragment instance
    // itself lives on, for example on the back stack.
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
    target.success = null;
    target.success_img = null;
    target.first = null;
    target.second = null;
    target.third = null;
    target.forth = null;
    target.fifth = null;
    target.confirm = null;
    target.defeateLl = null;
    target.rl_auditFailLayout = null;
    target.tv_auditTipsInfo = null;
    target.reason = null;
    target.defaultView = null;
    target.rl_FrontLoading = null;
    target.ll_front_uploadFail = null;
    target.ll_front_uploading = null;
    target.rl_back_loading = null;
    target.ll_back_uploadFail = null;
    target.ll_back_uploading = null;
    target.jump_home = null;

    // Listeners are removed as well as fields nulled because each anonymous listener holds the
    // fragment; a view that outlived the binding would otherwise keep calling into it.
    frontView.setOnClickListener(null);
    frontView.setOnLongClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView.setOnLongClickListener(null);
    backView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    popBgView.setOnClickListener(null);
    popBgView = null;
    bindFrontLlView.setOnClickListener(null);
    bindFrontLlView.setOnLongClickListener(null);
    bindFrontLlView = null;
    bindBackLlView.setOnClickListener(null);
    bindBackLlView.setOnLongClickListener(null);
    bindBackLlView = null;
    successView.setOnClickListener(null);
    successView = null;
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
    jumpHomeView.setOnClickListener(null);
    jumpHomeView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
