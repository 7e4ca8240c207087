package photo;

import android.app.Activity;

import app.rental.listener.IndexSelectListener;

import com.jaldelin.dalvivo.module.certification.view.TakePhotoDialog;

/**
 * Bottom dialog letting a web page's user pick where the photos come from: the camera or the
 * gallery. A choice closes the dialog and is handed to the listener; cancel just closes it.
 */
public class PhotoPickDialog extends TakePhotoDialog {

    public interface PhotoPickListener {
        void onClickTakePhoto();

        void selectPhotoFromGallery();
    }

    public PhotoPickDialog(Activity activity, final PhotoPickListener pickListener) {
        super(activity, false, new IndexSelectListener() {
            @Override
            public void onIndexSelected(int index) {
                if (pickListener == null) {
                    return;
                }
                if (index == INDEX_CAMERA) {
                    pickListener.onClickTakePhoto();
                } else {
                    pickListener.selectPhotoFromGallery();
                }
            }
        });
    }
}
