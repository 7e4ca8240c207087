/*
 * Holds a task number, a minimum clean time as int, an open-door time as long and a reward
 * description, each behind plain accessors.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MinCleanOver extends BaseRespBean {

    private int minCleanTime;
    /**
     * A long, unlike the int minCleanTime; it reads 0 when never set.
     */
    private long openDoorTime;
    private String rewardDesc;
    private String taskNo;

    public int getMinCleanTime() {
        return minCleanTime;
    }

    public long getOpenDoorTime() {
        return openDoorTime;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setMinCleanTime(int minCleanTime) {
        this.minCleanTime = minCleanTime;
    }

    public void setOpenDoorTime(long openDoorTime) {
        this.openDoorTime = openDoorTime;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
