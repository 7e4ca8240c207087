/*
 * Only onItemClick must be implemented, so a lambda works; long clicks default to returning false.
 */
package com.dalvivo.framework.android.view.listener;

import android.view.View;

/**
 * RecyclerView 条目的点击
 */
public interface RecycleItemClickListener {

    void onItemClick(View view, int position);

    default boolean onItemLongClick(View view, int position) {
        return false;
    }
}
