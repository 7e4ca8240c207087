/*
 * Mutable public-field state for one rental order flow: server fee data, pick-up and return
 * details, payment and coupon choices, time selection, insurance, car info, step progress and term
 * flags. applyPlaceOrderInfo copies a PlaceOrderCarInfo response into the derived fields.
 * hasKstsFlagZero then inspects the kstsItems list that this call fills. A RentTimeState is
 * created along with the object, so time state is non-null from the start.
 */
package app.mall;

import android.text.TextUtils;

import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.MapDailyEntity;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.model.kstsItemInfo;
import com.jaldelin.dalvivo.module.home.model.publicFeeItmeEntity;

import java.util.ArrayList;
import java.util.List;

public class RentalOrderState {
    // 订单费用信息
    public PlaceOrderCarInfo placeOrderInfo;
    public MapDailyEntity mapDaily;
    public publicFeeItmeEntity publicFeeItem;
    public CarAloneEntity carAloneInfo;
    public CarLimitInfo carLimitInfo;
    public List<kstsItemInfo> kstsItems;

    // 取调车
    public DailyRentOrderJustBean dailyRentOrder;
    public String remark;
    public String pickUpCity;
    public String returnCity;
    public String pickUpStore;
    public String returnStore;
    public String pickUpAddress;
    public float latitude;
    public float longitude;
    public boolean pickUpSelected;
    public boolean needDelivery;
    public boolean expressDelivery;
    public String cityName;
    public String carModel;
    public String phone;

    // 费用和优惠券
    public String payType = "1"; // 1在线支付，  2线下扫码   3对公转账盖章签字
    public String serviceFee;
    public String deposit;
    public String coupon;
    public String depositTip;
    public boolean rentEnabled;
    /**
     * Unlike rentEnabled, this starts as true.
     */
    public boolean rentEnabledFlag = true;
    // 未购买服务时确认按钮上显示的文字（购买服务弹窗的标题）
    public String pickUpTime;
    // 是否预估预定费（有还车点且远程开关为1时）
    public boolean useYudingFee;
    public String dailyAppointmentFeeTip;
    public String dailyAppointmentFee;
    /**
     * This starts as an empty list, but applyPlaceOrderInfo replaces it with whatever the daily
     * block returns.
     */
    public List<ContractListEntity> contractList = new ArrayList<>();
    public String useType = "1";

    // 时间
    public RentTimeState rentTimeState = new RentTimeState();
    public WinterModel winterModel;
    public String startDate;
    public String endDate;
    public long timestampStart;
    public long timestampEnd;
    public long orderDuration;
    public String dailySumPrice;
    public String rule;

    // 保险
    public String priceDetail;
    public int insuranceIndex;

    // 车辆信息
    public String carNo;
    public String priceText;
    public String extraText;

    // 流程步骤
    public int stepIndex = 1;

    //页面对应汽车的数量
    public int count;

    //分时新增补偿开关 0 开   1 关
    public String compensateSwitch;
    //条款是否选中
    public boolean checked=false;
    //补贴是否选中
    public boolean compensateEnabled;

    //租车提示url
    public String remindUrl ="";
    //是否展示ksts条款
    public boolean kstsEnabled;
    public boolean showKsts;

    /** 是否有ksts条款未阅读的情况*/
    public boolean hasKstsFlagZero(int limitLength) {
        //开关显示之后才去校验
        boolean hasGreyCar = false;
        // Returns false without looking at any items unless showKsts is true and kstsItems is
        // non-null. Both of those are set by applyPlaceOrderInfo.
        if(showKsts && kstsItems != null) {
            // The scan length is clamped to the list size, so a large bound is fine. For example,
            // limitLength 5 with 3 items scans indexes 0 to 2, and a bound of 0 or less scans
            // nothing.
            if(limitLength > kstsItems.size()) {
                limitLength = kstsItems.size();
            }

            for (int i = 0; i < limitLength; i++) {
                kstsItemInfo itemInfo = kstsItems.get(i);
                // Null entries and items with a null or empty flag are skipped. Only an exact "0"
                // counts, and the loop keeps scanning after a match.
                if(itemInfo == null) continue;
                if(!TextUtils.isEmpty(itemInfo.getFlag())) {
                    if(itemInfo.getFlag().equals("0")) {
                        hasGreyCar = true;
                    }
                }
            }
        }

        return hasGreyCar;
    }

    public void applyPlaceOrderInfo(PlaceOrderCarInfo model){
        // A null model returns immediately and leaves every field unchanged.
        if (model == null){
            return;
        }
        placeOrderInfo = model;
        mapDaily = placeOrderInfo.mapDaily;
        // publicFeeItem and contractList are only refreshed when the daily block has a non-empty
        // sum price. Otherwise the earlier publicFeeItem is kept and still feeds the fee fields
        // below.
        if (mapDaily != null && !TextUtils.isEmpty(mapDaily.getDailySumPrice())) {
            dailySumPrice = mapDaily.getDailySumPrice();
            publicFeeItem = model.publicFeeItme;
            contractList = mapDaily.getContractList();
        }
        if (publicFeeItem != null) {
            dailyAppointmentFee = publicFeeItem.getDailyAppointmentFee();
            dailyAppointmentFeeTip = publicFeeItem.getDailyAppointmentFeeTip();
        }
        // compensateEnabled only changes for a non-empty switch, and it becomes true exactly when
        // the switch is "0". compensateSwitch itself is copied even when empty or null.
        if (!TextUtils.isEmpty(model.compensateSwitch)) {
            compensateEnabled = model.compensateSwitch.equals("0");
        }
        compensateSwitch = model.compensateSwitch;
        CarAloneEntity carInfo = model.carInfo;
        // Without carInfo, showKsts, kstsItems, carLimitInfo and remindUrl keep whatever they held
        // before.
        if (carInfo != null) {
            if (!TextUtils.isEmpty(carInfo.getIsShowKsts()) && carInfo.getIsShowKsts().equals("1"))
                showKsts = true;
            else
                showKsts = false;
            // A new CarLimitInfo is built on each call. kstsItems takes the same getKstsInfo
            // result that is passed to setKstsInfo.
            carLimitInfo = new CarLimitInfo();
            carLimitInfo.setKstsH5Url(carInfo.getKstsH5Url());
            kstsItems = carInfo.getKstsInfo();
            carLimitInfo.setKstsInfo(kstsItems);
            carLimitInfo.setKstsTextFs(carInfo.getKstsTextFs());
            carLimitInfo.setKstsTextRz(carInfo.getKstsTextRz());
            carLimitInfo.setKstsTitle(carInfo.getKstsTitle());
            remindUrl = carInfo.getRemindUrl();
        }
    }
}
