/*
 * Recognizes a driving license from a still image with the native engine, either picked from the
 * gallery or passed in as a bitmap. For the gallery path, openPhoto starts a content picker, and
 * the activity passes the returned Intent to photoRec(Intent). That method decodes the image at a
 * reduced size, shows a progress dialog and runs _photoRec on a new thread. mHandler then writes
 * the status and result into DRManager and reports them. photoRec(Bitmap) is the synchronous path,
 * and it does not touch the manager or the activity.
 */
package dalravex.drcard;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;

import dalravex.exocrengine.EXDRCardResult;
import dalravex.exocrengine.DALRAVEXEngine;

class DRPhoto {
	private static final String TAG = "DRPhoto";
	private static final int PHOTO_DATA_ENTRY = 1365;
	private DRManager manager;
	private CaptureActivity mActivity;
	private EXDRCardResult mCardInfo;
	private boolean bSucceed;
	private Bitmap bitmap = null;
	private ProgressDialog pd;
	/**
	 * Runs on the Looper of the thread that created this object. It is reached only after
	 * _photoRec has filled mCardInfo and bSucceed. Success sets status 0 and failure sets -1, then
	 * the outcome goes to the DRCallBack, which also finishes the activity, or in custom mode to
	 * the ViewEvent.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Dismiss the progress dialog if it is still showing.
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap = null;
			}
			if (bSucceed) {
				if (mCardInfo != null) {
					mActivity.didFinishPhotoRec();
					manager.setStatus(0);
					manager.setResult(mCardInfo);
					mCardInfo = null;
					if (!manager.isCustom()) {
						manager.onCardDectected();
						mActivity.finish();
						return;
					} else {
						manager.onCardDectectedCustom(true);
						return;
					}
				}
			} else {
				if (mCardInfo != null) {
					mActivity.didFinishPhotoRec();
					manager.setStatus(-1);
					manager.setResult(mCardInfo);
					mCardInfo = null;
					if (!manager.isCustom()) {
						manager.onCardDectected();
						mActivity.finish();
					} else {
						manager.onCardDectectedCustom(false);
					}
				}
			}
		}
	};

	public DRPhoto(CaptureActivity activity) {
		this.mActivity = activity;
		this.manager = DRManager.getInstance();
	}

	public DRPhoto() {
	}

	/**
	 * A positive result[0] is passed to decode as the length of the data in outbuf. On failure an
	 * empty result carrying the input bitmap is still created, so the handler's failure branch,
	 * which needs mCardInfo to be non-null, reports it.
	 */
	private void _photoRec(Bitmap tb) {
		byte[] outbuf = new byte[4096];
		int[] result = new int[16];
		int[] rects = new int[64];
		Bitmap testbitmap = DALRAVEXEngine.nativeRecoDRCardStillImage(tb, 1, 1,
				outbuf, 4096, rects, result);
		new StringBuilder().append("return=").append(result[0]);
		if (result[0] > 0) {
			mCardInfo = EXDRCardResult.decode(outbuf, result[0]);
			mCardInfo.setRects(rects);
			// With the option on, the first bitmap is the picked image rather than the one
			// returned by the engine.
			if (manager.isPhotoRecUseOriginalImg()) {
				mCardInfo.SetBitmap(tb, testbitmap);
			} else {
				mCardInfo.SetBitmap(testbitmap, testbitmap);
			}
			bSucceed = true;
		} else {
			bSucceed = false;
			mCardInfo = new EXDRCardResult();
			mCardInfo.SetBitmap(tb, null);
		}
	}

	public EXDRCardResult getRecoResult() {
		return mCardInfo;
	}

	/**
	 * The activity must route the result for request code 4135 back to photoRec(Intent).
	 */
	public void openPhoto() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		mActivity.startActivityForResult(intent, 4135);
	}

	public void photoRec(Intent intent) {
		Uri uri = intent.getData();
		uri.toString();
		ContentResolver cr = mActivity.getContentResolver();
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			// first pass only reads the image size
			InputStream boundsStream = cr.openInputStream(uri);
			BitmapFactory.decodeStream(boundsStream, null,
					opts);
			boundsStream.close();
			int heigth = opts.outHeight;
			int width = opts.outWidth;
			int inSampleSize = 1;
			StringBuilder sb = new StringBuilder();
			sb.append(" width: ").append(width).append(" heigth:")
					.append(heigth);

			// Images whose shorter side exceeds 1000 are subsampled: a 3000x4000 photo gives 3000
			// / 500.0 = 6, and 1200 gives 2 after truncating 2.4.
			int min = Math.min(heigth, width);
			if (min > 1000) {
				inSampleSize = (int) (min / 500.0f);
			}
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = inSampleSize;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			InputStream imageStream = cr.openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(imageStream, null,
					opts);
			imageStream.close();
			if (bitmap != null) {
				new StringBuilder().append(bitmap.getWidth()).append("");
			} else {
				// If decoding fails, no dialog or thread is started and nothing is reported.
				return;
			}
			pd = ProgressDialog.show(mActivity, null, "正在识别，请稍候");
			new Thread() {
				@Override
				public void run() {
					DRPhoto.this._photoRec(bitmap);
					mHandler.sendEmptyMessage(0);
				}
			}.start();
		} catch (Exception localException) {
			localException.getMessage();
		}
	}

	/**
	 * Same native call as _photoRec, differing only in the second argument; on failure the
	 * returned result holds the input bitmap.
	 */
	public EXDRCardResult photoRec(Bitmap photoBitmap) {
		EXDRCardResult cardinfo = new EXDRCardResult();
		byte[] outbuf = new byte[4096];
		int[] result = new int[16];
		int[] rects = new int[64];
		Bitmap localBitmap = DALRAVEXEngine.nativeRecoDRCardStillImage(
				photoBitmap, 0, 1, outbuf, 4096, rects, result);
		new StringBuilder().append("return=").append(result[0]);
		if (result[0] > 0) {
			cardinfo = EXDRCardResult.decode(outbuf, result[0]);
			cardinfo.setRects(rects);
			cardinfo.SetBitmap(localBitmap, localBitmap);
			bSucceed = true;
		} else {
			bSucceed = false;
			cardinfo = new EXDRCardResult();
			cardinfo.SetBitmap(photoBitmap, null);
		}
		return cardinfo;
	}

}
