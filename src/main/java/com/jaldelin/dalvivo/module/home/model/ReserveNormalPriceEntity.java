/*
 * Holds one price line of a car card and lets it travel between screens inside a Parcel. The
 * Parcel constructor reads the fields back in exactly the order writeToParcel writes them: header,
 * price, unit, priceType, newPrice. A field added or moved must change both places the same way.
 * CREATOR is the hook Android uses to rebuild the object, and it calls that constructor.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One price line of a car card (old or new fee): the text before the price, the price, its unit,
 * the price type and the discounted price.
 */
public class ReserveNormalPriceEntity extends BaseRespBean implements Parcelable {
    private String header;
    private String price;
    private String unit;
    private int priceType;
    /**
     * Public as well as reachable through getNewPrice, so other code can assign it directly; it
     * travels last in the parcel.
     */
    public String newPrice;

    public ReserveNormalPriceEntity() {
    }

    /**
     * Must mirror writeToParcel exactly: reading a String where the int was written would shift
     * every field read after it.
     */
    protected ReserveNormalPriceEntity(Parcel in) {
        header = in.readString();
        price = in.readString();
        unit = in.readString();
        // priceType is the one int, written between the unit and newPrice strings; its place here
        // must match writeInt below.
        priceType = in.readInt();
        newPrice = in.readString();
    }

    public static final Creator<ReserveNormalPriceEntity> CREATOR = new Creator<ReserveNormalPriceEntity>() {
        @Override
        public ReserveNormalPriceEntity createFromParcel(Parcel in) {
            return new ReserveNormalPriceEntity(in);
        }

        @Override
        public ReserveNormalPriceEntity[] newArray(int size) {
            return new ReserveNormalPriceEntity[size];
        }
    };

    public String getHeader() {
        return header;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getNewPrice() {
        return newPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and an int, with no file descriptors.
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeString(price);
        dest.writeString(unit);
        dest.writeInt(priceType);
        dest.writeString(newPrice);
    }
}
