/*
 * Gathers the numeric result codes a response can carry, and holds one response as a code, a
 * description, a model data map and a server-error flag. Callers compare code against these plain
 * int constants. Several names share a value, so a switch can hold only one case label for each
 * such value, and a test for either name matches both. Unlike the other entities here it does not
 * extend BaseRespBean, and it has no logic beyond its constructors and toString.
 */
package com.jaldelin.dalvivo.entity;

import java.util.Map;

public class ResponseEntity {
    /**
     * 服务器没有异常，返回结果
     */
    public static final int SERVER_NO_EXCEPTION_CODE = 200;
    /**
     * 参数不对，获取验证码失败
     */
    public static final int LOGIN_GET_CODE_PARAMETER_ERROR_CODE = 1004;
    /**
     * token 失效 或者 验证不通过
     */
    public static final int TOKEN_FAIL = 1003;
    /**
     * 未交基础押金
     */
    public static final int NOT_BASIC_DEPOSIT = 1005;
    /**
     * 未补全身份证
     */
    public static final int NO_UPLOAD_CARD = 2001;
    /**
     * 未通过身份证审核
     */
    public static final int NOT_PASS_CARD = 2002;
    /**
     * 身份证审核中
     */
    public static final int IN_REVIEW_CARD = 2003;
    /**
     * 未补充驾驶证信息
     */
    public static final int NO_UPLOAD_LICENSE = 2004;
    /**
     * 未通过驾证审核
     */
    public static final int NOT_PASS_LICENSE = 2005;
    /**
     * 驾证审核中
     */
    public static final int IN_REVIEW_LICENSE = 2006;
    /**
     * 未激活
     */
    public static final int NOT_ACTIVATED = 2007;

    public static final int LOGIN_GET_CODE_EXCEED_ERROR_CODE = 2100;

    /**
     * 抱歉！余额不足需要支付车费，暂不能租车
     */
    public static final int CAR_CHARGE_ERROR = 1316;

    public static final int ALIPAY_DEPOSIT_NO_PASS = 3101;
    public static final int ALIPAY_ZHIMA_NO_PASS = 3105;//未通过芝麻授权
    public static final int ALIPAY_ZHIMA_NO_AUTH = 3104;//未通过芝麻授权
    public static final int ALIPAY_ZHIMA_NO_REQUIREMENTS = 3106;
    public static final int ALIPAY_NO_PASSWORD_PAY_NO_PASS = 3201;//用户信息认证失败
    public static final int ALIPAY_NO_PASSWORD_FOR_HAVE_ORDER = 3108;//用户已存在订单
    public static final int ORDER_CLOSE = 3210;//:是指商户的订单已关闭
    /**
     * 获取验证码过于频繁
     */
    public static final int LOGIN_GET_CODE_FREQUENT_OPERTATIN_SECOND_ERROR_CODE = 3202;
    /**
     * 锁定图形验证码频繁
     */
    public static final int LOGIN_GET_CODE_LOCK_IMGCODE = 3203;
    /**
     * 获取验证码过于频繁
     */
    public static final int LOGIN_GET_CODE_FREQUENT_OPERTATIN_MIN_ERROR_CODE = 3204;
    /**
     * 保证金未退回
     */
    public static final int DEPOSIT_REFUNDING = 1513;
    public static final int DEPOSIT_REFUNDING_NEW = 5002;
    /**
     * 保证金打款失败
     */
    public static final int DEPOSIT_NO_PASS = 1514;
    /**
     * 保证金已退回
     */
    public static final int DEPOSIT_REFUNDED = 1517;

    /**
     * 保证金未完成（认证完成，但是芝麻信用到账未确认）
     */
    public static final int DEPOSIT_NO_COMPELTE = 3103;
    /**
     * 存在车辆异动状况导致预占车辆失败/本地参数异常
     */
    public static final int CAR_STATUS_FAILURE = 8101;
    /**
     * 车辆已被预定
     */
    public static final int CAR_BE_ORDERED = 1204;
    public static final int CONFIRM_ORDER_APP_UPDATE = 4100;
    /**
     * 版本过低，提示更新
     */
    public static final int CONFIRM_ORDER_APP_UPDATE1 = 1009;
    /**
     * 您有一张未支付的租车订单，点击确定查看订单
     */
    public static final int CONFIRM_ORDER_HAVE_ORDER = 1212;
    public static final int CONFIRM_ORDER_NO_NUM = 7901;
    public static final int CONFIRM_ORDER_NO_NUM1 = 7902;
    /**
     * 订单总价变更
     */
    public static final int CONFIRM_ORDER_PRICE_CHANGE = 7903;

