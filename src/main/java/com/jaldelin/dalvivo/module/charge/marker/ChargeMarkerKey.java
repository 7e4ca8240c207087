/*
 * Builds an image-cache key for a charging map marker from three flags and a zoom, using a
 * setter-style builder whose build copies the values into the key. The key also sorts itself into
 * a MarkerType, and its equals and hashCode decide which marker keys Glide treats as the same.
 */
package com.jaldelin.dalvivo.module.charge.marker;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class ChargeMarkerKey implements Key {

    //是否选择
    private boolean selected;
    //是否未到营业时间
    private boolean unavailable;
    // 是否可停车
    private boolean takeParking;

    // 比例尺
    private float zoom;

    public enum MarkerType {
        NORMAL_PARING,
        UNAVAILABLE,
        SELECT_PARING,;

    }

    /**
     * Selection outranks availability: with selected and unavailable both true the result is still
     * SELECT_PARING, and takeParking and zoom play no part.
     */
    public MarkerType getMarkerType() {
        return selected ? MarkerType.SELECT_PARING :
                unavailable ? MarkerType.UNAVAILABLE : MarkerType.NORMAL_PARING;
    }


    /**
     * Copies each builder field once, so later builder changes do not reach this key; only the
     * key's own setters change it afterwards.
     */
    public ChargeMarkerKey(ChargeMarkerKeyBuilder builder) {
        selected = ChargeMarkerKeyBuilder.getSelected(builder);
        unavailable = ChargeMarkerKeyBuilder.getUnavailable(builder);
        takeParking = ChargeMarkerKeyBuilder.getTakeParking(builder);
        zoom = ChargeMarkerKeyBuilder.getZoom(builder);
    }

    public float getZoom() {
        return zoom;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    public boolean isTakeParking() {
        return takeParking;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    public void setTakeParking(boolean takeParking) {
        this.takeParking = takeParking;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargeMarkerKey)) {
            return false;
        }
        ChargeMarkerKey other = (ChargeMarkerKey) obj;
        // Keys that differ in selection never match, so every later branch sees both keys selected
        // or both unselected.
        if (isSelected() != other.isSelected()) {
            return false;
        }
        // Selected keys match only on an exact float zoom: 15.5 against 15.5 is equal, 15.5
        // against 15.0 is not, and the other flags are ignored.
        if (selected && other.selected) {
            return zoom == other.zoom;
        } else if (unavailable && other.unavailable) {
            return true;
        } else if (takeParking) {
            return other.takeParking;
        } else {
            return false;
        }

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    /**
     * Mutable holder filled with plain void setters, so its calls cannot be chained; the static
     * getters let the key's constructor read its fields.
     */
    public static final class ChargeMarkerKeyBuilder {
        //是否选择
        private boolean selected;
        //是否未到营业时间
        private boolean unavailable;
        // 是否可停车
        private boolean takeParking;
        // 比例尺
        private float zoom;

        public float getZoom() {
            return zoom;
        }

        public boolean isUnavailable() {
            return unavailable;
        }

        public boolean isTakeParking() {
            return takeParking;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setZoom(float zoom) {
            this.zoom = zoom;
        }

        public void setUnavailable(boolean unavailable) {
            this.unavailable = unavailable;
        }

        public void setTakeParking(boolean takeParking) {
            this.takeParking = takeParking;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static boolean getSelected(ChargeMarkerKeyBuilder builder) {
            return builder.selected;
        }

        public static boolean getUnavailable(ChargeMarkerKeyBuilder builder) {
            return builder.unavailable;
        }

        public static boolean getTakeParking(ChargeMarkerKeyBuilder builder) {
            return builder.takeParking;
        }

        public static float getZoom(ChargeMarkerKeyBuilder builder) {
            return builder.zoom;
        }


        public ChargeMarkerKey build() {
            return new ChargeMarkerKey(this);
        }
    }

    /**
     * Selected keys hash by zoom: zoom 15.5 gives (int)(341 + 15.5 + 10000) = 10356. Unselected
     * keys share one constant, which keeps equal keys hashing alike.
     */
    @Override
    public int hashCode() {
        if (selected) {
            return (int) (341 + zoom + 10000.0F);
        } else {
            return 311;
        }
    }
}
