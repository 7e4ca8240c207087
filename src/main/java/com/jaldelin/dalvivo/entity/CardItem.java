/*
 * Holds one upgrade package and the car types it applies to. It is parcelled field by field in a
 * fixed order, with the nested list written through UseAbleCarTypeListBean's own Parcelable form.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A vehicle-upgrade package; type 1 = deposit package, state 1/2 = opened.
 */
public class CardItem implements Parcelable {

  /**
   * Package id as an int, 0 when the answer leaves it out.
   */
  private int upgradeId;
  private int type;
  /**
   * Together with type it decides how the package is shown; stateDesc is its text form.
   */
  private int state;
  private String stateDesc;
  private String desc1;
  private String desc2;
  private String icon;
  /**
   * May be null; a null list goes through the Parcel as null, not as an empty list.
   */
  private List<UseAbleCarTypeListBean> useAbleCarTypeList;

  public int getUpgradeId() {
    return upgradeId;
  }

  public void setUpgradeId(int upgradeId) {
    this.upgradeId = upgradeId;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getStateDesc() {
    return stateDesc;
  }

  public void setStateDesc(String stateDesc) {
    this.stateDesc = stateDesc;
  }

  public String getDesc1() {
    return desc1;
  }

  public void setDesc1(String desc1) {
    this.desc1 = desc1;
  }

  public String getDesc2() {
    return desc2;
  }

  public void setDesc2(String desc2) {
    this.desc2 = desc2;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public List<UseAbleCarTypeListBean> getUseAbleCarTypeList() {
    return useAbleCarTypeList;
  }

  public void setUseAbleCarTypeList(List<UseAbleCarTypeListBean> useAbleCarTypeList) {
    this.useAbleCarTypeList = useAbleCarTypeList;
  }

  public CardItem() {
  }

  /**
   * Reads in the exact order writeToParcel writes: three ints, four strings, then the list.
   * Changing the order in one method shifts all later fields.
   */
  protected CardItem(Parcel in) {
    upgradeId = in.readInt();
    type = in.readInt();
    state = in.readInt();
    stateDesc = in.readString();
    desc1 = in.readString();
    desc2 = in.readString();
    icon = in.readString();
    // The list is rebuilt with UseAbleCarTypeListBean.CREATOR; a null list was written as length
    // -1, which reads back as null.
    useAbleCarTypeList = in.createTypedArrayList(UseAbleCarTypeListBean.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(upgradeId);
    dest.writeInt(type);
    dest.writeInt(state);
    dest.writeString(stateDesc);
    dest.writeString(desc1);
    dest.writeString(desc2);
    dest.writeString(icon);
    // writeTypedList writes the length and then each element, or -1 for a null list, which is what
    // createTypedArrayList in the constructor expects.
    dest.writeTypedList(useAbleCarTypeList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android needs this static CREATOR to rebuild a CardItem from a Parcel.
   */
  public static final Creator<CardItem> CREATOR = new Creator<CardItem>() {
    @Override
    public CardItem createFromParcel(Parcel in) {
      return new CardItem(in);
    }

    @Override
    public CardItem[] newArray(int size) {
      return new CardItem[size];
    }
  };
}
