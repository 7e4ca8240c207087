/*
 * Draws the flashlight button, choosing the lit or unlit icon from the static
 * ViewfinderView.bLight flag. The view's touch handler toggles that flag, so the icon follows the
 * flash state on the next redraw. Custom icons from DRManager take precedence over the package
 * drawables named flashon and flash. The chosen icon is stretched to the size given at
 * construction and centred on the canvas origin, which the caller places at the button centre.
 */
package dalravex.drcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;

class Torch {
    private static final String TAG = "Torch";

    private static final float CORNER_RADIUS = 5.0f;

    private static final int BG_ALPHA = 96;
    /**
     * Button size in pixels; ViewfinderView passes 60 times its scale factor for both.
     */
    private float mWidth, mHeight;

    public Torch(float w, float h) {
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

        if (DRManager.getInstance().isHasFlashIcon()) {
            img = ViewfinderView.bLight ? DRManager.getInstance().getFlashOnIcon() : DRManager.getInstance().getFlashIcon();
        } else {
            int id = dalravex.idcard.ViewUtil.getResourseIdByName(
                    DRManager.getInstance().getPackageName(), "drawable",
                    ViewfinderView.bLight ? "flashon" : "flash");
            // Without custom icons the drawable is looked up and decoded on every draw.
            img = BitmapFactory.decodeResource(context.getResources(), id);
        }

        // Half-size shift centres the icon on the caller's origin; save and restore undo it
        // afterwards.
        canvas.translate(-mWidth / 2, -mHeight / 2);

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

        // A null source rectangle draws the whole bitmap scaled into the width-by-height rectangle
        // at left, top.
        canvas.drawBitmap(bitmap, null, dst, null);
    }
}
