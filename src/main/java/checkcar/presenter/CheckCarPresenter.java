/*
 * Drives the delivery car-check screen: it loads the check photos, uploads images one at a time,
 * submits their URLs, then reads the order's progress steps to choose the next screen. Each
 * request goes through addDisposable with a callback that reports to the view and uses the held
 * activity for navigation. After confirmOrder succeeds, loadOrderProgress feeds handleProgress.
 * handleProgress either opens a camera or tip screen at the first pending step or, when none is
 * pending, calls startUsingCar. Error codes from startUsingCar and loadOrderProgress are routed
 * through handleError.
 */
package checkcar.presenter;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.camera.CameraBlurActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.activity.CheckCarImgActivity;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.model.DeliveryCarPicBean;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.model.DeliveryCarPicMode;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderProgress;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;

import java.io.File;
import java.util.List;

import app.base.BasePresenter;
import app.common.AppPrefs;
import app.order.api.OrderApi;
import checkcar.contract.DeliveryCheckContract;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

public class CheckCarPresenter extends BasePresenter<DeliveryCheckContract.CheckCarView> implements DeliveryCheckContract.Presenter {

	public CheckCarImgActivity activity;

	public CheckCarPresenter(DeliveryCheckContract.CheckCarView view, CheckCarImgActivity activity) {
		super(view);
		this.activity = activity;
	}

	// 重试次数
	public int retryCount = 0;

	/**
	 * 加载验车图片
	 */
	@Override
	public void loadDeliveryCarPic(String orderId) {
		view.showProgressDialog();
		// The progress dialog opened above is closed in onCompleted. The view only receives data
		// when both the model and its car-pic part are non-null; a null car-pic part is silently
		// ignored.
		addDisposable(OrderApi.getOrderDetail4(orderId), new SubscriberCallBack<>(new ApiCallback<DeliveryCarPicMode>() {
			@Override
			public void onSuccess(DeliveryCarPicMode model) {
				if (model != null) {
					DeliveryCarPicBean deliveryCarPic = model.getDeliveryCarPic();
					if (deliveryCarPic != null) {
						view.getData(deliveryCarPic);
					}
				} else {
					view.showToast("数据异常，请稍后再试");
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				// Codes 1003 and 103 are dropped here without showing anything; every other code
				// goes to the view.
				if (code != 1003 && code != 103)
					view.showError(code, msg);
			}

			@Override
			public void onCompleted() {
				view.hideProgressDialog();
			}

			@Override
			public void onFailure(int code, String msg, Object model) {
				// The three-argument failure delegates to the two-argument one, so the failure
				// model is ignored; the other callbacks in these presenters do the same.
				onFailure(code, msg);
			}
		}));
	}

	@Override
	public void startUsingCar(String orderId) {
		view.showProgressDialog();
		// The insurance query result is not read. Any success opens the using-car screen for this
		// order and closes the current one, while a failure goes through handleError.
		addDisposable(OrderApi.queryOrderInsurance(orderId), new SubscriberCallBack<>(new ApiCallback<Object>() {
			@Override
			public void onSuccess(Object model) {
				Intent intent = new Intent(activity, UsingCarActivityNew.class);
				intent.putExtra("orderid", orderId);
				intent.putExtra("bundle_data", true);
				intent.putExtra("order_type", 1);
				intent.putExtra("scsm_enter", activity.getScsmEnter());
				activity.startActivity(intent);
				activity.finish();
			}

			@Override
			public void onFailure(int code, String msg) {
				handleError(code, msg, orderId);
			}

			@Override
			public void onCompleted() {
				view.hideProgressDialog();
			}

			@Override
			public void onFailure(int code, String msg, Object model) {
				onFailure(code, msg);
			}
		}));
	}


	// 异常处理
	public void handleError(int code, String msg, String orderId) {
		// Codes 1200, 1230 and 1231 clear a stored report session id, if there is one, and return
		// to the home screen. 1232 and 1238 only toast the server message and keep the screen
		// open. Any other code shows the error and closes the screen.
		switch (code) {

			case 1230:
			case 1231:
			case 1200:
				if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) { // 清除sessionId
					AppPrefs.setDataReportSessionId("");
					DalviVoApp.setSessionId();
				}
				Intent intent = new Intent(activity, HomeActivity.class);
				activity.startActivity(intent);
				activity.finish();
				break;

			case 1232:
				DialogUtil.ToastMessage(msg);
				break;
			case 1238:
				DialogUtil.ToastMessage(msg);
				break;
			default:
				view.showError(code, msg);
				activity.finish();
				break;
		}
	}

