/*
 * Connects SelectWayPointActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and attaches listeners that pass clicks to onClick
 * and text changes to onTextChanged. The views that carry listeners and the text watcher are kept
 * in fields so unbind can detach them and null the activity's view fields. unbind may run only
 * once; a second call throws.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;

public class SelectWayPointActivity_ViewBinding implements Unbinder {
  public SelectWayPointActivity target;

  /**
   * Views that carry listeners, kept so unbind can remove them.
   */
  public View deleteView;
  public TextWatcher searchTextWatcher;
  public View searchView;
  public View selectCityView;
  public View cancelView;

  @UiThread
  public SelectWayPointActivity_ViewBinding(SelectWayPointActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWayPointActivity_ViewBinding(final SelectWayPointActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the description
    // string names the field and method in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.ll_delete, "field 'mIvDelete'", LinearLayout.class);
    deleteView = view;
    // The debouncing listener drops a click that arrives before the previous one is released, so a
    // double tap on cancel or delete runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mModifyParkingSearchLayout = Utils.findRequiredViewAsType(source, R.id.modify_parking_search_layout, "field 'mModifyParkingSearchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_SelectCity, "field 'll_SelectCity' and method 'onClick'");
    target.ll_SelectCity = Utils.castView(view, R.id.ll_SelectCity, "field 'll_SelectCity'", LinearLayout.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.mLinTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'mLinTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    searchView = view;
    // Only onTextChanged is forwarded; the before and after callbacks are empty.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.rl_SearchBody = Utils.findRequiredViewAsType(source, R.id.rl_SearchBody, "field 'rl_SearchBody'", RelativeLayout.class);
    target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", CircleBgAnimView.class);
    target.rl_bg_title = Utils.findRequiredViewAsType(source, R.id.rl_bg_title, "field 'rl_bg_title'", RelativeLayout.class);
    target.hintLl = Utils.findRequiredViewAsType(source, R.id.hint_ll, "field 'hintLl'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWayPointActivity target = this.target;
    // The target reference doubles as the bound flag: it is cleared here so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mIvDelete = null;
    target.mModifyParkingSearchLayout = null;
    target.ll_SelectCity = null;
    target.mTvCancel = null;
    target.tv_city = null;
    target.mLinTop = null;
    target.mEtSearch = null;
    target.rl_SearchBody = null;
    target.transitionView = null;
    target.rl_bg_title = null;
    target.hintLl = null;
    target.tv_hint = null;

    // Listeners and the watcher are removed so the views no longer call into the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
