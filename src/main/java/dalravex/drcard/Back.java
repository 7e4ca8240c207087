package dalravex.drcard;

import dalravex.idcard.ViewUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * This is the back button drawn by ViewfinderView. Callers translate the canvas to the button
 * center before calling draw.
 */
class Back {
	private float mWidth, mHeight;

	public Back(float w, float h) {
		mWidth = w;
		mHeight = h;
	}

	public void draw(Canvas canvas, Context context) {
		Bitmap img;
		canvas.save();
		if (DRManager.getInstance().isHasBackIcon()) {
			img = DRManager.getInstance().getBackIcon();
		} else {
			int id = ViewUtil.getResourseIdByName(
					DRManager.getInstance().getPackageName(), "drawable",
					"back");
			img = BitmapFactory.decodeResource(context.getResources(), id);
		}
		canvas.translate(-mWidth / 2, -mHeight / 2);
		if (img != null) {
			canvas.drawBitmap(img, null, new Rect(0, 0, (int) mWidth, (int) mHeight), null);
		}
		canvas.restore();
	}
}
