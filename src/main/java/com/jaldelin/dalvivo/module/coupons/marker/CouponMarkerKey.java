/*
 * Builds an image-cache key for a coupon map marker from two flags through a fluent builder. The
 * key maps its flags onto one of four CouponMarkerType values, and equality compares exactly those
 * two flags, so keys of the same type are equal.
 */
package com.jaldelin.dalvivo.module.coupons.marker;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class CouponMarkerKey implements Key {

    // 是否选择
    private boolean selected;
    // 是否可停车
    private boolean takeParking;

    /**
     * Each of the four flag combinations gives its own type: selected with takeParking gives
     * TAKE_PARKING_SELECTED, and neither flag gives RETURN_PARKING_NO_SELECT.
     */
    public CouponMarkerType getMarkerType() {
        if(isSelected() && isTakeParking()) {
            return CouponMarkerType.TAKE_PARKING_SELECTED;
        }else if(isSelected() && !isTakeParking()) {
            return CouponMarkerType.RETURN_PARKING_SELECTED;
        }else if(!isSelected() && isTakeParking()) {
            return CouponMarkerType.TAKE_PARKING_NO_SELECT;
        }else {
            return CouponMarkerType.RETURN_PARKING_NO_SELECT;
        }
    }

    public enum CouponMarkerType {
        RETURN_PARKING_NO_SELECT,
        RETURN_PARKING_SELECTED,
        TAKE_PARKING_NO_SELECT,
        TAKE_PARKING_SELECTED,
    }

    public CouponMarkerKey(CouponMarkerKeyBuilder builder) {
        this.selected = CouponMarkerKeyBuilder.getSelected(builder);
        this.takeParking = CouponMarkerKeyBuilder.getTakeParking(builder);
    }

    public  boolean isSelected() {
        return this.selected;
    }

    public  boolean isTakeParking() {
        return this.takeParking;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTakeParking(boolean takeParking) {
        this.takeParking = takeParking;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponMarkerKey)) {
            return false;
        }
        CouponMarkerKey other = (CouponMarkerKey) obj;
        // Both flags must agree, and with only two booleans this makes equality match
        // getMarkerType one to one.
        if (isSelected() != other.isSelected()) {
            return false;
        }
        if (isTakeParking() != other.isTakeParking()) {
            return  false;
        }
        return true;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @Override
    public int hashCode() {
        // A constant 0 keeps hashCode consistent with equals, because equal keys always share it;
        // unequal keys share it too, so hash lookups rely on equals to tell them apart.
        return 0;
    }

    /**
     * Each with method sets one flag and returns the same builder for chaining. Flags default to
     * false, so a builder with no calls yields RETURN_PARKING_NO_SELECT.
     */
    public static final class CouponMarkerKeyBuilder {
        private boolean selected;
        private boolean takeParking;

        public static boolean getSelected(CouponMarkerKeyBuilder builder) {
            return builder.selected;
        }

        public static boolean getTakeParking(CouponMarkerKeyBuilder builder) {
            return builder.takeParking;
        }

        public CouponMarkerKeyBuilder withSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public CouponMarkerKeyBuilder withTakeParking(boolean takeParking) {
            this.takeParking = takeParking;
            return this;
        }

        public CouponMarkerKey build() {
            return new CouponMarkerKey(this);
        }
    }
}
