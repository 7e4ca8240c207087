/*
 * Turns screen views and taps from the car-rental flows into named analytics events, each carrying
 * a JSON payload. Nearly every sending method starts from buildCommonParams, adds its own keys,
 * then hands the object either to the tracker field (the track*-style and older methods) or to the
 * jsBridge field (most report* methods) under a fixed event name. Most methods wrap their puts and
 * the dispatch in a catch of Exception that only prints the stack trace, so a failed event is
 * silently dropped. trackAllParkList alone builds its payload on a background thread and
 * dispatches on the UI thread. A few methods (the margin and rule lookups, addTripCardInfo,
 * buildCarPhotoCheckParams) only shape data for callers and send nothing themselves.
 */
package app.common;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.appointment.model.CarListBean;
import com.jaldelin.dalvivo.module.appointment.model.CarTypeBean;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.solteria.model.DynamicInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo_ad.model.AdData;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.sobot.chat.utils.MD5Util;
import app.analytics.JsBridge;
import tracking.DefaultEventTracker;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.annotation.Nullable;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.model.OcrConfigBean;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.MarginRespBean;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import app.pay.model.PaymentState;
import java.util.Iterator;
import android.content.Context;
import com.jaldelin.dalvivo.entity.CarTabBean;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.module.home.adapter.ReserveCarAdapter;
import com.jaldelin.dalvivo.module.home.model.HomeLableBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import java.util.Collections;
import java.util.Comparator;

public class RentalEventReporter extends PayManager {

  /**
   * The one shared reporter; PayManager.getInstance() hands out the same object.
   */
  public static RentalEventReporter getInstance() {
    // The cast assumes the object PayManager keeps as its shared instance was created as a
    // RentalEventReporter; if it was not, this line throws ClassCastException, and every caller of
    // getInstance fails with it.
    return (RentalEventReporter) PayManager.getInstance();
  }



  public static final String APP_CUSTOM_BUTTON_CLICK_EVENT = "appCustomButtonClick";
  public static final String ADCODE_KEY = "adcode_1";



  /**
   * Goes through trackEventWithParams with a null map, so the empty-name check there also covers
   * this entry point.
   */
  public void trackEvent(final String eventName) {
    trackEventWithParams(eventName,null);
  }

  /**
   * A null or empty name is dropped without any event; otherwise the name and the map, which may
   * be null, go on to the trackEvent(String, HashMap) overload. Unlike most methods here no common
   * parameters are added and no exception is caught.
   */
  public void trackEventWithParams(final String eventName, HashMap<String, Object> param) {
    if (!TextUtils.isEmpty(eventName)) {
      trackEvent(eventName, param);
    }
  }


