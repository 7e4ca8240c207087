/*
 * Fixed file paths for the photo screens. Each path is the image directory joined with a constant
 * file name, computed once when the class loads.
 */
package com.jaldelin.dalvivo.util.constants;

import com.dalvivo.framework.android.util.Constants;

/**
 * Where the photo screens keep the pictures they take, under the app's image directory
 * (Constants.Path.USER_HEADER_PIC_PATH).
 */
public class FilePathConstants {

    /**
     * File names are appended with no separator added, so the files land inside this directory
     * only if the constant ends with one.
     */
    private static final String IMAGE_DIR = Constants.Path.USER_HEADER_PIC_PATH;

    /**
     * There is one fixed name per kind of picture, so every shot of a kind uses the same path.
     */
    public static final String HEAD_PICTURE_PATH = IMAGE_DIR + "head_picture.jpg";
    public static final String ICON_PATH = IMAGE_DIR + "icon.jpg";

    /**
     * These are the front and back sides of the identity card and the driving licence.
     */
    public static final String ID_CARD_FRONT_PATH = IMAGE_DIR + "id_card_front.jpg";
    public static final String ID_CARD_BACK_PATH = IMAGE_DIR + "id_card_back.jpg";
    public static final String DRIVER_LICENSE_FRONT_PATH = IMAGE_DIR + "driver_license_front.jpg";
    public static final String DRIVER_LICENSE_BACK_PATH = IMAGE_DIR + "driver_license_back.jpg";

    /**
     * Car photos taken before use, from the front left, front right and back.
     */
    public static final String BEFORE_USE_CAR_FRONT_LEFT_PATH = IMAGE_DIR + "before_use_car_front_left.jpg";
    public static final String BEFORE_USE_CAR_FRONT_RIGHT_PATH = IMAGE_DIR + "before_use_car_front_right.jpg";
    public static final String BEFORE_USE_CAR_BACK_PATH = IMAGE_DIR + "before_use_car_back.jpg";

    /**
     * After use, two interior shots are added to the three outside ones.
     */
    public static final String AFTER_USE_CAR_FRONT_LEFT_PATH = IMAGE_DIR + "after_use_car_front_left.jpg";
    public static final String AFTER_USE_CAR_FRONT_RIGHT_PATH = IMAGE_DIR + "after_use_car_front_right.jpg";
    public static final String AFTER_USE_CAR_BACK_PATH = IMAGE_DIR + "after_use_car_back.jpg";
    public static final String AFTER_USE_CAR_IN_FRONT_PATH = IMAGE_DIR + "after_use_car_in_front.jpg";
    public static final String AFTER_USE_CAR_IN_BACK_PATH = IMAGE_DIR + "after_use_car_in_back.jpg";

    public static final String USE_CAR_PATH = IMAGE_DIR + "use_car.jpg";
}
