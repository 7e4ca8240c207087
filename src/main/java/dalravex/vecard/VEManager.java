/*
 * Holds one process-wide settings and result hub for a card capture screen. Callers set icons,
 * colors, tip text and timeout, then call recognize, which probes the camera and starts
 * CaptureActivity. setView switches between two modes. With no view, the built-in screen is styled
 * by the setters and results go to a VECallBack. With a view, most styling setters are ignored and
 * results, timeouts and light changes go to a ViewEvent. setmContext takes a CaptureActivity and
 * keeps its Handler, which the custom-mode control methods post messages to. Recognition code
 * reports back by calling setStatus and setResult before onCardDectected or onCardDectectedCustom.
 */
package dalravex.vecard;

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
import dalravex.exocrengine.EXVECardResult;

public class VEManager {
	/**
	 * Private constructor; the only instance comes from LazyHolder, so every caller of getInstance
	 * shares the same settings, callbacks and last result.
	 */
	private VEManager(){
		
	}
	
	/**
	 * Camera对象新建实验
	 * @return false：Camera对象新建失败 true：Camera对象新建成功
	 */
	public static boolean hardwareSupportCheck() {
	  
        // Opens the camera and writes its own parameters back; any exception along the way marks
        // the hardware as unsupported. A camera that opened is released either way.
        boolean flag = true;  
        Camera mCamera = null;  
        try {  
            mCamera = Camera.open();  
            Camera.Parameters mParameters = mCamera.getParameters();  
            mCamera.setParameters(mParameters);  
        } catch (Exception e) {  
            flag = false;    
        }  
  
        if (mCamera == null)  
            return false;  
  
        mCamera.release();    
        return flag;  
    }  
	
	/**
	 * The instance is created when this holder class is first loaded, which happens on the first
	 * getInstance call, giving lazy creation without explicit locking.
	 */
	public static class LazyHolder{
        private static VEManager INSTANCE = new VEManager();

        private LazyHolder() {}
    }
	
	public static VEManager getInstance(){
        return LazyHolder.INSTANCE;
    }
    
    /**
     * Set true by pauseRecognizeWithStopStream and false by continueRecognize and stopRecognize;
     * readers see it through isPause.
     */
    private boolean Pause = false;
    /**
     * Compared against the VECallBack constants in onCardDectected; -1 equals CARD_CODE_FAIL, so a
     * session that never sets a status reports failure.
     */
    private int status = -1;
    
    /**
     * Handler taken from the CaptureActivity passed to setmContext; while it is null the
     * custom-mode control methods send nothing.
     */
    private Handler recoHandler = null;
    
    /**
     * Each has-flag pairs with the bitmap below it and is set by the matching setter once decoding
     * yields a non-null bitmap.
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
    
    private Activity activity = null;
    
    private VECallBack callBack = null;
    
    private ViewEvent viewEvent = null;
    
    public interface PhotoCallBack{
    	public void onPhotoRecFailed(Bitmap originalImage);
    	public void onPhotoRecSuccess(EXVECardResult result);
    };
    
    public interface VECallBack{
    	
    	//返回码
        public static final int CARD_CODE_FAIL = -1;	//识别失败
        public static final int CARD_CODE_TIMEOUT = -2;	//超时
        public static final int CARD_CODE_SUCCESS = 0;  //识别成功
        public static final int CARD_CODE_CANCEL = 1;	//识别取消
        
    	public void onRecFailed(int code, Bitmap originalImage);
    	public void onRecSuccess(int code, EXVECardResult result);
    	public void onRecCanceled(int code);
    	public void onCameraDenied();
    };
    
    private long timeOut = 10000L;
    private boolean useTimeOut = false;
    
    private boolean autoFlash = true;
    
    private View mView = null;
    private boolean isCustom = false;
    
    private boolean photoRecUseOriginalImg = false;
    
    /**
     * Replaced with null at the start of each recognize call, so it stays null until setResult
     * stores a new one.
     */
    private EXVECardResult result = new EXVECardResult();

	private String packageName = null;	//包名
	
	private boolean showLogo = true;		//是否显示Logo
	
	private boolean showPhoto = true;		//是否显示相册按钮
	
	private int scanFrameColor = 0xFF1A6CC7;		//扫描框颜色
	
	private String tipText = "请将行驶证放平，尽量充满屏幕";		//扫描框下提示语
	
	private int scanTipTextColor = 0xFF1A6CC7;		//扫描框下提示语颜色
	
	private int scanTipTextSize = 24;		//扫描框下提示语大小
	
