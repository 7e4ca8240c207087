/*
 * Serializable wrapper that carries a single OverLayEntity reference, which starts as null.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class ParkingMapEntity implements Serializable {

    public OverLayEntity overLayEntity;
}
