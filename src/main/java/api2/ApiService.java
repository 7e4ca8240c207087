/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each abstract method binds one server
 * path, and Retrofit generates the implementation at runtime from the annotations, so a method's
 * path, encoding annotation and parameter kinds alone decide the request it builds. Each call
 * returns an RxJava Observable of a NetBeanWrapper whose type argument is the payload class the
 * converter decodes into. Most calls carry the session token in the GOFUNAUTHORIZATION header and
 * send their arguments either as a converter-serialized @Body map or, under @FormUrlEncoded, as
 * form fields. The interface holds no state; paths starting with a slash resolve from the host
 * root, the rest relative to the base URL's path.
 */
package api2;

import androidx.collection.ArrayMap;

import app.appointment.bean.CarTypeData;

import com.dalvivo.base_library.network.request.NetBeanWrapper;
import com.jaldelin.dalvivo.entity.AtmCityListBean;
import com.jaldelin.dalvivo.entity.AuthBean;
import com.jaldelin.dalvivo.entity.BindCredit;
import com.jaldelin.dalvivo.entity.BonusListBean;
import com.jaldelin.dalvivo.entity.CancelWholeModel;
import com.jaldelin.dalvivo.entity.CarCountInt;
import com.jaldelin.dalvivo.entity.CheckLogOffEntity;
import com.jaldelin.dalvivo.entity.CityList;
import com.jaldelin.dalvivo.entity.CityZoom;
import com.jaldelin.dalvivo.entity.CleanReward;
import com.jaldelin.dalvivo.entity.CommentBad;
import com.jaldelin.dalvivo.entity.CommentGood;
import com.jaldelin.dalvivo.entity.CommentInfo;
import com.jaldelin.dalvivo.entity.CreditCardList;
import com.jaldelin.dalvivo.entity.DeliveryCarBean;
import com.jaldelin.dalvivo.entity.EleFenceList;
import com.jaldelin.dalvivo.entity.EntireOrder;
import com.jaldelin.dalvivo.entity.EvaluateOptionEntity;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.entity.FreePayRespBean;
import com.jaldelin.dalvivo.entity.FreeReturnCar;
import com.jaldelin.dalvivo.entity.MedalData;
import com.jaldelin.dalvivo.entity.MedalDetailVo;
import com.jaldelin.dalvivo.entity.MedalListBean;
import com.jaldelin.dalvivo.entity.MessageList;
import com.jaldelin.dalvivo.entity.MinCleanOver;
import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.entity.MyOrderTotalInfo;
import com.jaldelin.dalvivo.entity.MyTripCardHistory;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.entity.MyTripDetail;
import com.jaldelin.dalvivo.entity.NewUser;
import com.jaldelin.dalvivo.entity.OrderConfirm;
import com.jaldelin.dalvivo.entity.OrderEvaluate;
import com.jaldelin.dalvivo.entity.OrderFeeDetailEntity;
import com.jaldelin.dalvivo.entity.OrderGps;
import com.jaldelin.dalvivo.entity.OrderList;
import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.OrderPicture;
import com.jaldelin.dalvivo.entity.ParkingFeePayResult;
import com.jaldelin.dalvivo.entity.ParkingReword;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.CalmetecList;
import com.jaldelin.dalvivo.entity.CalmetecPayAmount;
import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;
import com.jaldelin.dalvivo.entity.RecommendReturnParking;
import com.jaldelin.dalvivo.entity.RemindResult;
import com.jaldelin.dalvivo.entity.SCSMEleFenceList;
import com.jaldelin.dalvivo.entity.SesameCreditEntity;
import com.jaldelin.dalvivo.entity.SesameCreditStatusRespBean;
import com.jaldelin.dalvivo.entity.SettingBean;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.entity.TimeAdvanceEntity;
import com.jaldelin.dalvivo.entity.TripCardOrder;
import com.jaldelin.dalvivo.entity.TripRewardList;
import com.jaldelin.dalvivo.entity.UpGradeList;
import com.jaldelin.dalvivo.entity.UploadVideo;
import com.jaldelin.dalvivo.entity.UseTripCardHistory;
import com.jaldelin.dalvivo.entity.UserCenter;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.entity.WholeFXOrderList;
import com.jaldelin.dalvivo.entity.WholeParkingFeeInfo;
import com.jaldelin.dalvivo.entity.WithdrawalResult;
import com.jaldelin.dalvivo.entity.ZhimaCredit;
import com.jaldelin.dalvivo.model.CouponBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.EvaluationInfoBean;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.model.FaceRsultBean;
import com.jaldelin.dalvivo.model.FaceTokenBean;
import com.jaldelin.dalvivo.model.HotCityBean;
import com.jaldelin.dalvivo.model.LicenseBean;
import com.jaldelin.dalvivo.model.OcrConfigBean;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.model.SettleBean;
import com.jaldelin.dalvivo.model.bindid.IDRespBean;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeList;
import com.jaldelin.dalvivo.module.DailyRental.model.ChooseCarListBean;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyAd;
import com.jaldelin.dalvivo.module.DailyRental.model.DailyRentDynamicInfo;
import com.jaldelin.dalvivo.module.DailyRental.model.DoublePic;
import com.jaldelin.dalvivo.module.DailyRental.model.EstimatedCost;
import com.jaldelin.dalvivo.module.DailyRental.model.Pirce;
import com.jaldelin.dalvivo.module.DailyRental.model.ViewList;
import com.jaldelin.dalvivo.module.UserDeposit.model.DepositDatilsBean;
import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositBean;
import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositHistoryBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositAuthCarListRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositDefundRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositStateRespBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListRespBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarTypeFilterCfgRespBean;
import com.jaldelin.dalvivo.module.appointment.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.module.appointment.model.ParkingBean;
import com.jaldelin.dalvivo.module.lanraFen.model.ActivateSuccessPageRespBean;
import com.jaldelin.dalvivo.module.lanraFen.model.UpgradeActivateConditionRespBean;
import com.jaldelin.dalvivo.module.certification.CertificationBean;
import com.jaldelin.dalvivo.module.charge.model.ChargeCompanyModel;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationModel;
import com.jaldelin.dalvivo.module.charge.model.RecordStatusModel;
import com.jaldelin.dalvivo.module.charge.model.StartChargeModel;
import com.jaldelin.dalvivo.module.charge.model.StationDetailModel;
import com.jaldelin.dalvivo.module.charge.model.StopChargingVoModel;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarData;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarPicBean;
import com.jaldelin.dalvivo.module.coupons.model.CouponParkingList;
import com.jaldelin.dalvivo.module.discountsCar.model.CarList;
import com.jaldelin.dalvivo.module.discountsCar.model.DiscountInfoBean;
import com.jaldelin.dalvivo.module.discountsCar.model.RefreshDiscountBean;
import com.jaldelin.dalvivo.module.home.model.ActivityListRespBean;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.module.home.model.AfterPayBean;
import com.jaldelin.dalvivo.module.home.model.BIDataBean;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.BusinessBean;
import com.jaldelin.dalvivo.module.home.model.CarCardListBean;
import com.jaldelin.dalvivo.module.home.model.CarTypeIdList;
import com.jaldelin.dalvivo.module.home.model.CarTypeLabelsBean;
import com.jaldelin.dalvivo.module.home.model.CipherTextBean;
import com.jaldelin.dalvivo.module.home.model.CityFenceBean;
import com.jaldelin.dalvivo.module.home.model.CityState;
import com.jaldelin.dalvivo.module.home.model.ConfirmOrderRespBean;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentBannerBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentParkingBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentParkingFreeBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.EstimateAmountEntity;
import com.jaldelin.dalvivo.module.home.model.EvaluationListBean;
import com.jaldelin.dalvivo.module.home.model.FilterBean;
import com.jaldelin.dalvivo.module.home.model.MapIconBean;
import com.jaldelin.dalvivo.module.home.model.NewModels;
import com.jaldelin.dalvivo.module.home.model.NoCarRemindCarDetailInfo;
import com.jaldelin.dalvivo.module.home.model.NoviceIntroTotalBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBeanForSendCar;
import com.jaldelin.dalvivo.module.home.model.ParkingLocalList;
import com.jaldelin.dalvivo.module.home.model.ParkingMarkerNumBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.home.model.RecommendCouponListBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarLimitRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.model.SalutatoryRespBean;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardList;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;
import com.jaldelin.dalvivo.module.home.model.TabBean;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.homeDelivery.cancelReason.CancelReasonList;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.model.DeliveryCarPicMode;
import com.jaldelin.dalvivo.module.homeDelivery.waitCar.SCSMBean;
import com.jaldelin.dalvivo.module.message.model.ActivitListBean;
import com.jaldelin.dalvivo.module.order.OrderStatusRespBean;
import com.jaldelin.dalvivo.module.order.model.DailyRentPreBillBean;
import com.jaldelin.dalvivo.module.order.model.OrderPreBill;
import com.jaldelin.dalvivo.module.parking.model.JuheParkingInfoBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.UndergroundParkingResp;
import com.jaldelin.dalvivo.module.person.model.BankCardList;
import com.jaldelin.dalvivo.module.person.model.BankList;
import com.jaldelin.dalvivo.module.person.model.BonusDetailInfo;
import com.jaldelin.dalvivo.module.person.model.CompanyDetailsBean;
import com.jaldelin.dalvivo.module.person.model.ConfirmTravelDepositBean;
import com.jaldelin.dalvivo.module.person.model.CreateAppointmentTravelBean;
import com.jaldelin.dalvivo.module.person.model.DrawCashDetailsBean;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;
import com.jaldelin.dalvivo.module.person.model.GetTotalDepositBean;
import com.jaldelin.dalvivo.module.person.model.ReturnDepositInfo;
import com.jaldelin.dalvivo.module.person.model.TransactionInfoBean;
import com.jaldelin.dalvivo.module.person.model.TravelDetailBean;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.person.model.UserEquity;
import com.jaldelin.dalvivo.module.person.model.UserScore;
import com.jaldelin.dalvivo.module.person.model.VLDOrderListBean;
import com.jaldelin.dalvivo.module.lanlavia.model.AppTipsList;
import com.jaldelin.dalvivo.module.lanlavia.model.AutoPay;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrder;
import com.jaldelin.dalvivo.module.lanlavia.model.CancelOrderBean;
import com.jaldelin.dalvivo.module.lanlavia.model.ListAwardList;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderProgress;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.model.ProblemQueryVerifyBean;
import com.jaldelin.dalvivo.module.calvizo.model.CalviZoBean;
import com.jaldelin.dalvivo.module.quickReturn.model.EffectiveVehicle;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendDetailsEnergy;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyGetBean;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyUse;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSubmitResult;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSuccessReward;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.jaldelin.dalvivo.module.timeadvance.model.SettleResult;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecDetailBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.QueryCalmetecBean;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.trip.model.CheckCarBean;
import com.jaldelin.dalvivo.module.trip.model.Evaluate;
import com.jaldelin.dalvivo.module.trip.model.OrderCancelBean;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;
import com.jaldelin.dalvivo.module.useCar.model.BluetoothModel;
import com.jaldelin.dalvivo.module.useCar.model.CheckFaceEntity;
import com.jaldelin.dalvivo.module.useCar.model.OrderCarLocationBean;
import com.jaldelin.dalvivo.module.useCar.model.OrderProblemInfo;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.module.useCar.model.TrafficRestrictionBean;
import com.jaldelin.dalvivo.module.useCar.model.UploadPictureBean;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponTabBean;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectActivityBean;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectCouponBean;
import com.jaldelin.dalvivo.module.usercenter.logOff.model.CheckBySimBean;
import com.jaldelin.dalvivo.module.usercenter.logOff.model.NewSimBean;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeListEntity;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomeAmountInfo;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomingPageInfo;
import com.jaldelin.dalvivo.module.solteria.model.GetTipBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentByOrderIdBean;
import com.jaldelin.dalvivo.module.solteria.model.MarginRespBean;
import com.jaldelin.dalvivo.module.solteria.model.PreReturnCarBean;
import com.jaldelin.dalvivo.module.solteria.model.PriceAfterBean;
import com.jaldelin.dalvivo.module.solteria.model.PriceCalenderBean;
import com.jaldelin.dalvivo.module.solteria.model.PriceTravelDetailBean;
import com.jaldelin.dalvivo.module.solteria.model.PromoteCenterInfo;
import com.jaldelin.dalvivo.module.solteria.model.QuestionRecordBean;
import com.jaldelin.dalvivo.module.solteria.model.SellListPageInfo;
import com.jaldelin.dalvivo.module.solteria.model.TeamPersonCountModel;
import com.jaldelin.dalvivo.module.solteria.model.TripDetailsModel;
import com.jaldelin.dalvivo.module.solteria.model.WholeConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaAgreementModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDetailTabInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaMaintainData;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaParkingEntity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPayBlanceModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaLanlaViaInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPickTimeEntity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPlaceOrderInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaSellInfo;
import com.jaldelin.dalvivo.module.solteria.model.WholeStatusBean;
import com.jaldelin.dalvivo.module.solteria.model.WholeWaitBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Calling a method sends nothing: the returned Observable runs the request when it is subscribed,
 * and every new subscription runs it again, so resubscribing repeats the request, including those
 * on pay, cancel and door paths. Several paths are bound by two methods with different argument or
 * result types; each is an independent binding, and changing one leaves the other as it was.
 */