	/**
	 * Ignored when a custom view is set. It stores the callback, clears the previous result and
	 * presets the status to failure before the camera probe. A later onCardDectected with no
	 * setStatus in between therefore reports CARD_CODE_FAIL with no image. If the probe fails,
	 * onCameraDenied is called and no activity starts.
	 */
	public void recognize(VECallBack callback, Context context){
        if (!isCustom) {
            callBack = callback;
            result = null;
            status = VECallBack.CARD_CODE_FAIL;
            boolean supportCamera = hardwareSupportCheck();
            if(supportCamera){
            	Intent intent = new Intent(context, CaptureActivity.class);
                context.startActivity(intent);
            }else{
            	callBack.onCameraDenied();
            }
        }
    }
    
    /**
     * Custom mode only. It clears the pause flag and refreshes the view before posting message
     * 1005, so isPause and the view already show the resumed state when the queued message is
     * handled.
     */
    public void continueRecognize(){
        if(isCustom){
            if (recoHandler != null) {
                this.Pause = false;
                viewEvent.refreshScanViewByRecoContnueWithSide(true);
                Message msg = recoHandler.obtainMessage(1005);
                recoHandler.sendMessage(msg);
            }
        }
    }
    
    public void openPhoto(){
        if(isCustom){
            if (recoHandler != null) {
                Message msg = recoHandler.obtainMessage(1002);
                recoHandler.sendMessage(msg);
            }
        }
    }
    
    /**
     * Sets the pause flag and notifies the view first, then posts message 1004 with isStopStream
     * boxed as a Boolean in msg.obj.
     */
    public void pauseRecognizeWithStopStream(boolean isStopStream){
        if(isCustom){
            if (recoHandler != null) {
            	this.Pause = true;
            	viewEvent.onPauseRecognize();
                Message msg = recoHandler.obtainMessage(1004, isStopStream);
                recoHandler.sendMessage(msg);
            }
        }
    }
    
    /**
     * Custom-mode counterpart of the other recognize: it does nothing unless setView supplied a
     * view, and it routes camera denial to the ViewEvent instead of a VECallBack.
     */
    public void recognize(ViewEvent callback, Context context){
        if (isCustom) {
        	this.viewEvent = callback;
            result = null;
            status = VECallBack.CARD_CODE_FAIL;
            boolean supportCamera = hardwareSupportCheck();
            if(supportCamera){
            	Intent intent = new Intent(context, CaptureActivity.class);
                context.startActivity(intent);
            }else{
            	viewEvent.onCameraDenied();
            }
        }
    }
    
    /**
     * Runs recognition synchronously on the calling thread through a VEPhoto built without an
     * activity, then picks the callback by whether a result object came back.
     */
    public void recPhoto(Bitmap originalImg, PhotoCallBack callback){
        EXVECardResult result = new VEPhoto().photoRec(originalImg);
        if(result == null){
            callback.onPhotoRecFailed(originalImg);
        }else{
            callback.onPhotoRecSuccess(result);
        }
    }
    
    /**
     * Clears the pause flag so isPause reads false after stopping, then posts message 1003.
     */
    public void stopRecognize(){
        if (isCustom) {
            if (recoHandler != null) {
	            	Pause = false;
	                Message msg = recoHandler.obtainMessage(1003);
	                recoHandler.sendMessage(msg);
	            }
        }
    }
    
    /**
     * Built-in screen only. If decoding throws, the flag is cleared; a null decode result leaves
     * the flag as it was.
     */
    public void setBackIcon(Resources resources, int resId){
        if (!isCustom) {
	            try {
	                backIcon = BitmapFactory.decodeResource(resources, resId);
	                if(backIcon != null){
	                    hasBackIcon = true;
	                }
	            } catch (Exception e) {
	                hasBackIcon = false;
	            }
        }
    }
    
    public void setPhotoIcon(Resources resources, int resId){
        if (!isCustom) {
            try{
                photoIcon = BitmapFactory.decodeResource(resources, resId);
                if(photoIcon != null){
                    hasPhotoIcon = true;
                } 
            } catch (Exception e) {
            	hasPhotoIcon = false;
            }
        }
    }
    
    public void setScanLine(Resources resources, int resId){
        if (!isCustom) {
            try{
                scanLine = BitmapFactory.decodeResource(resources, resId);
                if(scanLine != null){
                    hasScanLine = true;
                } 
            } catch (Exception e) {
            	hasScanLine = false;
            }
        }
    }
    
