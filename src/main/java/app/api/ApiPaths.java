/*
 * Holds the request paths that the app's networking code names when it calls its backend. Every
 * member is an implicitly public static final String, so the interface has no methods or state and
 * is used only by reading its constants. Most values are relative paths: some begin with a slash
 * and some do not, and some end in .json while others have no suffix. One member, staticMap, is a
 * full http URL. Because these are compile-time constants, Java copies each value into every class
 * that reads it, so a changed path reaches a caller only after that caller is recompiled.
 */
package app.api;

/**
 * A class that implements this interface can use the constants unqualified; any other class reads
 * them as ApiPaths.name. Field order carries no meaning, so a path can be added anywhere, but each
 * name must be unique or the interface will not compile. Several names hold identical strings, so
 * match endpoints by value, not by name.
 */
public interface ApiPaths {
    String parkingAppointmentInfo = "parking/parkingAppointmentInfo.json"; //停车 信息
    /**
     * Shares the last segment refundApply.json with upgradeRefundApply. Only the pcb/deposit
     * versus pcb/upgrade directory tells the two apart, so check the directory before swapping one
     * for the other.
     */
    String depositRefundApply = "pcb/deposit/refundApply.json"; //申请退押金
    /**
     * Daily-rent pre-payment sits directly under api3_order/dailyRent. The daily-rent payFee,
     * payAmount and payResult paths instead sit under api3_order/orderPay/dailyRent, and that
     * extra orderPay segment is part of their strings.
     */
    String dailyRentPrePay = "api3_order/dailyRent/prePay.json"; //d 预支付
    String solteRiaListActivity = "solteRia/listActivity.json"; //活动
    String updateCarName = "car/updateCarName.json"; //更车名
    String preferCarConfirm = "api3_order/preferCar/confirm.json";
    String calmetecHistoryList = "calmetec/historyListApp.json"; //查违章  已处理
    /**
     * Starts with a slash and has no .json suffix, unlike cancelDelivery and cancelReason in the
     * same api3_order/delivery directory. Nothing here normalises the strings, so each form
     * reaches callers exactly as written.
     */
    String deliveryTakeParking = "/api3_order/delivery/parking/deliveryTakeParkingV2"; //停车场
    /**
     * Has a leading slash, while depositRefundApply and applyRefundDeposit in the same pcb/deposit
     * directory have none. If callers resolve paths against a base URL by standard
     * relative-reference rules, a leading slash starts at the host root instead of under the base
     * URL's own path. The two forms then reach different URLs whenever the base URL has a path.
     */
    String queryMarginRecordByPage = "/pcb/deposit/queryMarginRecordByPage.json";
    String carCount = "parking/carCount.json"; //车辆数
    String upgradeRefundApply = "pcb/upgrade/refundApply.json"; //押金升级 退回
    /**
     * The calmetec payment constants are split across two directories: this one and
     * calmetecPayFeeNew sit under pca/order, while calmetecPayApp uses calmetec. The names only
     * partly reflect that split.
     */
    String calmetecPayAmountNew = "pca/order/calmetecPayAmountNew.json";
    String orderConfirm = "order/confirm.json";
    String luckyAwardForUpdateNickName = "lightCity/luckyAwardForUpdateNickName.json";
    String saveRecommend = "recommend/saveRecommend.json";
    String calmetecDetailApp = "calmetec/calmetecDetailApp.json";
    String dailyDoublePic = "/app/dailyDoublePic.json";
    String getAlipayPreAuthorizedList = "/solteRia/getAlipayPreAuthorizedList";
    /**
     * One of four vehicle-count paths: carCount, aroundCarCount and carCountV3 live under parking,
     * and carCountInt lives under car. Pick by the exact string, since the names alone do not show
     * the directory.
     */
    String aroundCarCount = "parking/aroundCarCount.json"; //车辆数
    String applyRefundDeposit = "pcb/deposit/applyRefundDeposit.json"; //退押金
    String calmetecPayFeeNew = "pca/order/calmetecPayFeeNew.json"; //支付
    String appointmentContractDetail = "appointment/contractDetail.json"; //合同
    String appointmentCarCard = "parking/appointmentCarCard.json";
    /**
     * Written without a leading slash, whereas getLocalUserCarCardUseLog reaches the same
     * s/userCenter directory with one. Keep each string as it is; adding or removing the slash
     * changes which URL it forms under relative resolution.
     */
    String homePageSendMedal = "s/userCenter/homePageSendMedal";
    String calmetecAmount = "calmetec/calmetecAmount.json";
    String getGoodsListDaily = "/api3_order/dailyRent/getGoodsListDaily";
    String prePaySign = "/orderBill/prePaySign";
    String parkingList = "parking/parkingList.json";
    String cancelRefundApply = "pcb/deposit/cancelRefundApply.json";
    String wholePayFee = "solteRia/wholePayFee.json";
    /**
     * Holds exactly the same string as wholeContractDetail2, so both names reach one endpoint.
     */
    String wholeContractDetail = "solteRia/wholeContractDetail.json";
    String appointmentCarTypeCard = "parking/appointmentCarTypeCard.json";
    String pointReceiveEnergy = "recommend/pointReceiveEnergy.json";
    String queryCalmetecTrafficAndAmount = "calmetec/queryCalmetecTrafficAndAmount.json";
    /**
     * Differs from orderPicture (pcc/order/orderPicture.json) and from orderPictureByBusinessType,
     * which starts with a slash. These are three separate paths despite their shared stem.
     */
    String orderPictureV1 = "pcc/order/orderPictureV1";
    String afterPaySign = "/orderBill/afterPaySign";
    String businessList = "parking/businessList.json";

