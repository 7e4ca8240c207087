/*
 * Describes one car type by id, English name, image URL and a display count. It serves both as a
 * Parcelable and as the row object for CarTypeEntityDao, which builds it through the four-argument
 * constructor and stores cartypeid as the table's primary key.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CarTypeEntity extends BaseRespBean implements Parcelable {

    private String cartypeid;
    private String englishName;
    private String imageUrlSlope;
    /**
     * Primitive, so it is 0 when never set and can never be null in a Parcel or a table row.
     */
    private int showCount;

    public CarTypeEntity(){}

    /**
     * The argument order matches the column order the DAO reads: id, English name, image URL,
     * count.
     */
    public CarTypeEntity(String cartypeid,String englishName,String imageUrlSlope,int showCount){
        this.cartypeid = cartypeid;
        this.englishName = englishName;
        this.imageUrlSlope = imageUrlSlope;
        this.showCount = showCount;

    }

    public String getCartypeid() {
        return cartypeid;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    public void setCartypeid(String cartypeid) {
        this.cartypeid = cartypeid;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings and then one int; the Parcel constructor reads them back in the same
     * order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cartypeid);
        dest.writeString(this.englishName);
        dest.writeString(this.imageUrlSlope);
        dest.writeInt(this.showCount);
    }

    public CarTypeEntity(Parcel in) {
        this.cartypeid = in.readString();
        this.englishName = in.readString();
        this.imageUrlSlope = in.readString();
        this.showCount = in.readInt();
    }

    public static final Parcelable.Creator<CarTypeEntity> CREATOR = new Parcelable.Creator<CarTypeEntity>() {
        @Override
        public CarTypeEntity createFromParcel(Parcel source) {
            return new CarTypeEntity(source);
        }

        @Override
        public CarTypeEntity[] newArray(int size) {
            return new CarTypeEntity[size];
        }
    };
}