    /**
     * Both the on and off images must decode for hasFlashIcon to become true; onResId is the
     * argument right after resources.
     */
    public void setFlashIcon(Resources resources, int onResId, int resId){
        if (!isCustom) {
            try {
                flashOnIcon = BitmapFactory.decodeResource(resources, onResId);
                flashIcon = BitmapFactory.decodeResource(resources, resId);
                if(flashIcon != null && flashOnIcon != null){
                    hasFlashIcon = true;
                }
            } catch (Exception e) {
                hasFlashIcon = false;
            }
        }
    }
	
	/**
	 * Must be called before onCardDectected or onCardDectectedCustom, both of which read this
	 * field.
	 */
	public void setResult(EXVECardResult result){
		this.result = result;
	}
    	
    /**
     * Dispatches the stored status to the VECallBack set by the non-custom recognize. Timeout and
     * failure hand over the result's stdCardIm when both exist, otherwise null. Success passes the
     * whole stored result, and an unknown status produces no callback. For example, after
     * setStatus(CARD_CODE_TIMEOUT) with no result stored, onRecFailed(-2, null) is called.
     */
    public void onCardDectected(){
    	switch (status) {
        case VECallBack.CARD_CODE_TIMEOUT:
        	if (result != null && result.stdCardIm != null) {
                callBack.onRecFailed(VECallBack.CARD_CODE_TIMEOUT, result.stdCardIm);
            } else {
                callBack.onRecFailed(VECallBack.CARD_CODE_TIMEOUT, null);
            } 
            break;
        case VECallBack.CARD_CODE_FAIL:
        	if (result != null && result.stdCardIm != null) {
                callBack.onRecFailed(VECallBack.CARD_CODE_FAIL, result.stdCardIm);
            } else {
                callBack.onRecFailed(VECallBack.CARD_CODE_FAIL, null);
            } 
            break;
        case VECallBack.CARD_CODE_SUCCESS:
        	callBack.onRecSuccess(VECallBack.CARD_CODE_SUCCESS, result);
            break;
        case VECallBack.CARD_CODE_CANCEL:
        	callBack.onRecCanceled(VECallBack.CARD_CODE_CANCEL);
            break;
        default:
            break;
    	}
    }
    
    /**
     * On success the stored result is passed, on failure null. Nothing happens once onBack has
     * cleared the ViewEvent.
     */
    public void onCardDectectedCustom(boolean isSuccess){
    	if (viewEvent != null) {
	    	if (isSuccess) {
				viewEvent.onCardDetected(result);
			}else{
				viewEvent.onCardDetected(null);
			}
    	}
    }
	
	public Bitmap getScanLine() {
		return scanLine;
	}
	
	public boolean isHasBackIcon() {
		return hasBackIcon;
	}
	
	public Bitmap getBackIcon() {
		return backIcon;
	}
	
	public boolean isHasPhotoIcon() {
		return hasPhotoIcon;
	}
	
	public Bitmap getPhotoIcon() {
		return photoIcon;
	}
	
	public boolean isHasScanLine() {
		return hasScanLine;
	}
	
	public boolean isHasFlashIcon() {
		return hasFlashIcon;
	}
	
	public Bitmap getFlashIcon() {
		return flashIcon;
	}
	
	public Bitmap getFlashOnIcon() {
		return flashOnIcon;
	}
	
	/**
	 * Keeps the activity and takes its Handler; passing null detaches both, so the handler-based
	 * methods stop posting.
	 */
	public void setmContext(CaptureActivity mContext) {
		this.activity = mContext;
        if (mContext != null) {
		    this.recoHandler = mContext.getmHandler();
        }else{
            this.recoHandler = null;
        }
	}
	
	public boolean isPause() {
		return Pause;
	}
	
	/**
	 * Returns the attached activity only in custom mode; in the built-in mode it returns null even
	 * while an activity is attached.
	 */
	public Activity getActivity() {
        if (isCustom) {
            if (activity != null) {
                return activity;
            }
            return null;
        }else{
            return null;
        }
	}
        
	/**
	 * Must be set before onCardDectected, which switches on this value; recognize resets it to
	 * CARD_CODE_FAIL.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	
	public boolean isShowPhoto() {
		return showPhoto;
	}
	/**
	 * Like the other styling setters, this is ignored once setView has switched to custom mode, so
	 * styling must be set before a view is given.
	 */
	public void setShowPhoto(boolean showPhoto) {
        if (!isCustom) {
		    this.showPhoto = showPhoto;
        }
	}
	public long getTimeOut() {
		return timeOut;
	}
	/**
	 * Any call, even one passing the default value, turns useTimeOut on; nothing in this class
	 * turns it back off.
	 */
	public void setTimeOut(long timeOut) {
		this.useTimeOut = true;
		this.timeOut = timeOut;
	}
	public boolean isUseTimeOut() {
		return useTimeOut;
	}
	public boolean isAutoFlash() {
		return autoFlash;
	}
	public void setAutoFlash(boolean autoFlash) {
		this.autoFlash = autoFlash;
	}
	