    String upgradeDetail = "upgrade/upgradeDetail.json";
    String wholeRerentPayFee = "solteRia/wholeRerentPayFee.json";
    /**
     * A second name for the wholeContractDetail string. Editing one constant does not change the
     * other, so both must be updated together if the path moves.
     */
    String wholeContractDetail2 = "solteRia/wholeContractDetail.json";
    String appointmentConfirmOrder = "appointment/confirmOrder.json";
    String savePointSend = "recommend/savePointSend.json";
    String calmetecPayApp = "calmetec/calmetecPayApp.json";
    String deliveryEvaluate = "/api3_order/delivery/evaluate";
    String cashPaySign = "/orderBill/cashPaySign";
    String homeTakeCarCard = "newOrder/homeTakeCarCard.json";
    String activateCondition = "upgrade/activateCondition.json";
    String parkingPayFee = "solteRia/parkingPayFee.json";
    String dailyRentConfirm = "api3_order/dailyRent/confirm.json"; //日租确认
    String catTypeAmount = "dailyRent/catTypeAmount.json";
    String recommendList = "recommend/recommendList.json"; //我邀请
    String savePerforList = "calmetec/savePerforList.json";
    /**
     * Each member of the api3_user/userBank group begins with a slash and ends in .json:
     * bankCardList, saveBankCard, addBankCardPage, removeBankCard, withdrawalsPage and
     * withdrawals. A new member of the group can follow the same form.
     */
    String bankCardList = "/api3_user/userBank/bankCardList.json"; //银行卡列列表
    String payFeeFir = "/pca/order/payFeeFir";
    String preConfirm = "order/preConfirm.json";
    String upload = "upload/upload.json";
    String balancePayFee = "solteRia/balancePayFee.json";
    String devliveryApply = "appointmentTrigger/devliveryApply.json";
    String appointmentPayAmount = "pca/appointment/payAmount.json";
    String saveEnergyBlock = "recommend/saveEnergyBlock.json";
    /**
     * The name calmetecPayResult belongs to this calmetec/payResult.json path. The
     * pca/order/calmetecPayResult.json path is held by calmetecOrderPayResult, so the field name
     * and the path's last segment do not line up.
     */
    String calmetecPayResult = "calmetec/payResult.json"; //违章
    String saveBankCard = "/api3_user/userBank/saveBankCard.json"; //银行 绑卡
    String prePayResult = "/orderBill/prePayResult";
    String pushUnreadEvaluate = "problem/pushUnreadEvaluate.json";
    String orderConfirmationPage = "newOrder/orderConfirmationPage.json"; //订单确认
    String wholeAppointFee = "solteRia/wholeAppointFee.json";
    String dailyRentCancel = "api3_order/dailyRent/cancel.json"; //D 取消
    String getAllTip = "app/getAllTip";
    String appointmentConfirmUseCar = "appointment/confirmUseCar";
    /**
     * Each constant under crowdsourcing/task-proxy/task/userCrowdsource has no leading slash and
     * no .json suffix. uploadAndSnapshot shares only the crowdsourcing root and continues through
     * video-proxy/pushstream/uploadRest.
     */
    String queryOrderCommentInfo = "crowdsourcing/task-proxy/task/userCrowdsource/queryOrderCommentInfo";
    String addBankCardPage = "/api3_user/userBank/addBankCardPage.json";
    String recPreBill = "/orderBill/recPreBill.json";
    String parkingEvaluation = "problem/parkingEvaluation.json";

