package com.jaldelin.dalvivo.util;

/**
 * Keys of the exchange and using-car screens, the same as the ones the other side uses: the
 * parking parameters as AppConstants.PARKING_BUNDLE_PARAMS, a parking marker's station as the map
 * markers store it (framework Constants.BUNDLE_PARKINGENTITY), the photo bundle as the photo
 * screen reads it (IntentKeys.IMG_BUNDLE).
 */
public class Constants {

    public static final String KEY_PARKING_PARAMS = AppConstants.PARKING_BUNDLE_PARAMS;
    public static final String KEY_PARKING_BEAN = com.dalvivo.framework.android.util.Constants.BUNDLE_PARKINGENTITY;
    public static final String CAR_PHOTO_BUNDLE = IntentKeys.IMG_BUNDLE;

    /** isShowBeforePicture of the order: 1 when the photos before use are asked for. */
    public static class BeforePicture {
        public static final int SHOW = 1;
    }
}