    /**
     * 请引导用户现在就还车，处理违章的时候下单
     */
    public static final int ORDER_STATUS_CALMETEC = 1206;
    /**
     * 订单已经下单，但是用户还没有付款(查询订单状态)
     */
    public static final int ORDER_STATUS_UNPAY = 1205;

    /**
     * 您的预约时间已过期，无法使用该车
     */
    public static final int ORDER_STATUS_ALREADYRESERVED = 1211;

    /**
     * 您有如下一笔租车订单，您是要创建一笔新订单吗？
     * 就是你生成一个订单还没有付款
     */
    public static final int ORDER_STATUS_CONDUCTING = 1212;
    public static final int ORDER_STATUS_ERROR = 1200;

    /**
     * Newer violation codes from the 3001 to 3002 range, separate from ORDER_STATUS_CALMETEC
     * (1206).
     */
    public static final int ORDER_STATUS_CALMETEC_FEE_V4 = 3001;
    public static final int ORDER_STATUS_CALMETEC_V4 = 3002;

    /**
     * 帐号被限制，该功能暂不可用
     */
    public static final int ORDER_STATUS_RESTRICTIONS = 3311;

    /**
     * 如果不支持返回当前文明用车分
     */
    public static final int ORDER_STATUS_CIVILIZATION_POINTS = 7201;


    public static final int NEED_BUQUAN_INFO = 7102;

    /**
     * 订单异常,驾照状态无效
     */
    public static final int VLICENSE_STATE_VALIDITY = 7104;

    /**
     * 当前时间点为非营业时间，不租车了
     */
    public static final int ORDER_STATUS_NER_DAILY_RENT = 7301;

    /**
     * 旅游卡车型不支持
     */
    public static final int TRAVEL_CARD_CAN_NOT_USE = 7402;

    /**
     * 1900 through 1904 form one unbroken block, so a range test 1900 <= code <= 1904 covers every
     * id card reader code defined here.
     */
    public static final int IDCARD_MACHINE_ERROR_CODE = 1900;//错误
    public static final int IDCARD_CHECK_FAIL_ERROR_CODE = 1901;//校验失败
    public static final int IDCARD_READ_FAIL_ERROR_CODE = 1902;//读卡失败
    public static final int IDCARD_EXPIRE_FAIL_ERROR_CODE = 1903;//身份证过期
    public static final int IDCARD_TIME_OUT_FAIL_ERROR_CODE = 1904;//操作超时

    public static final int USER_QUALIFICATION_CERTIFICATION_CODE = 1806;
    /**
     * Same value as USER_QUALIFICATION_CERTIFICATION_CODE (1806), so code cannot tell these two
     * apart.
     */
    public static final int FREQUENT_CERTIFICATION = 1806;


    public static final int POT_CANT_ORDER = 2312;
    public static final int TIME_NOT_TRUE = 2311;//预约时间失效
    public static final int TIME_CANT_ORDER = 2313;
    public static final int NEED_BUY_DEPOSIT = 2310;

    public static final int PROGRESS_BAR_ERRO = 1126;//立即用车超时

    /**续单超过时间*/
    public static final int CONTINUE_ORDER_TIME_OUT = 1240;

    public static final int ORDER_COMPLATE = 1230;


    /**成功*/
    public static final int ORDER_PAY_RESULT = 1209;//付款成功
    /**预约结束*/
    public static final int RESERVATIONS_CLOSED = 1210;//预约结束
    public static final int FIRST_MAKE_UP = 1222;//订单失效
    public static final int CONFIRM_ORDER_NIGHT_RENTE = 1224;

    public static final int CAR_TYPE_ORDER_CHANGE = 1354;

    public static final int DRIVE_NEED_C1 = 1352;
    /**
     * Same value as CAR_TYPE_ORDER_CHANGE (1354); it sits between DRIVE_NEED_C1 (1352) and
     * DRIVE_NEED_C2 (1353) in value.
     */
    public static final int ORDER_OUT_OF_STOCK = 1354;
    public static final int DRIVE_NEED_C2 = 1353;



    public static final int USER_VALIDATE_UNFINISH = 1129;
    public static final int USER_VALIDATE_WAIT = 1130;

