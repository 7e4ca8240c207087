/*
 * Draws a photo icon bitmap centred on the canvas's current origin. It uses the bitmap from the
 * manager when one was supplied, and otherwise decodes the packaged "photo" drawable on each draw.
 */
package dalravex.vecard;

import dalravex.idcard.ViewUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/*
 * Draws the photo icon centred on the canvas origin.
 */
class Photo {

  private static final String TAG = "Photo";
  private static final int BG_ALPHA = 96;
  private static final float CORNER_RADIUS = 5.0f;

  private boolean mOn;
  private float mWidth;
  private float mHeight;
  
  /**
   * Width and height are the on-screen size the icon is scaled to.
   */
  public Photo(float width, float height) {
    mOn = false;
    mWidth = width;
    mHeight = height;
  }

  public void draw(Canvas canvas, Context context) {
    // Save and restore wrap the translation, so the caller's canvas state is unchanged after
    // drawing.
    canvas.save();

    int iconID;
    Bitmap photo;

    if (VEManager.getInstance().isHasPhotoIcon()) {
      photo = VEManager.getInstance().getPhotoIcon();
    } else {
      iconID = ViewUtil.getResourseIdByName(VEManager.getInstance().getPackageName(), "drawable", "photo");
      photo = BitmapFactory.decodeResource(context.getResources(), iconID);
    }

    // Shifting by half the size puts the icon's centre at the origin; a 100x60 icon then spans -50
    // to 50 horizontally and -30 to 30 vertically.
    canvas.translate(-mWidth / 2.0f, -mHeight / 2.0f);
    drawImage(canvas, photo, 0, 0, (int) mWidth, (int) mHeight, 0, 0);

    canvas.restore();
  }

  public void drawImage(Canvas canvas, Bitmap image, int x, int y, int w, int h, int dx, int dy) {
    Rect src = new Rect();
    Rect dst = new Rect();

    src.left = dx;
    src.top = dy;
    src.right = dx + w;
    src.bottom = dy + h;

    dst.left = x;
    dst.top = y;
    dst.right = x + w;
    dst.bottom = y + h;

    // With a null source rectangle the whole bitmap is scaled into dst, a w by h box at x, y.
    canvas.drawBitmap(image, null, dst, null);
  }

  public void setOn(boolean on) {
    mOn = on;
  }

}
