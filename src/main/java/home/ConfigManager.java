/*
 * Keeps one app-wide copy of the start-up configuration and answers the screens' questions from
 * it, falling back to defaults while nothing has been stored. setAppStatusJson replaces the stored
 * entity, and every getter checks it for null before reading. For text values the fallback rules
 * differ: some getters also replace an empty field with a default, while others return the field
 * as it is.
 */
package home;

import android.text.TextUtils;

import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.module.home.model.AppLogoConfig;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;

import java.util.List;

public enum ConfigManager {
    /**
     * The single enum constant, so the JVM creates the one instance and getInstance hands it out.
     */
    instance;

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * Stays null until setAppStatusJson is called; a later call replaces the earlier entity.
     */
    private StartUpEntity mAppStatusEntity;

    public void setAppStatusJson(StartUpEntity mAppStatusEntity) {
        this.mAppStatusEntity = mAppStatusEntity;
    }

    /**
     * Falls back to the constant page when the entity is missing or its field is empty, so a blank
     * server value never reaches the caller.
     */
    public String getChangeGuideUrl() {
        return null != mAppStatusEntity && !TextUtils.isEmpty(mAppStatusEntity.getChangeGuide()) ? mAppStatusEntity.getChangeGuide() : Constants.H5.CHANGECAR;
    }

    /**
     * Gives 0 while no configuration is stored; getQuerenYudingFeeYugu below follows the same
     * rule.
     */
    public int getHomeFeeYugu() {
        return null != mAppStatusEntity ? mAppStatusEntity
                .getPreIndSwitch() : 0;
    }

    public int getQuerenYudingFeeYugu() {
        return null != mAppStatusEntity ? mAppStatusEntity
                .getPreConSwitch() : 0;
    }

    /**
     * 获取滚动文字
     */
    public List<String> getScrollText() {
        // Can return null, both before configuration arrives and whenever the entity itself holds
        // null, so callers must check before iterating.
        return null != mAppStatusEntity ? mAppStatusEntity
                .getReturnParkingRollTips() : null;
    }

    /**
     * 用户认证入口是否展示
     *
     * @return true--展示
     */
    public boolean isShowUserCertification() {
        if (null != mAppStatusEntity) {
            String userCertificationSwitch = mAppStatusEntity.getUserCertificationSwitch();
            if (!TextUtils.isEmpty(userCertificationSwitch)) {
                // Only the exact string "1" turns the entry on; for example "0" or "true" both
                // give false.
                return TextUtils.equals("1", userCertificationSwitch);
            }
        }
        // Missing configuration or an empty switch leaves the entry shown.
        return true;
    }

    /**
     * 当前使用服务协议地址
     */
    public String getUserAgreement() {
        return null != mAppStatusEntity && !TextUtils.isEmpty(mAppStatusEntity.getUserAgreement()) ? mAppStatusEntity.getUserAgreement() : Constants.H5.MEMBERAGREEMENT;
    }

    /**
     * 获取关于授信地址
     */
    public String getAboutCredit() {
        // Uses a fixed fallback address when the entity is missing or the field is empty.
        return null != mAppStatusEntity && !TextUtils.isEmpty(mAppStatusEntity.getAboutCredit()) ? mAppStatusEntity.getAboutCredit() : "https://img.carrental.example/EcrAppService/document/AboutCredit.html";
    }

    /**
     * 获取营业执照地址
     */
    public String getBusinessLicense() {
        // Uses the fallback only when no entity is stored; an empty or null field from a stored
        // entity is returned unchanged. getBusinessRecordCard below works the same way.
        return null != mAppStatusEntity ? mAppStatusEntity.getBusinessLicense() : "https://www.carrental.example/images/WechatIMG482.png";
    }

    /**
     * 获取营业备案证地址
     */
    public String getBusinessRecordCard() {
        return null != mAppStatusEntity ? mAppStatusEntity.getBusinessRecordCertificate() : "https://www.carrental.example/images/record.png";
    }

    /**
     * 订单服务上报问题
     */
    public String getReportProblemUrl() {
        return null != mAppStatusEntity && !TextUtils.isEmpty(mAppStatusEntity.getReportProblemUrl()) ? mAppStatusEntity.getReportProblemUrl() : Constants.H5.REPORTPROBLEM;
    }

    /**
     * 还车问题上报界面
     */
    public String getReportProblemReturnCarUrl() {
        return null != mAppStatusEntity && !TextUtils.isEmpty(mAppStatusEntity.getReportProblemReturnCarUrl()) ? mAppStatusEntity.getReportProblemReturnCarUrl() : Constants.H5.REPORTPROBLEM_REFUND;
    }

    /**
     * 获取问题上报标题
     */
    public String getReportProblemTitle() {
        // Returns null, not a default title, while no configuration is stored.
        return null != mAppStatusEntity ? mAppStatusEntity.getProblemSumitTitle() : null;
    }

    /**
     * Logo底部图片配置
     */
    public boolean showLogoUnderPic() {
        // Starts as true, so the picture stays shown unless a logo config exists and says
        // otherwise.
        boolean showLogoUnderPic = true;
        if (null != mAppStatusEntity) {
            AppLogoConfig appLogoConfig = mAppStatusEntity.getAppLogoConfig();
            if (null != appLogoConfig) {
                // Any value other than 1, for example 0 or 2, hides the picture.
                showLogoUnderPic = appLogoConfig.getShowUnderPic() == 1;
            }
        }
        return showLogoUnderPic;
    }

    /**
     * logo卡通图
     */
    public String getLogoJsonUrl() {
        if (null != mAppStatusEntity) {
            AppLogoConfig appLogoConfig = mAppStatusEntity.getAppLogoConfig();
            if (null != appLogoConfig) {
                return appLogoConfig.getCartoonUrl();
            }
        }
        // Gives an empty string rather than null when the entity or its logo config is missing;
        // getLogoUnderUrl below does the same.
        return "";
    }

    /**
     * logo底部图
     */
    public String getLogoUnderUrl() {
        if (null != mAppStatusEntity) {
            AppLogoConfig appLogoConfig = mAppStatusEntity.getAppLogoConfig();
            if (null != appLogoConfig) {
                return appLogoConfig.getUnderPicUrl();
            }
        }
        return "";
    }
}