    /**
     * Sits under fsda/app, as do loadPic, iconList, appTab, appBannerList and fsdaUpdate. Other
     * app-level paths such as loadPicV1 and getIndexPic start at app instead.
     */
    String bootImage = "fsda/app/bootImage.json"; //开屏
    String dailyRentPayFee = "api3_order/orderPay/dailyRent/payFee.json";
    String cancelDelivery = "api3_order/delivery/cancelDelivery.json";
    String dynamicSend = "appointment/dynamicSend";
    String confirmUseCarDaily = "api3_order/appointmentV2/confirmUseCarDaily";
    String commentClean = "crowdsourcing/task-proxy/task/userCrowdsource/commentClean";
    String removeBankCard = "/api3_user/userBank/removeBankCard.json";
    String recSettleFir = "/orderTrigger/recSettleFir";
    String commitMutualEvaluate = "problem/commitMutualEvaluate.json";
    String userValidateFace = "pcc/user/userValidateFace.json";
    /**
     * Shares its last segment with calmetecPayResult but lives under pca/order, beside payFee,
     * payResult and the calmetec pay amount and fee paths.
     */
    String calmetecOrderPayResult = "pca/order/calmetecPayResult.json";
    String cancelReRentOrder = "api3_order/dailyRent/cancelReRentOrder";
    /**
     * The path spells carinfo in lower case while the field uses carInfo. The string is what
     * reaches the request, so keep its case as written.
     */
    String carInfo = "car/carinfo.json";
    String confirmUseCarTime = "appointment/confirmUseCarTime";
    String commentBad = "crowdsourcing/task-proxy/task/userCrowdsource/commentBad";
    String withdrawalsPage = "/api3_user/userBank/withdrawalsPage.json";
    String getDeductCalendar = "/solteRia/getDeductCalendar";
    String freePay = "orderTrigger/freePay.json";
    String certificatesValidateFace = "pcc/user/certificates/userValidateFace.json";
    String wholeAppointPay = "solteRiaOrder/wholeAppointPay.json";
    String appointmentApply = "appointmentTrigger/apply.json";
    String appointmentPayFee = "pca/appointment/payFee.json";
    String appointTimeCarV2 = "parking/appointTimeCarV2";
    String commentClose = "crowdsourcing/task-proxy/task/userCrowdsource/commentClose";
    String withdrawals = "/api3_user/userBank/withdrawals.json";
    String getDeductCalendarOrder = "/solteRia/getDeductCalendarOrder";
    String dailyRentFreePay = "api3_order/dailyRent/freePay.json";
    /**
     * The charging constants are split across three directories. api3_oss/charging holds station
     * lookup, station detail and operator. api3_order/charging holds start, stop and record
     * status. pca/order holds the charge pay amount, fee and result.
     */
    String listNearbyChargeStation = "api3_oss/charging/listNearbyChargeStation.json";
    String chargePayAmount = "pca/order/chargePayAmount.json";
    String transferConfirm = "order/transferConfirm.json";
    String appointmentPayResult = "pca/appointment/payResult.json";
    String dailyAppointParking = "api3Asset/parkingCard/dailyAppointParking";
    String commentWorse = "crowdsourcing/task-proxy/task/userCrowdsource/commentWorse";
    /**
     * Four constants end in smsCodeV1.json and differ only in directory: app/withdrawals,
     * app/appRegist, app/updateSim and app/deleteUser. Only this one starts with a slash.
     */
    String smsCodeV1 = "/app/withdrawals/smsCodeV1.json";
    String solteRiaOrderDetail = "/solteRiaOrder/detail.json";
    String returnParkingListV1 = "api3Asset/parking/returnParkingListV1.json";
    String stationDetail = "api3_oss/charging/stationDetail.json";
    String chargePayFee = "pca/order/chargePayFee.json";
    String basicInfo = "order/basicInfo.json";
    String solteRiaPayResult = "solteRiaOrder/payResult.json";
    String dailyAggregateParking = "api3Asset/parkingCard/dailyAggregateParking.json";
    String commitBadProof = "crowdsourcing/task-proxy/task/userCrowdsource/commitBadProof";
    /**
     * One of four fee-detail paths, along with orderFeeDetailOrder (order), dailyOrderFeeDetail
     * (api3_order/dailyRentFee) and personOrderFeeDetail (person). Callers choose among them by
     * constant, not by the shared orderFeeDetail stem.
     */
    String orderFeeDetail = "/aggreagate/orderFeeDetail";
    String getCarTypeFilterCondition = "/solteRia/getCarTypeFilterCondition";
    String juHeParkingInfo = "api3Asset/takeParking/juHeParkingInfo.json";
    String startCharge = "api3_order/charging/startCharge.json";
    String chargePayResult = "pca/order/chargePayResult.json";
    String dailyRentBasicInfo = " api3_order/dailyRent/basicInfo.json"; //获取 详情
    String appointmentCancel = "appointmentTrigger/cancel.json";
    String carCountV3 = "parking/carCountV3.json";
    String commitWorseProof = "crowdsourcing/task-proxy/task/userCrowdsource/commitWorseProof";
    /**
     * The aggreagate directory keeps that exact spelling in all of its constants. The group mixes
     * forms: cancel, cancelValid, problemList, problemSubmit, createOrder, confirmUseCar and
     * orderFeeDetail start with a slash, while payFee, payAmount and currentOrder do not.
     */
    String aggregateCancel = "/aggreagate/cancel"; //取消下单
    String getCarTypeList = "/solteRia/getCarTypeList";
    String updateOrderReturnParking = "order/updateOrderReturnParking.json"; //预定返还车辆停车场
    String queryChargingRecordStatus = "api3_order/charging/queryChargingRecordStatus.json";
    String depositPayAmount = "pca/deposit/payAmount.json";
    String queryForVerifyByOrder = "problem/queryForVerifyByOrder.json";
    String recSettle = "orderTrigger/recSettle.json";
    String dailyCarCountJuhe = "api3Asset/takeParking/dailyCarCountJuhe.json";
    String finishCheckTask = "crowdsourcing/task-proxy/task/userCrowdsource/finishCheckTask";
    String aggregateCancelValid = "/aggreagate/cancelValid"; //取消验证
    String solteRiaOrderTips = "/solteRiaOrder/getTips";
    String dailyRentUpdateOrderReturnParking = "api3_order/dailyRent/updateOrderReturnParking.json"; // 停车场换地点
    String stopCharging = "api3_order/charging/stopCharging.json";
    String depositPayFee = "pca/deposit/payFee.json";
    String dynamicInfo = "order/dynamicInfo.json";
    String recBill = "orderBill/recBill.json";
    String carCountInt = "car/carCountInt.json";
    /**
     * Unlike the task constants in the crowdsourcing group, this path goes through video-proxy. It
     * is the only crowdsourcing path outside task-proxy/task/userCrowdsource.
     */
    String uploadAndSnapshot = "crowdsourcing/video-proxy/pushstream/uploadRest/uploadAndSnapshot";
    String aggregateProblemList = "/aggreagate/problemList"; // 问题列表
    String startOrder = "/solteRiaOrder/startOrder";
    String findCar = "orderTrigger/findCar.json";
    String chargingOperator = "api3_oss/charging/chargingOperator.json";
    String upgradePay = "pca/upgrade/pay.json";
    String trafficControlRule = "api3_order/dailyRent/trafficControlRule";
    String dailyRecBillFir = "api3_order/dailyRent/recBillFir";
    String carAppointmentV2 = "parking/carAppointmentV2.json";
    String queryCleanTaskInfo = "crowdsourcing/task-proxy/task/userCrowdsource/queryCleanTaskInfo";

