/*
 * Holds one sales-activity record as plain fields with getter/setter pairs and no logic: phone,
 * inviter id, user id, binding state, order count, type and timestamps. Because it extends
 * BaseRespBean, it also carries whatever that base declares.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Describe: 描 述：活动记录实体类
 */
public class SellRecordItemEntity extends BaseRespBean {
    private String bindState;
    /**
     * createTime is numeric while createTimeDesc holds separate text. Neither setter derives one
     * from the other, so both must be set for them to agree.
     */
    private long createTime;
    private String createTimeDesc;
    private int id;
    private String inviterId;
    private int orderCount;
    private String phone;
    /**
     * state, updateTime and userId are typed Object, so readers must check the runtime type before
     * casting; a wrong cast throws ClassCastException.
     */
    private Object state;
    private int type;
    private Object updateTime;
    private Object userId;

    public String getBindState() {
        return bindState;
    }

    public void setBindState(String bindState) {
        this.bindState = bindState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
