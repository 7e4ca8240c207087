package com.jaldelin.dalvivo.util;

/**
 * Intent and bundle keys of the home map, using-car and car-photo screens. The order id and the
 * photo bundle are handed to the next screen under "bundle_data" (Constants.BUNDLE_DATA), whatever
 * name the writer uses.
 */
public class IntentKeys {

  public static final String BUNDLE_DATA = "bundle_data";
  public static final String EXTRA_PARCEL = BUNDLE_DATA;
  public static final String ORDER_ID = BUNDLE_DATA;
  public static final String IMG_BUNDLE = BUNDLE_DATA;
  public static final String CAR_PHOTO_BUNDLE = BUNDLE_DATA;
  public static final String BUNDLE_NAV_DATA = "bundle_nav_data";
  public static final String BEAN_LIST = "bean_list";
  public static final String CAR_PHOTO_LIST = "car_photo_list";

  public static final String KEY_DATA = "key_data";
  public static final String KEY_PARKING = "key_parking";
  public static final String KEY_BUSINESS = "key_business";
  public static final String KEY_CITY = "key_city";
  public static final String KEY_USER_LAT_LNG = "key_user_lat_lng";
  public static final String KEY_SELECTED_PARKING_ID = "key_selected_parking_id";
  public static final String KEY_PHOTO_PATH = "key_photo_path";
  public static final String KEY_PHOTO_EXTRA = "key_photo_extra";

  public static final String PARKING = "parking";
  public static final String PARKING_MAP_LIST = "parking_map_list";
  public static final String CITY = "city";
  public static final String SELECTED_PARKING = "selected_parking";
  public static final String CAR_INFO = "car_info";
  public static final String FAVOURED_URL = "favoured_url";
  public static final String WEB_URL = "url";

  /** The city the home map shows now. */
  public static String currentCityCode = "";
  public static String CITY_CODE = "";

  public static class TakePictureSwitch {
    public static final int OPEN = 1;
    public static final int CLOSE = 0;
  }

  /** isShowAfterPicture of the bill. */
  public static class AfterPicture {
    public static final int NOT_SHOW = 0;
    public static final int SHOW = 1;
  }

  public static class AfterPictureType {
    public static final int CONFIRM_ONLY = 0;
    public static final int SHOW_PHOTO = 1;
  }

  /** isShowBeforePicture of the order that asks for the photos before use. */
  public static class BEFORE_PHOTO_TYPE {
    public static final int value = 1;
  }

  /** parkingIcon of the settings: 1 when the custom station icons are on. */
  public static class ParkingIcon {
    public static final int OPEN = 1;
    public static final int CUSTOM = 1;
  }
}
