/*
 * Holds one shared set of settings and per-session state for ID-card recognition, and relays
 * results and control requests between the caller and CaptureActivity. recognizeWithSide checks
 * the camera, clears the previous result, sets status to the failure code and starts
 * CaptureActivity. setmContext caches that activity's Handler, and the pause, continue, stop,
 * flash and photo methods post numeric messages to it. A non-null setView switches to custom mode,
 * which reports through a ViewEvent; otherwise one IDCallBack gets a single outcome from
 * onCardDectected. Icons, tip texts, colours, scan mode and timeout are stored by setters and
 * exposed through getters.
 */
package dalravex.idcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import dalravex.engine.ViewEvent;
import dalravex.exocrengine.EXIDCardResult;

/**
 * 
 * 身份证接口管理类
 */

public class IDCardManager {
	/**
	 * The status field holds one of these codes, and onCardDectected uses it to choose which
	 * callback method runs; any other value delivers nothing but still drops the callback.
	 */
	public interface IDCallBack {
		public static final int CARD_CODE_CANCEL = 1;
		public static final int CARD_CODE_SUCCESS = 0;
		public static final int CARD_CODE_FAIL = -1;
		public static final int CARD_CODE_TIMEOUT = -2;
		/**
		 * 识别成功的回调
		 * 错误码为0
		 */
		public void onRecSuccess(int errorCode, EXIDCardResult result);

		/**
		 * 识别取消的回调<br/>
		 * 错误码为1 <br/>
		 */
		public void onRecCanceled(int errorCode);

		/**
		 * 识别失败或超时的回调<br/>
		 * 错误码为-1 识别失败 <br/>
		 * 错误码为-2 超时 <br/>
		 */
		public void onRecFailed(int errorCode, Bitmap result);
		
		/**
		 * 获取相机权限失败
		 */
		public void onCameraDenied();
	}

	/*
	 * 拍照回调
	 */
	public interface PhotoCallBack {
		/*
		 * 成功
		 */
		public void onPhotoRecSuccess(EXIDCardResult result);

		/*
		 * 失败
		 */
		public void onPhotoRecFailed(Bitmap bitmap);
	}

	/**
	 * The holder class is initialised only on the first getInstance call, so the single instance
	 * is created lazily and under the JVM's class-initialisation locking.
	 */
	public static class LazyHolder {
		private static IDCardManager INSTANCE = new IDCardManager();

		private LazyHolder() {
		}
	}

	private static final String TAG = "IDCardManager";
	private CaptureActivity activity;
	private IDCallBack callBack;
	/**
	 * 是否处于暂停识别的状态
	 */
	private boolean Pause;
	/**
	 * 照片识别模式，true使用原图识别，false使用处理过的图片识别 默认false
	 */
	private boolean photoRecUseOriginalImg = false;
	/**
	 * Each icon flag becomes true only when decoding returns a non-null bitmap; a null decode
	 * leaves the flag as it was, and a thrown exception sets it false.
	 */
	private boolean hasBackIcon = false;
	private Bitmap backIcon = null;
	private boolean hasPhotoIcon = false;
	private Bitmap photoIcon = null;
	private boolean hasScanLine = false;
	private Bitmap scanLine = null;
	private boolean hasFlashIcon = false;
	private Bitmap flashIcon = null;
	private Bitmap flashOnIcon = null;
	/**
	 * 是否使用自动闪光灯功能，默认开启
	 */
	private boolean autoFlash = true;

	/**
	 * Cached by setmContext from the registered activity; while it is null, every method that
	 * posts a message does nothing.
	 */
	private Handler recoHandler;
	/**
	 * The default is 10000 ms. useTimeOut becomes true only through setTimeOut, and nothing here
	 * sets it back to false.
	 */
	private long timeOut = 10000;
	private boolean useTimeOut = false;
	private View mView = null;
	private ViewEvent viewEvent;
	/**
	 * True exactly while the last setView call received a non-null view; it decides which
	 * recognizeWithSide overload acts and whether the icon setters take effect.
	 */
	private boolean isCustom = false;
	private String packageName = null;
	/**
	 * 0低画质，1中画质，2高画质，默认高画质
	 */
	public static final int ID_IMAGEMODE_LOW = 0;
	public static final int ID_IMAGEMODE_MEDIUM = 1;
	public static final int ID_IMAGEMODE_HIGH = 2;
	private int scanMode = ID_IMAGEMODE_HIGH;
	/**
	 * Starts at -1, the same value as CARD_CODE_FAIL, so an outcome delivered before any status is
	 * set is reported as a failure.
	 */
	private int status = -1;
	/**
	 * Colours are ARGB ints; the defaults are fully opaque.
	 */
	private int scanFrameColor = 0xFF1A6CC7;
	private int tipRightColor = 0xFF1A6CC7;
	private int tipErrorColor = 0xFFFF0000;

