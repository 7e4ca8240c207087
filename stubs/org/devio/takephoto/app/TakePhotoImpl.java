// Stand-in for TakePhoto's TakePhotoImpl (camera/gallery picker). The device has no camera or
// gallery here: as the device's stand-in, taking or picking a picture writes one plain picture
// (a solid grey image) where the camera or the crop would put it (the given output Uri, else the
// app's cache), compresses it when compression is enabled, and hands it to the listener's
// takeSuccess, as the library does when the user has taken or picked one.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.compress.CompressImageUtil;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

public class TakePhotoImpl implements TakePhoto {
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Writes the plain picture to outPutUri's file (or a new file in the cache) and hands it on. */
    private void take(Uri outPutUri, TImage.FromType from) {
        File file = outPutUri != null && outPutUri.getPath() != null ? new File(outPutUri.getPath())
                : new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF9E9E9E);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), e.getMessage());
            return;
        }
        final TImage image = TImage.of(file.getPath(), from);
        final ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(images));
            return;
        }
        new CompressImageUtil(activity, compressConfig).compress(file.getPath(), new CompressImageUtil.CompressListener() {
            @Override
            public void onCompressSuccess(String compressFilePath) {
                image.setCompressPath(compressFilePath);
                listener.takeSuccess(TResult.of(images));
            }

            @Override
            public void onCompressFailed(String rawFilePath, String msg) {
                listener.takeFail(TResult.of(images), msg);
            }
        });
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        take(outPutUri, TImage.FromType.CAMERA);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, TImage.FromType.CAMERA);
    }

    @Override
    public void onPickFromGallery() {
        take(null, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, TImage.FromType.OTHER);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        take(null, TImage.FromType.OTHER);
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
        // No picker activity was started, so no result belongs to this object.
    }

    @Override
    public void onDestroy() {
    }
}
