/*
 * Binds a dialog's layout views to its fields and sends clicks on twelve of them to the dialog's
 * onClick. The constructor looks up each view by id under a source view, which defaults to the
 * window's decor view. A view is cast when its field has a declared type, and otherwise stored as
 * a plain View. Each clickable view gets a debouncing listener, and its reference is kept in a
 * field here so unbind can remove that listener. unbind works once: it clears the dialog's view
 * fields and every listener, then leaves this object unusable.
 */
package com.jaldelin.dalvivo.module.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CleanEvaluationDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog, or null once unbind has run; unbind reads it to tell whether bindings were
   * already cleared.
   */
  public CleanEvaluationDialog target;

  /**
   * Each clickable view is kept in a field like this one so unbind can detach its listener even
   * though the dialog's matching field is nulled first.
   */
  public View haiKeYiClickView;

  public View zaoGaoClickView;

  public View takeVideoClickView;

  public View jszlClickView;

  public View wnwlClickView;

  public View yhzsClickView;

  /**
   * Refers to the view with id rl_take_video_click, which is separate from takeVideoClickView
   * (lin_take_video_click); both call the same onClick.
   */
  public View rlTakeVideoClickView;

  /**
   * Refers to the text view tv_yhzs_click, which is separate from yhzsClickView (the image
   * iv_yhzs_click).
   */
  public View tvYhzsClickView;

  public View rlPsClickView;

  /**
   * This field and the two below are the only click targets with no matching field on the dialog;
   * they are bound just for their listener.
   */
  public View linCloseClickView;

  public View rlRightClickView;

  public View tvLeftClickView;

  @UiThread
  public CleanEvaluationDialog_ViewBinding(CleanEvaluationDialog target) {
    // Uses the decor view as the search root, so the dialog's window must exist and its content
    // must be set before this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanEvaluationDialog_ViewBinding(final CleanEvaluationDialog target, View source) {
    // Stored before any lookup so unbind has a target to clear even when the binding is reused
    // later.
    this.target = target;

    // Reused by every clickable view below; its value is captured into a named field before it is
    // overwritten.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text only names the field in that error message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", LottieAnimationView.class);
    target.mTvTitleEntrySum = Utils.findRequiredViewAsType(source, R.id.tv_title_entry_sum, "field 'mTvTitleEntrySum'", TypefaceTextView.class);
    target.mTvTimeClose = Utils.findRequiredViewAsType(source, R.id.tv_time_close, "field 'mTvTimeClose'", TypefaceTextView.class);
    target.mRlTitleTips = Utils.findRequiredViewAsType(source, R.id.rl_title_tips, "field 'mRlTitleTips'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mLinTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'mLinTitle'", LinearLayout.class);
    // Found as a raw View first and cast afterwards, so the same object receives both the typed
    // field and the click listener; the message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.iv_hai_ke_yi_click, "field 'mIvHaiKeYiClick' and method 'onClick'");
    target.mIvHaiKeYiClick = Utils.castView(view, R.id.iv_hai_ke_yi_click, "field 'mIvHaiKeYiClick'", ImageView.class);
    // Saved because the dialog's field is nulled in unbind before the listeners are removed, and
    // this reference is the one used for that step.
    haiKeYiClickView = view;
    // The debouncing listener drops clicks that follow an earlier one too quickly. Every listener
    // passes the clicked view on, so onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zao_gao_click, "field 'mIvZaoGaoClick' and method 'onClick'");
    target.mIvZaoGaoClick = Utils.castView(view, R.id.iv_zao_gao_click, "field 'mIvZaoGaoClick'", ImageView.class);
    zaoGaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content_1, "field 'mLinContent1'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // Fetched without a type check or cast, so the field only needs to accept a View.
    target.mRlHead = Utils.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mLinContent2 = Utils.findRequiredViewAsType(source, R.id.lin_content_2, "field 'mLinContent2'", LinearLayout.class);
    target.mTvContentTips = Utils.findRequiredViewAsType(source, R.id.tv_content_tips, "field 'mTvContentTips'", TypefaceTextView.class);
    target.mIvContentTips = Utils.findRequiredView(source, R.id.iv_content_tips, "field 'mIvContentTips'");
    target.mTvPssp = Utils.findRequiredViewAsType(source, R.id.tv_pssp, "field 'mTvPssp'", TypefaceTextView.class);
    // A LinearLayout is bound here, while rl_take_video_click further down is a RelativeLayout;
    // clicks on either reach the same handler.
    view = Utils.findRequiredView(source, R.id.lin_take_video_click, "field 'mLinTakeVideoClick' and method 'onClick'");
    target.mLinTakeVideoClick = Utils.castView(view, R.id.lin_take_video_click, "field 'mLinTakeVideoClick'", LinearLayout.class);
    takeVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinContent3 = Utils.findRequiredViewAsType(source, R.id.lin_content_3, "field 'mLinContent3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_jszl_click, "field 'mIvJszlClick' and method 'onClick'");
    target.mIvJszlClick = Utils.castView(view, R.id.iv_jszl_click, "field 'mIvJszlClick'", ImageView.class);
    jszlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as an untyped View, like mRlHead.
    target.mRlJszl = Utils.findRequiredView(source, R.id.rl_jszl, "field 'mRlJszl'");
    target.mTvContentEntrySum = Utils.findRequiredViewAsType(source, R.id.tv_content_entry_sum, "field 'mTvContentEntrySum'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wnwl_click, "field 'mIvWnwlClick' and method 'onClick'");
    target.mIvWnwlClick = Utils.castView(view, R.id.iv_wnwl_click, "field 'mIvWnwlClick'", ImageView.class);
    wnwlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yhzs_click, "field 'mIvYhzsClick' and method 'onClick'");
    target.mIvYhzsClick = Utils.castView(view, R.id.iv_yhzs_click, "field 'mIvYhzsClick'", ImageView.class);
    yhzsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinContent4 = Utils.findRequiredViewAsType(source, R.id.lin_content_4, "field 'mLinContent4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_take_video_click, "field 'mRlTakeVideoClick' and method 'onClick'");
    target.mRlTakeVideoClick = Utils.castView(view, R.id.rl_take_video_click, "field 'mRlTakeVideoClick'", RelativeLayout.class);
    rlTakeVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A text view wired to the same handler as the yhzs image above, so both act as click targets
    // for that part of the dialog.
    view = Utils.findRequiredView(source, R.id.tv_yhzs_click, "field 'mTvYhzsClick' and method 'onClick'");
    target.mTvYhzsClick = Utils.castView(view, R.id.tv_yhzs_click, "field 'mTvYhzsClick'", TypefaceTextView.class);
    tvYhzsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ps_click, "field 'mRlPsClick' and method 'onClick'");
    target.mRlPsClick = Utils.castView(view, R.id.rl_ps_click, "field 'mRlPsClick'", RelativeLayout.class);
    rlPsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinContent5 = Utils.findRequiredViewAsType(source, R.id.lin_content_5, "field 'mLinContent5'", LinearLayout.class);
    target.mLinContent6 = Utils.findRequiredViewAsType(source, R.id.lin_content_6, "field 'mLinContent6'", LinearLayout.class);
    target.mTvContentTipsSuccess = Utils.findRequiredViewAsType(source, R.id.tv_content_tips_success, "field 'mTvContentTipsSuccess'", TypefaceTextView.class);
    target.mIvContentTipsSuccess = Utils.findRequiredView(source, R.id.iv_content_tips_success, "field 'mIvContentTipsSuccess'");
    // The root layout is also held as an untyped View.
    target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
    target.mRlContent7 = Utils.findRequiredView(source, R.id.rl_content_7, "field 'mRlContent7'");
    target.mIvCleanCarRedPacketText = Utils.findRequiredView(source, R.id.iv_clean_car_red_packet_text, "field 'mIvCleanCarRedPacketText'");
    target.mRlCleanCarRedPacket = Utils.findRequiredView(source, R.id.rl_clean_car_red_packet, "field 'mRlCleanCarRedPacket'");
    target.mLinButton7 = Utils.findRequiredView(source, R.id.lin_button_7, "field 'mLinButton7'");
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TypefaceTextView.class);
    // Looked up only so it can take a listener; the message names just the method because no field
    // receives it.
    view = Utils.findRequiredView(source, R.id.lin_close_click, "method 'onClick'");
    linCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only, like lin_close_click.
    view = Utils.findRequiredView(source, R.id.rl_right_click, "method 'onClick'");
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup, so a missing tv_left_click throws only after every earlier field has
    // already been set on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_left_click, "method 'onClick'");
    tvLeftClickView = view;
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
    CleanEvaluationDialog target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is stopped by the check above.
    this.target = null;

    // After this block the dialog's view fields are null, so any dialog code that reads them later
    // must handle null.
    target.mIvIcon = null;
    target.mTvTitleEntrySum = null;
    target.mTvTimeClose = null;
    target.mRlTitleTips = null;
    target.mTvTitle = null;
    target.mLinTitle = null;
    target.mIvHaiKeYiClick = null;
    target.mIvZaoGaoClick = null;
    target.mLinContent1 = null;
    target.mIvHead = null;
    target.mRlHead = null;
    target.mLinContent2 = null;
    target.mTvContentTips = null;
    target.mIvContentTips = null;
    target.mTvPssp = null;
    target.mLinTakeVideoClick = null;
    target.mLinContent3 = null;
    target.mIvJszlClick = null;
    target.mRlJszl = null;
    target.mTvContentEntrySum = null;
    target.mIvWnwlClick = null;
    target.mIvYhzsClick = null;
    target.mLinContent4 = null;
    target.mRlTakeVideoClick = null;
    target.mTvYhzsClick = null;
    target.mRlPsClick = null;
    target.mLinContent5 = null;
    target.mLinContent6 = null;
    target.mTvContentTipsSuccess = null;
    target.mIvContentTipsSuccess = null;
    target.mRlRoot = null;
    target.mTvName = null;
    target.mRlContent7 = null;
    target.mIvCleanCarRedPacketText = null;
    target.mRlCleanCarRedPacket = null;
    target.mLinButton7 = null;
    target.mTvTitle1 = null;

    // Each listener is removed before its reference is dropped, so a click after unbind no longer
    // reaches the dialog's onClick.
    haiKeYiClickView.setOnClickListener(null);
    haiKeYiClickView = null;
    zaoGaoClickView.setOnClickListener(null);
    zaoGaoClickView = null;
    takeVideoClickView.setOnClickListener(null);
    takeVideoClickView = null;
    jszlClickView.setOnClickListener(null);
    jszlClickView = null;
    wnwlClickView.setOnClickListener(null);
    wnwlClickView = null;
    yhzsClickView.setOnClickListener(null);
    yhzsClickView = null;
    rlTakeVideoClickView.setOnClickListener(null);
    rlTakeVideoClickView = null;
    tvYhzsClickView.setOnClickListener(null);
    tvYhzsClickView = null;
    rlPsClickView.setOnClickListener(null);
    rlPsClickView = null;
    // These last three views exist only in this class's fields, so clearing them here is the only
    // step needed for them.
    linCloseClickView.setOnClickListener(null);
    linCloseClickView = null;
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
  }
}
