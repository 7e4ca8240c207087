package io.realm;

/**
 * The field accessors Realm's generated proxy for MapIconEntity implements.
 */
public interface MapIconEntityRealmProxyInterface {
    String realmGet$iconId();

    void realmSet$iconId(String value);

    String realmGet$bgImg();

    void realmSet$bgImg(String value);

    String realmGet$topImg();

    void realmSet$topImg(String value);
}
