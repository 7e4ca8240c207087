/*
 * Holds a deposit-state code and a list of CardItem, and can travel through an Android Parcel.
 * writeToParcel writes the int and then the typed list, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class UpGradeList extends BaseRespBean implements Parcelable {
    private int basicDepositState;//0:未缴纳真实保证金  1:已缴纳 2：减免 ,规则解释：后台已经处理，APP端不做处理
    private List<CardItem> upgradeList;
    public UpGradeList() {

    }

    /**
     * Reads must mirror writeToParcel exactly, and swapping the two steps would read list data as
     * the int. A null list written by writeTypedList comes back as null from createTypedArrayList.
     */
    public UpGradeList(Parcel in) {
        basicDepositState = in.readInt();
        upgradeList = in.createTypedArrayList(CardItem.CREATOR);
    }

    public int getBasicDepositState() {
        return basicDepositState;
    }

    public List<CardItem> getUpgradeList() {
        return upgradeList;
    }

    public void setBasicDepositState(int basicDepositState) {
        this.basicDepositState = basicDepositState;
    }

    public void setUpgradeList(List<CardItem> upgradeList) {
        this.upgradeList = upgradeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(basicDepositState);
        dest.writeTypedList(upgradeList);
    }

    public static final Creator<UpGradeList> CREATOR = new Creator<UpGradeList>() {
        @Override
        public UpGradeList createFromParcel(Parcel in) {
            return new UpGradeList(in);
        }

        @Override
        public UpGradeList[] newArray(int size) {
            return new UpGradeList[size];
        }
    };
}
