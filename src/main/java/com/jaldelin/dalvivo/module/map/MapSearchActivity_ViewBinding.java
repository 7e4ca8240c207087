/*
 * Butter Knife binding for the map search screen. The constructor first lets
 * MapActivity_ViewBinding bind the shared map views, then looks up each required view by id and
 * stores it in the activity's fields. Clicks on the delete, location, back, city and search-back
 * views all go to the activity's single onViewClicked, and each edit of the search box goes to its
 * onTextChanged. The listener-bearing views and the text watcher are kept here so that unbind can
 * detach exactly those listeners before it clears the fields and then calls the parent's unbind.
 */
package com.jaldelin.dalvivo.module.map;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the search screen's views, its clicks to onViewClicked and the search box's edits to onTextChanged, over the map bound by MapActivity_ViewBinding.
 */
public class MapSearchActivity_ViewBinding extends MapActivity_ViewBinding {
  /**
   * Set while bound and null after unbind; unbind uses it to detect a second call.
   */
  private MapSearchActivity target;

  /**
   * References to each view that got a listener; unbind needs them to remove those listeners.
   */
  private View viewLlDeleteForSearch;
  private View viewReturnEtSearch;
  /**
   * The same watcher instance must be passed to removeTextChangedListener, so it is kept rather
   * than recreated.
   */
  private TextWatcher viewReturnEtSearchTextWatcher;
  private View viewMainFunctionLocation;
  private View viewRlBack;
  private View viewReturnLlSelectCity;
  private View viewRlBackSearch;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    // The parent binds the map views first, so fields it owns are set before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so a
    // renamed or removed view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ll_deleteForSearch, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_deleteForSearch, "field 'llDelete'", LinearLayout.class);
    viewLlDeleteForSearch = view;
    // Debounced listener, so a burst of quick taps is not all delivered; several views share
    // onViewClicked, so it must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_et_search, "field 'mEtSearch' and method 'onTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.return_et_search, "field 'mEtSearch'", EditText.class);
    viewReturnEtSearch = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    viewReturnEtSearchTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewReturnEtSearchTextWatcher);
    // Views below are plain field bindings with no listener, so unbind only nulls them.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", View.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'title'", View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.mLottieMapCenter = Utils.findRequiredViewAsType(source, R.id.lottie_map_center, "field 'mLottieMapCenter'", LottieAnimationView.class);
    target.datouzhen = Utils.findRequiredViewAsType(source, R.id.rl_center_view, "field 'datouzhen'", View.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_bottom, "field 'listView'", RecyclerView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.rl_SearchBody, "field 'searchTop'", View.class);
    target.imgSearchPicture = Utils.findRequiredViewAsType(source, R.id.img_searchPicture, "field 'imgSearchPicture'", ImageView.class);
    // Kept as a plain View in locationView and also given a click listener.
    view = Utils.findRequiredView(source, R.id.main_function_location, "field 'locationView' and method 'onViewClicked'");
    target.locationView = view;
    viewMainFunctionLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back, city and search-back views have no field on the activity; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_ll_SelectCity, "method 'onViewClicked'");
    viewReturnLlSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_search, "method 'onViewClicked'");
    viewRlBackSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.llDelete = null;
    target.mEtSearch = null;
    target.tv_city = null;
    target.bottom = null;
    target.name = null;
    target.content = null;
    target.title = null;
    target.tvTitle = null;
    target.mLottieMapCenter = null;
    target.datouzhen = null;
    target.listView = null;
    target.list = null;
    target.searchTop = null;
    target.imgSearchPicture = null;
    target.locationView = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    viewLlDeleteForSearch.setOnClickListener(null);
    viewLlDeleteForSearch = null;
    ((TextView) viewReturnEtSearch).removeTextChangedListener(viewReturnEtSearchTextWatcher);
    viewReturnEtSearchTextWatcher = null;
    viewReturnEtSearch = null;
    viewMainFunctionLocation.setOnClickListener(null);
    viewMainFunctionLocation = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewReturnLlSelectCity.setOnClickListener(null);
    viewReturnLlSelectCity = null;
    viewRlBackSearch.setOnClickListener(null);
    viewRlBackSearch = null;

    // The parent unbinds last, undoing the steps in the reverse order of the constructor.
    super.unbind();
  }
}
