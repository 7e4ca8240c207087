/*
 * Runs a landscape camera screen that scans a vehicle card and reports the outcome through the
 * VEManager singleton. onCreate checks the camera, lays out either the built-in ViewfinderView or
 * a view supplied by VEManager, and can start a light-sensor listener and a timeout timer.
 * onResume or surfaceCreated then opens the camera driver in initCamera and creates the
 * CaptureActivityHandler, which passes decoded results to handleDecode. Outside custom mode each
 * exit sets a status on VEManager before finishing: 0 for a result, 1 for the back key, -1 for
 * camera or engine failure, -2 for timeout. The photo path closes the camera, hands off to
 * VEPhoto, and reopens the preview through onActivityResult and didFinishPhotoRec, with hasSurface
 * and bPhotoReco deciding when the camera may be opened.
 */
package dalravex.vecard;

import dalravex.drcard.CameraManager;
import dalravex.idcard.ViewUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import dalravex.engine.EngineManager;
import dalravex.exocrengine.DictManager;
import dalravex.exocrengine.EXVECardResult;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
	/**
	 * Message codes that MyHandler dispatches on the main thread; other classes post them through
	 * getmHandler().
	 */
	public static final int MSG_POPUP = 1001;
	public static final int MSG_PHOTO = 1002;
	public static final int MSG_FINISH = 1003;
	public static final int MSG_PAUSE = 1004;
	public static final int MSG_CONTINUE = 1005;
	public static final int MSG_FLASH = 1006;
	public static final int MSG_TIMEOUT = 1007;

	/**
	 * Class-wide counter: REQUEST_DATA_ENTRY takes its value 10 at class initialisation and leaves
	 * it at 11.
	 */
	private static int uniqueOMatic = 10;

	public static final int VE_RETURN_RESULT = 250; // 交付结果
	public static final String VE_RECO_RESULT = "dalravex.vecard.recoResult";
	public static final String VE_FINAL_RESULT = "dalravex.vecard.finalResult";

	public static final String VE_EDITED = "dalravex.vecard.edited";
	public static final int PHOTO_VE = 4134; // 拍照 - 对应回调--Activity
	private static final int REQUEST_DATA_ENTRY = uniqueOMatic++;
	/**
	 * Shared across instances; handleDecode recycles the previous bitmap before replacing it, so a
	 * holder of an older reference may find it recycled.
	 */
	public static Bitmap VECardFullImage = null;// 行驶证图片

	public static final String EXTRA_SCAN_RESULT = "dalravex.vecard.scanResult";
	private static final String TAG = CaptureActivity.class.getSimpleName();

	public int MY_SCAN_REQUEST_CODE_VE = 103;// 扫一扫代码
	/**
	 * Light threshold in lux: a sensor reading at or below 5.0 turns the flash on once in
	 * non-custom mode.
	 */
	private float flashNum = (float) 5.0; // < (Lux), 亮度因素，当自动补光时

	private static final float BEEP_VOLUME = 0.10f;
	private static final long VIBRATE_DURATION = 200L;

	private CaptureActivityHandler handler;
	private TextView version_tv;

	private ViewfinderView viewfinderView;
	private TextView txtResult;
	private boolean hasSurface;
	private boolean playBeep;
	public boolean bLight;
	private boolean vibrate;
	private boolean bCamera;
	private boolean bPhotoReco;
	private boolean first = false;
	private VEPhoto vePhoto;
	private FrameLayout mainLayout;
	private View view;
	private Button photoBtn;

	private SensorManager sensorManager;

	/**
	 * Outside custom mode the flash is switched on only for the first dark reading, because first
	 * is cleared straight away; a reading of 3.2 lux turns it on, and later readings change
	 * nothing. In custom mode every reading is forwarded to VEManager instead, and the flash is
	 * left to the host.
	 */
	private SensorEventListener listener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			float num = event.values[0];
			if (num <= flashNum && CaptureActivity.this.first
					&& !VEManager.getInstance().isCustom()
					&& viewfinderView != null) {
				first = false;
				viewfinderView.setbLight(true);
				CameraManager.get().enableFlashlight();
			}
			if (VEManager.getInstance().isCustom()) {
				VEManager.getInstance().onLightChanged(num);
			}

		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	private int time;

	private MediaPlayer mediaPlayer;

	public Handler getHandler() {
		return handler;
	}

	private Bitmap logo;
	private MyHandler mHandler;
	private TimerTask mTimeOutTask;
	private Timer mTimeOutTimer;
	private EXVECardResult cardlast = null;
	private EXVECardResult cardRest = null;

	private VEManager manager;
	private PopupWindow popupWindow;

	/**
	 * Reports whether result matches the previous one on all ten text fields, so a caller can
	 * demand two identical reads in a row. The first call after cardlast is cleared stores the
	 * result and returns false. A mismatch replaces the stored result and also returns false. A
	 * match returns true and keeps the stored one.
	 */
	public boolean CheckIsEqual(EXVECardResult result) {
		if (cardlast == null) {
			cardlast = result;
			return false;
		} else if (cardlast.szPlateNo.equals(result.szPlateNo)
				&& cardlast.szVehicleType.equals(result.szVehicleType)
				&& cardlast.szOwner.equals(result.szOwner)
				&& cardlast.szAddress.equals(result.szAddress)
				&& cardlast.szModel.equals(result.szModel)
				&& cardlast.szUseCharacter.equals(result.szUseCharacter)
				&& cardlast.szEngineNo.equals(result.szEngineNo)
				&& cardlast.szVIN.equals(result.szVIN)
				&& cardlast.szRegisterDate.equals(result.szRegisterDate)
				&& cardlast.szIssueDate.equals(result.szIssueDate)) {
			return true;
		} else {
			cardlast = result;
			return false;
		}

	}

	/**
	 * handleDecode returns without effect for null, so this only asks the handler to take a
	 * picture; handler must already exist, which means the camera is open.
	 */
	public void OnShotBtnClick(View v) {
		handleDecode(null);
		handler.takePicture();
	}

	public void SetRecoResult(EXVECardResult cardRest) {
		this.cardRest = cardRest;
	}

	/**
	 * Holds the activity weakly so queued or delayed messages do not keep a closed screen alive,
	 * and drops every message once the activity is gone or finishing.
	 */
	public static class MyHandler extends Handler {
		private WeakReference<CaptureActivity> weakReference;

		public MyHandler(CaptureActivity captureActivity) {
			weakReference = new WeakReference<CaptureActivity>(captureActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			final CaptureActivity activity = weakReference.get();
			if (activity == null || activity.isFinishing())
				return;
			switch (msg.what) {
			case MSG_FLASH:
				// msg.obj must be a Boolean here: true turns the flash on, false turns it off.
				if ((Boolean) msg.obj) {
					CameraManager.get().enableFlashlight();
				} else {
					CameraManager.get().disableFlashlight();
				}
				break;
			case MSG_PAUSE:
				// Pauses only when obj is true; handler must be non-null, which holds only while
				// the camera is open.
				if ((Boolean) msg.obj)
					activity.handler.pausePreview();
				break;
			case MSG_POPUP:
				AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity);
				dialog1.setTitle("相机权限\n");
				dialog1.setMessage("权限受限，请手动添加相机权限");
				dialog1.setCancelable(false);
				dialog1.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							@SensorsDataInstrumented
							public void onClick(DialogInterface arg0, int arg1) {
								// Reports -1 before finishing so the caller learns the camera
								// could not be used.
								activity.manager.setStatus(-1);
								activity.manager.onCardDectected();
								activity.finish();
								SensorsDataAutoTrackHelper.trackDialog(arg0, arg1);
							}

						});
				dialog1.create().show();
				break;
			case MSG_CONTINUE:
				// Resumes after a pause by restarting both the preview and the autofocus cycle.
				CameraManager.get().startPreview();
				activity.handler.restartAutoFocus();
				break;
			case MSG_PHOTO:
				activity.onPhotoBtnClickVE();
				break;
			case MSG_FINISH:
				if (activity.manager.isCustom()) {
					activity.manager.onBack();
				}
				activity.finish();
				break;
			case MSG_TIMEOUT:
				// The timer is cancelled first so it cannot fire again. Custom mode delegates to
				// the host; otherwise an empty result with status -2 is delivered and the screen
				// closes.
				activity.stopDelay();
				if (activity.manager.isCustom()) {
					activity.manager.onTimeOut();
				} else {
					activity.manager.setStatus(-2);// 超时
					EXVECardResult result = new EXVECardResult();
					activity.manager.setResult(result);// 置空
					activity.manager.onCardDectected();
					activity.finish();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Plays the system click sound effect when the camera shutter fires.
	 */
	private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {

		@Override
		public void onShutter() {
			AudioManager mgr = (AudioManager) getSystemService(AUDIO_SERVICE);
			mgr.playSoundEffect(AudioManager.FLAG_PLAY_SOUND);
		}
	};

	private final String RESOURCEFILEPATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/exidcard/";

	private final String DICTPATH = "/data/data/com.exidcard";

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final OnCompletionListener beepListener = new OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

	/**
	 * Builds the beep player at most once, while mediaPlayer is null and beeping is on. The raw
	 * resource is looked up by name in the host package. On an IOException the player is released
	 * and nulled, so playBeepSoundAndVibrate quietly skips the sound.
	 */
	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			int resID = ViewUtil.getResourseIdByName(VEManager.getInstance()
					.getPackageName(), "raw", "beep");
			AssetFileDescriptor file = getResources().openRawResourceFd(resID);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Beeps only if beeping is on and the player was prepared; vibration lasts VIBRATE_DURATION,
	 * 200 ms.
	 */
	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Only an OK result for PHOTO_VE runs photo recognition. A cancel restarts the timeout when
	 * timeouts are enabled. Both of these paths call didFinishPhotoRec to reopen the preview,
	 * while any other result code leaves the camera closed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == PHOTO_VE) {
				vePhoto.photoRec(data);
				didFinishPhotoRec();
			}
		} else if (resultCode == RESULT_CANCELED) {
			if (manager.isUseTimeOut()) {
				startDelay(); // 若返回，则重新计时
			}

			didFinishPhotoRec();
		}

	}

	/**
	 * Clears bPhotoReco so surfaceCreated and onResume may open the camera again, then repeats
	 * onResume's camera and beep setup.
	 */
	public void didFinishPhotoRec() {
		bPhotoReco = false; // finish photo rec process
		SurfaceView surfaceView = findViewById(ViewUtil.getResourseIdByName(VEManager
				.getInstance().getPackageName(), "id", "VEpreview_view"));
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface)
			// The activity was paused but not stopped, so the surface still
			// exists.
			// Therefore surfaceCreated() won't be called, so init the camera
			// here.
			initCamera(surfaceHolder);
		else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// 用于收到识别结果时播放提示音效
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep is suppressed in silent or vibrate ringer mode; vibration stays on regardless.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	/**
	 * Takes the second ';'-separated field of the kernel version string and reads its characters 5
	 * to 14, ten characters matching yyyy-MM-dd, as the build's date. That date decides whether
	 * the "非正式版" label stays visible and whether an expiry warning is shown.
	 */
	private void checkVersion() {

		String version = null;

		version = EngineManager.getInstance().getKernelVersion();
		String strUTC, publishString = null;
		Date Ndate;
		Date UTCdate;
		long Uniqueutc, Nowunique = 0;
		{
			publishString = version.split(";")[1];// 截取
			strUTC = publishString.substring(5, 15);

			SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
			UTCdate = null;
			Ndate = null;
			try {
				UTCdate = ft.parse(strUTC);// 将字符串转换为时间
				Ndate = new Date();
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

			Uniqueutc = UTCdate.getTime();// 将时间转换为long类型
			Nowunique = Ndate.getTime();

			// The label is hidden only when the embedded date lies at least this many milliseconds
			// after the current time.
			if (Uniqueutc - Nowunique >= 47304000000L) {// 为正式版本，隐藏版本提示

				version_tv.setVisibility(View.GONE);

			} else {

				try {
					Date expireDAte = ft.parse("");
					long expireNum = Math.min(Uniqueutc, expireDAte.getTime());
					Date expireDateTime = new Date(expireNum);
					// 86400 * 1000 * 7 = 604800000 ms, which still fits in an int. An expiry 3
					// days away passes the check and shows the dialog; one 8 days away does not.
					if (expireNum - Nowunique <= 86400 * 1000 * 7) { // 7天内过期时提示
						Builder dadDialog = new AlertDialog.Builder(this);
						dadDialog.setTitle("提示：\n");
						dadDialog.setMessage("测试版将于"
								+ ft.format(expireDateTime) + "过期");
						dadDialog.setCancelable(true);
						dadDialog.create().show();
					}
				} catch (ParseException e) {
					// When the fixed expiry string does not parse, the warning falls back to the
					// kernel date alone, with the same seven-day window.
					Date dateTime;
					dateTime = new Date(Uniqueutc);
					if (Uniqueutc - Nowunique <= 86400 * 1000 * 7) {
						Builder dadDialog = new AlertDialog.Builder(this);
						dadDialog.setTitle("提示：\n");
						dadDialog.setMessage("测试版将于" + ft.format(dateTime) + "过期");
						dadDialog.setCancelable(true);
						dadDialog.create().show();
					}
				}

			}

		}

	}

	/**
	 * Opens the camera driver and initializes the hardware parameters.
	 * 
	 * @param surfaceHolder
	 *            The surface object which the camera will draw preview frames
	 *            into.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		// Opening the driver can fail with an IOException or, when the camera is busy or
		// forbidden, a RuntimeException. Either one shows a dialog whose button reports -1 and
		// closes the screen, and the handler is never created.
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException | RuntimeException ioe) {
			Builder dadDialog = new AlertDialog.Builder(this);
			dadDialog.setTitle("摄像头获取失败");
			dadDialog.setMessage("请重试");
			dadDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(DialogInterface dialogInterface, int i) {
					manager.setStatus(-1);
					if (!manager.isCustom()) {
						manager.onCardDectected();
					} else
						manager.onBack();
					finish(); // 主动关闭，返回-1
					SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
				}
			});
			dadDialog.setCancelable(true);
			dadDialog.create().show();
			return;
		}
		// Kept when present; onPause and onPhotoBtnClickVE null it, so each reopen builds a fresh
		// handler.
		if (handler == null)
			handler = new CaptureActivityHandler(this);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens the camera only on the first surface callback and never during photo recognition,
		// so the camera stays closed while VEPhoto owns the flow.
		if (!hasSurface && !bPhotoReco) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	/**
	 * Stops the light listener and turns the flash indicator off, then cancels the timeout. The
	 * handler is shut down and dropped before the driver is closed, so decoding ends before the
	 * camera is released. VEPhoto then opens the photo flow, which returns through
	 * onActivityResult.
	 */
	public void onPhotoBtnClickVE() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(listener);
		}
		viewfinderView.setbLight(false);
		bPhotoReco = true;
		stopDelay();

		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();

		vePhoto = new VEPhoto(this);
		vePhoto.openPhoto();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			int sdkVersion = Build.VERSION.SDK_INT; // 获取当前API版本
			// Touch-to-refocus is ignored below API level 14.
			if (sdkVersion < 14) {
				return false;
			}

			if (bCamera) {
				float posX = event.getX();
				float posY = event.getY();
				Point point = CameraManager.get().getResolution();

				if (event.getAction() == MotionEvent.ACTION_UP) {
					// 点击横屏后右上角4分之一屏幕的情况下，不做处理
					if (posX > point.x * 8 / 10 && posY < point.y / 4)
						return false;

					handleDecode(null);
					// Clearing cardlast restarts the two-identical-reads check after a refocus.
					cardlast = null;
					if (handler != null) {
						handler.restartAutoFocus();
					}
					return true;
				}

				return false;

			} else
				return false;
		} catch (NullPointerException e) {
			return false;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports status 1 with an empty result, finishes, and still passes the key to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 按取消键
			EXVECardResult result = new EXVECardResult();
			manager.setStatus(1);
			manager.setResult(result);
			if (!manager.isCustom()) {
				manager.onCardDectected();
			} else
				manager.onBack();
			CaptureActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All resource ids in this class are looked up by name in this package, so it must be set
		// before setContentView.
		if (null == VEManager.getInstance().getPackageName())
			VEManager.getInstance().setPackageName(
					getApplicationContext().getPackageName());
		mHandler = new MyHandler(this);

		manager = VEManager.getInstance();// 成员变量
		manager.setmContext(CaptureActivity.this);

		// The camera is opened once and released here just to learn whether it is usable; the
		// result gates the whole layout below.
		bCamera = hardwareSupportCheck();
		CameraManager.init(getApplication());

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(ViewUtil.getResourseIdByName(VEManager.getInstance()
				.getPackageName(), "layout", "vepreview"));
		// Arms the one-shot auto-flash in the sensor listener; the sensor is sampled at the
		// fastest rate.
		if (VEManager.getInstance().isAutoFlash()) {
			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			Sensor mLight = sensorManager
					.getDefaultSensor(Sensor.TYPE_LIGHT);
			sensorManager.registerListener(listener, mLight,
					SensorManager.SENSOR_DELAY_FASTEST);
			first = true;
		}

		if (bCamera) {

			viewfinderView = new ViewfinderView(this, null);
			viewfinderView.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			mainLayout = findViewById(ViewUtil.getResourseIdByName(VEManager
					.getInstance().getPackageName(), "id", "fl_id"));

			version_tv = new TextView(this);
			version_tv.setText("非正式版");
			version_tv.setTextColor(Color.RED);
			version_tv.setTextSize(14);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
							| Gravity.RIGHT);
			lp.setMargins(0, 14, 28, 0);
			version_tv.setLayoutParams(lp);
			mainLayout.addView(version_tv);

			// Must run after version_tv is attached, since it may hide the label.
			checkVersion();

			// A host view replaces viewfinderView in the layout, but viewfinderView is still wired
			// to the activity and given the logo because other code calls it.
			view = manager.getView();
			// 已有此view,需先移除，传入的View无法设置LayoutParams,
			if (view != null && view.getParent() != null)
				((ViewGroup) view.getParent()).removeView(view);
			// 自己传入view后的设置大小
			if (view != null) {
				view.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				mainLayout.addView(view);
			} else
				mainLayout.addView(viewfinderView);
			viewfinderView.setActivity(this);
			hasSurface = false;
			time = 0;

			int logoId = ViewUtil.getResourseIdByName(VEManager.getInstance()
					.getPackageName(), "drawable", "yidaoboshi");
			logo = BitmapFactory.decodeResource(getResources(), logoId);
			viewfinderView.setLogo(logo);

			bPhotoReco = false;
			bLight = false;
			// If the recognition dictionary did not initialise, the user can only leave, with
			// status -1.
			if (!DictManager.hasInit()) {
				new AlertDialog.Builder(this).setTitle("提示")
						.setMessage("识别核心初始化失败，请检查授权并重试")
						.setCancelable(false)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							@SensorsDataInstrumented
							public void onClick(DialogInterface arg0, int arg1) {
								manager.setStatus(-1);// 事先退出
								if (!manager.isCustom()) {
									manager.onCardDectected();
								} else
									manager.onBack();
								CaptureActivity.this.finish();
								SensorsDataAutoTrackHelper.trackDialog(arg0, arg1);
							}
						}).create().show();

			}

			// The timeout starts only on this camera-available path.
			if (manager.isUseTimeOut()) {
				startDelay();
			}

		} else {
			// Outside custom mode the permission dialog is raised through MSG_POPUP after 100 ms
			// and reports -1. In custom mode the dialog simply finishes without setting a status.
			if (!manager.isCustom()) {
				Runnable runnable = new Runnable() {

					@Override
					public void run() {
						mHandler.obtainMessage(MSG_POPUP).sendToTarget();
					}

				};
				mHandler.postDelayed(runnable, 100);
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("相机权限\n");
				dialog.setMessage("权限受限，请手动添加相机权限");
				dialog.setCancelable(false);
				dialog.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							@SensorsDataInstrumented
							public void onClick(DialogInterface arg0, int arg1) {
								finish();
								SensorsDataAutoTrackHelper.trackDialog(arg0, arg1);
							}

						});
				dialog.create().show();
			}

		}
	}

	/**
	 * Returns true only when Camera.open succeeds with a non-null camera, which is released at
	 * once. A RuntimeException, or the null that Camera.open returns on a device without a back
	 * camera, yields false.
	 */
	public static boolean hardwareSupportCheck() {
		boolean bFlag;
		Camera cam = null;
		bFlag = false;
		try {
			cam = Camera.open();
			bFlag = true;

		} catch (RuntimeException e) {
			cam = null; // 当摄像头不存在的时候会抛出RuntimeException，提示failed
							// to connect Camera
		}

		if (cam != null) {
			if (bFlag)
				cam.release();
		} else
			return false;

		return bFlag;
	}

	@Override
	@SensorsDataInstrumented
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

	/**
	 * Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
	 * camera at once.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	/**
	 * Null is ignored. For a result, the full card image is replaced, status 0 and the result go
	 * to VEManager, and the screen closes outside custom mode. In custom mode it stays open for
	 * the host.
	 */
	public void handleDecode(EXVECardResult resultFinal) {
		if (resultFinal != null) { // 采用回调传值
			if (VECardFullImage != null && !VECardFullImage.isRecycled()) {
				VECardFullImage.recycle();
			}
			VECardFullImage = resultFinal.stdCardIm;
			manager.setStatus(0);
			manager.setResult(resultFinal);
			if (manager.isCustom()) {
				manager.onCardDectectedCustom(true);
			} else {
				manager.onCardDectected();
				CaptureActivity.this.finish();
			}
		}

	}

	/**
	 * Releases the camera whenever the screen leaves the foreground; the handler is dropped first
	 * so initCamera will create a new one.
	 */
	@Override
	public void onPause() {
		super.onPause();

		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}

		CameraManager.get().closeDriver();

	}

	@Override
	public void onResume() {
		super.onResume();

		// Skipped when there is no camera or while photo recognition is active, since the camera
		// must stay closed then.
		if (bCamera && !bPhotoReco) {
			SurfaceView surfaceView = findViewById(ViewUtil.getResourseIdByName(VEManager
					.getInstance().getPackageName(), "id", "VEpreview_view"));
			SurfaceHolder surfaceHolder = surfaceView.getHolder();

			if (hasSurface)
				// The activity was paused but not stopped, so the surface still
				// exists.
				// Therefore surfaceCreated() won't be called, so init the
				// camera
				// here.
				initCamera(surfaceHolder);
			else {
				// Install the callback and wait for surfaceCreated() to init
				// the camera.
				surfaceHolder.addCallback(this);
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			}

			// 用于收到识别结果时播放提示音效
			playBeep = true;
			AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
			if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
				playBeep = false;
			}
			initBeepSound();
			vibrate = true;
		}

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getmHandler() {
		return mHandler;
	}

	/**
	 * Replaces any pending timeout with one that fires once after VEManager's timeout in
	 * milliseconds. The task runs on the Timer's thread, so it only posts MSG_TIMEOUT for
	 * MyHandler to handle on the main thread.
	 */
	public void startDelay() {
		if (mTimeOutTimer != null) {
			mTimeOutTimer.cancel();
			mTimeOutTimer = null;
		}
		if (mTimeOutTask != null) {
			mTimeOutTask.cancel();// 将原任务从队列中移除
			mTimeOutTask = null;
		}
		mTimeOutTask = new TimerTask() {
			@Override
			public void run() {
				Message message = mHandler.obtainMessage(MSG_TIMEOUT);
				mHandler.sendMessage(message);
				return;
			}
		};// 新建一个任务
		mTimeOutTimer = new Timer();
		mTimeOutTimer.schedule(mTimeOutTask, VEManager.getInstance()
				.getTimeOut());
	}

	/**
	 * Cancels both timer and task; it is called from several places and may be called more than
	 * once.
	 */
	public void stopDelay() {
		if (mTimeOutTimer != null) {
			mTimeOutTimer.cancel();
			mTimeOutTimer = null;
		}
		if (mTimeOutTask != null) {
			mTimeOutTask.cancel();// 将原任务从队列中移除
			mTimeOutTask = null;
		}

	}

	/**
	 * Cleanup on destroy: the host view is detached so it can be reattached to a later instance,
	 * and pending handler messages are cleared so none reach the destroyed screen.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopDelay();
		if (sensorManager != null)
			sensorManager.unregisterListener(listener);
		if (view != null) {
			mainLayout.removeView(view);

		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
