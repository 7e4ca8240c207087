/*
 * Runs a camera screen that captures one photo, compresses it, and returns the file path to the
 * caller. The launching intent may carry a path, whose parent directory receives the files, and an
 * overlay resource id that is drawn over the preview. The JPEG bytes of a shot are written to a
 * temp file on a background HandlerThread, compressed with the settings from getCompress, then
 * moved to the final file. The result is RESULT_OK with both paths, RESULT_FAIL on a write,
 * compress or move failure, or RESULT_CANCELED on back.
 */
package com.jaldelin.dalvivo.ui.activity;

import okio.BufferedSink;
import okio.Okio;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.google.android.cameraview.CameraView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.base.BasePhotoActivity;
import org.devio.takephoto.compress.CompressImageUtil;
import org.devio.takephoto.model.TResult;

import java.io.File;

import okhttp3.internal.Util;

public class TakePhotoActivity extends BasePhotoActivity {

    /**
     * A custom result code for failures, distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_FAIL = 1000;

    @BindView(R.id.camera_clyt)
    FrameLayout cameraClyt;
    @BindView(R.id.camera_mask)
    View cameraMask;
    @BindView(R.id.camera)
    CameraView mCameraView;

    /**
     * Taken from the BUNDLE_DATA extra; only its parent directory is used, and the external cache
     * is used when the extra is absent.
     */
    private String dataPath;
    /**
     * The overlay drawable from the BUNDLE_DATA_EXT extra; 0, which it stays when the bundle or
     * extra is missing, keeps the overlay hidden.
     */
    private int maskResId;
    /**
     * Created lazily by getBackgroundHandler and torn down in onDestroy.
     */
    private Handler backgroundHandler;

    /**
     * Ensures that the overlay is scheduled only on the first onResume of this instance.
     */
    private boolean maskShown = false;

    private CameraView.Callback cameraCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            LogUtil.d(getClass(), "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            LogUtil.d(getClass(), "onCameraClosed");
        }

        @Override
        public void onPictureTaken(final CameraView cameraView, final byte[] data) {
            LogUtil.d(getClass(), "onPictureTaken " + data.length);

            // File writing and compression run off the main thread, on the lazily created
            // background looper.
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {

                    File cacheDir = resolveCacheDir(dataPath);
                    // Both names share one millisecond count: 12345 gives temp12345.jpg for the
                    // raw bytes and 12345.jpg for the final file, in the same directory.
                    String nameFile = System.currentTimeMillis() + ".jpg";
                    final File tempFile = new File(cacheDir, "temp" + nameFile);
                    final File targetFile = new File(cacheDir, nameFile);

                    BufferedSink outputStream = null;
                    try {
                        // write file
                        outputStream = Okio.buffer(Okio.sink(tempFile));
                        outputStream.write(data);
                        // The bytes must be in the temp file before compress reads it by path,
                        // which is why emit and flush come before that call.
                        outputStream.emit();
                        outputStream.flush();

                        // compress or crop image file
                        CompressImageUtil circleCompressImageUtil = new CompressImageUtil(
                                TakePhotoActivity.this, getCompress());
                        circleCompressImageUtil.compress(tempFile.getPath(), new CompressImageUtil.CompressListener() {
                            @Override
                            public void onCompressSuccess(String compressFilePath) {
                                LogUtil.d(compressFilePath);
                                // The compressed output is moved to targetFile; if the move fails,
                                // the caller gets RESULT_FAIL with no data.
                                if (FileUtil.cutFileTo(new File(compressFilePath), targetFile)) {
                                    // The result reuses the launching intent, so its original
                                    // extras come back too, with BUNDLE_DATA replaced by the final
                                    // path and BUNDLE_DATA_EXT by the raw temp path, a String
                                    // where the caller sent an int.
                                    Intent intent = getIntent();
                                    if (intent == null) {
                                        intent = new Intent();
                                    }
                                    intent.putExtra(Constants.BUNDLE_DATA, targetFile.getPath());
                                    intent.putExtra(Constants.BUNDLE_DATA_EXT, tempFile.getPath());
                                    setResult(RESULT_OK, intent);
                                } else {
                                    setResult(RESULT_FAIL);
                                }
                                finish();
                            }

                            @Override
                            public void onCompressFailed(String rawFilePath, String msg) {
                                setResult(RESULT_FAIL);
                                finish();
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.d(getClass(),
                                "write file or compress or crop file error" + tempFile + " " + e);
                        DialogUtil.ToastMessage("拍照失败");
                        setResult(RESULT_FAIL);
                        finish();
                        return;
                    } finally {
                        // This runs on the normal path and also on the early return from catch, so
                        // the sink is closed either way.
                        Util.closeQuietly(outputStream);
                    }

                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataPath = bundle.getString(Constants.BUNDLE_DATA);
            maskResId = bundle.getInt(Constants.BUNDLE_DATA_EXT);
        }
        // The callback is registered once here, while the camera starts in onResume and stops in
        // onPause.
        if (mCameraView != null) {
            mCameraView.addCallback(cameraCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.start();
        if (!maskShown) {
            maskShown = true;
            // Posted 200 ms later so that the overlay can take the camera view's measured width
            // and height.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (maskResId > 0) {
                        cameraMask.setLayoutParams(new FrameLayout.LayoutParams(mCameraView.getMeasuredWidth(), mCameraView.getMeasuredHeight()));
                        cameraMask.setBackgroundResource(maskResId);
                        cameraMask.setVisibility(View.VISIBLE);
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onPause() {
        // The camera is stopped before the base pause runs, releasing it as the activity leaves
        // the foreground.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundHandler != null) {
            // From API 18, quitSafely still delivers messages that are already due, while the
            // older quit drops all pending ones.
            if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.JELLY_BEAN_MR2)){
                backgroundHandler.getLooper().quitSafely();
            } else {
                backgroundHandler.getLooper().quit();
            }
            // Nulled so that a later getBackgroundHandler call would start a fresh thread.
            backgroundHandler = null;
        }
    }

    @OnCheckedChanged(R.id.flash_switch)
    public void toggleFlash(boolean checked) {
        if (mCameraView != null) {
              mCameraView.setFlash(checked ? CameraView.FLASH_ON : CameraView.FLASH_OFF);
        }
    }

    @OnClick(R.id.take_photo)
    public void takePicture(View v) {
        if (mCameraView != null) {
            AndroidUtils.MultiClickPreventer.preventMultiClick(v);
            // The image arrives asynchronously in cameraCallback.onPictureTaken.
            mCameraView.takePicture();
        }
    }

    private Handler getBackgroundHandler() {
        // A single background thread is started on first use and reused for every capture.
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void takeSuccess(TResult tResult) {

    }

    // Photos go next to the given path, or into the external cache when no path is given
    private File resolveCacheDir(String path) {
        File directory;
        // For example, the path /a/b/c.jpg gives the directory /a/b; a missing directory is
        // created before it is returned.
        if (path == null) {
            directory = getExternalCacheDir();
        } else {
            directory = new File(path).getParentFile();
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }



}
