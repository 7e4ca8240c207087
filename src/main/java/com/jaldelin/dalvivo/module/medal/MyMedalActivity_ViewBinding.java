/*
 * Binds MyMedalActivity's views and click handlers in the Butter Knife style. The constructor
 * looks up each required view under a root view, assigns it to the activity's fields, and attaches
 * debouncing listeners that forward to onClick for rl_top, iv_back and tv_right. unbind reverses
 * all of this and can run only once.
 */
package com.jaldelin.dalvivo.module.medal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MyMedalActivity_ViewBinding implements Unbinder {
  public MyMedalActivity target;

  public View viewRlTop;

  public View viewIvBack;

  public View viewTvRight;

  /**
   * Binds against the activity's decor view, so every id is searched in the whole window.
   */
  @UiThread
  public MyMedalActivity_ViewBinding(MyMedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired calls throw when an id is missing or has the wrong type, using the quoted
   * description in the message. The three click views are kept so unbind can detach their
   * listeners.
   */
  @UiThread
  public MyMedalActivity_ViewBinding(final MyMedalActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    // rl_top is both a field and a click target, so it is found once as a View, cast separately,
    // and kept in viewRlTop.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'mRlTop' and method 'onClick'");
    target.mRlTop = Utils.castView(view, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    viewRlTop = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // debounced, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvDaily = Utils.findRequiredViewAsType(source, R.id.rv_daily, "field 'mRvDaily'", RecyclerView.class);
    target.mSh1 = Utils.findRequiredView(source, R.id.sh_1, "field 'mSh1'");
    target.mRvMonthly = Utils.findRequiredViewAsType(source, R.id.rv_monthly, "field 'mRvMonthly'", RecyclerView.class);
    target.mSh2 = Utils.findRequiredView(source, R.id.sh_2, "field 'mSh2'");
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TypefaceTextView.class);
    target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TypefaceTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mMedalBgView = Utils.findRequiredViewAsType(source, R.id.medal_bg_view, "field 'mMedalBgView'", MedalBgView.class);
    target.mLinHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'mLinHead'", LinearLayout.class);
    target.mTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'mTvIcon'", ImageView.class);
    target.mLinCount = Utils.findRequiredViewAsType(source, R.id.lin_count, "field 'mLinCount'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRoot'", RelativeLayout.class);
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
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
    MyMedalActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.mIvBg = null;
    target.mNestScrollView = null;
    target.mRlTop = null;
    target.mRvDaily = null;
    target.mSh1 = null;
    target.mRvMonthly = null;
    target.mSh2 = null;
    target.mTvTotalCount = null;
    target.mTvBarTitle = null;
    target.mTvTitle = null;
    target.mMedalBgView = null;
    target.mLinHead = null;
    target.mTvIcon = null;
    target.mLinCount = null;
    target.mRoot = null;
    target.mDialogLayer = null;

    // Each listener is removed before its handle is nulled, so the views no longer hold callbacks
    // into the activity.
    viewRlTop.setOnClickListener(null);
    viewRlTop = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
