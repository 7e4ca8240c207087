/*
 * Names the places where key-value preference data is kept, in two layers: string constants that
 * name a storage file or a single entry, and the PropKey enum, which pairs a file name (spName)
 * with an attribute key (attrName) inside that file. Many PropKey entries pass one constant as
 * both parts, while others group several attributes under one shared file, such as the user, props
 * and navigation files. KeyValuePair carries the same two strings for a pair made at run time
 * rather than declared here. Editing any string value makes the matching key address a different
 * entry than before.
 */
package app.common;

/**
 * SharePreferences存储Key常量
 *
 */
public interface SpKeys {
    /**
     * Like every field of this interface it is implicitly public, static and final, so these
     * strings are constants usable as the enum arguments below; the DEFAULT entry uses it as its
     * store name, with the attribute "default".
     */
    String DEFAULT_SP = "default_sp";
    /**
     * 支付平台
     */
    String PAY_PLATFORM_URL = "payPlatformUrl";
    /**
     * 支付平台
     */
    String PAY_PLAT_DETAIL_URL = "payPlatDetailUrl";

    /**
     * Used as both the store name and the attribute key of OVERSTOP_TIPS_MESSAGE.
     */
    String OVERSTOP = "overstop";

    /**
     * Used as both parts of OVERSTOP_RULE_TIPS_MESSAGE, so it is a separate entry from OVERSTOP
     * despite the shared prefix.
     */
    String OVERSTOP_RULE = "overstop_rule";
    /**
     * 首次使用功能
     */
    String PROPS = "props";

    /**
     * A store of its own, not part of PROPS; PROP_FIRST_USE_BLUE_TIPS keeps its attribute
     * "first_use_blue_tips" here.
     */
    String PROPS_BLUE_TIPS = "props_blue_tips";

    /**
     * No PropKey entry uses this prefix; the trailing underscore keeps any appended suffix apart
     * from the prefix text.
     */
    String PUSH_MESSAGE_PREFIX = "push_message_";

    /**
     * SHOW_LANLAVIA_TIP passes this constant as its store name.
     */
    String EMPTY_TEXT = "";
    /**
     * 资质认证状态
     */
    String PUSH_QUALIFICATION_ID = "false";
    /**
     * 人检状态 ID
     */
    String PUSH_USER_CHECK_ID = "false";
    /**
     * 开关
     */
    String PUSH_SWITCH = "false";
    /**
     * 切换城市本地化的cityCode
     */
    String CITY_CODE_SELECT = "city_code_select";
    /**
     * 是否是首次启动应用
     */
    String FIRST_LOGIN = "first_login";
    /**
     * 点亮消息对比
     */
    String PUSH_STATE_XT = "push_state_xt";
    /**
     * 通过客服电话拨打咨询电话
     */
    String CUSTOM_SERVICE_PHONE_SP = "sp_custom_service_phone";
    /**
     * 客服
     */
    String CUSTOM_SERVICE_SP = "sp_custom_service";
    /**
     * 临时存储数据
     */
    String TEMP_ACTION_QKL_COUPON_SHOP = "temp_action_qkl_coupon_shop";

    /**
     * Store of SET_GET_BACK_PARING_LINE, whose attribute key drops the temp_ prefix and reads
     * set_get_back_parking_line.
     */
    String TEMP_GET_BACK_PARKING_LINE = "temp_get_back_parking_line";

    /**
     * 启动开屏广告
     */
    String SPLASH_ADBEAN_SP = "sp_splash_adbean";

    /**
     * Store of CUSTOM_AD, which keeps the attribute "custom_ad" in it.
     */
    String CUSTOM_AD_SP = "sp_custom_ad";

    /**
     * 获取图片url
     */
    String IMAGE_JSON_SP = "sp_image_json";

    /**
     * Kept as a store apart from IMAGE_JSON_SP, so IMAGE_JSON and IMAGE_FRAME never share a file.
     */
    String IMAGE_FRAME_SP = "sp_image_frame";

    /**
     * 最后一次刷新的时间点
     */
    String LAST_REFRESH_SP = "sp_last_refresh";

    /**
     * Store of PICTURE_INTERVAL; its value ends in _sp while neighbours such as sp_image_frame
     * start with sp_, so values cannot be rebuilt from constant names and must be read as written.
     */
    String PICTURE_INTERVAL_SP = "picture_interval_sp";


    /**
     * Store of START_UP, which keeps the attribute "start_up" in it.
     */
    String START_UP_MESSAGE = "start_up_message";
    /**
     * 公用Session(key)
     */
    String SESSION_ID = "sessionId";

    /**
     * SHOW_REMAND_SEARCH pairs this store with the attribute key "false".
     */
    String REMIND_SEARCH_VIEW = "remind_search_view";

    /**
     * SHOW_CAR_DETAIL pairs this store with the attribute key "false".
     */
    String GUIDE_CAR_DETAIL = "guide_car_detail";

    /**
     * SHOW_BOOK_CAR pairs this store with the attribute key "false".
     */
    String GUIDE_BOOK_CAR = "guide_book_car";
    /**
     * 本次订单评估
     */
    String CUR_ORDER_EVALUATION = "curorderevaluation";

    /**
     * Store of EVALUATION_FIRST_USE, whose attribute is "first_use_evaluation".
     */
    String EVALUATION = "evaluation";

    /**
     * Used as both parts of DATA_REPORT_SESSION.
     */
    String DATA_REPORT = "data_report";

