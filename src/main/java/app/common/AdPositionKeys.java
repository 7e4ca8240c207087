/*
 * String keys that identify each ad position: one for the splash screen and five for carousels.
 */
package app.common;

/**
 * 广告位标识符
 */
public interface AdPositionKeys {

    String SPLASH_AD = "dalvivo_splash_ad";
    String CAROUSEL_HOME = "dalvivo_carousel_home";
    String CAROUSEL_TIME = "dalvivo_carousel_time";
    String CAROUSEL_DAILY = "dalvivo_carousel_daily";
    String CAROUSEL_DIS = "dalvivo_carousel_dis";
    String CAROUSEL_WHOLE = "dalvivo_carousel_whole";

}