	/**
	 * Returns the registered activity only in custom mode; in standard mode it returns null even
	 * when an activity is registered.
	 */
	public Activity getActivity() {
		if (isCustom) {
			if (activity != null) {
				return activity;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public Bitmap getBackIcon() {
		return backIcon;
	}

	public Bitmap getFlashIcon() {
		return flashIcon;
	}

	public Bitmap getFlashOnIcon() {
		return flashOnIcon;
	}

	public static IDCardManager getInstance() {
		return LazyHolder.INSTANCE;
	}

	public String getPackageName() {
		return packageName;
	}

	public Bitmap getPhotoIcon() {
		return photoIcon;
	}

	public int getScanFrameColor() {
		// Forces full opacity, so an RGB-only value still shows: 0x1A6CC7 becomes 0xFF1A6CC7.
		return scanFrameColor | 0xFF000000;
	}

	public Bitmap getScanLine() {
		return scanLine;
	}

	public int getScanMode() {
		return scanMode;
	}

	public long getTimeOut() {
		return timeOut;
	}

	public String getTipBackErrorText() {
		return tipBackErrorText;
	}

	public String getTipBackRightText() {
		return tipBackRightText;
	}

	public int getTipErrorColor() {
		return tipErrorColor;
	}

	public String getTipFrontErrorText() {
		return tipFrontErrorText;
	}

	public String getTipFrontRightText() {
		return tipFrontRightText;
	}

	public int getTipRightColor() {
		return tipRightColor;
	}

	public int getTipTextSize() {
		return tipTextSize;
	}

	public View getView() {
		return mView;
	}

	/**
	 * Treats camera access as granted only if the default camera opens and its parameters can be
	 * read and written back. A failed open leaves camera null and returns false; a parameter
	 * failure still releases the camera and returns false.
	 */
	private boolean hardwareSupportCheck() {
		Camera camera = null;
		boolean isAuth = true;
		try {
			camera = Camera.open();
			if (camera != null) {
				Camera.Parameters parameters = camera.getParameters();
				camera.setParameters(parameters);
			}
		} catch (Exception e) {
			isAuth = false;
		}

		if (camera == null) {
			return false;
		}
		// The camera is released whether or not every step succeeded.
		camera.release();
		return isAuth;
	}

	public boolean isAutoFlash() {
		return autoFlash;
	}

	public boolean isCustom() {
		return isCustom;
	}

	public boolean isFront() {
		return isFront;
	}

	public boolean isHasBackIcon() {
		return hasBackIcon;
	}

	public boolean isHasFlashIcon() {
		return hasFlashIcon;
	}

	public boolean isHasPhotoIcon() {
		return hasPhotoIcon;
	}

	public boolean isHasScanLine() {
		return hasScanLine;
	}

	public boolean isPause() {
		return Pause;
	}

	public boolean isPhotoRecUseOriginalImg() {
		return photoRecUseOriginalImg;
	}

	public boolean isShowLogo() {
		return showLogo;
	}

	public boolean isShowPhoto() {
		return showPhoto;
	}

	public boolean isUseTimeOut() {
		return useTimeOut;
	}

	/**
	 * Notifies the custom view once, then clears the view event and the activity, so later events
	 * for this session are not forwarded.
	 */
	public void onBack() {
		if (viewEvent != null) {
			viewEvent.onBack();
			viewEvent = null;
		}
		activity = null;
	}

	/**
	 * Delivers the final outcome to the standard-mode callback according to status. For failure or
	 * timeout it passes the result's stdCardIm, or null when the result or its image is missing;
	 * for success it passes the result as is.
	 */
	public void onCardDectected() {
		if (callBack != null) {
			switch (status) {
			case IDCallBack.CARD_CODE_FAIL:// 识别错误
				if (result != null) {
					if (result.stdCardIm != null) {
						callBack.onRecFailed(IDCallBack.CARD_CODE_FAIL,
								result.stdCardIm);
					} else {
						callBack.onRecFailed(IDCallBack.CARD_CODE_FAIL, null);
					}

				} else {
					callBack.onRecFailed(IDCallBack.CARD_CODE_FAIL, null);
				}
				break;
			case IDCallBack.CARD_CODE_SUCCESS:// 识别成功
				callBack.onRecSuccess(IDCallBack.CARD_CODE_SUCCESS, result);
				break;
			case IDCallBack.CARD_CODE_CANCEL:// 识别取消
				callBack.onRecCanceled(IDCallBack.CARD_CODE_CANCEL);
				break;
			case IDCallBack.CARD_CODE_TIMEOUT:// 识别超时
				if (result != null) {
					if (result.stdCardIm != null) {
						callBack.onRecFailed(IDCallBack.CARD_CODE_TIMEOUT,
								result.stdCardIm);
					} else {
						callBack.onRecFailed(IDCallBack.CARD_CODE_TIMEOUT, null);
					}
				} else {
					callBack.onRecFailed(IDCallBack.CARD_CODE_TIMEOUT, null);
				}
				break;
			default:
				break;
			}
			// Dropping the callback means one recognition reports once; a second call without a
			// new recognizeWithSide reaches no callback.
			callBack = null;
		}
		result = null;
		// Resetting here prepares the next session, whatever outcome was reported.
		setStatus(IDCallBack.CARD_CODE_FAIL);
	}

	/**
	 * In custom mode, passes the stored result only on success and null otherwise. Unlike
	 * onCardDectected, it keeps the view event and result.
	 */
	public void onCardDectectedCustom(boolean isSuccess) {
		if (viewEvent != null) {
			if (isSuccess) {
				viewEvent.onCardDetected(result);
			} else {
				viewEvent.onCardDetected(null);
			}
		}
	}

	public void onLightChanged(float brightness) {
		if (isCustom) {
			if (viewEvent != null) {
				viewEvent.onLightChanged(brightness);
			}
		}
	}

	public void onRecoErrorWithWrongSide() {
		if (isCustom) {
			if (viewEvent != null) {
				viewEvent.onRecoErrorWithWrongSide();
			}
		}
	}

	public void onTimeOut() {
		if (isCustom) {
			if (viewEvent != null) {
				viewEvent.onTimeOut();
			}
		}
	}

	/**
	 * Asks the capture activity's handler, with message 1006, to open the photo picker; this works
	 * only in custom mode.
	 */
	public void openPhoto() {
		if (isCustom) {
			if (recoHandler != null) {
				Message message = recoHandler
						.obtainMessage(1006);
				recoHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Marks the session paused and tells the view before posting message 1005 with isStop boxed as
	 * its object. Nothing happens unless custom mode is on and a view event exists.
	 */
	public void pauseRecognizeWithStopStream(boolean isStop) {
		if (isCustom) {
			if (viewEvent != null) {
				Pause = true;
				viewEvent.onPauseRecognize();
				if (recoHandler != null) {
					Message message = recoHandler.obtainMessage(
							1005, isStop);
					recoHandler.sendMessage(message);
				}
			}
		}
	}

	/*
	 * 拍照识别
	 */
	public void recPhoto(Bitmap imagePath, PhotoCallBack callBack) {
		// Recognition and the callback both run before recPhoto returns. A null result counts as
		// failure, and the callback then gets the input bitmap back.
		EXIDCardResult result = null;
		IDPhoto photo = new IDPhoto();
		result = photo.photoRec(imagePath);
		if (result != null) {
			callBack.onPhotoRecSuccess(result);
		} else {
			callBack.onPhotoRecFailed(imagePath);
		}

	}

	/**
	 * 当前识别的身份证面，true为正面
	 */
	private boolean isFront = true;

	/**
	 * Acts only in standard mode; in custom mode the call is ignored and no callback ever fires.
	 */
	public void recognizeWithSide(IDCallBack callBack, Context context,
			boolean isFront) {
		if (isCustom) {

		} else {
			this.callBack = callBack;
			this.isFront = isFront;
			result = null;
			// Clearing result and status before launch makes a session that ends without a new
			// result report CARD_CODE_FAIL with a null image.
			status = IDCallBack.CARD_CODE_FAIL;
			if (hardwareSupportCheck()) {
				Intent intent = new Intent(context, CaptureActivity.class);
				// isFront is passed under the extra key "isFont", spelled as it stands.
				intent.putExtra("isFont", isFront);
				context.startActivity(intent);
			} else {
				callBack.onCameraDenied();
			}
		}

	}

	/**
	 * The custom-mode counterpart: it stores the ViewEvent instead of a callback, and does nothing
	 * outside custom mode.
	 */
	public void recognizeWithSide(ViewEvent viewEvent, Context context,
			boolean isFront) {
		if (isCustom) {
			this.viewEvent = viewEvent;
			this.isFront = isFront;
			result = null;
			status = IDCallBack.CARD_CODE_FAIL;
			if (hardwareSupportCheck()) {
				Intent intent = new Intent(context, CaptureActivity.class);
				intent.putExtra("isFont", isFront);
				context.startActivity(intent);
			} else {
				viewEvent.onCameraDenied();
			}
		}
	}

	/**
	 * 继续识别
	 * 
	 * @param isFrontWithRight
	 *            继续识别的身份证面，true为正面
	 */
	public void continueRecognizeWithSide(boolean isFrontWithRight) {
		// Pause is cleared even when no handler is registered. The side switch, view refresh and
		// message 1004 happen only when both a handler and a view event exist.
		if (isCustom) {
			Pause = false;
			if (recoHandler != null) {
				if (viewEvent != null) {
					isFront = isFrontWithRight;
					viewEvent.refreshScanViewByRecoContnueWithSide(isFront);
					Message message = recoHandler
							.obtainMessage(1004);
					recoHandler.sendMessage(message);
				}
			}
		}
	}

	public void setAutoFlash(boolean autoFlash) {
		this.autoFlash = autoFlash;
	}

	/**
	 * The icon setters do nothing in custom mode, so they must be called after setView(null), or
	 * with no view set, to have an effect.
	 */
	public void setBackIcon(Resources resources, int backIcon) {
		if (isCustom) {

		} else {
			try {
				this.backIcon = BitmapFactory.decodeResource(resources, backIcon);
				if (this.backIcon != null) {
					hasBackIcon = true;
				}
			} catch (Exception e) {
				hasBackIcon = false;
			}
		}
	}

	/**
	 * 打开或关闭闪光灯（仅自定义界面模式下生效）
	 */
	public void setFlash(boolean open) {
		if (isCustom) {
			if (recoHandler != null) {
				Message message = recoHandler.obtainMessage(
						1007, open);
				recoHandler.sendMessage(message);
			}
		}
	}

	public void setFlashIcon(Resources resources, int flashOnIcon,
			int flashIcon) {
		if (isCustom) {

		} else {
			try {
				this.flashOnIcon = BitmapFactory.decodeResource(resources,
						flashOnIcon);
				this.flashIcon = BitmapFactory.decodeResource(resources,
						flashIcon);
				// Both the normal and the flash-on bitmaps must decode for the flash icon to count
				// as set.
				if (this.flashIcon != null && this.flashOnIcon != null) {
					hasFlashIcon = true;
				}
			} catch (Exception e) {
				hasFlashIcon = false;
			}
		}
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPhotoIcon(Resources resources, int photoIcon) {
		if (isCustom) {

		} else {
			try {
				this.photoIcon = BitmapFactory.decodeResource(resources,
						photoIcon);
				if (this.photoIcon != null) {
					hasPhotoIcon = true;
				}
			} catch (Exception e) {
				hasPhotoIcon = false;
			}
		}
	}

	/**
	 * Boolean型的参数： true使用原图识别,false使用处理后的照片识别,默认false
	 */
	public void setPhotoRecUseOriginalImg(boolean photoRecUseOriginalImg) {
		this.photoRecUseOriginalImg = photoRecUseOriginalImg;
	}

	public void setResult(EXIDCardResult result) {
		this.result = result;
	}

	public void setScanFrameColor(int scanFrameColor) {
		this.scanFrameColor = scanFrameColor;
	}

	public void setScanLine(Resources resources, int scanLine) {
		if (isCustom) {

		} else {
			try {
				this.scanLine = BitmapFactory.decodeResource(resources, scanLine);
				if (this.scanLine != null) {
					hasScanLine = true;
				}
			} catch (Exception e) {
				hasScanLine = false;
			}
		}
	}

	/**
	 * 设置图像采集模式（分辨率）<br/>
	 * 0:低画质 1:中画质 2:高画质 默认2 <br/>
	 */
	public void setScanMode(int scanMode) {
		// The value is stored unchecked; the expected values are the ID_IMAGEMODE constants 0 to
		// 2.
		this.scanMode = scanMode;
	}

	public void setShowLogo(boolean showLogo) {
		this.showLogo = showLogo;
	}

	public void setShowPhoto(boolean showPhoto) {
		this.showPhoto = showPhoto;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * 设置超时时间，不设置的话，默认是10s
	 */
	public void setTimeOut(long timeOut) {
		// Any call turns the timeout on, including a call with the default value.
		useTimeOut = true;
		this.timeOut = timeOut;
	}

	public void setTipBackErrorText(String tipBackErrorText) {
		this.tipBackErrorText = tipBackErrorText;
	}

	public void setTipBackRightText(String tipBackRightText) {
		this.tipBackRightText = tipBackRightText;
	}

	public void setTipErrorColor(int tipErrorColor) {
		this.tipErrorColor = tipErrorColor;
	}

	public void setTipFrontErrorText(String tipFrontErrorText) {
		this.tipFrontErrorText = tipFrontErrorText;
	}

	public void setTipFrontRightText(String tipFrontRightText) {
		this.tipFrontRightText = tipFrontRightText;
	}

	public void setTipRightColor(int tipRightColor) {
		this.tipRightColor = tipRightColor;
	}

	public void setTipTextSize(int tipTextSize) {
		this.tipTextSize = tipTextSize;
	}

	/**
	 * The view passed here is the only switch between the two modes: non-null selects custom mode
	 * and null selects standard mode.
	 */
	public void setView(View view) {
		mView = view;
		if (view != null) {
			isCustom = true;
		} else {
			isCustom = false;
		}
	}

	/**
	 * Takes the handler from the given activity, so messages can be posted only after
	 * registration; passing null unregisters both.
	 */
	public void setmContext(CaptureActivity activity) {
		this.activity = activity;
		if (activity != null) {
			recoHandler = activity.getmHandler();
		} else {
			recoHandler = null;
		}

	}

	/**
	 * 主动关闭界面（自定义界面模式下生效）
	 */
	public void stopRecognize() {
		// Clears the pause flag and posts message 1002; nothing is posted outside custom mode or
		// without a handler.
		if (isCustom) {
			Pause = false;
			if (recoHandler != null) {
				Message message = recoHandler
						.obtainMessage(1002);
				recoHandler.sendMessage(message);
			}
		}
	}

	/**
	 * 提示文字的字号
	 */
	private int tipTextSize = 24;
	/**
	 * 识别正面时的提示文字
	 */
	private String tipFrontRightText = "请将身份证放在屏幕中央，正面朝上";
	/**
	 * 识别正面时检测到身份证背面的提示文字
	 */
	private String tipFrontErrorText = "检测到身份证背面，请将正面朝上";
	/**
	 * 识别背面时的提示文字
	 */
	private String tipBackRightText = "请将身份证放在屏幕中央，背面朝上";
	/**
	 * 识别背面时检测到身份证正面的提示文字
	 */
	private String tipBackErrorText = "检测到身份证正面，请将背面朝上";

	/**
	 * 是否显示logo
	 */
	private boolean showLogo = true;
	/**
	 * 是否显示拍照的图标
	 */
	private boolean showPhoto = true;
	/**
	 * 识别结果
	 */
	private EXIDCardResult result = new EXIDCardResult();

	/**
	 * Private so the holder's instance stays the only one.
	 */
	private IDCardManager() {

	}
}
