/*
 * Holds one startup configuration entity in a single enum instance and answers app-wide settings
 * queries from it, each with a fallback when no entity is set. Callers must call setAppStatusJson
 * first to get server values; until then every getter returns its default. Some getters also fall
 * back when the server value is empty, while others return whatever the entity holds.
 */
package com.jaldelin.dalvivo.module.home;

import android.text.TextUtils;

import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.module.home.model.AppLogoConfig;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;

import java.util.List;

public enum  AppStatusManager {
    instance;
    /**
     * Shared by all callers through the single constant and replaced wholesale by
     * setAppStatusJson; passing null brings back every fallback.
     */
    private StartUpEntity mAppStatusEntity;


    public static AppStatusManager getInstance() {
        return instance;
    }

    public void  setAppStatusJson(StartUpEntity appStatusEntity) {
        this.mAppStatusEntity = appStatusEntity;
    }

    /**
     * 获取用户协议
     * @return
     */
    public String getUserAgreement() {
        // Falls back to the built-in agreement link when no entity is set and also when its value
        // is null or empty, since TextUtils.isEmpty covers both.
        if (mAppStatusEntity != null && !TextUtils.isEmpty(mAppStatusEntity.getUserAgreement())) {
            return mAppStatusEntity.getUserAgreement();
        }
        else {
            return Constants.H5.MEMBERAGREEMENT;
        }
    }

    /**
     * 获取 信用免押金说明
     * @return
     */
    public String getAboutCredit() {
        if (mAppStatusEntity != null && !TextUtils.isEmpty(mAppStatusEntity.getAboutCredit())) {
            return mAppStatusEntity.getAboutCredit();
        }
        else {
            return "https://img.carshare.example/EcrAppService/document/AboutCredit.html";
        }
    }

    /**
     * 获取企业执照
     * @return
     */
    public String getBusinessLicense() {
        // Unlike the agreement getters, only a missing entity triggers the fallback image; a set
        // entity's value is returned as is, even if empty.
        if (mAppStatusEntity != null) {
            return mAppStatusEntity.getBusinessLicense();
        }
        else {
            return "https://www.carshare.example/images/WechatIMG482.png";
        }
    }

    /**
     * 获取备案证
     * @return
     */
    public String getBusinessRecordCard() {
        if (mAppStatusEntity != null) {
            return mAppStatusEntity.getBusinessRecordCertificate();
        }
        else {
            return "https://www.carshare.example/images/record.png";
        }
    }





    /**
     * 是否有预估预定费用
     * @return
     */
    public int  getHomeFeeYugu() {
        // Switch values pass through unchanged, and with no entity both fee switches read 0.
        if (mAppStatusEntity != null) {
            return mAppStatusEntity.getPreIndSwitch();
        }
        return 0;
    }

    /**
     * 获取确认订单页面预估的费用
     * @return
     */
    public int getQuerenYudingFeeYugu() {
        if (mAppStatusEntity != null) {
            return mAppStatusEntity.getPreConSwitch();
        }
        return  0;
    }


    /**
     * 获取 标题滚动 文字数组
     * @return
     */
    public List<String> getScrollText() {
        if (mAppStatusEntity != null) {
            return mAppStatusEntity.getReturnParkingRollTips();
        }
        return null;
    }

    /**
     * 获取Logo 动画文件的json 文本
     * @return
     */
    public String getLogoJsonUrl() {
        if (mAppStatusEntity != null) {
            AppLogoConfig appLogoConfig = mAppStatusEntity.getAppLogoConfig();
            if (appLogoConfig != null) {
                return appLogoConfig.getCartoonUrl();
            }
        }
        // An empty string, not null, signals that there is no logo animation, whether the entity
        // or its logo config is missing.
        return "";
    }

    /**
     *
     * 获取Logo 下的图片地址
     * @return
     */
    public String getLogoUnderUrl() {
        if (mAppStatusEntity != null) {
            AppLogoConfig appLogoConfig = mAppStatusEntity.getAppLogoConfig();
            if (appLogoConfig != null) {
                return appLogoConfig.getUnderPicUrl();
            }
        }
        return "";
    }


    /**
     * 是否显示Logo 下面的提示图片
     * @return
     */
    public boolean showLogoUnderPic() {
        if (mAppStatusEntity != null) {
            AppLogoConfig appLogoConfig = mAppStatusEntity.getAppLogoConfig();
            // Shows the picture when the entity or its logo config is missing; with a config, only
            // a flag of exactly 1 shows it, so 0 or 2 hide it.
            return appLogoConfig == null ? true: appLogoConfig.getShowUnderPic() == 1;
        }
        return true;
    }


    public boolean isShowUserCertification() {
        if (mAppStatusEntity != null) {
            String userCertificationSwitch = mAppStatusEntity.getUserCertificationSwitch(); // 0-关闭,1-开启
            // Only the string "1" turns certification on among non-empty values, so "0" turns it
            // off; a missing entity or a null or empty switch leaves it on.
            if (!TextUtils.isEmpty(userCertificationSwitch)) {
                return TextUtils.equals("1", userCertificationSwitch);
            }

        }
        return true;
    }


    /**
     * 获取提交问题标题
     * @return
     */
    public String getReportProblemTitle() {
        if (mAppStatusEntity != null) {
            return mAppStatusEntity.getProblemSumitTitle();
        }
        // There is no fallback title, so callers get null when no entity is set.
        return null;
    }


    /**
     * 获取提交问题地址
     * @return
     */
    public String getReportProblemUrl() {
        // Uses the same fallback rule as the agreement link, and so do the next two URL getters.
        if (mAppStatusEntity != null && !TextUtils.isEmpty(mAppStatusEntity.getReportProblemUrl())) {
            return mAppStatusEntity.getReportProblemUrl();
        }
        return Constants.H5.REPORTPROBLEM;
    }

    /**
     * 获取还车提交问题地址
     * @return
     */
    public String getReportProblemReturnCarUrl() {
        if (mAppStatusEntity != null && !TextUtils.isEmpty(mAppStatusEntity.getReportProblemReturnCarUrl())) {
            return mAppStatusEntity.getReportProblemReturnCarUrl();
        }
        return Constants.H5.REPORTPROBLEM_REFUND;
    }

    /**
     * 获取更换车证地址
     * @return
     */
    public String getChangeGuideUrl() {
        if (mAppStatusEntity != null && !TextUtils.isEmpty(mAppStatusEntity.getChangeGuide())) {
            return mAppStatusEntity.getChangeGuide();
        }
        return Constants.H5.CHANGECAR;
    }
}
