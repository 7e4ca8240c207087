/*
 * Holds, as one shared instance, the settings and callbacks for driving-license scanning, and
 * carries results back to the app. recognize probes the camera and then starts CaptureActivity.
 * That activity calls setmContext, which gives the manager its message handler, and in custom mode
 * the control calls are posted to that handler as numbered messages. Results arrive through
 * setStatus and setResult. They leave through onCardDectected to a DRCallBack, or through
 * onCardDectectedCustom to a ViewEvent. Passing a non-null view to setView switches to custom
 * mode, where the appearance setters do nothing and only the ViewEvent overload of recognize runs.
 */
package dalravex.drcard;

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
import dalravex.exocrengine.EXDRCardResult;

public class DRManager {

	private Activity activity;
	private DRCallBack callBack;
	private View mView;

	/**
	 * Set true by pauseRecognizeWithStopStream and false by continueRecognize and stopRecognize;
	 * in this class it is only read back through isPause.
	 */
	private boolean Pause = false;
	private Handler recoHandler;

	private ViewEvent viewEvent;

	private boolean hasBackIcon = false;
	private Bitmap backIcon = null;

	private boolean hasPhotoIcon = false;
	private Bitmap photoIcon = null;

	private boolean hasScanLine = false;
	private Bitmap scanLine = null;

	private boolean hasFlashIcon = false;
	private Bitmap flashIcon = null;
	private Bitmap flashOnIcon = null;

	private boolean photoRecUseOriginalImg = false;
	/**
	 * Default 10000, with no unit stated here; it is ignored until setTimeOut also turns on
	 * useTimeOut.
	 */
	private long timeOut = 10000;
	private boolean useTimeOut = false;

	private boolean autoFlash = true;

	/**
	 * Outcome code of the current run, using the DRCallBack values; -1 is both the reset state and
	 * the failure code.
	 */
	private int status = -1;
	private boolean isCustom = false;
	private String packageName = null;

	private boolean mShowLogo = true;
	private boolean mShowPhoto = true;

	/**
	 * Colors are stored as given, and their getters force the alpha byte to opaque.
	 */
	private int scanFrameColor = 0xff1a6cc7;

	private String tipText = "请将驾驶证放平，尽量充满屏幕";
	private int tipColor = 0xff1a6cc7;
	private int tipTextSize = 24;

	/**
	 * Starts as an empty result object; both recognize overloads and onCardDectected later set it
	 * back to null.
	 */
	private EXDRCardResult result = new EXDRCardResult();

	public static interface DRCallBack {
		public static final int CARD_CODE_SUCCESS = 0;
		public static final int CARD_CODE_CANCEL = 1;
		public static final int CARD_CODE_FAIL = -1;
		public static final int CARD_CODE_TIMEOUT = -2;

		public abstract void onCameraDenied();

		public abstract void onRecSuccess(int paramInt,
				EXDRCardResult paramEXDRCardResult);

		public abstract void onRecCanceled(int paramInt);

		public abstract void onRecFailed(int paramInt, Bitmap paramBitmap);
	}

	public static interface PhotoCallBack {
		public abstract void onPhotoRecSuccess(EXDRCardResult paramEXDRCardResult);

		public abstract void onPhotoRecFailed(Bitmap paramBitmap);
	}

	/**
	 * Returns true only if the camera opens and its parameters can be read and written back; any
	 * exception during that probe gives false.
	 */
	private static boolean hardwareSupportCheck() {
		Camera localCamera = null;
		boolean bool = false;
		try {
			localCamera = Camera.open();
			Camera.Parameters params = localCamera.getParameters();
			localCamera.setParameters(params);
			bool = true;
		} catch (Exception localException) {
			bool = false;
		}
		// A camera that opened is released, also when setParameters then failed.
		if (localCamera == null)
			return false;
		localCamera.release();
		return bool;
	}

	/**
	 * Does nothing unless in custom mode with both a handler (from setmContext) and a ViewEvent;
	 * it clears the pause flag and refreshes the view before posting message 1003.
	 */
	public void continueRecognize() {
		if ((!this.isCustom) || (this.recoHandler == null) || (this.viewEvent == null))
			return;
		this.Pause = false;
		this.viewEvent.refreshScanViewByRecoContnueWithSide(true);
		Message localMessage = this.recoHandler
				.obtainMessage(1003);
		this.recoHandler.sendMessage(localMessage);
	}

