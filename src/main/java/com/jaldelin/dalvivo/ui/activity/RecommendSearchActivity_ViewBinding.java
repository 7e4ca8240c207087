/*
 * Wires RecommendSearchActivity's views to its fields and routes their events to its methods. Four
 * clickable views go to onClick, list item clicks go to setOnItemClick, and search box text
 * changes go to onTextChanged. Each view that gets a listener is also kept in a field here so
 * unbind can detach it later. unbind reverses everything and may run only once.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecommendSearchActivity_ViewBinding implements Unbinder {
  public RecommendSearchActivity target;

  public View deleteSearchView;

  public TextWatcher searchTextWatcher;

  public View searchEditView;

  public View listItemView;

  public View confirmView;

  public View locationAddressView;

  public View backView;

  @UiThread
  public RecommendSearchActivity_ViewBinding(RecommendSearchActivity target) {
    // The one-argument form searches the whole window through its decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendSearchActivity_ViewBinding(final RecommendSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.delete_search_txt_iv, "field 'deleteSearchTxtIv' and method 'onClick'");
    target.deleteSearchTxtIv = Utils.castView(view, R.id.delete_search_txt_iv, "field 'deleteSearchTxtIv'", ImageView.class);
    deleteSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onTextChanged'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    searchEditView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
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
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'setOnItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The activity handles the pick first, then the analytics call records the click with its
        // list position.
        target.setOnItemClick(position);
        SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
      }
    });
    // These optional lookups leave the fields null, with no error, when the layout lacks the id.
    target.recommendAddressDetail = Utils.findOptionalViewAsType(source, R.id.recommend_address_detail, "field 'recommendAddressDetail'", EditText.class);
    target.recommendAddressDetailLayout = Utils.findOptionalViewAsType(source, R.id.recommend_address_detail_layout, "field 'recommendAddressDetailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // No field is bound for this view or the back view below; they only forward clicks.
    view = Utils.findRequiredView(source, R.id.location_address, "method 'onClick'");
    locationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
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
    RecommendSearchActivity target = this.target;
    // A second unbind fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields on the activity are nulled first, then each listener is removed through the view
    // stored for it in the constructor.
    target.deleteSearchTxtIv = null;
    target.searchEt = null;
    target.listView = null;
    target.recommendAddressDetail = null;
    target.recommendAddressDetailLayout = null;
    target.confirm = null;

    deleteSearchView.setOnClickListener(null);
    deleteSearchView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchEditView = null;
    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    locationAddressView.setOnClickListener(null);
    locationAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
