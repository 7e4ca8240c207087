/*
 * Holds one fast-charging connector's description and its nested status so it can be passed
 * between Android components as a Parcelable. Setters store values as given, with no checks, so a
 * null String or nested status is kept as null. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR calls that
 * constructor when the platform rebuilds an instance. The nested ConnectorStatusBean is written
 * and read through its own Parcelable code, inside this object's stream.
 */
package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 快速充电枪信息
 */
public class ConnectInfoListFastBean extends BaseRespBean implements Parcelable {
    private String operatorId;//运营商id
    private String connectorId;//充电设备标识
    private String stationId;//电站id
    private String equipmentId;//充电基础配置id
    private String connectorName;//枪名
    private int connectorType;//枪类型
    /**
     * Rated power is the one fractional field, so it is written with writeDouble and must be read
     * with readDouble at the same position.
     */
    private double power;//额定功率
    private int voltageLowerLimits;//电压下限
    private int current;//额定电流
    private String parkNo;// 停车位编号
    private String cityCode;// 城市编号
    /**
     * May be null: writeParcelable then writes a null marker and readParcelable returns null, so
     * readers must check it before use.
     */
    private ConnectorStatusBean connectorStatus;//枪状态

    public String getCityCode() {
        return cityCode;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public ConnectorStatusBean getConnectorStatus() {
        return connectorStatus;
    }

    public int getConnectorType() {
        return connectorType;
    }

    public int getCurrent() {
        return current;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getParkNo() {
        return parkNo;
    }

    public double getPower() {
        return power;
    }

    public String getStationId() {
        return stationId;
    }

    public int getVoltageLowerLimits() {
        return voltageLowerLimits;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public void setConnectorStatus(ConnectorStatusBean connectorStatus) {
        this.connectorStatus = connectorStatus;
    }

    public void setConnectorType(int connectorType) {
        this.connectorType = connectorType;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setParkNo(String parkNo) {
        this.parkNo = parkNo;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setVoltageLowerLimits(int voltageLowerLimits) {
        this.voltageLowerLimits = voltageLowerLimits;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written; none of the fields hold one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Each write pairs with the read at the same position
        // in the Parcel constructor, and changing one side alone shifts every later value.
        dest.writeString(this.operatorId);
        dest.writeString(this.connectorId);
        dest.writeString(this.stationId);
        dest.writeString(this.equipmentId);
        dest.writeString(this.connectorName);
        dest.writeInt(this.connectorType);
        dest.writeDouble(this.power);
        dest.writeInt(this.voltageLowerLimits);
        dest.writeInt(this.current);
        dest.writeString(this.parkNo);
        dest.writeString(this.cityCode);
        // Writes the nested class name ahead of its fields, and readParcelable later uses that
        // name to find ConnectorStatusBean's CREATOR.
        dest.writeParcelable(this.connectorStatus, flags);
    }

    /**
     * Leaves Strings and the status null and numbers zero until the setters fill them.
     */
    public ConnectInfoListFastBean() {
    }

    public ConnectInfoListFastBean(Parcel in) {
        this.operatorId = in.readString();
        this.connectorId = in.readString();
        this.stationId = in.readString();
        this.equipmentId = in.readString();
        this.connectorName = in.readString();
        this.connectorType = in.readInt();
        this.power = in.readDouble();
        this.voltageLowerLimits = in.readInt();
        this.current = in.readInt();
        this.parkNo = in.readString();
        this.cityCode = in.readString();
        // Must stay the last read because it was the last write; the given class loader resolves
        // the class named in the stream.
        this.connectorStatus = in.readParcelable(ConnectorStatusBean.class.getClassLoader());
    }

    /**
     * The platform looks up this static field by name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<ConnectInfoListFastBean> CREATOR = new Creator<ConnectInfoListFastBean>() {
        @Override
        public ConnectInfoListFastBean createFromParcel(Parcel source) {
            return new ConnectInfoListFastBean(source);
        }

        @Override
        public ConnectInfoListFastBean[] newArray(int size) {
            return new ConnectInfoListFastBean[size];
        }
    };
}
