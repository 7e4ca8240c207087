package common;

import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;
import com.jaldelin.dalvivo.module.solteria.model.MarginRespBean;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListNew;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo.module.solteria.model.WholeWaitBean;
import app.analytics.JsBridge;
import tracking.DefaultEventTracker;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayManager {
    // 存放当前城市名字
    public String cityName;

    /**
     * Not read by any method in this class.
     */
    public String defaultValue = "0";

    public JSONArray carSortArray = new JSONArray();

    public JSONArray cachedEvents = new JSONArray();

    public JsBridge tracker = new DefaultEventTracker();

    /**
     * 整租列表点击
     *
     * @param ranking             排行
     * @param recommendationTitle 推荐标题
     * @param merchantName        商户名称
     * @param priceShow           价格展示
     * @param carTypeId           车型ID
     * @param carTypeName         车型名称
     * @param energyType          能源类型
     * @param maximumEndurance    最大续航
     * @param seatNum             座位数
     * @param sortType            排序方式
     */
    public void trackSolteRiaListClick(int ranking, String recommendationTitle, String merchantName, String priceShow,
                                        String carTypeId, String carTypeName, String energyType,
                                        int maximumEndurance, int seatNum, String sortType) {
        // Here the common parameters are built outside the try block, so an exception from
        // buildCommonParams is not caught by this method. Some methods below build them inside the
        // try instead.
        JSONObject params = buildCommonParams();
        try {
            params.put("ranking", ranking);
            params.put("recommendation_title", recommendationTitle);
            params.put("merchant_name", merchantName);
            params.put("priceShow", priceShow);
            params.put("carType_id", carTypeId);
            params.put("carType_name", carTypeName);
            params.put("energyType", energyType);
            params.put("maximumEndurance", maximumEndurance);
            params.put("seatNum", seatNum);
            params.put("sortType", sortType);

            tracker.dispatchEvent("solteRiaListClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页点击推荐车型
     *
     * @param getCarCity    取车城市
     * @param bean          车辆信息
     * @param carTypeRanking 车型排名
     */
    public void trackHomeRecommendCarClick(String getCarCity, HomeAtmBean.RecommendListBean bean, int carTypeRanking) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "yy_pickCity", getCarCity);
            putStringIfPresent(params, "yy_carTypeName", bean.getCarTypeName());
            putStringIfPresent(params, "yy_carTypeID", bean.getCarTypeId());
            putStringIfPresent(params, "yy_carTypePrice", bean.getPriceDayDesc());
            putIntAsString(params, "yy_carTypeRanking", carTypeRanking);
            putStringIfPresent(params, "yy_carTypeLabel", bean.getRecomTitle());
            putStringIfPresent(params, "yy_companyName", bean.getCompanyName());

            List<String> monthUnitPriceList = bean.getMonthUnitPriceList();
            List<String> activityList = bean.getActivityList();
            JSONArray recommendCurrentMonthlyList = null;
            JSONArray recommendCurrentActivityList = null;
            // 处理月租金信息
            for (String month : monthUnitPriceList) {
                // Empty month strings are dropped. The array is created only when the first
                // non-empty value appears, so an all-empty list leaves it null for putArray.
                if (!StringUtils.isEmptyString(month)) {
                    if (recommendCurrentMonthlyList == null) {
                        recommendCurrentMonthlyList = new JSONArray();
                    }
                    recommendCurrentMonthlyList.put(month);
                }
            }
            // 处理活动信息
            for (String key : activityList) {
                if (!StringUtils.isEmptyString(key)) {
                    if (recommendCurrentActivityList == null) {
                        recommendCurrentActivityList = new JSONArray();
                    }
                    recommendCurrentActivityList.put(key);
                }
            }
            putArray(params, "yy_recommendCurrentMonthlyList", recommendCurrentMonthlyList);
            putArray(params, "yy_recommendCurrentActivityList", recommendCurrentActivityList);
            tracker.dispatchEvent("yy_home_recommend_car_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收银台展示
     *
     * @param yuanPrice    支付金额
     * @param bean         支付类型
     * @param orderCode    订单号
     * @param rentPayScene 支付场景
     */
    public void trackCashierShow(String yuanPrice, List<PayTypeEntity> bean, String orderCode, int rentPayScene) {

        try {
            // 构建基础参数
            JSONObject params = buildCommonParams();
            // 订单号
            putStringIfPresent(params, "order_id_var", orderCode);
            // 支付场景
            putStringIfPresent(params, "payScene", getOrderTypeName(rentPayScene));
            // 支付金额
            putListElement(params, "payAmount", yuanPrice, 0);

            // Each flag reports whether the offered pay types include the given numeric type code.
            // The codes here must stay in step with those in trackCashierStartPay.
            putBooleanAsString(params, "Alipay", hasPayType(2, bean));
            putBooleanAsString(params, "Weixinpay", hasPayType(3, bean));
            putBooleanAsString(params, "AliNoPasswordPay", hasPayType(6, bean));
            putBooleanAsString(params, "OpenAliNoPasswordPay", hasPayType(20, bean));
            putBooleanAsString(params, "HuabeiFQ", hasPayType(21, bean));
            putBooleanAsString(params, "Alipay_PreAuthorize", hasPayType(22, bean));
            putBooleanAsString(params, "Alipay_PayLater", hasPayType(23, bean));

            tracker.dispatchEvent("cashier_show", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 写入车型名称和车型id
     * @param carTypeId
     * @param carTypeName
     */
    public void trackDailyRentalGuideShow(String carTypeId ,String carTypeName){
        try {
            JSONObject params = buildCommonParams();
            // 车型id
            params.put("carType_id", carTypeId);
            // 车型名称
            params.put("carType_name", carTypeName);
            tracker.dispatchEvent("dailyRentalGuideShow", params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页车型列表展示
     *
     * @param businessType          业务类型
     * @param carNameList           车型名称列表
     * @param carIdList             车型ID列表
     * @param enduranceList         续航里程列表
     * @param timeDivisionPriceList 分时租金列表
     * @param dailyRentPriceList    日租金列表
     * @param carBrandList          车系列表
     * @param carLabelsList         车型标签列表
     */
    public void trackHomeCarListShow(String businessType, JSONArray carNameList, JSONArray carIdList, JSONArray enduranceList,
                                     JSONArray timeDivisionPriceList, JSONArray dailyRentPriceList,
                                     JSONArray carBrandList, JSONArray carLabelsList) {
        JSONObject params = buildCommonParams();
        try {
            // 业务类型
            params.put("businessType", businessType);
            // 车型名称列表
            params.put("carNameList", carNameList);
            // 车型ID列表
            params.put("carIdList", carIdList);
            // 续航里程列表
            params.put("enduranceList", enduranceList);
            // 分时租金列表
            params.put("timeDivisionPriceList", timeDivisionPriceList);
            // 日租金列表
            params.put("dailyRentPriceList", dailyRentPriceList);
            // 车系列表
            params.put("carBandList", carBrandList);
            // 车型标签列表
            params.put("carLabelsList", carLabelsList);

            tracker.dispatchEvent("homeCarListShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackStartRemindCar(String remindCarRange, String remindParkingCount, String remindStartTime,
                                    String remindEndTime, String weeks, String carTypes, String remainMileage,
                                    String action) {

        try {
            JSONObject params = buildCommonParams();
            // 提醒车辆范围
            params.put("remindCarRange", remindCarRange);
            // 提醒网点数量
            params.put("remindParkingCount", remindParkingCount);
            // 提醒开始时间
            params.put("remindStartTime", remindStartTime);
            // 提醒结束时间
            params.put("remindEndTime", remindEndTime);
            // 周几
            params.put("weeks", weeks);
            // 车辆类型
            params.put("carTypes", carTypes);
            // 剩余续航
            params.put("remainMileage", remainMileage);
            // 动作类型
            params.put("action", action);

            tracker.dispatchEvent("startRemindCar", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租 暂不使用优惠券点击
     */
    public void trackSolteRiaNotUsingCouponsClick() {
        JSONObject params = buildCommonParams();
        try {

            tracker.dispatchEvent("solteRiaNotUsingCouponsClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页推荐排序点击
     */
    public void trackHomeRecommendSortClick() {

        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("yy_home_recommend_sort_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收银台开始支付
     * @param yuanPrice    支付金额
     * @param bean         支付类型
     * @param orderCode    订单号
     * @param rentPayScene 支付场景
     * @param payType      支付方式
     */
    public void trackCashierStartPay(String yuanPrice, List<PayTypeEntity> bean,
                                     String orderCode, int rentPayScene, int payType) {
        try {
            JSONObject params = buildCommonParams();
            // 订单号
            putStringIfPresent(params, "order_id_var", orderCode);
            // 支付场景
            putStringIfPresent(params, "payScene", getOrderTypeName(rentPayScene));
            // 支付金额
            putListElement(params, "payAmount", yuanPrice, 0);
            // 订单类型
            putIntAsString(params, "orderType", StringUtils.getRentTypeCode(orderCode));
            // These are the same type codes and key names as in trackCashierShow, so both cashier
            // events can be compared field by field.
            putBooleanAsString(params, "Alipay", hasPayType(2, bean));
            putBooleanAsString(params, "Weixinpay", hasPayType(3, bean));
            putBooleanAsString(params, "AliNoPasswordPay", hasPayType(6, bean));
            putBooleanAsString(params, "OpenAliNoPasswordPay", hasPayType(20, bean));
            putBooleanAsString(params, "HuabeiFQ", hasPayType(21, bean));
            putBooleanAsString(params, "Alipay_PreAuthorize", hasPayType(22, bean));
            putBooleanAsString(params, "Alipay_PayLater", hasPayType(23, bean));
            // 支付方式
            putStringIfPresent(params, "payMethod", getPayTypeName(payType));

            tracker.dispatchEvent("cashier_start_pay", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 车损曝光
     * @param order_id_var
     * @param is_trust_level_high_var
     * @param from_page_id_var
     * @param exist_damage_count_var
     */
    public void trackDamageExposure(String order_id_var, int is_trust_level_high_var,
                                    String from_page_id_var, int exist_damage_count_var) {
        JSONObject params = buildCommonParams();
        try {
            // 订单ID
            params.put("order_id_var", order_id_var);
            // 是否高信任
            params.put("is_trust_level_high_var", is_trust_level_high_var);
            // 页面ID
            params.put("from_page_id_var", from_page_id_var);
            // 存在损伤数量
            params.put("exist_damage_count_var", exist_damage_count_var);
            tracker.dispatchEvent("damage_exposure_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页点击去这里
     */
    public void trackHomeGoClick() {
        JSONObject params = buildCommonParams();
        try {
            tracker.dispatchEvent("home_go_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 筛选项上报
     * @param screeningType
     * @param mileage
     * @param seatNum
     * @param carType
     */
    public void trackStartScreen(String screeningType, String mileage, String seatNum, String carType) {
        JSONObject params = buildCommonParams();
        try {
            params.put("screeningType", screeningType); // 筛选类型
            params.put("mileage", mileage); // 车辆续航
            params.put("seatNum", seatNum); // 车辆座位数
            params.put("carType", carType); // 车辆类型
            params.put("platform_type", "Android");
            tracker.dispatchEvent("startScreen", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租下单页选择优惠券事件
     * @param rule
     * @param carTypeName
     */
    public void trackSolteRiaOrderPageChooseCouponsClick(String rule, String carTypeName) {
        JSONObject params = buildCommonParams();
        try {
            params.put("kind", rule);
            params.put("carTypeName", carTypeName);
            tracker.dispatchEvent("solteRiaOrderPageChooseCouponsClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页车型筛选项点击
     */
    public void trackHomeRecommendTypeClick(){
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("yy_home_recommend_type_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分期账单页点击
     * @param bean 分期支付信息
     * @param order_code 订单号
     * @param clickName 按钮/提示文案
     */
    public void trackInstallmentStatementClick(InstallPayBean bean, String order_code, String clickName) {
        try {

            JSONObject params = buildCommonParams();
            putStringIfPresent(params,"order_id_var" ,order_code);
            putStringIfPresent(params,"clickName" ,clickName);


            // 处理已选中的分期名称列表
            JSONArray selectedNames = null;
            // Only unpaid items whose isSelect equals 1 are collected. If none are selected,
            // selectedNames stays null.
            for (InstallPayBean.InstallBillItem unPaidItem : bean.getUnPaidList()) {
                if (unPaidItem.getIsSelect() == 1) {
                    if (selectedNames == null) {
                        selectedNames = new JSONArray();
                    }
                    selectedNames.put(unPaidItem.getDesc());
                }
            }
            // 添加基础分期数据
            putArray(params,"click_installments_select_name", selectedNames);
            putDouble(params,"click_installments_total_money", bean.getTotalAmount());
            putDouble(params,"click_installments_cash_money", bean.getNeedPayAmount());
            // The balance amount is reported only when getUseUserBlance is 1; otherwise 0.0 is
            // sent even if a usable balance exists.
            putDouble(params,"click_installments_amount_money", bean.getUseUserBlance() == 1 ? bean.getCanUsebalance() : 0.0);
            tracker.dispatchEvent("Installment_statement_page_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择还车模式
     * @param locateMode
     * @param currentDemand
     */
    public void trackChooseReturnMode(int locateMode, int currentDemand) {

        JSONObject params = buildCommonParams();
        try {
            params.put("locateMode", locateMode); // 定位模式
            params.put("currentDemand", currentDemand); // 当前需求
            params.put("platform_type", "Android");
            tracker.dispatchEvent("chooseReturnMode", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 押金出行卡点击
     * @param illustrationType
     */
    public void trackDepositTravelCardClick(String illustrationType){
        try {
            JSONObject params = buildCommonParams();
            // 图例类型
            params.put("illustrationType", illustrationType);
            tracker.dispatchEvent("depositTravelCardClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页点击tab埋点
     * @param tab_num
     * @param default_tab_name
     * @param last_tab_name
     * @param current_tab_name
     * @param has_icon_in_tab
     * @param is_selected_parking_service
     * @param selected_parking_service_tag
     * @param has_search_in_parking_service
     */
    public void trackHomePageTabClick(int tab_num, String default_tab_name, String last_tab_name, String current_tab_name,
                                         boolean has_icon_in_tab, boolean is_selected_parking_service, String selected_parking_service_tag,
                                         boolean has_search_in_parking_service) {
        try {

            JSONObject params = buildCommonParams();
            // tab数量
            params.put("tabNum", tab_num);
            // 默认显示tab
            params.put("defaultTabName", default_tab_name);
            // 上次选择tab
            params.put("lastTabName", last_tab_name);
            // 当前选择tab
            params.put("currentTabName", current_tab_name);
            // tab是否有图标
            params.put("hasIcon", has_icon_in_tab);
            // 是否已选择站点
            params.put("isSelectParking", is_selected_parking_service);
            // 选中标签
            params.put("selectTag", selected_parking_service_tag);
            // 是否有搜索框
            params.put("hasSearch", has_search_in_parking_service);

            tracker.dispatchEvent("homePageTabClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单开始事件
     * @param orderId 订单ID
     * @param parkingId 取车网点ID
     * @param event_result_var 事件结果
     * @param errorcode_var 错误码
     */
    public void trackOrderBegin(String orderId, String parkingId, int event_result_var, int errorcode_var) {
        JSONObject params = buildCommonParams();
        try {
            params.put("order_id_var", orderId);
            // Business type 1 is reported as 6; every other value of Constants.businessType is
            // sent unchanged.
            params.put("business_type_var", Constants.businessType == 1 ? 6 : Constants.businessType);
            params.put("usetype_var", Constants.useCarType);
            params.put("get_parking_id", parkingId);
            params.put("event_result_var", event_result_var);
            params.put("errorcode_var", errorcode_var);
            tracker.dispatchEvent("order_begin_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 整租下单页展示
     * @param list
     * @param carTypeName
     */
    public void trackSolteRiaOrderPageShow(List<RuleDetailListNew> list, String carTypeName) {
        JSONObject params = buildCommonParams();
        try {
            // At most the first 10 rules are reported, using keys kind01 to kind010 and couponId01
            // to couponId010. The "0" prefix is fixed, so the tenth key becomes "kind010", not
            // "kind10".
            for (int i = 0; i < 10; i++) {
                int serialNumber = i + 1;
                // A null or shorter list simply leaves the higher-numbered keys out, and a null
                // entry skips its slot without renumbering later ones.
                if (list != null && list.size() > i) {
                    RuleDetailListNew rule = list.get(i);
                    if (rule != null) {
                        String rules = rule.getKind();
                        String userCouponId = rule.getUserCouponId();
                        params.put("kind0" + serialNumber, rules);
                        params.put("couponId0" + serialNumber, userCouponId);
                    }

                }
            }
            params.put("carTypeName", carTypeName);
            tracker.dispatchEvent("solteRiaOrderPageShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页选车点击
     * @param preChoseInfo 选车信息实体
     */
    public void trackHomeSelectCarClick(PreChoseBean preChoseInfo) {
        try {
            JSONObject jsonObject = buildCommonParams();

            CityEntity getCarCity = preChoseInfo.getGetCarCity();
            CityEntity returnCarCity = preChoseInfo.getReturnCarCity();
            String startTime = preChoseInfo.getGetCarTime();
            String endTime = preChoseInfo.getReturnCarTime();

            if (getCarCity != null) {
                putStringIfPresent(jsonObject, "yy_pickCity", getCarCity.getCityName());
            }
            if (returnCarCity != null) {
                putStringIfPresent(jsonObject, "yy_returnCity", returnCarCity.getCityName());
            }
            if (!StringUtils.isEmptyString(startTime)) {
                putFormattedDate(jsonObject, "yy_pickDate", TimeUtils.toMillisString(startTime));
            }
            // Unlike the date keys, the tenancy length only checks for null, so an empty start or
            // end time still reaches the conversion. Any exception there aborts the whole event
            // through the outer catch.
            if (startTime != null && endTime != null) {
                putDouble(jsonObject, "yy_tenancy_day", DateUtil.getGapCountFloat(TimeUtils.toMillisString(startTime), TimeUtils.toMillisString(endTime)));
            }
            if (getCarCity != null) {
                putStringIfPresent(jsonObject, "yy_pickPOI", getCarCity.getTitle());
            }
            if (!StringUtils.isEmptyString(endTime)) {
                putFormattedDate(jsonObject, "yy_returnDate", TimeUtils.toMillisString(endTime));
            }

            tracker.dispatchEvent("yy_home_selectCar_click", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建订单参数
     * @param bean 无人交车等待状态实体
     * @param dynamicInfo 动态信息实体
     * @param orderId 订单ID
     * @return 构建好的订单参数JSONObject，两个实体都为空时返回null
     */
    public final JSONObject buildOrderInfo(WholeWaitBean bean, SolteRiaDynmicInfo dynamicInfo, String orderId) {
        // 判断是否有有效订单数据
        if (dynamicInfo == null && bean == null) return null;

        JSONObject params = buildCommonParams();

        // 是否无人交车
        boolean flag_autoGetCar = bean != null;
        // 取车方式
        putStringIfPresent(params, "yy_getCarType", flag_autoGetCar ? "无人交车" : "面对面交车");

        // 订单号
        putStringIfPresent(params, "order_id_var", orderId);
        // 订单状态，未知状态码原样上报
        String orderState = flag_autoGetCar ? bean.getOrderInfo().getOrderState() : dynamicInfo.getDynamicInfo().getState();
        // Starts as the raw state code so that any code outside 11 to 14 is reported unchanged;
        // only those four codes are replaced with a readable label.
        String orderState_str = orderState;
        // Switching on a String throws NullPointerException when the state is null. buildOrderInfo
        // has no try block, so that exception reaches the caller.
        switch (orderState) {
            case "11":
                orderState_str = "受理中";
                break;
            case "12":
                orderState_str = "已受理";
                break;
            case "13":
                orderState_str = "备车中";
                break;
            case "14":
                orderState_str = "车辆已备好";
                break;
            default:
                break;
        }
        putStringIfPresent(params, "order_status", orderState_str);

        // 车型
        String carTypeName = flag_autoGetCar ? bean.getCarInfo().getCarTypeName() : dynamicInfo.getDynamicInfo().getCartype().getCarTypeName();
        putStringIfPresent(params, "yy_carType", carTypeName);

        // 取车城市
        String pickUpParkingName = flag_autoGetCar ? cityName : dynamicInfo.getDynamicInfo().getCityName();
        putStringIfPresent(params, "yy_pickCity", pickUpParkingName);
        // 取车日期
        String getCarTime = flag_autoGetCar ? bean.getStoreInfo().getStartTime() : dynamicInfo.getDynamicInfo().getStartTime();
        putFormattedDate(params, "yy_pickDate", getCarTime);
        // 取车网点
        String startAddress = flag_autoGetCar ? bean.getStoreInfo().getAddress() : dynamicInfo.getDynamicInfo().getTakeCarParkingName();
        putStringIfPresent(params, "yy_pickParking", startAddress);
        // 是否预授权
        DepositInfoBean depositInfo = flag_autoGetCar ? bean.getDepositInfo() : dynamicInfo.getDepositInfo();
        // Pre-authorisation counts as supported only when deposit info exists and its ZmInfo text
        // is non-empty. A missing DepositInfoBean reports "false" rather than skipping the key.
        boolean isPreLicensingSupport = depositInfo != null && !StringUtils.isEmptyString(depositInfo.getZmInfo());
        putBooleanAsString(params, "yy_isPreLicensingSupport", isPreLicensingSupport);

        // 添加押金信息（车辆押金、履约押金等）
        if (depositInfo != null) {
            double carDeposit = 0.0d;
            double promiseDeposit = 0.0d;
            // Each fee item is parsed in its own try block, so one unparseable value leaves that
            // deposit at 0.0 and the loop still reads the remaining items. An item whose name
            // matches neither keyword is ignored.
            for (DepositInfoBean.DepositPriceBean item : depositInfo.getFeeList()) {
                try {
                    String name = item.getName();
                    if (name.contains("车辆")) {
                        // The first number extracted from the value is taken as the amount. If
                        // several items contain "车辆", the last one wins because each overwrites
                        // the previous.
                        carDeposit = (Double) StringUtils.extractNumbers(item.getValue()).get(0);
                    } else if (name.contains("履约")) {
                        promiseDeposit = (Double) StringUtils.extractNumbers(item.getValue()).get(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            putDouble(params, "carDeposit", carDeposit);
            putDouble(params, "honourDeposit", promiseDeposit);
            // The total is always carDeposit plus promiseDeposit. For example, a car deposit of
            // 3000.0 and a performance deposit of 2000.0 report 5000.0, and if neither item was
            // found the total is 0.0.
            putDouble(params, "totalDeposit", carDeposit + promiseDeposit);
            int status = depositInfo.getStatus();
            // Enterprise payment takes priority over the guarantee status. Only when it is not
            // supported does status 1 mean "已担保"; any other status means "未担保".
            putStringIfPresent(params, "depositType", depositInfo.isSupportEnterprisePay() ? "企业用户免缴纳" : (status == 1 ? "已担保" : "未担保"));
        }

        // 取车超时 & 取车指引
        if (flag_autoGetCar) {
            putBooleanAsString(params, "isGetCarOverTime", bean.getOrderInfo().isOverTime());
            // 车辆已备好且有取车指引图片时展示
            boolean isGetCarGuardShow = bean.getOrderInfo().getOrderState().equals("14") && bean.getTakeCarFlowGuide() != null && !StringUtils.isEmptyList(bean.getTakeCarFlowGuide().getPictureUrlList());
            putBooleanAsString(params, "isGetCarGuardShow", isGetCarGuardShow);
        } else {
            // 取车超时
            putBooleanAsString(params, "isGetCarOverTime", false);
            // 取车指引展示
            putBooleanAsString(params, "isGetCarGuardShow", false);
        }

        // 车牌
        String licensePlateNumber = flag_autoGetCar ? bean.getCarInfo().getPlateNum() : dynamicInfo.getDynamicInfo().getCartype().getCarPlateNum();
        putStringIfPresent(params, "licensePlateNumber", licensePlateNumber);

        return params;
    }

    /**
     * 立即上报
     */
    public void flush() {
        // Closing the tracker is what forces pending events out. Whether the same tracker accepts
        // events after this depends on the JsBridge implementation.
        tracker.close();
    }

    /**
     * 押金出行卡展示
     * @param illustrationType
     */
    public void trackDepositTravelCardShow(String illustrationType) {
        try {
            JSONObject params = buildCommonParams();
            // 图例类型
            params.put("illustrationType", illustrationType);
            tracker.dispatchEvent("depositTravelCardShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页网点点击
     * @param parking_id 站点ID
     */
    public void trackHomeParkingClick(String parking_id) {
        JSONObject params = buildCommonParams();
        try {
            // 停车点ID
            params.put("parking_id_var", parking_id);
            // 用车类型
            params.put("usetype_var", Constants.useCarType);
            tracker.dispatchEvent("home_parking_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装列表
     * @param mArrs 应用列表数组
     */
    public void trackInstalledList(JSONArray mArrs) {
        JSONObject params = buildCommonParams();
        try {
            params.put("applist", mArrs); // 应用列表
            tracker.dispatchEvent("installed_list", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停车服务展示埋点
     * @param cityCode 城市编码
     * @param car_type 车辆类型
     * @param isContinue 是否续租
     */
    public void trackParkingServiceShow(String cityCode, String car_type, boolean isContinue) {
        JSONObject params = buildCommonParams();
        try {
            params.put("cityCode", cityCode); // 城市编码
            params.put("car_type", car_type); // 车辆类型
            // 根据续租标记选择不同的事件名
            String eventName = isContinue ? "solteRiaContinueParkingServiceShow" : "solteRiaParkingServiceShow";
            tracker.dispatchEvent(eventName, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮播图点击埋点
     * @param bean  广告实体
     * @param order 轮播顺序
     */
    public void trackRotationChartClick(AdBean bean, int order) {
        try {
            JSONObject params = buildCommonParams();
            // 轮播图ID
            params.put("rotationChartId", bean.id);
            // 轮播图顺序
            params.put("rotationChartOrder", order);
            // 轮播图名称
            params.put("rotationChartName", bean.viewUrl);
            // 轮播图动作
            params.put("rotationCharAction", bean.actionUrl);
            tracker.dispatchEvent("clickRotationChart", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页展示埋点
     * @param showVal 当前城市
     * @param nearestParking 网点实体
     * @param getCarTime 取车时间
     * @param returnCarTime 还车时间
     * @param recommendList 推荐列表
     */
    public void trackHomeShow(CityEntity showVal, NewParkingListBean nearestParking, String getCarTime,
                              String returnCarTime, List<HomeAtmBean.RecommendListBean> recommendList) {
        try {
            JSONObject params = buildCommonParams();

            if (showVal != null) {
                putStringIfPresent(params, "yy_pickCity", showVal.getCityName());
            }
            if (nearestParking != null) {
                putStringIfPresent(params, "yy_pickParking", nearestParking.getParkingName());
            }

            if (getCarTime != null) {
                putFormattedDate(params, "yy_pickDate", TimeUtils.toMillisString(getCarTime));
            }
            // This checks getCarTime but converts returnCarTime, so a null return time is passed
            // to the conversion whenever a pickup time exists.
            if (getCarTime != null) {
                putFormattedDate(params, "yy_returnDate", TimeUtils.toMillisString(returnCarTime));
            }
            if (showVal != null) {
                putStringIfPresent(params, "yy_pickPOI", showVal.getTitle());
            }
            if (getCarTime != null) {
                putDouble(params, "yy_tenancy_day", DateUtil.getGapCountFloat(TimeUtils.toMillisString(getCarTime), TimeUtils.toMillisString(returnCarTime)));
            }
            if (getCarTime != null) {
                putIntAsString(params, "yy_tenancy", DateUtil.getGapCountInHour(TimeUtils.toMillisString(getCarTime), TimeUtils.toMillisString(returnCarTime)));
            }

            // 构建推荐列表参数
            if (!StringUtils.isEmptyList(recommendList)) {
                // The three arrays are filled in parallel, one element per recommendation, so
                // position i in each refers to the same car type.
                JSONArray yy_recommendList = new JSONArray();
                JSONArray yy_recommendMonthlyRentList = new JSONArray();
                JSONArray yy_recommendActivitiesList = new JSONArray();
                for (int i = 0; i < recommendList.size(); i++) {
                    HomeAtmBean.RecommendListBean recommendBean = recommendList.get(i);
                    StringBuilder monthlyRentBuilder = new StringBuilder();
                    StringBuilder activitiesBuilder = new StringBuilder();
                    // Each monthly entry starts with the item's zero-based index followed by "|",
                    // and every price then adds its own "|". For example, index 2 with prices "99"
                    // and "120" gives "2||99|120".
                    monthlyRentBuilder.append(i).append("|");

                    // 月租金信息
                    List<String> monthUnitPriceList = recommendBean.getMonthUnitPriceList();
                    // 活动信息
                    List<String> activityList = recommendBean.getActivityList();

                    for (String monthUnitPrice : monthUnitPriceList) {
                        if (!StringUtils.isEmptyString(monthUnitPrice)) {
                            monthlyRentBuilder.append("|").append(monthUnitPrice);
                        }
                    }

                    for (String activity : activityList) {
                        if (!StringUtils.isEmptyString(activity)) {
                            // Activity entries carry no index prefix; two activities "A" and "B"
                            // give "|A|B", and an item with none gives an empty string. Each array
                            // therefore stays the same length as recommendList.
                            activitiesBuilder.append("|").append(activity);
                        }
                    }

                    yy_recommendList.put(recommendBean.getCarTypeName());
                    yy_recommendMonthlyRentList.put(monthlyRentBuilder.toString());
                    yy_recommendActivitiesList.put(activitiesBuilder.toString());
                }
                putArray(params, "yy_recommendList", yy_recommendList);
                putArray(params, "yy_recommendMonthlyRentList", yy_recommendMonthlyRentList);
                putArray(params, "yy_recommendActivitiesList", yy_recommendActivitiesList);
            }

            tracker.dispatchEvent("yy_home_show", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 押金明细弹窗
     * @param order_id_var 订单ID
     * @param response 押金响应实体
     * @param popup_Scene 弹窗来源
     */
    public void trackDepositDetailShow(String order_id_var, MarginRespBean response, String popup_Scene) {
        try {
            JSONObject jsonObject = buildCommonParams();

            putStringIfPresent(jsonObject, "order_id_var", order_id_var);

            // The codes identify which margin amount fills each key. Element 0 of the value goes
            // into the key; what putListElement does with a missing value is decided there.
            putListElement(jsonObject, "zz_deposit_NUMBER", getMarginAmount("0008", response), 0);
            putListElement(jsonObject, "zz_deposit_performance", getMarginAmount("0010", response), 0);
            putListElement(jsonObject, "zz_deposit_car", getMarginAmount("0009", response), 0);
            putListElement(jsonObject, "zz_deposit_paid", getMarginAmount("0011", response), 0);
            putListElement(jsonObject, "zz_deposit_paid_cash", getMarginAmount("0012", response), 0);
            putListElement(jsonObject, "zz_deposit_paid_prelicensing", getMarginAmount("0013", response), 0);
            putListElement(jsonObject, "zz_deposit_shared", getMarginAmount("0014", response), 0);
            putListElement(jsonObject, "zz_deposit_topay", getMarginAmount("0015", response), 0);

            // 入口埋点
            putStringIfPresent(jsonObject, "popupScene", popup_Scene);

            tracker.dispatchEvent("deposit_detail_show", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