    /**
     * Used as both parts of SHOW_WELCOME_TEXT.
     */
    String HOME_TO_DAY_END = "home_to_day_end";
    /**
     * 首页是否显示新车型
     */
    String HOME_SHOW_NEW_MODELS = "home_show_new_modls";

    /**
     * Store of NEED_FAST_LOGIN; this and the two stores below each hold one attribute named
     * without the _sp suffix.
     */
    String NEED_FAST_LOGIN_SP = "need_fast_login_sp";

    String NEED_PUSH_USER_SP = "need_push_user_sp";

    String NEED_PUSH_SP = "need_push_sp";


    /**
     * Store of OIL_SHOW_ORDER, attribute "oil_show_order".
     */
    String OIL_SHOW_ORDER_SP = "oil_show_order_sp";

    /**
     * patch url存储
     */
    String PATCH_URL= "patch_url";

    /**
     * CURRENT_TAB keeps the attribute "tab" in this store.
     */
    String CURRENT_TAB = "current_tab";

    /**
     * hostUrl
     */
    String API_HOST_SP = "api_host_sp";

    /**
     * Used as both parts of USER_ORDER_ID.
     */
    String ORDER_ID = "orderId";
    /**
     * 是否首次使用取车功能
     */
    String FIRST_USE_LANLAVIA = "first_use_lanlavia";

    /**
     * This constant and the three FIRST_USE_* constants after it each serve as both store and
     * attribute of the matching PROP_FIRST_USE_* entry.
     */
    String FIRST_USE_TAB = "first_use_tab";

    String FIRST_USE_CONFIRM = "first_use_confirm";

    String FIRST_USE_HOME = "first_use_home";

    String FIRST_USE_HOME_PAGE = "first_use_home_page";

    /**
     * Store of COMMENT_SHOW_key, attribute "comment_show_key".
     */
    String COMMENT_SHOW = "comment_show";

    /**
     * This and the two tip constants below each serve as both parts of the enum entry of the same
     * name.
     */
    String USING_CAR_TIP = "using_car_tip";
    String WAITING_USE_CAR_TIP = "waiting_use_car_tip";
    String POWER_USE_CAR_TIP = "power_use_car_tip";
    /**
     * 新手教程
     */
    String NOVICE_INTRO_TIPS = "novice_intro_tips_TEMP";
    /**
     * 新手教程
     */
    String NOVICE_INTRO_TIPS_WHOLE_RENT = "novice_intro_tips_whole_rent_TEMP";
    /**
     * 新手教程
     */
    String NOVICE_INTRO_CERTIFICATION_TIPS = "novice_intro_certification_tips_TEMP";

    /**
     * 首页天气，更新日期
     */
    String WEATER_UPDATE_DATE = "weater_update_date";

    /**
     * No PropKey entry uses this constant; MAC_ADDRESS keeps its attribute in the PROPS store
     * instead.
     */
    String MAC = "mac";
    /**
     * 导航返回停车链：停车场名称
     */
    String TEMP_SET_RETURN_PARKING_NAME = "temp_set_return_parking_name";
    /**
     * 导航返回停车链：停车场ID
     */
    String TEMP_SET_RETURN_PARKING_ID = "temp_set_return_parking_id";
    /**
     * 导航返回停车链：停车场Kind
     */
    String TEMP_SET_RETURN_PARKING_KIND = "temp_set_return_parking_kind";
    /**
     * Store of SET_HOME_WHERE_TO_GO, kept apart from the using-car counterpart below.
     */
    String TEMP_SET_HOME_WHERE_TO_GO = "temp_set_home_where_to_go";

    String TEMP_SET_USING_WHERE_TO_GO = "temp_set_using_where_to_go";
    /**
     * 找车数据存储
     */
    String TEMP_SET_USING_FINDCAR = "temp_set_using_findcar";
    /**
     * 猜你喜欢
     */
    String TEMP_SET_GUESS_YOU_LIKE = "temp_set_guess_you_like";

    /**
     * Store of SET_MARKER_FOR_USER; the range store below belongs to SET_RANGE_FOR_USER.
     */
    String TEMP_SET_MARKER_FOR_USER = "temp_set_marker_for_user";

    String TEMP_SET_RANGE_FOR_USER = "temp_set_range_for_user";

    /**
     * Used as both parts of SP_DIALOG_MASK.
     */
    String DIALOG_MASK = "dialog_mask";

    /**
     * Store of two entries: CUSTOM_SELECT_LOCATION_SWITCH and CUSTOM_SELECT_LOCATION, told apart
     * only by attribute key.
     */
    String CUSTOM_SELECT_LOCATION = "custom_select_location";

    /**
     * The value is upper case; string keys are case-sensitive, so it does not match a lower-case
     * spelling. Store of SETTING_NEAR_TIPS.
     */
    String SP_NEAR_TIPS = "SP_NEAR_TIPS";
    /**
     * hostUrl
     */
    String H5_HOST_SP = "h5_host_sp";
    /**
     * 匿名Id存储的key值
     */
    String ANONYMOUS_ID_SP = "AnonymousId_sp";

    /**
     * Used as both parts of LOCATION.
     */
    String LOCATION_CODE = "location_code";

    /**
     * Store of SEARCH_HISTORY, whose attribute key "search_history" lacks the _2 suffix.
     */
    String SEARCH_HISTORY_2 = "search_history_2";

