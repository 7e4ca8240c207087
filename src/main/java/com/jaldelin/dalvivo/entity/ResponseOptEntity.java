/*
 * Plain response holder with a numeric code, description text, a server-error flag and an untyped
 * Map of model data. The flag starts as true unless the four-argument constructor sets it.
 */
package com.jaldelin.dalvivo.entity;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class ResponseOptEntity {
    public int code;
    public String desc;
    public boolean isServerError = true;
    public Map modelData;

    public ResponseOptEntity() {


    }

    public ResponseOptEntity(int code, String desc, boolean isServerError,
                             Map modelData) {
        this.code = code;
        this.desc = desc;
        this.isServerError = isServerError;
        this.modelData = modelData;
    }

    @Override
    public String toString() {
        // Prints code, desc and modelData, and leaves isServerError out.
        return "ResponseEntity [code=" + code + ", description=" + desc
                + ", modelData=" + modelData + "]";
    }
}
