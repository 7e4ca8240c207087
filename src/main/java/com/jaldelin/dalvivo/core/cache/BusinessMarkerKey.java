/*
 * Identifies a business or city marker icon by value. Keys built with the same name, hasCarCount
 * and carCount are equal and hash alike, so they find the same cached icon. Instances come only
 * from Builder.
 */
package com.jaldelin.dalvivo.core.cache;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Cache key of a business-area or city marker icon on the home map: its name and, when shown, its
 * car count.
 */
public class BusinessMarkerKey implements Key {

    private final String name;
    private final boolean hasCarCount;
    private final String carCount;

    private BusinessMarkerKey(Builder builder) {
        name = builder.name;
        hasCarCount = builder.hasCarCount;
        carCount = builder.carCount;
    }

    /**
     * Both equals and hashCode go through this array, so a field added here counts in both; nulls
     * compare equal to nulls.
     */
    private Object[] values() {
        return new Object[]{name, hasCarCount, carCount};
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BusinessMarkerKey && Arrays.equals(values(), ((BusinessMarkerKey) obj).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    /**
     * Adds nothing to the digest; identity for this key comes only from equals and hashCode.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    /**
     * Unset fields stay null or false, and those defaults take part in equality like set values.
     */
    public static final class Builder {
        private String name;
        private boolean hasCarCount;
        private String carCount;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setHasCarCount(boolean hasCarCount) {
            this.hasCarCount = hasCarCount;
            return this;
        }

        public Builder setCarCount(String carCount) {
            this.carCount = carCount;
            return this;
        }

        public BusinessMarkerKey build() {
            return new BusinessMarkerKey(this);
        }
    }
}
