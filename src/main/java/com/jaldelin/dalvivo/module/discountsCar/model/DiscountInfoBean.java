/*
 * Groups the parts of one discounted-car response: a CarInfoBean, a ParkingMapBean, a
 * PreAmountInfo and an AbatevoBean, plus time values and a list of ContractListEntity from the
 * home module. The accessors only store and return references, so callers reach nested data
 * through getCarInfo, getParkingMap, getPreAmount and getAbateVo, each of which returns null until
 * set.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;

import java.util.List;

public class DiscountInfoBean extends BaseRespBean {
    private int extraTime;
    private CarInfoBean carInfo;
    private ParkingMapBean parkingMap;
    private PreAmountInfo preAmount;
    /**
     * currentTime is a long while extraTime and endTime are ints; RefreshDiscountBean carries the
     * same three names all as ints, so copying its currentTime into this field widens the value
     * without loss.
     */
    private long currentTime;
    private AbatevoBean abateVo;
    private int endTime;
    private List<ContractListEntity> contractList;
    /**
     * preferBuffer is an int, so an instance where it was never set reads 0.
     */
    private int preferBuffer;

    public void setExtraTime(int extraTime) {
        this.extraTime = extraTime;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public void setParkingMap(ParkingMapBean parkingMap) {
        this.parkingMap = parkingMap;
    }

    public void setPreAmount(PreAmountInfo preAmount) {
        this.preAmount = preAmount;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setAbateVo(AbatevoBean abateVo) {
        this.abateVo = abateVo;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setContractList(List<ContractListEntity> contractList) {
        this.contractList = contractList;
    }

    public int getExtraTime() {
        return extraTime;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public ParkingMapBean getParkingMap() {
        return parkingMap;
    }

    public PreAmountInfo getPreAmount() {
        return preAmount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public AbatevoBean getAbateVo() {
        return abateVo;
    }

    public int getEndTime() {
        return endTime;
    }

    public List<ContractListEntity> getContractList() {
        return contractList;
    }

    public int getPreferBuffer() {
        return preferBuffer;
    }

    public void setPreferBuffer(int preferBuffer) {
        this.preferBuffer = preferBuffer;
    }
}
