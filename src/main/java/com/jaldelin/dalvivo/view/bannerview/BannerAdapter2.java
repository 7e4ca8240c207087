/*
 * Abstract adapter holding the items a vertical banner shows: subclasses create a view for the
 * banner and bind one item's data into it, and the one registered listener is told each time the
 * data changes.
 */
package com.jaldelin.dalvivo.view.bannerview;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BannerAdapter2<T> {

    //data list
    public List<T> items;
    public DataChangedListener listener;

    /**
     * Copies the array into a new mutable list; unlike the list constructor, this one does not
     * reject empty input.
     */
    public BannerAdapter2(T[] items) {
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Keeps the caller's list itself rather than a copy, and throws on null or empty input.
     */
    public BannerAdapter2(List<T> items) {
        this.items = items;
        if (items == null || items.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public abstract View createView(VerticalBannerView parent);

    public abstract void bindView(View itemView, T data);

    /**
     * setListener must be called before this or setItems, since the listener is used without a
     * null check.
     */
    public void notifyDataChanged(){
        listener.onDataChanged();
    }


    public void setItems(List<T> items) {
        this.items = items;
        notifyDataChanged();
    }

    public void setListener(DataChangedListener listener) {
        this.listener = listener;
    }

    public interface DataChangedListener {
        void onDataChanged();
    }




}