    /**
     * Store of BANNER_ACTIVITY_KEY; the two update constants below serve as both parts of
     * SHOW_UPDATE and UPDATE_COUNT.
     */
    String BANNER_ACTIVITY = "banner_activity";

    String SHOW_UPDATE = "show_update";

    String UPDATE_COUNT = "update_count";
    /**
     * A store separate from USER_INFO, so USER_SEX_SP and USER_SEX address two different entries.
     */
    String USER_SEX_S = "user_sex_s";

    /**
     * Used as both parts of BOOK_APPOINTID.
     */
    String BOOK_APPOINTMENT_ID = "book_appointment_id";

    /**
     * Store of CAMERA_KEY; the two rule-city constants below are used by no PropKey entry.
     */
    String CAMERA_KEY_SP = "sp_camera_key";
    String NIGHT_RULE_CITY = "night_rule_city";
    String FUN_RULE_CITY = "fun_rule_city";

    /**
     * Used as both parts of HOME_LOGO_UPDATE_TIEM.
     */
    String HOME_LOGO_UPDATE_TIME = "home_logo_update_time";

    /**
     * Used as both parts of DAILY_RENT_NUM, as the next constant is for TIME_DIVISION_NUM.
     */
    String DAILY_RENT_NUM = "daily_rent_num";

    String TIME_DIVISION_NUM = "time_division_num";

    /**
     * Store of CHARGING_GUIDE, whose attribute "charging_guide" has no leading t.
     */
    String TCHARGING_GUIDE = "tcharging_guide";

    /**
     * Store of CIPHER_TEXT_CONTROL_TEMP; the data-back constant below is a different store for its
     * own _temp attribute.
     */
    String CIPHER_TEXT_CONTROL = "Cipher_Text_Control";

    String CIPHER_TEXT_CONTROL_DATA_BACK = "Cipher_Text_Control_data_back";

    /**
     * Used as both parts of FREE_RETURN_CAR_TIME.
     */
    String FREE_RETURN_CAR_TIME_SP = "sp_free_return_car_time";

    /**
     * Store of CHANGE_CAR_LAYER, attribute "change_car_layer".
     */
    String CHANGE_CAR_LAYER_SHOW = "change_car_layer_show";

    /**
     * Store of SET_CAR_PROBLEM_REPORT; EXCHANGE_HINT below is both parts of EXCHANGE_HINT_DIALOG.
     */
    String CAR_PROBLEM_REPORT_TIPS = "car_problem_report_tips";

    String EXCHANGE_HINT = "exchange_hint";

    /**
     * Store of SET_CAR_LANLAVIA_FACE; the Bluetooth constant below is both parts of
     * PICK_CAR_OPEN_BLUETOOTH_SWITCH.
     */
    String PICK_CAR_FACE_TIPS = "pick_car_face_tips";
    String PICK_CAR_OPEN_BLUETOOTH = "pick_car_open_bluetooth";

    /**
     * Store of the GC_SWITCH entry, whose attribute is a separate literal rather than this value.
     */
    String GC_SWITCH = "gc_switch";

    /**
     * TYPE_REGION keeps a borrowed attribute in this store, while TYPE_REGION_SENCOND uses the
     * next constant as both parts.
     */
    String TYPE_REGION_SP = "type_region_sp";
    String TYPE_REGION_SENCOND_SP = "type_region_sencond_sp";

    /**
     * Shared store of ten entries: login flag, token, new-user flag, id, nickname, sex, head
     * image, phone, credit state and PUSH_MESSAGE, each told apart by attribute key.
     */
    String USER_INFO = "user_info";
    /**
     * UI灰化
     */
    String APP_GRAY_COLOR = "appGrayColor";

    /**
     * A store separate from USER_INFO, used as both parts of CURRENT_USERINFO.
     */
    String CURRENT_USERINFO = "current_userinfo";

    /**
     * This and the share-URL constant below each serve as both parts of the enum entry with the
     * same name.
     */
    String PREFER_CAR_INFO_URL = "preferCarInfoUrl";
    String PREFER_CAR_SHARE_URL = "preferCarShareUrl";
    String SPLASH_GO_INTO = "splash_go_into";
    String HOME_GUESS = "home_guess";

    /**
     * 停车场数据版本
     **/
    String PARKINGLIST_VERSION = "parkinglist_version";
    /**
     * Store of CITY_DOT.
     */
    String CITY_DOT = "city_dot";


    /**
     * 上一次使用定位的坐标信息
     **/
    String LAST_POSITION = "LAST_POSITION";

    /**
     * No PropKey entry uses this or the reward constant below.
     */
    String FIRST_SHOW_COUPON_WARN = "first_show_coupon_warn";

    String FIRST_SHOW_EXCHANGE_REWARD = "first_show_exchange_reward";

    /**
     * Store of ORDER_COMPLETE_HEALRH, attribute "order_complete_health".
     */
    String COMPLETE_HEALTH = "complete_health";

    /**
     * Store of VIEW_URL; PROTOCOL_SPECIFICATION below is both parts of its enum entry.
     */
    String VIEW_URL_SP = "view_url_sp";

    String PROTOCOL_SPECIFICATION = "protocol_specification";


    /**
     * This constant and the next three each serve as both store and attribute of an enum entry.
     */
    String USING_CAR_MONEY = "using_car_money";

    String USING_CAR_HEALTH = "using_car_health";

    String CURRENT_ORDER_CAR_ID = "current_order_carId";

    String FENCE_VERSION = "fence_version";