    String aggregateProblemSubmit = "/aggreagate/problemSubmit";
    String getQuestionnaire = "/order/getQuestionnaire"; //调查问卷
    String dailyRentFindCar = "api3_order/dailyRent/findCar.json";
    String getOrderStatus = "stub/getOrderStatus.json"; //订单状态 stub
    String payTypeAndAmount = "pca/upgrade/payTypeAndAmount.json";
    String getProblemList = "problem/getProblemList"; //查询问题列表
    String dailyRecBillSec = "api3_order/dailyRent/recBillSec";
    String timeTakeParkingV2 = "parking/timeTakeParkingV2";
    String finishCleanTask = "crowdsourcing/task-proxy/task/userCrowdsource/finishCleanTask";

    String getLocalUserCarCardUseLog = "/s/userCenter/getLocalUserCarCardUseLog";
    String carImgCheck = "/api3_oss/car_img/check";

    String solteRiaFindCar = "solteRia/solteRiaFindCar.json";
    String fsdaListActivity = "fsda/s/userCenter/listActivity.json"; //活动
    String depositPayResult = "pca/deposit/payResult.json";
    String cancelReason = "api3_order/delivery/cancelReason.json"; //取消原因
    String cancelReasonList = "api3_order/delivery/cancelReasonList.json"; //取消原因
    String dailyRentDetailFir = "api3_order/dailyRent/detailFir.json";
    String dailyTakeParkingV3 = "api3Asset/parkingCard/dailyTakeParkingV3";
    String getUserFaceToken = "user/getUserFaceToken.json";
    String userCardLicenseFB = "/user/userCardLicenseFB.json";
    String carImgConfig = "/api3_oss/car_img/config";
    String openDoor = "orderTrigger/openDoor.json"; //开车门
    String innerRecognitionState = "orderIOV/innerRecognitionState.json";
    String upgradePayResult = "pca/upgrade/payResult.json";
    String dailyRentDetailSec = "api3_order/dailyRent/detailSec.json";
    String getMedalDetail = "s/userCenter/getMedalDetail";

    /**
     * The only member that is a complete URL with scheme and host, so it does not depend on any
     * base URL. Under standard relative-reference resolution, an absolute URL replaces the base
     * entirely. It uses http, not https.
     */
    String staticMap = "http://restapi.amap.com/v3/staticmap";
    String userDriverLicenseOB = "/user/userDriverLicenseOB.json";

    String saveQuestionnaire = "/order/saveQuestionnaire"; // 调查问卷
    String dailyRentOpenDoor = "api3_order/dailyRent/openDoor.json";
    String searchCondition = "car/searchCondition.json"; //搜索 过滤
    /**
     * The pcb/sesameCredit directory holds applyFreeDeposit, sesameFreeInfo, creditDKInfo,
     * appZhimaCredit, signOut, creditDKStatus and checkInNotify. Each of them has no leading slash
     * and ends in .json.
     */
    String applyFreeDeposit = "pcb/sesameCredit/applyFreeDeposit.json"; //免押
    String cancelOrderSaveProblem = "problem/cancelOrderSaveProblem.json"; //问题
    String dailyRecSettleFir = "api3_order/dailyRent/recSettleFir";
    String newCarTypeShow = "car/newCarTypeShow.json"; //汽车类型
    String remindCarUser = "car/remindCarUser";
    /**
     * Every app/travelbook constant starts with a slash and has no suffix: paymentList, payResult,
     * pay, travelDetail, travelCancel, confirmTravelDeposit, getTotalDeposit, getDepositList,
     * getOrderList and createAppointmentTravel.
     */
    String travelbookPaymentList = "/app/travelbook/paymentList"; //车票卡
    String getQuestionRecordV3 = "/wholeRentOrder/getQuestionRecordV3";
    String closeDoor = "orderTrigger/closeDoor.json"; //关门
    String searchConditionV3 = "car/searchConditionV3.json"; //搜索下面list
    String aggreagatePayFee = "aggreagate/payFee.json";
    String dailyDynamicInfo = "api3_order/dailyRent/dynamicInfo.json";
    String dailyRecPay = "api3_order/dailyRent/recPay.json";
    String firstDrive = "car/firstDrive.json";
    String tripCardListByCity = "s/userCenter/tripCardListByCity.json"; //城市车卡
    String travelbookPayResult = "/app/travelbook/payResult";
    String beforeReturnCarCheck = "/solteRia/beforeReturnCarCheck.json"; // 还车前
    String dailyRentCloseDoor = "api3_order/dailyRent/closeDoor.json";
    String solteRiaSearchCondition = "solteRia/searchCondition.json";
    String aggreagatePayAmount = "aggreagate/payAmount.json"; // payAmount
    String dynamicInfoDelivery = "api3_order/delivery/dynamicInfoDelivery.json";
    String recPay = "orderTrigger/recPay.json"; //结算
    String dailySumPrice = "appointment/dailySumPrice.json"; //预定 总
    String myTripCard = "s/userCenter/myTripCard.json"; //我的车票卡
    String travelbookPay = "/app/travelbook/pay";
    String returnCar = "/solteRia/returnCar.json";
    String preferCarUseCarList = "api3_order/preferCar/useCarList.json";
    String uploadCarBeforeImage = "orderTrigger/uploadCarBeforeImage.json";
    String upgradeDepositDetail = "pca/upgrade/depositDetail.json"; // 押金详情
    String priceInfo = "orderBill/priceInfo"; // 应付金额
    String afterPayState = "orderBill/afterPayState.json";
    /**
     * Differs from fsdaListActivity only by that constant's leading fsda segment.
     * solteRiaListActivity uses yet another directory, so the three listActivity paths are
     * distinct.
     */
    String userCenterListActivity = "s/userCenter/listActivity.json";
    String getUserBuyCardList = "s/userCenter/getUserBuyCardList.json";
    String travelDetail = "/app/travelbook/travelDetail";
    String getCarPicList = "/solteRia/getCarPicList.json";
    /**
     * Holds the same string as preferCarPreConfirmUseCar2, so both names address one endpoint.
     */
    String preferCarPreConfirmUseCar = "api3_order/preferCar/preConfirmUseCar.json";
    String uploadCarAfterImage = "orderTrigger/uploadCarAfterImage.json";
    String recommendPoint = "pcc/user/recommendPoint.json";
    String dailyPriceInfo = "api3_order/dailyRent/priceInfo";
    String solteRiaPayAmount = "solteRia/solteRiaPayAmount.json";
    String allRegionalFence = "parking/allRegionalFence.json";
    String createTripOrder = "api3_order/tripCard/createTripOrder.json";
    String travelCancel = "/app/travelbook/travelCancel";
    String saveCarPicList = "/solteRia/saveCarPicList.json";
    /**
     * One of three open-door paths (orderTrigger, api3_order/dailyRent and solteRia). closeDoor,
     * dailyRentCloseDoor and solteRiaCloseDoor mirror the same three directories.
     */
    String solteRiaOpenDoor = "solteRia/openDoor.json";
    String activateSuccessPage = "upgrade/activateSuccessPage.json";
    String userFaceRecognitionByOrder = "orderTrigger/userFaceRecognitionByOrder.json"; //人脸识别
    String progressBarByCar = "order/progressBarByCar.json";
    String wholeAppointAmount = "solteRia/wholeAppointAmount.json";
    String upperLimit = "appointment/upperLimit.json";  //预定上限
    String payAmountAndPayTypeList = "api3_order/tripCard/payAmountAndPayTypeList.json";
    String confirmTravelDeposit = "/app/travelbook/confirmTravelDeposit";
    String expenseEstimate = "/solteRia/expenseEstimate.json";
    String appSetting = "app/setting.json";
    String solteRiaCloseDoor = "solteRia/closeDoor.json";
    String carAppointment = "parking/carAppointment.json";
    String idCardAuth = "idCard/auth.json";
    String dailyProgressBarByCar = "api3_order/dailyRent/progressBarByCar";
    String dailyPayAmount = "api3_order/orderPay/dailyRent/payAmount.json";
    String valuatAmount = "appointment/valuatAmount.json"; // 预定 估价
    String tripCardPay = "api3_order/tripCard/tripCardPay.json"; //车票卡支付
    String getTotalDeposit = "/app/travelbook/getTotalDeposit";
    String getHotCityList = "/parking/getHotCityList"; // 热门
    String appStartUp = "app/startUp.json";
    String updateForBatchVerify = "problem/updateForBatchVerify.json";

