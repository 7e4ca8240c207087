/*
 * Serializable image record for a parking id: numeric id plus two URL strings.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class ChargeStubImgInfo implements Serializable{

    public int id;
    public String parkingId;
    public String md5Url;
    public String imgUrl;
}
