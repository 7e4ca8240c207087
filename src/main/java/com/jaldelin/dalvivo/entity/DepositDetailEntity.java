/*
 * Serializable line of deposit history: direction text, amount, memo, time, type and an int
 * inOutType.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class DepositDetailEntity implements Serializable{

    public String inOut;
    public String amount;
    public String memo;
    public String time;
    public String type;
    public int inOutType;
}
