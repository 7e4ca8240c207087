/*
 * Describes one car type, with its group, company, image, price and key fields, most of them bound
 * to JSON keys through fastjson's @JSONField names. Identity rests only on carTypeId and name:
 * equals and hashCode both read those two raw fields, so beans that differ in price or group still
 * count as the same type. String getters turn null into "", while the int primary has no null
 * state and defaults to 0.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.Objects;

public class CarTypeBean extends BaseRespBean {
    /**
     * Leaves every field at its default: null for each String and 0 for primary.
     */
    public CarTypeBean() {

    }


    @JSONField(name = "atmtKey")
    private String atmtKey;
    private String carTypeId;
    @JSONField(name = "companyId")
    private String companyId;
    @JSONField(name = "displaceKey")
    private String displaceKey;
    @JSONField(name = "energyKey")
    private String energyKey;
    @JSONField(name = "groupCode")
    private String groupCode;
    @JSONField(name = "groupName")
    private String groupName;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "priceAppend")
    private String priceAppend;
    /**
     * primary is an int, so an unset value reads as 0 rather than null and its getter needs no
     * fallback.
     */
    private int primary;
    @JSONField(name = "rentAmount")
    private String rentAmount;
    @JSONField(name = "seatKey")
    private String seatKey;
    @JSONField(name = "showDesc")
    private String showDesc;
    @JSONField(name = "sortNum")
    private String sortNum;
    @JSONField(name = "startPrice")
    private String startPrice;


    /**
     * Two beans are equal only when carTypeId and name match, compared null-safely on the raw
     * fields; for example id "A1", name "SUV", rent "100" equals id "A1", name "SUV", rent "120".
     * Because raw fields are used, a null id and an empty id are not equal even though both
     * getters return "". The getClass check means a subclass instance is never equal to this
     * class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CarTypeBean carTypeBean = (CarTypeBean) o;
        return Objects.equals(carTypeId, carTypeBean.carTypeId) &&
                Objects.equals(name, carTypeBean.name);
    }

    public String getAtmtKey() {
        return atmtKey == null ? "" : atmtKey;
    }

    /**
     * Hashes the same two fields equals compares, so equal beans land in the same bucket; changing
     * carTypeId or name after using a bean as a HashSet element or HashMap key leaves it filed
     * under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(carTypeId, name);
    }

    public String getCarTypeId() {
        return carTypeId == null ? "" : carTypeId;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public String getDisplaceKey() {
        return displaceKey == null ? "" : displaceKey;
    }

    public String getEnergyKey() {
        return energyKey == null ? "" : energyKey;
    }

    public String getGroupCode() {
        return groupCode == null ? "" : groupCode;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPriceAppend() {
        return priceAppend == null ? "" : priceAppend;
    }

    public int getPrimary() {
        return primary;
    }

    public String getRentAmount() {
        return rentAmount == null ? "" : rentAmount;
    }

    public String getSeatKey() {
        return seatKey == null ? "" : seatKey;
    }

    public String getShowDesc() {
        return showDesc == null ? "" : showDesc;
    }

    public String getSortNum() {
        return sortNum == null ? "" : sortNum;
    }

    public String getStartPrice() {
        return startPrice == null ? "" : startPrice;
    }

    public void setAtmtKey(String atmtKey) {
        this.atmtKey = atmtKey;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDisplaceKey(String displaceKey) {
        this.displaceKey = displaceKey;
    }

    public void setEnergyKey(String energyKey) {
        this.energyKey = energyKey;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceAppend(String priceAppend) {
        this.priceAppend = priceAppend;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setSeatKey(String seatKey) {
        this.seatKey = seatKey;
    }

    public void setShowDesc(String showDesc) {
        this.showDesc = showDesc;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }
}
