/*
 * Describes the result of a start-charge request: connector id, session sequence, its state code,
 * an identification code and a start time. It can also carry an UnChargingHelper holding ids and
 * display text for the unplugged case. Values are only stored and returned; no method relates one
 * field to another.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class StartChargeBean extends BaseRespBean {

    private String connectorID;
    /**
     * identCode and startTime are typed Object and accept any value, so callers must check the
     * runtime type before casting.
     */
    private Object identCode;
    private String startChargeSeq;
    /**
     * An int here, whereas RecordStatusBean stores startChargeSeqStat as a String.
     */
    private int startChargeSeqStat;
    private Object startTime;
    /**
     * Null unless set; callers must check it before use.
     */
    private UnChargingHelper unChargingHelper;

    public String getConnectorID() {
        return connectorID;
    }

    public Object getIdentCode() {
        return identCode;
    }

    public String getStartChargeSeq() {
        return startChargeSeq;
    }

    public int getStartChargeSeqStat() {
        return startChargeSeqStat;
    }

    public Object getStartTime() {
        return startTime;
    }

    public UnChargingHelper getUnChargingHelper() {
        return unChargingHelper;
    }

    public void setConnectorID(String connectorID) {
        this.connectorID = connectorID;
    }

    public void setIdentCode(Object identCode) {
        this.identCode = identCode;
    }

    public void setStartChargeSeq(String startChargeSeq) {
        this.startChargeSeq = startChargeSeq;
    }

    public void setStartChargeSeqStat(int startChargeSeqStat) {
        this.startChargeSeqStat = startChargeSeqStat;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public void setUnChargingHelper(UnChargingHelper unChargingHelper) {
        this.unChargingHelper = unChargingHelper;
    }

    /**
     * Repeats the enclosing bean's connector, sequence and identification code and adds station,
     * operator and equipment ids. Nothing copies values between it and the outer fields, so the
     * two can differ.
     */
    public static class UnChargingHelper {

        public String connectorId;
        public String startChargeSeq;
        public Object identCode;
        public String stationId;
        public String operatorId;
        public String equipmentId;
        /** What the unplugged-gun dialog shows: its text, the operator's icon and name. */
        public String content;
        public String operatorHeaderIconUrl;
        public String screenName;

        /**
         * The three display fields have getters but no setters; because they are public, they are
         * assigned directly.
         */
        public String getContent() {
            return content;
        }

        public String getOperatorHeaderIconUrl() {
            return operatorHeaderIconUrl;
        }

        public String getScreenName() {
            return screenName;
        }

        public String getConnectorId() {
            return connectorId;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public String getStartChargeSeq() {
            return startChargeSeq;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public Object getIdentCode() {
            return identCode;
        }

        public String getStationId() {
            return stationId;
        }

        public void setConnectorId(String connectorId) {
            this.connectorId = connectorId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public void setStartChargeSeq(String startChargeSeq) {
            this.startChargeSeq = startChargeSeq;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setIdentCode(Object identCode) {
            this.identCode = identCode;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }
    }
}
