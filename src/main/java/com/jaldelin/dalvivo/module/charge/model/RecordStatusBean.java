/*
 * Carries the live state of one charging session: sequence and connector identifiers, three-way
 * current and voltage readings, money and energy totals, state of charge, and start and end times.
 * It also holds an optional list of ChargeDetail entries, each with its own time span, money,
 * energy and power values. Every field is a plain value set through a setter and read through a
 * getter. No member computes anything, so a total shown to a user comes from the stored values as
 * they were received. It is not Parcelable, unlike the connector beans.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class RecordStatusBean extends BaseRespBean {
    private String startChargeSeq;
    /**
     * A String here, whereas the connector beans hold a ConnectorStatusBean under the same name,
     * so the two cannot be assigned to each other.
     */
    private String connectorStatus;
    /**
     * Readings suffixed A, B and C are set independently as ints; voltageA to voltageC below
     * follow the same pattern.
     */
    private int currentA;
    private int currentB;
    private int currentC;
    /**
     * Electricity and service money are kept separate from originalTotalMoney, and nothing here
     * adds them, so a caller wanting a sum must add them itself.
     */
    private double elecMoney;
    private double seviceMoney;
    private double totalPower;
    private double originalTotalMoney;
    /**
     * Both times are longs and are stored without any conversion in this class.
     */
    private long endTime;
    private String flashMessage;
    private int soc;
    private int speed;
    /**
     * A String here, while StartChargeBean keeps a field of the same name as an int, so comparing
     * the two needs a conversion.
     */
    private String startChargeSeqStat;
    private long startTime;
    private int sumPeriod;
    private int voltageA;
    private int voltageB;
    private int voltageC;

    /**
     * Spelled connectorID, unlike the connectorId of the connector beans; its accessors keep that
     * spelling.
     */
    private String connectorID;

    /**
     * Null until set, which is different from an empty list meaning no entries; loops over it must
     * handle both.
     */
    private List<ChargeDetail> chargeDetails;
    

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<ChargeDetail> getChargeDetails() {
        return chargeDetails;
    }

    public String getConnectorID() {
        return connectorID;
    }

    public String getConnectorStatus() {
        return connectorStatus;
    }

    public int getCurrentA() {
        return currentA;
    }

    public int getCurrentB() {
        return currentB;
    }

    public int getCurrentC() {
        return currentC;
    }

    public double getElecMoney() {
        return elecMoney;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFlashMessage() {
        return flashMessage;
    }

    public double getOriginalTotalMoney() {
        return originalTotalMoney;
    }

    public double getSeviceMoney() {
        return seviceMoney;
    }

    public int getSoc() {
        return soc;
    }

    public int getSpeed() {
        return speed;
    }

    public String getStartChargeSeq() {
        return startChargeSeq;
    }

    public String getStartChargeSeqStat() {
        return startChargeSeqStat;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getSumPeriod() {
        return sumPeriod;
    }

    public double getTotalPower() {
        return totalPower;
    }

    public int getVoltageA() {
        return voltageA;
    }

    public int getVoltageB() {
        return voltageB;
    }

    public int getVoltageC() {
        return voltageC;
    }

    public void setChargeDetails(List<ChargeDetail> chargeDetails) {
        this.chargeDetails = chargeDetails;
    }

    public void setConnectorID(String connectorID) {
        this.connectorID = connectorID;
    }

    public void setConnectorStatus(String connectorStatus) {
        this.connectorStatus = connectorStatus;
    }

    public void setCurrentA(int currentA) {
        this.currentA = currentA;
    }

    public void setCurrentB(int currentB) {
        this.currentB = currentB;
    }

    public void setCurrentC(int currentC) {
        this.currentC = currentC;
    }

    public void setElecMoney(double elecMoney) {
        this.elecMoney = elecMoney;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFlashMessage(String flashMessage) {
        this.flashMessage = flashMessage;
    }

    public void setOriginalTotalMoney(double originalTotalMoney) {
        this.originalTotalMoney = originalTotalMoney;
    }

    public void setSeviceMoney(double seviceMoney) {
        this.seviceMoney = seviceMoney;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStartChargeSeq(String startChargeSeq) {
        this.startChargeSeq = startChargeSeq;
    }

    public void setStartChargeSeqStat(String startChargeSeqStat) {
        this.startChargeSeqStat = startChargeSeqStat;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSumPeriod(int sumPeriod) {
        this.sumPeriod = sumPeriod;
    }

    public void setTotalPower(double totalPower) {
        this.totalPower = totalPower;
    }

    public void setVoltageA(int voltageA) {
        this.voltageA = voltageA;
    }

    public void setVoltageB(int voltageB) {
        this.voltageB = voltageB;
    }

    public void setVoltageC(int voltageC) {
        this.voltageC = voltageC;
    }

    /**
     * One entry of chargeDetails. Its fields are public and also have accessors, and both routes
     * change the same value.
     */
    public static class ChargeDetail {
        public long startTime;
        public long endTime;
        public double elecMoney;
        public double seviceMoney;
        public double totalPower;
        /**
         * Power appears on each entry but not on the enclosing bean, which has totalPower, soc and
         * speed instead.
         */
        public double power;
        public double originalTotalMoney;

        public double getOriginalTotalMoney() {
            return originalTotalMoney;
        }

        public long getEndTime() {
            return endTime;
        }

        public double getSeviceMoney() {
            return seviceMoney;
        }

        public double getTotalPower() {
            return totalPower;
        }

        public long getStartTime() {
            return startTime;
        }

        public double getPower() {
            return power;
        }

        public double getElecMoney() {
            return elecMoney;
        }

        public void setOriginalTotalMoney(double originalTotalMoney) {
            this.originalTotalMoney = originalTotalMoney;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setSeviceMoney(double seviceMoney) {
            this.seviceMoney = seviceMoney;
        }

        public void setTotalPower(double totalPower) {
            this.totalPower = totalPower;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public void setElecMoney(double elecMoney) {
            this.elecMoney = elecMoney;
        }
    }
}
