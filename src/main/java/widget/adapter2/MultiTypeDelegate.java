/*
 * Maps list items to view types and view types to layout resources for a multi-type list adapter.
 * Subclasses classify items through getItemViewType. Layouts come either from a constructor map or
 * from one of two registration styles that may not be mixed.
 */
package widget.adapter2;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Class Description: 多类型支持
 */
public abstract class MultiTypeDelegate<T> {

    public final static int VIEW_TYPE_NULL_ITEM = -255;
    public final static int VIEW_TYPE_UNKNOWN = -404;

    public SparseIntArray layoutIds = null;

    public boolean singleMode;
    public boolean multiMode;

    public MultiTypeDelegate(final SparseIntArray layoutIds) {
        this.layoutIds = layoutIds;
    }

    public MultiTypeDelegate() {
    }

    public final void putLayoutId(int viewType, @LayoutRes int layoutId) {
        if (null == layoutIds) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(viewType, layoutId);
    }


    public final void checkMode(final boolean isModified) {
        if (isModified)
            throw new RuntimeException("Don't mess two register mode");
    }

    public final int getItemTypeAt(final List<T> data, final int position) {
        final T item = data.get(position);
        // Null items get VIEW_TYPE_NULL_ITEM without calling the subclass.
        return (null != item) ? getItemViewType(item) : VIEW_TYPE_NULL_ITEM;
    }

    public abstract int getItemViewType(T data);

    public final int getLayoutId(final int viewType) {
        // Unregistered types yield VIEW_TYPE_UNKNOWN. layoutIds must already exist, from the
        // constructor or a registration.
        return layoutIds.get(viewType, VIEW_TYPE_UNKNOWN);
    }

    /**
     * Must be used for single item view type
     */
    public MultiTypeDelegate register(int viewType, @LayoutRes int layoutId) {
        // Each mode flag is set before the other is checked, so register after registerAll, or the
        // reverse, throws. Repeated register calls are fine, and a repeated type overwrites its
        // layout.
        singleMode = true;
        checkMode(multiMode);
        putLayoutId(viewType, layoutId);
        return this;
    }

    /**
     * Must be used for multiple item view type.
     * item view type will start from 0 to the params' length - 1
     */
    public MultiTypeDelegate registerAll(@LayoutRes int... layoutIds) {
        multiMode = true;
        checkMode(singleMode);
        // Example: registerAll(a, b, c) maps types 0, 1 and 2 to a, b and c.
        for (int viewType = 0; viewType < layoutIds.length; viewType++) {
            putLayoutId(viewType, layoutIds[viewType]);
        }
        return this;
    }

}
