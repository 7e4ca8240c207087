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
import com.sobot.chat.utils.MD5Util;
import app.analytics.JsBridge;
import tracking.DefaultEventTracker;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RentalEventReporter {



  public JsBridge tracker = new DefaultEventTracker();

  public static final String APP_CUSTOM_BUTTON_CLICK_EVENT = "appCustomButtonClick";
  public static final String ADCODE_KEY = "adcode_1";



  public void trackEvent(final String eventName) {
    trackEventWithParams(eventName,null);
  }

  /**
   * Events with a null or empty name are dropped without sending anything.
   */
  public void trackEventWithParams(final String eventName, HashMap<String, Object> param) {
    if (!TextUtils.isEmpty(eventName)) {
      trackEvent(eventName, param);
    }
  }


  /**
   * Plate and action are added only when present, and the business type is stored as a string.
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
   * Uses a bare object without the common parameters.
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
   * Each entry is "groupName_name". A null list is caught and nothing is sent.
   */
  public void trackCarTypeFilterConfirm(boolean isHistoryCarType,List<CarTypeBean> carTypes){
    try{
      JSONObject param = buildCommonParams();
      JSONArray carTypesArray=new JSONArray();
      for (int i=0;i<carTypes.size();i++){
        CarTypeBean typeBean=carTypes.get(i);
        carTypesArray.put(typeBean.getGroupName()+"_"+typeBean.getName());
      }
      putBooleanAsString(param, "yy_isDalviVo", isHistoryCarType);
      putArray(param, "yy_selectCarTypeList", carTypesArray);
      tracker.dispatchEvent("yy_carTypeFilter_confirm_click", param);
    }catch (Exception e){
      e.printStackTrace();
    }
  }



  public void trackCarListView(int bizType,List<ReserveCarListEntity> carList){
    try {
      final JSONObject param  = buildCommonParams();

      JSONArray json = new JSONArray();

      // The parking id is taken from the first element only, and only when that element is
      // non-null.
      if(carList != null && carList.size() > 0){
        ReserveCarListEntity first = carList.get(0);
        if (first!=null){
          param.put("get_parking_id",first.getParkingId());
        }
      }

      for (ReserveCarListEntity item : carList) {
        if(item == null){
          continue;
        }

        String carId = item.getCarInfo() == null?"-1":item.getCarInfo().getCarId();

        int remainMiles = item.getCarInfo() == null?-1:item.getCarInfo().getAppRemainMileage();

        String hasVideo = TextUtils.isEmpty(item.getRedCarLabel()) ? "N" : "Y";

        String isElectric = "N";

        if (item.getFeeType() == 3) {
          isElectric = "Y";
        }

        List<ReserveNormalPriceEntity> reserveFees;
        if (item.getNewFee() != null && item.getNewFee().size() > 0) {
          reserveFees = item.getNewFee();
        } else {
          reserveFees = item.getOldFee();
        }

        // Stays "-1" when no fee has price type 2 or 3. Matching prices at index 0 and 1, say 20
        // and 30, give "20+30".
        String salePrice ="-1";

        if (reserveFees != null && reserveFees.size() > 0) {
          for (int i = 0; i < reserveFees.size(); i++) {
            ReserveNormalPriceEntity entity = reserveFees.get(i);
            if (entity == null)
              continue;

            if (entity.getPriceType() == 2 || entity.getPriceType() == 3) {
              // Only index 0 starts the string; every later match is appended after a "+", whether
              // or not index 0 matched.
              if (i == 0) {
                salePrice =  entity.getPrice();
              } else {
                salePrice +=  "+" + entity.getPrice();
              }
            }

          }
        }
        String dailyPriceAverage=item.getDailyRentAVGPrice();
        dailyPriceAverage=StringUtils.isEmptyString(dailyPriceAverage)?"-1":dailyPriceAverage;

        // One entry per non-null car: id_remainMiles_hasVideo_isElectric_salePrice_dailyAverage,
        // e.g. "88_120_Y_N_20+30_199". A car without car info reports "-1" for both id and
        // mileage.
        json.put(carId+"_"+remainMiles+"_"+hasVideo+"_"+isElectric+"_"+salePrice+"_"+dailyPriceAverage);
      }

      param.put("carList",json);



      // Business type 1 is reported as 6; every other value passes through unchanged.
      param.put("business_type_var",bizType == 1?6:bizType);

      tracker.dispatchEvent("carListView",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }


  /**
   * The list is built on a background thread and the event is sent from the UI thread. The
   * activity, projection and anchor are read later on the worker, so they must still be usable
   * when it runs.
   */
  public void trackAllParkList(List<ParkingListBean> parkingList, int usingCarScene, Activity activity, Projection projection, LatLng anchor) {
    LogUtil.e("bbb", "" + usingCarScene);
    AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
      @Override
      public void run() {
        try {
          WindowManager windowManager = activity.getWindowManager();
          DisplayMetrics metrics = new DisplayMetrics();
          windowManager.getDefaultDisplay().getMetrics(metrics);
          int widthPixels = metrics.widthPixels;
          int heightPixels = metrics.heightPixels;

          // map coordinates of the screen's top-left and bottom-right corners
          Point topLeft = new Point();
          topLeft.x = 0;
          topLeft.y = 0;
          LatLng topLeftLatLng = projection.fromScreenLocation(topLeft);
          Point bottomRight = new Point();
          bottomRight.x = widthPixels;
          bottomRight.y = heightPixels;
          LatLng bottomRightLatLng = projection.fromScreenLocation(bottomRight);

          JSONObject param = baseInfoOf(RentalEventReporter.this);
          JSONArray parkingInfoList = new JSONArray();
          JSONArray parkingIds = new JSONArray();
          JSONArray aggregateParkIds = new JSONArray();
          JSONArray aggregateParkNames = new JSONArray();
          // The aggregate info entries use the same id_carCount_distance_returnable_inScreen
          // format as parkingList.
          JSONArray aggregateParkInfoList = new JSONArray();
          LogUtil.e("bbb", "" + usingCarScene);
          for (int i = 0; i < parkingList.size(); i++) {
            ParkingListBean bean = parkingList.get(i);
            if (bean == null) {
              continue;
            }
            // 1 when the parking lies inside the visible map area
            int inScreen = bottomRightLatLng != null && bottomRightLatLng.latitude < bean.getLat()
                && bean.getLat() < topLeftLatLng.latitude && topLeftLatLng.longitude < bean.getLon()
                && bean.getLon() < bottomRightLatLng.longitude ? 1 : 0;
            // Straight-line distance in metres from the current location, truncated to an int, so
            // 12.9 m becomes 12.
            float lineDistance = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(),
                new LatLng(bean.getLat(), bean.getLon()));
            int distance = (int) lineDistance;
            // A null return state counts as not returnable.
            int returnable = bean.getReturnState() != null && bean.getReturnState().intValue() == 1 ? 1 : 0;

            parkingInfoList.put(bean.getParkingId() + "_" + bean.getCarCount() + "_" + distance + "_" + returnable + "_" + inScreen);
            parkingIds.put(bean.getParkingId());
            // Parkings with business type 1 are also copied into the three aggregate lists in the
            // same order, so index i refers to the same parking in each of them.
            if (bean.getParkBussinessType() == 1) {
              aggregateParkIds.put(bean.getParkingId());
              aggregateParkNames.put(bean.getParkingName());
              aggregateParkInfoList.put(bean.getParkingId() + "_" + bean.getCarCount() + "_" + distance + "_" + returnable + "_" + inScreen);
            }
          }
          // Longitude comes first, then latitude.
          String anchorLocation = anchor.longitude + "_" + anchor.latitude;
          param.put("anchorLocation", anchorLocation);
          param.put("usingCarScene", String.valueOf(usingCarScene));
          param.put("parkingList", parkingInfoList);
          param.put("parkingIds", parkingIds);
          param.put("aggregateRentParkIdList", aggregateParkIds);
          param.put("aggregateRentParkNameList", aggregateParkNames);
          param.put("aggregateRentParkingIds", aggregateParkInfoList);
          LogUtil.e("bbb", "" + usingCarScene);
          // The dispatch is posted back to the UI thread. Any exception raised while building the
          // list is caught on the worker, and then nothing is sent.
          AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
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



  public void trackAppUpdateShow(int forceUpdateFlag,int updateVersionCode){
    try {
      JSONObject param = buildCommonParams();

      param.put("forceUpdate", String.valueOf(forceUpdateFlag));
      // The reported current version code is the constant 6380, not read at runtime.
      param.put("versionCode", String.valueOf(6380));
      param.put("updateVersionCode",String.valueOf(updateVersionCode));

      tracker.dispatchEvent("showAppUpdate", param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }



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



  public void trackCarRepayEvent(String orderId,int result,int errorCode,String parkingId){

    JSONObject param = buildCommonParams();
    try {
      param.put("order_id_var",orderId);
      param.put("event_result_var",result);
      param.put("errorcode_var",errorCode);
      // Constants.businessType 1 is reported as 6, as in the other order events.
      param.put("business_type_var",Constants.businessType == 1?6:Constants.businessType);
      param.put("usetype_var",Constants.useCarType);
      param.put("returnParkingId",parkingId);

      tracker.dispatchEvent("car_repay_event",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }
  }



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

  public void trackUseBalanceClick(String orderId,int orderType,String useBalance){
    JSONObject param = buildCommonParams();

    try {

      // Only the exact string "0" is reported as unchecked; null or any other value is reported as
      // checked.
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


  public void trackCarIconClick(String carNo,String dis,int business){
    JSONObject param  = buildCommonParams();
    // Here business 1 maps to 6 and every other value maps to 0, unlike the methods that pass
    // other values through.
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


  public void trackFuelDetailsShow(SolteRiaDynmicInfo solteRiaDynmicInfo, String clickName){
    try {
      JSONObject param  = buildCommonParams();
      fillSolteRiaDynamicInfo(solteRiaDynmicInfo,param);
      DynamicInfo info = solteRiaDynmicInfo.getDynamicInfo();


      /**
       * 当前油量
       */
      try {
        putListElement(param,"currentFuel",info.getCartype().getRemainMileage(),0);
      }catch (Exception exp){
        putDouble(param,"currentFuel",0d);
      }

      // This put runs after the fallback above and replaces the value stored under the same key.
      putDouble(param,"currentFuel",solteRiaDynmicInfo.getCurrOilVal());


      putDouble(param,"startFuel",solteRiaDynmicInfo.getOriginOilVal());
      // A positive margin means the current value is above the starting value.
      putDouble(param,"fuelMargin",solteRiaDynmicInfo.getCurrOilVal()-solteRiaDynmicInfo.getOriginOilVal());
      putListElement(param,"zz_deposit_supplementary_payment",info.getCashDepositTitle(),0);

      putStringIfPresent(param,"click_name",clickName);

      tracker.dispatchEvent("yy_carusing_show",param);
    }catch (Exception exp){
      exp.printStackTrace();
    }

  }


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

  /**
   * Shared mutable arrays on the instance, kept across calls rather than rebuilt per event.
   */
  public JSONArray carCardArray=new JSONArray();
  public JSONArray carIdList=new JSONArray();
  public JSONArray carSortArray=new JSONArray();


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
        // A null parking source throws here, and the whole event is then dropped by the catch
        // below.
        putBooleanAsString(param, "isDalviVo", newParkingListBean.getParkingSource().equals("1"));
        putStringIfPresent(param, "yy_companyName", newParkingListBean.getCompanyName());
      }
      putStringIfPresent(param, "yy_pickCity", getCarCity.getCityName());
      // Both times are converted to milliseconds before the hour gap is taken.
      long startTime = TimeUtils.toMillisString(carChoseBean.getGetCarTime());
      long endTime = TimeUtils.toMillisString(carChoseBean.getReturnCarTime());
      long hour = DateUtil.getGapCountInHour(startTime, endTime);
      // hour/24 is long integer division before widening to double, so 47 hours reports 1.0 day.
      putDouble(param, "yy_tenancy_day", hour/24);


      putStringIfPresent(param, "yy_pickPOI", getCarCity.getTitle());

      // The three arrays are filled in step from one loop, so matching indexes describe the same
      // parking.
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

  public void trackCarTypeShow(PreChoseBean carChoseBean, String mapPickParking, List<NewParkingListBean> newParkingListBeans){
    try {
      JSONObject param  = buildCommonParams();
      CityEntity getCarCity = carChoseBean.getGetCarCity();
      putStringIfPresent(param, "yy_pickCity", getCarCity.getCityName());
      putStringIfPresent(param, "yy_mapPickParking", mapPickParking);
      long startTime = TimeUtils.toMillisString(carChoseBean.getGetCarTime());
      long endTime = TimeUtils.toMillisString(carChoseBean.getReturnCarTime());
      long hour = DateUtil.getGapCountInHour(startTime, endTime);
      // Whole days only, by the same integer division: 23 hours reports 0.0.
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

  public void trackCarIconShow(final int type,String carNo,int business){
    JSONObject param = buildCommonParams();


    // Same mapping as the icon click: 1 becomes 6, anything else becomes 0.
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
   * Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12". Negative values
   * pass the first test unchanged: -3 becomes "0-3".
   */
  public final String twoDigits(int i) {
    if (i < 10) {
      return "0" + i;
    } else {
      return String.valueOf(i);
    }
  }


  /**
   * Shared base for most events. A JSONException stops filling further keys but still returns the
   * object built so far.
   */
  public final JSONObject buildCommonParams() {
    JSONObject param = new JSONObject();
    try {
      param.put("platform_type", "Android");
      param.put("$is_first_time", true);
      param.put("appName", ResourceUtils.getString(R.string.official_website_wechatID));
      // Accuracy is added only when the location manager reports a valid location.
      if (getCurrentLocation() != null) {
        param.put("accuracy", String.valueOf(getCurrentLocation().getAccuracy()));
      }
      String patchUrl = AppSettings.getPatchUrl();
      // Only the MD5 hash of the patch URL is sent, never the URL itself.
      if (!StringUtils.isEmptyString(patchUrl)) {
        param.put("patch_url", MD5Util.encode(patchUrl));
      }
      param.put("channelId", EnvUtil.getDalvivoChannelName());
      LocationManager locManager = LocationManager.getInstance();
      if (locManager != null) {
        // An empty city code becomes "000" and an empty city name becomes "".
        param.put("cityCode", TextUtils.isEmpty(locManager.getCityCode()) ? "000" : locManager.getCityCode());
        param.put("cityName", TextUtils.isEmpty(locManager.getCity()) ? "" : locManager.getCity());
      }
    } catch (JSONException exp) {
      exp.printStackTrace();
    }
    return param;
  }


  /**
   * Returns null when there is no manager or its location is not valid; callers must check for
   * that.
   */
  public AMapLocation getCurrentLocation(){
    LocationManager mLocManager = LocationManager.getInstance();
    if (mLocManager != null && mLocManager.isLocationValid()) {
      return LocationManager.getInstance().getCurLocation();
    }

    return null;
  }

  /**
   * Instance-level array, shared by every call on this reporter.
   */
  public JSONArray cachedEvents=new JSONArray();


}
