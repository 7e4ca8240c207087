/*
 * Connects WholeFXOrderActivity to its layout with Butterknife. The constructor finds each bound
 * view under a source view and stores it in the activity's fields. It also attaches click
 * listeners that forward the back button and the four tab bars to onViewClicked. The five
 * clickable views are kept here so unbind can detach their listeners. unbind clears the activity's
 * view fields and these references, and a second call throws.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WholeFXOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and a null value is how a
   * repeated unbind is detected.
   */
  public WholeFXOrderActivity target;

  /**
   * Kept only so unbind can remove the listener set here. The four tab-bar views below are kept
   * for the same reason.
   */
  public View rlBackView;

  public View rlTitleBar1View;

  public View rlTitleBar2View;

  public View rlTitleBar3View;

  public View rlTitleBar4View;

  @UiThread
  public WholeFXOrderActivity_ViewBinding(WholeFXOrderActivity target) {
    // Binding from an activity uses its window's decor view as the root that every id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeFXOrderActivity_ViewBinding(final WholeFXOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // Clicks go through a DebouncingOnClickListener and reach onViewClicked with the clicked view,
    // whose id picks the action there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
    // The bar views are bound as plain View, so no type check is made on them.
    target.mVBar1 = Utils.findRequiredView(source, R.id.v_bar_1, "field 'mVBar1'");
    target.mTvBarTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_bar_title_1, "field 'mTvBarTitle1'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_1, "field 'mRlTitleBar1' and method 'onViewClicked'");
    target.mRlTitleBar1 = Utils.castView(view, R.id.rl_title_bar_1, "field 'mRlTitleBar1'", LinearLayout.class);
    rlTitleBar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVBar2 = Utils.findRequiredView(source, R.id.v_bar_2, "field 'mVBar2'");
    target.mTvBarTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_bar_title_2, "field 'mTvBarTitle2'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_2, "field 'mRlTitleBar2' and method 'onViewClicked'");
    target.mRlTitleBar2 = Utils.castView(view, R.id.rl_title_bar_2, "field 'mRlTitleBar2'", LinearLayout.class);
    rlTitleBar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVBar3 = Utils.findRequiredView(source, R.id.v_bar_3, "field 'mVBar3'");
    target.mTvBarTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_bar_title_3, "field 'mTvBarTitle3'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_3, "field 'mRlTitleBar3' and method 'onViewClicked'");
    target.mRlTitleBar3 = Utils.castView(view, R.id.rl_title_bar_3, "field 'mRlTitleBar3'", LinearLayout.class);
    rlTitleBar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVBar4 = Utils.findRequiredView(source, R.id.v_bar_4, "field 'mVBar4'");
    target.mTvBarTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_bar_title_4, "field 'mTvBarTitle4'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_4, "field 'mRlTitleBar4' and method 'onViewClicked'");
    target.mRlTitleBar4 = Utils.castView(view, R.id.rl_title_bar_4, "field 'mRlTitleBar4'", LinearLayout.class);
    rlTitleBar4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound without listeners.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLinNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'mLinNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeFXOrderActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every view field in the activity so it no longer holds the layout's views.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mVBar1 = null;
    target.mTvBarTitle1 = null;
    target.mRlTitleBar1 = null;
    target.mVBar2 = null;
    target.mTvBarTitle2 = null;
    target.mRlTitleBar2 = null;
    target.mVBar3 = null;
    target.mTvBarTitle3 = null;
    target.mRlTitleBar3 = null;
    target.mVBar4 = null;
    target.mTvBarTitle4 = null;
    target.mRlTitleBar4 = null;
    target.mRlTitle = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mLinNoData = null;

    // Listeners are removed from the kept views before their references are dropped. This relies
    // on the constructor having stored each view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlTitleBar1View.setOnClickListener(null);
    rlTitleBar1View = null;
    rlTitleBar2View.setOnClickListener(null);
    rlTitleBar2View = null;
    rlTitleBar3View.setOnClickListener(null);
    rlTitleBar3View = null;
    rlTitleBar4View.setOnClickListener(null);
    rlTitleBar4View = null;
  }
}
