/*
 * Holds one car type's details as a plain data bean of over forty fields with getters and setters,
 * value-based equals and hashCode, and Android Parcelable support. An instance is filled either
 * through setters or by the Parcel constructor, passed between components through writeToParcel
 * and CREATOR, and compared by equals across every field that gets parceled. writeToParcel and the
 * Parcel constructor share one fixed field order, and that order alone ties the written values to
 * the values read back. The banner list sits outside this scheme: it takes no part in equality,
 * hashing or parceling.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Java serialization covers every field declared here, bannerBeans included, because none is
 * transient. The Parcelable path below writes only the fields it lists one by one.
 */
public class CarTypeInfoEntity extends BaseRespBean implements Serializable, Parcelable {

    /**
     * Not written by writeToParcel, not read by the Parcel constructor, and not compared by equals
     * or hashed. After a parcel round trip it is null, and two entities that differ only in this
     * list compare equal and share a hash.
     */
    private List<SolteRiaBannerBean.ListBean> bannerBeans;

    public List<SolteRiaBannerBean.ListBean> getBannerBeans() {
        // Returns a fresh empty list when the field is null but does not store it, so items added
        // to that returned list are dropped. To keep items, build a list and pass it to
        // setBannerBeans.
        return bannerBeans == null ? new ArrayList<>() : bannerBeans;
    }

