/*
 * Holds a task's state: whether a task exists, a clean-task flag, order and task numbers, a status
 * and step, a RewardInfo and a local reward description. Every field is private and is reached
 * only through a getter and setter that store values unchanged.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 调查问卷任务
 */

public class CommentInfo extends BaseRespBean {
    /**
     * Read through isHasTask, which adds an is prefix to the field name, while isCleanTask below
     * reuses the field name as its getter.
     */
    private boolean hasTask; // 是否有任务
    private boolean isCleanTask; //清洗/开荒
    private String localRewardDes;//关闭问卷弹窗降能量描述
    private String orderId;
    private RewardInfo rewardInfo;
    /**
     * status and step are raw ints; no range is enforced, and both default to 0 when unset.
     */
    private int status;
    private int step;
    private String taskNo;

    public String getLocalRewardDes() {
        return localRewardDes;
    }

    public String getOrderId() {
        return orderId;
    }

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public int getStatus() {
        return status;
    }

    public int getStep() {
        return step;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public boolean isCleanTask() {
        return isCleanTask;
    }

    public boolean isHasTask() {
        return hasTask;
    }

    public void setCleanTask(boolean cleanTask) {
        isCleanTask = cleanTask;
    }

    public void setHasTask(boolean hasTask) {
        this.hasTask = hasTask;
    }

    public void setLocalRewardDes(String localRewardDes) {
        this.localRewardDes = localRewardDes;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
