/*
 * Each frame, onDraw reads the framing rectangle from CameraManager and shades everything outside
 * it. It draws corner brackets, a vertical scan line sweeping left to right, tip text, and
 * optionally support text with a logo. It also places the torch, photo and back buttons in the
 * strip left of the frame. Button rectangles are recomputed on every draw and then hit-tested by
 * onTouchEvent. A torch tap toggles the flash and the static bLight flag, which Torch reads to
 * pick its icon. Each completed draw schedules the next one 10 ms later, which drives the
 * animation.
 */
package dalravex.drcard;

import dalravex.idcard.ViewUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the scan line
 * animation and the buttons.
 */
public final class ViewfinderView extends View {

	private static final String TAG = ViewfinderView.class.getSimpleName();

	private static final long ANIMATION_DELAY = 10L;
	private static final int OPAQUE = 0xFF;
	private static final float SUPPORT_FONT_SIZE = 22.0f; // 底部字体的大小
	private static final int BUTTON_WIDTH_HEIGHT = 60;
	/**
	 * A touch is tested as a 20 by 20 pixel square centred on the touch point, so a tap just
	 * outside a button still counts.
	 */
	private static final int BUTTON_TOUCH_TOLERANCE = 20;

	/**
	 * Set in onDraw and null until the first draw with a framing rectangle; onTouchEvent skips any
	 * that are still null.
	 */
	private Rect mBackRect = null; // 返回
	private Rect mPhotoRect = null; // 相册
	private Rect mTorchRect = null; // 闪光灯

	private CaptureActivity activity;

	// paint属性
	private final Paint paint;
	private final int maskColor;
	private final int frameColor; // 边框
	private int Round;

	private final int tipColor;
	private final String tipText;

	private final int supportColor;
	private final String supportText;

	/**
	 * Must be set through setLogo before a draw with mShowLogo true, because onDraw reads its
	 * width and height.
	 */
	private Bitmap logo;

	private final float tipTextSize;
	private final float supportTextSize;

	private final Torch mTorch;
	private final Back mBack;
	private final Photo mPhoto;
	private Context mContext;

	private int scannerAlpha;

	private float mScale = 1.0f; // 图片缩放比例

	private final int LINE_WIDTH = 4;
	private final int LINE_SPEED = 16;
	private Drawable lineDrawable;
	private Rect mlineRect;
	/**
	 * Current horizontal offset of the scan line from frame.left; it grows by LINE_SPEED per draw.
	 */
	private int lineStep = 0;

	private boolean mShowLogo = true;
	private boolean mShowPhoTo = true;
	/**
	 * Static, so Torch reads it without a view reference and every instance shares it; each new
	 * view resets it to false.
	 */
	public static boolean bLight  ;

	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Initialize these once for performance rather than calling them every
		// time in onDraw().
		mContext = context;
		paint = new Paint();

