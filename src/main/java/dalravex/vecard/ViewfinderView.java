/*
 * Draws the scanning overlay that sits over the camera preview and handles taps on its buttons.
 * onDraw gets the framing rectangle from CameraManager, darkens everything outside it, marks its
 * corners, sweeps a vertical scan line across it and draws the tip text, an optional support text
 * with logo, and torch, photo and back buttons in the strip left of the frame. Each draw also
 * recomputes the button rectangles that onTouchEvent hit-tests, so touches only work after a first
 * draw. Appearance comes from the VEManager singleton in the constructor, while setActivity and
 * setLogo supply what touches and the logo drawing need.
 */
package dalravex.vecard;

import dalravex.drcard.CameraManager;
import dalravex.idcard.ViewUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public final class ViewfinderView extends View {

	private static final String TAG = ViewfinderView.class.getSimpleName();

	/**
	 * Milliseconds between the redraws that onDraw schedules for itself; each redraw moves the
	 * scan line LINE_SPEED pixels.
	 */
	private static final long ANIMATION_DELAY = 10L;
	private static final float SUPPORT_FONT_SIZE = 22.0F;
	private float mScale = 1;
	private final int maskColor;
	private final int frameColor;
	private final int tipColor;
	private final String tipText;
	private final float tipTextSize;

	/**
	 * Offset of the scan line from frame.left, advanced by LINE_SPEED on every draw and reset to 0
	 * once it reaches the right edge.
	 */
	private int lineStep = 0;
	private final int LINE_WIDTH = 4;
	private final int LINE_SPEED = 16;

	private final Back mBack;
	private final Torch mTorch;
	private final Photo mPhoto;
	private Rect mlineRect;
	private Drawable lineDrawable;

	private final int supportColor = Color.WHITE;
	private final String supportText = "本技术由示例科技提供";
	private final float supportTextSize;
	private Bitmap logo;
	private Rect mTorchRect;
	private Rect mBackRect, mPhotoRect;

	/**
	 * Adds 0.5 before truncating so positive results round to nearest: at density 2.0, 10.3dp
	 * gives 20.6 + 0.5 = 21.1, so 21 pixels.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Inverse of dip2px with the same rounding: 21px at density 2.0 gives 10.5 + 0.5 = 11.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	private static final int BUTTON_WIDTH_HEIGHT = 60;
	/**
	 * Side of the square built around a touch point; a button counts as hit when this square
	 * overlaps it, so a touch up to about 10 pixels outside a button still registers.
	 */
	private static final int BUTTON_TOUCH_TOLERANCE = 20;

	private final Paint paint;
	private static final int OPAQUE = 0xFF;
	private Context mContext;
	private CaptureActivity activity;
	private boolean mShowLogo = true;
	private boolean mShowPhoto = true;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		// Scale relative to density 1.5, so a 60-unit button is 60px at density 1.5 and 120px at
		// density 3.0; text and button sizes are multiplied by it.
		this.mScale = this.getResources().getDisplayMetrics().density / 1.5f;
		paint = new Paint();

		Resources resources = getResources();
		// Settings are read once here, so later changes in VEManager do not reach an existing
		// view; the mask color and scan line drawable are looked up by name in the package
		// VEManager reports.
		maskColor = resources.getColor(ViewUtil.getResourseIdByName(
				VEManager.getInstance().getPackageName(), "color", "viewfinder_mask"));
		frameColor = VEManager.getInstance().getScanFrameColor();
		tipText = VEManager.getInstance().getTipText();
		tipColor = VEManager.getInstance().getScanTipTextColor();

		tipTextSize = VEManager.getInstance().getScanTipTextSize() * this.mScale;
		mShowLogo = VEManager.getInstance().isShowLogo();
		mShowPhoto = VEManager.getInstance().isShowPhoto();
		supportTextSize = SUPPORT_FONT_SIZE * this.mScale;

		mTorch = new Torch(BUTTON_WIDTH_HEIGHT * mScale, BUTTON_WIDTH_HEIGHT * mScale);
		mBack = new Back(BUTTON_WIDTH_HEIGHT * mScale, BUTTON_WIDTH_HEIGHT * mScale);
		mPhoto = new Photo(BUTTON_WIDTH_HEIGHT * mScale, BUTTON_WIDTH_HEIGHT * mScale);
		// bLight is static, so creating a view resets the torch state shared by every instance to
		// off.
		bLight = false;

		mlineRect = new Rect();
		int drawableId = ViewUtil.getResourseIdByName(VEManager.getInstance().getPackageName(),
				"drawable", "scan_line_portrait");
		lineDrawable = context.getResources().getDrawable(drawableId);
	}

	/**
	 * The bitmap is not used; the call only schedules a redraw.
	 */
	public void drawResultBitmap(Bitmap barcode) {
		this.invalidate();
	}

	public void drawViewfinder() {
		invalidate();
	}

    /**
     * Gives the full display size in pixels, including areas that DisplayMetrics may leave out,
     * such as on-screen navigation keys.
     */
    public Point getRealScreenSize() {
        Point point = null;  
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();  
        int screenWidth = 0;
        int screenHeight = 0;
        //to show the actual pix by x and y  
        display.getMetrics(dm);  
        screenHeight = dm.heightPixels;  
        screenWidth = dm.widthPixels;  
        //sdk version >= 4.0  
        int currentapiVersion = Build.VERSION.SDK_INT;  
        // API 14 to 16 call the hidden getRawHeight and getRawWidth through reflection, API 17 and
        // later call getRealSize; below 14, or if reflection throws, the DisplayMetrics values
        // stay.
        if(currentapiVersion >= 14 && currentapiVersion < 17) {  
        //虚拟键出现了，能获得的实际长度减少了, 用反射调用隐藏方法  
            try{  
                Class<?> c = Class.forName("android.view.Display");   
                Method method = c.getMethod("getRawHeight");  
                screenHeight = (Integer) method.invoke(display);  
                method = c.getMethod("getRawWidth");   
                screenWidth = (Integer) method.invoke(display);  
            } catch(Exception e){  
            }  
        } else if(currentapiVersion >= 17) {  
        //sdk version >= 17  
            try {  
                Class<?> c = Class.forName("android.view.Display");   
                Method method = c.getMethod("getRealSize", Point.class);   
                Point realSize = new Point();
                method.invoke(display, realSize);  
                screenHeight = realSize.y;  
                screenWidth = realSize.x;  
            } catch(Exception e) {  
            }  
        }
        point = new Point(screenWidth,screenHeight);
        return point;  
    }
	
	/**
	 * Torch state shared by all instances; toggled by taps on the torch button and set directly by
	 * setbLight.
	 */
	public static boolean bLight;

	@Override
	public void onDraw(Canvas canvas) {

		
		// Returning here also skips the postInvalidateDelayed call at the end, so the animation
		// stops until something else invalidates the view.
		Rect frame = CameraManager.get().getFramingRect();
		if (frame == null) {
			return;
		}

		// Buttons are centered horizontally at frame.left / 2, the middle of the strip left of the
		// frame; the torch sits 60 unscaled pixels from the top, the back button 60 above the real
		// screen bottom, the photo button at half screen height.
		mTorchRect = ViewUtil.rectGivenCenter(new Point((frame.left) / 2, BUTTON_WIDTH_HEIGHT),
				(int) (BUTTON_WIDTH_HEIGHT * mScale), (int) (BUTTON_WIDTH_HEIGHT * mScale));

		Point mPoint = this.getRealScreenSize();
		
		mBackRect = ViewUtil.rectGivenCenter(new Point((frame.left) / 2, mPoint.y - BUTTON_WIDTH_HEIGHT), (int) (BUTTON_WIDTH_HEIGHT * mScale), (int) (BUTTON_WIDTH_HEIGHT * mScale));
		mPhotoRect = ViewUtil.rectGivenCenter(new Point((frame.left) / 2, mPoint.y / 2), (int) (BUTTON_WIDTH_HEIGHT * mScale), (int) (BUTTON_WIDTH_HEIGHT * mScale));

		// Increment comes before the check, so with a 400px frame (max 396) the line is drawn at
		// offsets 16 to 384, and the draw where lineStep reaches 400 shows no line and resets it
		// to 0.
		lineStep += LINE_SPEED;
		int max = frame.right - frame.left - LINE_WIDTH;
		if (lineStep < max) {
			canvas.save();
			mlineRect.set(frame.left + lineStep, frame.top, frame.left + LINE_WIDTH + lineStep,
					frame.bottom);
			lineDrawable.setBounds(mlineRect);
			lineDrawable.draw(canvas);
			canvas.restore();
		} else {
			lineStep = 0;
		}

		int width = canvas.getWidth();
		int height = canvas.getHeight();
		// Corner arm length is a twentieth of the frame width, 20px for a 400px frame, with a
		// fixed thickness of 10px.
		int lineLength = (frame.right - frame.left) / 20;

		int lineWidth = 10;
		// Darken everything outside the framing rect
		canvas.save();
		paint.setColor(maskColor);
		// Four bands: above the frame across the full width, left and right of the frame, and
		// below it; the +1 offsets keep the frame's own edge pixels uncovered.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		// Corner marks of the framing rect
		paint.setColor(frameColor);
		// Each corner gets a horizontal and a vertical arm; the +1 on the right and bottom edges
		// makes the arms reach the frame's last pixel.
		canvas.drawRect(frame.left, frame.top, frame.left + lineLength + 1, frame.top
				+ lineWidth + 1, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + lineWidth + 1, frame.top
				+ lineLength + 1, paint);
		canvas.drawRect(frame.right - lineLength, frame.top, frame.right + 1, frame.top
				+ lineWidth + 1, paint);
		canvas.drawRect(frame.right - lineWidth, frame.top, frame.right + 1, frame.top
				+ lineLength + 1, paint);
		canvas.drawRect(frame.left, frame.bottom - lineWidth, frame.left + lineLength + 1,
				frame.bottom + 1, paint);
		canvas.drawRect(frame.left, frame.bottom - lineLength, frame.left + lineWidth + 1,
				frame.bottom + 1, paint);
		canvas.drawRect(frame.right - lineLength, frame.bottom - lineWidth, frame.right + 1,
				frame.bottom + 1, paint);
		canvas.drawRect(frame.right - lineWidth, frame.bottom - lineLength, frame.right + 1,
				frame.bottom + 1, paint);

		// Integer division happens before conversion to float, so a 200px frame height gives 66,
		// not 66.67.
		float middle = frame.height() / 3;

		if (tipText != null) {
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(tipColor);
			paint.setTextSize(tipTextSize);
			// This translation has no save of its own, so it stays in effect for the support text
			// block and until the restore before the torch button.
			canvas.translate(frame.left + frame.width() / 2, frame.top + middle);
			canvas.drawText(tipText, 0, 0, paint);

		}

		int SupportTop = frame.height() * 2 / 3;
		// setLogo must have been called before this block runs, because the logo's width and
		// height are read here.
		if (supportText != null && mShowLogo) {// button

			canvas.save();
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(supportColor);
			paint.setTextSize(supportTextSize);
			// The translation adds to the tip text translation when a tip was drawn, so the
			// support text stays centered on the frame's horizontal middle.
			canvas.translate(0, SupportTop - supportTextSize);
			canvas.drawText(supportText, 0, 0, paint);
			// Estimates half the text width by treating each character as supportTextSize wide,
			// then places the logo just left of the text and vertically centered on it: 22px text
			// with a 40px logo gives ofsey 31.
			int ofsex = (int) (supportTextSize * supportText.length() / 2);
			int ofsey = (int) ((logo.getHeight() + supportTextSize) / 2);
			canvas.drawBitmap(logo, -ofsex - logo.getWidth(), -ofsey, paint);
			canvas.restore();
		}

		// button
		if (mTorch != null) {
			// Undoes the save made before the mask, dropping the tip translation, so each button's
			// translation starts from the view origin.
			canvas.restore();
			canvas.save();
			// The 30-pixel shift moves only the drawing; hit-testing still uses mTorchRect
			// unshifted, and the back button's -30 works the same way.
			canvas.translate(mTorchRect.exactCenterX(), mTorchRect.exactCenterY() + 30);
			mTorch.draw(canvas, mContext);
		}

		if (mShowPhoto) {
			// button
			canvas.restore();
			canvas.save();
			canvas.translate(mPhotoRect.exactCenterX(), mPhotoRect.exactCenterY());
			mPhoto.draw(canvas, mContext);

		}

		if (mBack != null) {
			canvas.restore();
			canvas.save();
			canvas.translate(mBackRect.exactCenterX(), mBackRect.exactCenterY() - 30);
			mBack.draw(canvas, mContext);
			canvas.restore();
		}
		// Request another update at the animation interval, but only repaint
		// the laser line,
		// not the entire viewfinder mask.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);

	}

	/**
	 * Reacts only to ACTION_DOWN; a NullPointerException during handling, such as when setActivity
	 * was never called or no draw has set the rectangles, is caught and the tap ignored.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				Point previousTouch = new Point((int) event.getX(), (int) event.getY());
				Rect touchRect = ViewUtil.rectGivenCenter(previousTouch, BUTTON_TOUCH_TOLERANCE,
						BUTTON_TOUCH_TOLERANCE);
				// Rectangles are tested in order torch, back, photo, and the first overlap wins.
				if (mTorchRect != null && Rect.intersects(mTorchRect, touchRect)) {
					if (bLight) {
						CameraManager.get().disableFlashlight();
						bLight = false;
					} else {

						CameraManager.get().enableFlashlight();
						bLight = true;
					}
					mTorch.setOn(bLight);
				} else if (mBackRect != null && Rect.intersects(mBackRect, touchRect)) {
					// Back reports status 1 to VEManager and fires its detection callback before
					// closing the activity.
					VEManager.getInstance().setStatus(1);
					VEManager.getInstance().onCardDectected();
					this.activity.finish();
				} else if (mPhotoRect != null && Rect.intersects(mPhotoRect, touchRect)) {
					if (mShowPhoto) {
						activity.onPhotoBtnClickVE();
					}
				}
			}
			}
		} catch (NullPointerException e) {
		}

		// Returning false means the view does not consume the down event, so later move and up
		// events of that gesture are not delivered to it.
		return false;
	}

	/**
	 * Needed before back or photo taps can act, since both go through this activity.
	 */
	public void setActivity(CaptureActivity activity) {
		this.activity = activity;

	}

	public void setLogo(Bitmap logo) {
		this.logo = logo;
	}

	/**
	 * Writes the static flag only; neither the flashlight nor the torch icon is changed.
	 */
	public void setbLight(boolean b) {
		ViewfinderView.bLight = b;
	}

}
