/*
 * Identifies a parking marker icon by value from seven attributes, so parkings that look alike
 * share one cached icon. Instances come only from Builder. Equality and hash both use the same
 * array of those attributes.
 */
package com.jaldelin.dalvivo.core.cache;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Cache key of a parking marker icon on the home map: every attribute that changes how the marker
 * looks (selected, night, custom images, car count, return elsewhere). Two parkings with the same
 * look share one cached icon.
 */
public class ParkingMarkerKey implements Key {

    private final boolean selected;
    private final boolean night;
    private final boolean customNightImg;
    private final boolean customNormalImg;
    private final boolean customSelectedImg;
    private final boolean canReturnElsewhere;
    /**
     * Compared as a string: "3" and "03" are different keys though they are the same count, and
     * null equals only null.
     */
    private final String carCount;

    private ParkingMarkerKey(Builder builder) {
        selected = builder.selected;
        night = builder.night;
        customNightImg = builder.customNightImg;
        customNormalImg = builder.customNormalImg;
        customSelectedImg = builder.customSelectedImg;
        canReturnElsewhere = builder.canReturnElsewhere;
        carCount = builder.carCount;
    }

    /**
     * The booleans are boxed and compared with equals entry by entry. For example, two keys that
     * differ only in night differ at the second entry and so are different keys.
     */
    private Object[] values() {
        return new Object[]{selected, night, customNightImg, customNormalImg, customSelectedImg,
                canReturnElsewhere, carCount};
    }

    @Override
    public boolean equals(Object obj) {
        // A BusinessMarkerKey never equals a ParkingMarkerKey, even with matching values, so both
        // key types can share one cache without collisions.
        return obj instanceof ParkingMarkerKey && Arrays.equals(values(), ((ParkingMarkerKey) obj).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    /**
     * Leaves the digest untouched; the in-memory equality above is the only identity this key
     * gives.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    /**
     * Every flag defaults to false and carCount to null, so a builder left unset yields the key of
     * an unselected, non-night marker with no custom images and no count.
     */
    public static final class Builder {
        private boolean selected;
        private boolean night;
        private boolean customNightImg;
        private boolean customNormalImg;
        private boolean customSelectedImg;
        private boolean canReturnElsewhere;
        private String carCount;

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder setNight(boolean night) {
            this.night = night;
            return this;
        }

        public Builder setCustomNightImg(boolean customNightImg) {
            this.customNightImg = customNightImg;
            return this;
        }

        public Builder setCustomNormalImg(boolean customNormalImg) {
            this.customNormalImg = customNormalImg;
            return this;
        }

        public Builder setCustomSelectedImg(boolean customSelectedImg) {
            this.customSelectedImg = customSelectedImg;
            return this;
        }

        public Builder setCanReturnElsewhere(boolean canReturnElsewhere) {
            this.canReturnElsewhere = canReturnElsewhere;
            return this;
        }

        public Builder setCarCount(String carCount) {
            this.carCount = carCount;
            return this;
        }

        public ParkingMarkerKey build() {
            return new ParkingMarkerKey(this);
        }
    }
}
