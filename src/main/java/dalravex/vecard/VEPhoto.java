/*
 * Runs the native still-image recognizer on a bitmap and packages its output as an EXVECardResult.
 * With an activity, it lets the user pick an image, decodes it and recognizes it on a worker
 * thread behind a progress dialog. The outcome then reaches VEManager through a Handler. Without
 * an activity, photoRec(Bitmap) does the same work synchronously and returns the result. The
 * worker and the handler share mCardInfo and bSucceed, which are written before the message is
 * sent and read when it is handled.
 */
package dalravex.vecard;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXVECardResult;

import java.io.FileNotFoundException;
import java.io.InputStream;

import ioutil.IoUtils;

class VEPhoto {

	private ProgressDialog pd;
	private CaptureActivity mActivity;
	private static final int PHOTO_DATA_ENTRY = 1365;
	private VEManager manager;
	
	public VEPhoto(CaptureActivity context) {
		this.mActivity = context;
		this.manager = VEManager.getInstance();
	}
	
	public VEPhoto() {
		this.manager = VEManager.getInstance();
	}

	private static final String TAG = "VEPhoto";

	private EXVECardResult mCardInfo ;
	/**
	 * Static, so it outlives each VEPhoto; _photoRec recycles the previous image before storing
	 * the new one, so only the latest stdCardIm is held here.
	 */
	public static Bitmap markedCardImage;

	private boolean bSucceed;

	/**
	 * The native call fills the buffers: recArr[0] is read as the length passed to decode,
	 * ncharDataArr holds the encoded fields and cardRectArr the rectangles. A value of zero or
	 * less counts as failure, and the result then carries only the input image.
	 */
	private void _photoRec(Bitmap img) {
		int[] recArr = new int[16];
		byte[] ncharDataArr = new byte[4096];
		int[] cardRectArr = new int[64];
		int morePicFlag = 1;
		Bitmap srcImg = img;
		Bitmap markedCardIm = DALRAVEXEngine.nativeRecoVE2CardStillImage(srcImg,
				0, morePicFlag, ncharDataArr,
				ncharDataArr.length, cardRectArr, recArr);
		int retAppearCount = recArr[0];
		bSucceed = retAppearCount > 0;
		if (!bSucceed) {
            mCardInfo = new EXVECardResult();
			mCardInfo.SetBitmap(img, null);
			return;
		}
		mCardInfo = EXVECardResult.decode(ncharDataArr, retAppearCount);

        // With the original-image option, the caller's bitmap goes first and the engine's marked
        // image second; otherwise the marked image fills both slots.
        if(manager.isPhotoRecUseOriginalImg()){
            mCardInfo.SetBitmap(img, markedCardIm);
        }else {
            mCardInfo.SetBitmap(markedCardIm, markedCardIm);
        }

		mCardInfo.setRects(cardRectArr);

		// Recycles the previous static image, unless it was already recycled, before the new
		// result's image replaces it.
		if (markedCardImage != null && !markedCardImage.isRecycled()) {
			markedCardImage.recycle();
		}
		markedCardImage = mCardInfo.stdCardIm;

	}

	/**
	 * Handler() binds to the looper of the thread that creates this VEPhoto, so the dialog and
	 * callbacks run there. Without an activity it returns before dismissing anything. Status and
	 * result are set on VEManager before the report, so onCardDectected reads current values, and
	 * mCardInfo is cleared after hand-off. The built-in screen then finishes the activity, while
	 * custom mode leaves it open.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity == null) {
				return;
			}
			pd.dismiss();
			if (bSucceed) {
				if (null != mCardInfo) {
					mActivity.didFinishPhotoRec();
					manager.setStatus(VEManager.VECallBack.CARD_CODE_SUCCESS);
					manager.setResult(mCardInfo);
					mCardInfo = null;
					if (!manager.isCustom()) {
						manager.onCardDectected();
						mActivity.finish();
					}else{
						manager.onCardDectectedCustom(true);
					}
				}
			} else {
				if (null != mCardInfo) {
					mActivity.didFinishPhotoRec();
					manager.setStatus(VEManager.VECallBack.CARD_CODE_FAIL);
					manager.setResult(mCardInfo);
					mCardInfo = null;
					if (!manager.isCustom()) {
						manager.onCardDectected();
						mActivity.finish();
					}else{
						manager.onCardDectectedCustom(false);
					}
				}
			}
		}
	};

	public EXVECardResult getRecoResult(){
		return mCardInfo;
	}

	
	public void openPhoto(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The chosen image is delivered to the activity's onActivityResult with request code 4134.
        mActivity.startActivityForResult(intent, 4134);
	}
	
	/**
	 * Decodes the picked image as ARGB_8888 and closes the stream even if decoding throws. An
	 * undecodable image or a missing file returns with no dialog and no report. Otherwise,
	 * recognition runs on a new thread and empty message 0 wakes the handler.
	 */
	public void photoRec(Intent intent){
        Uri uri = intent.getData();
        uri.toString();
        ContentResolver ctr = mActivity.getContentResolver();
        try {
            BitmapFactory.Options bmfo = new BitmapFactory.Options();
            bmfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
            final InputStream in = ctr.openInputStream(uri);
            final Bitmap oriBmp;
            try {
                oriBmp = BitmapFactory.decodeStream(in, null, bmfo);
            } finally {
                IoUtils.closeQuietly(in);
            }
            if (null == oriBmp) {
                return;
            }
            pd = ProgressDialog.show(mActivity, null, "正在识别，请稍候");
            new Thread() {
                @Override
                public void run() {
					_photoRec(oriBmp);
                	mHandler.sendEmptyMessage(0);
                };
            }.start();
        } catch (FileNotFoundException e) {
        	e.getMessage();
        }
	}
	
	/**
	 * Synchronous twin of _photoRec: it returns the result instead of storing it and skips the
	 * static image bookkeeping, though it still writes bSucceed. On failure, the returned result
	 * holds only the input image.
	 */
	public EXVECardResult photoRec(Bitmap img) {
		EXVECardResult result = new EXVECardResult();
		int[] recArr = new int[16];
		byte[] ncharDataArr = new byte[4096];
		int[] cardRectArr = new int[64];
		int morePicFlag = 1;
		Bitmap srcImg = img;
		Bitmap markedCardIm = DALRAVEXEngine.nativeRecoVE2CardStillImage(srcImg,
				0, morePicFlag, ncharDataArr,
				ncharDataArr.length, cardRectArr, recArr);
		int retAppearCount = recArr[0];
		bSucceed = retAppearCount > 0;
		if (!bSucceed) {
			result = new EXVECardResult();
			result.SetBitmap(img, null);
			return result;
		}
		result = EXVECardResult.decode(ncharDataArr, retAppearCount);

        if(manager.isPhotoRecUseOriginalImg()){
            result.SetBitmap(img, markedCardIm);
        }else {
            result.SetBitmap(markedCardIm, markedCardIm);
        }

		result.setRects(cardRectArr);

		return result;
	}

}
