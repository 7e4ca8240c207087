/*
 * Holds a single int count, which is 0 until set.
 */
package com.jaldelin.dalvivo.entity;

public class CarCountInt {
    private int carCountInt;

    public int getCarCountInt() {
        return carCountInt;
    }

    public void setCarCountInt(int carCountInt) {
        this.carCountInt = carCountInt;
    }
}