  /**
   * Reports a tap on a convenience car-control action. The plate and action name go through
   * putStringIfPresent, and the business type through putIntAsString, so bizType reaches the
   * payload as a string, unlike the numeric business_type_var that the order-flow events send.
   */
  public void trackCarControlClick(String carNo,int bizType,String action){
    try {
      JSONObject param = buildCommonParams();

      putStringIfPresent(param, "licensePlateNumber", carNo);
      putIntAsString(param, "business_type_var", bizType);
      putStringIfPresent(param, "clickActionName", action);

      tracker.dispatchEvent("convenienceCarControlClick", param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * Values are added with plain put, so on Android's org.json a null dotId, demand or description
   * removes that key instead of sending a null; availableCars is always present as a number.
   */
  public void trackDotClick(int availableCars,String dotId,String currentDemand,String dotDescription){
    JSONObject param = buildCommonParams();
    try {
      param.put("availableCars", availableCars);
      param.put("dotID",dotId);
      param.put("currentDemand",currentDemand);
      param.put("dotDescription",dotDescription);
      tracker.dispatchEvent("clickDot", param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }

  /**
   * Show counterpart of trackCarControlClick: the same plate and string business type, without an
   * action name.
   */
  public void trackCarControlShow(String carNo,int businessType){
    try {
      JSONObject param = buildCommonParams();

      putStringIfPresent(param, "licensePlateNumber", carNo);
      putIntAsString(param, "business_type_var", businessType);

      tracker.dispatchEvent("convenienceCarControlShow", param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * Starts from an empty JSONObject rather than buildCommonParams, so the currentDemand event
   * carries only usingCarType, without platform, city or channel.
   */
  public void trackUsingCarType(String type){
    JSONObject param = new JSONObject();
    try {
      param.put("usingCarType",type);
      tracker.dispatchEvent("currentDemand", param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * Sends the car types chosen in the type filter and whether the history types were used; the
   * flag goes out as a string through putBooleanAsString.
   */
  public void trackCarTypeFilterConfirm(boolean isHistoryCarType,List<CarTypeBean> carTypes){
    try{
      JSONObject param = buildCommonParams();
      JSONArray carTypesArray=new JSONArray();
      // A null carTypes list throws here, inside the try, and the whole event is dropped.
      for (int i=0;i<carTypes.size();i++){
        CarTypeBean typeBean=carTypes.get(i);
        // Each entry is group name and type name joined by an underscore, e.g. group "SUV" and
        // name "5 seats" give "SUV_5 seats".
        carTypesArray.put(typeBean.getGroupName()+"_"+typeBean.getName());
      }
      putBooleanAsString(param, "yy_isDalviVo", isHistoryCarType);
      putArray(param, "yy_selectCarTypeList", carTypesArray);
      tracker.dispatchEvent("yy_carTypeFilter_confirm_click", param);
    }catch (Exception e){
      e.printStackTrace();
    }
  }



  /**
   * Builds one underscore-joined summary string per car, in list order, and sends them as carList
   * together with the first car's parking id and the mapped business type.
   */
  public void trackCarListView(int bizType,List<ReserveCarListEntity> carList){
    try {
      final JSONObject param  = buildCommonParams();

      JSONArray json = new JSONArray();

      // Only the first entry supplies get_parking_id; a null or empty list, or a null first entry,
      // leaves the key out of the payload.
      if(carList != null && carList.size() > 0){
        ReserveCarListEntity first = carList.get(0);
        if (first!=null){
          param.put("get_parking_id",first.getParkingId());
        }
      }

      for (ReserveCarListEntity item : carList) {
        // Null entries are skipped, so carList can be shorter than the input list.
        if(item == null){
          continue;
        }

        // -1 stands in for both car id and remaining mileage when carInfo is missing, so every
        // entry still has six underscore-separated fields.
        String carId = item.getCarInfo() == null?"-1":item.getCarInfo().getCarId();

        int remainMiles = item.getCarInfo() == null?-1:item.getCarInfo().getAppRemainMileage();

        // The Y/N flag depends only on whether the red car label has text; no other field of the
        // entity is consulted.
        String hasVideo = TextUtils.isEmpty(item.getRedCarLabel()) ? "N" : "Y";

        String isElectric = "N";

        // Only fee type 3 gives Y; every other fee type reports N.
        if (item.getFeeType() == 3) {
          isElectric = "Y";
        }

        // New fees are used whenever that list is non-empty; otherwise old fees are read, which
        // may be null or empty and then leave salePrice at "-1".
        List<ReserveNormalPriceEntity> reserveFees;
        if (item.getNewFee() != null && item.getNewFee().size() > 0) {
          reserveFees = item.getNewFee();
        } else {
          reserveFees = item.getOldFee();
        }

        String salePrice ="-1";

        if (reserveFees != null && reserveFees.size() > 0) {
          for (int i = 0; i < reserveFees.size(); i++) {
            ReserveNormalPriceEntity entity = reserveFees.get(i);
            if (entity == null)
              continue;

            // Only price types 2 and 3 feed salePrice. With fees [type 2 "0.5", type 3 "30"] index
            // 0 sets "0.5" and index 1 appends, giving "0.5+30"; fees of other types are passed
            // over.
            if (entity.getPriceType() == 2 || entity.getPriceType() == 3) {
              if (i == 0) {
                salePrice =  entity.getPrice();
              } else {
                salePrice +=  "+" + entity.getPrice();
              }
            }

          }
        }
        String dailyPriceAverage=item.getDailyRentAVGPrice();
        // An empty average daily price is reported as "-1", matching the other missing-value
        // markers in the entry.
        dailyPriceAverage=StringUtils.isEmptyString(dailyPriceAverage)?"-1":dailyPriceAverage;

        // Field order is carId, remaining mileage, video flag, electric flag, sale price, daily
        // average. Car "C1" with 120 remaining, no red label, fee type 3, fees "0.5+30" and no
        // daily average gives "C1_120_N_Y_0.5+30_-1".
        json.put(carId+"_"+remainMiles+"_"+hasVideo+"_"+isElectric+"_"+salePrice+"_"+dailyPriceAverage);
      }

      param.put("carList",json);



      // Business type 1 is sent as 6; every other value passes through unchanged. The same mapping
      // is applied to Constants.businessType in the order-flow events further down.
      param.put("business_type_var",bizType == 1?6:bizType);

      tracker.dispatchEvent("carListView",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * Reports every parking in the list with car count, distance from the user, returnability and
   * whether it lies inside the visible map. The work runs on a background thread, so this method
   * returns at once and the event is sent later; the list, activity, projection and anchor are
   * read from that thread, so they must stay valid and unchanged until the task has run.
   */
  public void trackAllParkList(List<ParkingListBean> parkingList, int usingCarScene, Activity activity, Projection projection, LatLng anchor) {
    LogUtil.e("bbb", "" + usingCarScene);
    AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
      @Override
      public void run() {
        try {
          WindowManager windowManager = activity.getWindowManager();
          DisplayMetrics metrics = new DisplayMetrics();
          // The corner points come from the default display's full pixel size, so the visible area
          // tested below spans the whole display.
          windowManager.getDefaultDisplay().getMetrics(metrics);
          int widthPixels = metrics.widthPixels;
          int heightPixels = metrics.heightPixels;

          // map coordinates of the screen's top-left and bottom-right corners
          Point topLeft = new Point();
          topLeft.x = 0;
          topLeft.y = 0;
          // fromScreenLocation turns the pixel corners into map coordinates; the top-left gives
          // the northern latitude and western longitude bounds, the bottom-right the southern and
          // eastern ones.
          LatLng topLeftLatLng = projection.fromScreenLocation(topLeft);
          Point bottomRight = new Point();
          bottomRight.x = widthPixels;
          bottomRight.y = heightPixels;
          LatLng bottomRightLatLng = projection.fromScreenLocation(bottomRight);

          // The starting parameters come from baseInfoOf rather than buildCommonParams.
          JSONObject param = baseInfoOf(RentalEventReporter.this);
          JSONArray parkingInfoList = new JSONArray();
          JSONArray parkingIds = new JSONArray();
          JSONArray aggregateParkIds = new JSONArray();
          JSONArray aggregateParkNames = new JSONArray();
          JSONArray aggregateParkInfoList = new JSONArray();
          LogUtil.e("bbb", "" + usingCarScene);
          // The loop fills five parallel arrays at once; the two full lists get every non-null
          // parking, the three aggregate lists only business type 1.
          for (int i = 0; i < parkingList.size(); i++) {
            ParkingListBean bean = parkingList.get(i);
            if (bean == null) {
              continue;
            }
            // 1 when the parking lies inside the visible map area
            int inScreen = bottomRightLatLng != null && bottomRightLatLng.latitude < bean.getLat()
                && bean.getLat() < topLeftLatLng.latitude && topLeftLatLng.longitude < bean.getLon()
                && bean.getLon() < bottomRightLatLng.longitude ? 1 : 0;
            // Straight-line distance from the current position, truncated by the int cast below,
            // so 152.8 becomes 152.
            float lineDistance = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(),
                new LatLng(bean.getLat(), bean.getLon()));
            int distance = (int) lineDistance;
            // returnable is 1 only when the return state is non-null and equals 1; a null state
            // counts as 0.
            int returnable = bean.getReturnState() != null && bean.getReturnState().intValue() == 1 ? 1 : 0;

            // Entry layout is parkingId_carCount_distance_returnable_inScreen, e.g. "P7_3_152_1_0"
            // for a parking with 3 cars, 152 away, returnable and off the visible area.
            parkingInfoList.put(bean.getParkingId() + "_" + bean.getCarCount() + "_" + distance + "_" + returnable + "_" + inScreen);
            parkingIds.put(bean.getParkingId());
            // Parkings with business type 1 are also listed in the aggregate-rent id, name and
            // info arrays, using the same summary string as the full list.
            if (bean.getParkBussinessType() == 1) {
              aggregateParkIds.put(bean.getParkingId());
              aggregateParkNames.put(bean.getParkingName());
              aggregateParkInfoList.put(bean.getParkingId() + "_" + bean.getCarCount() + "_" + distance + "_" + returnable + "_" + inScreen);
            }
          }
          // Longitude comes first, then latitude, joined by an underscore.
          String anchorLocation = anchor.longitude + "_" + anchor.latitude;
          param.put("anchorLocation", anchorLocation);
          // usingCarScene goes out as a string, not a number.
          param.put("usingCarScene", String.valueOf(usingCarScene));
          param.put("parkingList", parkingInfoList);
          param.put("parkingIds", parkingIds);
          param.put("aggregateRentParkIdList", aggregateParkIds);
          param.put("aggregateRentParkNameList", aggregateParkNames);
          param.put("aggregateRentParkingIds", aggregateParkInfoList);
          LogUtil.e("bbb", "" + usingCarScene);
          // Only the dispatch is posted back to the UI thread; the payload is complete before the
          // post and is not changed afterwards.
          AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // The sender comes from senderOf rather than the tracker field used by the other
              // track methods.
              senderOf(RentalEventReporter.this).dispatchEvent("AllParkList", param);
            }
          });
        } catch (Exception exp) {
          exp.printStackTrace();
        }
      }
    });
  }


  public void trackEncourageMoney(String message){
    JSONObject param  = buildCommonParams();

    try {
      param.put("encourage_money_var",message);
    }catch (Exception e){
      e.printStackTrace();
    }
  }



  /**
   * versionCode always carries the literal 6380, whatever the arguments; only the force flag and
   * the offered version vary, and all three go out as strings.
   */
  public void trackAppUpdateShow(int forceUpdateFlag,int updateVersionCode){
    try {
      JSONObject param = buildCommonParams();

      param.put("forceUpdate", String.valueOf(forceUpdateFlag));
      param.put("versionCode", String.valueOf(6380));
      param.put("updateVersionCode",String.valueOf(updateVersionCode));

      tracker.dispatchEvent("showAppUpdate", param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }



  /**
   * Reads AdBean's public fields directly; a null bean throws inside the try and nothing is sent.
   * The image URL goes under rotationChartName and the action URL under rotationCharAction.
   */
  public void trackRotationChartShow(AdBean bean,int position){
    try {
      JSONObject param = buildCommonParams();
      param.put("rotationChartId",bean.id);
      param.put("rotationChartOrder",position);
      param.put("rotationChartName",bean.viewUrl);
      param.put("rotationCharAction",bean.actionUrl);

      tracker.dispatchEvent("viewRotationChart",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * Same event and keys as the AdBean overload, filled from AdData: creativity code as id, source
   * URL as name, jump URL as action.
   */
  public void trackRotationChartShow(AdData bean, int position) {
    try {
      JSONObject param = buildCommonParams();
      param.put("rotationChartId", bean.getCreativityCode());
      param.put("rotationChartOrder", position);
      param.put("rotationChartName", bean.getSourceUrl());
      param.put("rotationCharAction", bean.getJumpUrl());

      tracker.dispatchEvent("viewRotationChart", param);
    } catch (Exception exp) {
      exp.printStackTrace();
    }
  }

  /**
   * Reports the remind-car tap on a parking card; the looking-car state string is sent exactly as
   * given.
   */
  public void trackRemindCarClick(String parkingId,String lookingCarState){
    try {
      JSONObject param = buildCommonParams();
      param.put("get_parking_id",parkingId);
      param.put("lookingCarState",lookingCarState);

      tracker.dispatchEvent("parkingCardRemindCarClick",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }



  /**
   * Reports a return-car attempt with its result and error code. Business and use type are read
   * from the global Constants at call time, so they describe whichever order flow last set them.
   */
  public void trackCarRepayEvent(String orderId,int result,int errorCode,String parkingId){

    JSONObject param = buildCommonParams();
    try {
      param.put("order_id_var",orderId);
      param.put("event_result_var",result);
      param.put("errorcode_var",errorCode);
      param.put("business_type_var",Constants.businessType == 1?6:Constants.businessType);
      param.put("usetype_var",Constants.useCarType);
      param.put("returnParkingId",parkingId);

      tracker.dispatchEvent("car_repay_event",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }



  /**
   * Sends the same Constants-based business and use type fields as car_repay_event, with the
   * pick-up parking id instead of a return parking.
   */
  public void trackParkingEntranceEvent(String orderId,String parkingId){
    JSONObject param = buildCommonParams();
    try {
      param.put("order_id_var",orderId);
      param.put("get_parking_id",parkingId);
      param.put("business_type_var",Constants.businessType == 1?6:Constants.businessType);
      param.put("usetype_var",Constants.useCarType);

      tracker.dispatchEvent("parking_entrance_event",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * Settlement screen shown: order, activity, coupon and activity-version ids plus the Constants
   * business fields; null ids simply drop their keys under plain put.
   */
  public void trackSettleShow(String orderId,String activityId,String couponId,String activityVersionId){
    JSONObject param = buildCommonParams();
    try {
      param.put("order_id_var",orderId);
      param.put("activity_id",activityId);
      param.put("coupon_id_var",couponId);
      param.put("activityversion_id_var",activityVersionId);

      param.put("business_type_var",Constants.businessType == 1?6:Constants.businessType);
      param.put("usetype_var",Constants.useCarType);
      tracker.dispatchEvent("settle_show_event",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * Reports which re-rent kind was chosen for an order; kind is sent as the string given.
   */
  public void trackReRentKindChoose(String orderId,String kind){
    JSONObject param = buildCommonParams();
    try {
      param.put("orderId",orderId);
      param.put("kind",kind);
      tracker.dispatchEvent("wholeReRentOrderChooseKindClick",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }



  /**
   * The order type number is sent under the reRentId key.
   */
  public void trackReRentServiceClick(String orderId,int orderType){
    JSONObject param = buildCommonParams();

    try {
      param.put("orderId",orderId);
      param.put("reRentId",orderType);
      tracker.dispatchEvent("wholeReRentBillSelectServiceClick",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }

  /**
   * A useBalance of "0" reports the untick label; any other value, null included, reports the tick
   * label, because TextUtils.equals treats null as not equal.
   */
  public void trackUseBalanceClick(String orderId,int orderType,String useBalance){
    JSONObject param = buildCommonParams();

    try {

      if(TextUtils.equals("0",useBalance)){
        param.put("selectStatus","取消勾选");
      }else{
        param.put("selectStatus","勾选");
      }
      param.put("orderId",orderId);
      param.put("reRentId",orderType);
      tracker.dispatchEvent("wholeReRentBillUseBalanceBtnClick",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }

  }



  /**
   * Same two fields as the kind-choice event, sent when the re-rent order is confirmed.
   */
  public void trackReRentConfirmClick(String orderId,String kind){
    JSONObject param  = buildCommonParams();
    try {
      param.put("orderId",orderId);
      param.put("kind",kind);

      tracker.dispatchEvent("wholeReRentOrderConfirmBtnClick",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }

  public void trackReRentTakePictures(String orderId){
    JSONObject param  =  buildCommonParams();
    try {
      param.put("orderId",orderId);
      tracker.dispatchEvent("wholeReRentOrderTakePicturesClick",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * The timeout type goes out as a number under type and the order number under orderId.
   */
  public void trackOverTimeDialog(int timeoutType,String orderNo){
    try {
      JSONObject param  =  buildCommonParams();
      param.put("type",timeoutType);
      param.put("orderId",orderNo);

      tracker.dispatchEvent("overTimeDialogShow", param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * Business 1 becomes 6 as elsewhere, but any other value is sent as 0 here rather than passed
   * through. The plate number is stored under orderId and the distance string under
   * userCarDistance.
   */
  public void trackCarIconClick(String carNo,String dis,int business){
    JSONObject param  = buildCommonParams();
    int bt=business==1?6:0;
    try {
      param.put("business_type_var",bt);
      param.put("orderId",carNo);
      param.put("userCarDistance",dis);

      tracker.dispatchEvent("carIconClick",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * All nine fields are sent exactly as passed; null arguments remove their keys under plain put.
   */
  public void trackCarDetails(String numbers,String plateName,String carNo,String carSeats,String carType,String totalMileExpected,String from,String clickName){
    JSONObject param  = buildCommonParams();

    try {
      param.put("currentDemand",numbers);
      param.put("brand",plateName);
      param.put("licensePlateNumber",carNo);
      param.put("seatNum",carSeats);
      param.put("vehicleType",carType);
      param.put("endurance",totalMileExpected);
      param.put("platform_type","Android");
      param.put("fromCarLocation",from);
      param.put("click_name",clickName);

      tracker.dispatchEvent("carDetails",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }


  }


  /**
   * Fills the dynamic-info fields through fillSolteRiaDynamicInfo, then adds fuel and deposit
   * fields and click_name, and sends yy_carusing_show, the same event name reportCarUsingShow
   * sends through jsBridge.
   */
  public void trackFuelDetailsShow(SolteRiaDynmicInfo solteRiaDynmicInfo, String clickName){
    try {
      JSONObject param  = buildCommonParams();
      fillSolteRiaDynamicInfo(solteRiaDynmicInfo,param);
      // solteRiaDynmicInfo must be non-null; the later getters and info.getCashDepositTitle throw
      // otherwise and the event is dropped.
      DynamicInfo info = solteRiaDynmicInfo.getDynamicInfo();


      /**
       * 当前油量
       */
      try {
        putListElement(param,"currentFuel",info.getCartype().getRemainMileage(),0);
      }catch (Exception exp){
        putDouble(param,"currentFuel",0d);
      }

      putDouble(param,"currentFuel",solteRiaDynmicInfo.getCurrOilVal());


      putDouble(param,"startFuel",solteRiaDynmicInfo.getOriginOilVal());
      // fuelMargin is current minus start, so 45.0 current and 60.0 at start give -15.0; a
      // negative margin means fuel was used.
      putDouble(param,"fuelMargin",solteRiaDynmicInfo.getCurrOilVal()-solteRiaDynmicInfo.getOriginOilVal());
      putListElement(param,"zz_deposit_supplementary_payment",info.getCashDepositTitle(),0);

      putStringIfPresent(param,"click_name",clickName);

      tracker.dispatchEvent("yy_carusing_show",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }

  }


  /**
   * ismoney_var goes out as a number under is_balance_var, together with the Constants-based
   * business fields used by the other settlement events.
   */
  public void trackSettlePay(String order_id_var,String activity_id,String coupon_id_var,String activityversion_id_var,int ismoney_var){
    JSONObject param  = buildCommonParams();
    try {

      param.put("order_id_var",order_id_var);
      param.put("activity_id",activity_id);
      param.put("coupon_id_var",coupon_id_var);
      param.put("activityversion_id_var",activityversion_id_var);
      param.put("is_balance_var",ismoney_var);

      param.put("business_type_var",Constants.businessType == 1?6:Constants.businessType);
      param.put("usetype_var",Constants.useCarType);


      tracker.dispatchEvent("settle_pay_event",param);

    }catch (Exception exp){
      exp.printStackTrace();
    }
  }

  public JSONArray carCardArray=new JSONArray();
  public JSONArray carIdList=new JSONArray();
  public JSONArray carSortArray=new JSONArray();


  /**
   * carChoseBean and its pick-up city must be non-null; a null throws before anything is sent. The
   * car and parking beans are optional and their keys are skipped when null.
   */
  public void trackCarTypeClick(String clickName,NewParkingListBean newParkingListBean, CarListBean carListBean, PreChoseBean carChoseBean, List<NewParkingListBean> newParkingListBeans){

    try {
      CityEntity getCarCity = carChoseBean.getGetCarCity();
      JSONObject param = buildCommonParams();

      putStringIfPresent(param, "click_name", clickName);

      if (carListBean != null) {
        putStringIfPresent(param, "yy_carTypeName", carListBean.getCarTypeName());
        putStringIfPresent(param, "yy_carTypePrice", carListBean.getPriceDayDesc());
      }

      if (newParkingListBean != null) {
        putStringIfPresent(param, "yy_parkingInfo", newParkingListBean.getParkingName());
        // isDalviVo is true only when the parking source equals "1"; a null source throws and the
        // whole event is dropped.
        putBooleanAsString(param, "isDalviVo", newParkingListBean.getParkingSource().equals("1"));
        putStringIfPresent(param, "yy_companyName", newParkingListBean.getCompanyName());
      }
      putStringIfPresent(param, "yy_pickCity", getCarCity.getCityName());
      // Both times are turned into millis strings by TimeUtils and parsed with parseLongSafe
      // before the hour gap is taken.
      long startTime = StringUtils.parseLongSafe(TimeUtils.toMillisString(carChoseBean.getGetCarTime()));
      long endTime = StringUtils.parseLongSafe(TimeUtils.toMillisString(carChoseBean.getReturnCarTime()));
      long hour = DateUtil.getGapCountInHour(startTime, endTime);
      // Integer division: 50 hours gives 2 days, and any span under 24 hours gives 0.
      putDouble(param, "yy_tenancy_day", hour/24);


      putStringIfPresent(param, "yy_pickPOI", getCarCity.getTitle());

      // The three arrays are parallel, so index i of each describes the same parking in the list's
      // order.
      if (!StringUtils.isEmptyList(newParkingListBeans )) {
        JSONArray parkingNameList = new JSONArray();
        JSONArray cartypeCountList = new JSONArray();
        JSONArray promptList = new JSONArray();

        for (NewParkingListBean parkingListBean : newParkingListBeans) {
          parkingNameList.put(parkingListBean.getParkingName());
          cartypeCountList.put(parkingListBean.getCarTypeCount());
          promptList.put(parkingListBean.getPromptContentV2());
        }

        putArray(param, "yy_pickParkingList", parkingNameList);
        putArray(param, "yy_availableCarList", cartypeCountList);
        putArray(param, "yy_unavailableReasonList", promptList);
      }
      tracker.dispatchEvent("yy_carType_click", param);

    }catch (Exception exp){
      exp.printStackTrace();
    }
  }

  /**
   * Each car becomes an object with type name and daily price; a null list throws and the event is
   * dropped.
   */
  public void trackCarTypeCarListShow(String pickParking, List<CarListBean> carListBeans) {
    try {
      JSONObject param = buildCommonParams();
      JSONArray carList = new JSONArray();
      for (CarListBean carListBean : carListBeans) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("yy_carTypeName", carListBean.getCarTypeName());
        jsonObject.put("yy_priceDay", carListBean.getPriceDay());
        carList.put(jsonObject);
      }
      putStringIfPresent(param, "yy_pickParking", pickParking);
      putArray(param, "yy_carTypeList", carList);
      tracker.dispatchEvent("yy_carType_carList_show", param);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same pick city, tenancy-day and parking-list fields as trackCarTypeClick, plus the parking
   * picked on the map, without the chosen car or parking.
   */
  public void trackCarTypeShow(PreChoseBean carChoseBean, String mapPickParking, List<NewParkingListBean> newParkingListBeans){
    try {
      JSONObject param  = buildCommonParams();
      CityEntity getCarCity = carChoseBean.getGetCarCity();
      putStringIfPresent(param, "yy_pickCity", getCarCity.getCityName());
      putStringIfPresent(param, "yy_mapPickParking", mapPickParking);
      long startTime = StringUtils.parseLongSafe(TimeUtils.toMillisString(carChoseBean.getGetCarTime()));
      long endTime = StringUtils.parseLongSafe(TimeUtils.toMillisString(carChoseBean.getReturnCarTime()));
      long hour = DateUtil.getGapCountInHour(startTime, endTime);
      // As in trackCarTypeClick, hours are divided as integers, so a 30-hour rental is sent as 1
      // day.
      putDouble(param, "yy_tenancy_day", hour/24);


      putStringIfPresent(param, "yy_pickPOI", getCarCity.getTitle());

      if (!StringUtils.isEmptyList(newParkingListBeans )) {
        JSONArray parkingNameList = new JSONArray();
        JSONArray cartypeCountList = new JSONArray();
        JSONArray promptList = new JSONArray();

        for (NewParkingListBean parkingListBean : newParkingListBeans) {
          parkingNameList.put(parkingListBean.getParkingName());
          cartypeCountList.put(parkingListBean.getCarTypeCount());
          promptList.put(parkingListBean.getPromptContentV2());
        }

        putArray(param, "yy_pickParkingList", parkingNameList);
        putArray(param, "yy_availableCarList", cartypeCountList);
        putArray(param, "yy_unavailableReasonList", promptList);
      }
      tracker.dispatchEvent("yy_carType_show", param);

    }catch (Exception exp){
      exp.printStackTrace();
    }
  }

  /**
   * The type argument goes out under acc and the plate number under orderId; business 1 maps to 6
   * and anything else to 0, as in trackCarIconClick.
   */
  public void trackCarIconShow(final int type,String carNo,int business){
    JSONObject param = buildCommonParams();


    int bt=business==1?6:0;
    try {
      param.put("business_type_var",bt);
      param.put("orderId",carNo);
      param.put("acc",type);


      tracker.dispatchEvent("carIconShow",param);

    }catch (Exception exp){
      exp.printStackTrace();
    }

  }

  /**
   * Pads values below 10 with a leading zero: 7 gives "07", 12 gives "12". reportParkingWindowShow
   * uses it to build numbered keys such as parkingId01.
   */
  public final String twoDigits(int i) {
    if (i < 10) {
      return "0" + i;
    } else {
      return String.valueOf(i);
    }
  }


  /**
   * Returns a new object on each call, so callers may add keys freely. It holds platform,
   * first-time flag, app name and channel, plus location accuracy, a hash of the patch URL and
   * city fields when those are available. A JSONException stops further keys but the object built
   * so far is still returned.
   */
  public final JSONObject buildCommonParams() {
    JSONObject param = new JSONObject();
    try {
      param.put("platform_type", "Android");
      // $is_first_time is always sent as true here.
      param.put("$is_first_time", true);
      param.put("appName", ResourceUtils.getString(R.string.official_website_wechatID));
      // Accuracy is added only when the location manager reports a valid fix; it is sent as a
      // string.
      if (getCurrentLocation() != null) {
        param.put("accuracy", String.valueOf(getCurrentLocation().getAccuracy()));
      }
      String patchUrl = AppPrefs.getPatchUrl();
      if (!StringUtils.isEmptyString(patchUrl)) {
        // The patch URL is sent as its MD5 hash, not as the URL itself.
        param.put("patch_url", MD5Util.encode(patchUrl));
      }
      param.put("channelId", EnvUtil.getDalvivoChannelName());
      LocationManager locManager = LocationManager.getInstance();
      if (locManager != null) {
        // An empty city code becomes "000" and an empty city name becomes "", so both keys are
        // present whenever the location manager exists.
        param.put("cityCode", TextUtils.isEmpty(locManager.getCityCode()) ? "000" : locManager.getCityCode());
        param.put("cityName", TextUtils.isEmpty(locManager.getCity()) ? "" : locManager.getCity());
      }
    } catch (JSONException exp) {
      exp.printStackTrace();
    }
    return param;
  }


  /**
   * Returns null when the location manager is absent or its fix is not valid, so callers such as
   * buildCommonParams must check for null.
   */
  public AMapLocation getCurrentLocation(){
    LocationManager mLocManager = LocationManager.getInstance();
    if (mLocManager != null && mLocManager.isLocationValid()) {
      return LocationManager.getInstance().getCurLocation();
    }

    return null;
  }

  /**
   * Replaced by a new empty array in clear(), together with caches.
   */
  public JSONArray cachedEvents=new JSONArray();

    public JSONArray caches = new JSONArray();

    /**
     * Target of most report* methods; the track*-style methods send through the tracker field
     * instead. The field is public and non-final, so it can be replaced and the report* methods
     * then send through the new object.
     */
    public JsBridge jsBridge = new DefaultEventTracker();


    /**
     * Click event; reportCarTravelCardShow sends the same single field under the show event name.
     */
    public void reportCarTravelCardClick(String illustrationType) {
        try {
            JSONObject param = buildCommonParams();
            param.put("illustrationType", illustrationType);
            jsBridge.dispatchEvent("carTravelCardClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarTravelCardShow(String illustrationType) {
        try {
            JSONObject param = buildCommonParams();
            param.put("illustrationType", illustrationType);
            jsBridge.dispatchEvent("carTravelCardShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the start button on the whole re-rent photo flow; the order id goes under orderId, not
     * order_id_var.
     */
    public void reportTakePicturesStartClick(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("wholeReRentTakePicturesStartBtnClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds click_name on top of the photo-check payload, so this event carries every field
     * buildCarPhotoCheckParams sets.
     */
    public void reportCarPhotoCheckClick(String orderId, String imgNode, String clickName, List<OcrResBean> ocrResBeans, OcrConfigBean ocrConfig) {
        try {
            JSONObject param = buildCarPhotoCheckParams(orderId, imgNode, ocrResBeans, ocrConfig);
            putStringIfPresent(param, "click_name", clickName);
            jsBridge.dispatchEvent("car_photo_check_click", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the photo-check payload without sending it. A null OCR config turns each threshold
     * and retakeNum into 0.0; a missing photo result turns its URL and reason into the placeholder
     * and its result into false.
     */
    public JSONObject buildCarPhotoCheckParams(String orderId, String imgNode, List<OcrResBean> ocrResBeans, OcrConfigBean ocrConfig) {
        JSONObject param = buildCommonParams();
        putStringIfPresent(param, "order_id_var", orderId);
        // Business type name and code are both derived from the order id through StringUtils; the
        // code is written with putDouble.
        putStringIfPresent(param, "businessTypeName", StringUtils.getRentTypeName(orderId));
        putDouble(param, "business_type_var", StringUtils.getRentTypeCode(orderId));
        putStringIfPresent(param, "imgNode", imgNode);
        double defaultValue = 0.0;
        putDouble(param, "plateReliabilityThreshold", ocrConfig == null ? 0.0 : ocrConfig.getPlateReliabilityThreshold());
        putDouble(param, "classifyReliabilityThreshold", ocrConfig == null ? 0.0 : ocrConfig.getCarClassifyReliabilityThreshold());
        putDouble(param, "plateMatchThreshold", ocrConfig == null ? 0.0 : ocrConfig.getPlateMatchThreshold());
        // Photo positions: 2 left front, 1 right front, 4 left behind, 3 right behind
        OcrResBean leftFront = OcrPhotoManager.findResultByType(ocrResBeans, 2);
        String none = "无";
        putStringIfPresent(param, "LeftFrontUrl", leftFront == null ? "无" : leftFront.getImgUrl());
        boolean failed = false;
        // A result is true only when the photo result exists and its success flag equals 1; any
        // other flag value counts as false.
        putBoolean(param, "LeftFrontResult", leftFront != null && leftFront.getSuccess() == 1);
        // The reason falls back to the placeholder when the result is missing or its message is
        // empty.
        putStringIfPresent(param, "LeftFrontReason", leftFront != null && !StringUtils.isEmptyString(leftFront.getMessage()) ? leftFront.getMessage() : "无");
        OcrResBean rightFront = OcrPhotoManager.findResultByType(ocrResBeans, 1);
        putStringIfPresent(param, "RightFrontUrl", rightFront == null ? "无" : rightFront.getImgUrl());
        putBoolean(param, "RightFrontResult", rightFront != null && rightFront.getSuccess() == 1);
        putStringIfPresent(param, "RightFrontReason", rightFront != null && !StringUtils.isEmptyString(rightFront.getMessage()) ? rightFront.getMessage() : "无");
        OcrResBean leftBehind = OcrPhotoManager.findResultByType(ocrResBeans, 4);
        putStringIfPresent(param, "LeftBehindUrl", leftBehind == null ? "无" : leftBehind.getImgUrl());
        putBoolean(param, "LeftBehindResult", leftBehind != null && leftBehind.getSuccess() == 1);
        putStringIfPresent(param, "LeftBehindReason", leftBehind != null && !StringUtils.isEmptyString(leftBehind.getMessage()) ? leftBehind.getMessage() : "无");
        OcrResBean rightBehind = OcrPhotoManager.findResultByType(ocrResBeans, 3);
        putStringIfPresent(param, "RightBehindUrl", rightBehind == null ? "无" : rightBehind.getImgUrl());
        // failed is always false, so this ternary gives the same outcome as the other three result
        // flags.
        putBoolean(param, "RightBehindResult", rightBehind != null && rightBehind.getSuccess() == 1 ? true : failed);
        putStringIfPresent(param, "RightBehindReason", rightBehind != null && !StringUtils.isEmptyString(rightBehind.getMessage()) ? rightBehind.getMessage() : none);
        // Retake count comes from the OCR config, or defaultValue 0.0 when there is none.
        putDouble(param, "retakeNum", ocrConfig != null ? ocrConfig.getNumberOfRetakes() : defaultValue);
        return param;
    }

    /**
     * Next button on the photo flow; same single orderId field as the start and submit events.
     */
    public void reportTakePicturesNextClick(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("wholeReRentTakePicturesNextBtnClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent under the generic showPopup event; the fixed popup_type label is what marks this popup
     * among others.
     */
    public void reportLostItemPopupShow(String orderId) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "popup_type", "遗失物品提示");
            putStringIfPresent(param, "order_id_var", orderId);
            jsBridge.dispatchEvent("showPopup", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Photo button shown during car use; uses order_id_var unlike the wholeReRent photo events,
     * which use orderId.
     */
    public void reportUsecarPhotoButtonShow(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("order_id_var", orderId);
            jsBridge.dispatchEvent("usecar_photo_btn_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Photo page shown during car use, same single order field as the button event.
     */
    public void reportUsecarPhotoShow(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("order_id_var", orderId);
            jsBridge.dispatchEvent("usecar_photo_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Maps PaymentState fields to keys: the note to order_id_var, the order number through
     * putListElement with index 0 to prelicensingAmount, and the coupon code to prelicensingScene;
     * prelicensingType is a fixed label. model must be non-null.
     */
    public void reportPrelicensingStart(PaymentState model) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "order_id_var", model.getNote());
            putListElement(param, "prelicensingAmount", model.getOrderNo(), 0);
            putStringIfPresent(param, "prelicensingType", "支付宝");
            putStringIfPresent(param, "prelicensingScene", model.getCouponCode());
            jsBridge.dispatchEvent("prelicensing_start", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as reportPrelicensingStart plus the result string, so start and end events can
     * be matched on order_id_var.
     */
    public void reportPrelicensingEnd(PaymentState model, String result) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "order_id_var", model.getNote());
            putListElement(param, "prelicensingAmount", model.getOrderNo(), 0);
            putStringIfPresent(param, "prelicensingType", "支付宝");
            putStringIfPresent(param, "prelicensingScene", model.getCouponCode());
            putStringIfPresent(param, "prelicensingResult", result);
            jsBridge.dispatchEvent("prelicensing_end", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click on the car-type page's travel card; reportCarTypeTravelCardShow sends the same field
     * as a show event.
     */
    public void reportCarTypeTravelCardClick(String illustrationType) {
        try {
            JSONObject param = buildCommonParams();
            param.put("illustrationType", illustrationType);
            jsBridge.dispatchEvent("carTypeTravelCardClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submit button on the photo flow, closing the start, next and submit sequence.
     */
    public void reportTakePicturesSubmitClick(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("wholeReRentTakePicturesSubmitBtnClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Window shown when a deposit is needed for a forced return; only the order id is added.
     */
    public void reportForcedReturnDepositShow(String orderId) {
        try {
            JSONObject param = buildCommonParams();
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("WindowForForcedReturnDeposit", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void reportCarTypeTravelCardShow(String illustrationType) {
        try {
            JSONObject param = buildCommonParams();
            param.put("illustrationType", illustrationType);
            jsBridge.dispatchEvent("carTypeTravelCardShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each date is added only when non-empty; the strings are sent as stored on the bean, not
     * reformatted.
     */
    public void reportChangeUseCarInfoClick(PreChoseBean preChoseBean) {
        try {
            JSONObject param = buildCommonParams();
            String getCarTime = preChoseBean.getGetCarTime();
            String returnCarTime = preChoseBean.getReturnCarTime();
            if (!StringUtils.isEmptyString(getCarTime)) {
                putStringIfPresent(param, "yy_pickDate", getCarTime);
            }
            if (!StringUtils.isEmptyString(returnCarTime)) {
                putStringIfPresent(param, "yy_returnDate", returnCarTime);
            }
            jsBridge.dispatchEvent("yy_changeUseCarInfo_click", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen pick-up and return times with rent estimates and the recommended monthly
     * prices and activity tags. The millis are made into strings by TimeUtils before
     * putFormattedDate writes them.
     */
    public void reportConfirmTimeControlClick(String clickName, long getCarTime, long returnCarTime, AppointRentBean appointRentBean) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "click_name", clickName);
            putFormattedDate(param, "yy_pickDate", TimeUtils.toMillisString(String.valueOf(getCarTime)));
            putFormattedDate(param, "yy_returnDate", TimeUtils.toMillisString(String.valueOf(returnCarTime)));
            putStringIfPresent(param, "yy_rentEstimateNew", appointRentBean.getEstimateRent());
            putStringIfPresent(param, "yy_averageDailyRentNew", appointRentBean.getEstimateDailyRent());
            putStringIfPresent(param, "yy_activityAmountNew", appointRentBean.getActivityAmount());
            // getMonthVoList and getAllActivityList must be non-null; a null list throws and the
            // event is dropped.
            Iterator<AppointRentBean.MonthBean> iterator = appointRentBean.getMonthVoList().iterator();
            // Both arrays stay null until a non-null item is seen, so an empty or all-null list
            // hands null to putArray.
            JSONArray activitiesArray = null;
            JSONArray monthPricesArray = null;
            while (iterator.hasNext()) {
                AppointRentBean.MonthBean monthBean = iterator.next();
                if (monthBean != null) {
                    if (monthPricesArray == null) {
                        monthPricesArray = new JSONArray();
                    }
                    monthPricesArray.put(monthBean.getRentDesc());
                }
            }
            putArray(param, "yy_recommendCurrentMonthlyRentPrice", monthPricesArray);
            for (AppointRentBean.ActivityBean activityBean : appointRentBean.getAllActivityList()) {
                if (activityBean != null) {
                    if (activitiesArray == null) {
                        activitiesArray = new JSONArray();
                    }
                    activitiesArray.put(activityBean.getAppActivityTag());
                }
            }
            putArray(param, "yy_recommendCurrentActivitiesList", activitiesArray);
            jsBridge.dispatchEvent("yy_confirm_timecontrol_click", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as reportConfirmTimeControlClick without click_name, sent as the show event;
     * the same non-null list rules apply.
     */
    public void reportConfirmTimeControlShow(long getCarTime, long returnCarTime, AppointRentBean appointRentBean) {
        try {
            JSONObject param = buildCommonParams();
            putFormattedDate(param, "yy_pickDate", TimeUtils.toMillisString(String.valueOf(getCarTime)));
            putFormattedDate(param, "yy_returnDate", TimeUtils.toMillisString(String.valueOf(returnCarTime)));
            putStringIfPresent(param, "yy_rentEstimateNew", appointRentBean.getEstimateRent());
            putStringIfPresent(param, "yy_averageDailyRentNew", appointRentBean.getEstimateDailyRent());
            putStringIfPresent(param, "yy_activityAmountNew", appointRentBean.getActivityAmount());
            Iterator<AppointRentBean.MonthBean> iterator = appointRentBean.getMonthVoList().iterator();
            JSONArray activitiesArray = null;
            JSONArray monthPricesArray = null;
            while (iterator.hasNext()) {
                AppointRentBean.MonthBean monthBean = iterator.next();
                if (monthBean != null) {
                    if (monthPricesArray == null) {
                        monthPricesArray = new JSONArray();
                    }
                    monthPricesArray.put(monthBean.getRentDesc());
                }
            }
            putArray(param, "yy_recommendCurrentMonthlyRentPrice", monthPricesArray);
            for (AppointRentBean.ActivityBean activityBean : appointRentBean.getAllActivityList()) {
                if (activityBean != null) {
                    if (activitiesArray == null) {
                        activitiesArray = new JSONArray();
                    }
                    activitiesArray.put(activityBean.getAppActivityTag());
                }
            }
            putArray(param, "yy_recommendCurrentActivitiesList", activitiesArray);
            jsBridge.dispatchEvent("yy_confirm_timecontrol_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Minutes go out under plan_getcar_time and the price under anticipate_price, both as numbers;
     * the parking id uses get_parking_id.
     */
    public void reportSolteRiaDetailEvent(String brand, String carSeat, String carEndurance, String carEnergyType, String parkerId, int timeMinutes, double price) {
        JSONObject param = buildCommonParams();
        try {
            param.put("brand", brand);
            param.put("seatNum", carSeat);
            param.put("endurance", carEndurance);
            param.put("energyType", carEnergyType);
            param.put("get_parking_id", parkerId);
            param.put("plan_getcar_time", timeMinutes);
            param.put("anticipate_price", price);
            jsBridge.dispatchEvent("solteRia_detal_event", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is_balance_var is the string passed in here, whereas trackSettlePay sends a number under the
     * same key.
     */
    public void reportPaySolteRiaBill(String isUserBalance, String payAmount, String payMoneyIds) {
        JSONObject param = buildCommonParams();
        try {
            param.put("is_balance_var", isUserBalance);
            param.put("orderAmount", payAmount);
            param.put("couponId", payMoneyIds);
            jsBridge.dispatchEvent("pay_solteRia_bill_event", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Booking time and current time are sent as the caller formatted them, together with the
     * booking status.
     */
    public void reportSolteRiaCancelBook(String getCarTime, String orderId, String nowTime, String bookStatus) {
        JSONObject param = buildCommonParams();
        try {
            param.put("solteRia_book_time", getCarTime);
            param.put("order_id_var", orderId);
            param.put("present_time", nowTime);
            param.put("solteRia_status", bookStatus);
            jsBridge.dispatchEvent("solteRia_cancel_book_event", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The entry page goes under from_page_id_var and the car type under carTypeName.
     */
    public void reportChooseCouponsShow(String entrance, String carType) {
        JSONObject param = buildCommonParams();
        try {
            param.put("from_page_id_var", entrance);
            param.put("carTypeName", carType);
            jsBridge.dispatchEvent("solteRiaChooseCouponsShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The flag only chooses the event name, continue-navigation submit or plain submit; carNo is
     * sent under car_type.
     */
    public void reportParkingServiceSubmitClick(String cityCode, String carNo, boolean isContinueNavigate) {
        JSONObject param = buildCommonParams();
        try {
            param.put("cityCode", cityCode);
            param.put("car_type", carNo);
            jsBridge.dispatchEvent(isContinueNavigate ? "parkingServiceCheckedContinueSubmitClick" : "parkingServiceCheckedSubmitClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Only the common parameters are sent.
     */
    public void reportCarUsingGuideShow() {
        JSONObject param = buildCommonParams();
        try {
            jsBridge.dispatchEvent("carUsingGuideShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close counterpart of reportCarUsingGuideShow, again with only the common parameters.
     */
    public void reportCarUsingGuideClose() {
        JSONObject param = buildCommonParams();
        try {
            jsBridge.dispatchEvent("carUsingGuideClose", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name and cost of the fee bubble tapped on the daily-division page.
     */
    public void reportDailyDivisionFeeInfoClick(String bubbleTipsName, String bubbleTipsCost) {
        try {
            JSONObject param = buildCommonParams();
            param.put("bubbleTipsName", bubbleTipsName);
            param.put("bubbleTipsCost", bubbleTipsCost);
            jsBridge.dispatchEvent("dailyDivisionFeeInfoClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * feeArr is put as given; the caller owns its contents and a null removes the feeList key.
     */
    public void reportDailyDivisionBackClick(String currentDemand, String vehicleType, String endurance, String energyType, JSONArray feeArr) {
        try {
            JSONObject param = buildCommonParams();
            param.put("currentDemand", currentDemand);
            param.put("vehicleType", vehicleType);
            param.put("endurance", endurance);
            param.put("energyType", energyType);
            param.put("feeList", feeArr);
            jsBridge.dispatchEvent("dailyDivisionBackClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The winter tips text is sent under orderTips.
     */
    public void reportDailyDivisionWinterTipsClick(String orderTips) {
        try {
            JSONObject param = buildCommonParams();
            param.put("orderTips", orderTips);
            jsBridge.dispatchEvent("dailyDivisionWinterTipsClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The restriction tips text is sent under restrictionTips.
     */
    public void reportDailyDivisionLimitTipsClick(String restrictionTips) {
        try {
            JSONObject param = buildCommonParams();
            param.put("restrictionTips", restrictionTips);
            jsBridge.dispatchEvent("dailyDivisionLimitTipsClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card bubble name tapped on the daily-division page.
     */
    public void reportDailyDivisionCardInfoClick(String bubbleCardTipsName) {
        try {
            JSONObject param = buildCommonParams();
            param.put("bubbleCardTipsName", bubbleCardTipsName);
            jsBridge.dispatchEvent("dailyDivisionCardInfoClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isCarPhotoShow is sent as a JSON boolean; the tenancy and rent cost are strings as given.
     */
    public void reportDailyDivisionCommitClick(String currentDemand, String vehicleType, String parkingId,
                                               boolean isCarPhotoShow, JSONArray feeArr,
                                               String dailyTenancy,
                                               String dailyRentCoast) {
        try {
            JSONObject param = buildCommonParams();
            param.put("currentDemand", currentDemand);
            param.put("vehicleType", vehicleType);
            param.put("dailyTenancy", dailyTenancy);
            param.put("dailyRentCoast", dailyRentCoast);
            param.put("isCarPhotoShow", isCarPhotoShow);
            param.put("feeList", feeArr);
            param.put("parkingId", parkingId);
            jsBridge.dispatchEvent("dailyDivisionCommitClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Days are sent as a number.
     */
    public void reportDailyRentLimitAlterCancelClick(int days) {
        JSONObject param = buildCommonParams();
        try {
            param.put("days", days);
            jsBridge.dispatchEvent("dailyRentLimitAlterCancelClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first rule whose type equals the argument, or null for an empty list or no
     * match. Entries must be non-null, and list order decides which of several same-type rules
     * wins.
     */
    public final RuleDetailListBean findRuleDetail(List<RuleDetailListBean> ruleDetailList, int type) {
        if (!StringUtils.isEmptyList(ruleDetailList)) {
            for (RuleDetailListBean ruleDetail : ruleDetailList) {
                if (ruleDetail.getType() == type) {
                    return ruleDetail;
                }
            }
        }
        return null;
    }

    /**
     * Face-unlock shown during car use; reportFaceInCarShow sends the same idea without car and
     * order.
     */
    public void reportFaceInUsingCar(String carId, String orderId) {
        try {
            JSONObject param = buildCommonParams();
            param.put("carId", carId);
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("showFaceInUsingCar", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries only the common parameters.
     */
    public void reportFaceInCarShow() {
        try {
            JSONObject param = buildCommonParams();
            jsBridge.dispatchEvent("showFaceInCar", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure counterpart of reportFaceInUsingCar, with the same car and order keys.
     */
    public void reportFaceInCarFail(String carId, String orderId) {
        try {
            JSONObject param = buildCommonParams();
            param.put("carId", carId);
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("showFaceInCarFail", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both amounts go through putDouble; the fee check type names which total is shown.
     */
    public void reportFeeDetailShow(String feeCheckType, double totalFee, double deductedFee) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "yy_estimate_total_fee_type", feeCheckType);
            putDouble(param, "yy_estimate_total_fee", totalFee);
            putDouble(param, "yy_estimate_paid_refound_fee", deductedFee);
            jsBridge.dispatchEvent("yy_feeDetailShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The available car count, passed as a string, goes under parking_ammount.
     */
    public void reportParkingRecordOpenClick(String cityCode, String availableCars) {
        JSONObject param = buildCommonParams();
        try {
            param.put("cityCode", cityCode);
            param.put("parking_ammount", availableCars);
            jsBridge.dispatchEvent("parkingRecordServiceOpenClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the service-available flag as a number to the fields of the open-click event.
     */
    public void reportParkingRecordShow(String cityCode, String availableCars, int isServiceAvailable) {
        JSONObject param = buildCommonParams();
        try {
            param.put("cityCode", cityCode);
            param.put("parking_ammount", availableCars);
            param.put("is_service_available", isServiceAvailable);
            jsBridge.dispatchEvent("parkingRecordShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four ad fields go through putStringIfPresent; reportHomeAdClick sends the same set under
     * the click event.
     */
    public void reportHomeAdShow(String adLoc, String adId, String adName, String adCity) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "yy_adLoc", adLoc);
            putStringIfPresent(param, "yy_adId", adId);
            putStringIfPresent(param, "yy_adName", adName);
            putStringIfPresent(param, "yy_adCity", adCity);
            jsBridge.dispatchEvent("yy_home_ad_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same four fields as the show event, under yy_home_ad_click.
     */
    public void reportHomeAdClick(String adLoc, String adId, String adName, String adCity) {
        JSONObject param = buildCommonParams();
        try {
            putStringIfPresent(param, "yy_adLoc", adLoc);
            putStringIfPresent(param, "yy_adId", adId);
            putStringIfPresent(param, "yy_adName", adName);
            putStringIfPresent(param, "yy_adCity", adCity);
            jsBridge.dispatchEvent("yy_home_ad_click", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coupon name picked on the whole-rent bill.
     */
    public void reportBillCouponSelectClick(String couponName) {
        JSONObject param = buildCommonParams();
        try {
            param.put("coupon_name", couponName);
            jsBridge.dispatchEvent("solteRiaBillSelectCouponClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity name picked on the whole-rent bill.
     */
    public void reportBillActivitySelectClick(String activity_name) {
        JSONObject param = buildCommonParams();
        try {
            param.put("activity_name", activity_name);
            jsBridge.dispatchEvent("solteRiaBillSelectActivityClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * City name rather than code, unlike reportParkingRecordShow.
     */
    public void reportRentingParkingRecordShow(String cityName, String availableCars) {
        JSONObject param = buildCommonParams();
        try {
            param.put("cityName", cityName);
            param.put("parking_ammount", availableCars);
            jsBridge.dispatchEvent("wholeRentingParkingRecordShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always writes ten numbered slots, 01 to 10; slots beyond the list get -1 markers. With three
     * parkings, slots 04 to 10 carry parkingId "-1" and -1 for distance and car count.
     */
    public void reportParkingWindowShow(List<ParkingListBean> parkerList) {
        try {
            JSONObject param = buildCommonParams();
            int parkerSize = 10;
            for (int index = 0; index < parkerSize; index++) {
                String number = twoDigits(index + 1);
                if (parkerList != null && parkerList.size() > index) {
                    ParkingListBean parkingListBean = parkerList.get(index);
                    // Distance is added only when the current position is known; otherwise a real
                    // parking slot has no parkingDistance key at all.
                    LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
                    if (curLatLng != null) {
                        float distance = AMapUtils.calculateLineDistance(curLatLng, new LatLng(parkingListBean.getLat(), parkingListBean.getLon()));
                        param.put("parkingDistance" + number, distance);
                    }
                    param.put("parkingId" + number, parkingListBean.getParkingId());
                    param.put("availableCars" + number, parkingListBean.getCarCount());
                } else {
                    param.put("parkingDistance" + number, -1);
                    param.put("parkingId" + number, "-1");
                    param.put("availableCars" + number, -1);
                }
            }
            jsBridge.dispatchEvent("parkingWindowShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bannerBean and its appBanner must be non-null; the banner URL goes under bannerName.
     */
    public void reportBannerShow(BannerBean bannerBean) {
        try {
            JSONObject param = buildCommonParams();
            param.put("bannerId", bannerBean.appBanner.getBanId());
            param.put("bannerName", bannerBean.appBanner.getBanUrl());
            jsBridge.dispatchEvent("viewBanner", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Search order is the sum item itself, then its nested nodes, then the deposit-free list.
     * Returns null when the response is null or the kind is empty.
     */
    public MarginRespBean.MarginItem findMarginDetail(@MyConstants.MarginDetailKind String kind, MarginRespBean marginRespBean) {
        if (marginRespBean != null && !StringUtils.isEmptyString(kind)) {
            MarginRespBean.MarginItem sumBean = marginRespBean.getSumBean();
            if (sumBean != null) {
                // Each visited item must have a non-null kind, since equals is called on it.
                if (sumBean.getKind().equals(kind)) {
                    return sumBean;
                }
                MarginRespBean.MarginItem marginDetailBean = findMarginDetailInList(kind, sumBean.getNode());
                if (marginDetailBean != null) {
                    return marginDetailBean;
                }
            }
            return findMarginDetailInList(kind, marginRespBean.getDepositeFreeList());
        }
        return null;
    }

    /**
     * Returns "0" when no item of that kind exists, otherwise the item's amount as stored.
     */
    public String getMarginAmount(@MyConstants.MarginDetailKind String kind, MarginRespBean marginRespBean) {
        MarginRespBean.MarginItem marginDetailInfoBean = findMarginDetail(kind, marginRespBean);
        return marginDetailInfoBean == null ? "0" : marginDetailInfoBean.getAmount();
    }

    /**
     * Depth-first: an item is checked before its children, and one item's children are searched
     * fully before its next sibling. For [A with child B, C], a search for C's kind visits A, B,
     * then C.
     */
    @Nullable
    public final MarginRespBean.MarginItem findMarginDetailInList(String kind, List<MarginRespBean.MarginItem> depositeFreeList) {
        if (!StringUtils.isEmptyList(depositeFreeList)) {
            for (MarginRespBean.MarginItem item : depositeFreeList) {
                if (item.getKind().equals(kind)) {
                    return item;
                }
                List<MarginRespBean.MarginItem> node = item.getNode();
                if (!StringUtils.isEmptyList(node)) {
                    MarginRespBean.MarginItem marginDetailBean = findMarginDetailInList(kind, node);
                    if (marginDetailBean != null) {
                        return marginDetailBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same payload as trackFuelDetailsShow without click_name, sent through jsBridge rather than
     * the tracker field.
     */
    public void reportCarUsingShow(SolteRiaDynmicInfo currentPageStatusBean) {
        try {
            JSONObject param = buildCommonParams();
            fillSolteRiaDynamicInfo(currentPageStatusBean, param);
            DynamicInfo dynamicInfo = currentPageStatusBean.getDynamicInfo();
            try {
                putListElement(param, "currentFuel", dynamicInfo.getCartype().getRemainMileage(), 0);
            } catch (Exception e) {
                putDouble(param, "currentFuel", 0.0);
            }
            putDouble(param, "currentFuel", currentPageStatusBean.getCurrOilVal());
            putDouble(param, "startFuel", currentPageStatusBean.getOriginOilVal());
            putDouble(param, "fuelMargin", currentPageStatusBean.getCurrOilVal() - currentPageStatusBean.getOriginOilVal());
            putListElement(param, "zz_deposit_supplementary_payment", dynamicInfo.getCashDepositTitle(), 0);
            jsBridge.dispatchEvent("yy_carusing_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public JSONArray couponArray=new JSONArray();
    public JSONArray InsuranceArray=new JSONArray();
    public JSONArray carBrandList=new JSONArray();
    public JSONArray carLabelList = new JSONArray();

    /**
     * 网点车辆列表展示
     * @param parkingListBean 网点
     * @param carList 车辆列表
     * @param businessTypeName 业务类型名称
     * @param noCarAvailableButtonName 无可用车辆时的按钮名称
     */
    public void carListShow(ParkingListBean parkingListBean, List<ReserveCarListEntity> carList,
                            String businessTypeName, String noCarAvailableButtonName) {
        // Sorts carList in place by remaining mileage and sets each entry's oldIndex and remind,
        // so the caller's list is reordered after this call returns.
        try {
            JSONObject prop = buildCommonParams();
            prop.put("parkingId", parkingListBean.getParkingId());
            prop.put("parkingName", parkingListBean.getParkingName());
            // isCanReserve is true only when the booked flag is exactly 1.
            prop.put("isCanReserve", parkingListBean.getIsCanBooked() == 1);
            prop.put("businessTypeName", businessTypeName);
            LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
            if (curLatLng != null) {
                // User distance is truncated to an int, as in trackAllParkList, and left out when
                // the current position is unknown.
                prop.put("userDistance",
                        (int) AMapUtils.calculateLineDistance(curLatLng, new LatLng(parkingListBean.getLat(), parkingListBean.getLon())));
            }
            // The count includes null entries, since it is the raw list size.
            prop.put("availableCars", carList == null ? 0 : carList.size());
            if (carList == null || carList.size() == 0) {
                // The button name is sent only when there is no car to show.
                prop.put("noCarAvailableButtonName", noCarAvailableButtonName);
            }
            if (carList != null) {
                // 记录原始位置与续航，再按续航升序排列
                for (int i = 0; i < carList.size(); i++) {
                    ReserveCarListEntity carEntity = carList.get(i);
                    if (carEntity != null) {
                        // oldIndex keeps the position before sorting, so the reported carIdIndex
                        // can be matched to the order the list arrived in.
                        carEntity.setOldIndex(i);
                        if (carEntity.getCarInfo() != null) {
                            carEntity.setRemind(carEntity.getCarInfo().getAppRemainMileage());
                        }
                    }
                }
                // Endurances [200, 80, 150] sort to [80, 150, 200]; the reported carIdIndex values
                // are then 2, 3 and 1, and slots 04 and 05 take the defaults.
                Collections.sort(carList, new Comparator<ReserveCarListEntity>() {
                    @Override
                    public int compare(ReserveCarListEntity first, ReserveCarListEntity second) {
                        // Ascending order puts the lowest remaining mileage first. The five
                        // reported slots are therefore the five cars with the least endurance, not
                        // the first five shown.
                        // Entries without a remind value, and null entries, sort last.
                        if (first == null || first.getRemind() == null) {
                            return second == null || second.getRemind() == null ? 0 : 1;
                        }
                        if (second == null || second.getRemind() == null) {
                            return -1;
                        }
                        return first.getRemind().compareTo(second.getRemind());
                    }
                });
            }
            // 上报前5辆车，不足的补默认值
            for (int index = 0; index < 5; index++) {
                int position = index + 1;
                if (carList != null && carList.size() > index && carList.get(index) != null) {
                    ReserveCarListEntity carEntity = carList.get(index);
                    prop.put("carId0" + position, carEntity.getCarInfo() == null ? "-1" : carEntity.getCarInfo().getCarId());
                    prop.put("carIdIndex0" + position, carEntity.getOldIndex() + 1);
                    prop.put("endurance0" + position, carEntity.getCarInfo() == null ? -1 : carEntity.getCarInfo().getAppRemainMileage());
                    // restriction is the string "true" when limitTraffic has text and "false"
                    // otherwise.
                    prop.put("restriction0" + position, String.valueOf(!TextUtils.isEmpty(carEntity.getLimitTraffic())));
                    List<ReserveNormalPriceEntity> feeList;
                    // New fees are used when non-empty, otherwise old fees, as in
                    // trackCarListView.
                    if (carEntity.getNewFee() != null && carEntity.getNewFee().size() > 0) {
                        feeList = carEntity.getNewFee();
                    } else {
                        feeList = carEntity.getOldFee();
                    }
                    String timeDivisionPrice = "-1";
                    if (feeList != null && feeList.size() > 0) {
                        for (int i = 0; i < feeList.size(); i++) {
                            ReserveNormalPriceEntity reserveNormalPriceEntity = feeList.get(i);
                            if (reserveNormalPriceEntity != null
                                    && (reserveNormalPriceEntity.getPriceType() == 2
                                    || reserveNormalPriceEntity.getPriceType() == 3)) {
                                // "-1" marks no price yet: the first type 2 or 3 price replaces it
                                // and later ones append with "+", so fees [type 1, type 2 "0.5",
                                // type 3 "30"] give "0.5+30".
                                if ("-1".equals(timeDivisionPrice)) {
                                    timeDivisionPrice = reserveNormalPriceEntity.getPrice();
                                } else {
                                    timeDivisionPrice = timeDivisionPrice + "+" + reserveNormalPriceEntity.getPrice();
                                }
                            }
                        }
                    }
                    String dailyRentPrice = "-1";
                    String dailyRentAVGPrice = carEntity.getDailyRentAVGPrice();
                    // An empty average keeps "-1" for dailyRentPrice.
                    if (!StringUtils.isEmptyString(dailyRentAVGPrice)) {
                        dailyRentPrice = dailyRentAVGPrice;
                    }
                    prop.put("timeDivisionPrice0" + position, timeDivisionPrice);
                    prop.put("dailyRentPrice0" + position, dailyRentPrice);
                    // The labels are the ones ReserveCarAdapter.buildLabels builds for the entry,
                    // reduced to their show names.
                    List<HomeLableBean> homeLableBeanList = ReserveCarAdapter.buildLabels(carEntity);
                    JSONArray jsonArray = new JSONArray();
                    if (!StringUtils.isEmptyList(homeLableBeanList)) {
                        for (int j = 0; j < homeLableBeanList.size(); j++) {
                            jsonArray.put(homeLableBeanList.get(j).getShowName());
                        }
                    }
                    prop.put("carLabelList0" + position, jsonArray);
                } else {
                    // Default values mirror the filled slot's types, so every slot has all seven
                    // keys.
                    prop.put("carId0" + position, "-1");
                    prop.put("carIdIndex0" + position, -1);
                    prop.put("endurance0" + position, -1);
                    prop.put("restriction0" + position, "false");
                    prop.put("timeDivisionPrice0" + position, "-1");
                    prop.put("dailyRentPrice0" + position, "-1");
                    prop.put("carLabelList0" + position, new JSONArray());
                }
            }
            tracker.dispatchEvent("carListShow", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止寻车
     * @param lookingCarState 寻车提示状态
     */
    public void stopRemindCar(String lookingCarState) {
        // Shares the stopRemindCar event with reportStopRemindCar, which sends the state under
        // findCarStatus instead of lookingCarState.
        try {
            JSONObject params = buildCommonParams();
            params.put("lookingCarState", lookingCarState);
            tracker.dispatchEvent("stopRemindCar", params);
        } catch (Exception e) {
        	e.printStackTrace();
		}
    }

    /**
     * 整车租下单活动点击
     * @param activityName 活动名称
     */
    public void solteRiaWalletActivityClick(String activityName) {
        // Sent as solteRiaPlaceOrderActivityClick, a name that differs from the method's.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("activity_name", activityName);
            tracker.dispatchEvent("solteRiaPlaceOrderActivityClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 首页优惠券入口点击
     */
    public void yyHomeViewCouponClick() {
        // Only the common parameters are sent.
        try {
            JSONObject prop = buildCommonParams();
            tracker.dispatchEvent("yy_home_view_coupon_click", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 点击轮播图
     * @param bannerBean
     * @param index
     */
    public void clickRotationChart(AdData bannerBean, int index) {
        // Same keys and sources as the AdData overload of trackRotationChartShow, under the click
        // event.
        try {
            JSONObject prop = buildCommonParams();
            prop.put("rotationChartId", bannerBean.getCreativityCode());
            prop.put("rotationChartOrder", index);
            prop.put("rotationChartName", bannerBean.getSourceUrl());
            prop.put("rotationCharAction", bannerBean.getJumpUrl());
            tracker.dispatchEvent("clickRotationChart", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页返回点击
     * @param carId 车辆ID
     * @param stateOfPreferentialCar 优惠车辆状态
     */
    public void discountsBackClick(String carId, String stateOfPreferentialCar) {
        // Car id and discount state string on the back tap; reportDiscountsBackClick sends a
        // camelCase event name with the state under status.
        try {
            JSONObject prop = buildCommonParams();
            prop.put("carId", carId);
            prop.put("stateOfPreferentialCar", stateOfPreferentialCar);
            tracker.dispatchEvent("discounts_back_click_event", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 身份上传审核状态页提交按钮点击
     */
    public void submitIdentityAudit() {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("platform_type", "Android");
            tracker.dispatchEvent("submitIdentityAudit", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 身份上传审核状态
     * @param identityResult 	身份信息审核结果
     * @param identityFailureReason 身份认证审核失败原因
     */
    public void submitIdentityInformation(String identityResult, String identityFailureReason) {
        // Both strings are sent as passed, null removing the key.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("identityResult", identityResult);
            prop.put("identityFailureReason", identityFailureReason);
            prop.put("platform_type", "Android");
            tracker.dispatchEvent("submitIdentityInformation", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    //整车租活动宣传页的浏览量
    public void solteRiaPromoteActivityShow(String earnings, String ordersNumber) {
        // Earnings and order count are sent as the strings given.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("earnings", earnings);
            prop.put("ordersNumber", ordersNumber);
            tracker.dispatchEvent("solteRiaPromoteActivityShow", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 选择网点页搜索点击
     * @param yyKeyWord 搜索关键字
     * @param yyPoiName 搜索名称
     * @param yyPoiLon 经度
     * @param yyPoiLat 纬度
     */
    public void yySelectParkingSearchClick(String yyKeyWord, String yyPoiName, double yyPoiLon, double yyPoiLat) {
        // Coordinates go through putDoubleAsString, so they arrive as strings, unlike
        // reportParkingSearchClick which puts boxed Doubles.
        try {
            JSONObject prop = buildCommonParams();
            putStringIfPresent(prop, "yy_keyWord", yyKeyWord);
            putStringIfPresent(prop, "yy_POIName", yyPoiName);
            putDoubleAsString(prop, "yy_POILon", yyPoiLon);
            putDoubleAsString(prop, "yy_POILat", yyPoiLat);
            tracker.dispatchEvent("yy_select_parking_search_click", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * app 更新提示框的点击
     * @param isForceUpdate 是否强制更新
     */
    public void appUpdateClick(int isForceUpdate, int updateVersionCode) {
        // Sends the same literal versionCode as trackAppUpdateShow. reportAppUpdateClick uses the
        // same event name with arg0 and version keys instead, so the two payloads differ under one
        // event.
        try {
            JSONObject prop = buildCommonParams();
            prop.put("forceUpdate", String.valueOf(isForceUpdate));
            prop.put("versionCode", String.valueOf(6380));
            prop.put("updateVersionCode", String.valueOf(updateVersionCode));
            tracker.dispatchEvent("appUpdateClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击banner
     * @param bannerBean
     */
    public void clickBanner(BannerBean bannerBean) {
    	// bannerBean and appBanner must be non-null; same two keys as reportBannerShow, under
    	// clickBanner.
    	try {
        	JSONObject prop = buildCommonParams();
	        prop.put("bannerId", bannerBean.appBanner.getBanId());
	        prop.put("bannerName", bannerBean.appBanner.getBanUrl());
            tracker.dispatchEvent("clickBanner", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆详情页关闭按钮点击
     * @param from_page_id_var 页面来源
     */
    public void discounts_car_close_event(String from_page_id_var) {
        // Source page id only.
        try {
            JSONObject params = buildCommonParams();
            params.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("discounts_car_close_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 页面数据统计
     * @param screen
     */
    public void trackScreen(String screen) {
        // Passes a null map; trackScreenWithProperties then creates one.
        trackScreenWithProperties(screen,null);
    }

    /**
     * 身份认证驾驶证上传图片
     * @param appCenterFlag 上传驾驶证类型
     * @param uploadResult 上传结果
     * @param uploadFailureReason 上传失败原因
     * @param uploadType 上传方式 0、扫描，1、相册，2、拍照
     */
    public void uploadDrivingLicenseInformation(String appCenterFlag, String uploadResult, String uploadFailureReason, int uploadType) {
        // An uploadType outside 0 to 2 leaves the uploadType key out; the other fields are sent
        // regardless.
        JSONObject prop = buildCommonParams();
        try {

            prop.put("uploadDrivingLicenseType", appCenterFlag);
            prop.put("uploadResult", uploadResult);
            prop.put("uploadFailureReason", uploadFailureReason);
            prop.put("platform_type", "Android");
            switch (uploadType){
                case 0:
                    prop.put("uploadType", "扫描");
                    break;
                case 1:
                    prop.put("uploadType", "相册");
                    break;
                case 2:
                    prop.put("uploadType", "拍照");
                    break;
            }
            tracker.dispatchEvent("uploadDrivingLicenseInformation", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * phoneCount goes out under invitedCount.
     */
    public void solteRiaPromoteHasInvited(String phoneCount) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("invitedCount", phoneCount);
            tracker.dispatchEvent("solteRiaPromoteHasInvited", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 零里程取消点击
     */
    public void zeroMileOrderCancelClick() {
        // The event name is sent with the spelling zeroMileOrderCancleClick, which is what
        // dashboards receive.
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("zeroMileOrderCancleClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户所在位置500m内没有网点
     */
    public void user_location_500m_no_park() {
        // Only the common parameters are sent.
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("user_location_500m_no_park", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * APP 内客服入口点击
     * @param entranceCode 当前页面编码
     * @param onlyList 包含的服务列表
     * @param service_action 该入口下可选的操作
     * @param service_phone_num 服务热线
     */
    public void customerServiceEntranceClick(String entranceCode, List<String> onlyList, String service_action, String service_phone_num) {
        // onlyList must be non-null; its entries are copied in order into entrance_ability.
        // selectCityCode is read from saved preferences, not from an argument.
        JSONObject prop = buildCommonParams();
        JSONArray jsonArray=new JSONArray();
        try {
            for (String key : onlyList) {
                jsonArray.put(key);
            }
            prop.put("entranceCode", entranceCode);
            prop.put("entrance_ability", jsonArray);
            prop.put("service_action", service_action);
            prop.put("service_phone_num", service_phone_num);
            prop.put("selectCityCode", AppPrefs.getCityCodeSelect());
            tracker.dispatchEvent("customerServiceEntranceClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页帮助点击事件
     */
    public void discounts_help_click_event() {
        // Only the common parameters are sent.
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("discounts_help_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 页面数据统计
     * @param screen
     * @param properties 自定义参数
     */
    public void trackScreenWithProperties(String screen,HashMap<String,Object> properties) {
        // A null map is replaced by a new one; a non-null map is changed in place, so the caller's
        // map gains $title. Any $title already in the map is overwritten by screen.
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put("$title", screen);
        // Every screen view uses the single event appCustomViewScreen; screens are told apart only
        // by $title.
        trackEvent("appCustomViewScreen", properties);
    }

    /**
     * 手机号登录页—提交按钮点击
     * @param from_page_id_var 来源页面id
     */
    public void submitPhoneNumber(String from_page_id_var) {
        // Source page id for the phone-number submit.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("submitPhoneNumber", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 已用车转化
     */
    public void solteRiaPromoteHasUsedCar() {
        // Only the common parameters are sent.
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaPromoteHasUsedCar", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 零里程取消成功展示
     */
    public void zeroMileOrderCancleSuccussShow() {
        // reportZeroMileOrderCancelSuccessShow sends zeroMileOrderCancelSuccessShow, spelled
        // differently, so the two arrive as separate events.
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("zeroMileOrderCancleSuccussShow", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击关闭认证引导页
     */
    public void authenticationGuideClose() {
        // reportAuthenticationGuideClose sends the same event name with the same common-only
        // payload.
        JSONObject prop = buildCommonParams();
        try{
            tracker.dispatchEvent("authenticationGuideClose", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 人脸点击开门失败
     * @param carId 车辆ID
     * @param orderId 订单ID
     */
    public void clickFaceInCarFail2(String carId, String orderId) {
        // Sends clickFaceInCarFail, a different event from showFaceInCarFail sent by
        // reportFaceInCarFail.
        try {
            JSONObject prop = buildCommonParams();
            prop.put("carId", carId);
            prop.put("orderId", orderId);
            tracker.dispatchEvent("clickFaceInCarFail", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 车辆优惠页车辆列表展示
     * @param numberOfCar 车辆列表车辆数量
     * @param showContent 展示内容
     */
    public void discounts_list_show_event(int numberOfCar, String showContent) {
        // numberOfCar is sent as a string.
        try {
            JSONObject params = buildCommonParams();
            params.put("numberOfCar", String.valueOf(numberOfCar));
            params.put("showContent", showContent);
            tracker.dispatchEvent("discounts_list_show_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 带单个额外参数的页面统计
     */
    public void trackScreenWithProperty(String screen,String key,String value) {
        // Builds a one-entry map; a null key or value is stored as given before $title is added.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(key, value);
        this.trackScreenWithProperties(screen, properties);
    }

    /**
     * Writes one card's fields into jsonObject. A non-negative index adds a two-digit suffix, so 0
     * gives "cardId01"; a negative index adds none. This lets several cards share one object. A
     * null card writes nothing.
     */
    public final void addTripCardInfo(MyTripCard tripCard, JSONObject jsonObject, int jsonArrayIndex, MyTripCardList tripCardList) {
        if (null == tripCard)
            return;

        // 车券信息
        String fmt = "";
        if (0 <= jsonArrayIndex)
            fmt = String.format("%02d", jsonArrayIndex+1);
        putStringIfPresent(jsonObject, "cardId" + fmt, tripCard.getCarCardId());
        putStringIfPresent(jsonObject, "cardName" + fmt, tripCard.getCarCardName());
        putListElement(jsonObject, "carCardFee" + fmt, tripCard.getTotalAmount(), 0);
        putStringIfPresent(jsonObject, "cardTypeName" + fmt, getCardTypeName(tripCard.getCarCardType()));
        putStringIfPresent(jsonObject, "cardBusinessType" + fmt, tripCard.getBusinessTypeDesc());
        putStringIfPresent(jsonObject, "cityName" +fmt, tripCard.getCityName());
        putStringIfPresent(jsonObject, "businessName" + fmt, tripCard.getLimitCompany());
        putStringIfPresent(jsonObject, "carType" + fmt, StringUtils.stripHtml(tripCard.getCarTypeNames()));
        putBooleanAsString(jsonObject, "IsServiceAmount" + fmt, tripCard.isServiceAmount());
        putBooleanAsString(jsonObject, "IsDrivingDistance" + fmt, tripCard.isDrivingDistance());
        // The validity period goes through putDouble, so it is numeric unlike the other card
        // fields.
        putDouble(jsonObject, "validDate" + fmt, tripCard.getValidityPeriod());
        // 车券分类，各分类名称以"_"连接
        List<String> tabCodeversionCodeList = tripCard.getTabCodeList();
        // Both the card's tab codes and tripCardList's tab list must be non-null; the loops below
        // throw otherwise.
        List<CarTabBean> carTabBeanList = tripCardList.getCarTabList();
        StringBuilder classification = new StringBuilder();
        // Codes keep the card's order; each takes the first tab with the same code, and codes with
        // no tab are skipped. Codes [A, B] with tabs A "Daily" and B "Long" give "Daily_Long".
        for(String tabCodeversionCode:tabCodeversionCodeList){
            for(CarTabBean carTabBean:carTabBeanList){
                if(carTabBean.getCode().equals(tabCodeversionCode)){
                    // The separator goes in only after the first name, so there is no leading
                    // underscore.
                    if(classification.length()>0) classification.append("_");
                    classification.append(carTabBean.getName());
                    break;
                }
            }
        }
        putStringIfPresent(jsonObject, "classification" + fmt, classification.toString());
    }

    /**
     * 提交验证码按钮点击
     * @param from_page_id_var 来源页面id
     */
    public void submitSMSCode(String from_page_id_var) {
        // Source page id for the SMS code submit.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("submitSMSCode", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整车租活动宣传页规则说明点击
     */
    public void solteRiaPromoteRuleDescriptionClick() {
        // Only the common parameters are sent.
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaPromoteRuleDescriptionClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * The one cityCode is written to both pick-up and return city keys.
     */
    public void zz_confirm(SolteRiaConfirmBean solteRiaConfirmBean, String zz_clickName, boolean isGoodCar, String zz_memo, String cityCode) {
        JSONObject params = buildCommonParams();
        try {
            // fillSolteRiaConfirm adds the confirm-bean fields, the same step zz_confirm_show
            // uses, so both events share those keys.
            fillSolteRiaConfirm(solteRiaConfirmBean,isGoodCar,params);
            putStringIfPresent(params,"zz_clickName",zz_clickName);
            putStringIfPresent(params,"zz_memo",zz_memo);
            putStringIfPresent(params,"yy_pickCityCode",cityCode);
            putStringIfPresent(params,"yy_returnCityCode",cityCode);
            tracker.dispatchEvent("zz_confirm", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 认证引导页展示
     */
    public void authenticationGuideShow() {
        // Only the common parameters are sent; reportAuthenticationGuideShow sends the same event
        // name.
        JSONObject prop = buildCommonParams();
        try{
            tracker.dispatchEvent("authenticationGuideShow", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 人脸点击开门
     * @param carId 车辆ID
     * @param orderId 订单ID
     */
    public void clickFaceInUsingCar2(String carId, String orderId) {
        // Sends clickFaceInUsingCar, distinct from showFaceInUsingCar sent by
        // reportFaceInUsingCar.
        try {
            JSONObject prop = buildCommonParams();
            prop.put("carId", carId);
            prop.put("orderId", orderId);
            tracker.dispatchEvent("clickFaceInUsingCar", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 车辆优惠页点击下单按钮
     * @param carId 车辆ID
     */
    public void discounts_place_order_click_event(String carId) {
        // Car id only; reportDiscountsPlaceOrderClick sends the same field under a camelCase event
        // name.
        try {
            JSONObject params = buildCommonParams();
            params.put("carId", carId);
            tracker.dispatchEvent("discounts_place_order_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 进入身份认证页面
     */
    public void enterIdentityPage() {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("platform_type", "Android");
            tracker.dispatchEvent("enterIdentityPage", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 刷新按钮点击
     * @param distance 当前位置与屏幕中心点距离
     */
    public void refreshButtonClick(String distance) {
        // The distance arrives as a string and is sent unchanged.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("distanceFromCurrentLocationToScreenCenter", distance);
            tracker.dispatchEvent("refreshButtonClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整车租下单
     * @param zz_brand       品牌名称
     * @param zz_seatNum     座位数
     * @param zz_endurance   车辆续航里程
     * @param zz_energyType  能源类型
     * @param yy_pickParkID  取车网点的 ID
     * @param zz_monthSelect 计划取车时间
     * @param zz_priceShow   预计价格
     * @param ruleId         租车规则 ID
     * @param ruleName       租车规则名称
     * @param otherRuleId    其他租车规则 ID
     * @param otherRuleName  其他租车规则名称
     * @param brandID        车型 ID
     * @param couponId       优惠券 ID
     */
    public void submit_solteRia_event(String zz_brand, String zz_seatNum, String zz_endurance,
                                       String zz_energyType, String yy_pickParkID, String zz_monthSelect,
                                       double zz_priceShow, String ruleId, String ruleName,
                                       String otherRuleId, String otherRuleName, String brandID, String couponId) {
        // zz_monthSelect goes under plan_getcar_time and brandID under carType_id; the price is
        // the only numeric field.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("brand", zz_brand);
            prop.put("seatNum", zz_seatNum);
            prop.put("endurance", zz_endurance);
            prop.put("energyType", zz_energyType);
            prop.put("get_parking_id", yy_pickParkID);
            prop.put("plan_getcar_time", zz_monthSelect);
            prop.put("anticipate_price", zz_priceShow);
            prop.put("vehicleRent_rule_id", ruleId);
            prop.put("vehicleRent_rule_name", ruleName);
            prop.put("vehicleRentRuleIdOther_id", otherRuleId);
            prop.put("vehicleRentRuleIdOther_name", otherRuleName);
            prop.put("carType_id", brandID);
            prop.put("couponId", couponId);
            tracker.dispatchEvent("submit_solteRia_event", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 整车租活动海报分享点击
     */
    public void solteRiaPromoteShareThePostersClick() {
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaPromoteShareThePostersClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * Same confirm-bean fields as zz_confirm, without click name, memo or city.
     */
    public void zz_confirm_show(SolteRiaConfirmBean solteRiaConfirmBean,boolean isGoodCar) {
        JSONObject params = buildCommonParams();
        try{
            fillSolteRiaConfirm(solteRiaConfirmBean,isGoodCar,params);
            tracker.dispatchEvent("zz_confirm_show", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 账单页更换行程卡点击
     * @param orderId 订单ID
     * @param cardTypeId 选择使用的车券类型ID
     * @param userCardId 选择使用的车券ID
     * @param payAmount 支付金额
     */
    public void billChangeTravelCardClick(String orderId, String cardTypeId, String userCardId, String payAmount) {
        // All four values are strings as given; the order id uses order_id_var.
        try {
            JSONObject prop = buildCommonParams();
            prop.put("order_id_var", orderId);
            prop.put("cardTypeId", cardTypeId);
            prop.put("userCardId", userCardId);
            prop.put("payAmount", payAmount);
            tracker.dispatchEvent("billChangeTravelCardClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击弹窗
     * @param click_name 点击的按钮名称
     * @param order_id 订单
     */
    public void clickPopup(String click_name, String order_id) {
        // Both strings go through putStringIfPresent.
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "click_name", click_name);
            putStringIfPresent(params, "order_id_var", order_id);
            tracker.dispatchEvent("clickPopup", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页下单展示
     * @param item_show_index 车辆位于列表中的位置
     * @param userStartingPoi 行程起点
     * @param userEndPoi 行程终点
     * @param distanceFromCurrentLocation 用户当前位置与行程起点的距离
     * @param ite_index 车辆序号
     * @param get_parking 取车网点名称
     * @param get_parking_id 取车网点ID
     * @param distanceFromCurrentLocationToStart 当前定位地点到取车点距离
     * @param isNearUsersItem 该车是否为距离用户最近的车
     * @param returnParking 还车地点
     * @param returnParkingId 还车地点ID
     */
    public void discounts_place_order_show_event(String item_show_index, String userStartingPoi, String userEndPoi, int distanceFromCurrentLocation, String ite_index, String get_parking, String get_parking_id, int distanceFromCurrentLocationToStart, boolean isNearUsersItem, String returnParking, String returnParkingId) {
        // Each argument goes out under its own parameter name; the two distances are numbers and
        // isNearUsersItem a boolean.
        try {
            JSONObject params = buildCommonParams();
            params.put("item_show_index", item_show_index);
            params.put("userStartingPoi", userStartingPoi);
            params.put("userEndPoi", userEndPoi);
            params.put("distanceFromCurrentLocation", distanceFromCurrentLocation);
            params.put("ite_index", ite_index);
            params.put("get_parking", get_parking);
            params.put("get_parking_id", get_parking_id);
            params.put("distanceFromCurrentLocationToStart", distanceFromCurrentLocationToStart);
            params.put("isNearUsersItem", isNearUsersItem);
            params.put("returnParking", returnParking);
            params.put("returnParkingId", returnParkingId);
            tracker.dispatchEvent("discounts_place_order_show_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 初始化分析jar
     */
    public void initAnalytics(Context context) {
        tracker.init(context);
    }

    /**
     * Source page and looking-car state for the bubble tap.
     */
    public void remindCarBubbleClick(String from_page_id_var,String lookingCarState) {
        try {
            JSONObject prop = buildCommonParams();
            prop.put("from_page_id_var", from_page_id_var);
            prop.put("lookingCarState", lookingCarState);
            tracker.dispatchEvent("remindCarBubbleClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页item展示
     * @param item_show_index 车辆位于列表中的位置
     * @param userStartingPoi 行程起点
     * @param userEndPoi 行程终点
     * @param journey_mileage_var 行驶里程
     * @param ite_index 车辆序号
     * @param get_parking 取车网点名称
     * @param get_parking_id 取车网点ID
     * @param distanceFromCurrentLocationToStart 当前定位地点到取车点距离
     * @param isNearUsersItem  该车是否为距离用户最近的车
     * @param returnParking 还车地点名称
     * @param returnParkingId 还车地点ID
     * @param carId 车辆ID
     * @param retailActivityCarName 车辆名称
     * @param carType 车型
     * @param endurance 剩余续航
     * @param numberOfCar 车辆数量
     */
    public void discounts_place_item_show(String item_show_index, String userStartingPoi, String userEndPoi, int journey_mileage_var, String ite_index, String get_parking, String get_parking_id, int distanceFromCurrentLocationToStart, boolean isNearUsersItem, String returnParking, String returnParkingId, String carId, String retailActivityCarName, String carType, int endurance, int numberOfCar) {
        // Sixteen fields under their parameter names; journey mileage, distance, endurance and car
        // count are numeric.
        try {
            JSONObject params = buildCommonParams();
            params.put("item_show_index", item_show_index);
            params.put("userStartingPoi", userStartingPoi);
            params.put("userEndPoi", userEndPoi);
            params.put("journey_mileage_var", journey_mileage_var);
            params.put("ite_index", ite_index);
            params.put("get_parking", get_parking);
            params.put("get_parking_id", get_parking_id);
            params.put("distanceFromCurrentLocationToStart", distanceFromCurrentLocationToStart);
            params.put("isNearUsersItem", isNearUsersItem);
            params.put("returnParking", returnParking);
            params.put("returnParkingId", returnParkingId);
            params.put("carId", carId);
            params.put("retailActivityCarName", retailActivityCarName);
            params.put("carType", carType);
            params.put("endurance", endurance);
            params.put("numberOfCar", numberOfCar);
            tracker.dispatchEvent("discounts_place_item_show", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 整车租推荐车型点击
     * @param ranking 车辆的排序
     * @param recommendation_title 推荐标题
     * @param merchant_name 供应商名称
     * @param priceShow 展示价格
     * @param carType_id 车型ID
     * @param carType_name 车型名称
     * @param energyType 能源类型
     * @param maximumEndurance 最大续航里程
     * @param seatNum 座位数
     * @param sortType 车辆列表排序方式
     */
    public void solteRiaRecommendationClick(int ranking, String recommendation_title, String merchant_name, String priceShow, String carType_id, String carType_name, String energyType, int maximumEndurance, int seatNum, String sortType) {
        // reportSolteRiaRecommendationClick sends the same event name and keys, so events from
        // either method are indistinguishable.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("ranking", ranking);
            prop.put("recommendation_title", recommendation_title);
            prop.put("merchant_name", merchant_name);
            prop.put("priceShow", priceShow);
            prop.put("carType_id", carType_id);
            prop.put("carType_name", carType_name);
            prop.put("energyType", energyType);
            prop.put("maximumEndurance", maximumEndurance);
            prop.put("seatNum", seatNum);
            prop.put("sortType", sortType);
            tracker.dispatchEvent("solteRiaRecommendationClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 整车租选择租期
     * @param zz_leaseTerm
     * @param appointRentBean
     */
    public void zz_selected_lease_term(int zz_leaseTerm,  AppointRentBean appointRentBean,boolean isRenewal) {
        // The order type label depends on isRenewal; the lease term goes out as a string through
        // putIntAsString. appointRentBean must be non-null.
        JSONObject prop = buildCommonParams();
        try {
            putStringIfPresent(prop, "zz_order_type", isRenewal ? "续租":"下单");
            putIntAsString(prop, "zz_tenancy", zz_leaseTerm);
            putStringIfPresent(prop, "zz_appointRent", appointRentBean.getAppointRent());
            putStringIfPresent(prop, "zz_dailyRent", appointRentBean.getDailyRent());
            tracker.dispatchEvent("zz_selected_lease_term", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 账单页选择行程卡可抵扣详情按钮点击
     * @param userCardId 用户行程卡ID
     * @param carCardFee 行程卡面额
     * @param cardTypeId 面额对应ID
     * @param carCardId 卡号
     * @param isFreeDeposit 是否免押
     * @param cityName 城市
     * @param mileage 里程
     * @param validDate 有效期
     * @param isLimitHoliday 假期是否限制
     * @param validCarType 适用车型描述
     * @param remindDesc 提示描述
     */
    public void billChooseTravelCardCanUseRulesClick(String userCardId, String carCardFee, String cardTypeId, String carCardId, String isFreeDeposit, String cityName, String mileage, String validDate, String isLimitHoliday, String validCarType, String remindDesc) {
        // All eleven values are strings as the caller formatted them.
        try {
            JSONObject prop = buildCommonParams();
            prop.put("carCardFee", carCardFee);
            prop.put("cardTypeId", cardTypeId);
            prop.put("carCardId", carCardId);
            prop.put("userCardId", userCardId);
            prop.put("isFreeDeposit", isFreeDeposit);
            prop.put("cityName", cityName);
            prop.put("mileage", mileage);
            prop.put("validDate", validDate);
            prop.put("isLimitHoliday", isLimitHoliday);
            prop.put("validCarType", validCarType);
            prop.put("remindDesc", remindDesc);
            tracker.dispatchEvent("billChooseTravelCardCanUseRulesClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 关闭按钮点击
     * @param orderId 订单ID
     */
    public void CloseButtonClick(String orderId) {
        // The event name starts with a capital C; reportCloseButtonClick sends closeButtonClick,
        // which is a separate name.
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            tracker.dispatchEvent("CloseButtonClick", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页选择终点
     * @param poiName 选择的poi地址
     */
    public void discounts_select_end_event(String poiName) {
        try {
            JSONObject params = buildCommonParams();
            params.put("poiName", poiName);
            tracker.dispatchEvent("discounts_select_end_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 立即提现按钮点击
     * @param withdrawalAmount 输入的提现金额
     * @param distributionEarningsAmount 可提现金额
     */
    public void inputTheAmountToWithdrawImmediatelyClick(String withdrawalAmount, String distributionEarningsAmount) {
        // Both amounts are strings as entered and shown.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("withdrawalAmount", withdrawalAmount);
            prop.put("distributionEarningsAmount", distributionEarningsAmount);
            tracker.dispatchEvent("inputTheAmountToWithdrawImmediatelyClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Events the screens report beside the ones above; each sends its arguments with the common
    // parameters.

    public void reportAdDataClick(AdData adData) {
        // clickScreen carries the ad's source and jump URLs; reportSplashAdClick sends the same
        // event and keys from a splash bean.
        try {
            JSONObject params = buildCommonParams();
            params.put("screenName", adData.getSourceUrl());
            params.put("screenAction", adData.getJumpUrl());
            tracker.dispatchEvent("clickScreen", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splash view and action URLs fill the same keys as reportAdDataClick.
     */
    public void reportSplashAdClick(SplashAdBean splash) {
        try {
            JSONObject params = buildCommonParams();
            params.put("screenName", splash.getViewUrl());
            params.put("screenAction", splash.getActionUrl());
            tracker.dispatchEvent("clickScreen", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The AdBean object itself is put as the value, not its fields.
     */
    public void reportAdExposure(AdBean adBean, int position) {
        try {
            JSONObject params = buildCommonParams();
            params.put("adBean", adBean);
            params.put("position", position);
            tracker.dispatchEvent("adExposure", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A third-party ad was shown: the ad's name, its level and position in the ad config, the
     * placement id and the SDK that filled it.
     */
    public void reportAdShow(String adName, int level, int position, String pid, String sdkName) {
        try {
            JSONObject params = buildCommonParams();
            params.put("adName", adName);
            params.put("level", level);
            params.put("position", position);
            params.put("androidPid", pid);
            params.put("sdkName", sdkName);
            tracker.dispatchEvent("adShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same five keys as reportAdShow, under adClick.
     */
    public void reportAdClick(String adName, int level, int position, String pid, String sdkName) {
        try {
            JSONObject params = buildCommonParams();
            params.put("adName", adName);
            params.put("level", level);
            params.put("position", position);
            params.put("androidPid", pid);
            params.put("sdkName", sdkName);
            tracker.dispatchEvent("adClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same event name as appUpdateClick, but with arg0 and version keys and without the fixed
     * versionCode.
     */
    public void reportAppUpdateClick(int arg0, int version) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("version", version);
            tracker.dispatchEvent("appUpdateClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same event name and payload as authenticationGuideClose.
     */
    public void reportAuthenticationGuideClose() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("authenticationGuideClose", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same event name and payload as authenticationGuideShow.
     */
    public void reportAuthenticationGuideShow() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("authenticationGuideShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole BannerBean is put as the value, unlike clickBanner which sends its id and URL.
     */
    public void reportBannerClick(BannerBean bannerBean) {
        try {
            JSONObject params = buildCommonParams();
            params.put("bannerBean", bannerBean);
            tracker.dispatchEvent("bannerClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same eleven keys as reportConfirmTravelCardRulesClick, sent from the bill page.
     */
    public void reportBillChooseTravelCardRulesClick(String userCardId, String balance, String cardTypeStr, String cardId, String isFreeEle, String openCity, String usefulRange, String time, String isNotLimitDate, String cardTypeName, String cardVal) {
        try {
            JSONObject params = buildCommonParams();
            params.put("userCardId", userCardId);
            params.put("balance", balance);
            params.put("cardTypeStr", cardTypeStr);
            params.put("cardId", cardId);
            params.put("isFreeEle", isFreeEle);
            params.put("openCity", openCity);
            params.put("usefulRange", usefulRange);
            params.put("time", time);
            params.put("isNotLimitDate", isNotLimitDate);
            params.put("cardTypeName", cardTypeName);
            params.put("cardVal", cardVal);
            tracker.dispatchEvent("billChooseTravelCardRulesClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses camelCase keys, unlike trackSettleShow which sends order_id_var and similar names.
     */
    public void reportBillEnter(String orderId, String activityId, String couponId, String activityVersionId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            params.put("activityId", activityId);
            params.put("couponId", couponId);
            params.put("activityVersionId", activityVersionId);
            tracker.dispatchEvent("billEnter", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * orderId and code accept any object and are put as given.
     */
    public void reportBleControl(Object orderId, int arg1, int arg2, Object code) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            params.put("arg1", arg1);
            params.put("arg2", arg2);
            params.put("code", code);
            tracker.dispatchEvent("bleControl", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the common parameters are sent.
     */
    public void reportBuyCardPageStop() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("buyCardPageStop", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five arguments are objects put as given.
     */
    public void reportBuyCardSalesClick(Object buyInfo, Object datas, Object selectedCard, Object eventLabel, Object sourceFor) {
        try {
            JSONObject params = buildCommonParams();
            params.put("buyInfo", buyInfo);
            params.put("datas", datas);
            params.put("selectedCard", selectedCard);
            params.put("eventLabel", eventLabel);
            params.put("sourceFor", sourceFor);
            tracker.dispatchEvent("buyCardSalesClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportBuyCardTabExposure(Object buyInfo, Object datas, Object tabTitle, Object sourceFor) {
        try {
            JSONObject params = buildCommonParams();
            params.put("buyInfo", buyInfo);
            params.put("datas", datas);
            params.put("tabTitle", tabTitle);
            params.put("sourceFor", sourceFor);
            tracker.dispatchEvent("buyCardTabExposure", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list is put as null, which removes the key under Android's org.json; otherwise the
     * list is wrapped in a JSONArray.
     */
    public void reportCarCards(int arg0, List<?> carCardList) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("carCardList", carCardList == null ? null : new JSONArray(carCardList));
            tracker.dispatchEvent("carCards", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarDistance(String orderId, String arg1, int orderType) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            params.put("arg1", arg1);
            params.put("orderType", orderType);
            tracker.dispatchEvent("carDistance", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarTakenShow(int arg0) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            tracker.dispatchEvent("carTakenShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCloseButtonClick(String orderId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            tracker.dispatchEvent("closeButtonClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportConfirmOrderLookupTravelCard(String userCardId, String cardAmount, String cardType, String cardId, String cardName, String cardCity, String cardMileage, String cardDate, String cardLimit, String cardCarType, String cardLavelTime) {
        try {
            JSONObject params = buildCommonParams();
            params.put("userCardId", userCardId);
            params.put("cardAmount", cardAmount);
            params.put("cardType", cardType);
            params.put("cardId", cardId);
            params.put("cardName", cardName);
            params.put("cardCity", cardCity);
            params.put("cardMileage", cardMileage);
            params.put("cardDate", cardDate);
            params.put("cardLimit", cardLimit);
            params.put("cardCarType", cardCarType);
            params.put("cardLavelTime", cardLavelTime);
            tracker.dispatchEvent("confirmOrderLookupTravelCard", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportConfirmTravelCardRulesClick(String userCardId, String balance, String cardTypeStr, String cardId, String isFreeEle, String openCity, String usefulRange, String time, String isNotLimitDate, String cardTypeName, String cardVal) {
        try {
            JSONObject params = buildCommonParams();
            params.put("userCardId", userCardId);
            params.put("balance", balance);
            params.put("cardTypeStr", cardTypeStr);
            params.put("cardId", cardId);
            params.put("isFreeEle", isFreeEle);
            params.put("openCity", openCity);
            params.put("usefulRange", usefulRange);
            params.put("time", time);
            params.put("isNotLimitDate", isNotLimitDate);
            params.put("cardTypeName", cardTypeName);
            params.put("cardVal", cardVal);
            tracker.dispatchEvent("confirmTravelCardRulesClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares customerServiceEntranceClick with the method above but uses other keys and adds no
     * selectCityCode; a null list removes the customerAbilityList key.
     */
    public void reportCustomerServiceEntranceClick(String entranceCode, List<?> customerAbilityList, String logType, String mobile) {
        try {
            JSONObject params = buildCommonParams();
            params.put("entranceCode", entranceCode);
            params.put("customerAbilityList", customerAbilityList == null ? null : new JSONArray(customerAbilityList));
            params.put("logType", logType);
            params.put("mobile", mobile);
            tracker.dispatchEvent("customerServiceEntranceClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends discountsBackClick, distinct from discounts_back_click_event sent by
     * discountsBackClick.
     */
    public void reportDiscountsBackClick(String carId, String status) {
        try {
            JSONObject params = buildCommonParams();
            params.put("carId", carId);
            params.put("status", status);
            tracker.dispatchEvent("discountsBackClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends discountsPlaceOrderClick, distinct from discounts_place_order_click_event.
     */
    public void reportDiscountsPlaceOrderClick(String carId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("carId", carId);
            tracker.dispatchEvent("discountsPlaceOrderClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Eleven fields under their parameter names; the two ints and the boolean are numeric and
     * boolean in the payload.
     */
    public void reportDiscountsPlaceOrderShow(String randomCode, String takeAddressTitle, String returnAddressTitle, int arg3, String indexKey, String takeParkingName, String takeParkingId, int takeLegMeters, boolean arg8, String returnParkingName, String returnParkingId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("randomCode", randomCode);
            params.put("takeAddressTitle", takeAddressTitle);
            params.put("returnAddressTitle", returnAddressTitle);
            params.put("arg3", arg3);
            params.put("indexKey", indexKey);
            params.put("takeParkingName", takeParkingName);
            params.put("takeParkingId", takeParkingId);
            params.put("takeLegMeters", takeLegMeters);
            params.put("arg8", arg8);
            params.put("returnParkingName", returnParkingName);
            params.put("returnParkingId", returnParkingId);
            tracker.dispatchEvent("discountsPlaceOrderShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDrivingLicenseUpload(String arg0, String arg1, String arg2, int arg3) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("arg1", arg1);
            params.put("arg2", arg2);
            params.put("arg3", arg3);
            tracker.dispatchEvent("drivingLicenseUpload", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The error code is numeric; the token and message are strings as given.
     */
    public void reportFacePreFail(String token, int errorCode, String errorMessage) {
        try {
            JSONObject params = buildCommonParams();
            params.put("token", token);
            params.put("errorCode", errorCode);
            params.put("errorMessage", errorMessage);
            tracker.dispatchEvent("facePreFail", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm counterpart of reportFoundCarShow with the same single number.
     */
    public void reportFoundCarConfirm(int arg0) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            tracker.dispatchEvent("foundCarConfirm", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFoundCarShow(int arg0) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            tracker.dispatchEvent("foundCarShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportHomeCouponView() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("homeCouponView", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportIdentityInfoSubmit(String arg0, String arg1) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("arg1", arg1);
            tracker.dispatchEvent("identityInfoSubmit", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportIdentityPageEnter() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("identityPageEnter", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The given object is nested whole under jsonObject.
     */
    public void reportJson(JSONObject jsonObject) {
        try {
            JSONObject params = buildCommonParams();
            params.put("jsonObject", jsonObject);
            tracker.dispatchEvent("json", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportLabelClick(Object labels, String position, Object selectName) {
        try {
            JSONObject params = buildCommonParams();
            params.put("labels", labels);
            params.put("position", position);
            params.put("selectName", selectName);
            tracker.dispatchEvent("labelClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportMapNavigation(String arg0, int arg1, int arg2, String parkingId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("arg1", arg1);
            params.put("arg2", arg2);
            params.put("parkingId", parkingId);
            tracker.dispatchEvent("mapNavigation", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportMessageCenterClick(String home) {
        try {
            JSONObject params = buildCommonParams();
            params.put("home", home);
            tracker.dispatchEvent("messageCenterClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportMyTravelCardDetailShow(String arg0, Object carCardId, String userCardId, Object totalAmount, String arg4, String cityName, String mileageText, String validity, String arg8, String carTypeNames, String remainderText) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("carCardId", carCardId);
            params.put("userCardId", userCardId);
            params.put("totalAmount", totalAmount);
            params.put("arg4", arg4);
            params.put("cityName", cityName);
            params.put("mileageText", mileageText);
            params.put("validity", validity);
            params.put("arg8", arg8);
            params.put("carTypeNames", carTypeNames);
            params.put("remainderText", remainderText);
            tracker.dispatchEvent("myTravelCardDetailShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportMyTravelCardShow2(Object carCardList, Object homeData) {
        try {
            JSONObject params = buildCommonParams();
            params.put("carCardList", carCardList);
            params.put("homeData", homeData);
            tracker.dispatchEvent("myTravelCardShow2", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportNavigation(String arg0, int arg1, int arg2, String takeParkingId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("arg1", arg1);
            params.put("arg2", arg2);
            params.put("takeParkingId", takeParkingId);
            tracker.dispatchEvent("navigation", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportNoCarButtonClick(String start_use_car_now, String arg1, String buttonName) {
        try {
            JSONObject params = buildCommonParams();
            params.put("start_use_car_now", start_use_car_now);
            params.put("arg1", arg1);
            params.put("buttonName", buttonName);
            tracker.dispatchEvent("noCarButtonClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null reserveCard list removes its key; otherwise it is wrapped in a JSONArray, and the
     * parking bean is put as given.
     */
    public void reportParkingCars(Object parkingListBean, List<?> reserveCard, String arg2, String recommendInfo) {
        try {
            JSONObject params = buildCommonParams();
            params.put("parkingListBean", parkingListBean);
            params.put("reserveCard", reserveCard == null ? null : new JSONArray(reserveCard));
            params.put("arg2", arg2);
            params.put("recommendInfo", recommendInfo);
            tracker.dispatchEvent("parkingCars", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportParkingDetail(String orderId, String takeParkingId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            params.put("takeParkingId", takeParkingId);
            tracker.dispatchEvent("parkingDetail", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportParkingReminderState(String parkingId, String looking_for_a_car) {
        try {
            JSONObject params = buildCommonParams();
            params.put("parkingId", parkingId);
            params.put("looking_for_a_car", looking_for_a_car);
            tracker.dispatchEvent("parkingReminderState", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Longitude and latitude are boxed Doubles; a null removes its key.
     */
    public void reportParkingSearchClick(String searchKeyword, String title, Double lon, Double lat) {
        try {
            JSONObject params = buildCommonParams();
            params.put("searchKeyword", searchKeyword);
            params.put("title", title);
            params.put("lon", lon);
            params.put("lat", lat);
            tracker.dispatchEvent("parkingSearchClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The balance flag is numeric under balanceUsed.
     */
    public void reportPayClick(String orderId, String activityId, String couponId, String activityVersionId, int balanceUsed) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            params.put("activityId", activityId);
            params.put("couponId", couponId);
            params.put("activityVersionId", activityVersionId);
            params.put("balanceUsed", balanceUsed);
            tracker.dispatchEvent("payClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportPhoneNumberSubmit(String fromPage) {
        try {
            JSONObject params = buildCommonParams();
            params.put("fromPage", fromPage);
            tracker.dispatchEvent("phoneNumberSubmit", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportPopupClick(String arg0, String trackTitle) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("trackTitle", trackTitle);
            tracker.dispatchEvent("popupClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportReminderClick(String pageViewPageH106, String car_found) {
        try {
            JSONObject params = buildCommonParams();
            params.put("pageViewPageH106", pageViewPageH106);
            params.put("car_found", car_found);
            tracker.dispatchEvent("reminderClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportReminderClose(String pageViewPageH106, String looking_for_a_car) {
        try {
            JSONObject params = buildCommonParams();
            params.put("pageViewPageH106", pageViewPageH106);
            params.put("looking_for_a_car", looking_for_a_car);
            tracker.dispatchEvent("reminderClose", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportReminderEntryClick(String pageViewPageH) {
        try {
            JSONObject params = buildCommonParams();
            params.put("pageViewPageH", pageViewPageH);
            tracker.dispatchEvent("reminderEntryClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportReminderExposure(String pageViewPageH, String looking_for_a_car) {
        try {
            JSONObject params = buildCommonParams();
            params.put("pageViewPageH", pageViewPageH);
            params.put("looking_for_a_car", looking_for_a_car);
            tracker.dispatchEvent("reminderExposure", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Six values under their parameter names; arg5 accepts any object.
     */
    public void reportReturnCarAction(String arg0, boolean arg1, int arg2, String arg3, String orderId, Object arg5) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("arg1", arg1);
            params.put("arg2", arg2);
            params.put("arg3", arg3);
            params.put("orderId", orderId);
            params.put("arg5", arg5);
            tracker.dispatchEvent("returnCarAction", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportReturnCarStatus(String orderId, int arg1, int arg2, String returnParkingId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            params.put("arg1", arg1);
            params.put("arg2", arg2);
            params.put("returnParkingId", returnParkingId);
            tracker.dispatchEvent("returnCarStatus", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSafeEntryClick(boolean centerParking, String arg1) {
        try {
            JSONObject params = buildCommonParams();
            params.put("centerParking", centerParking);
            params.put("arg1", arg1);
            tracker.dispatchEvent("safeEntryClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three arguments are objects put as given.
     */
    public void reportSelectedLeaseTerm(Object arg0, Object rentBean, Object continueRent) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("rentBean", rentBean);
            params.put("continueRent", continueRent);
            tracker.dispatchEvent("selectedLeaseTerm", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSimpleEvent(String userId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("userId", userId);
            tracker.dispatchEvent("simpleEvent", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSmsCodeSubmit(String fromPage) {
        try {
            JSONObject params = buildCommonParams();
            params.put("fromPage", fromPage);
            tracker.dispatchEvent("smsCodeSubmit", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five arguments are objects put as given, so their payload form depends on what callers
     * pass.
     */
    public void reportSolteRiaConfirm(Object confirmBean, Object point, Object isContinueRent, Object orderRemark, Object cityCode) {
        try {
            JSONObject params = buildCommonParams();
            params.put("confirmBean", confirmBean);
            params.put("point", point);
            params.put("isContinueRent", isContinueRent);
            params.put("orderRemark", orderRemark);
            params.put("cityCode", cityCode);
            tracker.dispatchEvent("solteRiaConfirm", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSolteRiaConfirmShow(Object confirmBean, Object isContinueRent) {
        try {
            JSONObject params = buildCommonParams();
            params.put("confirmBean", confirmBean);
            params.put("isContinueRent", isContinueRent);
            tracker.dispatchEvent("solteRiaConfirmShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSolteRiaInvited(String total) {
        try {
            JSONObject params = buildCommonParams();
            params.put("total", total);
            tracker.dispatchEvent("solteRiaInvited", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends stopRemindCar, the same event name as stopRemindCar above, with the state under
     * findCarStatus.
     */
    public void reportStopRemindCar(String findCarStatus) {
        try {
            JSONObject params = buildCommonParams();
            params.put("findCarStatus", findCarStatus);
            tracker.dispatchEvent("stopRemindCar", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same eleven keys as reportTravelCardDetailClick, under travelCardChangeClick.
     */
    public void reportTravelCardChangeClick(String userCardConfigId, String amount, String cardTypeStr, String cardConfigID, String isFreeDepositStr, String cityName, String mileageStr, String endTimeStr, String isSpecialDayStr, String cityRequire, String remainAmountDes) {
        try {
            JSONObject params = buildCommonParams();
            params.put("userCardConfigId", userCardConfigId);
            params.put("amount", amount);
            params.put("cardTypeStr", cardTypeStr);
            params.put("cardConfigID", cardConfigID);
            params.put("isFreeDepositStr", isFreeDepositStr);
            params.put("cityName", cityName);
            params.put("mileageStr", mileageStr);
            params.put("endTimeStr", endTimeStr);
            params.put("isSpecialDayStr", isSpecialDayStr);
            params.put("cityRequire", cityRequire);
            params.put("remainAmountDes", remainAmountDes);
            tracker.dispatchEvent("travelCardChangeClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportTravelCardClick(String orderId, String cardTypeName, String userCardId, String payAmountText) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            params.put("cardTypeName", cardTypeName);
            params.put("userCardId", userCardId);
            params.put("payAmountText", payAmountText);
            tracker.dispatchEvent("travelCardClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportTravelCardDetailClick(String userCardConfigId, String amount, String cardTypeStr, String cardConfigID, String isFreeDepositStr, String cityName, String mileageStr, String endTimeStr, String isSpecialDayStr, String cityRequire, String remainAmountDes) {
        try {
            JSONObject params = buildCommonParams();
            params.put("userCardConfigId", userCardConfigId);
            params.put("amount", amount);
            params.put("cardTypeStr", cardTypeStr);
            params.put("cardConfigID", cardConfigID);
            params.put("isFreeDepositStr", isFreeDepositStr);
            params.put("cityName", cityName);
            params.put("mileageStr", mileageStr);
            params.put("endTimeStr", endTimeStr);
            params.put("isSpecialDayStr", isSpecialDayStr);
            params.put("cityRequire", cityRequire);
            params.put("remainAmountDes", remainAmountDes);
            tracker.dispatchEvent("travelCardDetailClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dynamic info object is put as given, with no field extraction.
     */
    public void reportWholeRentingShow(Object dynamicInfo) {
        try {
            JSONObject params = buildCommonParams();
            params.put("dynamicInfo", dynamicInfo);
            tracker.dispatchEvent("wholeRentingShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entered amount and available balance, both strings as shown.
     */
    public void reportWithdrawAmountClick(String etMoney, String balanceAmount) {
        try {
            JSONObject params = buildCommonParams();
            params.put("etMoney", etMoney);
            params.put("balanceAmount", balanceAmount);
            tracker.dispatchEvent("withdrawAmountClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The user saved a bank card on the whole-rent cash-out page: the cardholder's name and the
     * bank's name and code.
     */
    public void reportWithdrawalSaveBank(String name, String bankName, String bankCode) {
        try {
            JSONObject params = buildCommonParams();
            params.put("name", name);
            params.put("bankName", bankName);
            params.put("bankCode", bankCode);
            tracker.dispatchEvent("withdrawalSaveBank", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its event name is spelled differently from the one zeroMileOrderCancleSuccussShow sends.
     */
    public void reportZeroMileOrderCancelSuccessShow() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("zeroMileOrderCancelSuccessShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two keys as trackOtherFeeLinkClick, under basicFeeLinkClick.
     */
    public void trackBasicFeeLinkClick(String feeName, String feeValue) {
        try {
            JSONObject params = buildCommonParams();
            params.put("feeName", feeName);
            params.put("feeValue", feeValue);
            tracker.dispatchEvent("basicFeeLinkClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sixteen values under their parameter names; the distances, mileage and arg15 are numeric.
     */
    public void trackCarItemExposure(String random, String startTitle, String endTitle, int navDistance, String arg4, String takeParkingIdName, String takeParkingId, int userDistance, boolean arg8, String returnParkingName, String returnParkingId, String carId, String carTypeBrand, String carTypeId, int remainMileage, int arg15) {
        try {
            JSONObject params = buildCommonParams();
            params.put("random", random);
            params.put("startTitle", startTitle);
            params.put("endTitle", endTitle);
            params.put("navDistance", navDistance);
            params.put("arg4", arg4);
            params.put("takeParkingIdName", takeParkingIdName);
            params.put("takeParkingId", takeParkingId);
            params.put("userDistance", userDistance);
            params.put("arg8", arg8);
            params.put("returnParkingName", returnParkingName);
            params.put("returnParkingId", returnParkingId);
            params.put("carId", carId);
            params.put("carTypeBrand", carTypeBrand);
            params.put("carTypeId", carTypeId);
            params.put("remainMileage", remainMileage);
            params.put("arg15", arg15);
            tracker.dispatchEvent("carItemExposure", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ids array is put as given, so the caller owns its contents.
     */
    public void trackCardListExposure(JSONArray ids, String arg1) {
        try {
            JSONObject params = buildCommonParams();
            params.put("ids", ids);
            params.put("arg1", arg1);
            tracker.dispatchEvent("cardListExposure", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackCardRuleExpand(String arg0, Object carCardId, String userCardId, Object cardAmount, String arg4, String cityName, String mile, String validityDesc, String arg8, String carTypeNames) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("carCardId", carCardId);
            params.put("userCardId", userCardId);
            params.put("cardAmount", cardAmount);
            params.put("arg4", arg4);
            params.put("cityName", cityName);
            params.put("mile", mile);
            params.put("validityDesc", validityDesc);
            params.put("arg8", arg8);
            params.put("carTypeNames", carTypeNames);
            tracker.dispatchEvent("cardRuleExpand", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackCardSelect(String arg0, String arg1) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("arg1", arg1);
            tracker.dispatchEvent("cardSelect", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackDailyDivision(Object arg0, Object rentBean, Object isContinueRent) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("rentBean", rentBean);
            params.put("isContinueRent", isContinueRent);
            tracker.dispatchEvent("dailyDivision", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackInvoiceClick() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("invoiceClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackListShow(int arg0, String site_notice) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("site_notice", site_notice);
            tracker.dispatchEvent("listShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackOtherFeeLinkClick(String feeName, String feeValue) {
        try {
            JSONObject params = buildCommonParams();
            params.put("feeName", feeName);
            params.put("feeValue", feeValue);
            tracker.dispatchEvent("otherFeeLinkClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every argument is put as given; no visible-area or distance work is done here, unlike
     * trackAllParkList.
     */
    public void trackParkingExposure(Object parkingList, Object parkingType, Object arg2, Object projection, Object lastRequestLatLng) {
        try {
            JSONObject params = buildCommonParams();
            params.put("parkingList", parkingList);
            params.put("parkingType", parkingType);
            params.put("arg2", arg2);
            params.put("projection", projection);
            params.put("lastRequestLatLng", lastRequestLatLng);
            tracker.dispatchEvent("parkingExposure", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackReturnAddress(String endTitle) {
        try {
            JSONObject params = buildCommonParams();
            params.put("endTitle", endTitle);
            tracker.dispatchEvent("returnAddress", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The distance is numeric; the other fields are strings as given.
     */
    public void trackReturnConfirm(String subscribeFlag, String parkingId, String parkingAddress, String availableCarCount, double distanceValue) {
        try {
            JSONObject params = buildCommonParams();
            params.put("subscribeFlag", subscribeFlag);
            params.put("parkingId", parkingId);
            params.put("parkingAddress", parkingAddress);
            params.put("availableCarCount", availableCarCount);
            params.put("distanceValue", distanceValue);
            tracker.dispatchEvent("returnConfirm", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSearchItemClick(String subscribeFlag, String inputText, String pos, String numberKey) {
        try {
            JSONObject params = buildCommonParams();
            params.put("subscribeFlag", subscribeFlag);
            params.put("inputText", inputText);
            params.put("pos", pos);
            params.put("numberKey", numberKey);
            tracker.dispatchEvent("searchItemClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hasResult is a JSON boolean.
     */
    public void trackSearchResult(String subscribeFlag, boolean hasResult, String keyword) {
        try {
            JSONObject params = buildCommonParams();
            params.put("subscribeFlag", subscribeFlag);
            params.put("hasResult", hasResult);
            params.put("keyword", keyword);
            tracker.dispatchEvent("searchResult", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackTakeAddressDistance(String distancess) {
        try {
            JSONObject params = buildCommonParams();
            params.put("distancess", distancess);
            tracker.dispatchEvent("takeAddressDistance", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackTransferTipClick(String arg0, Object carCardId, String userCardId, String phoneNo, Object cardAmount, String arg5, String cityName, String mile, String validityDesc, String arg9, String carTypeNames) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("carCardId", carCardId);
            params.put("userCardId", userCardId);
            params.put("phoneNo", phoneNo);
            params.put("cardAmount", cardAmount);
            params.put("arg5", arg5);
            params.put("cityName", cityName);
            params.put("mile", mile);
            params.put("validityDesc", validityDesc);
            params.put("arg9", arg9);
            params.put("carTypeNames", carTypeNames);
            tracker.dispatchEvent("transferTipClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackTravelCardInfo(String cardAmount, String cardTypeText, String userCardId, String cardFreeDeposit, String cityName, String mileageStr, String travelCardTime, String travelLimitCardText, String travelCardName, String balance) {
        try {
            JSONObject params = buildCommonParams();
            params.put("cardAmount", cardAmount);
            params.put("cardTypeText", cardTypeText);
            params.put("userCardId", userCardId);
            params.put("cardFreeDeposit", cardFreeDeposit);
            params.put("cityName", cityName);
            params.put("mileageStr", mileageStr);
            params.put("travelCardTime", travelCardTime);
            params.put("travelLimitCardText", travelLimitCardText);
            params.put("travelCardName", travelCardName);
            params.put("balance", balance);
            tracker.dispatchEvent("travelCardInfo", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackUseCarEntry(String arg0, String arg1) {
        try {
            JSONObject params = buildCommonParams();
            params.put("arg0", arg0);
            params.put("arg1", arg1);
            tracker.dispatchEvent("useCarEntry", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the raw objects, activity and projection included, into the payload; nothing is
     * computed from them here.
     */
    public void uploadParkingList(Object parkingList, int arg1, Object activity, Object projection, Object parkingUploadParam) {
        try {
            JSONObject params = buildCommonParams();
            params.put("parkingList", parkingList);
            params.put("arg1", arg1);
            params.put("activity", activity);
            params.put("projection", projection);
            params.put("parkingUploadParam", parkingUploadParam);
            tracker.dispatchEvent("parkingList", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购卡页 选中卡片
     */
    public void reportBuyCardSelected(String productName, String productId, String amount, String isFreeDeposit,
                                      String cityName, String mileage, String validity, String holiday,
                                      String carTypeNames) {
        // Nine product fields through putStringIfPresent; reportBuyCardBuyNow sends the same set
        // under buyCardBuyNow.
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "productName", productName);
            putStringIfPresent(params, "productId", productId);
            putStringIfPresent(params, "amount", amount);
            putStringIfPresent(params, "isFreeDeposit", isFreeDeposit);
            putStringIfPresent(params, "cityName", cityName);
            putStringIfPresent(params, "mileage", mileage);
            putStringIfPresent(params, "validity", validity);
            putStringIfPresent(params, "holiday", holiday);
            putStringIfPresent(params, "carTypeNames", carTypeNames);
            tracker.dispatchEvent("buyCardSelected", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购卡页 立即购买
     */
    public void reportBuyCardBuyNow(String productName, String productId, String amount, String isFreeDeposit,
                                    String cityName, String mileage, String validity, String holiday,
                                    String carTypeNames) {
        // Same nine fields as reportBuyCardSelected, under the buy-now event.
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "productName", productName);
            putStringIfPresent(params, "productId", productId);
            putStringIfPresent(params, "amount", amount);
            putStringIfPresent(params, "isFreeDeposit", isFreeDeposit);
            putStringIfPresent(params, "cityName", cityName);
            putStringIfPresent(params, "mileage", mileage);
            putStringIfPresent(params, "validity", validity);
            putStringIfPresent(params, "holiday", holiday);
            putStringIfPresent(params, "carTypeNames", carTypeNames);
            tracker.dispatchEvent("buyCardBuyNow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口返回错误（code 非 200/1003）
     */
    public void reportNetworkResponseError(String url, String requestBody, String message, String code) {
        // Sends whatever it is given; any filtering on the status code happens before this call.
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "url", url);
            putStringIfPresent(params, "requestBody", requestBody);
            putStringIfPresent(params, "message", message);
            putStringIfPresent(params, "code", code);
            tracker.dispatchEvent("networkResponseError", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租 推荐车型点击; same fields as trackSolteRiaListClick.
     */
    public void reportSolteRiaRecommendationClick(int ranking, String recommendationTitle, String merchantName, String priceShow,
                                                  String carTypeId, String carTypeName, String energyType,
                                                  int maximumEndurance, int seatNum, String sortType) {
        // Same event name and keys as solteRiaRecommendationClick, so either method produces
        // identical events.
        try {
            JSONObject params = buildCommonParams();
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
            tracker.dispatchEvent("solteRiaRecommendationClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on logout: drops the per-user cached arrays so the next account starts empty.
     */
    public void clear() {
        // Only cachedEvents and caches are replaced; the other public arrays keep their contents.
        // Replacing rather than emptying in place leaves any reference a caller kept to the old
        // array untouched.
        cachedEvents = new JSONArray();
        caches = new JSONArray();
    }
}
