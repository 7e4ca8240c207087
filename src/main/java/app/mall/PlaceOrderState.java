/*
 * Holds the pricing cards and service rows for the order page, built from one server payload.
 * loadPlaceOrderInfo runs first: it clears both lists, copies the payload's sub-objects into
 * fields and works out the price strings through applyPriceList. buildTimeDivisionInfo then reads
 * those fields and fills cardItems and serviceItems, using addParkingItem and addPublicFeeItem for
 * the service rows. It sets the selected card, the fee mode, and the abatement and compensation
 * flags, then returns them in a TimeDivisionInfo. Only loadPlaceOrderInfo clears the two lists, so
 * each build should follow a fresh load, or the rows are added on top of the earlier ones.
 */
package app.mall;

import android.text.TextUtils;

import com.jaldelin.dalvivo.module.home.model.AbatementEntity;
import com.jaldelin.dalvivo.module.home.model.CarActivityEntity;
import com.jaldelin.dalvivo.module.home.model.CarAloneEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardEntity;
import com.jaldelin.dalvivo.module.home.model.CarCardItemInfo;
import com.jaldelin.dalvivo.module.home.model.CarFeeEntity;
import com.jaldelin.dalvivo.module.home.model.CarLimitInfo;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.EstimateAmountEntity;
import com.jaldelin.dalvivo.module.home.model.MapDailyEntity;
import com.jaldelin.dalvivo.module.home.model.MapTimeEntity;
import com.jaldelin.dalvivo.module.home.model.ParkingCarFeeEntity;
import com.jaldelin.dalvivo.module.home.model.ParkingVoEntity;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.ServiceInfoItem;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.model.kstsItemInfo;
import com.jaldelin.dalvivo.module.home.model.publicFeeItmeEntity;

import java.util.ArrayList;
import java.util.List;

import app.common.RentalEventReporter;

/**
 * 下单页的计费卡片与服务项数据
 */
public class PlaceOrderState {

    /**
     * Type tag stored on the service row built by addPublicFeeItem, so the public-fee row can be
     * told apart from the parking row tagged 102.
     */
    public static int publicFeeItemType = 103;
    public static int parkingItemType = 102;
    public String cityCode;
    public String cityName;
    public List<ServiceInfoItem> serviceItems;
    /**
     * Rebuilt by applyPriceList from the minute, mileage and base prices, and keeps its last value
     * when the fee list is empty.
     */
    public String priceSummary = "";
    public List<CarCardItemInfo> cardItems;
    /**
     * Set by buildTimeDivisionInfo to the card it marks as selected: the travel card when one
     * exists, otherwise the standard card.
     */
    public CarCardItemInfo currentCardItem;
    /**
     * Read by buildTimeDivisionInfo after the new cards are built, to restore the fee mode and
     * user-card fields of the card chosen before.
     */
    public CarCardItemInfo previousCardItem;
    public double estimatedTotal;
    public String preAmount;
    public RentTimeState orderExtras;
    /**
     * Reset to 0 only when the abatement list is empty; otherwise buildTimeDivisionInfo leaves it
     * unchanged.
     */
    public int abatementCount;
    public long startTime;
    public long endTime;

    public float surchargeRatio;
    public float discountRatio;
    public long creationTime;
    public int itemCount;
    public String serviceName;
    public String basePrice;
    public String mileagePrice;
    public String minutePrice;
    public boolean showKsts;
    public List<kstsItemInfo> kstsItems;
    public boolean mortgage;
    public String appointmentFee;
    public String dailyAppointmentFee;
    public String dailyAppointmentTip;
    public String appointmentTip;
    public String userCardId;
    public String cardType;
    public boolean hasSelectParking;
    public PlaceOrderCarInfo placeOrderCarInfo;
    public boolean forceBuy;
    public CarLimitInfo carLimitInfo;
    public CarCardEntity carCard;
    public String serviceCode;
    /**
     * True when standard time pricing is the active fee mode. It is set by card type in
     * buildTimeDivisionInfo and can then be changed by previousCardItem.
     */
    public boolean isStandardFee = false;
    public String chargingRuleUrl;
    public boolean isDailyOrder;
    public boolean compensateOff;
    public String compensateSwitch;
    public boolean pending;
    public String remindUrl = "";
    public float ratioF = 0.0F;
    public String label;
    public DailyRentOrderJustBean dailyRentOrder;
    public CarAloneEntity carAlone;
    public publicFeeItmeEntity publicFeeItem;
    public WinterModel winterModel;
    public boolean hasDiscount = false;
    public double baseAmount,minAmount,maxAmount;
    public String estimateText;
    public String dailyRentKey;
    public String dailyRentValue;
    public List<ContractListEntity> contractList;//合同列表
    public boolean hasDecorationCar = false;
    public String abatementTitle;
    public String noteDetail;
    public String noteText;
    /**
     * Becomes "1" when buildTimeDivisionInfo finds at least one abatement entry and "0" when there
     * is none.
     */
    public String abatementFlag = "1";
    public String memo;
    public String extraTitle;
    public String remark;
    public String tipText;
    public String subtitle;

