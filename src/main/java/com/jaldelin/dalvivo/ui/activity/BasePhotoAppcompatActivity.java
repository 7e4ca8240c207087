/*
 * Adds TakePhoto support to an activity base built on BaseAppcompatActivity. getTakePhoto creates
 * a proxied TakePhotoImpl on first use and applies compression settings on each call. The
 * lifecycle overrides pass state and activity results to the library before the superclass sees
 * them. When a permission check answers WAIT, invoke keeps the pending call in pendingInvokeParam.
 * The permission-result callback then passes that call back to PermissionManager once the user
 * answers.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jaldelin.dalvivo.core.BaseAppcompatActivity;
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

public class BasePhotoAppcompatActivity extends BaseAppcompatActivity implements TakePhoto.TakeResultListener, InvokeListener {

	/**
	 * Set only when invoke receives WAIT. It is read when the permission results arrive.
	 */
	private InvokeParam pendingInvokeParam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Creates the instance if needed and restores its state before the superclass onCreate.
		getTakePhoto().onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves TakePhoto's state so that onCreate can restore it after the activity is recreated.
		getTakePhoto().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
			// The proxy lets the library consult invoke before it runs a call. The two this
			// arguments provide the context and the result listener.
			takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
		}
		// Applied again on each getTakePhoto call, not only when the instance is first built.
		configCompress(takePhoto);
		return takePhoto;
	}

	public void setContentView() {

	}

	public void findViewById() {

	}

	public void initData() {

	}

	public void initListener() {

	}

	@Override
	public void takeFail(TResult result, String msg) {

	}

	@Override
	public void takeSuccess(TResult result) {
		// waitDialog comes from the base class. Overriding takeSuccess without super skips showing
		// it.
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
		// Uses the type derived from the grant results and the call stored by invoke so the
		// library can resume or abandon it.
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
		// Only a WAIT result is stored; any other type is simply returned.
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
		// The maximum size is 50 * 1024 = 51200, and enableReserveRaw(false) drops the
		// uncompressed original.
		CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).enableReserveRaw(false).create();
		takePhoto.onEnableCompress(config, false);
	}

	/**
	 * 拍取照片相关配置
	 * @param takePhoto TakePhoto
	 */
	public void configTakePhotoOption(TakePhoto takePhoto) {
		TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
		builder.setCorrectImage(false);
		takePhoto.setTakePhotoOptions(builder.create());
	}

	/**
	 * 配置裁剪
	 * @return CropOptions
	 */
	public CropOptions getCropOptions() {
		CropOptions.Builder builder = new CropOptions.Builder();
		// The crop aspect ratio comes from AppConstants.CropAspect. setWithOwnCrop(false) uses an
		// external crop activity instead of the library's own.
		builder.setAspectX(AppConstants.CropAspect.x).setAspectY(AppConstants.CropAspect.y);
		builder.setWithOwnCrop(false);
		return builder.create();
	}
}