    public static final int USER_VALIDATE_NO_PASS = 1131;//您暂时不可以租车，请先完成认证哦
    /**您的信用卡授权已经被解除，请重新授权*/
    public static final int USER_CREDIT_UNBIND = 1132;


    /**此停车场已满，请租赁其他停车场的车辆*/
    public static final int PARKING_IS_FULL = 1133;
    public static final int ORDER_CAN_NOT_RETURN_TIP = 1301;
    public static final int ORDER_CAN_NOT_RETURN_DIALOG = 1314;
    public static final int CONTINUE_RENT_ORDER_CLOSE = 1241;
    public static final int CONTINUE_RENT_ORDER_CLOSE2 = 2314;
    public static final int PARKING_IS_ERRO = 1310;
    /**
     * NETWORK_IS_ERRO, NETWORK_IS_TIMEOUT and BUSY_SYSTEM run 1320 to 1322 in sequence.
     */
    public static final int NETWORK_IS_ERRO = 1320;
    public static final int NETWORK_IS_TIMEOUT = 1321;
    public static final int BUSY_SYSTEM = 1322;
    /**车辆故障*/
    public static final int THE_VEHICLE_ISNOT_FLAMEOUT = 1323;
    /**
     * 1328 through 1331 are consecutive vehicle-state codes, while 1323 stands apart from them.
     */
    public static final int NOT_TURN_OFF_THE_LIGHTS = 1328;
    public static final int THE_DOOR_IS_NOT_CLOSED = 1329;
    public static final int THE_SS_IS_NOT_READY = 1330;
    public static final int THE_DW_IS_NOT_READY = 1331;


    public static final int ORDER_CANCLE_USER_FINISH = 6004;
    public static final int PARKING_NOT_IN_BUSINESS_HOURS = 1701;//该停车场未营业
    public static final int NEW_PARKING_IS_FULL = 1702;//新的停车场满位
    public static final int NEW_PARKING_IS_FULL_FORCE = 1727;//新的停车场满位 是否强制换车

    public static final int ORDER_DAOLUJIUYUAN_STATE_ERROR = 7605;//车辆状态异常，您暂时无法使用该车, 请重新编辑订单
    /**
     * Same value as CAR_STATUS_FAILURE (8101), so a response with 8101 matches both names.
     */
    public static final int DISCOUNT_CAN_NOT_USE = 8101;

    /**
     * Same value as FIRST_MAKE_UP (1222); the two cannot be told apart from code.
     */
    public static final int WHOLE_RENT_OREDER_CANCLE_STATE_TIPS = 1222;//订单失效
    /**
     * Same value as CONTINUE_ORDER_TIME_OUT (1240), so a check against either catches both.
     */
    public static final int WHOLE_RENT_CANCLE_USER_BACK_HOME = 1240;

    public static final int WHOLE_RENT_CANCLE_USER_REFRESH = 6003;

    public static final int COMFIRM_ORDER_CRUISING_ERR = 7011;//你的位置在可预订范围内，不允许取消该订单。


    public static final int PRICE_CHANGE = 6001;  // "价格发生变化,稍后试下吧"

    public static final int PRICE_CHANGE_REFRESH = 6002; // "价格变化,刷新价格再重新尝试"

    public static final int FREE_RETURN_CAR_FAILURE = 6012;//"还车失败,请重新尝试
    public static final int WHOLE_CODE_ERROR = 6200;


    /**
     * Filled from the description argument of the four-argument constructor; null after the
     * no-argument one.
     */
    public String desc;
    /**
     * Is 0 after the no-argument constructor, and no constant above has that value.
     */
    public int code;
    /**
     * A raw Map, so keys and values come out as Object and need casts; it stays null unless passed
     * in.
     */
    public Map modelData;
    /**
     * Starts as true, so an entity built with the no-argument constructor counts as a server error
     * until the field is changed. The four-argument constructor overwrites it.
     */
    public boolean isServerError = true;


    public ResponseEntity() {
        super();
    }


    /**
     * The map is stored by reference, not copied, so later changes to it show through modelData.
     */
    public ResponseEntity(int code, String description, boolean isServerError, Map modelData) {
        super();
        this.code = code;
        this.desc = description;
        this.isServerError = isServerError;
        this.modelData = modelData;
    }


    @Override
    public String toString() {
        // Prints desc under the label description and leaves out isServerError, so two entities
        // differing only in that flag print the same.
        return "ResponseEntity [code=" + code + ", description=" + desc + ", modelData=" + modelData + "]";
    }


}
