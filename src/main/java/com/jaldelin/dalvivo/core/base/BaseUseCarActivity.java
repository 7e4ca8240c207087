/*
 * Launches TakePhotoActivity for one picture and turns its result into a TakePhoto TResult.
 * Subclasses therefore receive the outcome through takeSuccess, takeFail or takeCancel.
 */
package com.jaldelin.dalvivo.core.base;

import android.content.Intent;
import android.os.Bundle;

import com.jaldelin.dalvivo.ui.activity.TakePhotoActivity;
import com.jaldelin.dalvivo.util.IntentKeys;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.util.ArrayList;

public abstract class BaseUseCarActivity extends BasePhotoActivity {

    public static final int REQUEST_CODE_START_CAMERA_MASK = 100;

    /**
     * A negative horizontal leaves KEY_PHOTO_EXTRA out of the bundle; for example, 0 is sent and
     * -1 is not.
     */
    protected void startTakePhoto(String iamgePath, int horizontal) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(IntentKeys.KEY_PHOTO_PATH, iamgePath);
        if (horizontal >= 0) {
            bundle.putInt(IntentKeys.KEY_PHOTO_EXTRA, horizontal);
        }
        intent.putExtras(bundle);
        intent.setClass(this, TakePhotoActivity.class);
        startActivityForResult(intent, REQUEST_CODE_START_CAMERA_MASK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_START_CAMERA_MASK) {
            if (resultCode == RESULT_OK) {
                ArrayList<TImage> images = new ArrayList<TImage>();
                // On success KEY_PHOTO_EXTRA holds the original image path and KEY_PHOTO_PATH the
                // compressed path. The result is wrapped as a one-element list from the CAMERA
                // source.
                TImage image = TImage.of(data.getStringExtra(IntentKeys.KEY_PHOTO_EXTRA), TImage.FromType.CAMERA);
                image.setCompressPath(data.getStringExtra(IntentKeys.KEY_PHOTO_PATH));
                images.add(image);
                takeSuccess(TResult.of(images));
            } else if (resultCode == 1000) {
                takeFail(null, "拍照失败,如果多次失败请尝试长按调用系统相机拍照。");
            } else {
                takeCancel();
            }
        }
        // Super runs for every request code after the camera branch, so results for other request
        // codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
