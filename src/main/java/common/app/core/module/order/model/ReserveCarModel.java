/*
 * Holds the state of one time-division order as public fields that the activity, the UI helper and
 * the presenter read and write directly. updateCarInfo copies a car info response into the fields.
 * getTimeDivisionInfo then builds the card list from those fields through PlaceOrderState, so it
 * builds nothing new until mapTimeEntity has been set, by updateCarInfo or directly.
 * isLimitIgnored reads the quick-tip fields that updateCarInfo fills.
 */
package common.app.core.module.order.model;

import android.text.TextUtils;

import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardItemInfo;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentTimeModelData;
import com.jaldelin.dalvivo.module.home.model.MapTimeEntity;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.model.kstsItemInfo;

import java.util.List;

import app.mall.PlaceOrderState;

/**
 * 分时下单页的参数模型：车辆、网点、取还车时间、计费卡片与优惠选择。
 * TimeDivisionPlaceOrderActivity 创建并填写，TimeDivisionUiHelper 与 PlaceOrderPresenter 共用同一实例。
 * Times are in seconds.
 */
public class ReserveCarModel {

    // 车辆与网点
    public String carId;
    public String carTypeId;
    public String carTypeName;
    public String companyId;
    public String cityCode;
    public String takeParkingId;
    public String returnParkingId;
    public double takeLat;
    public double takeLon;
    public double returnLat;
    public double returnLon;
    /** 还车网点是否被用户切换过 */
    public boolean parkingChanged;

    // 取还车时间
    /** true：无车辆 ID，预约用车；false：立即用车 */
    public boolean isAppointment;
    /**
     * In seconds, like serverTime and currentSecond.
     */
    public long takeTime;
    public long returnTime;
    public long serverTime;
    public long currentSecond;
    public String takeTimeText;
    public String returnTimeText;
    /** 取车时间 "yyyy-MM-dd HH:mm:ss" */
    public String userTime;
    public int rentDays = 1;
    public DailyRentTimeModelData timeModelData = new DailyRentTimeModelData();

    // 预估
    public float preMileage = -1;
    public float preMinutes = -1;
    public float pointTimeCount;
    public boolean needEstimate;
    public boolean isValuation;
    public String appointmentKind;
    public String timeDivisionType;
    public boolean isDailyRent;
    public boolean isRapid;
    public String pageSource;

    // 计费与优惠
    /** "1" 不购买不计免赔，"0" 购买 */
    public String abatement = "1";
    public int insuranceFlag;
    public String activityId = "";
    public String activityName = "";
    public String userCardId = "";
    public String cardType = "";
    public String feeModel;
    public String feeModelActivity;
    public String usageAmountActivityId;
    public String usageAmountActivityName;
    public String discountDesc;
    public String freeAbatementFlag;
    public String extraInfo = "";
    /** 预约金，随预约单提交 */
    public String ableCoupons = "";
    /** 预约金说明，支付预约金弹窗的内容 */
    public String bookFeeText = "";
    public boolean showPreAmount;
    /**
     * Replaced on each getTimeDivisionInfo build with the card PlaceOrderState holds as current.
     */
    public CarCardItemInfo defaultCardItem;
    public CarCardItemInfo selectedCardItem;
    public boolean restoreCardSelection;
    public boolean skipCardRefresh;
    public boolean skipPriceRefresh;
    public boolean hasSelectParking;

    // 服务与协议
    public boolean serviceRequired;
    public String serviceNotice;
    public boolean agreementShown;
    public List<ContractListEntity> contractList;

    // 接口返回
    public PlaceOrderCarInfo placeOrderCarInfo;
    public MapTimeEntity mapTimeEntity;
    public CarAloneEntity carInfo;
    /** 快速提示（限行、续航等）弹窗内容 */
    public CarLimitInfo feeNotice;
    public boolean isShowKsts;
    public List<kstsItemInfo> kstsInfo;
    public DailyRentOrderJustBean orderPreApply;
    public WinterModel winterModel;
    public TimeDivisionInfo timeDivisionInfo;