	public void onTimeOut() {
		if (isCustom) {
			viewEvent.onTimeOut();
		}
	}
	
	public void onLightChanged(float value) {
		if (isCustom) {
			if (viewEvent != null) {
				viewEvent.onLightChanged(value);
			}
		}
	}
	
	/**
	 * Posts message 1006 with the requested state boxed as a Boolean in msg.obj; nothing is sent
	 * in built-in mode or without a handler.
	 */
	public void setFlash(boolean flag){
		if (isCustom) {
            if (recoHandler != null) {
                Message msg = recoHandler.obtainMessage(1006, flag);
                recoHandler.sendMessage(msg);
            }
        }
	}
	
	/**
	 * Notifies the view once and then drops it, so later custom callbacks such as
	 * onCardDectectedCustom and onLightChanged do nothing. The activity reference is cleared in
	 * both modes, while recoHandler is kept.
	 */
	public void onBack(){
		if (viewEvent != null) {
			viewEvent.onBack();
			viewEvent = null;
		}
		activity = null;
	}
	
	public View getView() {
		return mView;
	}
	/**
	 * This is the single mode switch: a non-null view enables custom mode and null returns to the
	 * built-in screen. Styling set while in custom mode is ignored, not queued.
	 */
	public void setView(View view) {
		this.mView = view;
		if(view != null){
			this.isCustom = true;
		}else{
			this.isCustom = false;
		}
	}
	
	public boolean isCustom() {
		return isCustom;
	}
	
	public void setPhotoRecUseOriginalImg(boolean photoRecUseOriginalImg) {
		this.photoRecUseOriginalImg = photoRecUseOriginalImg;
	}
	
	public boolean isPhotoRecUseOriginalImg() {
		return photoRecUseOriginalImg;
	}

	/**
	 * 获取当前应用的包名
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * 设置当前应用的包名
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * 获取是否显示Logo
	 * @return 是否显示Logo
	 */
	public boolean isShowLogo() {
		return showLogo;
	}

	/**
	 * 设置是否显示Logo
	 * @param showLogo 是否显示Logo
	 */
	public void setShowLogo(boolean showLogo) {
		if (!isCustom) {
			this.showLogo = showLogo;
		}
	}

	/**
	 * 获取扫描框颜色
	 * @return 扫描框颜色
	 */
	public int getScanFrameColor() {
		// OR-ing in 0xFF000000 forces full opacity whatever alpha was stored. For example,
		// 0x001A6CC7 is returned as 0xFF1A6CC7, so a color given as 0xRRGGBB still draws.
		return scanFrameColor | 0xFF000000;
	}
	
	/**
	 * 设置扫描框颜色
	 * @param scanFrameColor 扫描框颜色，形如0xFFFFFFFF
	 */
	public void setScanFrameColor(int scanFrameColor) {
		if (!isCustom) {
			this.scanFrameColor = scanFrameColor;
		}
	}

	/**
	 * 获取扫描框提示语
	 * @return 扫描框提示语
	 */
	public String getTipText() {
		return tipText;
	}

	/**
	 * 设置扫描框提示语
	 * @param tipText 扫描框提示语
	 */
	public void setTipText(String tipText) {
		if (!isCustom) {
			this.tipText = tipText;
		}
	}

	/**
	 * 获取扫描框提示语颜色
	 * @return 扫描框提示语颜色
	 */
	public int getScanTipTextColor() {
		// Alpha is forced to 0xFF in the same way as for the frame color.
		return scanTipTextColor | 0xFF000000;
	}

	/**
	 * 设置扫描框提示语颜色
	 * @param scanTipTextColor 扫描框提示语颜色
	 */
	public void setScanTipTextColor(int scanTipTextColor) {
		if (!isCustom) {
			this.scanTipTextColor = scanTipTextColor;
		}
	}

	/**
	 * 获取扫描框提示语大小
	 * @return 扫描框提示语大小
	 */
	public int getScanTipTextSize() {
		return scanTipTextSize;
	}

	/**
	 * 设置扫描框提示语大小
	 * @param scanTipTextSize 扫描框提示语大小
	 */
	public void setScanTipTextSize(int scanTipTextSize) {
		if (!isCustom) {
			this.scanTipTextSize = scanTipTextSize;
		}
	}
}
