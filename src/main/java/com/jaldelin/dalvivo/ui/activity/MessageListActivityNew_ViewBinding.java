/*
 * Butter Knife binding for MessageListActivityNew. The constructor finds each required view under
 * the source root, assigns it to the activity's package-private fields, and wires list item clicks
 * to onItemClick(position) and the back view's clicks to onViewClicked. unbind reverses this by
 * clearing the fields and listeners and keeps viewList and viewBack only so that those listeners
 * can be removed. Butter Knife's findRequiredView throws if an id is absent, so the activity's
 * content view must be set before binding.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;

public class MessageListActivityNew_ViewBinding implements Unbinder {
    private MessageListActivityNew target;

    /**
     * Held only so unbind can detach the item-click listener; cleared there.
     */
    private View viewList;

    private View viewBack;

    @UiThread
    public MessageListActivityNew_ViewBinding(MessageListActivityNew target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivityNew_ViewBinding(final MessageListActivityNew target, View source) {
        this.target = target;

        View view;
        // The list is both a field and an item-click target, so it is looked up once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
        target.listView = Utils.castView(view, R.id.list, "field 'listView'", LoadMoreListView.class);
        viewList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
        target.message_list_error = Utils.findRequiredViewAsType(source, R.id.message_list_error, "field 'message_list_error'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.message_list_TvTitle, "field 'title'", TextView.class);
        target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", TwoSwipeRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.Lin_back, "method 'onViewClicked'");
        viewBack = view;
        // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap
        // calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivityNew target = this.target;
        // A second unbind throws instead of silently doing nothing, because the target reference
        // was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding view references after unbind.
        target.listView = null;
        target.message_list_error = null;
        target.title = null;
        target.swiprefresh = null;
        target.noDataLayout = null;

        ((AdapterView<?>) viewList).setOnItemClickListener(null);
        viewList = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
