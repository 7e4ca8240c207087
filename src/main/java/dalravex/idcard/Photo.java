/*
 * Draws the photo-picker icon centred on the canvas origin. The icon comes from IDCardManager's
 * configured bitmap when one is set, otherwise from the drawable named "photo" looked up through
 * ViewUtil.
 */
package dalravex.idcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

class Photo {

	@SuppressWarnings("unused")
	private static final String TAG = "Photo";

	private static final int BG_ALPHA = 96;
	private static final float CORNER_RADIUS = 5;

	private float mWidth, mHeight;

	public Photo(float w, float h) {
		mWidth = w;
		mHeight = h;
	}

	/**
	 * Shifts the origin by half the size so the image is centred. For a 80×60 icon it covers
	 * (-40,-30) to (40,30). The canvas is then restored.
	 */
	public void draw(Canvas canvas, Context context) {

		canvas.save();
		Bitmap bitmap;
		if (IDCardManager.getInstance().isHasPhotoIcon()) {
			bitmap = IDCardManager.getInstance().getPhotoIcon();
		} else {
			int resourse_id = ViewUtil.getResourseIdByName(IDCardManager.getInstance()
					.getPackageName(), "drawable", "photo");
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					resourse_id);
		}

		// top-left corner
		canvas.translate(-mWidth / 2.0f, -mHeight / 2.0f);
		drawImage(canvas, bitmap, 0, 0, (int) mWidth, (int) mHeight, 0, 0);
		canvas.restore();

	}

	/**
	 * The source rectangle is computed, but null is passed as the source, so the whole bitmap is
	 * scaled into dst.
	 */
	public void drawImage(Canvas canvas, Bitmap bitmap, int canvasleft,
			int canvastop, int width, int height, int left, int top) {
		// 绘制图片
		Rect src = new Rect();

		Rect dst = new Rect();

		src.left = left;
		src.top = top;

		src.right = src.left + width;
		src.bottom = src.top + height;

		dst.left = canvasleft;
		dst.top = canvastop;
		dst.right = dst.left + width;
		dst.bottom = dst.top + height;

		canvas.drawBitmap(bitmap, null, dst, null);
	}

}
