/*
 * Describes one slow-charging connector and its nested status, and makes it passable between
 * Android components as a Parcelable. Its fields, their types and their parcel order are the same
 * as in ConnectInfoListFastBean, but the two are separate types with separate CREATORs. Accessors
 * read and write the fields directly. writeToParcel and the Parcel constructor must walk the
 * fields in the same sequence for a rebuilt object to match the one that was sent.
 */
package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ConnectInfoListSlowBean extends BaseRespBean implements Parcelable {
    private String operatorId;//运营商id
    private String connectorId;//充电设备标识
    private String stationId;//电站id
    private String equipmentId;//充电基础配置id
    private String connectorName;//枪名
    private int connectorType;//枪类型
    /**
     * A double, while current and the voltage limit are ints; the matching read below uses
     * readDouble.
     */
    private double power;//额定功率
    private int voltageLowerLimits;//电压下限
    private int current;//额定电流
    private String parkNo;// 停车位编号
    private String cityCode;// 城市编号
    /**
     * May be null; it then round-trips as null through writeParcelable and readParcelable.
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
        // Returns zero because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor, so adding
        // or reordering a field means changing both places together.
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
        // The class name written here ahead of the fields lets readParcelable find
        // ConnectorStatusBean's CREATOR on the other side.
        dest.writeParcelable(this.connectorStatus, flags);
    }

    /**
     * Gives null Strings and status and zero numbers until the setters are called.
     */
    public ConnectInfoListSlowBean() {
    }

    public ConnectInfoListSlowBean(Parcel in) {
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
        // ConnectorStatusBean's class loader is passed so the class named in the stream can be
        // loaded; this read must stay last to match the write order.
        this.connectorStatus = in.readParcelable(ConnectorStatusBean.class.getClassLoader());
    }

    /**
     * Looked up by the platform through this exact public static name; newArray only sizes an
     * array of nulls.
     */
    public static final Creator<ConnectInfoListSlowBean> CREATOR = new Creator<ConnectInfoListSlowBean>() {
        @Override
        public ConnectInfoListSlowBean createFromParcel(Parcel source) {
            return new ConnectInfoListSlowBean(source);
        }

        @Override
        public ConnectInfoListSlowBean[] newArray(int size) {
            return new ConnectInfoListSlowBean[size];
        }
    };
}