    /**
     * Store of PROP_FIRST_UPGRADE, whose attribute key is "no".
     */
    String USER_UPGRADE_STATE = "user_upgrade_state";

    /**
     * Used as both parts of REMIT_DEPOIST_Num.
     */
    String REMIT_DEPOSIT_CREDIT_NUM = "remitDepositCreditNum";

    /**
     * Store of EVALUATE_TIME; the pick-car tips constant below is the store of
     * PICK_CAR_TIPS_MESSAGE.
     */
    String EVALUATE_TIME_SP = "evaluate_time_sp";

    String PICK_CAR_TIPS = "PICK_CAR_TIPS";

    /**
     * Shared store of six navigation entries, told apart by attribute key.
     */
    String NAVI_SP = "navi_sp";

    /**
     * No PropKey entry uses this constant.
     */
    String DEFAULT_PAY_TYPE = "default_pay_type";

    /**
     * Used as both parts of IS_SHOW_UPTATE_APP.
     */
    String UPDATE_APP_FLAG = "y";

    /**
     * Store of SHOP_CHANNEL; the start-channel store below belongs to START_CHANNEL.
     */
    String SHOP_CHANNEL_INFO_SP = "shop_channel_info_sp";

    String START_CHANNEL_INFO_SP = "start_channel_info_sp";

    /**
     * Store of USER_ENERGY_TIP, attribute "energy_tip".
     */
    String USER_ENERGY = "user_energy";

    String TODAY_IS_UPDATE = "today_is_update";

    /**
     * Used as both parts of STRIDE_ACROSS; C2C_ORDER below is both parts of C2C_ORDER_CENTER.
     */
    String STRIDE_ACROSS_NOTICE = "stride_across_notice";

    String C2C_ORDER = "c2c_order";

    /**
     * Store of TEST_MINI_PROGRAM_TYPE.
     */
    String TEST_MINI_PROGRAM_TYPE_SP = "test_mini_program_type_sp";

    /**
     * Store of PARKING_RING, attribute "parking_ring".
     */
    String PARKING_RING_STR = "parking_ring_str";

    /**
     * This and the next two constants each serve as both parts of an enum entry.
     */
    String CHARGING_ASSISTANT = "charging_assistant";

    String POWER_OFF_LOCK_DOOR = "PowerOffLockDoor";

    String START_CHARGE_SEQ = "startChargeSeq";

    /**
     * Store of WAY_POINT; DEVICE_ID_SP below is the store of DEVICE_ID.
     */
    String WAY_POINT_SP = "way_point_sp";

    String DEVICE_ID_SP = "device_id_sp";

    /**
     * Store of ACCEPT_PRIVACY_PROTOCOL, separate from PRIVACY_PROTOCOL_SP.
     */
    String ACCEPT_PRIVACY_PROTOCOL_SP = "accept_privacy_protocol_sp";

    /**
     * No PropKey entry uses this constant.
     */
    String OPERATE = "opearte";

    /**
     * Store of STATISTICS_LIST_TIME, kept apart from the list store below.
     */
    String STATISTICS_LIST_TIME_SP = "statistics_list_time_sp";

    String STATISTICS_LIST_SP = "statistics_list_sp";

    /**
     * Shared by PRIVACY_PROTOCOL and PRIVACY_PROTOCOL_LIST.
     */
    String PRIVACY_PROTOCOL_SP = "privacy_protocol_sp";

    /**
     * Store of APPLETS_WHITE_LIST; the constants below are stores of OPEN_WHITE_LIST,
     * SEARCH_KEYWORD_FILTER and NOTIFY_TIP_TIME.
     */
    String APPLETS_WHITE_LIST_SP = "applets_white_list_sp";

    String OPEN_WHITE_LIST_SP = "open_white_list_sp";

    String SEARCH_KEYWORD_FILTER_SP = "search_keyword_filter_sp";

    String NOTIFY_TIP_TIME_SP = "notify_tip_time_sp";

    /**
     * Store of SHOW_GUIDE_VIEW, paired with the attribute key "false".
     */
    String GUIDE_STATES = "guide_states";

    /**
     * Holds the same two strings as a PropKey entry but can be built at run time; as a member of
     * an interface it is implicitly public and static, so no outer instance is needed.
     */
    class KeyValuePair {
        public String spName;
        public String attrName;

        /**
         * The parameter named key goes into spName and value into attrName; arguments are stored
         * as passed, with no checks.
         */
        public KeyValuePair(String key, String value) {
            this.spName = key;
            this.attrName = value;
        }
    }

