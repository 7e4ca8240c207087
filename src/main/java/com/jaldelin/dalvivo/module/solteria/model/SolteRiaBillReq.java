/*
 * Holds the option values for a bill request as a mutable bean extending BaseRespBean, set through
 * its setters and read back through its getters, with no other logic. Several int options start at
 * 1 or -1 instead of Java's default 0. The two maps start empty rather than null, so a caller can
 * add entries without creating a map first. The map getters return the stored map itself, so
 * entries put through a getter change this object directly.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.util.ArrayMap;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.HashMap;

public class SolteRiaBillReq extends BaseRespBean {

    private String orderId;
    private int rerentId;
    /**
     * Defaults to 1, not 0, as does depositUsePreAuth below, so an instance whose setters are
     * never called already carries 1 for both.
     */
    private int useUserBlance = 1;
    /**
     * Android's ArrayMap, created empty here; values are typed Object, so any value type can be
     * stored and readers must cast what they take out.
     */
    private ArrayMap<String, Object> feeFlagMap = new ArrayMap<>();
    /**
     * Starts at -1, as do useBillPaymentType and useEcard, so a 0 set by a caller stays
     * distinguishable from a value never set.
     */
    private int changeType = -1;
    private HashMap<String, String> isSignContractList = new HashMap<>();
    private int depositUsePreAuth = 1;
    private boolean isContinueRent;
    private String sourceFromWhere;
    private int useBillPaymentType = -1;
    private int useEnterpriseIsSelect;

    public int getUseEnterpriseIsSelect() {
        return useEnterpriseIsSelect;
    }

    public void setUseEnterpriseIsSelect(int useEnterpriseIsSelect) {
        this.useEnterpriseIsSelect = useEnterpriseIsSelect;
    }

    public int getUseBillPaymentType() {
        return useBillPaymentType;
    }

    public void setUseBillPaymentType(int useBillPaymentType) {
        this.useBillPaymentType = useBillPaymentType;
    }

    public String getSourceFromWhere() {
        return sourceFromWhere;
    }

    public void setSourceFromWhere(String sourceFromWhere) {
        this.sourceFromWhere = sourceFromWhere;
    }

    public boolean isContinueRent() {
        return isContinueRent;
    }

    public void setContinueRent(boolean continueRent) {
        isContinueRent = continueRent;
    }

    public int getDepositUsePreAuth() {
        return depositUsePreAuth;
    }

    public void setDepositUsePreAuth(int depositUsePreAuth) {
        this.depositUsePreAuth = depositUsePreAuth;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRerentId() {
        return rerentId;
    }

    public void setRerentId(int rerentId) {
        this.rerentId = rerentId;
    }

    public int getUseUserBlance() {
        return useUserBlance;
    }

    public void setUseUserBlance(int useUserBlance) {
        this.useUserBlance = useUserBlance;
    }

    public ArrayMap<String, Object> getFeeFlagMap() {
        return feeFlagMap;
    }

    public void setFeeFlagMap(ArrayMap<String, Object> feeFlagMap) {
        this.feeFlagMap = feeFlagMap;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public HashMap<String, String> getIsSignContractList() {
        return isSignContractList;
    }

    public void setIsSignContractList(HashMap<String, String> isSignContractList) {
        this.isSignContractList = isSignContractList;
    }

    private int useEcard = -1;

    public int getUseEcard() {
        return useEcard;
    }

    public void setUseEcard(int useEcard) {
        this.useEcard = useEcard;
    }
}
