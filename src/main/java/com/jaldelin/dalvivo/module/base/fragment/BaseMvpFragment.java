/*
 * Generic MVP base fragment that drives a presenter through the fragment lifecycle and turns the
 * several visibility signals into a single hook. onCreateView inflates getLayoutId and wraps the
 * result in a CommonViewHolder. onViewCreated binds ButterKnife and then calls onCreateImpl,
 * initPresenter and onBindData in that order, so a presenter assigned in initPresenter then
 * receives start, resume, pause and destroy. onResume, onPause, setUserVisibleHint and
 * onHiddenChanged all report to onVisibilityChangedToUser, and onHiddenChanged also passes the
 * change on to visible child fragments. Error codes are mapped to toasts or to the logout and
 * login flow, and the loading dialogs are created lazily and shown on the UI thread only while the
 * host is attached.
 */
package com.jaldelin.dalvivo.module.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.CommonViewHolder;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.ui.view.MyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.base.PresenterLifecycle;

import app.base.view.PagingView;

import org.jetbrains.annotations.NotNull;

import app.common.BitmapCache;
import app.common.AppPrefs;

import app.login.OneKeyLoginController;

public abstract class BaseMvpFragment<P extends PresenterLifecycle> extends Fragment implements PagingView {

	public View rootView;
	/**
	 * Null until a subclass assigns it, which is normally in initPresenter; every lifecycle
	 * forward checks for null first.
	 */
	public P presenter;

	/**
	 * Both dialogs are built on the first call to their getter and reused afterwards.
	 */
	private MyDialog progressDialog;
	private MyDialog noCancelProgressDialog;

	public Context mContext;

	public CommonViewHolder viewHolder = null;

	//fragment是否可见——selfVisible，是自己的tab是否被选中，getUserVisibleHint
	//fragment是否可见——parentVisible，是父fragment的是否是可见的，getUserVisibleHint
	//fragment是否可见——visible，是fragment自身是否显示，isVisible
	//fragment生命周期有两个地方会加载，UserVisibleHint和onResume
	private boolean isParentFragmentVisible() {
		Fragment parentFragment = getParentFragment();
		// Having no parent counts as visible; a parent must pass both checks. For example, a child
		// in a pager whose parent is hidden gets false here.
		return (parentFragment == null) ||
				(parentFragment.getUserVisibleHint() && parentFragment.isVisible());
	}


	/**
	 * The host activity; like isAttached, it expects a SuperBaseActivity host.
	 */
	public SuperBaseActivity getBaseActivity() {
		return (SuperBaseActivity) getActivity();
	}

	public boolean isAttached() {
		if(getActivity() == null){
			return false;
		}
		SuperBaseActivity activity = (SuperBaseActivity) getActivity();
		boolean isAttached = activity.isAttached();
		return isAttached;
	}

	public boolean isDead() {
		// True if any one of the five conditions holds, for example while the fragment is being
		// removed even though the activity is still alive.
		return getActivity() == null || getActivity().isFinishing() ||
				!isAdded() || isRemoving() || isDetached();
	}

	public void executeTokenFailure() {
		if (!isAttached()) {
			return;
		}
		AppPrefs.clearPrefs("user_info");
		String message = ResourceUtils.getString(R.string.token_expired);
		Intent i = new Intent(getActivity(), HomeActivity.class);
		i.putExtra("content", message);
		AppPrefs.setPropGtPushMessageState("1");
		startActivity(i);
	}

