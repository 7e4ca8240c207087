/*
 * Draws the photo-album button: an icon bitmap from DRManager if one was supplied, otherwise the
 * package drawable named photo. The icon is stretched to the size given at construction and
 * centred on the canvas origin; ViewfinderView moves that origin to the button centre before each
 * draw.
 */
package dalravex.drcard;

import dalravex.idcard.ViewUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;

class Photo {
	private static final String TAG = "Photo";

	private static final float CORNER_RADIUS = 5.0f;

	private static final int BG_ALPHA = 96;
	private boolean mOn;
	/**
	 * Button size in pixels; ViewfinderView passes 60 times its scale factor for both.
	 */
	private float mWidth, mHeight;


	public Photo(float w, float h) {
		mOn = false;
		mWidth = w;
		mHeight = h;
	}

	private static Path createBoltPath() {
		Path path = new Path();
		path.moveTo(10, 0);
		path.lineTo(0, 11);
		path.lineTo(6, 11);
		path.lineTo(2, 20);
		path.lineTo(13, 8);
		path.lineTo(7, 8);
		path.lineTo(10, 0);
		path.setLastPoint(10, 0);
		Matrix matrix = new Matrix();
		matrix.postTranslate(-6.5f, -10);
		matrix.postScale(0.05f, 0.05f);
		path.transform(matrix);
		return path;
	}

	public void draw(Canvas canvas, Context context) {
		Bitmap img;

        canvas.save();

		if (DRManager.getInstance().isHasPhotoIcon()) {
			img = DRManager.getInstance().getPhotoIcon();
		} else {
			int id = ViewUtil.getResourseIdByName(
					DRManager.getInstance().getPackageName(), "drawable",
					"photo");
			// The drawable is decoded again on every draw, and the view redraws about every 10 ms.
			img = BitmapFactory.decodeResource(context.getResources(), id);
		}

		// Shifting by half the size centres the icon on the caller's origin. The surrounding save
		// and restore keep this shift out of the caller's later drawing.
		canvas.translate(-mWidth / 2,-mHeight/2);

		drawImage(canvas, img, 0, 0, (int) mWidth, (int) mHeight, 0, 0);

		canvas.restore();
	}

	public void drawImage(Canvas canvas, Bitmap bitmap, int left, int top,
                          int width, int height, int x, int y) {
		Rect src = new Rect();
		Rect dst = new Rect();

		src.left = x;
		src.top = y;
		src.right = x + width;
		src.bottom = y + height;

		dst.left = left;
		dst.top = top;
		dst.right = left + width;
		dst.bottom = top + height;

		// A null source rectangle draws the whole bitmap scaled into the destination rectangle of
		// width by height at left, top.
		canvas.drawBitmap(bitmap, null, dst, null);
	}

	public void setOn(boolean on) {
		new StringBuilder().append("Torch ").append(on ? "ON" : "OFF");
		mOn = on;
	}
}
