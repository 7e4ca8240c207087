/*
 * Abstract fragment base that leaves view building and data loading to subclasses and supplies
 * shared RxJava subscription handling and error display. onCreateView stores the inflater and
 * context and asks initRootView for the whole view tree. Once the activity is created, setViews
 * runs and then initData. addDisposable subscribes on the io scheduler, delivers on the main
 * thread and collects each subscription so that onDestroyView can dispose them all. The ErrorView
 * callbacks forward to ErrorHandler with this fragment, and lifecycle events are logged and passed
 * to the analytics tracking helper.
 */
package com.jaldelin.dalvivo.module.base.fragment;

import android.content.Context;
import android.content.Intent;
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

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import app.ui.callback.ErrorHandler;
import app.ui.callback.ErrorView;

import app.common.AppPrefs;

public abstract class BaseFragment extends Fragment implements ErrorView {
	private View rootView;
	/**
	 * Created lazily by addDisposable and disposed then set to null in onDestroyView, so
	 * subscriptions made after the view is rebuilt go into a new container.
	 */
	private CompositeDisposable mCompositeDisposable;

	/**
	 * Assigned in onCreateView from the inflater, so it is null until the view is first created.
	 */
	public Context mContext;
	private LayoutInflater mInflater;

	public LayoutInflater getInflater() {
		return mInflater;
	}

	@Override
	public void addDisposable(Observable<Object> observable, DisposableObserver observer) {
		// Also covers the case after unDisposable has cleared the field: RxJava disposes anything
		// added to an already disposed CompositeDisposable, so reusing the old one would cancel
		// the new subscription at once.
		if (null == mCompositeDisposable) {
			mCompositeDisposable = new CompositeDisposable();
		}
		// subscribeWith returns the observer itself, and the observer is the Disposable that gets
		// stored.
		mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(observer));
	}

	@Override
	public void executeTokenFailure() {
		// Clears the stored "user_info" preferences, then opens HomeActivity with the
		// token-expired text in the "content" extra; getResources requires the fragment to still
		// be attached.
		AppPrefs.clearPrefs("user_info");
		String message = getResources().getString(R.string.token_expired);
		Intent i = new Intent(getActivity(), HomeActivity.class);
		i.putExtra("content", message);
		AppPrefs.setPropGtPushMessageState("1");
		startActivity(i);
	}

	public void finish() {
		getActivity().finish();
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated runs after onCreateView, so setViews can use the root view, and it
		// runs before initData so that loaded data finds its views ready.
		setViews();
		initData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}


	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getCanonicalName returns null for anonymous or local subclasses, and the log line then
		// shows "null".
		final String className = this.getClass().getCanonicalName();
		// Registered in onCreate, so this observer logs each later lifecycle event together with
		// the concrete subclass name.
		getLifecycle().addObserver(new LifecycleEventObserver() {
			@Override
			public void onStateChanged(@NonNull @NotNull LifecycleOwner source, @NonNull @NotNull Lifecycle.Event event) {
				LogUtil.e("当前Fragment:"+event.name()+":"+className);
			}
		});
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onPause() {
		super.onPause();
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		this.mInflater = inflater;
		mContext = inflater.getContext();
		// The subclass builds the entire tree, and getRootView returns this same view afterwards.
		rootView = initRootView(inflater);
		return rootView;
	}

	public abstract View initRootView(LayoutInflater inflater);

	public abstract void initData();

	public View getRootView() {
		return rootView;
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

	public abstract void setViews();


	@Override
	public void onDestroyView() {
		// Disposing before super stops pending main-thread deliveries from reaching views that are
		// being torn down.
		unDisposable();
		super.onDestroyView();
	}

	@Override
	public void showNetworkError() {
		// Each ErrorView callback from here on delegates to a different ErrorHandler entry point
		// and passes this fragment as the view.
		ErrorHandler.showNetworkToast(this);
	}

	@Override
	public void unDisposable() {
		// The null check covers a fragment that never subscribed, and clearing the field makes the
		// next addDisposable build a new container.
		if (null != mCompositeDisposable) mCompositeDisposable.dispose();
		mCompositeDisposable = null;
	}

	@Override
	public void showCodedError(int code, String info) {
		ErrorHandler.handleErrorNoSkip(this, code, info);
	}

	@Override
	public void showConnectionError() {
		ErrorHandler.showTimeoutToast(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void showError(int code, @Nullable String info) {
		ErrorHandler.handleError(this, code, info);
	}

	@Override
	public void showErrorWithoutSkip(int code, @Nullable String info) {
		ErrorHandler.handleErrorSimple(this, code, info);
	}

	@Override
	public void showServerDataError() {
		ErrorHandler.showServerDataToast(this);
	}

	@Override
	public void showToast(String msg) {
		ErrorHandler.showMessageToast(this, msg);
	}

	@Override
	public void showTokenExpiredError() {
		ErrorHandler.showTokenExpiredToast(this);
	}

}