    public boolean flagM;
    public boolean flagL;
    public ParkingCarFeeEntity parkingCarFee;
    public ParkingVoEntity parkingVo;
    public MapTimeEntity mapTime;
    public MapDailyEntity mapDaily;
    public TimeDivisionInfo timeDivisionInfo;
    public String extraNote;

    /**
     * The three lists and orderExtras are created here so that the clear and add calls in the
     * other methods never meet a null list.
     */
    public PlaceOrderState() {
        serviceItems = new ArrayList<ServiceInfoItem>();
        cardItems = new ArrayList<CarCardItemInfo>();
        orderExtras = new RentTimeState();
        contractList = new ArrayList<ContractListEntity>();
    }

    /**
     * Returns the timeDivisionInfo field. When mapTime is null nothing is rebuilt, so a result
     * from an earlier call, or null, comes back. When mapTime has no car card, a fresh object
     * comes back with only the parking flag set.
     */
    public TimeDivisionInfo buildTimeDivisionInfo() {
        if (mapTime != null) {
            timeDivisionInfo = new TimeDivisionInfo();
            timeDivisionInfo.setHasSelectParking(hasSelectParking);
            // This local variable hides the carCard field. Everything below reads the card taken
            // from mapTime directly.
            CarCardEntity carCard = mapTime.getCarCard();
            if (carCard != null) {
                // A nested travel card produces two cards in order: the selected travel card, then
                // an unselected standard card. Without one, only the selected standard card is
                // produced.
                if (carCard.carCard != null) {
                    isStandardFee = false;
                    CarCardItemInfo info = new CarCardItemInfo();
                    info.travelCard = true;
                    info.isSelected = true;
                    info.carCard = carCard.carCard;
                    info.uocUserCard = mapTime.getUocUserCard();
                    if (info.carCard != null) {
                        info.carUsageAmountFlag = info.carCard.getCarUsageAmountFlag();
                        info.carOilFreeShow = info.carCard.getCarOilFreeShow();
                        // The user-card fields are copied from the travel card here, and are
                        // cleared again further down if the previous selection was not a travel
                        // card.
                        this.userCardId = info.carCard.getUserCardId();
                        this.cardType = info.carCard.getCardType();
                    }
                    info.chargingRuleUrl = chargingRuleUrl;
                    info.titleText="出行卡";
                    currentCardItem = info;
                    cardItems.add(info);

                    RentalEventReporter.getInstance().reportTimeDivisionFreeCardClick("出行卡","1");
                    
                    info = new CarCardItemInfo();
                    info.isStandard = true;
                    info.isSelected = false;
                    info.travelCard = false;
                    info.biaozhun = carCard.biaozhun;
                    info.oldFee = carCard.oldFee;
                    info.newFee = carCard.newFee;
                    info.activityUrl = mapTime.getActivityUrl();
                    info.preAmountMap = mapTime.getPreAmountMap();
                    info.chargingRuleUrl = chargingRuleUrl;
                    info.titleText="分时";
                    info.carOilFreeShow = carCard.carOilFreeShow;
                    // A non-empty standard activity list forces carUsageAmountFlag to 1. Otherwise
                    // the card keeps that field's default value.
                    if (carCard.biaozhun != null && carCard.biaozhun.size() > 0) {
                        List<CarActivityEntity> lcarCard = carCard.biaozhun;
                        info.carUsageAmountFlag = 1;
                        if (lcarCard != null && lcarCard.size() > 0) {
                            for (int k = 0; k < lcarCard.size(); k++) {
                                CarActivityEntity carCardItem = lcarCard.get(k);
                                if (carCardItem != null) {
                                    // Any standard activity with carOilFreeShow == 1 sets the
                                    // card's value to 1, as in the non-travel branch.
                                    if (carCardItem.getCarOilFreeShow() == 1){
                                        info.carOilFreeShow = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    cardItems.add(info);
                } else {
                    // No travel card, so standard pricing becomes the default fee mode and the
                    // standard card is the only preselected card.
                    isStandardFee = true;

                    RentalEventReporter.getInstance().reportTimeDivisionFreeCardClick("分时计价","1");

                    //标准计费
                    CarCardItemInfo info = new CarCardItemInfo();
                    info.isStandard = true;
                    info.isSelected = true;
                    info.travelCard = false;
                    info.biaozhun = carCard.biaozhun;
                    info.oldFee = carCard.oldFee;
                    info.newFee = carCard.newFee;
                    info.activityUrl = mapTime.getActivityUrl();
                    info.preAmountMap = mapTime.getPreAmountMap();
                    info.chargingRuleUrl = chargingRuleUrl;
                    info.titleText="分时";
                    info.carOilFreeShow = carCard.carOilFreeShow;
                    if (carCard.biaozhun != null && carCard.biaozhun.size() > 0) {
                        List<CarActivityEntity> lcarCard = carCard.biaozhun;
                        info.carUsageAmountFlag = 1;
                        if (lcarCard != null && lcarCard.size() > 0) {
                            for (int k = 0; k < lcarCard.size(); k++) {
                                CarActivityEntity carCardItem = lcarCard.get(k);
                                if (carCardItem != null) {
                                    int carOilFreeShow = carCardItem.getCarOilFreeShow();
                                    if (carOilFreeShow == 1){
                                        info.carOilFreeShow = carOilFreeShow;
                                        break;
                                    }
                                }
                            }
                        }
                    }


                    currentCardItem = info;
                    cardItems.add(info);
                }
                // Example: if the previous card was a package (neither travel nor standard),
                // isStandardFee becomes false and userCardId and cardType become empty. The
                // isSelected flags of the new cards are not changed here.
                CarCardItemInfo defaultselect = previousCardItem;
                if (defaultselect != null) {
                    if (defaultselect.travelCard) {
                        isStandardFee = false;
                    } else {
                        userCardId = "";
                        cardType = "";
                        if (defaultselect.isStandard) {
                            isStandardFee = true;
                        }else {
                            isStandardFee = false;
                        }
                    }
                }

                // Each package entry becomes one unselected card, appended after the travel and
                // standard cards. A null entry still adds a card, with no activity and default
                // flags.
                if (carCard.taocan != null && carCard.taocan.size() > 0) {
                    List<CarActivityEntity> lcarCard = carCard.taocan;
                    for (int i = 0; i < lcarCard.size(); i++) {
                        CarCardItemInfo info = new CarCardItemInfo();
                        info.carActivityEntity = lcarCard.get(i);
                        info.isStandard = false;
                        info.travelCard = false;
                        info.chargingRuleUrl = chargingRuleUrl;
                        info.titleText="套餐";
                        if (lcarCard.get(i) != null) {
                            info.carUsageAmountFlag = lcarCard.get(i).getCarUsageAmountFlag();
                            info.carOilFreeShow = lcarCard.get(i).getCarOilFreeShow();
                        }
                        cardItems.add(info);
                    }
                }

                if (placeOrderCarInfo != null) {
                    int IsCanDailyAppointment = placeOrderCarInfo.getIsCanDailyAppointment();//是否可以选择日租
                    // In daily-order mode the daily-rent step card also needs
                    // IsCanDailyAppointment equal to 1. Example: a flag of 0 with a non-empty
                    // title adds a card in normal mode but not in daily mode. Each card added is
                    // reported through trackDailyRentalGuideShow.
                    if (isDailyOrder) {
                        if (IsCanDailyAppointment == 1 && !TextUtils.isEmpty(placeOrderCarInfo.getDailyRentAVGPriceTitle())) {
                            CarCardItemInfo info = new CarCardItemInfo();
                            info.isStepDaily = true;
                            info.dailyRentAVGPrice = placeOrderCarInfo.getDailyRentAVGPrice();
                            info.dailyRentAVGPriceTitle = placeOrderCarInfo.getDailyRentAVGPriceTitle();
                            cardItems.add(info);

                            RentalEventReporter.getInstance().trackDailyRentalGuideShow(dailyRentKey, dailyRentValue);
                        }
                    } else {
                        if (!TextUtils.isEmpty(placeOrderCarInfo.getDailyRentAVGPriceTitle())) {
                            CarCardItemInfo info = new CarCardItemInfo();
                            info.isStepDaily = true;
                            info.dailyRentAVGPrice = placeOrderCarInfo.getDailyRentAVGPrice();
                            info.dailyRentAVGPriceTitle = placeOrderCarInfo.getDailyRentAVGPriceTitle();
                            cardItems.add(info);

                            RentalEventReporter.getInstance().trackDailyRentalGuideShow(dailyRentKey, dailyRentValue);
                        }
                    }
                }

                // Called after every card has been appended, so the list holds travel/standard
                // cards, then packages, then the daily-rent step card.
                timeDivisionInfo.setTimeDivisionList(cardItems);
                List<AbatementEntity> abatementList = carCard.abatementList;
                timeDivisionInfo.setAbatementList(abatementList);
                // Only the first abatement entry decides forceBuy and the title. Example: a first
                // entry with forceBuy 1 makes forceBuy true, whatever the later entries hold.
                if (null != abatementList && abatementList.size() > 0) {
                    forceBuy = abatementList.get(0).getForceBuy() == 1;
                    abatementTitle = abatementList.get(0).getAbatTitileDesc();
                    abatementFlag = "1";
                } else {
                    abatementCount = 0;
                    abatementFlag = "0";
                }
                // Without placeOrderCarInfo, compensateOff and compensateSwitch keep the values
                // from the previous call.
                if (placeOrderCarInfo != null) {
                    // Compensation is off only when compensateSwitch is "0". A null switch from
                    // the server leaves compensation on.
                    compensateOff = "0".equals(placeOrderCarInfo.compensateSwitch);
                    compensateSwitch = placeOrderCarInfo.compensateSwitch;
                    //填充补偿 服务数据
                    timeDivisionInfo.setOpenAbatement(compensateOff);
                }

                // The call order makes the parking row come before the public-fee row in
                // serviceItems.
                addParkingItem(true);   //停车费
                addPublicFeeItem(true);  //公共费用项

                //填充分时数据
                timeDivisionInfo.setServiceList(serviceItems);
            }
        }
        return timeDivisionInfo;
    }

    /**
     * Adds a public-fee row only when the payload had a public fee item. The row's isTimeDivision
     * is set to true without reading the argument.
     */
    public final void addPublicFeeItem(boolean isTimeDivision) {
        if (publicFeeItem != null) {
            ServiceInfoItem item1 = new ServiceInfoItem();
            item1.itemType = publicFeeItemType;
            item1.publicFeeItme = publicFeeItem;
            serviceItems.add(item1);

            item1.isTimeDivision=true;
        }
    }

    /**
     * The row is skipped for a null, empty or exactly "0" parking fee. Example: "0" adds nothing,
     * but "0.00" or "5" adds a row tagged 102.
     */
    public final void addParkingItem(boolean isTimeDivision) {
        if (parkingCarFee != null && !TextUtils.isEmpty(parkingCarFee.getParkingFee()) && !parkingCarFee.getParkingFee().equals("0")) {
            ServiceInfoItem item1 = new ServiceInfoItem();
            item1.itemType = parkingItemType;
            item1.parkingCarFeeEntity = parkingCarFee;
            serviceItems.add(item1);
        }
    }

    /**
     * Returns true when a ksts item has flag "0". With checkAll set, the first size items are
     * scanned, capped at the list length. For example, size 5 with 3 items scans 3. Otherwise only
     * the first item is checked. No ksts item list (kstsItems null) has no such item.
     */
    public boolean hasFlagInKsts(boolean checkAll, int size) {
        // Both branches need showKsts to be true. loadPlaceOrderInfo sets it only when the car's
        // isShowKsts is exactly "1".
        boolean flag = false;
        if (showKsts && kstsItems != null) {
            if (checkAll) {
                if (size > kstsItems.size()) {
                    size = kstsItems.size();
                }
                // The loop does not stop at the first match. A negative size skips it, and the
                // result stays false.
                for (int k = 0; k < size; k++) {
                    kstsItemInfo item = kstsItems.get(k);
                    if (item != null && !TextUtils.isEmpty(item.getFlag())) {
                        if (item.getFlag().equals("0")) {
                            flag = true;
                        }
                    }
                }
            } else {
                if (kstsItems != null && kstsItems.size() > 0) {
                    kstsItemInfo item = kstsItems.get(0);
                    if (item != null && !TextUtils.isEmpty(item.getFlag())) {
                        if (item.getFlag().equals("0")) {
                            flag = true;
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * 填充下单页的计费与服务数据
     *
     * @param placeOrderCarInfo
     */
    public void loadPlaceOrderInfo(PlaceOrderCarInfo placeOrderCarInfo) {
        // The lists and the three price strings are reset before anything is copied. A null
        // argument therefore leaves empty lists, while the other fields keep their earlier values.
        this.placeOrderCarInfo = placeOrderCarInfo;
        serviceItems.clear();
        cardItems.clear();
        basePrice = "";
        mileagePrice = "";
        minutePrice = "";

        if (placeOrderCarInfo != null) {
            // These copies feed buildTimeDivisionInfo, addParkingItem and addPublicFeeItem, which
            // read the fields rather than the payload.
            mapTime = placeOrderCarInfo.mapTime;
            mapDaily = placeOrderCarInfo.mapDaily;
            parkingCarFee = placeOrderCarInfo.parkingCarFee;
            publicFeeItem = placeOrderCarInfo.publicFeeItme;
            parkingVo = placeOrderCarInfo.parkingVo;
            chargingRuleUrl = placeOrderCarInfo.chargingRuleUrl;

            // carCard and contractList change only when mapTime has a car card, so a payload
            // without one leaves the previous card in place.
            if (mapTime != null) {
                if (mapTime.getCarCard() != null) {
                    carCard = mapTime.getCarCard();
                    contractList = mapTime.getContractList();
                    EstimateAmountEntity preAmountMap = mapTime.getPreAmountMap();
                    if (preAmountMap != null) {
                        // preAmount is changed only when a preAmountMap is present; otherwise the
                        // earlier amount stays.
                        preAmount = preAmountMap.getAmount();
                    }

                    // The new fee list wins whenever it has entries, and the old fee list is used
                    // only when it is null or empty.
                    if (carCard.newFee != null && carCard.newFee.size() > 0) {
                        applyPriceList(mapTime.getCarCard().newFee);
                    } else {
                        applyPriceList(mapTime.getCarCard().oldFee);
                    }
                }
            }
            if (publicFeeItem != null) {
                // Mortgage is on only for a value of exactly 1. The fee and tip strings are copied
                // as they are, nulls included.
                mortgage = publicFeeItem.getMortgage() == 1;
                appointmentFee = publicFeeItem.getAppointmentFee();
                dailyAppointmentFee = publicFeeItem.getDailyAppointmentFee();
                dailyAppointmentTip = publicFeeItem.getDailyAppointmentFeeTip();
                appointmentTip = publicFeeItem.getAppointmentFeeTip();
            }

            CarAloneEntity carInfo = placeOrderCarInfo.carInfo;
            if (carInfo != null) {
                // Only the exact string "1" turns the ksts display on. Null, empty or any other
                // value turns it off.
                showKsts = !TextUtils.isEmpty(carInfo.getIsShowKsts()) && carInfo.getIsShowKsts().equals("1");

                // A new CarLimitInfo is made on each load, and it shares the same kstsItems list
                // that hasFlagInKsts scans.
                carLimitInfo = new CarLimitInfo();
                carLimitInfo.setKstsH5Url(carInfo.getKstsH5Url());
                kstsItems = carInfo.getKstsInfo();
                carLimitInfo.setKstsInfo(kstsItems);
                carLimitInfo.setKstsTextFs(carInfo.getKstsTextFs());
                carLimitInfo.setKstsTextRz(carInfo.getKstsTextRz());
                carLimitInfo.setKstsTitle(carInfo.getKstsTitle());

                // remindUrl is overwritten only when car info is present, so it can become null
                // here despite its empty-string default.
                remindUrl = carInfo.getRemindUrl();
            }
        }
    }

    /**
     * Price type 1 sets the base price, 2 the per-minute price and 3 the mileage price. A later
     * entry of the same type overwrites an earlier one, and other types are ignored. The price
     * strings are not cleared here; loadPlaceOrderInfo does that first.
     */
    public final void applyPriceList(List<CarFeeEntity> newFee) {
        if (newFee != null && newFee.size() > 0) {
            for (int i = 0; i < newFee.size(); i++) {
                CarFeeEntity feeEntity = newFee.get(i);
                if (feeEntity != null) {
                    if (feeEntity.getPriceType() == 1) {
                        basePrice = feeEntity.getPrice();
                    }
                    if (feeEntity.getPriceType() == 2) {
                        minutePrice = feeEntity.getPrice();
                    }
                    if (feeEntity.getPriceType() == 3) {
                        mileagePrice = feeEntity.getPrice();
                    }
                    // The summary is rebuilt after each non-null entry, so only the value after
                    // the last entry counts. Example: entries of type 2 "0.5" and type 3 "1.2",
                    // with no type 1, give "0.5/分钟 + 1.2/里程 （)".
                    priceSummary = minutePrice + "/分钟 + "+ mileagePrice+"/里程 （"+ basePrice+")";
                }
            }
        }
    }
}
