/*
 * Holds one icon record of seven strings, keyed by iconId. It is stored in a database table
 * through MapIconEntityDao and passed between Android components as a Parcelable. The
 * seven-argument constructor, the parcel and the table columns all use the same field sequence
 * with iconId first, so the three must change together.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Also marked with io.realm.RealmModel, Realm's marker interface for model classes, while greenDAO
 * maps the same type to SQLite through MapIconEntityDao.
 */
public class MapIconEntity extends BaseRespBean implements Parcelable, io.realm.RealmModel {

    private  String iconId;
    private String bgImg;
    private String topImg;
    private String bgBitmap;
    private String topBitmap;
    private String bgPath;
    private String topPath;


    /**
     * Takes its values in column order. MapIconEntityDao.readEntity passes cursor columns 0 to 6
     * straight into it, so reordering the parameters would misassign fields read from the
     * database.
     */
    public MapIconEntity(String iconId, String bgImg, String topImg,
            String bgBitmap, String topBitmap, String bgPath, String topPath) {
        this.iconId = iconId;
        this.bgImg = bgImg;
        this.topImg = topImg;
        this.bgBitmap = bgBitmap;
        this.topBitmap = topBitmap;
        this.bgPath = bgPath;
        this.topPath = topPath;
    }

    public MapIconEntity() {
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public String getBgBitmap() {
        return bgBitmap;
    }

    public void setBgBitmap(String bgBitmap) {
        this.bgBitmap = bgBitmap;
    }

    public String getTopBitmap() {
        return topBitmap;
    }

    public void setTopBitmap(String topBitmap) {
        this.topBitmap = topBitmap;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public String getTopPath() {
        return topPath;
    }

    public void setTopPath(String topPath) {
        this.topPath = topPath;
    }


    /******************** Parcelable Interface ******************/
    @Override
    public int describeContents() {
        // Zero since only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconId);
        dest.writeString(this.bgImg);
        dest.writeString(this.topImg);
        dest.writeString(this.bgBitmap);
        dest.writeString(this.topBitmap);
        dest.writeString(this.bgPath);
        dest.writeString(this.topPath);
    }

    /**
     * Reads the seven strings in the order writeToParcel wrote them; any string written as null
     * comes back as null.
     */
    public MapIconEntity(Parcel in) {
        this.iconId = in.readString();
        this.bgImg = in.readString();
        this.topImg = in.readString();
        this.bgBitmap = in.readString();
        this.topBitmap = in.readString();
        this.bgPath = in.readString();
        this.topPath = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, or arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<MapIconEntity> CREATOR = new Parcelable.Creator<MapIconEntity>() {
        @Override
        public MapIconEntity createFromParcel(Parcel source) {
            return new MapIconEntity(source);
        }

        @Override
        public MapIconEntity[] newArray(int size) {
            return new MapIconEntity[size];
        }
    };
}
