/*
 * A one-method callback, so a lambda can implement it.
 */
package com.dalvivo.framework.android.view.listener;

/**
 * 列表滑到底部时加载更多
 */
public interface LoadMoreListener {

    void autoLoadMore();
}