	/**
	 * Read when building the next-step intent for plate number, car id and face key; when it is
	 * null those extras are left out.
	 */
	public DeliveryCarPicMode carPicMode;

	public void handleProgress(final OrderProgress progress) {
		if (progress == null)
			return;
		// A null progress does nothing, and a missing or empty step list goes straight to
		// startUsingCar.
		if (progress.proList == null || progress.proList.size() <= 0) {
			if (!TextUtils.isEmpty(activity.orderId))
				startUsingCar(activity.orderId);
			return;
		}
		boolean isSubOrder = false;
		OrderProgress.ProListBean proTemp = null;
		// Only the first step tagged "E" is removed, and the removal changes the caller's list, so
		// the index later passed as TYPE refers to the shortened list.
		for (OrderProgress.ProListBean proListBean : progress.proList) {

			if (proListBean == null)
				continue;
			if (TextUtils.equals(proListBean.getTagkey(), "E")) {
				proTemp = proListBean;
				isSubOrder = true;
				break;
			}
		}
		if (isSubOrder) {
			//这里直接进行删除
			progress.proList.remove(proTemp);
		}
		boolean hasProcessTitle = false;
		// hasProcessTitle is set when some step tagged "2" has a remit process title. In that case
		// a completed step "1" still counts as pending unless the saved camera key equals this
		// order id.
		for (OrderProgress.ProListBean proListBean : progress.proList) {
			if (proListBean == null)
				continue;
			if (TextUtils.equals("2", proListBean.getTagkey()) && !TextUtils.isEmpty(proListBean.getRemitProcessTitle())) {
				hasProcessTitle = true;
				break;
			}
		}
		// count becomes the index of the first pending step. Null entries are counted too, so
		// count always matches an index in the list.
		int count = 0;
		for (OrderProgress.ProListBean proListBean : progress.proList) {
			if (proListBean == null) {
				count++;
				continue;
			}
			if (proListBean.getCompleteState() == 0)
				break;
			else if (TextUtils.equals(proListBean.getTagkey(), "1") && hasProcessTitle && !TextUtils.equals(activity.orderId, AppPrefs.getCameraKey())) {
				break;
			}
			count++;
		}

		// Example: steps [done, done, pending "1"] give count 2, so the camera screen opens with
		// TYPE 2. If all three were done, count equals the size 3 and the flow ends in
		// startUsingCar. The entry at count is never null, because the loop only stops on a
		// non-null step.
		if (count < progress.proList.size()) {

			if (TextUtils.equals(progress.proList.get(count).getTagkey(), "1")) {
				final int type = count;
				// The camera screen needs the CAMERA permission, and the rationale callback
				// resumes the request at once. A denial shows a permission dialog, or a settings
				// dialog when the permission is permanently denied.
				AndPermission.with(activity).permission(Manifest.permission.CAMERA).rationale((requestCode, request) -> request.resume()).callback(new PermissionListener() {
					@Override
					public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
						Intent intent = new Intent(activity, CameraBlurActivity.class);
						progress.orderId = activity.orderId;
						if (carPicMode != null && carPicMode.getCarInfo() != null) {
							CarInfo carInfo = carPicMode.getCarInfo();
							intent.putExtra("bundle_data_ext", carInfo.plateNum);
							intent.putExtra("carid", carInfo.carId);
						}
						intent.putExtra("bundle_data", progress);
						intent.putExtra("TYPE", type);
						intent.putExtra("order_type", 1);

						intent.putExtra("origin", 1);
						if (carPicMode != null)
							intent.putExtra("facekey", carPicMode.getInnerRecognition());
						activity.startActivity(intent);
						// The check screen closes only on this camera path; the tip-screen path
						// below leaves it open.
						activity.finish();
					}

					@Override
					public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
						if (!AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
							view.permissionDialog(ResourceUtils.getString(R.string.please_allow), ResourceUtils.getString(R.string.need_camera_premission), true);
						} else {
							view.gotoSettingDialog();
						}
					}
				}).start();
			} else {
				Intent intent = new Intent(activity, UsingCarBeforeTipActivity.class);
				progress.orderId = activity.orderId;
				if (carPicMode != null && carPicMode.getCarInfo() != null) {
					CarInfo carInfo = carPicMode.getCarInfo();
					intent.putExtra("bundle_data_ext", carInfo.plateNum);
					intent.putExtra("carid", carInfo.carId);
				}
				intent.putExtra("bundle_data", progress);
				intent.putExtra("TYPE", count);
				intent.putExtra("origin", 1);
				if (carPicMode != null)
					intent.putExtra("facekey", carPicMode.getInnerRecognition());
				intent.putExtra("order_type", 1);
				activity.startActivity(intent);
			}
			return;
		}
		if (!TextUtils.isEmpty(activity.orderId))
			startUsingCar(activity.orderId);
	}

	@Override
	public void confirmOrder(String orderId, String imageUrls) {
		view.showProgressDialog();
		addDisposable(OrderApi.addOrderPictures(orderId, imageUrls), new SubscriberCallBack<>(new ApiCallback<Object>() {
			@Override
			public void onSuccess(Object model) {
				// Success does not finish here: progress is fetched for activity.orderId, not for
				// the orderId argument, and handleProgress picks the next screen.
				loadOrderProgress(activity.orderId);
			}

			@Override
			public void onFailure(int code, String msg) {
				view.showError(code, msg);
			}

			@Override
			public void onCompleted() {
				view.hideProgressDialog();
			}

			@Override
			public void onFailure(int code, String msg, Object model) {
				onFailure(code, msg);
			}
		}));
	}

	@Override
	public void loadOrderProgress(String orderId) {
		// No dialog is opened for this request, so onCompleted has nothing to close.
		addDisposable(OrderApi.queryOrderCompletion(orderId, true), new SubscriberCallBack<>(new ApiCallback<OrderProgress>() {
			@Override
			public void onSuccess(OrderProgress model) {
				handleProgress(model);
			}

			@Override
			public void onFailure(int code, String msg) {
				handleError(code, msg, orderId);
			}

			@Override
			public void onFailure(int code, String msg, Object model) {
				onFailure(code, msg);
			}

			@Override
			public void onCompleted() {

			}
		}));
	}

	@Override
	public void uploadImage(File file, int index) {
		// The stored user phone goes with the file, and index is handed back with the URL so the
		// view can place it in the right slot.
		addDisposable(OrderApi.uploadSimPhoto(AppPrefs.getUserPhone(), file), new SubscriberCallBack<>(new ApiCallback<UploadImage>() {
			@Override
			public void onSuccess(UploadImage model) {
				if (!TextUtils.isEmpty(model.getUrl())) {
					view.getImgUrl(model.getUrl(), index);
					retryCount = 0;
				} else {  // 返回是空字符串,重传一次
					// An empty URL re-sends the same file once: the first empty reply resends and
					// sets retryCount to 1, and a second empty reply shows the upload error and
					// resets it to 0. A request failure only toasts and leaves the count as it is.
					if (retryCount < 1) {
						uploadImage(file, index);
						retryCount = retryCount + 1;
					} else {
						retryCount = 0;
						DialogUtil.ToastMessage(ResourceUtils.getString(R.string.upload_error));
					}
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				DialogUtil.ToastMessage(ResourceUtils.getString(R.string.upload_error));
			}

			@Override
			public void onFailure(int code, String msg, Object model) {
				onFailure(code, msg);
			}

			@Override
			public void onCompleted() {
			}
		}));
	}
}