	public void finish() {
		// Does nothing when there is no activity or it is already finishing.
		if (getActivity() != null && !getActivity().isFinishing())
			getActivity().finish();
	}



	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String className = this.getClass().getCanonicalName();
		getLifecycle().addObserver(new LifecycleEventObserver() {
			@Override
			public void onStateChanged(@NonNull @NotNull LifecycleOwner source, @NonNull @NotNull Lifecycle.Event event) {
				LogUtil.e("当前Fragment:" + event.name() + ":" + className);
			}
		});
		// Called at the end of onCreate, so it always runs before onCreateView inflates the
		// layout.
		beforeSetLayout();
	}


	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.resume();
		}
		boolean isParentFragmentVisible = isParentFragmentVisible();
		// All three checks must pass. For example, an unselected pager tab has a false hint and
		// gets no callback. The false argument marks onResume or onPause as the source.
		if (getUserVisibleHint() && isVisible() && isParentFragmentVisible) {
			onVisibilityChangedToUser(true, false);
		}
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onPause() {
		super.onPause();
		if (presenter != null) {
			presenter.pause();
		}
		boolean isParentFragmentVisible = isParentFragmentVisible();
		if (getUserVisibleHint() && isVisible() && isParentFragmentVisible) {
			onVisibilityChangedToUser(false, false);
		}
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (presenter != null) {
			presenter.start();
		}
	}

	public abstract void onCreateImpl(Bundle savedInstanceState);

	// 在findByViewId之前,可设置fragmentrootview的layout 和状态栏
	public void beforeSetLayout() {

	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		mContext = inflater.getContext();
		rootView = inflater.inflate(getLayoutId(), null);
		viewHolder = new CommonViewHolder(getContext(), rootView);
		return rootView;
	}

	public abstract int getLayoutId();

	public abstract void initPresenter();

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are bound before onCreateImpl so that it can use them, and initPresenter follows
		// so the presenter can rely on the same views.
		ButterKnife.bind(this, getRootView());
		onCreateImpl(savedInstanceState);
		initPresenter();
		onBindData();
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	public void onBindData() {
	}

	/**
	 * Called by the host when the screen comes back into view; subclasses that show live data
	 * reload it here.
	 */
	public void refreshData() {
	}

	public void setStatusBar() {
		// Skipped only on OPPO ROMs below API 23. For example, OPPO on API 22 is skipped, while
		// any other ROM on API 22 gets the light white status bar.
		if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
			StatusBarUtil.setLightMode(getActivity());
			StatusBarUtil.setColorNoTranslucent(getActivity(), Color.WHITE);
		}
	}

	/**
	 * The second flag is true when the change comes from setUserVisibleHint or onHiddenChanged,
	 * and false when it comes from onResume or onPause.
	 */
	public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
	}


	public void onRestart() {
	}

	public MyDialog getNoCancelProgressDialog() {
		// Creation is posted to the UI thread, and the inline check afterwards makes sure a dialog
		// is still returned if that posted task has not run yet.
		AsyncTaskUtils.runOnUiThread(() -> {
			if (null == noCancelProgressDialog) {
				noCancelProgressDialog = DialogUtil.createNoCancelLoadingDialog(getActivity());
			}
		});
		if (null == noCancelProgressDialog) {
			noCancelProgressDialog = DialogUtil.createNoCancelLoadingDialog(getActivity());
		}

		return noCancelProgressDialog;
	}

	public P getPresenter() {
		return presenter;
	}

	public MyDialog getProgressDialog() {
		AsyncTaskUtils.runOnUiThread(() -> {
			if (null == progressDialog) {
				progressDialog = DialogUtil.createLoadingDialog(getActivity());
			}
		});

		if (null == progressDialog) {
			progressDialog = DialogUtil.createLoadingDialog(getActivity());
		}

		return progressDialog;
	}

	public View getRootView() {
		return rootView;
	}


	@Override
	public void hideProgressDialog() {
		// Runs on the UI thread and does nothing when the host is detached or the dialog was never
		// created.
		AsyncTaskUtils.runOnUiThread(() -> {
			if (!isAttached()) {
				return;
			}
			if (null != progressDialog) {
				DialogUtil.hideIndeterminateProgress(progressDialog, getActivity());
			}
		});
	}

	@Override
	public void finishRefresh() {

	}

	@Override
	public void finishLoadMore() {

	}

	@Override
	public void showConnectionError() {
		DialogUtil.ToastMessage(R.string.connection_timeout);
	}

	@Override
	public void showError(int code, @org.jetbrains.annotations.Nullable String info) {
		if (!isAttached()) {
			return;
		}
		// Mapping: code 1 shows a connection toast, 0 a network toast and 504 the server-error
		// string. 1003 shows the expiry toast and then runs executeTokenFailure, which opens
		// HomeActivity. Any other code shows info.
		if (code == 1) {
			showConnectionError();
		} else if (code == 0) {
			showNetworkError();
		} else if (code == 1003) {
			showTokenExpiredError();
			executeTokenFailure();
		} else if (code == 504) {
			showToast(ResourceUtils.getString(R.string.server_error));
		} else if (code == 190808) {
		} else {
			showToast(info);
		}
	}

	public void showErrorWithoutSkip(int code, @org.jetbrains.annotations.Nullable String info) {
		if (!isAttached()) {
			return;
		}
		if (code == 1) {
			showConnectionError();
		} else if (code == 0) {
			showNetworkError();
		} else if (code == 1003) {
			// For 1003 this variant calls ViewUtil.userLogout and shows the toast but does not
			// navigate, unlike showError.
			ViewUtil.userLogout();
			showTokenExpiredError();
		} else if (code == 504) {
			showToast(ResourceUtils.getString(R.string.server_error));
		} else if (code == 190808) {
		} else {
			showToast(info);
		}
	}


	@Override
	public void showNetworkError() {
		DialogUtil.ToastMessage(R.string.network_error);
	}

	@Override
	public void showProgressDialog() {
		AsyncTaskUtils.runOnUiThread(() -> {
			//前端dialog也要判断是否显示
			if (!isAttached()) {
				return;
			}
			// getProgressDialog is called inside the UI runnable, so the dialog is created there
			// when missing.
			DialogUtil.showIndeterminateProgress(getProgressDialog(), getActivity());
		});
	}

	@Override
	public void showProgressDialog(final boolean isShow) {
		AsyncTaskUtils.runOnUiThread(() -> {
			//前端dialog也要判断是否显示
			if (!isAttached()) {
				return;
			}
			DialogUtil.showIndeterminateProgress(getProgressDialog(), getActivity());
		});
	}

	@Override
	public void showServerDataError() {
		DialogUtil.ToastMessage(R.string.server_data_error);
	}

	@Override
	public void showToast(String msg) {
		DialogUtil.ToastMessage(msg);
	}

	@Override
	public void showTokenExpiredError() {
		DialogUtil.ToastMessage(getResources().getString(R.string.token_expired));
	}

	@Override
	public void toLogin() {
		if (isAttached()) {
			// Starts the one-key login flow only while the host activity is attached.
			OneKeyLoginController.getInstance().startLogin("", null);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (presenter != null) {
			this.presenter.destroy();
		}
		// Class.toString yields "class " followed by the full name, so bitmaps cached with that
		// exact tag are dropped. For example, "class com.example.FooFragment".
		BitmapCache.getInstance().removeByTag(this.getClass().toString());
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Acts only while resumed, then passes the same hidden flag to each child that is visible
		// and has a true hint, which repeats this logic one level down.
		if(isResumed()) {
			onVisibilityChangedToUser(!hidden, true);
			// 分发给可见的子fragment
			List<Fragment> mFragments = getChildFragmentManager().getFragments();
			if (mFragments != null && !mFragments.isEmpty()) {
				for (Fragment fragment : mFragments) {
					if (fragment == null || !fragment.isVisible()) {
						continue;
					}
					if (fragment.getUserVisibleHint()) {
						fragment.onHiddenChanged(hidden);
					}
				}
			}
		}
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Runs on every hint change, even before the view exists, with true marking it as a
		// hint-driven change.
		onVisibilityChangedToUser(isVisibleToUser, true);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}


}