    String inHandUpload = "user/inHandUpload.json";
    String sesameFreeInfo = "pcb/sesameCredit/freeInfo.json"; //免押详情
    String preBill = "orderBill/preBill.json";
    String solteRiaPrePay = "solteRiaOrder/wholePrePay.json";
    String checkBySim = "user/checkBySim.json";
    String tripCardPayResult = "api3_order/tripCard/payResult.json"; //车票卡支付结果
    String getDepositList = "/app/travelbook/getDepositList"; //车票卡押金信息
    String orderPictureByBusinessType = "/pcc/order/orderPictureByBusinessType"; //根据订单编号和业务类型，获取图片列表
    String userLogin = "user/login.json";
    String submitInCarProblem = "problem/submitInCarProblem.json"; //车内中断问题
    String verifyInfo = "s/userCenter/verifyInfo.json"; //认证信息
    String creditDKInfo = "pcb/sesameCredit/getCreditDKInfo.json"; //信息
    String orderPay = "orderTrigger/pay.json"; //支付
    String wholeRerentPrePay = "solteRiaOrder/wholeRerentPrePay.json"; //整租 预支付
    String checkCertificates = "user/checkCertificates.json"; //证件查重
    String transferCardCheck = "userTravelCard/transferCardCheck.json"; //车票卡 验证
    String getOrderList = "/app/travelbook/getOrderList"; //获取用户所有订单
    String carLicenseUrl = "/solteRiaOrder/carLicenseUrl"; //行驶证照片
    String deleteUserCheck = "/s/userCenter/deleteUserCheck.json"; // 注销用户检测
    String bluetoothStrEncryption = "BLE/bluetoothStrEncryption.json"; //加密
    String fastLicensTime = "/user/fastLicensTime";
    String appZhimaCredit = "pcb/sesameCredit/appZhimaCredit.json";
    String cancelOrder = "orderTrigger/cancel.json"; //取消订单
    String wholeRerentPayAmount = "/solteRia/wholeRerentPayAmount.json";
    String changeSim = "user/changeSim.json"; //更换sim卡
    String carCardList = "activity/CarCardList.json";
    String createAppointmentTravel = "/app/travelbook/createAppointmentTravel";// 车票卡预定行程
    String getIsmBillList = "/solteRiaIsm/getIsmBillList";
    String deleteUser = "s/userCenter/deleteUser.json"; //注销用户
    String bluetoothDataReport = "BLE/bluetoothDataReport.json"; //上传车订单数据
    String getCarDamageList = "orderTrigger/getCarDamageList.json";
    String signOut = "pcb/sesameCredit/signOut.json"; //外部 信用 退出
    String upgradeList = "s/upgrade/upgradeList.json";  // 押金升级
    String parkingFeeAmount = "/solteRia/parkingFeeAmount.json";//停车费
    String updateNewSim = "user/updateNewSim.json"; //更换sim卡  验证 短信
    String getLoginContract = "/user/getLoginContract";
    String getPriceCalendar = "/solteRia/getPriceCalendar";
    String deductUserBalance = "/solteRiaIsm/deductUserBalance";
    /**
     * Sits under fsda/app with a .json suffix, whereas loadPicV1 sits under app. The V1 variant is
     * therefore not just a renamed version of this path.
     */
    String loadPic = "fsda/app/loadPic.json";
    String currentOrder = "order/currentOrder.json"; //订单
    String payAmount = "order/payAmount.json";
    String creditDKStatus = "pcb/sesameCredit/creditDKStatus.json";//信用
    String myDeposit = "s/upgrade/myDeposit.json"; //我的押金
    String balanceFeeAmount = "/solteRia/balanceFeeAmount.json";// 结算
    String changeBindingInfo = "user/changeBindingInfo.json"; //更换绑定
    String getPrivacyAgreement = "/user/getPrivacyAgreement";
    String getPriceCalendarByOrderId = "/solteRia/getPriceCalendarByOrderId";
    String getInstallmentInfoByOrderId = "/solteRia/getInstallmentInfoByOrderId";
    String loadPicV1 = "app/loadPicV1.json";

