/*
 * Holds start-up configuration as a flat bean of string switches, page URLs, lists, ad channel
 * data and the nested SafeConfig, AppLogoConfig and Navigation objects. Nearly every member is a
 * private field with a getter and setter that store and return the value unchanged. The exceptions
 * are getSchemeWhiteList and getViewUrl, which turn null into an empty string, and
 * isOneKeyLoginOpened, which derives a boolean from oneKeyLoginOpen. The two accessor pairs for
 * setPreferCarShareUrl are also exceptions, because they read and write one shared field. Nothing
 * is validated and no call order is required, so each field stays null, 0 or false until something
 * sets it.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.RemindList;
import com.jaldelin.dalvivo.model.AdInfoBean;

import java.util.List;

public class StartUpEntity extends BaseRespBean{
    /**
     * The single value that isOneKeyLoginOpened accepts as enabled when it compares against
     * oneKeyLoginOpen.
     */
    private static final int ONE_KEY_LOGIN_OPEN = 1;// 一键登录开关已开启

    /**
     * userCertificationSwitch : false
     * schemeWhiteList : "dalvivo://xxx,dalvivo://xxx"
     */

    private SafeConfig safeConfig;
    private AppLogoConfig appLogoConfig;
    /**
     * Kept as a String rather than a boolean and returned exactly as stored, so a reader gets text
     * such as "false", not a parsed flag.
     */
    private String userCertificationSwitch;
    /**
     * Read through getSchemeWhiteList, which returns an empty string instead of null, so readers
     * never see null here even if the field was never set.
     */
    private String schemeWhiteList;//允许打开的域名白名单
    /**
     * Unlike schemeWhiteList and viewUrl, getShortUrlKey has no null guard and can return null.
     */
    private String shortUrlKey;
    /**
     * getViewUrl applies the same null-to-empty rule as getSchemeWhiteList.
     */
    private String viewUrl;
    private String phone;//电话客服
    private Navigation navigation;//底部状态条状态值
    private List<RemindList> remindList;//取送车提醒
    /**
     * Initialised to 0 explicitly; as an int it can never be null, and it stays 0 until
     * setAppGrayColor is called.
     */
    private int appGrayColor = 0;//是否灰度模式
    private List<String> disinfectionDescList;//消毒 描述文字

    public String getDisinfectionSwitch() {
        return disinfectionSwitch;
    }

    public void setDisinfectionSwitch(String disinfectionSwitch) {
        this.disinfectionSwitch = disinfectionSwitch;
    }

    private String disinfectionSwitch;//消毒 开关
    private String disinfectionRouterUrl;//消毒 跳转url
    /**
     * Public and also wrapped by getPayPlatDetailUrl/setPayPlatDetailUrl, so it can change without
     * going through the setter; payPlatformUrl below works the same way.
     */
    public String payPlatDetailUrl;//收支明细 url
    public String payPlatformUrl;//交易流水url
    /**
     * Both this switch and mandatoryGuidanceSwitch are strings returned as stored, so the reader
     * has to interpret their text.
     */
    private String gcSwitch;
    private String mandatoryGuidanceSwitch;

    /** 充电弹框提示 */
    private String  chargingAssistant;
    /** 使用指南 */
    private String  changeGuide;
    /** 使用指南 */
    private String  chargingGuide;
    /** 使用说明 */
    private String  aboutUseCar;
    /** 车辆优惠 */
    private String preferCarInfoUrl;
    /** 设置车辆优惠 */
    private String setPreferCarShareUrl;
    /** 服务协议 */
    private String userAgreement;
    /** 个人征信服务授权书 */
    private String aboutCredit;
    /** 汇款相关-凭证号 */
    private String remitDepositCreditNum;
    /** 常见问题提交标题 */
    private String problemSumitTitle;
    /** 客服中心 */
    private String customerServiceUrl;

    public String getHelpCenter() {
        return helpCenter;
    }

    public void setHelpCenter(String helpCenter) {
        this.helpCenter = helpCenter;
    }

    /** 帮助中心 */
    private String helpCenter;

    /** 还车地点无结果 - 举报 */
    private String reportProblemReturnCarUrl;
    /** 车辆信息 违停 - 举报 */
    private String reportProblemUrl;
    /** 搜索热词过滤 */
    private String searchKeywordFilter;

    public List<String> getDisinfectionDescList() {
        return disinfectionDescList;
    }

    public void setDisinfectionDescList(List<String> disinfectionDescList) {
        this.disinfectionDescList = disinfectionDescList;
    }

    public String getDisinfectionRouterUrl() {
        return disinfectionRouterUrl;
    }

    public void setDisinfectionRouterUrl(String disinfectionRouterUrl) {
        this.disinfectionRouterUrl = disinfectionRouterUrl;
    }

    public int getAppGrayColor() {
        return appGrayColor;
    }

    public void setAppGrayColor(int appGrayColor) {
        this.appGrayColor = appGrayColor;
    }


    public List<RemindList> getRemindList() {
        return remindList;
    }

    public void setRemindList(List<RemindList> remindList) {
        this.remindList = remindList;
    }

    public String getReportProblemReturnCarUrl() {
        return reportProblemReturnCarUrl;
    }

    public void setReportProblemReturnCarUrl(String reportProblemReturnCarUrl) {
        this.reportProblemReturnCarUrl = reportProblemReturnCarUrl;
    }

    public String getReportProblemUrl() {
        return reportProblemUrl;
    }

    public void setReportProblemUrl(String reportProblemUrl) {
        this.reportProblemUrl = reportProblemUrl;
    }

    public String getProblemSumitTitle() {
        return problemSumitTitle;
    }

    public void setProblemSumitTitle(String problemSumitTitle) {
        this.problemSumitTitle = problemSumitTitle;
    }

    /**
     * Returns the field setPreferCarShareUrl, the same field as getSetPreferCarShareUrl, so a
     * write through either setter changes what both getters return.
     */
    public String getPreferCarShareUrl() {
        return setPreferCarShareUrl;
    }

    public void setPreferCarShareUrl(String setPreferCarShareUrl) {
        this.setPreferCarShareUrl = setPreferCarShareUrl;
    }

    /**
     * An alias of getPreferCarShareUrl; both read the one field setPreferCarShareUrl.
     */
    public String getSetPreferCarShareUrl() {
        return setPreferCarShareUrl;
    }

    public void setSetPreferCarShareUrl(String setPreferCarShareUrl) {
        this.setPreferCarShareUrl = setPreferCarShareUrl;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public void setNavigation(Navigation navigation) {
        this.navigation = navigation;
    }

    private String businessLicense;//营业执照
    private String businessRecordCertificate;
    /**
     * Capitalised field; setProguardSwitch assigns it without this. because its parameter name
     * differs only in case.
     */
    private String ProguardSwitch; // 混淆开关

    public int getOneKeyLoginOpen() {
        return oneKeyLoginOpen;
    }

    public void setOneKeyLoginOpen(int oneKeyLoginOpen) {
        this.oneKeyLoginOpen = oneKeyLoginOpen;
    }

    /**
     * Without a setter call this holds the int default 0, which isOneKeyLoginOpened reads as
     * closed.
     */
    private int oneKeyLoginOpen; // --1： 一键登录开关打开，0：关闭；
    /**
     * Public and also exposed through getBlePowerOffSwitch/setBlePowerOffSwitch; it is 0 when
     * unset.
     */
    public int blePowerOffSwitch;//0: 关闭断电功能，1：开启断电功能
    private List<String> returnParkingRollTips;// 是否弹框、提示标语

    private String abatement;// -- 优惠集合，半自助使用
    private String abatementDesc;// -- 优惠集合描述

    private String awardBackImage;



    public AppLogoConfig getAppLogoConfig() {
        return appLogoConfig;
    }

    public void setAppLogoConfig(AppLogoConfig appLogoConfig) {
        this.appLogoConfig = appLogoConfig;
    }

    /**
     * preIndSwitch and preConSwitch are plain ints that read 0 until they are set.
     */
    private int preIndSwitch;  /** 行前预约开关 1开 0关 */
    private int preConSwitch; /** 预约开关 */

    /**
     * Stored and returned as given; no unit or range is checked, and it reads 0 when never set.
     */
    private int startUpPictureInterval;

    public int getStartUpPictureInterval() {
        return startUpPictureInterval;
    }

    public void setStartUpPictureInterval(int startUpPictureInterval) {
        this.startUpPictureInterval = startUpPictureInterval;
    }


    public String getAppletsWhiteList() {
        return appletsWhiteList;
    }

    public void setAppletsWhiteList(String appletsWhiteList) {
        this.appletsWhiteList = appletsWhiteList;
    }

    private  String appletsWhiteList;/**小程序跳转白名单 */

    /**
     * Either AdInfoBean field may be null when never set, because its getter returns it without a
     * guard.
     */
    private AdInfoBean shopPictureChannelInfo; // banner页数据

    private AdInfoBean startPictureChannelInfo; // 开屏页

    public AdInfoBean getShopPictureChannelInfo() {
        return shopPictureChannelInfo;
    }

    public void setShopPictureChannelInfo(AdInfoBean shopPictureChannelInfo) {
        this.shopPictureChannelInfo = shopPictureChannelInfo;
    }

    public AdInfoBean getStartPictureChannelInfo() {
        return startPictureChannelInfo;
    }

    public void setStartPictureChannelInfo(AdInfoBean startPictureChannelInfo) {
        this.startPictureChannelInfo = startPictureChannelInfo;
    }


    public int getPreIndSwitch() {
        return preIndSwitch;
    }

    public void setPreIndSwitch(int preIndSwitch) {
        this.preIndSwitch = preIndSwitch;
    }

    public int getPreConSwitch() {
        return preConSwitch;
    }

    public void setPreConSwitch(int preConSwitch) {
        this.preConSwitch = preConSwitch;
    }

    public String getChargingAssistant() {
        return chargingAssistant;
    }

    public void setChargingAssistant(String chargingAssistant) {
        this.chargingAssistant = chargingAssistant;
    }

    public String getChangeGuide() {
        return changeGuide;
    }

    public void setChangeGuide(String changeGuide) {
        this.changeGuide = changeGuide;
    }

    public String getChargingGuide() {
        return chargingGuide;
    }

    public void setChargingGuide(String chargingGuide) {
        this.chargingGuide = chargingGuide;
    }

    public String getAboutUseCar() {
        return aboutUseCar;
    }

    public void setAboutUseCar(String aboutUseCar) {
        this.aboutUseCar = aboutUseCar;
    }

    public String getPreferCarInfoUrl() {
        return preferCarInfoUrl;
    }

    public void setPreferCarInfoUrl(String preferCarInfoUrl) {
        this.preferCarInfoUrl = preferCarInfoUrl;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getAboutCredit() {
        return aboutCredit;
    }

    public void setAboutCredit(String aboutCredit) {
        this.aboutCredit = aboutCredit;
    }

    public String getRemitDepositCreditNum() {
        return remitDepositCreditNum;
    }

    public void setRemitDepositCreditNum(String remitDepositCreditNum) {
        this.remitDepositCreditNum = remitDepositCreditNum;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public void setCustomerServiceUrl(String customerServiceUrl) {
        this.customerServiceUrl = customerServiceUrl;
    }

    public String getPayPlatDetailUrl() {
        return payPlatDetailUrl;
    }

    public void setPayPlatDetailUrl(String payPlatDetailUrl) {
        this.payPlatDetailUrl = payPlatDetailUrl;
    }

    public String getPayPlatformUrl() {
        return payPlatformUrl;
    }

    public void setPayPlatformUrl(String payPlatformUrl) {
        this.payPlatformUrl = payPlatformUrl;
    }

    /**
     * The setter is declared before its field; Java allows this, and the value is read back
     * through getVoiceTouch.
     */
    public void setVoiceTouch(int voiceTouch) {
        this.voiceTouch = voiceTouch;
    }

    private int voiceTouch; // --语音引导入口按钮展示开关

    public void setSchemeWhiteList(String schemeWhiteList) {
        this.schemeWhiteList = schemeWhiteList;
    }

    public void setShortUrlKey(String shortUrlKey) {
        this.shortUrlKey = shortUrlKey;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public void setSafeConfig(SafeConfig safeConfig) {
        this.safeConfig = safeConfig;
    }

    public void setUserCertificationSwitch(String userCertificationSwitch) {
        this.userCertificationSwitch = userCertificationSwitch;
    }

    public SafeConfig getSafeConfig() {
        return safeConfig;
    }

    public String getUserCertificationSwitch() {
        return userCertificationSwitch;
    }

    /**
     * Example: a null field returns "", and "a,b" returns "a,b" unchanged.
     */
    public String getSchemeWhiteList() {
        return schemeWhiteList == null ? "" : schemeWhiteList;
    }

    public String getShortUrlKey() {
        return shortUrlKey;
    }

    /**
     * Null becomes "", and any other value, including an already empty string, is returned as
     * stored.
     */
    public String getViewUrl() {
        return viewUrl == null ? "" : viewUrl;
    }

    public int getVoiceTouch() {
        return voiceTouch;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setGcSwitch(String gcSwitch) {
        this.gcSwitch = gcSwitch;
    }

    public String getGcSwitch() {
        return gcSwitch;
    }

    public void setMandatoryGuidanceSwitch(String mandatoryGuidanceSwitch) {
        this.mandatoryGuidanceSwitch = mandatoryGuidanceSwitch;
    }

    public String getMandatoryGuidanceSwitch() {
        return mandatoryGuidanceSwitch;
    }

    public String getAbatementDesc() {
        return abatementDesc;
    }

    public void setAbatementDesc(String abatementDesc) {
        this.abatementDesc = abatementDesc;
    }

    public String getAbatement() {
        return abatement;
    }

    public void setAbatement(String abatement) {
        this.abatement = abatement;
    }


    public String getBusinessRecordCertificate() {
        return businessRecordCertificate;
    }

    public void setBusinessRecordCertificate(String businessRecordCertificate) {
        this.businessRecordCertificate = businessRecordCertificate;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getAwardBackImage() {
        return awardBackImage;
    }

    public void setAwardBackImage(String awardBackImage) {
        this.awardBackImage = awardBackImage;
    }

    public String getProguardSwitch() {
        return ProguardSwitch;
    }

    /**
     * Writes the capitalised field ProguardSwitch directly, with no this. needed since the names
     * differ in case.
     */
    public void setProguardSwitch(String proguardSwitch) {
        ProguardSwitch = proguardSwitch;
    }

    public int getBlePowerOffSwitch() {
        return blePowerOffSwitch;
    }

    public void setBlePowerOffSwitch(int blePowerOffSwitch) {
        this.blePowerOffSwitch = blePowerOffSwitch;
    }

    public List<String> getReturnParkingRollTips() {
        return returnParkingRollTips;
    }

    public void setReturnParkingRollTips(List<String> returnParkingRollTips) {
        this.returnParkingRollTips = returnParkingRollTips;
    }

    /**
     * Trace: oneKeyLoginOpen 1 gives true; 0, 2 or -1 all give false, because only an exact match
     * with ONE_KEY_LOGIN_OPEN counts.
     */
    public boolean isOneKeyLoginOpened() {
        return ONE_KEY_LOGIN_OPEN == oneKeyLoginOpen;
    }

    public String getSearchKeywordFilter() {
        return searchKeywordFilter;
    }

    public void setSearchKeywordFilter(String searchKeywordFilter) {
        this.searchKeywordFilter = searchKeywordFilter;
    }
}
