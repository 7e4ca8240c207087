/*
 * Extends the map binding for the parking search screen: once the base binding has run, it binds
 * ten of the activity's view fields, routes four clicks to onClick and forwards text edits in the
 * real search box to onTextChanged. Two of the fields, etSearch and mEtSearchReal, come from views
 * that also get a listener, so each is looked up once and then cast. unbind undoes the field
 * bindings and the listeners, including removing the text watcher, before handing over to the base
 * unbind.
 */
package com.jaldelin.dalvivo.module.appointment.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CustomBottomScrollView;
import com.jaldelin.dalvivo.module.home.view.MyRecyclerView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChoseParkingActivity_ViewBinding extends MapActivity_ViewBinding {
  public ChoseParkingActivity target;

  public View viewEtSearch;

  public View viewRlBack;

  public View viewToStoreCancle;

  public View viewEtSearchReal;

  public View viewToStoreCommit;

  /**
   * Kept in a field because removeTextChangedListener needs the very instance that was added; a
   * new watcher created in unbind would remove nothing.
   */
  public TextWatcher etSearchRealTextWatcher;

  @UiThread
  public ChoseParkingActivity_ViewBinding(ChoseParkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseParkingActivity_ViewBinding(final ChoseParkingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    TextView textView;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.iconList = Utils.findRequiredViewAsType(source, R.id.left_icon_list, "field 'iconList'", RecyclerView.class);
    target.searchHistoryRV = Utils.findRequiredViewAsType(source, R.id.sh_reyclerView, "field 'searchHistoryRV'", RecyclerView.class);
    target.linSearchHead = Utils.findRequiredViewAsType(source, R.id.lin_history_label_ns, "field 'linSearchHead'", LinearLayout.class);
    target.toStoreSearch = Utils.findRequiredView(source, R.id.to_store_search, "field 'toStoreSearch'");
    target.dialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialogLayer'");
    // One lookup serves both the field and the click listener; castView then checks that this same
    // view is an EditText and throws otherwise.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_real, "field 'mEtSearchReal' and method 'onTextChanged'");
    target.mEtSearchReal = Utils.castView(view, R.id.et_search_real, "field 'mEtSearchReal'", EditText.class);
    viewEtSearchReal = view;
    // Only onTextChanged is forwarded, with its four arguments passed through unchanged; the
    // before and after callbacks do nothing.
    etSearchRealTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    // The cast holds because the view was just confirmed to be an EditText, which is a TextView.
    textView = (TextView) view;
    textView.addTextChangedListener(etSearchRealTextWatcher);
    target.parkingListView = Utils.findRequiredViewAsType(source, R.id.parking_list, "field 'parkingListView'", MyRecyclerView.class);
    target.toStoreBottom = Utils.findRequiredViewAsType(source, R.id.to_store_bottom, "field 'toStoreBottom'", CustomBottomScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_store_commit, "method 'onClick'");
    viewToStoreCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_store_cancle, "method 'onClick'");
    viewToStoreCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseParkingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list=null;
    target.iconList=null;
    target.searchHistoryRV=null;
    target.linSearchHead=null;
    target.toStoreSearch=null;
    target.dialogLayer=null;
    target.etSearch=null;
    target.mEtSearchReal=null;
    target.parkingListView=null;
    target.toStoreBottom=null;

    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    ((TextView) viewEtSearchReal).removeTextChangedListener(etSearchRealTextWatcher);
    // Cleared only after the line above has taken the watcher off the EditText; nulling it first
    // would pass null to the removal and leave the old watcher calling into the released activity.
    etSearchRealTextWatcher = null;
    viewEtSearchReal = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewToStoreCommit.setOnClickListener(null);
    viewToStoreCommit = null;
    viewToStoreCancle.setOnClickListener(null);
    viewToStoreCancle = null;

    // Runs after this layer's cleanup, so the base binding releases its views last.
    super.unbind();
  }
}
