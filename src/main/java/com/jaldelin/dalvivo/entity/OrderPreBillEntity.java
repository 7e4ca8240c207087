/*
 * Holds a pre-settlement bill for an order: many amount and text fields kept as strings, two boxed
 * Integer flags, two int photo flags and three ValueBean lists. It is Parcelable. The parcel order
 * follows the field declarations through state, then writes ableUseCoupon, the photo flags and
 * carImageAfterUrl, the lists, and finally the three package fields. The Parcel constructor reads
 * the same sequence.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

//预结算实体信息
public class OrderPreBillEntity extends BaseRespBean implements Parcelable {
    //订单ID
    public String    orderId;
    //优惠金额
    public String    abatementAmount;
    //租金优惠金额
    public String    derateAmount;
    //租金合计
    public String    timeAmount;
    //减免分组合计
    public String    derateTotalAmount;
    //优惠券ID
    public String    userCouponId;
    //剩余金额
    public String    balanceAmount;
    //实际租车时长 - 分钟数
    public String    minute;
    //预估返程费支付金额
    public String    returnCarAmount;
    //预估停车费支付金额
    public String    parkingAmount;
    //合计
    public String    totalAmount;
    //优惠券抵扣金额
    public String    couponAmount;
    //优惠明细
    public String    couponName;
    //实际优惠券抵扣金额
    public String    realCouponAmount;
    //预估支付金额
    public String    payAmount;
    //实际里程 - 公里数
    public String    mileageAmount;
    //优惠明细
    public String    abatement;
    //实际收费里程
    public String    mileage;
    //订单状态
    public String    state;
    //是否显示服务包
    public Integer   packageTextShow;
    //服务包跳转H5
    public String    packageTextUrl;
    //服务包计费 的文案
    public String    packageText;
    //是否可以使用优惠券（0-不可用，1-可用）
    public Integer   ableUseCoupon;
    //租金明细
    public List<ValueBean> details;
    //减免明细
    public List<ValueBean> reductions;
    //应付明细
    public List<ValueBean> payables;
    //1:开启上传还车照片，0:不开启
    public int     isShowAfterPicture;
    //1：强制拍照；0：允许跳过
    public int     takePictureForce;
    //用户还车前照片
    public String  carImageAfterUrl;
    /**
     * Leaves the strings, lists and both Integer flags null, and the int flags 0.
     */
    public OrderPreBillEntity() {
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here is paired one to one, in order, with a read in the Parcel constructor.
        // Both sides must change together.
        dest.writeString(this.orderId);
        dest.writeString(this.abatementAmount);
        dest.writeString(this.derateAmount);
        dest.writeString(this.timeAmount);
        dest.writeString(this.derateTotalAmount);
        dest.writeString(this.userCouponId);
        dest.writeString(this.balanceAmount);
        dest.writeString(this.minute);
        dest.writeString(this.returnCarAmount);
        dest.writeString(this.parkingAmount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.couponAmount);
        dest.writeString(this.couponName);
        dest.writeString(this.realCouponAmount);
        dest.writeString(this.payAmount);
        dest.writeString(this.mileageAmount);
        dest.writeString(this.abatement);
        dest.writeString(this.mileage);
        dest.writeString(this.state);
        // writeValue records a type tag, so a null Integer survives the round trip. writeInt would
        // have to unbox the value and would throw on null.
        dest.writeValue(this.ableUseCoupon);
        // These are primitive ints, so they parcel as 0 when never set.
        dest.writeInt(this.isShowAfterPicture);
        dest.writeInt(this.takePictureForce);
        dest.writeString(this.carImageAfterUrl);
        // writeTypedList requires ValueBean to be Parcelable, and a null list is written as a -1
        // length that reads back as null.
        dest.writeTypedList(this.details);
        dest.writeTypedList(this.reductions);
        dest.writeTypedList(this.payables);
        // The package fields come after the lists rather than in declaration order. The
        // constructor reads them at this same position.
        dest.writeValue(this.packageTextShow);
        dest.writeString(this.packageTextUrl);
        dest.writeString(this.packageText);

    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them. Any new field must be
     * inserted at the matching position in both methods.
     */
    public OrderPreBillEntity(Parcel in) {
        this.orderId = in.readString();
        this.abatementAmount = in.readString();
        this.derateAmount = in.readString();
        this.timeAmount = in.readString();
        this.derateTotalAmount = in.readString();
        this.userCouponId = in.readString();
        this.balanceAmount = in.readString();
        this.minute = in.readString();
        this.returnCarAmount = in.readString();
        this.parkingAmount = in.readString();
        this.totalAmount = in.readString();
        this.couponAmount = in.readString();
        this.couponName = in.readString();
        this.realCouponAmount = in.readString();
        this.payAmount = in.readString();
        this.mileageAmount = in.readString();
        this.abatement = in.readString();
        this.mileage = in.readString();
        this.state = in.readString();
        // readValue returns Object, so the result is cast. It is null when a null was written.
        this.ableUseCoupon = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isShowAfterPicture = in.readInt();
        this.takePictureForce = in.readInt();
        this.carImageAfterUrl = in.readString();
        // The three lists are rebuilt in the order they were written, through ValueBean.CREATOR.
        this.details = in.createTypedArrayList(ValueBean.CREATOR);
        this.reductions = in.createTypedArrayList(ValueBean.CREATOR);
        this.payables = in.createTypedArrayList(ValueBean.CREATOR);
        this.packageTextShow = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageTextUrl = in.readString();
        this.packageText = in.readString();

    }

    /**
     * Android looks up this static field by name to recreate instances from a parcel.
     */
    public static final Parcelable.Creator<OrderPreBillEntity> CREATOR =
            new Parcelable.Creator<OrderPreBillEntity>() {
                @Override
                public OrderPreBillEntity createFromParcel(Parcel source) {
                    return new OrderPreBillEntity(source);
                }

                @Override
                public OrderPreBillEntity[] newArray(int size) {
                    return new OrderPreBillEntity[size];
                }
            };
}
