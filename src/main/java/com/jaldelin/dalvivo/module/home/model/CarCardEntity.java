/*
 * Groups car-card data and passes it between components through a Parcel. It holds discount rules,
 * two CarInfoEntity objects, old and new fee lists, two activity lists, a travel card, a fee type
 * and rental company fields. Fields are public and set directly, with no getters or setters.
 * Nested objects go through writeParcelable and readParcelable, and lists through writeTypedList
 * and createTypedArrayList, so every nested type must itself be Parcelable.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CarCardEntity extends BaseRespBean implements Parcelable {

    public List<AbatementEntity> abatementList; //折扣规则
    public CarInfoEntity carInfoEntity; //车辆信息
    public List<CarFeeEntity> oldFee; //未使用新计费系统
    public List<CarFeeEntity> newFee; //使用新计费系统
    public List<CarActivityEntity> taocan; //活动套餐
    public List<CarActivityEntity> biaozhun; //基础套餐
    public TravelCardBean carCard; //旅行卡
    public CarInfoEntity carInfo; //携带类型的车辆信息
    public int feeType;//计费类型：0：老计费类型；1：新计费类型
    public AbatementEntity abatement; //选中套餐的折扣
    public String carTypeServiceFee; //该车型出行服务费规则的文案信息 车型维度
    public int carOilFreeShow;  //carOil=null时，该参数没有值，isShow判断0隐藏,1展示
    public String companyId; //租售公司ID
    public String companyName; //租售公司名称
    public String logoName; //租售公司LOGO英文/拼音
    public String logoImage; //租售公司-LOGO

    public CarCardEntity() {
    }

    /**
     * Reads in writeToParcel's order, which differs from the declaration order: biaozhun comes
     * before taocan, and feeType comes last. Both lists hold CarActivityEntity, so changing the
     * order on only one side would silently exchange the two lists instead of failing.
     */
    public CarCardEntity(Parcel in) {
        abatementList = in.createTypedArrayList(AbatementEntity.CREATOR);
        // readParcelable uses the nested type's class loader to find its CREATOR. A null written
        // by writeParcelable comes back as null.
        carInfoEntity = in.readParcelable(CarInfoEntity.class.getClassLoader());
        oldFee = in.createTypedArrayList(CarFeeEntity.CREATOR);
        newFee = in.createTypedArrayList(CarFeeEntity.CREATOR);
        biaozhun = in.createTypedArrayList(CarActivityEntity.CREATOR);
        taocan = in.createTypedArrayList(CarActivityEntity.CREATOR);
        carCard = in.readParcelable(TravelCardBean.class.getClassLoader());
        carInfo = in.readParcelable(CarInfoEntity.class.getClassLoader());
        abatement = in.readParcelable(AbatementEntity.class.getClassLoader());
        carTypeServiceFee = in.readString();
        carOilFreeShow = in.readInt();
        companyId = in.readString();
        companyName = in.readString();
        logoName = in.readString();
        logoImage = in.readString();
        feeType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(abatementList);
        dest.writeParcelable(carInfoEntity, flags);
        dest.writeTypedList(oldFee);
        dest.writeTypedList(newFee);
        dest.writeTypedList(biaozhun);
        dest.writeTypedList(taocan);
        dest.writeParcelable(carCard, flags);
        dest.writeParcelable(carInfo, flags);
        // writeParcelable stores the object's class name before its data and forwards flags to the
        // nested writeToParcel. The same happens for carInfoEntity, carCard and carInfo.
        dest.writeParcelable(abatement, flags);
        dest.writeString(carTypeServiceFee);
        dest.writeInt(carOilFreeShow);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(logoName);
        dest.writeString(logoImage);
        // feeType is written last, after the company strings; the constructor reads it last as
        // well, so the two stay aligned.
        dest.writeInt(feeType);
    }

    public static final Parcelable.Creator<CarCardEntity> CREATOR = new Creator<CarCardEntity>() {

        @Override
        public CarCardEntity createFromParcel(Parcel source) {
            return new CarCardEntity(source);
        }

        @Override
        public CarCardEntity[] newArray(int size) {
            return new CarCardEntity[size];
        }
    };
}
