/*
 * Declares a getter and setter pair for each stored field of a message: String imgUrl, title, url,
 * text and sim, int messageCenter, pushType, loadPicId and state, and the Date startTime.
 */
package io.realm;

/**
 * The field accessors Realm's generated proxy for MessageBean implements.
 */
public interface MessageBeanRealmProxyInterface {
    String realmGet$imgUrl();

    void realmSet$imgUrl(String value);

    int realmGet$messageCenter();

    void realmSet$messageCenter(int value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$url();

    void realmSet$url(String value);

    String realmGet$text();

    void realmSet$text(String value);

    int realmGet$pushType();

    void realmSet$pushType(int value);

    String realmGet$sim();

    void realmSet$sim(String value);

    int realmGet$loadPicId();

    void realmSet$loadPicId(int value);

    int realmGet$state();

    void realmSet$state(int value);

    java.util.Date realmGet$startTime();

    void realmSet$startTime(java.util.Date value);
}
