package com.jaldelin.dalvivo.module.certification.view;

import android.app.Activity;

import app.rental.listener.IndexSelectListener;

/**
 * The newer certification page's photo dialog. Index 0 is the quick recognition (offered when
 * isShowQuick is set) or the in-app camera, 1 the album, and 2 the phone's camera, whose picture
 * is cropped afterwards (offered when needCropPhoto is set).
 */
public class NewTakePhotoDialog extends TakePhotoDialog {

    public static final int INDEX_SYSTEM_CAMERA = 2;

    public NewTakePhotoDialog(Activity activity, boolean isShowQuick, boolean needCropPhoto,
                              IndexSelectListener listener) {
        super(activity, listener);
        addItem(isShowQuick ? "快速识别" : "拍照", INDEX_CAMERA);
        addItem("从相册选择", INDEX_ALBUM);
        if (needCropPhoto) {
            addItem("手机相机拍照", INDEX_SYSTEM_CAMERA);
        }
        addCancel();
    }
}