    String infoSetting = "s/userCenter/infoSetting.json"; //信息设置
    String sendCoupon = "api3_oss/testDrive/sendCoupon";
    String checkInNotify = "pcb/sesameCredit/checkInNotify.json";
    String userUpgradeLicense = "s/upgrade/userUpgradeLicense.json"; //驾照  升级
    String cancelWholeRerent = "/solteRiaOrder/cancelWholeRerent.json";
    String deleteUserByFace = "user/deleteUserByFace.json"; //注销用户
    String queryCarByParkingId = "/car/queryCarByParkingId"; // 停车场车辆列表
    String getAppointSolteRia = "/solteRia/getAppointSolteRia";
    String getPaymentList = "/solteRiaIsm/getPaymentList";
    String iconList = "fsda/app/iconList.json";
    String relationToUserValidate = "user/relationToUserValidate.json";
    String payFee = "pca/order/payFee.json";
    String recommendReturnParkingList = "fsda/parking/recommendReturnParkingList.json";
    String closeDoorPay = "orderTrigger/closeDoorPay.json"; //关门 预支付
    String preSolteRiaSettlement = "solteRia/preSolteRiaSettlement.json";//预整租
    String checkSimUsed = "user/checkSimUsed.json";
    String confirmUseCarAggregate = "/aggreagate/confirmUseCar";
    String confirmUseCarV2 = "/solteRia/confirmUseCarV2.json"; //确认用车
    String solteRiaIsmPay = "/solteRiaIsm/pay";
    /**
     * Three similar reminder paths exist: this one under pcc/car, remindUserCar
     * (car/remindUser.json) and remindCarUser (car/remindCarUser, no suffix). They are separate
     * strings, so choose by value.
     */
    String remindUser = "pcc/car/remindUser.json";
    String userCardLicense = "userAudit/userCardLicense.json";
    String payResult = "pca/order/payResult.json";
    String orderPicture = "pcc/order/orderPicture.json";
    String recSettleSec = "api3_order/dailyRent/recSettleSec.json";
    String preWholeRerentSettlement = "/solteRia/preWholeRerentSettlement.json";
    String chargeContent = "user/chargeContent.json";
    String createOrder = "/aggreagate/createOrder"; // 创建订单
    String preSolteRiaSettlementV2 = "/solteRia/preSolteRiaSettlementV2.json";
    String getPayResult = "/solteRiaIsm/getPayResult";
    String remindUserCar = "car/remindUser.json";
    String userDriverLicense = "userAudit/userDriverLicense.json";
    String dailyPayResult = "api3_order/orderPay/dailyRent/payResult.json";
    /**
     * Holds the same string as deliveryCarImage.
     */
    String getDeliveryCarImage = "api3_order/delivery/getDeliveryCarImage.json";
    String queryMyOrderTotalInfo = "s/userCenter/queryMyOrderTotalInfo.json"; //用户订单 次数等信息
    String wholeOrderDetail = "solteRiaOrder/wholeOrderDetail.json";
    /**
     * Ends in parkingList.json like parkingList, but under solteRia rather than parking, so the
     * two names reach different endpoints.
     */
    String solteRiaParkingList = "solteRia/parkingList.json"; //提车  还停车场
    String returnFindCar = "/orderTrigger/returnFindCar";
    /**
     * The confirm family for whole orders mixes forms: confirmWholeV2 and confirmReWhole start
     * with a slash, while confirmWhole does not. All three sit under solteRiaOrder.
     */
    String confirmWholeV2 = "/solteRiaOrder/confirmWholeV2.json";
    /**
     * The field name does not match the last segment: this path is car/cancelRemindUser.json.
     * cancelRemindCarUser2 holds the different string car/cancelRemindCarUser.json, not a copy of
     * this one.
     */
    String cancelRemindCarUser = "car/cancelRemindUser.json"; //取消提醒
    String orderAndCalmetecCountList = "order/orderAndCalmetecCountList.json";
    String orderDetail = "order/detail.json";
    String orderGPS = "pcc/order/orderGPS.json";
    String recognitionResult = "identity/recognitionResult.json";
    String disChannelRecord = "disChannel/record";
    String getTakeAndReturnCarTime = "solteRia/getTakeAndReturnCarTime.json";
    String orderRecord = "/disChannel/orderRecord"; // 分销用户 订单
    String getAdByCityAndCarType = "/wholeAd/getAdByCityAndCarType.json";
    String queryRemindCarUserParkingListCount = "car/queryRemindCarUserParkingListCount.json";
    String balanceQuery = "s/userCenter/balanceQuery.json"; //余额
    String shareInfo = "order/shareInfo.json";
    String dailyOrderGPS = "api3_order/dailyRentFee/orderGPS.json";
    String innerRecognition = "identity/innerRecognition.json";
    /**
     * The disWhitdrawal directory keeps that spelling throughout. whitdrawalIndexAccount and
     * whitdrawalIndexList have no leading slash, while getBankList, withdrawalSaveBankInfo and
     * withdrawalApply do.
     */
    String whitdrawalIndexAccount = "disWhitdrawal/whitdrawalIndexAccount";//账户
    String cancelSolteRia = "solteRiaOrder/cancelSolteRia.json";
    String getBankList = "/disWhitdrawal/getBankList"; // 银行
    String searchCombinParkingList = "/solteRia/searchCombinParkingList.json";
    String queryRemindCarUser = "car/queryRemindCarUser.json";
    String userBalanceDetail = "user/userBalanceDetail"; //余额详情
    String dailyShareInfo = "api3_order/dailyRent/shareInfo.json";
    String getCityMapCfg = "parking/getCityMapCfg.json"; //地图detail
    String biData = "app/biData.json"; // bi
    String channelTeam = "disChannel/channelTeam.json";
    String updateReturnPark = "solteRiaOrder/updateReturnPark.json"; //更改还车停车场
    String withdrawalSaveBankInfo = "/disWhitdrawal/withdrawalSaveBankInfo"; //提交
    String filterCombinParkingList = "/solteRia/filterCombinParkingList.json";
    String newUserGuide = "app/newUserGuide";
    /**
     * couponListV6 lives in the same coupon directory but starts with a slash. activeCoupon has no
     * suffix, while the other coupon paths end in .json.
     */
    String couponList = "coupon/couponList.json"; //红包
    String saveOrderEvaluate = "order/saveOrderEvaluate"; //订单评价
    String eleFenceList = "parking/eleFenceList.json";
    String getIndexPic = "app/getIndexPic.json";
    String whitdrawalIndexList = "disWhitdrawal/whitdrawalIndexList";
    String carTypeList = "solteRia/carTypeList.json";
    String solteRiaQualification = "/user/solteRiaQualification";
    String carTypeFilter = "/solteRia/carTypeFilter.json"; //过滤车列表
    String cancelRemindCarUser2 = "car/cancelRemindCarUser.json";
    String getAppBusinessTab = "app/getAppBusinessTab";
    String getEvaluateOptionInfo = "order/getEvaluateOptionInfo.json";
    String appBannerList = "fsda/app/appBannerList.json"; //首页活动
    String carPosition = "car/carPosition.json"; //车位置
    String statistics = "disChannel/statistics"; //统计
    String getUserEntireOrder = "solteRia/getUserEntireOrder"; // 获取用户订单
    String solteRiaSign = "/user/solteRiaSign";
    String getRecommendCouponList = "/api3_oss/optimization/getRecommendCouponList.json"; //优惠券等
    String customerEntrance = "api3_oss/customer/customerEntrance.json"; //客服
    String getCarPlateNumByOrderId = "solteRiaOrder/getCarPlateNumByOrderId.json"; // 车牌
    String orderFeeDetailOrder = "order/orderFeeDetail.json"; // 账单
    String getSalutatory = "app/getSalutatory.json";
    String cancelChangeCar = "orderTrigger/cancelChangeCar.json";
    String disChannelCenter = "disChannel/disChannelCenter.json"; //中心页面
    String currentP2POrder = "api3_order/p2pOrder/currentP2POrder";
    String withdrawalApply = "/disWhitdrawal/withdrawalApply"; // 提交
    String getCarCardListByCity = "/api3_oss/optimization/getCarCardListByCity.json"; //车卡列表
    String tokenValidate = "user/tokenValidate.json"; //token
    String getCarPicsByOrderId = "solteRiaOrder/getCarPicsByOrderId.json"; //车照片
    String dailyOrderFeeDetail = "api3_order/dailyRentFee/orderFeeDetail.json";
    String confirmTakeParking = "parking/confirmTakeParking.json"; //停车场
    String lifeRemind = "order/lifeRemind.json";
    String finishOrderEvaluate = "problem/finishOrderEvaluate.json";
    String currentAggregateOrder = "aggreagate/currentOrder"; //当前
    String parkingFeeBalance = "/solteRiaOrder/parkingFeeBalance.json";
    String combinBookRecommV2 = "/solteRia/combinBookRecommV2.json";
    String pushToken = "osda/user/pushToken.json";
    String bonusDetail = "bonus/bonusDetail.json";
    String deleteOrder = "order/deleteOrder.json"; //删除订单
    String changeCarCard = "car/changeCarCard.json";
    String queryParkingByCarId = "parking/queryParkingByCarId.json";
    String appStoreComment = "user/appStoreComment"; //评价
    String wholeConfirmUseCar = "solteRia/wholeConfirmUseCar.json";
    String settleParkingFee = "/solteRiaOrder/settleParkingFee.json";
    String spreadParkingCarType = "/solteRia/spreadParkingCarType.json";
    String appRegistSmsCodeV1 = "app/appRegist/smsCodeV1.json";
    String bonusList = "bonus/bonusList.json";
    String personOrderFeeDetail = "person/orderFeeDetail";
    String cityState = "app/cityState.json";
    String prePayQueryParkingInfo = "parking/prePayQueryParkingInfo.json";
    String inputOrderEvaluate = "problem/inputOrderEvaluate.json";
    String createMaintain = "solteRiaOrder/createMaintain.json";
    String closeParkingFee = "/solteRiaOrder/closeParkingFee.json";
    String getAreaList = "/wholeAd/getAreaList.json";
    String updateSimSmsCodeV1 = "app/updateSim/smsCodeV1.json"; // 短信
    String dayRentDepositRefund = "/s/userCenter/dayRentDepositRefund.json";
    String myTripDetail = "order/myTripDetail.json"; //订单
    String orderCoupon = "orderBill/orderCoupon.json";
    String prePaySaveParkingInfo = "parking/prePaySaveParkingInfo.json";
    String userEquity = "civilized/userEquity.json"; // 权益级别
    String wholeXzConfirmUseCar = "solteRia/wholeXzConfirmUseCar.json";
    String parkingReword = "/solteRiaOrder/parkingReword.json";// 奖励
    String getCarTypeLabels = "/solteRia/getCarTypeLabels.json";
    String updateSim = "user/updateSim.json"; // 更换sim卡
    String activeCoupon = "coupon/activeCoupon"; //# 激活
    String dailyMyTripDetail = "api3_order/dailyRent/myTripDetail.json";
    String querySolteRiaCoupon = "solteRiaOrder/querySolteRiaCoupon.json";
    String showCarEvaluate = "problem/showCarEvaluate.json";
    String userScore = "civilized/userScore.json"; //  分
    /**
     * This holds the same string as cancelSolteRia, so cancelling through either name goes to the
     * same path.
     */
    String cancelSolteRiaOrder = "solteRiaOrder/cancelSolteRia.json"; //取消整

