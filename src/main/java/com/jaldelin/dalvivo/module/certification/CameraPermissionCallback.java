/*
 * Routes the choice made in the photo-source dialog to a capture path for one certification photo
 * slot. An index of 1 opens the gallery once read and write storage are granted. Any other index
 * starts card scanning, the vertical camera or the custom camera, depending on isScan and
 * photoType. When a permission is missing, the permission tip banner is queued and an
 * AndPermission request is started; one of the listener classes resumes the same path on success.
 * Before recognition or gallery picking starts, the activity's currentPosition is set, because
 * later OCR and upload callbacks choose the ID page (0) or the driving page (1) from it.
 */
package com.jaldelin.dalvivo.module.certification;

import android.Manifest;
import android.content.Intent;

import com.jaldelin.dalvivo.module.camera.CameraVerticalActivity;

import dalravex.drcard.DRManager;
import dalravex.idcard.IDCardManager;

import app.rental.listener.IndexSelectListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

/**
 * Built fresh by startOrcCamera for each dialog it shows, so photoType and isScan stay fixed for
 * that one selection and for any permission listener created from it.
 */
public class CameraPermissionCallback implements IndexSelectListener {
    /**
     * The permission listeners reach the activity through this field.
     */
    public final CertificationActivity activity;
    /**
     * Picks which recognizer or camera is started and which page position is set; it is compared
     * against 101, 202, 303, 8 and 10 below.
     */
    public final int photoType;
    public final boolean isScan;

    /**
     * The storage-permission success listener calls this to reach pickFromGallery from outside the
     * class with the stored photoType.
     */
    public static void invokeCapture(CameraPermissionCallback callback, int photoType) {
        callback.pickFromGallery(photoType);
    }

    public CameraPermissionCallback(CertificationActivity activity, int photoType, boolean isScan) {
        this.activity = activity;
        this.photoType = photoType;
        this.isScan = isScan;
    }

    @Override
    public void onIndexSelected(int index) {
        // Index 1 is the gallery branch; every other index takes the camera branch below.
        if (index == 1) {
            // checkWRPerMission is true only when both read and write external storage are held.
            if (activity.checkWRPerMission(activity)) {
                pickFromGallery(photoType);
            } else {
                // The tip is shown before the request starts. The rationale handler, the failure
                // callback and pickFromGallery after success all hide it again, so it never stays
                // up once the request ends.
                activity.showPermissionInfo(1);
                AndPermission.with(activity)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale((int requestCode, Rationale request) -> {
                            resumeAfterStorageGrant(requestCode, request);
                        })
                        .callback(new StoragePermissionListener(this))
                        .start();
            }
        } else {
            //拍照
            if (isScan) {
                // The scan path needs only CAMERA. The position is set before recognition starts
                // because the OCR success and failure callbacks and addUploadParams send data to
                // the fragment chosen by currentPosition.
                if (activity.checkCameraPerMission(activity)) {
                    activity.hidePermissionInfo();
                    if (photoType == 101) {
                        CertificationActivity.setCurrentPosition(activity, 0);
                        // 101 and 202 use the same ID recognizer and differ only in the boolean
                        // side flag passed as true or false. A scan with any other photoType only
                        // hides the tip and starts nothing.
                        IDCardManager.getInstance().recognizeWithSide(activity, activity, true);
                    } else if (photoType == 202) {
                        CertificationActivity.setCurrentPosition(activity, 0);
                        IDCardManager.getInstance().recognizeWithSide(activity, activity, false);
                    } else if (photoType == 303) {
                        CertificationActivity.setCurrentPosition(activity, 1);
                        DRManager.getInstance().recognize(activity, activity);
                    }
                } else {
                    activity.showPermissionInfo(2);
                    AndPermission.with(activity)
                            .permission(Manifest.permission.CAMERA)
                            .rationale((int requestCode, Rationale request) -> {
                                resumeAfterCameraGrant(requestCode, request);
                            })
                            .callback(new IdCardPermissionListener(this))
                            .start();
                }
            } else {
                // photoType 10 opens CameraVerticalActivity. Every other non-scan type goes to
                // CameraActivity through startCustomCamera, which passes the type in the "TYPE"
                // extra.
                if (photoType == 10) {
                    if (activity.checkCameraPerMission(activity)) {
                        activity.hidePermissionInfo();
                        Intent intent = new Intent(activity.getActivity(), CameraVerticalActivity.class);
                        activity.startActivity(intent);
                    } else {
                        activity.showPermissionInfo(2);
                        AndPermission.with(activity)
                                .permission(Manifest.permission.CAMERA)
                                .rationale((int requestCode, Rationale request) -> {
                                    resumeAfterVerticalCamera(requestCode, request);
                                })
                                .callback(new VerticalCameraPermissionListener(this))
                                .start();
                    }
                } else {
                    if (activity.checkCameraPerMission(activity)) {
                        activity.hidePermissionInfo();
                        activity.startCustomCamera(photoType);
                    } else {
                        activity.showPermissionInfo(2);
                        AndPermission.with(activity)
                                .permission(Manifest.permission.CAMERA)
                                .rationale((int requestCode, Rationale request) -> {
                                    resumeAfterCustomCamera(requestCode, request);
                                })
                                .callback(new CustomCameraPermissionListener(this))
                                .start();
                    }
                }
            }
        }
    }

    /**
     * All four rationale handlers hide the tip and resume the request at once, so no explanation
     * dialog is ever shown before the system prompt. Each branch keeps its own copy, although the
     * bodies are identical.
     */
    private void resumeAfterStorageGrant(int requestCode, Rationale request) {
        activity.hidePermissionInfo();
        request.resume();
    }

    private void resumeAfterCameraGrant(int requestCode, Rationale request) {
        activity.hidePermissionInfo();
        request.resume();
    }

    private void resumeAfterVerticalCamera(int requestCode, Rationale request) {
        activity.hidePermissionInfo();
        request.resume();
    }

    private void resumeAfterCustomCamera(int requestCode, Rationale request) {
        activity.hidePermissionInfo();
        request.resume();
    }

    /**
     * Types 303 and 8 target the driving page (position 1) and all others target the ID page (0).
     * The gallery result in takeSuccess then routes by this position. The tip is hidden first
     * because storage access is already held at this point.
     */
    public final void pickFromGallery(int photoType) {
        activity.hidePermissionInfo();
        if (photoType == 303 || photoType == 8) {
            CertificationActivity.setCurrentPosition(activity, 1);
        } else {
            CertificationActivity.setCurrentPosition(activity, 0);
        }
        activity.chosePhotoFromGallery();
    }
}
