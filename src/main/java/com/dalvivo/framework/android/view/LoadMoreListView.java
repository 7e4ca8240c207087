/*
 * A ListView that listens to its own scrolling and asks a LoadMoreListener for more data. It asks
 * when scrolling comes to rest with the last row visible and loading is enabled through
 * setCanLoadMore. Loading starts disabled.
 */
package com.dalvivo.framework.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dalvivo.framework.android.view.listener.LoadMoreListener;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	private LoadMoreListener mAutoLoadListener;
	private boolean isCanLoadMore = false;
	
	public LoadMoreListView(Context context) {
		super(context);
		initInternalView(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInternalView(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initInternalView(context);
	}
	
	private void initInternalView(Context context) {
		// The view registers itself, so any other setOnScrollListener call replaces this and ends
		// automatic loading.
		setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Nothing to do
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// The check runs only on the idle state, not during scrolling, and an empty list never
		// triggers it. The listener must be set before loading is enabled, because it is called
		// without a null check.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
			
			// Reached the last item: ask the listener for more
			if(isCanLoadMore)
				mAutoLoadListener.autoLoadMore();
		}
	}

	public void setLoadMoreListener(LoadMoreListener l) {
		mAutoLoadListener = l;
	}
	
	public void scrollToTop()
	{
		setSelection(0);
	}
	
	public void smoothScrollToTop()
	{
		smoothScrollToPosition(0);
	}
	
	public void setCanLoadMore(boolean isCanLoadMore)
	{
		this.isCanLoadMore = isCanLoadMore;
	}
}