    String balancePreSettle = "/solteRiaOrder/balancePreSettle.json";
    String takeParkingV6 = "/parking/takeParkingV6"; // 停车
    String deleteUserSmsCodeV1 = "app/deleteUser/smsCodeV1.json"; //短信
    String fsdaUpdate = "fsda/app/update.json";
    String creditCode = "pca/credit/creditCode.json";
    String dailyOrderCoupon = "api3_order/dailyRentFee/orderCoupon.json";
    String saveCarEvaluate = "problem/saveCarEvaluate.json"; // 上传评价接点
    String getMedalListByUserId = "s/userCenter/getMedalListByUserId";
    /**
     * Under solteRiaOrder with no leading slash; settleWholeOrder and confirmReWhole in the same
     * directory have one.
     */
    String confirmWhole = "solteRiaOrder/confirmWhole.json";
    String settleWholeOrder = "/solteRiaOrder/settleWholeOrder.json";
    String couponListV6 = "/coupon/couponListV6.json";
    String cityList = "parking/cityList.json";
    String updateLast = "app/updateLast.json";//更新
    String getCreditCardInfo = "pcc/user/getCreditCardInfo.json";
    String parkingInfo = "parking/parkingInfo.json";
    /**
     * Sits under app, while cityList sits under parking. The two city lists are distinct
     * endpoints.
     */
    String allCityList = "app/allCityList.json";
    String medalAllList = "s/userCenter/medalAllList";
    String confirmReWhole = "/solteRiaOrder/confirmReWhole.json";
    String cipherTextAdc = "/api3_oss/cipherText/adc.json";
    String companyAccount = "/s/userCenter/companyAccount.json";
    String availableTimeSlotV1 = "appointment/availableTimeSlotV1";
    String center = "s/userCenter/center.json"; // 个人
    String bindCredit = "pca/credit/bindCredit.json";
    String appointmentBannerList = "app/appointmentBannerList.json"; //预约首页 活动
    String uploadProImgs = "upload/uploadProImgs.json"; //问题图片
    String pointUseEnergy = "recommend/pointUseEnergy.json"; //点能量
    String dynamicWhole = "solteRiaOrder/dynamicWhole.json";
    String uploadDeliveryCarBeforeImage = "api3_order/delivery/uploadDeliveryCarBeforeImage.json";
    String oneClickLogin = "/user/oneClickLogin";
    String parkingCardAvailableTimeSlotV1 = "api3Asset/parkingCard/availableTimeSlotV1";
    String getInfo = "s/userCenter/getInfo.json";
    String calmetecList = "pcc/order/calmetecList.json";
    String perApply = "appointmentTrigger/perApply";// 预定
    String couponAvailableParkingList = "coupon/couponAvailableParkingList.json";
    String preferCarConfirmUseCar = "api3_order/preferCar/confirmUseCar.json";
    String maintainPage = "solteRiaOrder/maintainPage.json";
    /**
     * A second name for the getDeliveryCarImage string. Changing either constant leaves the other
     * pointing at the old path.
     */
    String deliveryCarImage = "api3_order/delivery/getDeliveryCarImage.json";
    String depositeFreeInfos = "/api3_order/dailyRent/depositeFreeInfos";
    String juHeUseTime = "api3Asset/parkingCard/juHeUseTime";
    String obtainIdCardStatus = "user/obtainIdCardStatus.json";
    String prePay = "order/prePay.json"; //预支付
    String orderActivity = "orderBill/orderActivity";
    String appTab = "fsda/app/appTab.json";
    /**
     * Duplicates the preferCarPreConfirmUseCar string exactly, so both must be changed together if
     * that endpoint moves.
     */
    String preferCarPreConfirmUseCar2 = "api3_order/preferCar/preConfirmUseCar.json";
    String calmetecListApp = "calmetec/listApp.json";
    String userEleFenceList = "/api3_order/delivery/userEleFenceList.json";
    /**
     * Returns to the pcb/deposit directory with a leading slash and .json suffix, the same form as
     * queryMarginRecordByPage and unlike depositRefundApply.
     */
    String performanceBond = "/pcb/deposit/performanceBond.json";
}
