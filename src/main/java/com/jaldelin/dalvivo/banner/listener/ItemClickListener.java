package com.jaldelin.dalvivo.banner.listener;

/**
 * Told when a banner page is tapped: its position and its item.
 */
public interface ItemClickListener<T> {

    void onItemClick(int position, T item);
}