    public void setBannerBeans(List<SolteRiaBannerBean.ListBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    /**
     * Primitive fields start at 0, dayRentAmount at 0.0, and the String and List fields at null,
     * except the two solteRia strings at the end. Every getter except getName and getBannerBeans
     * returns null unchanged.
     */
    private int maxMileage;
    private String cartypeid;
    private String brandcode;
    private String seriescode;
    private String brand;
    private String series;
    private String name;
    private int seats;
    private String feetypeid;
    private String carimg;
    private String operationmanualurl;
    private String cartypecode;
    private String slowchargeimg;
    private String slowchargedesc;
    private String fastchargeimg;
    private String fastchargedesc;
    private String seatsrow;
    private int energy;
    private String tankcapacity;
    private String oilriskthreshold;
    private String carshowimg;
    private String transmission;
    private String purpose;
    private String carColor;
    private String englishName;
    private String imageUrlSlope;
    private String returnDesc;
    private String tagName;
    private String status;
    /**
     * Two rule lists of different element types, each parceled with its own element CREATOR and
     * each compared as a whole list by equals.
     */
    private List<CarRentPriceEntity> ruleDetailList;
    private List<RuleDetailListNew> ruleDetailListnew;
    private String userServiceUrl;
    private String rentDescUrl;
    private int buyState;
    private String cityCarTypeLabel;
    /**
     * The older equals branch compares this with != and the KitKat branch with Double.equals, so
     * they disagree on NaN and on 0.0 against -0.0.
     */
    private double dayRentAmount;
    private String dayRentAmountStr;
    private String logoImage;
    private String logoName;
    private String title;
    private String companyId;
    private String displacement;
    /**
     * These start as empty strings rather than null, but the Parcel constructor overwrites them
     * with whatever was written, so a null stored through a setter comes back as null after
     * unparceling.
     */
    private String solteRiaImgUrl = "";
    private String solteRiaRouterUrl = "";



    public int getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(int maxMileage) {
        this.maxMileage = maxMileage;
    }

    public String getCartypeid() {
        return cartypeid;
    }

    public void setCartypeid(String cartypeid) {
        this.cartypeid = cartypeid;
    }

    public String getBrandcode() {
        return brandcode;
    }

    public void setBrandcode(String brandcode) {
        this.brandcode = brandcode;
    }

    public String getSeriescode() {
        return seriescode;
    }

    public void setSeriescode(String seriescode) {
        this.seriescode = seriescode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getName() {
        // Maps null to an empty string for callers, but equals and the parcel use the raw field.
        // An entity whose name is null and one whose name is "" give the same getName result yet
        // compare unequal.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getFeetypeid() {
        return feetypeid;
    }

    public void setFeetypeid(String feetypeid) {
        this.feetypeid = feetypeid;
    }

    public String getCarimg() {
        return carimg;
    }

    public void setCarimg(String carimg) {
        this.carimg = carimg;
    }

    public String getOperationmanualurl() {
        return operationmanualurl;
    }

    public void setOperationmanualurl(String operationmanualurl) {
        this.operationmanualurl = operationmanualurl;
    }

    public String getCartypecode() {
        return cartypecode;
    }

    public void setCartypecode(String cartypecode) {
        this.cartypecode = cartypecode;
    }

    public String getSlowchargeimg() {
        return slowchargeimg;
    }

    public void setSlowchargeimg(String slowchargeimg) {
        this.slowchargeimg = slowchargeimg;
    }

    public String getSlowchargedesc() {
        return slowchargedesc;
    }

    public void setSlowchargedesc(String slowchargedesc) {
        this.slowchargedesc = slowchargedesc;
    }

    public String getFastchargeimg() {
        return fastchargeimg;
    }

    public void setFastchargeimg(String fastchargeimg) {
        this.fastchargeimg = fastchargeimg;
    }

    public String getFastchargedesc() {
        return fastchargedesc;
    }

    public void setFastchargedesc(String fastchargedesc) {
        this.fastchargedesc = fastchargedesc;
    }

    public String getSeatsrow() {
        return seatsrow;
    }

    public void setSeatsrow(String seatsrow) {
        this.seatsrow = seatsrow;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public String getTankcapacity() {
        return tankcapacity;
    }

    public void setTankcapacity(String tankcapacity) {
        this.tankcapacity = tankcapacity;
    }

    public String getOilriskthreshold() {
        return oilriskthreshold;
    }

    public void setOilriskthreshold(String oilriskthreshold) {
        this.oilriskthreshold = oilriskthreshold;
    }

    public String getCarshowimg() {
        return carshowimg;
    }

    public void setCarshowimg(String carshowimg) {
        this.carshowimg = carshowimg;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CarRentPriceEntity> getRuleDetailList() {
        // Returned as stored, possibly null; unlike getBannerBeans there is no empty-list
        // fallback, and the same holds for getRuleDetailListnew.
        return ruleDetailList;
    }

    public void setRuleDetailList(List<CarRentPriceEntity> ruleDetailList) {
        this.ruleDetailList = ruleDetailList;
    }

    public List<RuleDetailListNew> getRuleDetailListnew() {
        return ruleDetailListnew;
    }

    public void setRuleDetailListnew(List<RuleDetailListNew> ruleDetailListnew) {
        this.ruleDetailListnew = ruleDetailListnew;
    }

    public String getUserServiceUrl() {
        return userServiceUrl;
    }

    public void setUserServiceUrl(String userServiceUrl) {
        this.userServiceUrl = userServiceUrl;
    }

    public String getRentDescUrl() {
        return rentDescUrl;
    }

    public void setRentDescUrl(String rentDescUrl) {
        this.rentDescUrl = rentDescUrl;
    }

    public int getBuyState() {
        return buyState;
    }

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public String getCityCarTypeLabel() {
        return cityCarTypeLabel;
    }

    public void setCityCarTypeLabel(String cityCarTypeLabel) {
        this.cityCarTypeLabel = cityCarTypeLabel;
    }

    public double getDayRentAmount() {
        return dayRentAmount;
    }

    public void setDayRentAmount(double dayRentAmount) {
        this.dayRentAmount = dayRentAmount;
    }

    public String getDayRentAmountStr() {
        return dayRentAmountStr;
    }

    public void setDayRentAmountStr(String dayRentAmountStr) {
        this.dayRentAmountStr = dayRentAmountStr;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getSolteRiaImgUrl() {
        return solteRiaImgUrl;
    }

    public void setSolteRiaImgUrl(String solteRiaImgUrl) {
        this.solteRiaImgUrl = solteRiaImgUrl;
    }

    public String getSolteRiaRouterUrl() {
        return solteRiaRouterUrl;
    }

    public void setSolteRiaRouterUrl(String solteRiaRouterUrl) {
        this.solteRiaRouterUrl = solteRiaRouterUrl;
    }

    /**
     * Leaves every field at its default, for building an entity through setters rather than from a
     * Parcel.
     */
    public CarTypeInfoEntity() {
    }


    /**
     * Returns true only when both objects have the same runtime class and all forty-four parceled
     * fields match. bannerBeans is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so null, other classes and even subclass instances
        // are never equal to a plain CarTypeInfoEntity.
        if (o == null || getClass() != o.getClass()) return false;

        CarTypeInfoEntity entity = (CarTypeInfoEntity) o;
        // java.util.Objects is only available from KitKat on; older devices fall back to TextUtils
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The !( ... || ... ) form stops at the first field that differs and returns true only
            // when none does. Primitives are boxed here, so maxMileage 5 against 5 compares two
            // equal Integer values. Lists compare through List.equals element by element.
            // dayRentAmount goes through Double.equals, which counts NaN as equal to NaN and 0.0
            // as unequal to -0.0.
            return !(!Objects.equals(maxMileage, entity.maxMileage) ||
                    !Objects.equals(cartypeid, entity.cartypeid) ||
                    !Objects.equals(brandcode, entity.brandcode) ||
                    !Objects.equals(seriescode, entity.seriescode) ||
                    !Objects.equals(brand, entity.brand) ||
                    !Objects.equals(series, entity.series) ||
                    !Objects.equals(name, entity.name) ||
                    !Objects.equals(seats, entity.seats) ||
                    !Objects.equals(feetypeid, entity.feetypeid) ||
                    !Objects.equals(carimg, entity.carimg) ||
                    !Objects.equals(operationmanualurl, entity.operationmanualurl) ||
                    !Objects.equals(cartypecode, entity.cartypecode) ||
                    !Objects.equals(slowchargeimg, entity.slowchargeimg) ||
                    !Objects.equals(slowchargedesc, entity.slowchargedesc) ||
                    !Objects.equals(fastchargeimg, entity.fastchargeimg) ||
                    !Objects.equals(fastchargedesc, entity.fastchargedesc) ||
                    !Objects.equals(seatsrow, entity.seatsrow) ||
                    !Objects.equals(energy, entity.energy) ||
                    !Objects.equals(tankcapacity, entity.tankcapacity) ||
                    !Objects.equals(oilriskthreshold, entity.oilriskthreshold) ||
                    !Objects.equals(carshowimg, entity.carshowimg) ||
                    !Objects.equals(transmission, entity.transmission) ||
                    !Objects.equals(purpose, entity.purpose) ||
                    !Objects.equals(carColor, entity.carColor) ||
                    !Objects.equals(englishName, entity.englishName) ||
                    !Objects.equals(imageUrlSlope, entity.imageUrlSlope) ||
                    !Objects.equals(returnDesc, entity.returnDesc) ||
                    !Objects.equals(tagName, entity.tagName) ||
                    !Objects.equals(status, entity.status) ||
                    !Objects.equals(ruleDetailList, entity.ruleDetailList) ||
                    !Objects.equals(ruleDetailListnew, entity.ruleDetailListnew) ||
                    !Objects.equals(userServiceUrl, entity.userServiceUrl) ||
                    !Objects.equals(rentDescUrl, entity.rentDescUrl) ||
                    !Objects.equals(buyState, entity.buyState) ||
                    !Objects.equals(cityCarTypeLabel, entity.cityCarTypeLabel) ||
                    !Objects.equals(dayRentAmount, entity.dayRentAmount) ||
                    !Objects.equals(dayRentAmountStr, entity.dayRentAmountStr) ||
                    !Objects.equals(logoImage, entity.logoImage) ||
                    !Objects.equals(logoName, entity.logoName) ||
                    !Objects.equals(title, entity.title) ||
                    !Objects.equals(companyId, entity.companyId) ||
                    !Objects.equals(displacement, entity.displacement) ||
                    !Objects.equals(solteRiaImgUrl, entity.solteRiaImgUrl) ||
                    !Objects.equals(solteRiaRouterUrl, entity.solteRiaRouterUrl));
        }
        // Checks the same fields in the same sequence as the KitKat branch, but primitives use !=
        // and strings use TextUtils.equals, where two nulls match. Both rule lists compare by
        // reference here, so two distinct lists with equal contents make the entities unequal on
        // this path, while the KitKat branch calls them equal. If dayRentAmount is NaN on both
        // sides, this branch returns false.
        return !(maxMileage != entity.maxMileage ||
                !TextUtils.equals(cartypeid, entity.cartypeid) ||
                !TextUtils.equals(brandcode, entity.brandcode) ||
                !TextUtils.equals(seriescode, entity.seriescode) ||
                !TextUtils.equals(brand, entity.brand) ||
                !TextUtils.equals(series, entity.series) ||
                !TextUtils.equals(name, entity.name) ||
                seats != entity.seats ||
                !TextUtils.equals(feetypeid, entity.feetypeid) ||
                !TextUtils.equals(carimg, entity.carimg) ||
                !TextUtils.equals(operationmanualurl, entity.operationmanualurl) ||
                !TextUtils.equals(cartypecode, entity.cartypecode) ||
                !TextUtils.equals(slowchargeimg, entity.slowchargeimg) ||
                !TextUtils.equals(slowchargedesc, entity.slowchargedesc) ||
                !TextUtils.equals(fastchargeimg, entity.fastchargeimg) ||
                !TextUtils.equals(fastchargedesc, entity.fastchargedesc) ||
                !TextUtils.equals(seatsrow, entity.seatsrow) ||
                energy != entity.energy ||
                !TextUtils.equals(tankcapacity, entity.tankcapacity) ||
                !TextUtils.equals(oilriskthreshold, entity.oilriskthreshold) ||
                !TextUtils.equals(carshowimg, entity.carshowimg) ||
                !TextUtils.equals(transmission, entity.transmission) ||
                !TextUtils.equals(purpose, entity.purpose) ||
                !TextUtils.equals(carColor, entity.carColor) ||
                !TextUtils.equals(englishName, entity.englishName) ||
                !TextUtils.equals(imageUrlSlope, entity.imageUrlSlope) ||
                !TextUtils.equals(returnDesc, entity.returnDesc) ||
                !TextUtils.equals(tagName, entity.tagName) ||
                !TextUtils.equals(status, entity.status) ||
                ruleDetailList != entity.ruleDetailList ||
                ruleDetailListnew != entity.ruleDetailListnew ||
                !TextUtils.equals(userServiceUrl, entity.userServiceUrl) ||
                !TextUtils.equals(rentDescUrl, entity.rentDescUrl) ||
                buyState != entity.buyState ||
                !TextUtils.equals(cityCarTypeLabel, entity.cityCarTypeLabel) ||
                dayRentAmount != entity.dayRentAmount ||
                !TextUtils.equals(dayRentAmountStr, entity.dayRentAmountStr) ||
                !TextUtils.equals(logoImage, entity.logoImage) ||
                !TextUtils.equals(logoName, entity.logoName) ||
                !TextUtils.equals(title, entity.title) ||
                !TextUtils.equals(companyId, entity.companyId) ||
                !TextUtils.equals(displacement, entity.displacement) ||
                !TextUtils.equals(solteRiaImgUrl, entity.solteRiaImgUrl) ||
                !TextUtils.equals(solteRiaRouterUrl, entity.solteRiaRouterUrl));
    }

    /**
     * Arrays.hashCode boxes the primitives and folds in each element's hash in order, so the lists
     * contribute through their element-wise List.hashCode. Objects that are equal under either
     * equals branch therefore produce the same value.
     */
    @Override
    public int hashCode() {
        // Uses only fields that equals compares; dayRentAmount is left out so that 0.0 and -0.0,
        // which the older branch treats as equal, cannot hash differently.
        return Arrays.hashCode(new Object[]{maxMileage, cartypeid, brandcode, seriescode, brand,
                series, name, seats, feetypeid, carimg, operationmanualurl, cartypecode,
                slowchargeimg, slowchargedesc, fastchargeimg, fastchargedesc, seatsrow, energy,
                tankcapacity, oilriskthreshold, carshowimg, transmission, purpose, carColor,
                englishName, imageUrlSlope, returnDesc, tagName, status, ruleDetailList,
                ruleDetailListnew, userServiceUrl, rentDescUrl, buyState, cityCarTypeLabel,
                dayRentAmountStr, logoImage, logoName, title, companyId, displacement,
                solteRiaImgUrl, solteRiaRouterUrl});
    }

    /**
     * Writes the fields in one fixed order with no names or tags. The Parcel constructor must read
     * the same types in the same order, and adding, removing or reordering a field on only one
     * side shifts every later read. flags is not used, and bannerBeans is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxMileage);
        dest.writeString(this.cartypeid);
        dest.writeString(this.brandcode);
        dest.writeString(this.seriescode);
        dest.writeString(this.brand);
        dest.writeString(this.series);
        // name is written as the raw field, so a null name stays null after unparceling even
        // though getName hides it.
        dest.writeString(this.name);
        dest.writeInt(this.seats);
        dest.writeString(this.feetypeid);
        dest.writeString(this.carimg);
        dest.writeString(this.operationmanualurl);
        dest.writeString(this.cartypecode);
        dest.writeString(this.slowchargeimg);
        dest.writeString(this.slowchargedesc);
        dest.writeString(this.fastchargeimg);
        dest.writeString(this.fastchargedesc);
        dest.writeString(this.seatsrow);
        dest.writeInt(this.energy);
        dest.writeString(this.tankcapacity);
        dest.writeString(this.oilriskthreshold);
        dest.writeString(this.carshowimg);
        dest.writeString(this.transmission);
        dest.writeString(this.purpose);
        dest.writeString(this.carColor);
        dest.writeString(this.englishName);
        dest.writeString(this.imageUrlSlope);
        dest.writeString(this.returnDesc);
        dest.writeString(this.tagName);
        dest.writeString(this.status);
        // writeTypedList writes a length and then each element through that element's own
        // writeToParcel. A null list is written as a length of -1, which createTypedArrayList
        // turns back into null.
        dest.writeTypedList(this.ruleDetailList);
        dest.writeTypedList(this.ruleDetailListnew);
        dest.writeString(this.userServiceUrl);
        dest.writeString(this.rentDescUrl);
        dest.writeInt(this.buyState);
        dest.writeString(this.cityCarTypeLabel);
        // The double and its string form dayRentAmountStr are written as two separate slots;
        // nothing here keeps them in step.
        dest.writeDouble(this.dayRentAmount);
        dest.writeString(this.dayRentAmountStr);
        dest.writeString(this.logoImage);
        dest.writeString(this.logoName);
        dest.writeString(this.title);
        dest.writeString(this.companyId);
        dest.writeString(this.displacement);
        // Written even when they still hold their empty-string defaults, so the reader always
        // finds both slots at the end.
        dest.writeString(this.solteRiaImgUrl);
        dest.writeString(this.solteRiaRouterUrl);
    }

    /**
     * Must mirror writeToParcel slot by slot. For example, the seventh read is the string name and
     * the eighth is seats as an int. If writeToParcel wrote seats before name, the seventh read
     * would take an int slot as a string, and every later field would be read out of place.
     */
    public CarTypeInfoEntity(Parcel in) {
        this.maxMileage = in.readInt();
        this.cartypeid = in.readString();
        this.brandcode = in.readString();
        this.seriescode = in.readString();
        this.brand = in.readString();
        this.series = in.readString();
        this.name = in.readString();
        this.seats = in.readInt();
        this.feetypeid = in.readString();
        this.carimg = in.readString();
        this.operationmanualurl = in.readString();
        this.cartypecode = in.readString();
        this.slowchargeimg = in.readString();
        this.slowchargedesc = in.readString();
        this.fastchargeimg = in.readString();
        this.fastchargedesc = in.readString();
        this.seatsrow = in.readString();
        this.energy = in.readInt();
        this.tankcapacity = in.readString();
        this.oilriskthreshold = in.readString();
        this.carshowimg = in.readString();
        this.transmission = in.readString();
        this.purpose = in.readString();
        this.carColor = in.readString();
        this.englishName = in.readString();
        this.imageUrlSlope = in.readString();
        this.returnDesc = in.readString();
        this.tagName = in.readString();
        this.status = in.readString();
        // createTypedArrayList rebuilds each element with the element type's CREATOR and returns
        // an ArrayList, or null when a null list was written.
        this.ruleDetailList = in.createTypedArrayList(CarRentPriceEntity.CREATOR);
        this.ruleDetailListnew = in.createTypedArrayList(RuleDetailListNew.CREATOR);
        this.userServiceUrl = in.readString();
        this.rentDescUrl = in.readString();
        this.buyState = in.readInt();
        this.cityCarTypeLabel = in.readString();
        this.dayRentAmount = in.readDouble();
        this.dayRentAmountStr = in.readString();
        this.logoImage = in.readString();
        this.logoName = in.readString();
        this.title = in.readString();
        this.companyId = in.readString();
        this.displacement = in.readString();
        // These last two reads replace the "" initializers with the written values, null included.
        this.solteRiaImgUrl = in.readString();
        this.solteRiaRouterUrl = in.readString();
    }

    /**
     * Parcelable requires this field: the framework looks it up by name to rebuild entities, so it
     * must stay public, static, final and named CREATOR.
     */
    public static final Creator<CarTypeInfoEntity> CREATOR = new Creator<CarTypeInfoEntity>() {
        @Override
        public CarTypeInfoEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads from the parcel's current position
            // onward in writeToParcel's order.
            return new CarTypeInfoEntity(source);
        }

        @Override
        public CarTypeInfoEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new CarTypeInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents need no special handling; no field written directly here is a
        // file descriptor.
        return 0;
    }
}
