package dalravex.vecard;

import dalravex.idcard.ViewUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * The flash button drawn by ViewfinderView; its icon shows the state last given to setOn.
 * Callers translate the canvas to the button center before calling draw.
 */
class Torch {
	private float mWidth, mHeight;
	private boolean mOn;

	public Torch(float w, float h) {
		mWidth = w;
		mHeight = h;
	}

	public void draw(Canvas canvas, Context context) {
		Bitmap img;
		canvas.save();
		if (VEManager.getInstance().isHasFlashIcon()) {
			img = mOn ? VEManager.getInstance().getFlashOnIcon() : VEManager.getInstance().getFlashIcon();
		} else {
			int id = ViewUtil.getResourseIdByName(
					VEManager.getInstance().getPackageName(), "drawable",
					mOn ? "flashon" : "flash");
			img = BitmapFactory.decodeResource(context.getResources(), id);
		}
		canvas.translate(-mWidth / 2, -mHeight / 2);
		if (img != null) {
			canvas.drawBitmap(img, null, new Rect(0, 0, (int) mWidth, (int) mHeight), null);
		}
		canvas.restore();
	}

	public void setOn(boolean on) {
		mOn = on;
	}
}
