/*
 * Lets the user change their nickname and head picture and submit both to the server. initData
 * fills the screen from saved preferences. Tapping the name opens ModifyUserNameActivity with
 * request code 3018, and the returned "nickname" extra replaces the text. Tapping the picture
 * opens a bottom dialog that picks from the gallery or the camera; either way TakePhoto crops into
 * a timestamped file. takeSuccess uploads the compressed image, and uploadListener keeps the
 * returned url for display and preferences and the returned filePath in returnPath. Commit checks
 * the nickname and sends it with returnPath, then saves the nickname and any uploaded url to
 * preferences and leaves the screen.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.listener.ErrorListener;
import com.jaldelin.dalvivo.core.listener.RequestError;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.view.CircleTransformation;
import com.jaldelin.dalvivo.util.FileUtils;
import com.jaldelin.dalvivo.util.PreferenceUtils;
import app.common2.StringUtil;
import com.jaldelin.dalvivo.util.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BasePhotoActivity implements View.OnClickListener {
	private ImageView headerImage;

	private TextView nameText;
	private RelativeLayout nameLayout;

	private RelativeLayout topLayout;

	private File photoFile;

	/**
	 * The server's "filePath" from the last upload. It stays null until an upload succeeds, so a
	 * commit without one passes null as the head portrait.
	 */
	public String returnPath;

	private String nicknameDraft = "";
	private String headUrlDraft = "";

	private File cropFile = null;
	/**
	 * Stays empty until an upload returns a url, and commitListener writes it to preferences only
	 * when it is non-empty.
	 */
	private String uploadedUrl = "";
	/**
	 * Crop target set by both pickers and deleted once the upload response arrives.
	 */
	public File file;
	public Uri imageUri;
	public String headUrl;
	private String phoneDraft = "";
	/**
	 * Parallel to uploadFiles: the key and the file at the same index form one form part.
	 */
	private List<String> uploadKeys = new ArrayList<String>();
	private List<File> uploadFiles = new ArrayList<File>();

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	};
	
	@Override
	protected void onSaveInstanceState(android.os.Bundle outState) {
		super.onSaveInstanceState(outState);
	};

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_userinfo);
	}

	@Override
	public void findViewById() {
		headerImage = (ImageView) findViewById(R.id.header);
		nameText = (TextView) findViewById(R.id.name);
		nameLayout = (RelativeLayout) findViewById(R.id.userinfo_name_layout);
		topLayout = (RelativeLayout) findViewById(R.id.top);
		createWaitDialog();
	}

	@Override
	public void initData() {
		// This local variable shadows the headUrl field, which initData leaves untouched.
		String headUrl = PreferenceUtils.getString(this, PreferenceUtils.PrefKey.USER_HEAD_IMG, "");
		String name = PreferenceUtils.getString(this, PreferenceUtils.PrefKey.USER_NICKNAME, "");
		// With no saved url, the layout's default image stays in place.
		if (!StringUtil.isEmpty(headUrl)) {
			Glide.with(this)
					.load(headUrl)
					.transform(new CircleTransformation(this))
					.placeholder(R.drawable.icon_header_default)
					.error(R.drawable.icon_header_default).into(headerImage);
		}
		if (!StringUtil.isEmpty(name)) {
			nameText.setText(name);
		}
	}

	@Override
	public void initListener() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.commit).setOnClickListener(this);
		topLayout.setOnClickListener(this);
		headerImage.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.commit:
			String name1 = nameText.getText().toString().trim();
			if (StringUtil.isEmpty(name1)) {
				ToastUtils
						.showToast(this, getResources().getString(R.string.error_nickname_is_empty));
			} else {
				if (name1.matches("^[\u4e00-\u9fa5A-Za-z0-9]{1,10}$")) {
					// returnPath is null here unless an upload succeeded on this screen.
					commitUserInfo(name1, returnPath);
				} else {
					ToastUtils.showToast(this, "昵称不能包含特殊字符");
				}
			}
			break;
		case R.id.userinfo_name_layout:
			//3018 为修改昵称页面的请求码
			startActivityForResult(new Intent(this, ModifyUserNameActivity.class),
					3018);
			break;
		case R.id.header:
			HeadPictureDialog uiSelectHeadPicture = new HeadPictureDialog(UserInfoActivity.this);
			uiSelectHeadPicture.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 3018:
			// Needs both RESULT_OK and a non-null Intent; if the name page is cancelled, the
			// current text stays.
			if (RESULT_OK == resultCode && requestCode == 3018
					&& data != null) {
				nameText.setText(data.getStringExtra("nickname"));
			}
		}

	}

	/**
	 * 上传图片照片
	 * 
	 * @param path
	 */
	private void uploadPhotoFile(String path) {
		// A null path sends no upload.
		if (path != null) {
			// One file is sent under the form key "file". Both lists are cleared before each
			// upload and in uploadListener.
			uploadKeys.clear();
			uploadFiles.clear();
			uploadKeys.add("file");
			uploadFiles.add(new File(path));
			uploadPersonaHeadPicture();
		}
	}

	/**
	 * 上传个人头像
	 */
	public void uploadPersonaHeadPicture() {
		// Sends the phone number saved in preferences, or "" when none is saved, together with the
		// single "file" part.
		ApiClient.uploadHeadPicture(this,
				PreferenceUtils.getString(this, PreferenceUtils.PrefKey.USER_PHONE, ""), uploadKeys,
				uploadFiles, uploadListener, errorListener);
	}

	/**
	 * 提交用户名与头像
	 *
	 */
	public void commitUserInfo(String nickname, String headPortrait) {
		waitDialog.show();
		ApiClient.commitUserInfo(UserInfoActivity.this, nickname, headPortrait,
				commitListener, errorListener);
	}

	/**
	 * 上传头像的监听
	 */
	private Response.Listener<ResponseEntity> uploadListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			hideWaitDialog();
			uploadKeys.clear();
			uploadFiles.clear();
			// Deletes the crop target in file; the uploaded image was the compressed path passed
			// to uploadPhotoFile.
			if (file != null) {
				FileUtils.deleteFile(file);
			}
			// "url" is used for display and for preferences, while "filePath" is the value commit
			// sends.
			uploadedUrl = response.modelData.get("url").toString();
			returnPath = response.modelData.get("filePath").toString();
			if(!StringUtil.isEmpty(uploadedUrl)){
				ToastUtils.showToast(UserInfoActivity.this,"头像上传成功");
				Glide.with(UserInfoActivity.this).load(uploadedUrl)
						.transform(new CircleTransformation(UserInfoActivity.this))
						.placeholder(R.drawable.icon_header_default)
						.error(R.drawable.icon_header_default)
						.into(headerImage);
			}else{
				ToastUtils.showToast(UserInfoActivity.this,"头像上传失败");
			}

		}
	};

	/**
	 * 提交昵称与头像的监听
	 */
	private Response.Listener<ResponseEntity> commitListener = new Response.Listener<ResponseEntity>() {

		@Override
		public void onResponse(ResponseEntity response) {
			hideWaitDialog();
			// Saves the trimmed text shown at the moment the response arrives.
			PreferenceUtils.putString(UserInfoActivity.this, PreferenceUtils.PrefKey.USER_NICKNAME,
					nameText.getText().toString().trim());
			// Stores the url from this screen's upload, keeping the saved one when no upload
			// succeeded here.
			if (!StringUtil.isEmpty(uploadedUrl)) {
				PreferenceUtils.putString(UserInfoActivity.this, PreferenceUtils.PrefKey.USER_HEAD_IMG,
						uploadedUrl);
			}
			ToastUtils.showToast(UserInfoActivity.this, "信息提交成功");
			// Leaves the screen once everything is saved.
			onBackPressed();
		}
	};

	/**
	 * 错误监听
	 */
	private ErrorListener errorListener = new ErrorListener() {
		@Override
		public void onError(RequestError error) {
			hideWaitDialog();
			commonErrorListener.onError(error);
		}
	};

	/**
	 * 选择头像弹出的对话框
	 * 
	 */
	class HeadPictureDialog extends Dialog {

		private LinearLayout albumLayout;
		private LinearLayout takePhotoLayout;
		private FrameLayout cancelLayout;

		public HeadPictureDialog(Context context) {
			super(context, R.style.car_belong_city_dialog_style);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.upload_personal_head_picture);
			// The layout must be set before initViews can find its children, and initViews must
			// run before bindClicks attaches listeners to them.
			configureWindow();
			initViews();
			bindClicks();
    	}

		private void initViews() {
			albumLayout = (LinearLayout) findViewById(R.id.head_picture_from_album);
			takePhotoLayout = (LinearLayout) findViewById(R.id.head_picture_from_take_photo);
			cancelLayout = (FrameLayout) findViewById(R.id.cancle_upload_head_picture);
		}

		private void bindClicks() {
			albumLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					//从相册去选择
					pickHeadFromGallery();
					dismiss();
				}
			});
			takePhotoLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					//跳转到系统拍照页面
					file = new File(Environment.getExternalStorageDirectory(), "/com.jaldelin.dalvivo/image/"
							+ System.currentTimeMillis() + ".jpg");
					if (!file.getParentFile().exists()){
						file.getParentFile().mkdirs();
					}
					imageUri = Uri.fromFile(file);
					TakePhoto takePhoto = getTakePhoto();
					// The cropped output goes to imageUri, and the result comes back through
					// takeSuccess, takeFail or takeCancel.
					takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
					//关闭对话框
					dismiss();
				}
			});
			cancelLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dismiss();
				}
			});

		}

		private void configureWindow() {
			Window wd = getWindow();
			wd.setWindowAnimations(R.style.popwin_anim_style);
			WindowManager.LayoutParams layoutParams = wd.getAttributes();
			// Full display width, content height and bottom gravity make the dialog a sheet along
			// the bottom edge.
			layoutParams.width = UserInfoActivity.this.getWindowManager().getDefaultDisplay().getWidth();
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			wd.setAttributes(layoutParams);
			wd.setGravity(Gravity.BOTTOM);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 从相册选择并裁剪头像
	 */
	private void pickHeadFromGallery() {
		// Same timestamped target scheme as the camera option in HeadPictureDialog.
		file = new File(Environment.getExternalStorageDirectory(), "/com.jaldelin.dalvivo/image/"
				+ System.currentTimeMillis() + ".jpg");
		if (!file.getParentFile().exists()){
			file.getParentFile().mkdirs();
		}
		imageUri = Uri.fromFile(file);
		TakePhoto takePhoto = getTakePhoto();
		takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
	}

	@Override
	public void takeSuccess(TResult result) {
		waitDialog.show();
		// The wait dialog stays up until uploadListener or errorListener hides it.
		uploadPhotoFile(result.getImage().getCompressPath());
	}

	@Override
	public void takeFail(TResult result, String msg) {
		ToastUtils.showToast(UserInfoActivity.this, msg);
	}

	@Override
	public void takeCancel() {

	}
}