		// 遮罩背景色
		maskColor = this.getResources().getColor(
				ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "color",
						"viewfinder_mask"));

		// 边框的颜色
		frameColor = DRManager.getInstance().getScanFrameColor();

		scannerAlpha = 0;

		// 弧形角度值设定
		Round = 48;

		// 提示语字体信息提取
		tipColor = DRManager.getInstance().getTipColor();
		tipText = DRManager.getInstance().getTipText();

		// 底部支持文字
		supportColor = Color.WHITE;
		supportText = new String("本技术由示例公司提供");

		// 设定参考
		mScale = getResources().getDisplayMetrics().density / 1.5f;

		// 提示语字体大小，提取设定默认与当前设定相乘
		tipTextSize = DRManager.getInstance().getTipTextSize() * mScale;
		supportTextSize = SUPPORT_FONT_SIZE * mScale;

		mShowLogo = DRManager.getInstance().ismShowLogo();
		mShowPhoTo = DRManager.getInstance().ismShowPhoto();

		mTorch = new Torch(BUTTON_WIDTH_HEIGHT * mScale, BUTTON_WIDTH_HEIGHT
				* mScale);
		mBack = new Back(BUTTON_WIDTH_HEIGHT * mScale, BUTTON_WIDTH_HEIGHT
				* mScale);
		mPhoto = new Photo(BUTTON_WIDTH_HEIGHT * mScale, BUTTON_WIDTH_HEIGHT
				* mScale);

		bLight = false;
		mlineRect = new Rect();

		// A scan-line bitmap supplied to DRManager wins over the package drawable
		// scan_line_portrait.
		if (DRManager.getInstance().isHasScanLine()) {
			lineDrawable = new BitmapDrawable(DRManager.getInstance()
					.getScanLine());
		} else {
			int rid = ViewUtil.getResourseIdByName(DRManager.getInstance()
					.getPackageName(), "drawable", "scan_line_portrait");
			lineDrawable = context.getResources().getDrawable(rid);
		}
	}

	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel; 10 dip at density 2.75 gives
		// 27.5 + 0.5, which becomes 28.
		return (int) (dipValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in the other direction; 28 px at density 2.75 gives about 10.18 + 0.5,
		// which becomes 10.
		return (int) (pxValue / scale + 0.5f);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect frame = CameraManager.get().getFramingRect();
		// Returning here also skips the delayed invalidate at the end, so the animation stops
		// until something else invalidates the view.
		if (frame == null) {
			return;
		}

		// 按钮位置
		// 闪光灯在最左侧
		mTorchRect = ViewUtil.rectGivenCenter(
				new Point(frame.left / 2, BUTTON_WIDTH_HEIGHT),
				(int) (BUTTON_WIDTH_HEIGHT * mScale), (int) (BUTTON_WIDTH_HEIGHT * mScale));
		// Torch and back centres both use x = frame.left / 2, midway across the strip left of the
		// frame. The torch sits 60 px below the top, and the back button sits 60 px above the
		// bottom of the full screen height returned here.
		Point ScreenPoint = getRealScreenSize();
		// 返回在最左侧
		mBackRect = ViewUtil.rectGivenCenter(
				new Point(frame.left / 2, ScreenPoint.y - BUTTON_WIDTH_HEIGHT),
				(int) (BUTTON_WIDTH_HEIGHT * mScale), (int) (BUTTON_WIDTH_HEIGHT * mScale));

		// The photo button is centred vertically on the full screen height.
		mPhotoRect = ViewUtil.rectGivenCenter(new Point(frame.left / 2,
				ScreenPoint.y / 2), (int) (BUTTON_WIDTH_HEIGHT * mScale), (int) (BUTTON_WIDTH_HEIGHT * mScale));

		lineStep = lineStep + LINE_SPEED;
		// The line is drawn only while it fits inside the frame; once the step reaches width minus
		// LINE_WIDTH it resets to 0 and that draw shows no line. Example: an 800 px frame draws at
		// steps 16 through 784, then skips one draw.
		if (lineStep < frame.right - frame.left - LINE_WIDTH) {
			canvas.save();
			mlineRect.set(frame.left + lineStep, frame.top, frame.left
					+ LINE_WIDTH + lineStep, frame.bottom);
			lineDrawable.setBounds(mlineRect);
			lineDrawable.draw(canvas);
			canvas.restore();
		} else {
			lineStep = 0;
		}

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// 基础覆盖式绘制
		// 准备绘制边缘

		int len = (frame.right - frame.left) / 20;

		// This save is popped by the restore in the torch block, which also discards the tip-text
		// translation. Bracket arms are one twentieth of the frame width, 40 px for an 800 px
		// frame.
		canvas.save();

		// The right and bottom bands start one pixel past frame.right and frame.bottom, so the
		// frame's edge pixels stay unshaded.
		paint.setColor(maskColor);
		// top
		canvas.drawRect(0, 0, width, frame.top, paint);
		// left
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		// right
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				paint);

		// bottom
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);
		// Each corner gets two filled bars, one len long and 11 px thick, forming an L.
		paint.setColor(frameColor);

		// 绘制边框
		// drawRect fill表示填充
		// 左上角
		canvas.drawRect(frame.left, frame.top, frame.left + len + 1, frame.top
				+ 10 + 1, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + 10 + 1,
				frame.top + len + 1, paint);

		// 右上角
		canvas.drawRect(frame.right - len, frame.top, frame.right + 1, frame.top
				+ 10 + 1, paint);
		canvas.drawRect(frame.right - 10, frame.top, frame.right + 1,
				frame.top + len + 1, paint);

		// 左下角
		canvas.drawRect(frame.left, frame.bottom - 10, frame.left + len
				+ 1, frame.bottom + 1, paint);
		canvas.drawRect(frame.left, frame.bottom - len, frame.left + 10
				+ 1, frame.bottom + 1, paint);

		// 右下角
		canvas.drawRect(frame.right - len, frame.bottom - 10,
				frame.right + 1, frame.bottom + 1, paint);
		canvas.drawRect(frame.right - 10, frame.bottom - len,
				frame.right + 1, frame.bottom + 1, paint);

		if (tipText != null) {
			paint.setTextAlign(Align.CENTER);
			paint.setColor(tipColor);
			paint.setTextSize(tipTextSize);
			// Moves the origin to the frame's horizontal centre, one third down, and text is
			// centred on that point.
			canvas.translate(
					frame.left + frame.width() / 2,
					frame.top + frame.height()
							* 1 / 3);
			canvas.drawText(tipText, 0, 0, paint);
		}

		if (supportText != null && mShowLogo) {

			canvas.save();

			paint.setTextAlign(Align.CENTER);
			paint.setColor(supportColor);
			paint.setTextSize(supportTextSize);

			// Relative to the tip origin, so the support text baseline lands about supportTextSize
			// above frame.bottom.
			canvas.translate(0, frame.height()
					* 2 / 3
					- supportTextSize);
			canvas.drawText(supportText, 0, 0, paint);

			// Half the text width is estimated as character count times size over 2, and the logo
			// goes that far plus its own width left of centre. Example: 10 characters at 44 px
			// puts it 220 px plus the logo width to the left, vertically centred on the text.
			int prex = (int) (supportText.length() * supportTextSize / 2.0f) + logo.getWidth();
			int prey = (int)((logo.getHeight() + supportTextSize) / 2.0f);

			// bitmap相对文字偏移，提供参考定位（类似居中！）
			canvas.drawBitmap(logo, -prex, -prey, paint);

			canvas.restore();
		}

		// 绘制逻辑
		if (mTorch != null) {
			canvas.restore();
			canvas.save();
			// The torch icon is drawn 30 px below its rectangle's centre, while touches still test
			// the rectangle itself.
			canvas.translate(mTorchRect.exactCenterX(),
					(mTorchRect.exactCenterY() + 30));
			mTorch.draw(canvas, mContext);
		}

		if (mShowPhoTo) {
			canvas.restore();
			canvas.save();
			canvas.translate(mPhotoRect.exactCenterX(),
					mPhotoRect.exactCenterY());
			new StringBuilder().append(mPhotoRect.exactCenterX()).append("")
					.append(mPhotoRect.exactCenterY());
			mPhoto.draw(canvas, mContext);
		}

		if (mBack != null) {
			canvas.restore();
			canvas.save();
			// The back icon is drawn 30 px above its rectangle's centre.
			canvas.translate(mBackRect.exactCenterX(),
					mBackRect.exactCenterY() - 30);
			new StringBuilder().append(mBackRect.exactCenterX()).append("")
					.append(mBackRect.exactCenterY());
			mBack.draw(canvas, mContext);
			canvas.restore();
		}

		// Request another update at the animation interval, but don't repaint
		// the entire viewfinder mask.
		postInvalidateDelayed(ANIMATION_DELAY);
	}

	/**
	 * 获取屏幕真实尺寸
	 */
	public Point getRealScreenSize() {
		// Starts from display metrics, then on API 14 to 16 reads the raw size through reflection
		// and on 17 and later the real size. Any reflection failure keeps the metrics values.
		WindowManager windowManager = (WindowManager) mContext.getSystemService("window");
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		int screenWidth = 0;
		int screenHeight = 0;
		display.getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		// includes window decorations (statusbar bar/menu bar)
		int sdkInt = android.os.Build.VERSION.SDK_INT;
		try {
			if (sdkInt >= 14 && sdkInt < 17) {
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				screenHeight = (Integer) mGetRawH.invoke(display);
				screenWidth = (Integer) mGetRawW.invoke(display);
			} else if (sdkInt >= 17) {

				Point realSize = new Point();
				Display.class.getMethod("getRealSize", Point.class).invoke(
						display, realSize);
				screenHeight = realSize.y;
				screenWidth = realSize.x;
			}
		} catch (Exception e) {
		}

		return new Point(screenWidth, screenHeight);
	}

	public void drawViewfinder() {
		invalidate();
	}

	/**
	 * 刷新视图，不绘制传入的图片。
	 */
	public void drawResultBitmap(Bitmap barcode) {
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// Only ACTION_DOWN is handled. Torch is checked first, then back, then photo, so where
			// rectangles overlap the first match wins.
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
				// 点击区域
				Rect touchRect = ViewUtil.rectGivenCenter(new Point(
						(int) event.getX(), (int) event.getY()),
						BUTTON_TOUCH_TOLERANCE, BUTTON_TOUCH_TOLERANCE);

				if ((mTorchRect != null)
						&& Rect.intersects(mTorchRect, touchRect)) {
					// Torch

					if (bLight) {
						// Switching the flash and flipping bLight together keeps the Torch icon in
						// step on the next redraw.
						CameraManager.get().disableFlashlight();
						bLight = false;
					} else {
						CameraManager.get().enableFlashlight();
						bLight = true;
					}

				} else if ((mBackRect != null)
						&& Rect.intersects(mBackRect, touchRect)) {
					// Back

					DRManager.getInstance().setStatus(1);
					// Status 1 is set just before this notification, and then the activity closes.
					// Without setActivity, activity is null here; the resulting
					// NullPointerException is caught below, after the manager calls have already
					// run.
					DRManager.getInstance().onCardDectected();

					activity.finish();

				} else if (mShowPhoTo && (mPhotoRect != null)
						&& Rect.intersects(mPhotoRect, touchRect)) {
					// photo

					activity.onPhotoBtnClickDR();
				}
			}
		} catch (NullPointerException e) {
		}
		// Returning false from ACTION_DOWN means the view does not consume the gesture and
		// receives no further events for it.
		return false;
	}

	public void setActivity(CaptureActivity activity) {
		this.activity = activity;
	}

	public void setLogo(Bitmap logo) {
		this.logo = logo;
	}

	public void setbLight(boolean mbLight) {
		// Writes the shared static flag, so it changes the flash icon for every instance.
		this.bLight = mbLight;
	}
}
