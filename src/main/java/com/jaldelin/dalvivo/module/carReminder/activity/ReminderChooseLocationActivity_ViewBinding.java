/*
 * Binds the views of ReminderChooseLocationActivity's layout to the activity's fields and sends
 * their clicks and text edits to the activity, on top of the views MapActivity_ViewBinding binds.
 * The constructor looks up each view by id in a source view, which is the window's decor view by
 * default. It stores the typed views on the target and attaches listeners that call
 * target.onViewClicked or target.onTextChanged. Every view that gets a listener is also kept in
 * this object's own fields, so that unbind can detach it later. unbind clears the target's fields,
 * removes the listeners, and then calls the superclass's unbind; a second call throws.
 */
package com.jaldelin.dalvivo.module.carReminder.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReminderChooseLocationActivity_ViewBinding extends MapActivity_ViewBinding {
  /**
   * Holds the activity until unbind sets it to null; unbind uses that null to detect a repeated
   * call.
   */
  public ReminderChooseLocationActivity target;

  /**
   * Each listened-to view is kept here, including those never stored on the activity, because
   * unbind needs the same view to clear its listener.
   */
  public View returnEtSearchView;
  /**
   * Kept because removeTextChangedListener only removes the exact watcher instance that was added.
   */
  public TextWatcher returnEtSearchTextWatcher;
  public View urpTvSureView;
  public View llDeleteForSearchView;
  public View showMoreLayoutView;
  public View linBackView;
  public View rlSearchBackView;
  public View imgNavigationView;
  public View llShowParkingNameView;
  public View toMapView;
  public View llDeleteForSearchResultView;

  @UiThread
  public ReminderChooseLocationActivity_ViewBinding(ReminderChooseLocationActivity target) {
    // Binds against the decor view, so the activity's content view must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderChooseLocationActivity_ViewBinding(final ReminderChooseLocationActivity target, View source) {
    // The superclass binds its map views from the same source before this class binds the search
    // and list views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.modifyParkingSearchLayout = Utils.findRequiredViewAsType(source, R.id.modify_parking_search_layout, "field 'modifyParkingSearchLayout'", LinearLayout.class);
    View view;
    // Lookup and cast are separate steps so the raw view can be kept for detaching the watcher.
    // The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.return_et_search, "field 'returnEtSearch' and method 'onTextChanged'");
    target.returnEtSearch = Utils.castView(view, R.id.return_et_search, "field 'returnEtSearch'", EditText.class);
    returnEtSearchView = view;
    // Only onTextChanged reaches the activity. The before and after callbacks are deliberately
    // empty.
    returnEtSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(returnEtSearchTextWatcher);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.urp_tv_sure, "field 'urpTvSure' and method 'onViewClicked'");
    target.urpTvSure = Utils.castView(view, R.id.urp_tv_sure, "field 'urpTvSure'", TypefaceTextView.class);
    urpTvSureView = view;
    // Every click listener here calls the single onViewClicked, so the activity must branch on the
    // clicked view's id. DebouncingOnClickListener drops a click that arrives before the previous
    // one's re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSearchBody = Utils.findRequiredViewAsType(source, R.id.rl_SearchBody, "field 'rlSearchBody'", RelativeLayout.class);
    target.sh_reyclerView = Utils.findRequiredViewAsType(source, R.id.sh_reyclerView, "field 'sh_reyclerView'", NoScrollRecyclerview.class);
    target.sh_Layout = Utils.findRequiredViewAsType(source, R.id.sh_layout, "field 'sh_Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_deleteForSearch, "field 'llDeleteForSearch' and method 'onViewClicked'");
    target.llDeleteForSearch = Utils.castView(view, R.id.ll_deleteForSearch, "field 'llDeleteForSearch'", LinearLayout.class);
    llDeleteForSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_more_layout, "field 'showMoreLayout' and method 'onViewClicked'");
    target.showMoreLayout = Utils.castView(view, R.id.show_more_layout, "field 'showMoreLayout'", LinearLayout.class);
    showMoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearchCardShow = Utils.findRequiredViewAsType(source, R.id.ll_searchCardShow, "field 'llSearchCardShow'", RelativeLayout.class);
    // The back view, and the five click-only views after it, are bound only for clicks. They get
    // no activity field, so this binding's field is the only reference to each one.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_searchBack, "method 'onViewClicked'");
    rlSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onViewClicked'");
    imgNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_showParkingName, "method 'onViewClicked'");
    llShowParkingNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_map, "method 'onViewClicked'");
    toMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deleteForSearchResult, "method 'onViewClicked'");
    llDeleteForSearchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind reaches the
    // exception instead of clearing fields again.
    ReminderChooseLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops the activity from holding views after unbinding.
    // Code that reads these fields later gets null.
    target.etSearch = null;
    target.modifyParkingSearchLayout = null;
    target.returnEtSearch = null;
    target.list = null;
    target.urpTvSure = null;
    target.rlSearchBody = null;
    target.sh_reyclerView = null;
    target.sh_Layout = null;
    target.llDeleteForSearch = null;
    target.showMoreLayout = null;
    target.llSearchCardShow = null;

    ((TextView) returnEtSearchView).removeTextChangedListener(returnEtSearchTextWatcher);
    returnEtSearchTextWatcher = null;
    returnEtSearchView = null;
    urpTvSureView.setOnClickListener(null);
    urpTvSureView = null;
    llDeleteForSearchView.setOnClickListener(null);
    llDeleteForSearchView = null;
    showMoreLayoutView.setOnClickListener(null);
    showMoreLayoutView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
    imgNavigationView.setOnClickListener(null);
    imgNavigationView = null;
    llShowParkingNameView.setOnClickListener(null);
    llShowParkingNameView = null;
    toMapView.setOnClickListener(null);
    toMapView = null;
    llDeleteForSearchResultView.setOnClickListener(null);
    llDeleteForSearchResultView = null;

    // The superclass is released last, after this class has dropped everything it added.
    super.unbind();
  }
}