    /**
     * Two constants address the same stored entry only when both their store name and attribute
     * key match.
     */
    public static enum PropKey {
        //@formatter:off
        /*数据报告*/
        DATA_REPORT_SESSION_ID(SESSION_ID, SESSION_ID),
        DATA_REPORT_SESSION(DATA_REPORT, DATA_REPORT),
        /**
         * PUSH_QUALIFICATION_ID, PUSH_USER_CHECK_ID and PUSH_SWITCH hold the same string, so this
         * entry and the next two have equal store names and attribute keys.
         */
        PUSH_QUALIFCATION_ID(PUSH_QUALIFICATION_ID, PUSH_QUALIFICATION_ID),
        PUSH_USER_CHECK_ID(SpKeys.PUSH_USER_CHECK_ID, SpKeys.PUSH_USER_CHECK_ID),
        PUSH_SWITCH(SpKeys.PUSH_SWITCH, SpKeys.PUSH_SWITCH),
        IS_SHOW_UPTATE_APP(SpKeys.UPDATE_APP_FLAG, SpKeys.UPDATE_APP_FLAG),
        /*首次使用向导*/
        PROP_FIRST_USE(PROPS, "first_use"),
        /**
         * This entry and the next two pass their constant as both parts.
         */
        PROP_FIRST_USE_LANLAVIA(FIRST_USE_LANLAVIA, FIRST_USE_LANLAVIA),
        PROP_FIRST_USE_TAB(FIRST_USE_TAB, FIRST_USE_TAB),
        PROP_FIRST_USE_CONFIRM(FIRST_USE_CONFIRM, FIRST_USE_CONFIRM),
        /*首页向导*/
        PROP_FIRST_USE_HOME(FIRST_USE_HOME, FIRST_USE_HOME),
        /*首页向导*/
        PROP_FIRST_USE_HOME_PAGE(FIRST_USE_HOME_PAGE, FIRST_USE_HOME_PAGE),
        /**
         * Lives in props_blue_tips, not the PROPS store that PROP_FIRST_USE shares.
         */
        PROP_FIRST_USE_BLUE_TIPS(PROPS_BLUE_TIPS, "first_use_blue_tips"),
        COMMENT_SHOW_key(SpKeys.COMMENT_SHOW, "comment_show_key"),
        EVALUATION_FIRST_USE(EVALUATION, "first_use_evaluation"), // 评价首次使用
        /*首次启动APP*/
        PROP_FIRST_LOGIN(FIRST_LOGIN, "no"),
        /**
         * Shares the attribute "no" with PROP_FIRST_LOGIN but sits in another store, so the two
         * stay apart.
         */
        PROP_FIRST_UPGRADE(USER_UPGRADE_STATE, "no"),
        /**
         * One of fourteen entries kept in the PROPS store.
         */
        PROP_GT_PUSH_CLIENT_ID(PROPS, "gt_push_token"),
        PROP_GT_PUSH_MESSAGE_STATE_XT(PUSH_STATE_XT, "msg_xt"),
        /**
         * Kept in PROPS, apart from SET_RETURN_PARKING_NAME and its temp store.
         */
        PROP_NAV_RETURN_PARKING_NAME(PROPS, "return_parkingName"),
        CITY_CODE_SELECT(SpKeys.CITY_CODE_SELECT, "select_city_code"),
        /*是否登录用户*/
        USER_HAS_LOGIN(USER_INFO, "hasLogin"),
        /*用户的Token*/
        USER_TOKEN(USER_INFO, "token"),
        USER_IS_NEW_USER(USER_INFO, "user_is_new_user"),
        /*用户的Id*/
        USER_ID(SpKeys.USER_INFO, "userId"),
        /*用户的昵称*/
        USER_NICKNAME(SpKeys.USER_INFO, "nickName"),
        /*用户性别*/
        USER_SEX(SpKeys.USER_INFO, "sex"),
        /*用户的头像*/
        USER_HEAD_IMG(SpKeys.USER_INFO, "headImg"),
        /*用户的手机号码*/
        USER_PHONE(USER_INFO, "phone"),
        /*用户的电量提示*/
        USER_ENERGY_TIP(USER_ENERGY, "energy_tip"),
        NOVICE_INTRO_TIPS(SpKeys.NOVICE_INTRO_TIPS, "novice_intro_tips"),
        NOVICE_INTRO_TIPS_WHOLE_RENT(SpKeys.NOVICE_INTRO_TIPS_WHOLE_RENT, "novice_intro_tips_whole_rent"),
        /*认证状态教程 */
        NOVICE_INTRO_CERTIFICATION_TIPS(SpKeys.NOVICE_INTRO_CERTIFICATION_TIPS, "novice_intro_certification_tips"),
        /*用户的资质状态或者人检状态*/
        USER_CREDIT_STATE(USER_INFO, "creditState"),
        USING_CAR_TIP(SpKeys.USING_CAR_TIP, SpKeys.USING_CAR_TIP),
        WAITING_USE_CAR_TIP(SpKeys.WAITING_USE_CAR_TIP, SpKeys.WAITING_USE_CAR_TIP),
        POWER_USE_CAR_TIP(SpKeys.POWER_USE_CAR_TIP, SpKeys.POWER_USE_CAR_TIP),
        USER_ORDER_ID(SpKeys.ORDER_ID, SpKeys.ORDER_ID),
        PROP_FIRST_CHARGE(PROPS, "first_charge"),
        PROP_FIRST_NIGHT(PROPS, "first_night"),
        /*第一次复制*/
        PROP_FIRST_COPY_ADDRESS(PROPS, "first_copy_address"),
        /*MAC地址*/
        MAC_ADDRESS(SpKeys.PROPS, "mac_address"),

