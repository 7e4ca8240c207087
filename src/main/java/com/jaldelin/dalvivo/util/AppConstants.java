package com.jaldelin.dalvivo.util;

import com.dalvivo.framework.android.util.Constants;

/**
 * Keys and values shared by the reservation, exchange and using-car screens. Keys that one screen
 * writes and another reads have the same value: the car data under "bundle_data" (as
 * Constants.BUNDLE_DATA, which ParkingActivity reads), its position or second value under
 * "bundle_value", the third value under "bundle_name"; a chosen station comes back from
 * ParkingActivity under Constants.BUNDLE_PARKINGENTITY. The change-car screen reads the parking
 * parameters (PARKING_BUNDLE_PARAMS) where the in-use screen puts them, under "bundle_data".
 */
public class AppConstants {

  public static final String BUNDLE_DATA = "bundle_data";
  public static final String KEY_DATA = BUNDLE_DATA;
  public static final String EXTRA_DATA = BUNDLE_DATA;
  public static final String RESERVE_CAR_RESP = BUNDLE_DATA;
  public static final String BUNDLE_RESERVE_CAR_RESP = BUNDLE_DATA;
  public static final String KEY_RESERVE_CAR_BEAN = BUNDLE_DATA;

  public static final String BUNDLE_VALUE = "bundle_value";
  public static final String KEY_DATA_SECOND = BUNDLE_VALUE;
  public static final String KEY_EXTRA = BUNDLE_VALUE;
  public static final String RESERVE_CAR_POSITION = BUNDLE_VALUE;
  public static final String BUNDLE_POSITION = BUNDLE_VALUE;
  public static final String KEY_CAR_POSITION = BUNDLE_VALUE;
  public static final String KEY_TYPE = BUNDLE_VALUE;

  public static final String BUNDLE_NAME = "bundle_name";
  public static final String KEY_DATA_THIRD = BUNDLE_NAME;
  public static final String BUNDLE_CODE = BUNDLE_NAME;
  public static final String KEY_NAME = BUNDLE_NAME;

  public static final String BUNDLE_CAR_INFO = "car_info";
  public static final String KEY_CAR_INFO = BUNDLE_CAR_INFO;
  public static final String BUNDLE_SOURCE_TAG = "car_tag";
  public static final String KEY_CAR_TAG = BUNDLE_SOURCE_TAG;

  public static final String BUNDLE_EXTRA = "bundle_extra";
  public static final String BUNDLE_AR_NAV = "bundle_ar_nav";
  public static final String EXTRA_ORDER_ID = "orderId";
  public static final String ORDER_STATE = "order_state";
  public static final String PARKING_BUNDLE_PARAMS = BUNDLE_DATA;
  public static final String KEY_PARKING = "key_parking";
  public static final String PARKING_DETAIL = Constants.BUNDLE_PARKINGENTITY;
  public static final String KEY_PARKING_DETAILS = Constants.BUNDLE_PARKINGENTITY;

  public static final String ACTION_LOGIN = Constants.LOGIN_ACTION;

  /** Damage cover chosen by default ("1" as Constants.abatement). */
  public static final String DEFAULT_ABATEMENT = "1";
  /** "1" when the user buys no cover. */
  public static final String DEFAULT_NO_BUY_FLAG = "0";

  public static boolean isCarPageChanged;
  public static boolean abatementChanged;
  public static boolean isActivitySelected;
  public static boolean activityAutoSelected;

  public static final String CAR_TYPE_URL = Url.H5_HOST + "dist/#/carTypeDetail";
  public static final String CAR_TYPE_DETAIL_URL = CAR_TYPE_URL;

  public static String getHost() {
    return Constants.getHost();
  }

  public static class Url {
    /** The H5 host of the current environment, as Constants.H5 builds its links on. */
    static final String H5_HOST = Constants.H5.CAR_LIMIT.substring(0, Constants.H5.CAR_LIMIT.indexOf("dist/#/"));
    public static final String LIMIT_TRAFFIC = Constants.H5.CAR_LIMIT;
    public static final String ABATEMENT_INTRO = H5_HOST + "dist/#/abatementIntro";
  }

  public static class WebUrl {
    public static final String LIMIT_TRAFFIC = Constants.H5.CAR_LIMIT;
    public static final String TRIP_GUARANTEE = Constants.H5.TRAVEL_SECURITY_INSTRUCTIONS;
    public static final String MODIFY_PHONE = Url.H5_HOST + "dist/#/modifyPhone";
  }

  public static class WebUrls {
    public static final String CAR_LIMIT = Constants.H5.CAR_LIMIT;
    public static final String CAR_ACTIVITY = Url.H5_HOST + "dist/#/carActivity";
  }

  public static class H5Url {
    /** Followed by the car id and "&type=". */
    public static final String ACTIVITY_DETAIL_URL = WebUrls.CAR_ACTIVITY + "?carId=";
  }

  /** isShowAfterPicture of the bill: 0 none, 1 photo page, 2 photo page that must be done. */
  public static class PicShowMode {
    public static final int NO_PICTURE = 0;
    public static final int PICTURE_REQUIRED = 1;
    public static final int PICTURE_OPTIONAL = 2;
    public static final int TIP_DIALOG = 0;
    public static final int PICTURE_PAGE = 1;
    public static final int PICTURE_PAGE_FORCED = 2;
  }

  public static class CropAspect {
    public static final int x = 1;
    public static final int y = 1;
  }

  public static class OrderState {
    /** The order waits for the user to open the door. */
    public static final int TO_OPEN_DOOR = 1;
  }

  public static class DialogType {
    public static final int ABATEMENT_AGREEMENT = 1;
  }

  public static class DialogContent {
    public static final String ABATEMENT = "abatement";
  }
}
