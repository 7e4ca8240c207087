/*
 * Variant of the MVP base fragment whose root view comes from BaseUiHelper wrapping the subclass
 * layout. The refresh and load-more finish calls are forwarded to baseRecycleViewUiHelper when one
 * is set. View creation follows the same order as the parent, with the helper's title bar hidden
 * first.
 */
package com.jaldelin.dalvivo.module.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dalvivo.framework.android.util.CommonViewHolder;
import com.jaldelin.dalvivo.module.base.view.BaseUiHelper;

import app.base.PresenterLifecycle;

import org.jetbrains.annotations.NotNull;

import app.base.view.PagingPresenter;

public abstract class BaseMvpFragmentWithLayout<P extends PresenterLifecycle> extends BaseMvpFragment<P> {

	/**
	 * Assigned by subclasses; while it is null the finish calls do nothing beyond the parent's
	 * empty bodies.
	 */
	public PagingPresenter baseRecycleViewUiHelper;
	public BaseUiHelper baseUiHelper;
	@Override
	public void finishLoadMore() {
		super.finishLoadMore();
		if (baseRecycleViewUiHelper != null) {
			baseRecycleViewUiHelper.loadMoreFinished();
		}
	}
	@Override
	public void finishRefresh() {
		super.finishRefresh();
		if (baseRecycleViewUiHelper != null) {
			baseRecycleViewUiHelper.refreshFinished();
		}
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@org.jetbrains.annotations.Nullable ViewGroup container,
			@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		this.mContext = inflater.getContext();
		// The helper loads getLayoutId into its own content area, so rootView is the helper's root
		// rather than the layout itself.
		baseUiHelper = new BaseUiHelper(mContext, container, true);
		baseUiHelper.findContentView(getLayoutId());
		rootView = baseUiHelper.getRootView();
		viewHolder = new CommonViewHolder(getContext(), rootView);
		return rootView;
	}
	@Override
	public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle
			savedInstanceState) {
		ButterKnife.bind(this, getRootView());
		// The title bar is hidden before onCreateImpl, so subclass setup sees the final layout;
		// the order after that matches the parent.
		baseUiHelper.setTitleBarVisible(false);
		onCreateImpl(savedInstanceState);
		initPresenter();
		onBindData();
	}
}
