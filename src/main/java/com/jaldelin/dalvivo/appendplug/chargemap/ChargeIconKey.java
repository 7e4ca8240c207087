/*
 * A Glide cache key that identifies a charge-map icon only by its ChargeIconStatusEnum value.
 * Every request for the same status therefore shares one entry in the memory and disk caches.
 */
package com.jaldelin.dalvivo.appendplug.chargemap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.jaldelin.dalvivo.module.charge.model.ChargeIconStatusEnum;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Cache key of a charging-pile icon on the charge map: icons of one kind share one bitmap.
 */
public class ChargeIconKey implements Key {

    public final ChargeIconStatusEnum type;

    public ChargeIconKey(ChargeIconStatusEnum type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Comparing with == is enough for enum constants; two keys with a null type are equal,
        // matching the 0 hash below.
        return o instanceof ChargeIconKey && ((ChargeIconKey) o).type == type;
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key is the fixed prefix followed by the enum's string form; a null type adds
        // the text "null", so all null keys share one disk entry.
        messageDigest.update(("ChargeIconKey" + type).getBytes(Charset.forName("UTF-8")));
    }
}