	public Activity getActivity() {
		return this.activity;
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

	public String getPackageName() {
		return this.packageName;
	}

	public Bitmap getPhotoIcon() {
		return photoIcon;
	}

	public int getScanFrameColor() {
		// ORing with 255 << 24 sets the top byte, so a color given without alpha is still opaque,
		// e.g. 0x1a6cc7 becomes 0xff1a6cc7.
		return (scanFrameColor | 255 << 24);
	}

	public Bitmap getScanLine() {
		return this.scanLine;
	}

	public long getTimeOut() {
		return timeOut;
	}

	public int getTipColor() {
		return (tipColor | 255 << 24);
	}

	public String getTipText() {
		return tipText;
	}

	public int getTipTextSize() {
		return tipTextSize;
	}

	public View getView() {
		return mView;
	}

	public boolean isAutoFlash() {
		return autoFlash;
	}

	public boolean isCustom() {
		return isCustom;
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

	public boolean isUseTimeOut() {
		return useTimeOut;
	}

	public boolean ismShowLogo() {
		return mShowLogo;
	}

	public boolean ismShowPhoto() {
		return mShowPhoto;
	}

	/**
	 * Forwards the back event once, then drops the references to the view callback and the
	 * activity so the singleton no longer holds them.
	 */
	public void onBack() {
		if (viewEvent != null) {
			viewEvent.onBack();
			viewEvent = null;
		}
		activity = null;
	}

	/**
	 * Chooses the DRCallBack method from status: -2 and -1 report failure with the stored card
	 * image when there is one, 0 reports success with the whole result, and 1 reports a cancel.
	 * Any other status, or a null callBack, reports nothing.
	 */
	public void onCardDectected() {
		switch (this.status) {
		case -2:
			if (callBack == null)
				break;
			if (result != null && result.stdCardIm != null)
				callBack.onRecFailed(-2,
						result.stdCardIm);
			else
				callBack.onRecFailed(-2, null);
			break;
		case -1:
			if (callBack == null)
				break;
			if (result != null && result.stdCardIm != null)
				callBack.onRecFailed(-1,
						result.stdCardIm);
			else
				callBack.onRecFailed(-1, null);
			break;
		case 0:
			if (callBack != null)
				callBack.onRecSuccess(0, result);
			break;
		case 1:
			if (callBack == null)
				break;
			callBack.onRecCanceled(1);
		}
		// Clearing here means a second call without a new setStatus and setResult falls into the
		// -1 case with a null image.
		result = null;
		status = -1;
	}

	/**
	 * Unlike onCardDectected, this leaves result and status as they are.
	 */
	public void onCardDectectedCustom(boolean success) {
		if (viewEvent == null)
			return;
		if (success) {
			viewEvent.onCardDetected(result);
		} else {
			viewEvent.onCardDetected(null);
		}
	}

	public void onLightChanged(float light) {
		if ((!isCustom) || (viewEvent == null))
			return;
		viewEvent.onLightChanged(light);
	}

	public void onTimeOut() {
		if ((!isCustom) || (viewEvent == null))
			return;
		viewEvent.onTimeOut();
	}

	public void openPhoto() {
		if (!isCustom || recoHandler == null) {
			return;
		}
		Message message = recoHandler
				.obtainMessage(1002);
		recoHandler.sendMessage(message);
	}

	public void pauseRecognizeWithStopStream(boolean tag) {
		if ((!isCustom) || (recoHandler == null) || (viewEvent == null))
			return;
		this.Pause = true;
		viewEvent.onPauseRecognize();
		Message localMessage = recoHandler.obtainMessage(1004,
				Boolean.valueOf(tag));
		recoHandler.sendMessage(localMessage);
	}

	/**
	 * Runs recognition on the caller's thread through a DRPhoto with no activity; on failure the
	 * callback gets back the bitmap that was passed in.
	 */
	public void recPhoto(Bitmap photoBitmap, PhotoCallBack photoCallBack) {
		EXDRCardResult cardInfo = new DRPhoto().photoRec(photoBitmap);
		if (cardInfo != null)
			photoCallBack.onPhotoRecSuccess(cardInfo);
		else
			photoCallBack.onPhotoRecFailed(photoBitmap);
	}

	/**
	 * Only for default (non-custom) mode; result and status are reset before each run so stale
	 * data from an earlier scan cannot be reported.
	 */
	public void recognize(DRCallBack gui, Context context) {
		if (isCustom) {
			return;
		}
		this.callBack = gui;
		this.result = null;
		this.status = -1;
		if (hardwareSupportCheck()) {
			context.startActivity(new Intent(context, CaptureActivity.class));
			return;
		} else {
			gui.onCameraDenied();
		}
	}

	/**
	 * Custom-mode counterpart: the ViewEvent takes the place of the DRCallBack and receives
	 * onCameraDenied if the probe fails.
	 */
	public void recognize(ViewEvent gui, Context context) {
		if (!isCustom) {
			return;
		}
		this.viewEvent = gui;
		this.result = null;
		this.status = -1;
		if (hardwareSupportCheck()) {
			context.startActivity(new Intent(context, CaptureActivity.class));
			return;
		} else {
			gui.onCameraDenied();
		}
	}

	public void setAutoFlash(boolean autoFlash) {
		this.autoFlash = autoFlash;
	}

	/**
	 * If decoding returns null, hasBackIcon keeps its earlier value; only an exception clears it.
	 */
	public void setBackIcon(Resources resources, int paramInt) {
		if (isCustom) {
			return;
		}
		try {
			backIcon = BitmapFactory.decodeResource(resources, paramInt);
			if (backIcon == null) {
				return;
			}
			hasBackIcon = true;
		} catch (Exception e) {
			hasBackIcon = false;
		}
	}

	public void setFlash(boolean flash) {
		if ((!isCustom) || (recoHandler == null))
			return;
		Message message = recoHandler
				.obtainMessage(1006,
						Boolean.valueOf(flash));
		recoHandler.sendMessage(message);
	}

	/**
	 * id1 is decoded as the flash-on icon and id2 as the normal one, and hasFlashIcon is set only
	 * when both decode.
	 */
	public void setFlashIcon(Resources resources, int id1, int id2) {
		if (isCustom) {
			return;
		}
		try {
			flashOnIcon = BitmapFactory.decodeResource(resources, id1);
			flashIcon = BitmapFactory.decodeResource(resources, id2);
			if (flashIcon == null || flashOnIcon == null) {
				return;
			}
			hasFlashIcon = true;
		} catch (Exception e) {
			hasFlashIcon = false;
		}
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPhotoIcon(Resources resources, int id) {
		if (isCustom) {
			return;
		}
		try {
			photoIcon = BitmapFactory.decodeResource(resources, id);
			if (photoIcon == null) {
				return;
			}
			hasPhotoIcon = true;
		} catch (Exception e) {
			hasPhotoIcon = false;
		}
	}

	public void setPhotoRecUseOriginalImg(boolean photoRecUseOriginalImg) {
		this.photoRecUseOriginalImg = photoRecUseOriginalImg;
	}

	public void setResult(EXDRCardResult result) {
		this.result = result;
	}

	public void setScanFrameColor(int scanFrameColor) {
		this.scanFrameColor = scanFrameColor;
	}

	public void setScanLine(Resources resources, int id) {
		if (isCustom) {
			return;
		}
		try {
			scanLine = BitmapFactory.decodeResource(resources, id);
			if (scanLine == null) {
				return;
			}
			hasScanLine = true;
		} catch (Exception e) {
			hasScanLine = false;
		}
	}

	public void setShowLogo(boolean showLogo) {
		if (isCustom) {
			return;
		}
		mShowLogo = showLogo;
	}

	public void setShowPhoto(boolean showPhoto) {
		if (isCustom) {
			return;
		}
		mShowPhoto = showPhoto;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Any call, including one with 0, turns the timeout on; there is no setter that turns it off
	 * again.
	 */
	public void setTimeOut(long timeOut) {
		this.useTimeOut = true;
		this.timeOut = timeOut;
	}

	public void setTipText(String tipText) {
		if (isCustom) {
			return;
		}
		this.tipText = tipText;
	}

	public void setTipTextColor(int tipTextColor) {
		if (isCustom) {
			return;
		}
		this.tipColor = tipTextColor;
	}

	public void setTipTextSize(int tipTextSize) {
		if (isCustom) {
			return;
		}
		this.tipTextSize = tipTextSize;
	}

	/**
	 * Must be called before recognize and the setters, since isCustom decides which of them take
	 * effect.
	 */
	public void setView(View view) {
		mView = view;
		if (mView != null)
			isCustom = true;
		else
			isCustom = false;
	}

	/**
	 * Called from the capture activity; until this runs, recoHandler is null and the custom
	 * control methods return without doing anything.
	 */
	public void setmContext(CaptureActivity activity) {
		this.activity = activity;
		this.recoHandler = activity.getmHandler();
	}

	/**
	 * Clears the pause flag and posts message 1005; unlike pause and continue, it does not need a
	 * ViewEvent.
	 */
	public void stopRecognize() {
		if ((!isCustom) || (recoHandler == null))
			return;
		Pause = false;
		Message localMessage = recoHandler.obtainMessage(1005);
		recoHandler.sendMessage(localMessage);
	}

	private DRManager() {

	}

	/**
	 * The instance is created when this holder class is first used, which happens on the first
	 * getInstance call.
	 */
	public static class LazyHolder {
		private static DRManager INSTANCE = new DRManager();

		private LazyHolder() {
		}
	}

	public static DRManager getInstance() {
		return LazyHolder.INSTANCE;
	}

}
