/*
 * Carries a response made of strings, integer values, a nested CurrRentDayBean and lists of rule
 * nodes, abatements and contracts, each reached through a plain getter and setter. It also
 * implements Parcelable, so a whole instance can be flattened into an Android Parcel and rebuilt
 * from it. writeToParcel and the Parcel constructor share one fixed field sequence, which is not
 * the declaration order. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MapDailyEntity extends BaseRespBean implements Parcelable {
    private String dailySumPrice;
    private int userBalancePay;
    private String handbook;
    private int pay;
    private CurrRentDayBean currRentDay;
    private String pledgeRentContent;
    private String dailyRule2;
    private String appointmentContent;
    private String dailyRule1;
    private String dailyRule3;
    /**
     * A list of plain strings, parceled with writeStringList and rebuilt by createStringArrayList
     * as a new ArrayList; a null list comes back as null after the round trip.
     */
    private List<String> listRule;
    private int pledgeRentState;
    private int appointmentFee;
    private int totalMinute;
    private String pledgeRentUrl;
    private String similarCarTypePrice;
    /**
     * The only public field, so callers can assign it directly as well as through getChargeFlag
     * and setChargeFlag, and both routes hit the same value. In the parcel it travels right after
     * listRule, not where it is declared.
     */
    public String chargeFlag;

    /**
     * Its elements must be Parcelable with a CREATOR, because the list is written with
     * writeTypedList and rebuilt with DailyRuleNodeEntity.CREATOR.
     */
    private List<DailyRuleNodeEntity> dailyRuleNode;

    /**
     * Follows the same typed-list rule as dailyRuleNode and is rebuilt with
     * AbatementEntity.CREATOR; contractList below uses ContractListEntity.CREATOR.
     */
    private List<AbatementEntity> abatementList;
    private List<ContractListEntity> contractList;

    public List<AbatementEntity> getAbatementList() {
        return abatementList;
    }

    public void setAbatementList(List<AbatementEntity> abatementList) {
        this.abatementList = abatementList;
    }

    public String getAppointmentContent() {
        return appointmentContent;
    }

    public void setAppointmentContent(String appointmentContent) {
        this.appointmentContent = appointmentContent;
    }

    public int getAppointmentFee() {
        return appointmentFee;
    }

    public void setAppointmentFee(int appointmentFee) {
        this.appointmentFee = appointmentFee;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public List<ContractListEntity> getContractList() {
        return contractList;
    }

    public void setContractList(List<ContractListEntity> contractList) {
        this.contractList = contractList;
    }

    public CurrRentDayBean getCurrRentDay() {
        return currRentDay;
    }

    public void setCurrRentDay(CurrRentDayBean currRentDay) {
        this.currRentDay = currRentDay;
    }

    public String getDailyRule1() {
        return dailyRule1;
    }

    public void setDailyRule1(String dailyRule1) {
        this.dailyRule1 = dailyRule1;
    }

    public String getDailyRule2() {
        return dailyRule2;
    }

    public void setDailyRule2(String dailyRule2) {
        this.dailyRule2 = dailyRule2;
    }

    public String getDailyRule3() {
        return dailyRule3;
    }

    public void setDailyRule3(String dailyRule3) {
        this.dailyRule3 = dailyRule3;
    }

    public String getDailySumPrice() {
        return dailySumPrice;
    }

    public void setDailySumPrice(String dailySumPrice) {
        this.dailySumPrice = dailySumPrice;
    }

    public String getHandbook() {
        return handbook;
    }

    public void setHandbook(String handbook) {
        this.handbook = handbook;
    }

    public List<String> getListRule() {
        return listRule;
    }

    public void setListRule(List<String> listRule) {
        this.listRule = listRule;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public String getPledgeRentContent() {
        return pledgeRentContent;
    }

    public void setPledgeRentContent(String pledgeRentContent) {
        this.pledgeRentContent = pledgeRentContent;
    }

    public int getPledgeRentState() {
        return pledgeRentState;
    }

    public void setPledgeRentState(int pledgeRentState) {
        this.pledgeRentState = pledgeRentState;
    }

    public String getPledgeRentUrl() {
        return pledgeRentUrl;
    }

    public void setPledgeRentUrl(String pledgeRentUrl) {
        this.pledgeRentUrl = pledgeRentUrl;
    }

    public String getSimilarCarTypePrice() {
        return similarCarTypePrice;
    }

    public void setSimilarCarTypePrice(String similarCarTypePrice) {
        this.similarCarTypePrice = similarCarTypePrice;
    }

    public int getTotalMinute() {
        return totalMinute;
    }

    public void setTotalMinute(int totalMinute) {
        this.totalMinute = totalMinute;
    }

    public int getUserBalancePay() {
        return userBalancePay;
    }

    public void setUserBalancePay(int userBalancePay) {
        this.userBalancePay = userBalancePay;
    }

    public List<DailyRuleNodeEntity> getDailyRuleNode() {
        return dailyRuleNode;
    }

    public void setDailyRuleNode(List<DailyRuleNodeEntity> dailyRuleNode) {
        this.dailyRuleNode = dailyRuleNode;
    }

    /* ************* Parcelable Interface  ********************** */

    @Override
    public int describeContents() {
        // Zero because the parceled fields are only strings, ints, lists and nested Parcelables,
        // with no file descriptors among them.
        return 0;
    }

    /**
     * The write order here is the wire format, and the Parcel constructor must read in exactly the
     * same order. Swapping two string fields on one side only would silently exchange their text,
     * while putting an int where a string is expected would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dailySumPrice);
        dest.writeInt(this.userBalancePay);
        dest.writeString(this.handbook);
        dest.writeInt(this.pay);
        // writeParcelable stores the nested object's class name before its contents. A null
        // currRentDay is written as a null marker and reads back as null.
        dest.writeParcelable(this.currRentDay, flags);
        dest.writeString(this.pledgeRentContent);
        dest.writeString(this.dailyRule2);
        dest.writeString(this.appointmentContent);
        dest.writeString(this.dailyRule1);
        dest.writeString(this.dailyRule3);
        dest.writeStringList(this.listRule);
        dest.writeString(this.chargeFlag);
        dest.writeInt(this.pledgeRentState);
        dest.writeInt(this.appointmentFee);
        dest.writeInt(this.totalMinute);
        dest.writeString(this.pledgeRentUrl);
        // Writes a count and then each element without class names, so the reader must supply the
        // matching CREATOR. A null list reads back as null.
        dest.writeTypedList(dailyRuleNode);
        dest.writeString(this.similarCarTypePrice);
        dest.writeTypedList(abatementList);
        // Fields inherited from BaseRespBean are not written here, so an instance rebuilt from a
        // parcel carries only the fields declared in this class.
        dest.writeTypedList(contractList);
    }

    /**
     * Leaves every field null or zero until setters fill it.
     */
    public MapDailyEntity() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Any field that is added must go in
     * at the same position on both sides.
     */
    public MapDailyEntity(Parcel in) {
        this.dailySumPrice = in.readString();
        this.userBalancePay = in.readInt();
        this.handbook = in.readString();
        this.pay = in.readInt();
        // The class loader of CurrRentDayBean lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.currRentDay = in.readParcelable(CurrRentDayBean.class.getClassLoader());
        this.pledgeRentContent = in.readString();
        this.dailyRule2 = in.readString();
        this.appointmentContent = in.readString();
        this.dailyRule1 = in.readString();
        this.dailyRule3 = in.readString();
        this.listRule = in.createStringArrayList();
        this.chargeFlag = in.readString();
        this.pledgeRentState = in.readInt();
        this.appointmentFee = in.readInt();
        this.totalMinute = in.readInt();
        this.pledgeRentUrl = in.readString();
        this.dailyRuleNode = in.createTypedArrayList(DailyRuleNodeEntity.CREATOR);
        this.similarCarTypePrice = in.readString();
        this.abatementList = in.createTypedArrayList(AbatementEntity.CREATOR);
        this.contractList = in.createTypedArrayList(ContractListEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, or arrays of them, from a parcel.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<MapDailyEntity> CREATOR = new Creator<MapDailyEntity>() {
        @Override
        public MapDailyEntity createFromParcel(Parcel source) {
            return new MapDailyEntity(source);
        }

        @Override
        public MapDailyEntity[] newArray(int size) {
            return new MapDailyEntity[size];
        }
    };
}
