package com.jaldelin.dalvivo.module.person.activity;

import com.jaldelin.dalvivo.module.base.activity.BasePhotoActivity;

/**
 * The album / camera / cancel bottom sheet of the photo screens (BasePhotoActivity's
 * HeadPictureDialog) for the person screens: the choice goes to the activity when it implements
 * PhotoActionListener.
 */
public class PhotoPickerDialog extends BasePhotoActivity.HeadPictureDialog {

    public PhotoPickerDialog(BasePhotoActivity<?> activity) {
        activity.super(activity);
    }
}
