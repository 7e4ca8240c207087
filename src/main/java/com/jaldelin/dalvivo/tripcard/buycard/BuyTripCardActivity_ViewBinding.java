/*
 * Butter Knife binding for BuyTripCardActivity. The constructor resolves 23 views into the
 * activity's fields. Five of them (tvRight, lin_check_more, tv_commit_btn,
 * tv_buy_card_rules_click, rl_back) also get a debounced listener that forwards to target.onClick.
 * Those five are kept in the binding's own view fields. unbind nulls all 23 fields first, then
 * detaches the five listeners through the kept views. It works only once.
 */
package com.jaldelin.dalvivo.tripcard.buycard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds BuyTripCardActivity's views and routes back, history, more cards, the rules link and
 * buy to onClick; unbind clears them in turn.
 */
public class BuyTripCardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  public BuyTripCardActivity target;

  /**
   * The five view fields keep the clickable views apart from the target's fields. unbind clears
   * the target's fields before it detaches the listeners, so these are the only remaining handle.
   */
  public View rlBackView;

  public View tvRightView;

  public View linCheckMoreView;

  public View tvBuyCardRulesClickView;

  public View tvCommitBtnView;

  @UiThread
  public BuyTripCardActivity_ViewBinding(BuyTripCardActivity target) {
    // The decor view is the lookup root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyTripCardActivity_ViewBinding(final BuyTripCardActivity target, View source) {
    this.target = target;

    View view;
    // For each clickable view, one findRequiredView serves both the field and the listener.
    // castView then checks the type and fails, naming the field, if the view is of another class.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", TypefaceTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
    // mCvHead, mCvList and mLinCheckMore are stored as plain View, with no cast.
    target.mCvHead = Utils.findRequiredView(source, R.id.cv_head, "field 'mCvHead'");
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvCheckMore = Utils.findRequiredViewAsType(source, R.id.tv_check_more, "field 'mTvCheckMore'", TextView.class);
    // mLinCheckMore is typed View, so the found view is assigned directly without castView.
    view = Utils.findRequiredView(source, R.id.lin_check_more, "field 'mLinCheckMore' and method 'onClick'");
    target.mLinCheckMore = view;
    linCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the rules checkbox is only bound to a field and gets no click listener.
    target.mCbBuyCardRules = Utils.findRequiredViewAsType(source, R.id.cb_buy_card_rules, "field 'mCbBuyCardRules'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_btn, "field 'mTvCommitBtn' and method 'onClick'");
    target.mTvCommitBtn = Utils.castView(view, R.id.tv_commit_btn, "field 'mTvCommitBtn'", TypefaceTextView.class);
    tvCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'mNoDataIv'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'mIvCardBg'", ImageView.class);
    target.mCvList = Utils.findRequiredView(source, R.id.cv_list, "field 'mCvList'");
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // The rules link text is a separate clickable view from the checkbox bound above.
    view = Utils.findRequiredView(source, R.id.tv_buy_card_rules_click, "field 'mTvBuyCardRulesClick' and method 'onClick'");
    target.mTvBuyCardRulesClick = Utils.castView(view, R.id.tv_buy_card_rules_click, "field 'mTvBuyCardRulesClick'", TypefaceTextView.class);
    tvBuyCardRulesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinRuleLine = Utils.findRequiredViewAsType(source, R.id.lin_rule_line, "field 'mLinRuleLine'", LinearLayout.class);
    // The back row goes to onClick like the other four; onClick tells them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRulesTips = Utils.findRequiredViewAsType(source, R.id.tv_rules_tips, "field 'mTvRulesTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyTripCardActivity target = this.target;
    // A second unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so code that reads these fields after unbind sees null.
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mCvHead = null;
    target.mIvMore = null;
    target.mTvCheckMore = null;
    target.mLinCheckMore = null;
    target.mCbBuyCardRules = null;
    target.mTvCommitBtn = null;
    target.mNoDataIv = null;
    target.mTvNoData = null;
    target.mIvBack = null;
    target.mIvCardBg = null;
    target.mCvList = null;
    target.mRlTitle = null;
    target.mTvRule = null;
    target.mRecyclerView = null;
    target.mRlNoData = null;
    target.mRlBottom = null;
    target.mNestedScrollView = null;
    target.mTvBuyCardRulesClick = null;
    target.mLinRuleLine = null;
    target.mRlBack = null;
    target.mTvRulesTips = null;

    // The listeners are removed through the saved views, because the matching target fields were
    // nulled above. The order of the five removals does not matter.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    linCheckMoreView.setOnClickListener(null);
    linCheckMoreView = null;
    tvBuyCardRulesClickView.setOnClickListener(null);
    tvBuyCardRulesClickView = null;
    tvCommitBtnView.setOnClickListener(null);
    tvCommitBtnView = null;
  }
}
