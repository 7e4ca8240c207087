// Stand-in for TakePhoto's TakePhotoImpl (camera/gallery picker; no camera or gallery here).
// Plain: keeps the options it is given; every pick answers the listener's takeFail with a message
// that the camera and gallery are not available, so no image is returned.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public class TakePhotoImpl implements TakePhoto {
    public static final String MSG_NOT_AVAILABLE = "相机和相册不可用 (camera and gallery are not available here)";

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void notAvailable() {
        if (listener != null) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), MSG_NOT_AVAILABLE);
        }
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        notAvailable();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        notAvailable();
    }

    @Override
    public void onPickFromGallery() {
        notAvailable();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        notAvailable();
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        notAvailable();
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No picker was started, so no result belongs to this object.
    }

    @Override
    public void onDestroy() {
    }
}
