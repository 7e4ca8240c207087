package com.jaldelin.dalvivo.module.camera;

/**
 * The preview of a photo taken with the portrait camera (CameraVerticalActivity); it is used the
 * same way as {@link PreviewActivity}.
 */
public class PreviewVerticalActivity extends PreviewActivity {
}