public interface ApiService {

    /**
     * Root-relative path, so any path segment in the base URL is dropped. The other
     * /app/travelbook calls here (getDepositList, getTravelDetail, cancelTravel,
     * getTravelOrderList, createAppointmentTravel, confirmTravelDeposit, getTravelPaymentList) use
     * the same prefix with a Map<String, Object> body, while getTravelPayResult and payTravel send
     * form fields instead.
     */
    @POST("/app/travelbook/getTotalDeposit")
    Observable<NetBeanWrapper<GetTotalDepositBean>> getTotalDeposit(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The result type is Object, so no payload class is bound and the caller gets whatever the
     * converter produces for an untyped value. The body map allows only String values, so the
     * caller must turn numbers or flags into strings before the call.
     */
    @POST("/user/fastLicensTime")
    Observable<NetBeanWrapper<Object>> getFastLicenseTime(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pca/order/chargePayResult.json")
    Observable<NetBeanWrapper<Object>> getChargePayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("user/relationToUserValidate.json")
    Observable<NetBeanWrapper<Object>> validateRelationToUser(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/api3_order/delivery/parking/deliveryTakeParkingV2")
    Observable<NetBeanWrapper<CarTypeList>> deliveryTakeParking(@QueryMap Map<String, Object> queryMap, @Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The pcb/sesameCredit calls do not share one encoding: this one, getCreditDkStatus,
     * signOutSesameCredit, getZhimaCredit and getSesameFreeInfo post form fields, while
     * notifySesameCheckIn and getCreditDkInfo post a converter-serialized Map<String, String>
     * body. The path prefix therefore says nothing about the encoding; each binding's own
     * annotation decides it.
     */
    @FormUrlEncoded
    @POST("pcb/sesameCredit/applyFreeDeposit.json")
    Observable<NetBeanWrapper<Object>> applyFreeDeposit(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("car/firstDrive.json")
    Observable<NetBeanWrapper<CarTypeIdList>> getFirstDriveCarTypes(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/parking/getHotCityList")
    Observable<NetBeanWrapper<HotCityBean>> getHotCityList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Declared as an androidx ArrayMap rather than a Map, so callers must pass an ArrayMap;
     * Retrofit accepts any object as a body and leaves its serialization to the converter. The
     * other /api3_user/userBank calls (removeBankCard, saveBankCard, getAddBankCardPage,
     * getWithdrawalsPage, applyBankWithdrawals) take the same ArrayMap<String, Object> body and
     * share the root-relative prefix.
     */
    @POST("/api3_user/userBank/bankCardList.json")
    Observable<NetBeanWrapper<BankCardList>> getBankCardList(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, Object> arrayMap);

    /**
     * The coupon endpoints differ in encoding: this list posts form fields, while getCouponList,
     * getCouponListV6 and activateCoupon post a body map. Of these, getCouponListV6 alone is
     * root-relative and accepts Object values, so a value that is not a String can be passed
     * unconverted only there.
     */
    @FormUrlEncoded
    @POST("coupon/couponAvailableParkingList.json")
    Observable<NetBeanWrapper<CouponParkingList>> getCouponAvailableParkingList(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("problem/parkingEvaluation.json")
    Observable<NetBeanWrapper<EvaluationInfoBean>> getParkingEvaluation(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("app/getAllTip")
    Observable<NetBeanWrapper<AppTipsList>> getAllTips(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * CalmetecPayAmount is the payload class for many amount and payment-list queries, among them
     * getWholeAppointAmount, getCalmetecAmount, getDailyRentPayAmount, getAggregatePayAmount,
     * getChargePayAmount, getTripCardPayAmounts and getDepositPayAmount, so a change to that class
     * alters how every one of them is decoded.
     */
    @POST("/solteRia/parkingFeeAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getParkingFeeAmount(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRia/beforeReturnCarCheck.json")
    Observable<NetBeanWrapper<PreReturnCarBean>> checkBeforeReturnCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/api3_order/dailyRent/getGoodsListDaily")
    Observable<NetBeanWrapper<DailyAd>> getDailyGoodsList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("solteRia/listActivity.json")
    Observable<NetBeanWrapper<SelectActivityBean>> listSolteRiaActivities(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map, @QueryMap Map<String, Object> queryMap);

    /**
     * Posts a body to orderTrigger/pay.json and decodes Settlement; the pca/order pay calls such
     * as payOrderFee are separate endpoints that post form fields and decode PayResultEntity, so
     * the two cannot be swapped by changing the path alone.
     */
    @POST("orderTrigger/pay.json")
    Observable<NetBeanWrapper<Settlement>> payOrderTrigger(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("app/appointmentBannerList.json")
    Observable<NetBeanWrapper<DailyRentBannerBean>> getAppointmentBanners(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("s/userCenter/infoSetting.json")
    Observable<NetBeanWrapper<Object>> setUserInfoSetting(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Form-encoded and decoded as Validate, the payload class also used by login, oneClickLogin
     * and validateToken. updateNewSim posts to the neighbouring user/updateNewSim.json with the
     * same form encoding but decodes NewSimBean.
     */
    @FormUrlEncoded
    @POST("user/updateSim.json")
    Observable<NetBeanWrapper<Validate>> updateSim(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("car/changeCarCard.json")
    Observable<NetBeanWrapper<ReserveCarLimitRespBean>> changeCarCard(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/app/travelbook/getDepositList")
    Observable<NetBeanWrapper<GetDepositListBean>> getDepositList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("parking/getCityMapCfg.json")
    Observable<NetBeanWrapper<CityZoom>> getCityMapConfig(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/order/getQuestionnaire")
    Observable<NetBeanWrapper<SatisfiedBean>> getQuestionnaire(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("app/getSalutatory.json")
    Observable<NetBeanWrapper<SalutatoryRespBean>> getSalutatory(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * The api3_order/preferCar calls each decode a different payload: CarList here,
     * OrderStateRespBean from confirmPreferCar, nothing from preConfirmUseCar, RefreshDiscountBean
     * from refreshDiscountPreConfirm and DiscountInfoBean from confirmPreferCarUse. This one and
     * preConfirmUseCar require an ArrayMap argument; the rest accept any Map<String, String>.
     */
    @POST("api3_order/preferCar/useCarList.json")
    Observable<NetBeanWrapper<CarList>> getUseCarList(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    /**
     * The crowdsourcing/task-proxy POST calls (commitWorseProof, closeComment, finishCheckTask,
     * finishCleanTask, commentBad, commentWorse, commentClean, commitBadProof, getCleanTaskInfo)
     * all take an ArrayMap<String, String> body. getOrderCommentInfo, on the same prefix, is a GET
     * and sends its map as query parameters instead.
     */
    @POST("crowdsourcing/task-proxy/task/userCrowdsource/commitWorseProof")
    Observable<NetBeanWrapper<Object>> commitWorseProof(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    /**
     * The settle endpoints are distinct: this root-relative orderTrigger/recSettleFir decodes
     * SettleResult from a Map<String, Object> body, recSettle on orderTrigger/recSettle.json takes
     * only String values and leaves the payload untyped, and recSettleDailyFirst under
     * api3_order/dailyRent decodes RecPay.
     */
    @POST("/orderTrigger/recSettleFir")
    Observable<NetBeanWrapper<SettleResult>> recSettleFirst(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Posts a body map and decodes PayResultEntity; payCalmetecFeeNew reaches the same result
     * class through pca/order/calmetecPayFeeNew.json with form fields. An ArrayMap is also a Map,
     * so one map could be passed to both, but here it is converted as a body and there written as
     * form fields.
     */
    @POST("calmetec/calmetecPayApp.json")
    Observable<NetBeanWrapper<PayResultEntity>> payCalmetecApp(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("/s/userCenter/getLocalUserCarCardUseLog")
    Observable<NetBeanWrapper<UseTripCardHistory>> getLocalTripCardUseLog(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Form-encoded like getOrderGps on pcc/order/orderGPS.json; both decode OrderGps from a map of
     * String fields, so switching between them changes only the path and the method called.
     */
    @FormUrlEncoded
    @POST("api3_order/dailyRentFee/orderGPS.json")
    Observable<NetBeanWrapper<OrderGps>> getDailyRentOrderGps(@Header("GOFUNAUTHORIZATION") String token, @FieldMap Map<String, String> queryMap);

    /**
     * One of three open-door bindings, beside openDailyRentDoor on api3_order/dailyRent and
     * openOrderDoor on orderTrigger; each has a closeDoor counterpart on the same prefix
     * (closeSolteRiaDoor, closeDailyRentDoor, closeOrderDoor). All six take a Map<String, String>
     * body and leave the payload untyped.
     */
    @POST("solteRia/openDoor.json")
    Observable<NetBeanWrapper<Object>> openSolteRiaDoor(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("crowdsourcing/task-proxy/task/userCrowdsource/commentClose")
    Observable<NetBeanWrapper<Object>> closeComment(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("/app/travelbook/travelDetail")
    Observable<NetBeanWrapper<TravelDetailBean>> getTravelDetail(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Decodes CarTypeList, the payload class shared with deliveryTakeParking,
     * getDailyAppointParking, getAppointTimeCars and getDailyAggregateParking, although those
     * reach different paths with different argument shapes: query plus body, String-only maps, or
     * Object values.
     */
    @POST("parking/appointmentCarTypeCard.json")
    Observable<NetBeanWrapper<CarTypeList>> getAppointmentCarTypeCards(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("fsda/app/appTab.json")
    Observable<NetBeanWrapper<TabBean>> getAppTabs(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pca/deposit/payResult.json")
    Observable<NetBeanWrapper<Object>> getDepositPayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("order/prePay.json")
    Observable<NetBeanWrapper<Object>> prePayOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * The take-parking calls all decode ReserveCarRespBean: this one, takeDailyParking and
     * takeParkingByTime declare a JSON Content-Type and take String-only maps, while takeParking
     * on the root-relative /parking/takeParkingV6 declares no Content-Type and takes Object
     * values.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("parking/confirmTakeParking.json")
    Observable<NetBeanWrapper<ReserveCarRespBean>> confirmTakeParking(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("car/carPosition.json")
    Observable<NetBeanWrapper<OrderCarLocationBean>> getCarPosition(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * The payload is declared as String, so the converter decodes the wrapper's data into a
     * string; uploadCarAfterImage and uploadCarBeforeImage are the only other calls typed this
     * way, and both send their body as a Map<String, Object>.
     */
    @POST("orderTrigger/getCarDamageList.json")
    Observable<NetBeanWrapper<String>> getCarDamageList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Of the api3_order/delivery calls, only this one, deliveryTakeParking and getUserEleFenceList
     * are root-relative; the rest resolve against the base URL's path, so the two sets land under
     * different prefixes when that path is not empty.
     */
    @POST("/api3_order/delivery/evaluate")
    Observable<NetBeanWrapper<Object>> evaluateDelivery(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, Object> arrayMap);

    @POST("car/updateCarName.json")
    Observable<NetBeanWrapper<Object>> updateCarName(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("calmetec/payResult.json")
    Observable<NetBeanWrapper<Object>> getCalmetecPayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap ArrayMap<String, String> arrayMap);

    /**
     * Of the disWhitdrawal calls, applyWithdrawal, saveWithdrawalBankInfo and getBankList are
     * root-relative, while getWithdrawalIndexAccount and getWithdrawalIndexList are not; with a
     * base URL that has a path segment, the two groups resolve under different prefixes. All five
     * take a Map<String, Object> body.
     */
    @POST("/disWhitdrawal/withdrawalApply")
    Observable<NetBeanWrapper<WithdrawalResult>> applyWithdrawal(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/p2pOrder/currentP2POrder")
    Observable<NetBeanWrapper<OrderStateRespBean>> getCurrentP2POrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("app/cityState.json")
    Observable<NetBeanWrapper<CityState>> getCityState(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("api3_order/appointmentV2/confirmUseCarDaily")
    Observable<NetBeanWrapper<PlaceOrderCarInfo>> confirmUseCarDailyWithQuery(@QueryMap Map<String, Object> queryMap, @Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST("pcc/user/recommendPoint.json")
    Observable<NetBeanWrapper<Object>> recommendPoint(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    /**
     * Decodes ReturnParkingEntity, whereas getRecommendReturnParkingList under fsda/parking
     * decodes RecommendReturnParking; both take a Map<String, Object> body, so one argument map
     * can be built for either.
     */
    @POST("api3Asset/parking/returnParkingListV1.json")
    Observable<NetBeanWrapper<ReturnParkingEntity>> getReturnParkingList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("recommend/recommendList.json")
    Observable<NetBeanWrapper<RecommendBuildPointListBean>> getRecommendList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Has no header parameter, so the method itself adds no token header; it, the four smsCodeV1
     * calls and reportAppLog are the only methods without a GOFUNAUTHORIZATION parameter. It
     * decodes Validate like oneClickLogin, which instead posts a Map<String, Object> body and does
     * take the header.
     */
    @FormUrlEncoded
    @POST("user/login.json")
    Observable<NetBeanWrapper<Validate>> login(@FieldMap Map<String, String> fieldMap);

    @POST("api3_order/delivery/dynamicInfoDelivery.json")
    Observable<NetBeanWrapper<SCSMBean>> getDeliveryDynamicInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("pcb/sesameCredit/checkInNotify.json")
    Observable<NetBeanWrapper<Object>> notifySesameCheckIn(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("problem/submitInCarProblem.json")
    Observable<NetBeanWrapper<Object>> submitInCarProblem(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Decodes BIDataBean, the same class getIndexPictures decodes from app/getIndexPic.json; both
     * send a Map<String, String> body, so a change to BIDataBean affects both screens' data at
     * once.
     */
    @POST("app/biData.json")
    Observable<NetBeanWrapper<BIDataBean>> getBiData(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * freePayReturnCar and freePayDailyRent both decode FreeReturnCar from a Map<String, String>
     * body; they differ only in path, orderTrigger/freePay.json versus
     * api3_order/dailyRent/freePay.json.
     */
    @POST("orderTrigger/freePay.json")
    Observable<NetBeanWrapper<FreeReturnCar>> freePayReturnCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("solteRiaOrder/createMaintain.json")
    Observable<NetBeanWrapper<Object>> createMaintain(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, Object> arrayMap);

    /**
     * DailyRentPreBillBean is decoded here and by getDailyRentDetailSecond, getRecBillFirst and
     * getRecBillSecond; the detail calls send String-only maps while the recBill calls send Object
     * values, so a caller using both kinds needs two map types.
     */
    @POST("api3_order/dailyRent/detailFir.json")
    Observable<NetBeanWrapper<DailyRentPreBillBean>> getDailyRentDetail(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Several order/ paths have a twin under api3_order/dailyRent with the same String-only body
     * type, among them dynamicInfo (here and getDailyRentDynamicInfo, both decoding OrderState),
     * progressBarByCar, myTripDetail, shareInfo, prePay and updateOrderReturnParking.
     */
    @POST("order/dynamicInfo.json")
    Observable<NetBeanWrapper<OrderState>> getOrderDynamicInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/user/oneClickLogin")
    Observable<NetBeanWrapper<Validate>> oneClickLogin(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("solteRia/wholeRerentPayFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payWholeRerentFee(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, Object> map);

    @POST("solteRiaOrder/getCarPlateNumByOrderId.json")
    Observable<NetBeanWrapper<SolteRiaDetailTabInfo>> getCarPlateNumByOrderId(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Root-relative and form-encoded with Object values, whereas payOrderFee posts to the relative
     * pca/order/payFee.json with String-only fields; both decode PayResultEntity.
     */
    @FormUrlEncoded
    @POST("/pca/order/payFeeFir")
    Observable<NetBeanWrapper<PayResultEntity>> payFeeFirst(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, Object> map);

    /**
     * saveQuestionnaire and getQuestionnaire share the root-relative /order prefix and a
     * Map<String, Object> body; only the read call decodes a payload, SatisfiedBean, while the
     * save call leaves it untyped.
     */
    @POST("/order/saveQuestionnaire")
    Observable<NetBeanWrapper<Object>> saveQuestionnaire(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("disWhitdrawal/whitdrawalIndexAccount")
    Observable<NetBeanWrapper<FxIncomeAmountInfo>> getWithdrawalIndexAccount(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Decodes CarTypeListBean, while getCarTypeFilterCondition on
     * /solteRia/getCarTypeFilterCondition decodes AtmCarTypeFilterCfgRespBean; both are
     * root-relative and take Object values.
     */
    @POST("/solteRia/carTypeFilter.json")
    Observable<NetBeanWrapper<CarTypeListBean>> getCarTypeFilter(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("solteRia/getUserEntireOrder")
    Observable<NetBeanWrapper<EntireOrder>> getUserEntireOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("solteRiaOrder/getCarPicsByOrderId.json")
    Observable<NetBeanWrapper<SolteRiaLanlaViaInfo>> getCarPicsByOrderId(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Identical binding to getWholeContractInfo: same path, same ArrayMap<String, String> body and
     * same ContractEntity result, so either yields the same request. getContractDetail decodes
     * ContractEntity too, from appointment/contractDetail.json with the same body type.
     */
    @POST("solteRia/wholeContractDetail.json")
    Observable<NetBeanWrapper<ContractEntity>> getWholeContractDetail(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("solteRia/closeDoor.json")
    Observable<NetBeanWrapper<Object>> closeSolteRiaDoor(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("disWhitdrawal/whitdrawalIndexList")
    Observable<NetBeanWrapper<FxIncomingPageInfo>> getWithdrawalIndexList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/dailyRent/trafficControlRule")
    Observable<NetBeanWrapper<TrafficRestrictionBean>> getTrafficControlRule(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * pcc/car/remindUser.json is a separate path from car/remindUser.json (remindCarUser) and
     * car/remindCarUser (remindCarUserBatch). This one posts form fields and decodes nothing,
     * while remindCarUser posts a body and decodes RemindResult.
     */
    @FormUrlEncoded
    @POST("pcc/car/remindUser.json")
    Observable<NetBeanWrapper<Object>> remindUserCar(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> queryMap);

    @POST("user/changeBindingInfo.json")
    Observable<NetBeanWrapper<Object>> changeBindingInfo(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * The tripCard calls mix encodings: getTripCardPayAmounts, payTripCard and createTripOrder
     * post a Map<String, Object> body, while this result query posts the same kind of map as form
     * fields, each value written with its toString form.
     */
    @FormUrlEncoded
    @POST("api3_order/tripCard/payResult.json")
    Observable<NetBeanWrapper<PayResultEntity>> getTripCardPayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, Object> map);

    @POST("appointmentTrigger/perApply")
    Observable<NetBeanWrapper<DailyRentOrderJustBean>> applyPerAppointment(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("orderTrigger/recSettle.json")
    Observable<NetBeanWrapper<Object>> recSettle(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * OrderFeeDetailEntity is decoded by three bindings on different paths: this one under
     * api3_order/dailyRentFee, getPersonOrderFeeDetail on person/orderFeeDetail and
     * getOrderFeeDetailV2 on order/orderFeeDetail.json, all with String-only maps;
     * getAggregateOrderFeeDetail decodes PolymerizeOrderBean instead.
     */
    @POST("api3_order/dailyRentFee/orderFeeDetail.json")
    Observable<NetBeanWrapper<OrderFeeDetailEntity>> getOrderFeeDetail(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * The four PlaceOrderCarInfo calls (this one, confirmUseCar, confirmUseCarDaily and
     * confirmUseCarDailyWithQuery) all declare a JSON Content-Type and take a Map<String, Object>
     * body, so their media type is fixed by the header rather than reported by the converter.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("appointment/confirmUseCarTime")
    Observable<NetBeanWrapper<PlaceOrderCarInfo>> confirmUseCarTime(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/dailyRent/updateOrderReturnParking.json")
    Observable<NetBeanWrapper<Object>> updateDailyRentReturnParking(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("app/newUserGuide")
    Observable<NetBeanWrapper<NoviceIntroTotalBean>> getNewUserGuide(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("crowdsourcing/task-proxy/task/userCrowdsource/finishCheckTask")
    Observable<NetBeanWrapper<Object>> finishCheckTask(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("api3_order/delivery/uploadDeliveryCarBeforeImage.json")
    Observable<NetBeanWrapper<Object>> uploadDeliveryCarBeforeImage(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * Order pictures come from three bindings: this one posts an ArrayMap<String, Object> body to
     * pcc/order/orderPictureV1 for CheckCarBean, getOrderPicture posts form fields to
     * pcc/order/orderPicture.json for OrderPicture, and getOrderPicturesByBusinessType posts a
     * body to a root-relative path for CheckCarPicBean.
     */
    @POST("pcc/order/orderPictureV1")
    Observable<NetBeanWrapper<CheckCarBean>> getOrderPictures(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("/coupon/couponListV6.json")
    Observable<NetBeanWrapper<CouponListNewBean>> getCouponListV6(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("user/checkSimUsed.json")
    Observable<NetBeanWrapper<Object>> checkSimUsed(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("s/userCenter/tripCardListByCity.json")
    Observable<NetBeanWrapper<MyTripCardList>> getTripCardListByCity(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/api3_user/userBank/withdrawalsPage.json")
    Observable<NetBeanWrapper<DrawCashDetailsBean>> getWithdrawalsPage(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    /**
     * startCharge, stopCharging and getChargingRecordStatus share the api3_order/charging prefix
     * and String-only body maps but decode different classes; the station lookups
     * (getNearbyChargeStations, getStationDetail, getChargingOperators) live under
     * api3_oss/charging instead.
     */
    @POST("api3_order/charging/startCharge.json")
    Observable<NetBeanWrapper<StartChargeModel>> startCharge(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> map);

    @POST("coupon/activeCoupon")
    Observable<NetBeanWrapper<Object>> activateCoupon(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> map);

    @POST("upgrade/activateCondition.json")
    Observable<NetBeanWrapper<UpgradeActivateConditionRespBean>> getActivateCondition(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> map);

    @POST("api3_order/dailyRent/recBillSec")
    Observable<NetBeanWrapper<DailyRentPreBillBean>> getRecBillSecond(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> map);

    @POST("orderTrigger/uploadCarAfterImage.json")
    Observable<NetBeanWrapper<String>> uploadCarAfterImage(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> map);

    @POST("car/remindUser.json")
    Observable<NetBeanWrapper<RemindResult>> remindCarUser(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> map);

    /**
     * The disChannel calls all take a Map<String, Object> body; only getDisChannelOrderRecords
     * uses a root-relative path, and each decodes its own class: SellListPageInfo here,
     * SolteRiaSellInfo, WholeFXOrderList, PromoteCenterInfo and TeamPersonCountModel for the
     * others.
     */
    @POST("disChannel/record")
    Observable<NetBeanWrapper<SellListPageInfo>> getDisChannelRecord(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> map);

    @POST("/api3_user/userBank/removeBankCard.json")
    Observable<NetBeanWrapper<Object>> removeBankCard(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> map);

    @POST("s/userCenter/balanceQuery.json")
    Observable<NetBeanWrapper<MyBalance>> getBalance(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("app/getAppBusinessTab")
    Observable<NetBeanWrapper<CouponTabBean>> getAppBusinessTabs(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("appointment/confirmUseCar")
    Observable<NetBeanWrapper<PlaceOrderCarInfo>> confirmUseCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The server path is spelled cancelWholeRerent. It differs from
     * solteRiaOrder/cancelSolteRia.json used by cancelSolteRia and cancelSolteRiaOrder, so the
     * two are distinct endpoints.
     */
    @POST("/solteRiaOrder/cancelWholeRerent.json")
    Observable<NetBeanWrapper<Object>> cancelWholeRerent(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * The user SIM calls differ in encoding and result: updateSim and updateNewSim post form
     * fields and decode Validate and NewSimBean, changeSim and checkSimUsed post an
     * ArrayMap<String, String> body with an untyped payload, and checkBySim posts a plain map for
     * CheckBySimBean.
     */
    @POST("user/changeSim.json")
    Observable<NetBeanWrapper<Object>> changeSim(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("user/appStoreComment")
    Observable<NetBeanWrapper<AppStoreComment>> getAppStoreComment(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> map);

    @POST("problem/cancelOrderSaveProblem.json")
    Observable<NetBeanWrapper<Object>> saveCancelOrderProblem(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/pcb/deposit/queryMarginRecordByPage.json")
    Observable<NetBeanWrapper<MyDepositHistoryBean>> getMarginRecordPage(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> map);

    @POST("/api3_oss/optimization/getCarCardListByCity.json")
    Observable<NetBeanWrapper<CarCardListBean>> getCarCardListByCity(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/updateNewSim.json")
    Observable<NetBeanWrapper<NewSimBean>> updateNewSim(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("/disWhitdrawal/withdrawalSaveBankInfo")
    Observable<NetBeanWrapper<Object>> saveWithdrawalBankInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Decodes OrderProgress, as getDailyProgressBar does from
     * api3_order/dailyRent/progressBarByCar; that twin path has no .json suffix, so neither path
     * can be derived from the other by swapping only the prefix.
     */
    @POST("order/progressBarByCar.json")
    Observable<NetBeanWrapper<OrderProgress>> getProgressBarByCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Posts form fields to solteRiaOrder/wholeAppointPay.json and leaves the payload untyped,
     * while payWholeAppointFee posts to solteRia/wholeAppointFee.json and decodes PayResultEntity;
     * getWholeAppointAmount, on solteRia/wholeAppointAmount.json, is a body-map call.
     */
    @FormUrlEncoded
    @POST("solteRiaOrder/wholeAppointPay.json")
    Observable<NetBeanWrapper<Object>> payWholeAppoint(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    /**
     * Within orderBill, the root-relative calls are prePayResult, recPreBill.json, cashPaySign,
     * prePaySign and afterPaySign, all with Map<String, Object> bodies; orderActivity, priceInfo,
     * recBill.json, preBill.json, orderCoupon.json and afterPayState.json are relative. The three
     * Sign calls decode PayResultEntity, like this one.
     */
    @POST("/orderBill/prePayResult")
    Observable<NetBeanWrapper<PayResultEntity>> getPrePayResult(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRia/getCarPicList.json")
    Observable<NetBeanWrapper<CheckCarData>> getCarPicList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * Leaves the payload untyped, while getCancelReasonList on the neighbouring
     * api3_order/delivery/cancelReasonList.json decodes CancelReasonList from the same kind of
     * String-only map.
     */
    @POST("api3_order/delivery/cancelReason.json")
    Observable<NetBeanWrapper<Object>> getDeliveryCancelReason(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("api3_order/tripCard/createTripOrder.json")
    Observable<NetBeanWrapper<TripCardOrder>> createTripOrder(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("bonus/bonusList.json")
    Observable<NetBeanWrapper<BonusListBean>> getBonusList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/orderBill/recPreBill.json")
    Observable<NetBeanWrapper<TimeAdvanceEntity>> getRecPreBill(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("order/orderAndCalmetecCountList.json")
    Observable<NetBeanWrapper<OrderList>> getOrderAndCalmetecCountList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * The solteRia form-encoded pay calls differ in map value type: this one, payWholeRerentFee
     * and paySolteRiaParkingFee accept Object values written with toString, while payWholeFee and
     * payWholeAppointFee accept only String values; all five decode PayResultEntity.
     */
    @FormUrlEncoded
    @POST("solteRia/balancePayFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payBalanceFee(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, Object> map);

    @POST("api3_order/preferCar/confirm.json")
    Observable<NetBeanWrapper<OrderStateRespBean>> confirmPreferCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Of the aggreagate calls, problemList, createOrder, orderFeeDetail, problemSubmit,
     * cancelValid, confirmUseCar and cancel are root-relative, while payAmount.json, currentOrder
     * and payFee.json are not. This call and submitAggregateProblem both decode CancelReasonList.
     */
    @POST("/aggreagate/problemList")
    Observable<NetBeanWrapper<CancelReasonList>> getAggregateProblemList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("car/cancelRemindCarUser.json")
    Observable<NetBeanWrapper<Object>> cancelRemindCarUser(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("appointment/upperLimit.json")
    Observable<NetBeanWrapper<BookLimitEntity>> getUpperLimit(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * getSearchCondition and getSearchConditionV3 both decode FilterList from an ArrayMap<String,
     * String> body on different prefixes, solteRia and car, while getCarSearchCondition on
     * car/searchCondition.json decodes FilterBean from a plain map and declares a JSON
     * Content-Type.
     */
    @POST("solteRia/searchCondition.json")
    Observable<NetBeanWrapper<FilterList>> getSearchCondition(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("s/userCenter/medalAllList")
    Observable<NetBeanWrapper<MedalListBean>> getAllMedals(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/s/userCenter/companyAccount.json")
    Observable<NetBeanWrapper<CompanyDetailsBean>> getCompanyAccount(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("user/tokenValidate.json")
    Observable<NetBeanWrapper<Validate>> validateToken(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * settleWholeOrder and settleWholeParkingFee both decode ParkingFeePayResult from
     * Object-valued bodies on root-relative solteRiaOrder paths; closeWholeParkingFee on the same
     * prefix leaves its payload untyped.
     */
    @POST("/solteRiaOrder/settleWholeOrder.json")
    Observable<NetBeanWrapper<ParkingFeePayResult>> settleWholeOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3Asset/parkingCard/dailyAppointParking")
    Observable<NetBeanWrapper<CarTypeList>> getDailyAppointParking(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("parking/prePaySaveParkingInfo.json")
    Observable<NetBeanWrapper<Object>> savePrePayParkingInfo(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * Of the find-car bindings, findCar on orderTrigger, findDailyRentCar on api3_order/dailyRent
     * and findSolteRiaCar on solteRia take String-only maps, while this root-relative call takes
     * Object values; none of them decodes a payload.
     */
    @POST("/orderTrigger/returnFindCar")
    Observable<NetBeanWrapper<Object>> returnFindCar(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("/aggreagate/createOrder")
    Observable<NetBeanWrapper<OrderStateRespBean>> createAggregateOrder(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * Same path as cancelSolteRiaOrder. This one is restricted to String values, while that one
     * allows Object values in the body.
     */
    @POST("solteRiaOrder/cancelSolteRia.json")
    Observable<NetBeanWrapper<Object>> cancelSolteRia(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * Same path as refreshDiscountPreConfirm: this binding requires an ArrayMap<String, String>
     * and leaves the payload untyped, while that one takes a plain Map<String, String> and decodes
     * RefreshDiscountBean. Which class the caller gets depends only on which method it invokes.
     */
    @POST("api3_order/preferCar/preConfirmUseCar.json")
    Observable<NetBeanWrapper<Object>> preConfirmUseCar(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("pcb/sesameCredit/getCreditDKInfo.json")
    Observable<NetBeanWrapper<SesameCreditEntity>> getCreditDkInfo(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/app/travelbook/travelCancel")
    Observable<NetBeanWrapper<Object>> cancelTravel(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("pcb/sesameCredit/creditDKStatus.json")
    Observable<NetBeanWrapper<SesameCreditStatusRespBean>> getCreditDkStatus(@Header("GOFUNAUTHORIZATION") String token, @FieldMap Map<String, String> queryMap);

    @POST("parking/appointTimeCarV2")
    Observable<NetBeanWrapper<CarTypeList>> getAppointTimeCars(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("solteRiaOrder/updateReturnPark.json")
    Observable<NetBeanWrapper<Object>> updateSolteRiaReturnPark(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * car/cancelRemindUser.json decodes RemindResult from a plain map, while cancelRemindCarUser
     * targets the separate car/cancelRemindCarUser.json with an ArrayMap and decodes nothing.
     */
    @POST("car/cancelRemindUser.json")
    Observable<NetBeanWrapper<RemindResult>> cancelRemindUser(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("orderBill/orderActivity")
    Observable<NetBeanWrapper<SelectActivityBean>> getOrderActivities(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_oss/charging/listNearbyChargeStation.json")
    Observable<NetBeanWrapper<ChargeStationModel>> getNearbyChargeStations(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/api3_user/userBank/saveBankCard.json")
    Observable<NetBeanWrapper<Object>> saveBankCard(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    /**
     * s/userCenter/listActivity.json here decodes ActivitListBean from an ArrayMap, while
     * getMessageList posts to fsda/s/userCenter/listActivity.json and decodes MessageList from a
     * plain map; the fsda prefix makes them separate endpoints.
     */
    @POST("s/userCenter/listActivity.json")
    Observable<NetBeanWrapper<ActivitListBean>> listActivities(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * The /solteRiaIsm calls (getIsmBillList, getIsmPaymentList, paySolteRiaIsm,
     * getSolteRiaIsmPayResult, deductUserBalance) are all root-relative with Map<String, Object>
     * bodies, so unlike the form-encoded solteRia pay calls, the pay step here goes through the
     * converter.
     */
    @POST("/solteRiaIsm/getIsmBillList")
    Observable<NetBeanWrapper<InstallPayBean>> getIsmBillList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("bonus/bonusDetail.json")
    Observable<NetBeanWrapper<BonusDetailInfo>> getBonusDetail(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("s/userCenter/getInfo.json")
    Observable<NetBeanWrapper<UserInfo>> getUserInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_oss/testDrive/sendCoupon")
    Observable<NetBeanWrapper<CouponBean>> sendTestDriveCoupon(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("problem/finishOrderEvaluate.json")
    Observable<NetBeanWrapper<Evaluate>> finishOrderEvaluate(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("app/startUp.json")
    Observable<NetBeanWrapper<StartUpEntity>> getStartUp(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("user/chargeContent.json")
    Observable<NetBeanWrapper<NewUser>> getNewUserCharge(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    /**
     * PriceInfoBean is decoded both here, from orderBill/priceInfo, and by getDailyRentPriceInfo
     * from api3_order/dailyRent/priceInfo; both send a Map<String, String> body.
     */
    @POST("orderBill/priceInfo")
    Observable<NetBeanWrapper<PriceInfoBean>> getOrderBillPriceInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("car/carCountInt.json")
    Observable<NetBeanWrapper<CarCountInt>> getCarCountInt(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("/api3_user/userBank/addBankCardPage.json")
    Observable<NetBeanWrapper<BankList>> getAddBankCardPage(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("person/orderFeeDetail")
    Observable<NetBeanWrapper<OrderFeeDetailEntity>> getPersonOrderFeeDetail(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST(" api3_order/dailyRent/basicInfo.json")
    Observable<NetBeanWrapper<OrderInfo>> getDailyRentBasicInfo(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/app/travelbook/getOrderList")
    Observable<NetBeanWrapper<VLDOrderListBean>> getTravelOrderList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("fsda/s/userCenter/listActivity.json")
    Observable<NetBeanWrapper<MessageList>> getMessageList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * The pca/upgrade calls (payUpgrade, getUpgradePayTypeAndAmount, getUpgradePayResult,
     * getUpgradeDepositDetail) all post form fields with String values, so their maps follow the
     * form rules of no null keys or values.
     */
    @FormUrlEncoded
    @POST("pca/upgrade/pay.json")
    Observable<NetBeanWrapper<PayResultEntity>> payUpgrade(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    /**
     * getFilterCombinParkingList and getSearchCombinParkingList both decode ParkingBean from
     * root-relative solteRia paths with Object-valued bodies; only the path differs between them.
     */
    @POST("/solteRia/filterCombinParkingList.json")
    Observable<NetBeanWrapper<ParkingBean>> getFilterCombinParkingList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Two refund-apply endpoints exist under pcb/deposit: this one, refundApply.json, posts form
     * fields and is untyped, while applyRefundDeposit posts a body to applyRefundDeposit.json and
     * decodes DepositDefundRespBean. applyUpgradeRefund posts form fields to
     * pcb/upgrade/refundApply.json.
     */
    @FormUrlEncoded
    @POST("pcb/deposit/refundApply.json")
    Observable<NetBeanWrapper<Object>> applyDepositRefund(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    /**
     * getDeductCalendar and getDeductCalendarOrder both decode PriceTravelDetailBean from
     * Object-valued bodies; their paths differ only by the trailing Order.
     */
    @POST("/solteRia/getDeductCalendarOrder")
    Observable<NetBeanWrapper<PriceTravelDetailBean>> getDeductCalendarOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The fsda/app calls (getBootImage, getAppTabs, getAppUpdate, getMapIcons, getAppBanners,
     * getAdPictures) carry an fsda prefix that the plain app/ calls lack, so they resolve to
     * different paths under the same base URL.
     */
    @POST("fsda/app/bootImage.json")
    Observable<NetBeanWrapper<SplashAdBean>> getBootImage(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("appointment/confirmOrder.json")
    Observable<NetBeanWrapper<EstimatedCost>> getConfirmOrderEstimate(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("solteRia/wholeAppointAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getWholeAppointAmount(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("idCard/auth.json")
    Observable<NetBeanWrapper<AuthBean>> authIdCard(@Header("GOFUNAUTHORIZATION") String token, @Body RequestBody map);

    @POST("order/currentOrder.json")
    Observable<NetBeanWrapper<OrderStateRespBean>> getCurrentOrder(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("activity/CarCardList.json")
    Observable<NetBeanWrapper<SelectTravelCardList>> getCarCardList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * IDRespBean is decoded here and by submitCardLicenseFb; both are root-relative user paths
     * with Object-valued bodies, whereas submitDriverLicense and submitCardLicense on userAudit
     * take String-only maps and stay untyped.
     */
    @POST("/user/userDriverLicenseOB.json")
    Observable<NetBeanWrapper<IDRespBean>> getDriverLicenseOb(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("app/setting.json")
    Observable<NetBeanWrapper<SettingBean>> getSettings(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("upgrade/activateSuccessPage.json")
    Observable<NetBeanWrapper<ActivateSuccessPageRespBean>> getActivateSuccessPage(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/parking/takeParkingV6")
    Observable<NetBeanWrapper<ReserveCarRespBean>> takeParking(@Header("GOFUNAUTHORIZATION") String token,
                                                               @Body Map<String, Object> map);

    @POST("/solteRiaOrder/detail.json")
    Observable<NetBeanWrapper<WholeWaitBean>> getWholeOrderDetail(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("/api3_oss/cipherText/adc.json")
    Observable<NetBeanWrapper<CipherTextBean>> getCipherText(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @FormUrlEncoded
    @POST("pcb/upgrade/refundApply.json")
    Observable<NetBeanWrapper<Object>> applyUpgradeRefund(@Header("GOFUNAUTHORIZATION") String token, @FieldMap Map<String, String> queryMap);

    @POST("s/userCenter/center.json")
    Observable<NetBeanWrapper<UserCenter>> getUserCenter(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/dailyRent/recSettleFir")
    Observable<NetBeanWrapper<RecPay>> recSettleDailyFirst(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("car/searchConditionV3.json")
    Observable<NetBeanWrapper<FilterList>> getSearchConditionV3(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * prePayWholeRerent and prePayWholeOrder both decode SolteRiaPayBlanceModel from Object-valued
     * bodies on solteRiaOrder; the form-encoded solteRia calls payWholeRerentFee and payWholeFee
     * decode PayResultEntity instead.
     */
    @POST("solteRiaOrder/wholeRerentPrePay.json")
    Observable<NetBeanWrapper<SolteRiaPayBlanceModel>> prePayWholeRerent(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("pcb/deposit/applyRefundDeposit.json")
    Observable<NetBeanWrapper<DepositDefundRespBean>> applyRefundDeposit(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("orderTrigger/userFaceRecognitionByOrder.json")
    Observable<NetBeanWrapper<FaceBean>> validateFaceByOrder(@Header("GOFUNAUTHORIZATION") String token, @Body RequestBody map);

    @POST("calmetec/calmetecAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getCalmetecAmount(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("/solteRia/expenseEstimate.json")
    Observable<NetBeanWrapper<CalviZoBean>> getExpenseEstimate(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("appointment/contractDetail.json")
    Observable<NetBeanWrapper<ContractEntity>> getContractDetail(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * getBalancePreSettle and getParkingFeeBalance both decode WholeParkingFeeInfo from
     * root-relative solteRiaOrder paths with Object-valued bodies.
     */
    @POST("/solteRiaOrder/balancePreSettle.json")
    Observable<NetBeanWrapper<WholeParkingFeeInfo>> getBalancePreSettle(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * PolymerizeOrderBean is decoded here and by confirmAggregateUseCar; this call requires an
     * ArrayMap<String, Object>, while that one accepts any Map<String, Object>.
     */
    @POST("/aggreagate/orderFeeDetail")
    Observable<NetBeanWrapper<PolymerizeOrderBean>> getAggregateOrderFeeDetail(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("/s/userCenter/dayRentDepositRefund.json")
    Observable<NetBeanWrapper<ReturnDepositInfo>> getDayRentDepositRefund(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/aggreagate/problemSubmit")
    Observable<NetBeanWrapper<CancelReasonList>> submitAggregateProblem(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * The medal calls under s/userCenter all take a Map<String, String> body: this one decodes
     * MedalData, getMedalDetail decodes MedalDetailVo, and getAllMedals and sendHomePageMedal
     * share MedalListBean.
     */
    @POST("s/userCenter/getMedalListByUserId")
    Observable<NetBeanWrapper<MedalData>> getMedalListByUserId(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("s/userCenter/myTripCard.json")
    Observable<NetBeanWrapper<MyTripCardList>> getMyTripCards(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("crowdsourcing/task-proxy/task/userCrowdsource/finishCleanTask")
    Observable<NetBeanWrapper<CleanReward>> finishCleanTask(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * ParkingMarkerNumBean is the result of four car-count calls: this one, getAroundCarCount and
     * getDailyCarCountJuhe take Object values, while getCarCount on parking/carCount.json takes
     * only String values, so a number must be stringified only for that one.
     */
    @POST("parking/carCountV3.json")
    Observable<NetBeanWrapper<ParkingMarkerNumBean>> getCarCountV3(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * A JSON Content-Type is declared on an ArrayMap body; the header overrides whatever media
     * type the converter reports, while the ArrayMap is still handed to the converter like any
     * other body object.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("user/getUserFaceToken.json")
    Observable<NetBeanWrapper<FaceTokenBean>> getUserFaceToken(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("api3_order/orderPay/dailyRent/payAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getDailyRentPayAmount(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * ConfirmOrderRespBean is decoded by getAppUpdate, updateLastUse and preConfirmOrder; the
     * first two accept Object values, preConfirmOrder only String values.
     */
    @POST("fsda/app/update.json")
    Observable<NetBeanWrapper<ConfirmOrderRespBean>> getAppUpdate(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("/solteRiaOrder/carLicenseUrl")
    Observable<NetBeanWrapper<LicenseBean>> getCarLicenseUrl(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("solteRiaOrder/dynamicWhole.json")
    Observable<NetBeanWrapper<SolteRiaDynmicInfo>> getWholeDynamicInfo(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("dailyRent/catTypeAmount.json")
    Observable<NetBeanWrapper<Pirce>> getCarTypeAmount(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("order/preConfirm.json")
    Observable<NetBeanWrapper<ConfirmOrderRespBean>> preConfirmOrder(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/pcb/deposit/performanceBond.json")
    Observable<NetBeanWrapper<MyDepositBean>> getPerformanceBond(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("recommend/saveEnergyBlock.json")
    Observable<NetBeanWrapper<RecommendEnergyGetBean>> saveEnergyBlock(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/wholeAd/getAreaList.json")
    Observable<NetBeanWrapper<AtmCityListBean>> getAreaList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("pcc/user/userValidateFace.json")
    Observable<NetBeanWrapper<FaceBean>> validateUserFace(@Header("GOFUNAUTHORIZATION") String token, @Body RequestBody map);

    /**
     * Decodes OrderStateRespBeanForSendCar and sends query parameters beside the body, while
     * applyAppointment on appointmentTrigger/apply.json decodes OrderStateRespBean from a body
     * alone and applyPerAppointment decodes DailyRentOrderJustBean.
     */
    @POST("appointmentTrigger/devliveryApply.json")
    Observable<NetBeanWrapper<OrderStateRespBeanForSendCar>> applyDeliveryDispatch(@QueryMap Map<String, Object> queryMap, @Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("appointment/valuatAmount.json")
    Observable<NetBeanWrapper<EstimateAmountEntity>> getValuationAmount(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, Object> arrayMap);

    /**
     * Decodes SolteRiaConfirmBean, the same class as confirmSolteRiaUseCar, while
     * getPreSolteRiaSettlement on the relative solteRia/preSolteRiaSettlement.json decodes
     * SolteRiaBillModel, as getPreWholeRerentSettlement does.
     */
    @POST("/solteRia/preSolteRiaSettlementV2.json")
    Observable<NetBeanWrapper<SolteRiaConfirmBean>> getPreSolteRiaSettlementV2(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * DailyRentTakeCarTimeBean is decoded by four time-slot calls: this one and getJuheUseTime
     * under api3Asset/parkingCard, and getAppointmentTimeSlots and getAppointmentTimeSlotList,
     * which share appointment/availableTimeSlotV1 with different argument shapes.
     */
    @POST("api3Asset/parkingCard/availableTimeSlotV1")
    Observable<NetBeanWrapper<DailyRentTakeCarTimeBean>> getAvailableTimeSlots(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/solteRia/saveCarPicList.json")
    Observable<NetBeanWrapper<Object>> saveCarPicList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The nested type argument survives erasure because Retrofit reads the method's generic return
     * type and passes NetBeanWrapper<ActivityListRespBean<AdBean>> to the converter, so the AdBean
     * element class is known when decoding. getAdPicturesV1 decodes the same type from
     * app/loadPicV1.json.
     */
    @POST("fsda/app/loadPic.json")
    Observable<NetBeanWrapper<ActivityListRespBean<AdBean>>> getAdPictures(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * Fully qualified because a different CouponBean from com.jaldelin.dalvivo.model is already
     * imported for sendTestDriveCoupon.
     */
    @POST("coupon/couponList.json")
    Observable<NetBeanWrapper<com.jaldelin.dalvivo.module.userCoupons.model.CouponBean>> getCouponList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("api3_order/appointmentV2/confirmUseCarDaily")
    Observable<NetBeanWrapper<PlaceOrderCarInfo>> confirmUseCarDaily(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("user/checkCertificates.json")
    Observable<NetBeanWrapper<Object>> checkCertificates(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * problem/getProblemList is bound twice: here decoding CancelOrderBean and in
     * getWholeProblemList decoding CancelWholeModel, both from a Map<String, String> body; which
     * class is produced depends only on which method the caller invokes.
     */
    @POST("problem/getProblemList")
    Observable<NetBeanWrapper<CancelOrderBean>> getProblemList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("order/confirm.json")
    Observable<NetBeanWrapper<OrderStateRespBean>> confirmOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/api3_user/userBank/withdrawals.json")
    Observable<NetBeanWrapper<Object>> applyBankWithdrawals(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("/solteRia/preWholeRerentSettlement.json")
    Observable<NetBeanWrapper<SolteRiaBillModel>> getPreWholeRerentSettlement(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * Posts a Map<String, String> body, not a multipart part, so whatever it sends travels as
     * string values in the converted body; uploadImage, by contrast, sends a MultipartBody.Part.
     */
    @POST("user/inHandUpload.json")
    Observable<NetBeanWrapper<Object>> uploadInHandPhoto(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/api3_order/dailyRent/depositeFreeInfos")
    Observable<NetBeanWrapper<MarginRespBean>> getDepositFreeInfos(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * CalmetecBean is decoded here and by getCalmetecHistoryList, both from an ArrayMap<String,
     * String> body on calmetec paths; getCalmetecList on pcc/order decodes a different class,
     * CalmetecList, from form fields.
     */
    @POST("calmetec/listApp.json")
    Observable<NetBeanWrapper<CalmetecBean>> getCalmetecListApp(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * Leaves the payload untyped, while closeDoorAndPay on orderTrigger/closeDoorPay.json takes
     * the same String-only body and decodes AutoPay.
     */
    @POST("orderTrigger/closeDoor.json")
    Observable<NetBeanWrapper<Object>> closeOrderDoor(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("problem/getProblemList")
    Observable<NetBeanWrapper<CancelWholeModel>> getWholeProblemList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRiaOrder/closeParkingFee.json")
    Observable<NetBeanWrapper<Object>> closeWholeParkingFee(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("pca/order/calmetecPayResult.json")
    Observable<NetBeanWrapper<Object>> getOrderCalmetecPayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    /**
     * The four smsCodeV1 calls post form fields without a token header and decode SmsBean; this
     * withdrawal one is root-relative, whereas the deleteUser, appRegist and updateSim variants
     * are relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("/app/withdrawals/smsCodeV1.json")
    Observable<NetBeanWrapper<SmsBean>> sendWithdrawalSmsCode(@FieldMap Map<String, String> map);

    @POST("aggreagate/payAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getAggregatePayAmount(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("user/deleteUserByFace.json")
    Observable<NetBeanWrapper<Object>> deleteUserByFace(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("/solteRiaOrder/startOrder")
    Observable<NetBeanWrapper<WholeStatusBean>> startWholeOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @Multipart
    @POST("crowdsourcing/video-proxy/pushstream/uploadRest/uploadAndSnapshot")
    Observable<NetBeanWrapper<UploadVideo>> uploadAndSnapshot(@Header("GOFUNAUTHORIZATION") String str, @Part MultipartBody.Part body, @QueryMap ArrayMap<String, String> queryMap);

    @POST("/solteRia/getAlipayPreAuthorizedList")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getAlipayPreAuthorizedList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * OrderPreBill is decoded by getRecBill, getOrderDetail, getOrderPreBill and
     * getInnerRecognition; getRecBill and getOrderDetail accept Object values, the other two only
     * String values.
     */
    @POST("orderBill/recBill.json")
    Observable<NetBeanWrapper<OrderPreBill>> getRecBill(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRia/getCarTypeFilterCondition")
    Observable<NetBeanWrapper<AtmCarTypeFilterCfgRespBean>> getCarTypeFilterCondition(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/app/dailyDoublePic.json")
    Observable<NetBeanWrapper<DoublePic>> getDailyDoublePic(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("disChannel/statistics")
    Observable<NetBeanWrapper<SolteRiaSellInfo>> getDisChannelStatistics(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("s/userCenter/queryMyOrderTotalInfo.json")
    Observable<NetBeanWrapper<MyOrderTotalInfo>> getMyOrderTotalInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_oss/customer/customerEntrance.json")
    Observable<NetBeanWrapper<CustomerListBean>> getCustomerEntrance(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, Object> arrayMap);

    @POST("api3_order/dailyRent/confirm.json")
    Observable<NetBeanWrapper<OrderStateRespBean>> confirmDailyRentOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * CancelOrder is the result of cancelOrder, cancelReRentOrder, cancelDelivery and
     * cancelDailyRent, all with String-only body maps; cancelAppointment and cancelAggregateOrder
     * decode no payload.
     */
    @POST("orderTrigger/cancel.json")
    Observable<NetBeanWrapper<CancelOrder>> cancelOrder(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("s/userCenter/getMedalDetail")
    Observable<NetBeanWrapper<MedalDetailVo>> getMedalDetail(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * Unlike most payResult calls, which are form-encoded, this dailyRent result query posts a
     * converted Map<String, String> body; payDailyRentFee, on the same
     * api3_order/orderPay/dailyRent prefix, also posts a body.
     */
    @POST("api3_order/orderPay/dailyRent/payResult.json")
    Observable<NetBeanWrapper<Object>> getDailyRentPayResult(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("api3_order/dailyRent/cancelReRentOrder")
    Observable<NetBeanWrapper<CancelOrder>> cancelReRentOrder(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * payAppointmentFee, getAppointmentPayResult and getAppointmentPayAmount all post String-only
     * form fields under pca/appointment; the amount call decodes ViewList rather than the
     * CalmetecPayAmount used by the other pca amount calls.
     */
    @FormUrlEncoded
    @POST("pca/appointment/payFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payAppointmentFee(@Header("GOFUNAUTHORIZATION") String token, @FieldMap Map<String, String> queryMap);

    @POST("api3Asset/parkingCard/juHeUseTime")
    Observable<NetBeanWrapper<DailyRentTakeCarTimeBean>> getJuheUseTime(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/disChannel/orderRecord")
    Observable<NetBeanWrapper<WholeFXOrderList>> getDisChannelOrderRecords(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("api3_order/dailyRent/prePay.json")
    Observable<NetBeanWrapper<Object>> prePayDailyRent(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("lightCity/luckyAwardForUpdateNickName.json")
    Observable<NetBeanWrapper<ListAwardList>> getLuckyAwardList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("api3_order/dailyRent/closeDoor.json")
    Observable<NetBeanWrapper<Object>> closeDailyRentDoor(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST("pca/credit/creditCode.json")
    Observable<NetBeanWrapper<BindCredit>> getCreditCode(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("/wholeRentOrder/getQuestionRecordV3")
    Observable<NetBeanWrapper<QuestionRecordBean>> getQuestionRecords(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("calmetec/calmetecDetailApp.json")
    Observable<NetBeanWrapper<CalmetecDetailBean>> getCalmetecDetail(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> map);

    /**
     * RecPay is decoded by getDailyRentPay, getRecPay and recSettleDailyFirst, each from a
     * Map<String, Object> body on its own path.
     */
    @POST("api3_order/dailyRent/recPay.json")
    Observable<NetBeanWrapper<RecPay>> getDailyRentPay(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The s/upgrade calls decode three different classes: DepositCarListRespBean here,
     * DepositStateRespBean from getMyDeposit and DepositAuthCarListRespBean from
     * getUpgradeLicenseAuth; all take String-only maps.
     */
    @POST("s/upgrade/upgradeList.json")
    Observable<NetBeanWrapper<DepositCarListRespBean>> getUpgradeList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * BankList is fully qualified here because the imported BankList, from the person model
     * package, is what getAddBankCardPage decodes; they are two classes with the same simple name.
     */
    @POST("/disWhitdrawal/getBankList")
    Observable<NetBeanWrapper<com.jaldelin.dalvivo.entity.BankList>> getBankList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/aggreagate/cancelValid")
    Observable<NetBeanWrapper<OrderCancelBean>> validateAggregateCancel(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("problem/commitMutualEvaluate.json")
    Observable<NetBeanWrapper<Object>> commitMutualEvaluate(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/dailyRent/freePay.json")
    Observable<NetBeanWrapper<FreeReturnCar>> freePayDailyRent(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/wholeAd/getAdByCityAndCarType.json")
    Observable<NetBeanWrapper<SolteRiaBannerBean>> getWholeAdByCityAndCarType(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("s/userCenter/homePageSendMedal")
    Observable<NetBeanWrapper<MedalListBean>> sendHomePageMedal(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("api3_order/charging/stopCharging.json")
    Observable<NetBeanWrapper<StopChargingVoModel>> stopCharging(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * checkDeleteUser and deleteUser both decode CheckLogOffEntity; checkDeleteUser is
     * root-relative and deleteUser is not, and sendDeleteUserSmsCode, with no token header, is the
     * form call on the app/deleteUser prefix.
     */
    @POST("/s/userCenter/deleteUserCheck.json")
    Observable<NetBeanWrapper<CheckLogOffEntity>> checkDeleteUser(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * getShareInfo and getDailyRentShareInfo decode TripRewardList from String-only maps; only the
     * path prefix differs, order versus api3_order/dailyRent.
     */
    @POST("order/shareInfo.json")
    Observable<NetBeanWrapper<TripRewardList>> getShareInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRiaIsm/pay")
    Observable<NetBeanWrapper<PayResultEntity>> paySolteRiaIsm(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("solteRia/carTypeList.json")
    Observable<NetBeanWrapper<CarTypeListEntity>> getCarTypeList(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("/solteRia/getDeductCalendar")
    Observable<NetBeanWrapper<PriceTravelDetailBean>> getDeductCalendar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("pcc/order/orderGPS.json")
    Observable<NetBeanWrapper<OrderGps>> getOrderGps(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("osda/user/pushToken.json")
    Observable<NetBeanWrapper<Object>> pushToken(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("crowdsourcing/task-proxy/task/userCrowdsource/commentBad")
    Observable<NetBeanWrapper<CommentBad>> commentBad(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("parking/businessList.json")
    Observable<NetBeanWrapper<BusinessBean>> getBusinessList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRiaIsm/getPaymentList")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getIsmPaymentList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRia/searchCombinParkingList.json")
    Observable<NetBeanWrapper<ParkingBean>> getSearchCombinParkingList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Same path as getAppointmentTimeSlotList: this binding adds URL query parameters and a
     * Map<String, Object> body, while that one posts only a Map<String, String> body; both decode
     * DailyRentTakeCarTimeBean.
     */
    @POST("appointment/availableTimeSlotV1")
    Observable<NetBeanWrapper<DailyRentTakeCarTimeBean>> getAppointmentTimeSlots(@QueryMap Map<String, Object> queryMap, @Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("civilized/userEquity.json")
    Observable<NetBeanWrapper<UserEquity>> getUserEquity(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("appointmentTrigger/cancel.json")
    Observable<NetBeanWrapper<Object>> cancelAppointment(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/orderBill/cashPaySign")
    Observable<NetBeanWrapper<PayResultEntity>> signCashPay(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("fsda/parking/recommendReturnParkingList.json")
    Observable<NetBeanWrapper<RecommendReturnParking>> getRecommendReturnParkingList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRia/balanceFeeAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getBalanceFeeAmount(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The recommend calls decode a separate class each: RecommendDetailsEnergy here,
     * RecommendEnergyGetBean for saveEnergyBlock, RecommendEnergyUse for useEnergyPoint and
     * RecommendSuccessReward for savePointSend. All send String-only maps except saveRecommend,
     * which sends Object values with a JSON Content-Type.
     */
    @POST("recommend/pointReceiveEnergy.json")
    Observable<NetBeanWrapper<RecommendDetailsEnergy>> receiveEnergyPoint(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("solteRiaOrder/wholeOrderDetail.json")
    Observable<NetBeanWrapper<TripDetailsModel>> getWholeOrderTripDetail(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("userTravelCard/transferCardCheck.json")
    Observable<NetBeanWrapper<Object>> checkCardTransfer(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("calmetec/savePerforList.json")
    Observable<NetBeanWrapper<Object>> savePerformanceList(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("solteRiaOrder/wholePrePay.json")
    Observable<NetBeanWrapper<SolteRiaPayBlanceModel>> prePayWholeOrder(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("car/queryRemindCarUser.json")
    Observable<NetBeanWrapper<NoCarRemindCarDetailInfo>> getRemindCarUserDetail(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("/solteRiaOrder/getTips")
    Observable<NetBeanWrapper<GetTipBean>> getWholeOrderTips(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * getTravelPayResult and payTravel are the travelbook calls that post form fields, and both
     * accept Object values, each written with its toString form; a null value makes Retrofit
     * reject the request.
     */
    @FormUrlEncoded
    @POST("/app/travelbook/payResult")
    Observable<NetBeanWrapper<PayResultEntity>> getTravelPayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, Object> map);

    /**
     * getPrivacyAgreement and getLoginContract both decode PrivacyProtocolBean from root-relative
     * user paths with Object-valued bodies.
     */
    @POST("/user/getPrivacyAgreement")
    Observable<NetBeanWrapper<PrivacyProtocolBean>> getPrivacyAgreement(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * appointCarV2 and appointCar both decode DailyRentParkingBean from String-only maps; they
     * differ only in path.
     */
    @POST("parking/carAppointmentV2.json")
    Observable<NetBeanWrapper<DailyRentParkingBean>> appointCarV2(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("crowdsourcing/task-proxy/task/userCrowdsource/commentWorse")
    Observable<NetBeanWrapper<Object>> commentWorse(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("recommend/saveRecommend.json")
    Observable<NetBeanWrapper<RecommendSubmitResult>> saveRecommend(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("solteRiaOrder/maintainPage.json")
    Observable<NetBeanWrapper<SolteRiaMaintainData>> getMaintainPage(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * Decodes PriceAfterBean, while getPriceCalendar on /solteRia/getPriceCalendar decodes
     * PriceCalenderBean; both are root-relative with Object-valued bodies.
     */
    @POST("/solteRia/getPriceCalendarByOrderId")
    Observable<NetBeanWrapper<PriceAfterBean>> getPriceCalendarByOrderId(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * Decodes WholeConfirmBean from any Map<String, Object>, while confirmWhole and confirmReWhole
     * decode SolteRiaConfirmResult and require an ArrayMap<String, Object>.
     */
    @POST("/solteRiaOrder/confirmWholeV2.json")
    Observable<NetBeanWrapper<WholeConfirmBean>> confirmWholeV2(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    /**
     * ParkingLocalList is decoded here from an ArrayMap<String, String> and by getParkingList from
     * a plain Map<String, String>.
     */
    @POST("car/queryRemindCarUserParkingListCount.json")
    Observable<NetBeanWrapper<ParkingLocalList>> getRemindCarUserParkingCount(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("api3_order/delivery/cancelDelivery.json")
    Observable<NetBeanWrapper<CancelOrder>> cancelDelivery(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("pcc/user/getCreditCardInfo.json")
    Observable<NetBeanWrapper<CreditCardList>> getCreditCardInfo(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * The fence calls decode three classes: EleFenceList here, CityFenceBean from
     * getAllRegionalFences with an ArrayMap body, and SCSMEleFenceList from getUserEleFenceList,
     * which also sends URL query parameters.
     */
    @POST("parking/eleFenceList.json")
    Observable<NetBeanWrapper<EleFenceList>> getEleFenceList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("order/transferConfirm.json")
    Observable<NetBeanWrapper<OrderStateRespBean>> confirmOrderTransfer(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/orderBill/prePaySign")
    Observable<NetBeanWrapper<PayResultEntity>> signPrePay(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("crowdsourcing/task-proxy/task/userCrowdsource/commentClean")
    Observable<NetBeanWrapper<CommentGood>> commentClean(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @FormUrlEncoded
    @POST("pca/appointment/payResult.json")
    Observable<NetBeanWrapper<Object>> getAppointmentPayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("/solteRia/getInstallmentInfoByOrderId")
    Observable<NetBeanWrapper<InstallmentByOrderIdBean>> getInstallmentInfoByOrderId(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * SolteRiaPlaceOrderInfo is decoded here and by confirmXzUseCar; both require an
     * ArrayMap<String, Object> body and differ only in path.
     */
    @POST("solteRia/wholeConfirmUseCar.json")
    Observable<NetBeanWrapper<SolteRiaPlaceOrderInfo>> confirmWholeUseCar(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("s/upgrade/myDeposit.json")
    Observable<NetBeanWrapper<DepositStateRespBean>> getMyDeposit(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("pcb/deposit/cancelRefundApply.json")
    Observable<NetBeanWrapper<Object>> cancelRefundApply(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @FormUrlEncoded
    @POST("pca/upgrade/payTypeAndAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getUpgradePayTypeAndAmount(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    /**
     * Decodes FaceRsultBean from orderIOV, while getInnerRecognition on
     * identity/innerRecognition.json decodes OrderPreBill and getRecognitionResult, also under
     * identity, decodes CheckFaceEntity.
     */
    @POST("orderIOV/innerRecognitionState.json")
    Observable<NetBeanWrapper<FaceRsultBean>> getInnerRecognitionState(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRia/wholeRerentPayAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getWholeRerentPayAmount(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The only GET in the interface: there is no body, so every ArrayMap entry becomes a URL query
     * parameter, URL-encoded by Retrofit. A null key or value makes Retrofit reject the request,
     * and an empty map sends the bare path.
     */
    @GET("crowdsourcing/task-proxy/task/userCrowdsource/queryOrderCommentInfo")
    Observable<NetBeanWrapper<CommentInfo>> getOrderCommentInfo(@Header("GOFUNAUTHORIZATION") String str, @QueryMap ArrayMap<String, String> arrayMap);

    @POST("api3Asset/takeParking/dailyCarCountJuhe.json")
    Observable<NetBeanWrapper<ParkingMarkerNumBean>> getDailyCarCountJuhe(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The pca/order calmetec calls post form fields: this one decodes PayResultEntity,
     * getCalmetecPayAmount decodes CalmetecPayAmount and getOrderCalmetecPayResult leaves its
     * payload untyped.
     */
    @FormUrlEncoded
    @POST("pca/order/calmetecPayFeeNew.json")
    Observable<NetBeanWrapper<PayResultEntity>> payCalmetecFeeNew(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("parking/aroundCarCount.json")
    Observable<NetBeanWrapper<ParkingMarkerNumBean>> getAroundCarCount(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("pcb/sesameCredit/signOut.json")
    Observable<NetBeanWrapper<FreePayRespBean>> signOutSesameCredit(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("solteRia/preSolteRiaSettlement.json")
    Observable<NetBeanWrapper<SolteRiaBillModel>> getPreSolteRiaSettlement(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("orderTrigger/cancelChangeCar.json")
    Observable<NetBeanWrapper<Object>> cancelChangeCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/dailyRent/openDoor.json")
    Observable<NetBeanWrapper<Object>> openDailyRentDoor(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Same annotations as getCreditCode in a different order; Retrofit reads method annotations
     * regardless of their order, so both build the same kind of form request with the charset
     * header.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("pca/credit/bindCredit.json")
    Observable<NetBeanWrapper<Object>> bindCredit(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("crowdsourcing/task-proxy/task/userCrowdsource/queryCleanTaskInfo")
    Observable<NetBeanWrapper<MinCleanOver>> getCleanTaskInfo(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    @POST("api3_order/dailyRent/findCar.json")
    Observable<NetBeanWrapper<Object>> findDailyRentCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * savePrePayParkingInfo and this call share the parking/prePay prefix and String-only maps;
     * only this query decodes a payload, PayUndergoundPakring.
     */
    @POST("parking/prePayQueryParkingInfo.json")
    Observable<NetBeanWrapper<PayUndergoundPakring>> queryPrePayParkingInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pca/order/chargePayAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getChargePayAmount(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("fsda/app/iconList.json")
    Observable<NetBeanWrapper<MapIconBean>> getMapIcons(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/aggreagate/confirmUseCar")
    Observable<NetBeanWrapper<PolymerizeOrderBean>> confirmAggregateUseCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRiaIsm/deductUserBalance")
    Observable<NetBeanWrapper<InstallPayConfirmBean>> deductUserBalance(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @Headers({"Content-Encoding:gzip", "Content-Type:application/json;charset=UTF-8"})
    @POST("dataReport/appLog")
    Observable<NetBeanWrapper<Object>> reportAppLog(@Body Map<String, String> map);

    @POST("api3Asset/takeParking/juHeParkingInfo.json")
    Observable<NetBeanWrapper<JuheParkingInfoBean>> getJuheParkingInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("order/orderFeeDetail.json")
    Observable<NetBeanWrapper<OrderFeeDetailEntity>> getOrderFeeDetailV2(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("car/carinfo.json")
    Observable<NetBeanWrapper<Object>> getCarInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Form-encoded with an untyped payload, unlike getSolteRiaIsmPayResult, which posts an
     * Object-valued body to the root-relative /solteRiaIsm/getPayResult.
     */
    @FormUrlEncoded
    @POST("solteRiaOrder/payResult.json")
    Observable<NetBeanWrapper<Object>> getSolteRiaPayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("api3_order/tripCard/tripCardPay.json")
    Observable<NetBeanWrapper<PayResultEntity>> payTripCard(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/tripCard/payAmountAndPayTypeList.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getTripCardPayAmounts(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/aggreagate/cancel")
    Observable<NetBeanWrapper<Object>> cancelAggregateOrder(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, Object> arrayMap);

    @POST("aggreagate/currentOrder")
    Observable<NetBeanWrapper<OrderStateRespBean>> getAggregateCurrentOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * getUserScore and getUserEquity share the civilized prefix and String-only maps but decode
     * different classes, UserScore and UserEquity.
     */
    @POST("civilized/userScore.json")
    Observable<NetBeanWrapper<UserScore>> getUserScore(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/preferCar/confirmUseCar.json")
    Observable<NetBeanWrapper<DiscountInfoBean>> confirmPreferCarUse(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pca/upgrade/payResult.json")
    Observable<NetBeanWrapper<Object>> getUpgradePayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    /**
     * Takes an ArrayMap<String, Object> and decodes nothing; queryRemindCarUser.json and
     * queryRemindCarUserParkingListCount.json decode NoCarRemindCarDetailInfo and ParkingLocalList
     * from ArrayMap<String, String> bodies.
     */
    @POST("car/remindCarUser")
    Observable<NetBeanWrapper<Object>> remindCarUserBatch(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("/api3_oss/optimization/getRecommendCouponList.json")
    Observable<NetBeanWrapper<RecommendCouponListBean>> getRecommendCouponList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRiaIsm/getPayResult")
    Observable<NetBeanWrapper<Object>> getSolteRiaIsmPayResult(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("order/detail.json")
    Observable<NetBeanWrapper<OrderPreBill>> getOrderDetail(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * getEvaluateOptionInfo and saveOrderEvaluate share the order prefix and String-only maps;
     * only the read call decodes a payload, EvaluateOptionEntity.
     */
    @POST("order/getEvaluateOptionInfo.json")
    Observable<NetBeanWrapper<EvaluateOptionEntity>> getEvaluateOptionInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("order/saveOrderEvaluate")
    Observable<NetBeanWrapper<Object>> saveOrderEvaluate(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("parking/appointmentCarCard.json")
    Observable<NetBeanWrapper<ChooseCarListBean>> getAppointmentCarCards(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRia/combinBookRecommV2.json")
    Observable<NetBeanWrapper<HomeAtmBean>> getCombinBookRecommend(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("problem/updateForBatchVerify.json")
    Observable<NetBeanWrapper<Object>> updateForBatchVerify(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("appointment/dynamicSend")
    Observable<NetBeanWrapper<DailyRentDynamicInfo>> getAppointmentDynamicInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("order/basicInfo.json")
    Observable<NetBeanWrapper<OrderInfo>> getOrderBasicInfo(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("fsda/app/appBannerList.json")
    Observable<NetBeanWrapper<BannerBean>> getAppBanners(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("calmetec/queryCalmetecTrafficAndAmount.json")
    Observable<NetBeanWrapper<QueryCalmetecBean>> getCalmetecTrafficAndAmount(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * SelectCouponBean is decoded here, by getOrderCoupons and by getSolteRiaCoupons; this call
     * and getSolteRiaCoupons take Object values, getOrderCoupons only String values, and
     * getSolteRiaCoupons also sends a query map.
     */
    @POST("api3_order/dailyRentFee/orderCoupon.json")
    Observable<NetBeanWrapper<SelectCouponBean>> getDailyRentOrderCoupons(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_oss/charging/chargingOperator.json")
    Observable<NetBeanWrapper<ChargeCompanyModel>> getChargingOperators(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("parking/parkingInfo.json")
    Observable<NetBeanWrapper<ParkingDetailsBean>> getParkingInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRia/getPriceCalendar")
    Observable<NetBeanWrapper<PriceCalenderBean>> getPriceCalendar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * getCarEvaluateInfo and saveCarEvaluate share the problem prefix and String-only maps; only
     * the read call decodes a payload, OrderProblemInfo.
     */
    @POST("problem/showCarEvaluate.json")
    Observable<NetBeanWrapper<OrderProblemInfo>> getCarEvaluateInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * MyTripDetail is decoded here and by getOrderTripDetail from order/myTripDetail.json; both
     * send String-only maps.
     */
    @POST("api3_order/dailyRent/myTripDetail.json")
    Observable<NetBeanWrapper<MyTripDetail>> getDailyRentTripDetail(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("solteRia/parkingList.json")
    Observable<NetBeanWrapper<SolteRiaParkingEntity>> getSolteRiaParkingList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("recommend/savePointSend.json")
    Observable<NetBeanWrapper<RecommendSuccessReward>> savePointSend(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("order/lifeRemind.json")
    Observable<NetBeanWrapper<WinterModel>> getLifeRemind(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/user/solteRiaSign")
    Observable<NetBeanWrapper<Object>> signSolteRia(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("pcb/sesameCredit/appZhimaCredit.json")
    Observable<NetBeanWrapper<ZhimaCredit>> getZhimaCredit(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("orderBill/preBill.json")
    Observable<NetBeanWrapper<OrderPreBill>> getOrderPreBill(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * getOcrConfig and checkOcrCarImage share the root-relative /api3_oss/car_img prefix and
     * Object-valued bodies, decoding OcrConfigBean and OcrResBean respectively.
     */
    @POST("/api3_oss/car_img/config")
    Observable<NetBeanWrapper<OcrConfigBean>> getOcrConfig(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/dailyRent/progressBarByCar")
    Observable<NetBeanWrapper<OrderProgress>> getDailyProgressBar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/dailyRent/recBillFir")
    Observable<NetBeanWrapper<DailyRentPreBillBean>> getRecBillFirst(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("api3Asset/parkingCard/dailyTakeParkingV3")
    Observable<NetBeanWrapper<ReserveCarRespBean>> takeDailyParking(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("parking/allRegionalFence.json")
    Observable<NetBeanWrapper<CityFenceBean>> getAllRegionalFences(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    /**
     * submitDriverLicense and submitCardLicense post String-only maps to userAudit paths and
     * decode no payload.
     */
    @POST("userAudit/userDriverLicense.json")
    Observable<NetBeanWrapper<Object>> submitDriverLicense(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("order/updateOrderReturnParking.json")
    Observable<NetBeanWrapper<Object>> updateOrderReturnParking(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Same path as getDailySumPriceWithQuery; that binding adds URL query parameters, this one
     * sends only the Map<String, Object> body. Both decode DailyRentPriceInfo.
     */
    @POST("appointment/dailySumPrice.json")
    Observable<NetBeanWrapper<DailyRentPriceInfo>> getDailySumPrice(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("upload/uploadProImgs.json")
    Observable<NetBeanWrapper<UploadPictureBean>> uploadProImages(@Header("GOFUNAUTHORIZATION") String str, @Body RequestBody body, @QueryMap Map<String, String> queryMap);

    @FormUrlEncoded
    @POST("pcc/order/orderPicture.json")
    Observable<NetBeanWrapper<OrderPicture>> getOrderPicture(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("solteRia/wholePayFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payWholeFee(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("/solteRiaOrder/parkingFeeBalance.json")
    Observable<NetBeanWrapper<WholeParkingFeeInfo>> getParkingFeeBalance(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("aggreagate/payFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payAggregateFee(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("car/searchCondition.json")
    Observable<NetBeanWrapper<FilterBean>> getCarSearchCondition(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("solteRia/solteRiaFindCar.json")
    Observable<NetBeanWrapper<Object>> findSolteRiaCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("app/deleteUser/smsCodeV1.json")
    Observable<NetBeanWrapper<SmsBean>> sendDeleteUserSmsCode(@FieldMap Map<String, String> map);

    /**
     * SettleBean is decoded here from an Object-valued body and by recSettleSecond from a
     * String-only one.
     */
    @POST("/solteRia/returnCar.json")
    Observable<NetBeanWrapper<SettleBean>> returnSolteRiaCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/dailyRent/recSettleSec.json")
    Observable<NetBeanWrapper<SettleBean>> recSettleSecond(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/app/travelbook/createAppointmentTravel")
    Observable<NetBeanWrapper<CreateAppointmentTravelBean>> createAppointmentTravel(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("s/userCenter/deleteUser.json")
    Observable<NetBeanWrapper<CheckLogOffEntity>> deleteUser(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/orderBill/afterPaySign")
    Observable<NetBeanWrapper<PayResultEntity>> signAfterPay(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/solteRiaOrder/parkingReword.json")
    Observable<NetBeanWrapper<ParkingReword>> getParkingReward(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("s/upgrade/userUpgradeLicense.json")
    Observable<NetBeanWrapper<DepositAuthCarListRespBean>> getUpgradeLicenseAuth(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("solteRia/parkingPayFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> paySolteRiaParkingFee(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, Object> map);

    /**
     * Posts a converted Map<String, String> body to api3_order/orderPay/dailyRent, whereas
     * payAppointmentFee and payOrderFee under pca post the same kind of map as form fields; all
     * three decode PayResultEntity.
     */
    @POST("api3_order/orderPay/dailyRent/payFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payDailyRentFee(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("upgrade/upgradeDetail.json")
    Observable<NetBeanWrapper<UpGradeList>> getUpgradeDetail(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("disChannel/disChannelCenter.json")
    Observable<NetBeanWrapper<PromoteCenterInfo>> getDisChannelCenter(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("crowdsourcing/task-proxy/task/userCrowdsource/commitBadProof")
    Observable<NetBeanWrapper<Object>> commitBadProof(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    /**
     * Decodes ProblemQueryVerifyBean, while updateForBatchVerify on the same problem prefix takes
     * the same kind of map and decodes nothing.
     */
    @POST("problem/queryForVerifyByOrder.json")
    Observable<NetBeanWrapper<ProblemQueryVerifyBean>> getProblemVerifyByOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/dailyRent/priceInfo")
    Observable<NetBeanWrapper<PriceInfoBean>> getDailyRentPriceInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pca/order/calmetecPayAmountNew.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getCalmetecPayAmount(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("orderTrigger/openDoor.json")
    Observable<NetBeanWrapper<Object>> openOrderDoor(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("solteRia/getTakeAndReturnCarTime.json")
    Observable<NetBeanWrapper<SolteRiaPickTimeEntity>> getTakeAndReturnCarTime(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @POST("api3_order/preferCar/preConfirmUseCar.json")
    Observable<NetBeanWrapper<RefreshDiscountBean>> refreshDiscountPreConfirm(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRia/confirmUseCarV2.json")
    Observable<NetBeanWrapper<SolteRiaConfirmBean>> confirmSolteRiaUseCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("orderTrigger/closeDoorPay.json")
    Observable<NetBeanWrapper<AutoPay>> closeDoorAndPay(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_oss/charging/stationDetail.json")
    Observable<NetBeanWrapper<StationDetailModel>> getStationDetail(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pca/order/payFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payOrderFee(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("/solteRiaOrder/settleParkingFee.json")
    Observable<NetBeanWrapper<ParkingFeePayResult>> settleWholeParkingFee(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("app/loadPicV1.json")
    Observable<NetBeanWrapper<ActivityListRespBean<AdBean>>> getAdPicturesV1(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * Same path as cancelSolteRia. This variant accepts Object values in the JSON body.
     */
    @POST("solteRiaOrder/cancelSolteRia.json")
    Observable<NetBeanWrapper<Object>> cancelSolteRiaOrder(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("/solteRiaOrder/confirmReWhole.json")
    Observable<NetBeanWrapper<SolteRiaConfirmResult>> confirmReWhole(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> queryMap);

    @POST("user/userBalanceDetail")
    Observable<NetBeanWrapper<TransactionInfoBean>> getBalanceDetail(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("parking/carCount.json")
    Observable<NetBeanWrapper<ParkingMarkerNumBean>> getCarCount(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("app/updateLast.json")
    Observable<NetBeanWrapper<ConfirmOrderRespBean>> updateLastUse(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/charging/queryChargingRecordStatus.json")
    Observable<NetBeanWrapper<RecordStatusModel>> getChargingRecordStatus(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("appointment/availableTimeSlotV1")
    Observable<NetBeanWrapper<DailyRentTakeCarTimeBean>> getAppointmentTimeSlotList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("s/userCenter/verifyInfo.json")
    Observable<NetBeanWrapper<CertificationBean>> verifyUserInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("s/userCenter/getUserBuyCardList.json")
    Observable<NetBeanWrapper<MyTripCardHistory>> getUserBuyCardList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("parking/timeTakeParkingV2")
    Observable<NetBeanWrapper<ReserveCarRespBean>> takeParkingByTime(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("appointmentTrigger/apply.json")
    Observable<NetBeanWrapper<OrderStateRespBean>> applyAppointment(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("order/deleteOrder.json")
    Observable<NetBeanWrapper<Object>> deleteOrder(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pcc/order/calmetecList.json")
    Observable<NetBeanWrapper<CalmetecList>> getCalmetecList(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("appointment/dailySumPrice.json")
    Observable<NetBeanWrapper<DailyRentPriceInfo>> getDailySumPriceWithQuery(@QueryMap Map<String, Object> queryMap, @Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("newOrder/orderConfirmationPage.json")
    Observable<NetBeanWrapper<OrderConfirm>> getOrderConfirmationPage(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("/car/queryCarByParkingId")
    Observable<NetBeanWrapper<EffectiveVehicle>> getCarsByParkingId(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/dailyRent/detailSec.json")
    Observable<NetBeanWrapper<DailyRentPreBillBean>> getDailyRentDetailSecond(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    /**
     * getDeliveryCarImages and getDeliveryCarInfo bind the same
     * api3_order/delivery/getDeliveryCarImage.json path: this one sends Object values and decodes
     * DeliveryCarPicMode, the other sends String-only values and decodes DeliveryCarBean.
     */
    @POST("api3_order/delivery/getDeliveryCarImage.json")
    Observable<NetBeanWrapper<DeliveryCarPicMode>> getDeliveryCarImages(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/user/getLoginContract")
    Observable<NetBeanWrapper<PrivacyProtocolBean>> getLoginContract(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("api3_order/dailyRent/shareInfo.json")
    Observable<NetBeanWrapper<TripRewardList>> getDailyRentShareInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/dailyRent/cancel.json")
    Observable<NetBeanWrapper<CancelOrder>> cancelDailyRent(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Decodes SolteRiaAgreementModel, while signSolteRia on /user/solteRiaSign leaves its payload
     * untyped; both are root-relative user paths with Object-valued bodies.
     */
    @POST("/user/solteRiaQualification")
    Observable<NetBeanWrapper<SolteRiaAgreementModel>> getSolteRiaQualification(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("problem/saveCarEvaluate.json")
    Observable<NetBeanWrapper<Object>> saveCarEvaluate(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("userAudit/userCardLicense.json")
    Observable<NetBeanWrapper<Object>> submitCardLicense(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("identity/recognitionResult.json")
    Observable<NetBeanWrapper<CheckFaceEntity>> getRecognitionResult(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("car/newCarTypeShow.json")
    Observable<NetBeanWrapper<NewModels>> getNewCarTypeShow(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pca/order/payResult.json")
    Observable<NetBeanWrapper<Object>> getOrderPayResult(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("parking/parkingAppointmentInfo.json")
    Observable<NetBeanWrapper<DailyRentParkingFreeBean>> getParkingAppointmentInfo(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> map);

    @POST("solteRiaOrder/confirmWhole.json")
    Observable<NetBeanWrapper<SolteRiaConfirmResult>> confirmWhole(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, Object> map);

    @POST("pcc/user/certificates/userValidateFace.json")
    Observable<NetBeanWrapper<FaceBean>> validateCertificateFace(@Header("GOFUNAUTHORIZATION") String token, @Body RequestBody map);

    /**
     * Body and query parameters together, as in listSolteRiaActivities.
     */
    @POST("solteRiaOrder/querySolteRiaCoupon.json")
    Observable<NetBeanWrapper<SelectCouponBean>> getSolteRiaCoupons(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map, @QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("pca/appointment/payAmount.json")
    Observable<NetBeanWrapper<ViewList>> getAppointmentPayAmount(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("identity/innerRecognition.json")
    Observable<NetBeanWrapper<OrderPreBill>> getInnerRecognition(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("orderTrigger/uploadCarBeforeImage.json")
    Observable<NetBeanWrapper<String>> uploadCarBeforeImage(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("order/myTripDetail.json")
    Observable<NetBeanWrapper<MyTripDetail>> getOrderTripDetail(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRia/spreadParkingCarType.json")
    Observable<NetBeanWrapper<CarTypeData>> getSpreadParkingCarTypes(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * The query map is a plain Map<String, String>, where uploadAndSnapshot requires an ArrayMap;
     * the single caller-built part is added to the multipart body the same way in both.
     */
    @Multipart
    @POST("upload/upload.json")
    Observable<NetBeanWrapper<UploadImage>> uploadImage(@Header("GOFUNAUTHORIZATION") String str, @Part MultipartBody.Part body, @QueryMap Map<String, String> queryMap);

    @POST("/api3_order/delivery/userEleFenceList.json")
    Observable<NetBeanWrapper<SCSMEleFenceList>> getUserEleFenceList(@QueryMap Map<String, Object> queryMap, @Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/app/travelbook/confirmTravelDeposit")
    Observable<NetBeanWrapper<ConfirmTravelDepositBean>> confirmTravelDeposit(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("solteRia/wholeXzConfirmUseCar.json")
    Observable<NetBeanWrapper<SolteRiaPlaceOrderInfo>> confirmXzUseCar(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, Object> arrayMap);

    @FormUrlEncoded
    @POST("pca/deposit/payFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payDepositFee(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("/app/travelbook/paymentList")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getTravelPaymentList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/user/userCardLicenseFB.json")
    Observable<NetBeanWrapper<IDRespBean>> submitCardLicenseFb(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app/travelbook/pay")
    Observable<NetBeanWrapper<PayResultEntity>> payTravel(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, Object> map);

    /**
     * Decodes OrderPayAmount from a body map, unlike the pca amount calls, which post form fields
     * and decode CalmetecPayAmount or ViewList.
     */
    @POST("order/payAmount.json")
    Observable<NetBeanWrapper<OrderPayAmount>> getOrderPayAmount(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("solteRia/wholeAppointFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payWholeAppointFee(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("app/getIndexPic.json")
    Observable<NetBeanWrapper<BIDataBean>> getIndexPictures(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("parking/parkingList.json")
    Observable<NetBeanWrapper<ParkingLocalList>> getParkingList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/pcc/order/orderPictureByBusinessType")
    Observable<NetBeanWrapper<CheckCarPicBean>> getOrderPicturesByBusinessType(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("disChannel/channelTeam.json")
    Observable<NetBeanWrapper<TeamPersonCountModel>> getChannelTeam(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("user/checkBySim.json")
    Observable<NetBeanWrapper<CheckBySimBean>> checkBySim(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRia/getAppointSolteRia")
    Observable<NetBeanWrapper<AppointRentBean>> getAppointSolteRia(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("solteRia/wholeContractDetail.json")
    Observable<NetBeanWrapper<ContractEntity>> getWholeContractInfo(@Header("GOFUNAUTHORIZATION") String str, @Body ArrayMap<String, String> arrayMap);

    /**
     * getAllCityList and getCityList both decode CityList from String-only maps, on
     * app/allCityList.json and parking/cityList.json.
     */
    @POST("app/allCityList.json")
    Observable<NetBeanWrapper<CityList>> getAllCityList(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("parking/cityList.json")
    Observable<NetBeanWrapper<CityList>> getCityList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("orderTrigger/recPay.json")
    Observable<NetBeanWrapper<RecPay>> getRecPay(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    /**
     * getDepositPayAmount, payDepositFee and getDepositPayResult under pca/deposit all post
     * String-only form fields; most calls under pcb/deposit use body maps, with applyDepositRefund
     * the form-encoded exception.
     */
    @FormUrlEncoded
    @POST("pca/deposit/payAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getDepositPayAmount(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("parking/queryParkingByCarId.json")
    Observable<NetBeanWrapper<UndergroundParkingResp>> getParkingByCarId(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST("pca/upgrade/depositDetail.json")
    Observable<NetBeanWrapper<DepositDatilsBean>> getUpgradeDepositDetail(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("problem/pushUnreadEvaluate.json")
    Observable<NetBeanWrapper<EvaluationListBean>> getUnreadEvaluations(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("pca/order/chargePayFee.json")
    Observable<NetBeanWrapper<PayResultEntity>> payChargeFee(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    /**
     * Relative orderBill path, unlike signAfterPay on the root-relative /orderBill/afterPaySign;
     * decodes AfterPayBean from an Object-valued body.
     */
    @POST("orderBill/afterPayState.json")
    Observable<NetBeanWrapper<AfterPayBean>> getAfterPayState(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("parking/carAppointment.json")
    Observable<NetBeanWrapper<DailyRentParkingBean>> appointCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("calmetec/historyListApp.json")
    Observable<NetBeanWrapper<CalmetecBean>> getCalmetecHistoryList(@Header("GOFUNAUTHORIZATION") String token, @Body ArrayMap<String, String> queryMap);

    @FormUrlEncoded
    @POST("app/appRegist/smsCodeV1.json")
    Observable<NetBeanWrapper<SmsBean>> sendRegistSmsCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pcb/sesameCredit/freeInfo.json")
    Observable<NetBeanWrapper<SesameCreditEntity>> getSesameFreeInfo(@Header("GOFUNAUTHORIZATION") String str, @FieldMap Map<String, String> map);

    @POST("/solteRia/getCarTypeLabels.json")
    Observable<NetBeanWrapper<CarTypeLabelsBean>> getCarTypeLabels(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("orderBill/orderCoupon.json")
    Observable<NetBeanWrapper<SelectCouponBean>> getOrderCoupons(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/delivery/cancelReasonList.json")
    Observable<NetBeanWrapper<CancelReasonList>> getCancelReasonList(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("api3Asset/parkingCard/dailyAggregateParking.json")
    Observable<NetBeanWrapper<CarTypeList>> getDailyAggregateParking(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, Object> queryMap);

    @POST("problem/inputOrderEvaluate.json")
    Observable<NetBeanWrapper<OrderEvaluate>> inputOrderEvaluate(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("user/obtainIdCardStatus.json")
    Observable<NetBeanWrapper<Object>> getIdCardStatus(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * Decodes OrderStatusRespBean, a different class from the OrderStateRespBean decoded by
     * getCurrentOrder and confirmOrder.
     */
    @POST("stub/getOrderStatus.json")
    Observable<NetBeanWrapper<OrderStatusRespBean>> getOrderStatus(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/delivery/getDeliveryCarImage.json")
    Observable<NetBeanWrapper<DeliveryCarBean>> getDeliveryCarInfo(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("api3_order/dailyRent/dynamicInfo.json")
    Observable<NetBeanWrapper<OrderState>> getDailyRentDynamicInfo(@Header("GOFUNAUTHORIZATION") String token, @Body Map<String, String> queryMap);

    @POST("orderTrigger/findCar.json")
    Observable<NetBeanWrapper<Object>> findCar(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    /**
     * reportBluetoothData and encryptBluetoothString share the BLE prefix; the report takes
     * String-only values and decodes BluetoothModel, while the encryption call takes Object values
     * and leaves its payload untyped.
     */
    @POST("BLE/bluetoothDataReport.json")
    Observable<NetBeanWrapper<BluetoothModel>> reportBluetoothData(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @POST("/solteRia/getCarTypeList")
    Observable<NetBeanWrapper<AtmCarListRespBean>> getSolteRiaCarTypes(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("recommend/pointUseEnergy.json")
    Observable<NetBeanWrapper<RecommendEnergyUse>> useEnergyPoint(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, String> map);

    @FormUrlEncoded
    @POST("app/updateSim/smsCodeV1.json")
    Observable<NetBeanWrapper<SmsBean>> sendUpdateSimSmsCode(@FieldMap Map<String, String> map);

    @POST("solteRia/solteRiaPayAmount.json")
    Observable<NetBeanWrapper<CalmetecPayAmount>> getSolteRiaPayAmount(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("/api3_oss/car_img/check")
    Observable<NetBeanWrapper<OcrResBean>> checkOcrCarImage(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);

    @POST("BLE/bluetoothStrEncryption.json")
    Observable<NetBeanWrapper<Object>> encryptBluetoothString(@Header("GOFUNAUTHORIZATION") String str, @Body Map<String, Object> map);
}
