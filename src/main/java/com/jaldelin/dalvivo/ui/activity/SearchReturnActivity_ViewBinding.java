/*
 * Binds SearchReturnActivity's views into its fields and forwards events to it. Six clickable
 * views call its onClick, and changes to the search box call its onTextChanged. Views that receive
 * a listener are also held here so unbind can remove those listeners, while the rest are only
 * assigned. Required lookups throw when an id is missing from the layout, whereas optional ones
 * leave the field null. unbind nulls every field it set on the activity, then detaches each
 * listener, and may run only once.
 */
package com.jaldelin.dalvivo.ui.activity;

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
import com.jaldelin.dalvivo.view.flowlayout.FlowLayoutNew;

public class SearchReturnActivity_ViewBinding implements Unbinder {
  public SearchReturnActivity target;

  public View deleteView;

  public View selectCityView;

  public TextWatcher searchTextWatcher;

  public View searchEditView;

  public View clearHistoryView;

  public View backView;

  public View currentLocalView;

  public View currentRightView;

  @UiThread
  public SearchReturnActivity_ViewBinding(SearchReturnActivity target) {
    // With only the activity given, lookups run against its window's decor view, so its content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchReturnActivity_ViewBinding(final SearchReturnActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: list stays null if the layout has no such id.
    target.list = Utils.findOptionalViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // ll_delete is stored in mIvDelete and also becomes a click source that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.ll_delete, "field 'mIvDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mModifyParkingSearchLayout = Utils.findOptionalViewAsType(source, R.id.modify_parking_search_layout, "field 'mModifyParkingSearchLayout'", RelativeLayout.class);
    // The city selector is required, bound to ll_SelectCity, and its clicks forward to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_SelectCity, "field 'll_SelectCity' and method 'onClick'");
    target.ll_SelectCity = Utils.castView(view, R.id.ll_SelectCity, "field 'll_SelectCity'", LinearLayout.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_city = Utils.findOptionalViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.mLinTop = Utils.findOptionalViewAsType(source, R.id.lin_top, "field 'mLinTop'", LinearLayout.class);
    // The search box is required; its watcher forwards each change to the activity's
    // onTextChanged.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    searchEditView = view;
    // The watcher is kept in a field because unbind must pass this same instance to
    // removeTextChangedListener.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.sh_reyclerView = Utils.findOptionalViewAsType(source, R.id.sh_reyclerView, "field 'sh_reyclerView'", RecyclerView.class);
    // historyAndLabelNs, shLabelLl, shHistoryLl and forgroundView are required but assigned as
    // plain views with no class check. The optional lookups around them do name a class.
    target.historyAndLabelNs = Utils.findRequiredView(source, R.id.lin_history_label_ns, "field 'historyAndLabelNs'");
    target.rl_SearchBody = Utils.findOptionalViewAsType(source, R.id.rl_SearchBody, "field 'rl_SearchBody'", RelativeLayout.class);
    target.transitionView = Utils.findOptionalViewAsType(source, R.id.transitionView, "field 'transitionView'", CircleBgAnimView.class);
    target.rl_bg_title = Utils.findOptionalViewAsType(source, R.id.rl_bg_title, "field 'rl_bg_title'", RelativeLayout.class);
    target.hintLl = Utils.findOptionalViewAsType(source, R.id.hint_ll, "field 'hintLl'", LinearLayout.class);
    target.shLabelLl = Utils.findRequiredView(source, R.id.sh_label_ll, "field 'shLabelLl'");
    target.shHistoryLl = Utils.findRequiredView(source, R.id.sh_history_ll, "field 'shHistoryLl'");
    target.labelRecycleView = Utils.findOptionalViewAsType(source, R.id.sh_label_recycle, "field 'labelRecycleView'", RecyclerView.class);
    target.recPoi = Utils.findOptionalViewAsType(source, R.id.sh_rec_poi, "field 'recPoi'", FlowLayoutNew.class);
    target.forgroundView = Utils.findRequiredView(source, R.id.sh_view, "field 'forgroundView'");
    // The four click sources from here on, iv_delete_history through sh_current_right, get no
    // field on the activity. Only this binding keeps them, so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onClick'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.sh_current_local, "method 'onClick'");
    currentLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.sh_current_right, "method 'onClick'");
    currentRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchReturnActivity target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to every view assigned in the
    // constructor.
    target.list = null;
    target.mIvDelete = null;
    target.mModifyParkingSearchLayout = null;
    target.ll_SelectCity = null;
    target.tv_city = null;
    target.mLinTop = null;
    target.mEtSearch = null;
    target.sh_reyclerView = null;
    target.historyAndLabelNs = null;
    target.rl_SearchBody = null;
    target.transitionView = null;
    target.rl_bg_title = null;
    target.hintLl = null;
    target.shLabelLl = null;
    target.shHistoryLl = null;
    target.labelRecycleView = null;
    target.recPoi = null;
    target.forgroundView = null;

    // Listeners are removed through the views saved in the constructor, because the activity's own
    // fields were just cleared.
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchEditView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
    currentLocalView.setOnClickListener(null);
    currentLocalView = null;
    currentRightView.setOnClickListener(null);
    currentRightView = null;
  }
}
