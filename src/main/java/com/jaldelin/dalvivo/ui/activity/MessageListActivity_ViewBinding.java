/*
 * Connects MessageListActivity's views and its two listeners. The constructor finds each required
 * view under the root and assigns it to the target's field. For the back button and the list it
 * also keeps the view and attaches a listener that calls the activity's onViewClicked or
 * onItemClick. unbind clears the fields, detaches both listeners and throws if it is called a
 * second time.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Held apart from the activity's own field so that unbind can still reach the view to remove its
   * listener after that field is nulled.
   */
  private View backView;

  private View listItemView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error from a missing id points at
    // both users of the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap on back
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.message_list_TvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", LoadMoreListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the clicked view and row id are dropped, so the activity
        // sees just an index into its list.
        target.onItemClick(p2);
      }
    });
    target.message_list_error = Utils.findRequiredViewAsType(source, R.id.message_list_error, "field 'message_list_error'", ImageView.class);
    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", TwoSwipeRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.listView = null;
    target.message_list_error = null;
    target.swiprefresh = null;
    target.noDataLayout = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
  }
}