    /**
     * Takes over a car info response: the time-division card data, parking positions, contracts,
     * the quick-tips notice and the booking fee. Null is ignored.
     */
    public void updateCarInfo(PlaceOrderCarInfo info) {
        if (info == null) {
            return;
        }
        // mapTimeEntity, carInfo and currentSecond are replaced on every call, even by null or 0.
        // Positions, contracts, fee texts and the quick-tip fields change only when their source
        // in the response is present.
        placeOrderCarInfo = info;
        mapTimeEntity = info.mapTime;
        carInfo = info.carInfo;
        currentSecond = info.currentSecond;
        // A zero or negative currentSecond keeps the last known serverTime, even though
        // currentSecond itself is overwritten just above.
        if (info.currentSecond > 0) {
            serverTime = info.currentSecond;
        }
        if (info.parkingVo != null) {
            takeLat = info.parkingVo.getLatitude();
            takeLon = info.parkingVo.getLongitude();
        }
        if (info.returnParkingVo != null) {
            returnLat = info.returnParkingVo.getLatitude();
            returnLon = info.returnParkingVo.getLongitude();
        }
        if (mapTimeEntity != null) {
            contractList = mapTimeEntity.getContractList();
        }
        if (info.publicFeeItme != null) {
            // Both fields take the getters' values whenever publicFeeItme exists, even if those
            // values are null.
            ableCoupons = info.publicFeeItme.getAppointmentFee();
            bookFeeText = info.publicFeeItme.getAppointmentFeeTip();
        }
        if (carInfo != null) {
            carTypeName = carInfo.getCarTypeName();
            // True only for the exact string "1"; null, empty or any other value gives false.
            isShowKsts = !TextUtils.isEmpty(carInfo.getIsShowKsts()) && carInfo.getIsShowKsts().equals("1");
            kstsInfo = carInfo.getKstsInfo();
            // A new CarLimitInfo is built from this response each time, so feeNotice never mixes
            // tips from two responses.
            feeNotice = new CarLimitInfo();
            feeNotice.setKstsH5Url(carInfo.getKstsH5Url());
            feeNotice.setKstsInfo(kstsInfo);
            feeNotice.setKstsTextFs(carInfo.getKstsTextFs());
            feeNotice.setKstsTextRz(carInfo.getKstsTextRz());
            feeNotice.setKstsTitle(carInfo.getKstsTitle());
        }
    }

    /**
     * Builds the card list (travel card, standard time-division, packages, daily rent) from the
     * last car info, through PlaceOrderState. Returns the last built info when there is no
     * time-division data.
     */
    public TimeDivisionInfo getTimeDivisionInfo() {
        // Without time-division data no state is built, and defaultCardItem, userCardId and
        // cardType keep their values.
        if (mapTimeEntity == null) {
            return timeDivisionInfo;
        }
        // A fresh PlaceOrderState on each call; its fee fields stay unset when placeOrderCarInfo
        // is null.
        PlaceOrderState state = new PlaceOrderState();
        state.mapTime = mapTimeEntity;
        state.placeOrderCarInfo = placeOrderCarInfo;
        state.hasSelectParking = hasSelectParking;
        state.isDailyOrder = isDailyRent;
        if (placeOrderCarInfo != null) {
            state.chargingRuleUrl = placeOrderCarInfo.chargingRuleUrl;
            state.mapDaily = placeOrderCarInfo.mapDaily;
            state.parkingCarFee = placeOrderCarInfo.parkingCarFee;
            state.parkingVo = placeOrderCarInfo.parkingVo;
            state.publicFeeItem = placeOrderCarInfo.publicFeeItme;
        }
        timeDivisionInfo = state.buildTimeDivisionInfo();
        // The first card is the selected one: a travel card when the user has one, else the
        // standard fee.
        defaultCardItem = state.currentCardItem;
        // An empty card id from the state leaves userCardId and cardType as they were.
        if (!TextUtils.isEmpty(state.userCardId)) {
            userCardId = state.userCardId;
            cardType = state.cardType;
        }
        return timeDivisionInfo;
    }

    /**
     * Whether the traffic-limit tip is left out: it is when one of the first requestCount
     * quick tips (only the first for daily rent) has flag "0", since that tip dialog already
     * covers the limit.
     */
    public boolean isLimitIgnored(boolean isDailyRent, int requestCount) {
        boolean ignored = false;
        if (isShowKsts && kstsInfo != null) {
            // Worked numbers: with 3 tips and requestCount 2, tips 0 and 1 are checked; with 1 tip
            // and requestCount 5, only tip 0. For daily rent only tip 0 is checked, whatever
            // requestCount is. An empty list, or a requestCount of 0 or less, checks none and
            // gives false.
            int count = isDailyRent ? Math.min(1, kstsInfo.size()) : Math.min(requestCount, kstsInfo.size());
            for (int i = 0; i < count; i++) {
                kstsItemInfo item = kstsInfo.get(i);
                // The flag must equal "0" exactly. Null items and empty flags are skipped and do
                // not end the search.
                if (item != null && !TextUtils.isEmpty(item.getFlag()) && item.getFlag().equals("0")) {
                    ignored = true;
                    break;
                }
            }
        }
        return ignored;
    }
}
