/*
 * Response body for a referral submission; addResult is the only field and defaults to false, so a
 * response without it reads as not added.
 */
package com.jaldelin.dalvivo.module.recommenbuild.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @description 推荐有礼验证是否认证成功
 */

public class RecommendSubmitResult extends BaseRespBean {

    private boolean addResult;       //mobile请求是否添加成功--true:添加成功 false:添加失败

    public boolean isAddResult() {
        return addResult;
    }

    public void setAddResult(boolean addResult) {
        this.addResult = addResult;
    }

}
