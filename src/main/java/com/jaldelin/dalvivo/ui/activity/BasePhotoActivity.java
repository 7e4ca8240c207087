/*
 * Connects the TakePhoto library to an activity base. A TakePhoto instance is created lazily and
 * wrapped in a proxy, and it receives the activity's create, save-state and activity-result
 * callbacks before the superclass does. It then reports outcomes back through takeSuccess,
 * takeFail and takeCancel. Permission checks from the proxy go through invoke, which parks the
 * call when the answer is WAIT. onRequestPermissionsResult then hands that parked call back to
 * PermissionManager once the user responds.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

public class BasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

	/**
	 * Holds the most recent call for which invoke got WAIT, so the permission callback can resume
	 * it.
	 */
	private InvokeParam pendingInvokeParam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Restores TakePhoto's saved state before the superclass onCreate. This is also where the
		// instance is first created.
		getTakePhoto().onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		getTakePhoto().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Lets the library handle the results of the intents it started. The superclass still
		// receives every result.
		getTakePhoto().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	public TakePhoto takePhoto;

	/**
	 * 获取TakePhoto实例
	 *
	 * @return TakePhoto实例
	 */
	public TakePhoto getTakePhoto() {
		if (takePhoto == null) {
			// The invocation handler wraps TakePhotoImpl so that, before running a call, the
			// library can ask this activity through invoke whether permissions allow it. This
			// activity also receives the take results.
			takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
		}
		// Runs on every call, not only at creation, so the compression settings are rebuilt and
		// applied again each time.
		configCompress(takePhoto);
		return takePhoto;
	}

	@Override
	public void setContentView() {

	}

	@Override
	public void findViewById() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void takeFail(TResult result, String msg) {

	}

	@Override
	public void takeSuccess(TResult result) {
		// Subclasses that override takeSuccess without calling super will not show this loading
		// dialog.
		waitDialog.show(); //在takeSuccess中开启Loading框
	}

	@Override
	public void takeCancel() {

	}

	/**
	 * 权限回调
	 * @param requestCode  requestCode
	 * @param permissions  permissions
	 * @param grantResults grantResults
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the call parked by invoke back to PermissionManager, together with the type
		// derived from the grant results.
		PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this);
	}

	/**
	 * 权限征询
	 * @param invokeParam param
	 * @return 权限状态
	 */
	@Override
	public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
		PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
		// Only WAIT parks the call; other types go straight back to the proxy.
		if (PermissionManager.TPermissionType.WAIT.equals(type)) {
			pendingInvokeParam = invokeParam;
		}
		return type;
	}

	/**
	 * 图片压缩相关配置
	 * @param takePhoto TakePhoto
	 */
	public void configCompress(TakePhoto takePhoto) {
		// The size limit is 50 * 1024 = 51200, and the raw file is not kept after compression.
		CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).enableReserveRaw(false).create();
		takePhoto.onEnableCompress(config, false);
	}

	/**
	 * 拍取照片相关配置
	 * @param takePhoto TakePhoto
	 */
	public void configTakePhotoOption(TakePhoto takePhoto) {
		TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
		// Turns off the library's image orientation correction for taken photos.
		builder.setCorrectImage(false);
		takePhoto.setTakePhotoOptions(builder.create());
	}

	/**
	 * 配置裁剪
	 * @return CropOptions
	 */
	public CropOptions getCropOptions() {
		CropOptions.Builder builder = new CropOptions.Builder();
		builder.setAspectX(AppConstants.CropAspect.x).setAspectY(AppConstants.CropAspect.y);
		// false makes cropping use an external crop activity instead of the library's own cropper.
		builder.setWithOwnCrop(false);
		return builder.create();
	}
}