        /*首页的location*/
        LOCATION(LOCATION_CODE, LOCATION_CODE),
        /**
         * Attribute key drops the _2 suffix of its store name.
         */
        SEARCH_HISTORY(SEARCH_HISTORY_2, "search_history"),
        /*IMEI*/
        IMEI(PROPS, "imei"),
        CUSTOM_SERVICE(CUSTOM_SERVICE_SP, "custom_service"),
        CUSTOM_SERVICE_PHONE(CUSTOM_SERVICE_PHONE_SP, "custom_service_phone"),
        CAMERA_KEY(SpKeys.CAMERA_KEY_SP, "camera_key"),
        /*启动广告内容*/
        SPLASH_ADBEAN(SPLASH_ADBEAN_SP, "splash_adbean"),
        /*开屏广告开关*/
        ADVERTISING_SWITCH(SPLASH_ADBEAN_SP, "advertising_switch"),
        /*退出登录标记、账号缓存*/
        LOGOUT_FLAG(PROPS, "logout_flag"),
        ACCOUNT_CACHE(PROPS, "account_cache"),
        /*待支付信息*/
        PENDING_PAY_INFO(PROPS, "pending_pay_info"),
        /*刷新上次刷新时间*/
        LAST_REFRESH(LAST_REFRESH_SP, "last_refresh"),
        /*首页天气，更新日期*/
        WEATERUPDATEDATE(WEATER_UPDATE_DATE, WEATER_UPDATE_DATE),
        BANNER_ACTIVITY_KEY(BANNER_ACTIVITY, "banner_activity_key"),
        /*首次使用过滤筛选栏Tips*/
        PROP_FIRST_SHOW_FILTER(SpKeys.PROPS, "first_show_filter"),
        /*首次使用用车吧Tips*/
        PROP_FIRST_SHOW_USE_CAR_TIPS(SpKeys.PROPS, "first_show_use_car_tips"),
        /**
         * Like the two entries above it, kept in PROPS.
         */
        PROP_FIRST_SHOW_BINDID(SpKeys.PROPS, "first_show_bindid"),
        USING_CAR_HEALRH(SpKeys.USING_CAR_HEALTH, SpKeys.USING_CAR_HEALTH),
        /*跨城规则*/
        STRIDE_ACROSS(SpKeys.STRIDE_ACROSS_NOTICE, SpKeys.STRIDE_ACROSS_NOTICE),
        ORDER_COMPLETE_HEALRH(SpKeys.COMPLETE_HEALTH, "order_complete_health"),
        CURRENT_ORDER_CAR_ID(SpKeys.CURRENT_ORDER_CAR_ID, SpKeys.CURRENT_ORDER_CAR_ID),
        /*协议规范*/
        PROTOCOL_SPECIFICATION(SpKeys.PROTOCOL_SPECIFICATION, SpKeys.PROTOCOL_SPECIFICATION),
        /*使用中车费*/
        USING_CAR_MONEY(SpKeys.USING_CAR_MONEY, SpKeys.USING_CAR_MONEY),
        /*兑换提示*/
        EXCHANGE_HINT_DIALOG(SpKeys.EXCHANGE_HINT, SpKeys.EXCHANGE_HINT),
        SETTING_NEAR_TIPS(SpKeys.SP_NEAR_TIPS, "setting_near_tips"),
        IMAGE_JSON(SpKeys.IMAGE_JSON_SP, "image_json"),
        IMAGE_FRAME(SpKeys.IMAGE_FRAME_SP, "image_frame"),
        FREE_RETURN_CAR_TIME(SpKeys.FREE_RETURN_CAR_TIME_SP, SpKeys.FREE_RETURN_CAR_TIME_SP),
        SHOW_UPDATE(SpKeys.SHOW_UPDATE, SpKeys.SHOW_UPDATE),
        UPDATE_COUNT(SpKeys.UPDATE_COUNT, SpKeys.UPDATE_COUNT),
        CHANGE_CAR_LAYER(SpKeys.CHANGE_CAR_LAYER_SHOW, "change_car_layer"),
        /**
         * This and the following SET_* entries use a temp_set_ store with an attribute that drops
         * the temp_ prefix.
         */
        SET_MARKER_FOR_USER(SpKeys.TEMP_SET_MARKER_FOR_USER, "set_marker_for_user"),
        SET_CAR_PROBLEM_REPORT(SpKeys.CAR_PROBLEM_REPORT_TIPS, "set_car_problem_report"),
        SET_CAR_LANLAVIA_FACE(SpKeys.PICK_CAR_FACE_TIPS, "set_car_lanlavia_face"),
        SET_RANGE_FOR_USER(SpKeys.TEMP_SET_RANGE_FOR_USER, "set_range_for_user"),
        SET_GUESS_YOU_LIKE(SpKeys.TEMP_SET_GUESS_YOU_LIKE, "set_guess_you_like"),
        SET_RETURN_PARKING_NAME(SpKeys.TEMP_SET_RETURN_PARKING_NAME, "set_return_parking_name"),
        SET_RETURN_PARKING_ID(SpKeys.TEMP_SET_RETURN_PARKING_ID, "set_return_parking_id"),
        SET_RETURN_PARKING_KIND(SpKeys.TEMP_SET_RETURN_PARKING_KIND, "set_return_parking_kind"),
        SET_ACTION_QKL_COUPON_SHOP(SpKeys.TEMP_ACTION_QKL_COUPON_SHOP, "set_action_qkl_coupon_shop"),
        SET_GET_BACK_PARING_LINE(SpKeys.TEMP_GET_BACK_PARKING_LINE, "set_get_back_parking_line"),
        SET_HOME_WHERE_TO_GO(SpKeys.TEMP_SET_HOME_WHERE_TO_GO, "set_home_where_to_go"),
        SET_USING_WHERE_TO_GO(SpKeys.TEMP_SET_USING_WHERE_TO_GO, "set_using_where_to_go"),
        SET_USING_FINDCAR(SpKeys.TEMP_SET_USING_FINDCAR, "set_using_findcar"),
        CURRENT_USERINFO(SpKeys.CURRENT_USERINFO, SpKeys.CURRENT_USERINFO),
        USER_LAST_POSITION(SpKeys.LAST_POSITION, "last_position"),
        SHOW_PARKINGLIST_VERSION(SpKeys.PARKINGLIST_VERSION, "show_parkinglist_version"),
        PICK_CAR_TIPS_MESSAGE(SpKeys.PICK_CAR_TIPS, "pick_car_tips_message"),
        OVERSTOP_TIPS_MESSAGE(SpKeys.OVERSTOP, SpKeys.OVERSTOP),
        OVERSTOP_RULE_TIPS_MESSAGE(SpKeys.OVERSTOP_RULE, SpKeys.OVERSTOP_RULE),
        /**
         * Kept in the USER_INFO store next to the login and profile attributes.
         */
        PUSH_MESSAGE(SpKeys.USER_INFO, "PUSH_MESSAGE"),
        SPLASH_GO_INTO(SpKeys.SPLASH_GO_INTO, "SPLASH_GO_INTO"),
        HOME_GUESS(SpKeys.HOME_GUESS, "HOME_GUESS"),
        PARKING_RING(SpKeys.PARKING_RING_STR, "parking_ring"),
        START_UP(SpKeys.START_UP_MESSAGE, "start_up"),
        SHOW_FENCE_VERSION(SpKeys.FENCE_VERSION, SpKeys.FENCE_VERSION),
        SHOW_LANLAVIA_TIP(SpKeys.EMPTY_TEXT, "lanlavia_tip"),
        SHOW_CURORDER_EVALUATION_TIP(SpKeys.CUR_ORDER_EVALUATION, SpKeys.CUR_ORDER_EVALUATION),
        /**
         * This and the next three entries each pair a different store with the attribute "false",
         * so they stay distinct.
         */
        SHOW_REMAND_SEARCH(SpKeys.REMIND_SEARCH_VIEW, "false"),
        SHOW_GUIDE_VIEW(SpKeys.GUIDE_STATES, "false"),
        SHOW_CAR_DETAIL(SpKeys.GUIDE_CAR_DETAIL, "false"),
        SHOW_BOOK_CAR(SpKeys.GUIDE_BOOK_CAR, "false"),
        C2C_ORDER_CENTER(SpKeys.C2C_ORDER, SpKeys.C2C_ORDER),
        CURRENT_TAB(SpKeys.CURRENT_TAB, "tab"),
        CUSTOM_AD(SpKeys.CUSTOM_AD_SP, "custom_ad"),
        SHOW_WELCOME_TEXT(SpKeys.HOME_TO_DAY_END, SpKeys.HOME_TO_DAY_END),
        SHOW_NEW_MODELS(SpKeys.HOME_SHOW_NEW_MODELS, SpKeys.HOME_SHOW_NEW_MODELS),
        DAILY_RENT_NUM(SpKeys.DAILY_RENT_NUM, SpKeys.DAILY_RENT_NUM),
        TIME_DIVISION_NUM(SpKeys.TIME_DIVISION_NUM, SpKeys.TIME_DIVISION_NUM),
        CUSTOM_SELECT_LOCATION_SWITCH(SpKeys.CUSTOM_SELECT_LOCATION, "custom_select_location_switch"),
        CIPHER_TEXT_CONTROL_TEMP(SpKeys.CIPHER_TEXT_CONTROL, "Cipher_Text_Control_temp"),
        CIPHER_TEXT_CONTROL_DATA_BACK_TEMP(SpKeys.CIPHER_TEXT_CONTROL_DATA_BACK, "Cipher_Text_Control_data_back_temp"),
        CUSTOM_SELECT_LOCATION(SpKeys.CUSTOM_SELECT_LOCATION, SpKeys.CUSTOM_SELECT_LOCATION),
        USER_SEX_SP(SpKeys.USER_SEX_S, "user_sex_sp"),
        BOOK_APPOINTID(SpKeys.BOOK_APPOINTMENT_ID, SpKeys.BOOK_APPOINTMENT_ID),
        /**
         * This and the next five entries share NAVI_SP and differ only by attribute key.
         */
        NAVI_SP_AVOIDTRAFFICJAM(SpKeys.NAVI_SP, "navi_sp_avoidtrafficjam"),
        NAVI_SP_AVOIDFREE(SpKeys.NAVI_SP, "navi_sp_avoidfree"),
        NAVI_SP_AVOIDEXPRESSWAY(SpKeys.NAVI_SP, "navi_sp_avoidexpressway"),
        NAVI_SP_EXPRESSWAYFIRST(SpKeys.NAVI_SP, "navi_sp_expresswayfirst"),
        NAVI_SP_3D(SpKeys.NAVI_SP, "navi_sp_3d"),
        NAVI_SP_EMULATOR(SpKeys.NAVI_SP, "navi_sp_emulator"),
        /**
         * Borrows the attribute navi_sp_emulator, as TYPE_REGION does, but in its own store, so
         * neither touches NAVI_SP_EMULATOR.
         */
        CITY_DOT(SpKeys.CITY_DOT, "navi_sp_emulator"),
        TYPE_REGION(SpKeys.TYPE_REGION_SP, "navi_sp_emulator"),
        TYPE_REGION_SENCOND(SpKeys.TYPE_REGION_SENCOND_SP, SpKeys.TYPE_REGION_SENCOND_SP),
        CHARGING_GUIDE(SpKeys.TCHARGING_GUIDE, "charging_guide"),
        PICTURE_INTERVAL(SpKeys.PICTURE_INTERVAL_SP, "picture_interval"),
        PREFER_CAR_INFO_URL(SpKeys.PREFER_CAR_INFO_URL, SpKeys.PREFER_CAR_INFO_URL),
        PREFER_CAR_SHARE_URL(SpKeys.PREFER_CAR_SHARE_URL, SpKeys.PREFER_CAR_SHARE_URL),
        PAY_PLATFORM_URL(SpKeys.PAY_PLATFORM_URL, SpKeys.PAY_PLATFORM_URL),
        PAY_PLAT_DETAIL_URL(SpKeys.PAY_PLAT_DETAIL_URL, SpKeys.PAY_PLAT_DETAIL_URL),
        POWER_OFF_OF_LOCK_DOOR(SpKeys.POWER_OFF_LOCK_DOOR, SpKeys.POWER_OFF_LOCK_DOOR),
        CHARGING_ASSISTANT(SpKeys.CHARGING_ASSISTANT, SpKeys.CHARGING_ASSISTANT),
        REMIT_DEPOIST_Num(SpKeys.REMIT_DEPOSIT_CREDIT_NUM, SpKeys.REMIT_DEPOSIT_CREDIT_NUM),
        HOME_LOGO_UPDATE_TIEM(SpKeys.HOME_LOGO_UPDATE_TIME, SpKeys.HOME_LOGO_UPDATE_TIME),
        WAY_POINT(SpKeys.WAY_POINT_SP, "way_point"),
        START_CHARGE_SEQ(SpKeys.START_CHARGE_SEQ, SpKeys.START_CHARGE_SEQ),
        GC_SWITCH(SpKeys.GC_SWITCH, "gc_swtich"),
        APP_GRAY_COLOR(SpKeys.APP_GRAY_COLOR, "app_Gray_Color"),
        PICK_CAR_OPEN_BLUETOOTH_SWITCH(SpKeys.PICK_CAR_OPEN_BLUETOOTH, SpKeys.PICK_CAR_OPEN_BLUETOOTH),
        SP_DIALOG_MASK(SpKeys.DIALOG_MASK, SpKeys.DIALOG_MASK),
        /**
         * Shares its store with PRIVACY_PROTOCOL_LIST; the two differ only by attribute key.
         */
        PRIVACY_PROTOCOL(SpKeys.PRIVACY_PROTOCOL_SP, "privacy_protocol"),
        ACCEPT_PRIVACY_PROTOCOL(SpKeys.ACCEPT_PRIVACY_PROTOCOL_SP, "accept_privacy_protocol"),
        PRIVACY_PROTOCOL_LIST(SpKeys.PRIVACY_PROTOCOL_SP, "privacy_protocol_list"),
        STATISTICS_LIST_TIME(SpKeys.STATISTICS_LIST_TIME_SP, "statistics_list_time"),
        STATISTICS_LIST(SpKeys.STATISTICS_LIST_SP, "statistics_list"),
        APPLETS_WHITE_LIST(SpKeys.APPLETS_WHITE_LIST_SP, "applets_white_list"),
        OPEN_WHITE_LIST(SpKeys.OPEN_WHITE_LIST_SP, "open_white_list"),
        SEARCH_KEYWORD_FILTER(SpKeys.SEARCH_KEYWORD_FILTER_SP, "search_keyword_filter"),
        VIEW_URL(SpKeys.VIEW_URL_SP, "view_url"),
        API_HOST(SpKeys.API_HOST_SP, "api_host"),
        H5_HOST(SpKeys.H5_HOST_SP, "h5_host"),
        ANONYMOUSID(SpKeys.ANONYMOUS_ID_SP, "AnonymousId"),
        DEFAULT(SpKeys.DEFAULT_SP, "default"),
        NEED_PUSH(SpKeys.NEED_PUSH_SP, "need_push"),
        NEED_PUSH_USER(SpKeys.NEED_PUSH_USER_SP, "need_push_user"),
        NEED_FAST_LOGIN(SpKeys.NEED_FAST_LOGIN_SP, "need_fast_login"),
        OIL_SHOW_ORDER(SpKeys.OIL_SHOW_ORDER_SP, "oil_show_order"),
        PATCH_URL(SpKeys.PATCH_URL, SpKeys.PATCH_URL),
        DEVICE_ID(SpKeys.DEVICE_ID_SP, "device_id"),
        EVALUATE_TIME(SpKeys.EVALUATE_TIME_SP, "evaluate_time"),
        NOTIFY_TIP_TIME(SpKeys.NOTIFY_TIP_TIME_SP, "notify_tip_time"),
        SHOP_CHANNEL(SpKeys.SHOP_CHANNEL_INFO_SP, "shop_channel_info"),
        START_CHANNEL(SpKeys.START_CHANNEL_INFO_SP, "start_channel_info"),
        /**
         * Reuses the attribute start_channel_info but in its own store, apart from START_CHANNEL.
         */
        TEST_MINI_PROGRAM_TYPE(SpKeys.TEST_MINI_PROGRAM_TYPE_SP, "start_channel_info");

        /**
         * Fields follow the constant list, and each is set once by the constructor.
         */
        public String spName;
        public String attrName;

        /**
         * Takes the store name first and the attribute key second, the order every constant above
         * passes them in.
         */
        PropKey(String spName, String attrName) {
            this.spName = spName;
            this.attrName = attrName;
        }
    }
}
