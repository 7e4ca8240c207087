/*
 * Connects ChargeMapSearchActivity's views and handlers to its layout. The constructor looks up
 * four views by id under a root view and stores them in the activity's fields. It then forwards
 * text changes, debounced clicks on the delete and cancel views, and list item clicks to the
 * activity's methods. It keeps its own references to those views and to the text watcher so that
 * unbind can detach every listener and null both its fields and the activity's. unbind may run
 * only once.
 */
package com.jaldelin.dalvivo.appendplug.chargemap.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ChargeMapSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public ChargeMapSearchActivity target;

  /**
   * Kept so unbind can remove the listeners that were attached here.
   */
  public View searchEtView;
  public TextWatcher searchEtTextWatcher;
  public View deleteSearchTxtIvView;
  public View cancelView;
  public View listView;

  @UiThread
  public ChargeMapSearchActivity_ViewBinding(ChargeMapSearchActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeMapSearchActivity_ViewBinding(final ChargeMapSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only labels that
    // error.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onTextChanged'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    this.searchEtView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    searchEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.delete_search_txt_iv, "field 'deleteSearchTxtIv' and method 'onClick'");
    target.deleteSearchTxtIv = Utils.castView(view, R.id.delete_search_txt_iv, "field 'deleteSearchTxtIv'", ImageView.class);
    this.deleteSearchTxtIvView = view;
    // The delete and cancel views both call the same onClick, which tells them apart by view id.
    // The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    this.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'setOnItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    this.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      @SensorsDataInstrumented
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3)
      {
        target.setOnItemClick(p2);
        SensorsDataAutoTrackHelper.trackListView(p0, p1, p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeMapSearchActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.deleteSearchTxtIv = null;
    target.cancel = null;
    target.list = null;

    ((TextView) this.searchEtView).removeTextChangedListener(searchEtTextWatcher);
    searchEtTextWatcher = null;
    searchEtView = null;
    deleteSearchTxtIvView.setOnClickListener(null);
    deleteSearchTxtIvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ((AdapterView<?>) this.listView).setOnItemClickListener(null);
    listView = null;
  }
}
