/*
 * Connects TripListActivity to its layout: it finds the empty-state view, the list and the refresh
 * layout, stores them in the activity's fields, and routes list item clicks to onItemClick and
 * back clicks to onClick. unbind undoes this by clearing the fields and removing both listeners.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;

public class TripListActivity_ViewBinding implements Unbinder {
  private TripListActivity target;

  private View listItemClickView;

  private View backView;

  @UiThread
  public TripListActivity_ViewBinding(TripListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripListActivity_ViewBinding(final TripListActivity target, View source) {
    this.target = target;

    View view;
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", NestedScrollView.class);
    // One lookup serves both the list field and its item-click listener. A required view that is
    // missing from the layout throws with this description.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", LoadMoreListView.class);
    listItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'mSwipeRefreshLayout'", TwoSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the next frame, so a double
    // tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripListActivity target = this.target;
    // A second unbind throws. After the first one, target is null and the cleared listeners no
    // longer hold the activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.noDataLayout = null;
    target.list = null;
    target.mSwipeRefreshLayout = null;

    ((AdapterView<?>) listItemClickView).setOnItemClickListener(null);
    listItemClickView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
