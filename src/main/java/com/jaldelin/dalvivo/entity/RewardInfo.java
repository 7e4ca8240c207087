/*
 * Holds two display texts from a response, one for a task reward and one for a proof reward, each
 * behind a getter and setter; both are null until set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RewardInfo extends BaseRespBean {
    /**
     * 任务奖励文案
     */
    private String taskRewardDesc;
    /**
     * 证明奖励文案
     */
    private String proofRewardDesc;

    public String getProofRewardDesc() {
        return proofRewardDesc;
    }

    public String getTaskRewardDesc() {
        return taskRewardDesc;
    }

    public void setProofRewardDesc(String proofRewardDesc) {
        this.proofRewardDesc = proofRewardDesc;
    }

    public void setTaskRewardDesc(String taskRewardDesc) {
        this.taskRewardDesc = taskRewardDesc;
    }
}
