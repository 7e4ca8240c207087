/*
 * Captures one still photo from the camera preview. onCreate builds a FaceDetector and listens for
 * the texture surface and for taps on the photo view. onResume opens the camera and starts
 * preview, and onSurfaceTextureAvailable registers this activity for preview frames. A tap marks
 * the next frame, which is turned into a Bitmap, PNG-encoded and returned through setResult before
 * the activity finishes. onPause closes the camera, and onResume reopens it.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.faceid.FaceDetector;
import com.jaldelin.dalvivo.util.faceid.DeviceInitializer;
import com.jaldelin.dalvivo.util.ToastUtil;

import java.io.ByteArrayOutputStream;

/**
 * 拍照页面：点击后截取下一帧预览图，以PNG字节数组作为结果返回。
 */
public class CameraActivity extends AppCompatActivity implements
        Camera.PreviewCallback, TextureView.SurfaceTextureListener, View.OnClickListener {


    private TextureView previewView = null;

    private FaceDetector faceDetectManager;

    /**
     * Set by a tap and cleared by the first frame that sees it, so each tap yields at most one
     * captured frame.
     */
    private boolean captured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        // 初始化faceid
        DeviceInitializer.init(this);
        this.faceDetectManager = new FaceDetector();


        previewView = (TextureView) findViewById(R.id.liveness_layout_textureview);


        // 设置surface回调
        previewView.setSurfaceTextureListener(this);
        photoView = (ImageView) findViewById(R.id.photo);
        photoView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera id 1 is used when FaceDetector reports a front camera, otherwise id 0.
        int cameraID = 0;
        if (FaceDetector.hasFrontCamera()) {
            cameraID = 1;
        }
        Camera camera = faceDetectManager.openCamera(this, cameraID);
        if (camera != null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraID, info);
            RelativeLayout.LayoutParams previewViewParams = faceDetectManager.getLayoutParams();
            previewView.setLayoutParams(previewViewParams);
        } else {
            ToastUtil.showToast(this, getString(R.string.meglive_camera_initfailed));
        }

        // Called on every resume. Before the texture is ready, getSurfaceTexture returns null, and
        // onSurfaceTextureAvailable starts preview again once it is ready.
        faceDetectManager.startPreview(previewView.getSurfaceTexture());

    }

    private ImageView photoView;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {


        // Frames that arrive without a pending tap are dropped. Resetting the flag first stops
        // later frames from producing a second result.
        if (!captured) return;
        captured = false;
        Bitmap tempBitmap = faceDetectManager.getBitmap(data, camera, true);


        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value 100.
        tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        Intent intent = new Intent();
        // The caller reads the encoded image bytes from the "result" extra.
        intent.putExtra("result", byteArray);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        refreshPreviewTexture();
        // This is the only place the activity registers itself for preview frames, so taps have no
        // effect until the surface is available.
        faceDetectManager.setPreviewCallback((Camera.PreviewCallback) this);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the texture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    private void refreshPreviewTexture() {
        faceDetectManager.startPreview(previewView.getSurfaceTexture());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera here pairs with openCamera in onResume, so the device is free while
        // the activity is in the background.
        faceDetectManager.closeCamera();
    }

    @Override
    public void onClick(View view) {
        captured = true;
    }
}
