/*
 * Collects the confirm-order state for time-division (FS) and daily (RZ) rentals in public fields
 * that screens read and write directly. setConfirmFSData and setConfirmRZData copy a
 * PlaceOrderCarInfo response into these fields, and setConfirmFSData also builds the fee summary
 * and empties the card and service lists. getTimeDivisionData then fills those lists from mapTime
 * and wraps them, with the abatement list and fee items, in a new TimeDivisionInfo. Both
 * isShowKstsDialog overloads read the kstsInfo list and isShowKsts flag that the setters store, so
 * they return false until a setter has run.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import app.mall.RentTimeState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.common.RentalEventReporter;

public class IMMConfirmOrderModel extends BaseRespBean {
    public static final int EDIT_DAY_OPT_TYPE_ADD = 1;
    public static final int EDIT_DAY_OPT_TYPE_REDUCE = 2;

    public long lastExpectEndTime;
    public int rentDays;
    /**
     * Starts as "1"; getTimeDivisionData sets it to "0" when the card carries no abatement list,
     * and nothing in this class sets it back.
     */
    public String abatement = "1";

    public boolean isHaveLimit;
    public String compensateSwitch;
    public RentTimeState mModelData = new RentTimeState();
    public String timeFee;
    public String mileageFee;
    public boolean hasSelectParking;
    /**
     * Built by getStartPrice from the last start, time and mileage prices it sees; stays empty
     * when the fee list is empty or all its entries are null.
     */
    public String standardFee = "";
    public String insuranceAddDayType = "";
    public String insuranceAddTimeType = "";
    public int depositPayTypeFS = -1;
    public double prePayAmountFS = 0d;
    public String prePayAmountDes;
    public ParkingCarFeeEntity parkingCarFee;
    private ParkingVoEntity parkingVo;
    public String remindUrl = "";

    /**
     * Set by both setters from the car info and also handed to carLimitInfo; both isShowKstsDialog
     * overloads scan it.
     */
    private List<kstsItemInfo> kstsInfo;
    private String chargingRuleUrl;
    public boolean mortgage;
    public boolean isShowKsts;
    public boolean isCanClickAdd = true;
    public WinterModel mWinterModel;
    public long tempEndTime;
    public float waitTime = 0;
    public boolean isInsuranceFlag;
    public int insuranceFlag;

    public int insuranceDailyFlag;

    public String valuaOrAmount;
    public long startTime;
    public long endTime;

    public long currentSecond;

    public CarLimitInfo carLimitInfo;

    public boolean isSelectInsuranceForBtn = false;
    public int tempRentDays;
    public PlaceOrderCarInfo fsCarInfo;
    /**
     * True when the standard time-pricing item is the chosen one; getTimeDivisionData sets it from
     * whichever item comes first and then lets currentCardItemInfo override it.
     */
    public boolean isSelectTimeDivision = false;
    public PlaceOrderCarInfo rzCarInfo;
    public boolean backPakringRefreshSelectCard = false;

    public String dailyActivityId;
    public String dailyAppointmentFeeTip;
    public String dailyBookFee;
    public String dailyPrice;
    public String dailyAbatment = "1";
    public String dailyRentStartTime;
    public String dailyRentEndTime;
    public DailyRentPriceInfo dailyRentPriceInfo;
    public DailyRentOrderJustBean dailyRentApplyInfo;
    public String businessType;

    public boolean isDailyRent;

    public boolean isContinueRent = false;
    public MapDailyEntity mapDaily;
    public boolean isAbatment;
    public String abatTitileDesc;

    /**
     * True when compensateSwitch is "0"; the setters leave it unchanged when the switch is empty.
     */
    public boolean openAbatment;
    public String continueRentOrderId;
    public boolean shortRentFoceBuyAbatment;

    public String shortRentConfirmTxt;
    public String timeDivisionConfirmTxt;
    public boolean timeDivisionFoceBuyAbatment;
    public Set<String> seniorInsuranceIdListFS = new HashSet<String>();
    public Set<String> seniorInsuranceIdListRZ = new HashSet<String>();

    public String selectedLanlaViaTime;

    public String cityCode;

    public List<ContractListEntity> dailyContractList = new ArrayList<ContractListEntity>();
    public List<ContractListEntity> timeContractList = new ArrayList<ContractListEntity>();

    /**
     * Items offered for selection, in order: the travel card if present, standard time pricing,
     * then each package. setConfirmFSData clears it and getTimeDivisionData only appends to it, so
     * the setter has to run before each build.
     */
    private List<CarCardItemInfo> timeDivisionList = new ArrayList<>();
    /**
     * Chosen item assigned from outside this class; when non-null, getTimeDivisionData uses it to
     * recompute isSelectTimeDivision and blanks cardType if it is not the travel card.
     */
    public CarCardItemInfo currentCardItemInfo;
    /**
     * Points at the first item getTimeDivisionData adds, which is also the item it marks as
     * selected.
     */
    public CarCardItemInfo currentFirstCardItemInfo;

    //服务列表
    private List<ServiceInfoItem> timeDivisionServiceList = new ArrayList<ServiceInfoItem>();
    /**
     * itemType tag for the parking fee entry in the service list; BOOK_SERVICE_FEE tags the
     * booking fee entry.
     */
    public static int PARKING_FEE = 102;
    public static int BOOK_SERVICE_FEE = 103;
    public TimeDivisionInfo timeDivisionInfo;
    public MapTimeEntity mapTime;
    public CarCardEntity carCardEntity;

    public String carCardId;
    public String cardType;

    public String carId;
    public String dailyCarCardId;

    public String carCompanyId;

    public String carTypeId;

    public String carTypeName;
    public String carUseKind;
    public CarAloneEntity carGeneralInfo;
    public String takeParkingId;
    public double takeParkingLat;
    public double takeParkingLon;

    public String returnParkingId;
    public double returnParkingLat;
    public double returnParkingLon;

    public String activityId;

    public String activityName;
    public String versionConditionId;

    public publicFeeItmeEntity publicFeeItme;
    public String bookFee;
    public String appointmentFeeTip;
    public boolean isBookUseCar;
    public float preMileage;
    public float preMinutes;

    public String startPrice;


    /**
     * Returns the cached timeDivisionInfo unchanged (null if never built) when mapTime is null;
     * otherwise it builds a new one, which holds only hasSelectParking when mapTime has no car
     * card.
     */
    public TimeDivisionInfo getTimeDivisionData() {
        if (mapTime != null) {
            timeDivisionInfo = new TimeDivisionInfo();
            timeDivisionInfo.setHasSelectParking(hasSelectParking);
            CarCardEntity carCard = mapTime.getCarCard();

            if (carCard != null) {
                //出行卡
                if (carCard.carCard != null) {
                    // With a travel card present, the travel card item comes first and is selected
                    // and the standard item follows unselected, so isSelectTimeDivision starts
                    // false.
                    isSelectTimeDivision = false;
                    final CarCardItemInfo firstItem = new CarCardItemInfo();
                    firstItem.travelCard = true;
                    firstItem.isSelected = true;
                    final TravelCardBean cardItem = carCard.carCard;
                    firstItem.carCard = cardItem;
                    firstItem.uocUserCard = mapTime.getUocUserCard();


                    if (cardItem != null) {

                        firstItem.carUsageAmountFlag = cardItem.getCarUsageAmountFlag();
                        firstItem.carOilFreeShow = cardItem.getCarOilFreeShow();
                        // The travel card's user card id and type become carCardId and cardType;
                        // the currentCardItemInfo check below may blank cardType again.
                        carCardId = cardItem.getUserCardId();
                        this.cardType = cardItem.getCardType();
                    }
                    firstItem.chargingRuleUrl = chargingRuleUrl;
                    firstItem.titleText = "出行卡";
                    timeDivisionList.add(firstItem);
                    currentFirstCardItemInfo = firstItem;
                    // Reports the default selection as a click carrying the travel card title; the
                    // other branch reports the time-pricing title instead.
                    RentalEventReporter.getInstance().reportTimeDivisionFreeCardClick("出行卡", "1");

                    CarCardItemInfo secondItem = new CarCardItemInfo();
                    secondItem.isStandard = true;
                    secondItem.isSelected = false;
                    secondItem.travelCard = false;
                    secondItem.biaozhun = carCard.biaozhun;
                    secondItem.oldFee = carCard.oldFee;
                    secondItem.newFee = carCard.newFee;
                    secondItem.activityUrl = mapTime.getActivityUrl();
                    secondItem.preAmountMap = mapTime.getPreAmountMap();
                    secondItem.chargingRuleUrl = chargingRuleUrl;
                    secondItem.titleText = "分时";
                    // carOilFreeShow starts from the card-level value and is raised to 1 if any
                    // biaozhun entry has 1, e.g. card value 0 with entries 0 and 1 gives 1. A
                    // non-empty biaozhun list also sets carUsageAmountFlag to 1; a null or empty
                    // list leaves it unset.
                    secondItem.carOilFreeShow = carCard.carOilFreeShow;
                    List<CarActivityEntity> biaozhunList = carCard.biaozhun;
                    if (biaozhunList != null && biaozhunList.size() > 0) {
                        secondItem.carUsageAmountFlag = 1;
                        if (biaozhunList != null && biaozhunList.size() > 0) {
                            for (int i = 0; i < biaozhunList.size(); i++) {
                                CarActivityEntity carActivityEntity = biaozhunList.get(i);
                                if (carActivityEntity != null) {
                                    int carOilFreeShow = carActivityEntity.getCarOilFreeShow();
                                    if (carOilFreeShow == 1) {
                                        // Stores the matched entry's value, like the else branch.
                                        secondItem.carOilFreeShow = carOilFreeShow;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    timeDivisionList.add(secondItem);
                } else {
//                    分时计价
                    isSelectTimeDivision = true;
                    RentalEventReporter.getInstance().reportTimeDivisionFreeCardClick("分时计价", "1");
                    final CarCardItemInfo firstItem = new CarCardItemInfo();
                    firstItem.isStandard = true;
                    firstItem.isSelected = true;
                    firstItem.travelCard = false;
                    firstItem.biaozhun = carCard.biaozhun;
                    firstItem.oldFee = carCard.oldFee;
                    firstItem.newFee = carCard.newFee;

                    firstItem.activityUrl = mapTime.getActivityUrl();
                    firstItem.preAmountMap = mapTime.getPreAmountMap();
                    firstItem.chargingRuleUrl = chargingRuleUrl;
                    firstItem.titleText = "分时";
                    firstItem.carOilFreeShow = carCard.carOilFreeShow;
                    List<CarActivityEntity> biaozhunList = carCard.biaozhun;
                    if (biaozhunList != null && biaozhunList.size() > 0) {
                        firstItem.carUsageAmountFlag = 1;
                        if (biaozhunList != null && biaozhunList.size() > 0) {
                            for (int i = 0; i < biaozhunList.size(); i++) {
                                CarActivityEntity carActivityEntity = biaozhunList.get(i);
                                if (carActivityEntity != null) {
                                    int carOilFreeShow = carActivityEntity.getCarOilFreeShow();
                                    if (carOilFreeShow == 1) {
                                        firstItem.carOilFreeShow = carOilFreeShow;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    currentFirstCardItemInfo = firstItem;
                    timeDivisionList.add(firstItem);
                }
                // An item already picked wins over the default: the travel card gives false, the
                // standard item gives true, a package gives false, and any pick that is not the
                // travel card blanks cardType.
                if (currentCardItemInfo != null) {
                    if (currentCardItemInfo.travelCard) {
                        isSelectTimeDivision = false;
                    } else {
                        this.cardType = "";
                        if (currentCardItemInfo.isStandard) {
                            isSelectTimeDivision = true;
                        } else {
                            isSelectTimeDivision = false;
                        }
                    }
                }
                // Each package entry becomes an unselected item after the leading ones; a null
                // entry still adds an item but leaves its usage and oil flags unset.
                List<CarActivityEntity> taocan = carCard.taocan;

                if (taocan != null && taocan.size() > 0) {
                    for (int i = 0; i < taocan.size(); i++) {
                        CarCardItemInfo item = new CarCardItemInfo();
                        item.carActivityEntity = taocan.get(i);
                        item.isStandard = false;
                        item.travelCard = false;
                        item.chargingRuleUrl = chargingRuleUrl;
                        item.titleText = "套餐";
                        if (taocan.get(i) != null) {
                            item.carUsageAmountFlag = taocan.get(i).getCarUsageAmountFlag();
                            item.carOilFreeShow = taocan.get(i).getCarOilFreeShow();
                        }
                        timeDivisionList.add(item);
                    }
                }


                timeDivisionInfo.setTimeDivisionList(timeDivisionList);


                // Only the first abatement entry decides the forced-buy flag and title; a null or
                // empty list instead sets insuranceFlag to 0 and abatement to "0".
                List<AbatementEntity> entityList = carCard.abatementList;
                timeDivisionInfo.setAbatementList(entityList);

                if (entityList != null && entityList.size() > 0) {
                    timeDivisionFoceBuyAbatment = entityList.get(0).getForceBuy() == 1;
                    abatTitileDesc = entityList.get(0).getAbatTitileDesc();
                } else {
                    insuranceFlag = 0;
                    abatement = "0";
                }

                // Recomputed here from fsCarInfo; a null switch gives false, since
                // "0".equals(null) is false.
                if (fsCarInfo != null) {
                    openAbatment = "0".equals(fsCarInfo.compensateSwitch);
                    compensateSwitch = fsCarInfo.compensateSwitch;
                    timeDivisionInfo.setOpenAbatement(openAbatment);
                }


                // The parking fee is added before the booking fee, so the service list keeps that
                // order.
                addParkingFee(true);


                addBookFee(true);
                timeDivisionInfo.setServiceList(timeDivisionServiceList);


            }
        }


        return timeDivisionInfo;
    }


    /**
     * Adds a parking fee item only when the fee text is non-empty and not the string "0"; the
     * check compares text, so only that exact string counts as zero.
     */
    private void addParkingFee(boolean isTimeDivision) {
        if (this.parkingCarFee != null) {
            String parkingFee = parkingCarFee.getParkingFee();
            if (!TextUtils.isEmpty(parkingFee) && !parkingFee.equals("0")) {
                ServiceInfoItem serviceInfoItem = new ServiceInfoItem();
                serviceInfoItem.itemType = PARKING_FEE;
                serviceInfoItem.parkingCarFeeEntity = parkingCarFee;
                timeDivisionServiceList.add(serviceInfoItem);
            }
        }
    }


    /**
     * Maps priceType 1 to startPrice, 2 to timeFee and 3 to mileageFee, later entries overwriting
     * earlier ones, and rebuilds standardFee after each non-null entry so the final text uses the
     * last values. Example: entries (1,"10"), (2,"0.5"), (3,"1.2") leave startPrice "10", timeFee
     * "0.5" and mileageFee "1.2" in standardFee. A null or empty list changes none of the four
     * fields.
     */
    private void getStartPrice(List<CarFeeEntity> newFee) {
        if (newFee != null && newFee.size() > 0) {
            for (int i = 0; i < newFee.size(); i++) {
                CarFeeEntity carFeeEntity = newFee.get(i);
                if (carFeeEntity != null) {
                    if (carFeeEntity.getPriceType() == 1) {
                        startPrice = carFeeEntity.getPrice();
                    }
                    if (carFeeEntity.getPriceType() == 2) {
                        timeFee = carFeeEntity.getPrice();
                    }
                    if (carFeeEntity.getPriceType() == 3) {
                        mileageFee = carFeeEntity.getPrice();
                    }
                    standardFee = this.timeFee + "/分钟 + " + this.mileageFee + "/里程 （" + startPrice + ")";
                }
            }
        }
    }

    /**
     * Adds a booking fee item whenever publicFeeItme is set and marks that item as time division.
     */
    private void addBookFee(boolean isTimeDivision) {
        if (publicFeeItme != null) {
            ServiceInfoItem serviceInfoItem = new ServiceInfoItem();
            serviceInfoItem.itemType = BOOK_SERVICE_FEE;
            serviceInfoItem.publicFeeItme = publicFeeItme;
            timeDivisionServiceList.add(serviceInfoItem);
            serviceInfoItem.isTimeDivision = true;
        }
    }

    /**
     * Non-time-division checks only the first entry. Time-division checks up to requestCount
     * entries and shows if any non-empty flag is "0". In that branch a null list shows no dialog.
     */
    public boolean isShowKstsDialog(boolean isTimeDivision, int requestCount) {
        boolean isShow = false;
        if (isShowKsts) {
            if (!isTimeDivision) {
                if (kstsInfo != null && kstsInfo.size() > 0) {
                    kstsItemInfo kstsItemInfo = kstsInfo.get(0);
                    if (kstsItemInfo != null) {
                        String flag = kstsItemInfo.getFlag();
                        if (!TextUtils.isEmpty(flag)) {
                            isShow = flag.equals("0");
                        }
                    }
                }
            } else if (kstsInfo != null) {
                // Clamping keeps get(i) inside the list; a requestCount of 0 or less skips the
                // loop and returns false.
                if (requestCount > kstsInfo.size()) {
                    requestCount = kstsInfo.size();
                }
                for (int i = 0; i < requestCount; i++) {
                    kstsItemInfo kstsItemInfo = kstsInfo.get(i);
                    if (kstsItemInfo != null) {
                        String flag = kstsItemInfo.getFlag();
                        if (!TextUtils.isEmpty(flag)) {
                            // isShow takes each flag's result until one is "0", then the loop
                            // stops; null entries and empty flags are skipped. Example: flags
                            // "1","0" with requestCount 5 clamp to 2 and return true at the second
                            // entry.
                            isShow = flag.equals("0");
                        }
                        if (isShow) {
                            break;
                        }
                    }
                }
            }
        }
        return isShow;
    }

    /**
     * Resets and refills the FS state: empties both lists, stores the response with its maps, fees
     * and limit info, and rebuilds the fee summary. A null bean returns before anything is
     * cleared.
     */
    public void setConfirmFSData(PlaceOrderCarInfo bean) {
        if (bean == null) {
            return;
        }
        timeDivisionServiceList.clear();
        timeDivisionList.clear();
        fsCarInfo = bean;
        String prePayAmount = fsCarInfo.getPrePayAmount();
        if (!TextUtils.isEmpty(prePayAmount)) {
            // A non-empty prepay amount has to parse as a double, or Double.parseDouble throws
            // NumberFormatException; an empty one gives 0.
            prePayAmountFS = Double.parseDouble(this.fsCarInfo.getPrePayAmount());
            prePayAmountDes = this.fsCarInfo.getPrePayAmountDes();
        } else {
            prePayAmountFS = 0;
        }
        mapTime = fsCarInfo.mapTime;
        mapDaily = fsCarInfo.mapDaily;
        parkingCarFee = bean.parkingCarFee;
        parkingVo = bean.parkingVo;
        chargingRuleUrl = bean.chargingRuleUrl;
        if (!TextUtils.isEmpty(bean.compensateSwitch)) {
            // openAbatment changes only when compensateSwitch is non-empty, while compensateSwitch
            // itself is always copied, even when null.
            openAbatment = fsCarInfo.compensateSwitch.equals("0");
        }
        compensateSwitch = fsCarInfo.compensateSwitch;
        CarAloneEntity carInfo = bean.carInfo;
        if (carInfo != null) {
            // Only the string "1" turns the flag on; carLimitInfo is rebuilt from the car info on
            // every call that has one.
            isShowKsts = !TextUtils.isEmpty(carInfo.getIsShowKsts()) && carInfo.getIsShowKsts().equals("1");

            carLimitInfo = new CarLimitInfo();
            carLimitInfo.setKstsH5Url(carInfo.getKstsH5Url());
            kstsInfo = carInfo.getKstsInfo();
            carLimitInfo.setKstsInfo(kstsInfo);
            carLimitInfo.setKstsTextFs(carInfo.getKstsTextFs());
            carLimitInfo.setKstsTextRz(carInfo.getKstsTextRz());
            carLimitInfo.setKstsTitle(carInfo.getKstsTitle());
            remindUrl = carInfo.getRemindUrl();
        }
        // Prices come from newFee when it has entries, otherwise from oldFee; the contract list
        // and estimated amount are read from the same mapTime.
        if (mapTime != null && mapTime.getCarCard() != null) {
            carCardEntity = mapTime.getCarCard();
            timeContractList = mapTime.getContractList();
            EstimateAmountEntity preAmountMap = mapTime.getPreAmountMap();
            if (preAmountMap != null) {
                valuaOrAmount = preAmountMap.getAmount();
            }
            List<CarFeeEntity> newFee = carCardEntity.newFee;
            if (newFee != null && newFee.size() > 0) {
                getStartPrice(mapTime.getCarCard().newFee);
            } else {
                getStartPrice(mapTime.getCarCard().oldFee);
            }
        }


    }

    /**
     * Fills the RZ state; unlike setConfirmFSData it clears no list, and among the fields the FS
     * path uses it only overwrites mapDaily, compensateSwitch, openAbatment and the limit fields.
     * A null bean changes nothing.
     */
    public void setConfirmRZData(PlaceOrderCarInfo bean) {
        if (bean == null) {
            return;
        }
        rzCarInfo = bean;
        mapDaily = rzCarInfo.mapDaily;
        // dailyPrice and dailyContractList are updated only when a daily sum price is present;
        // otherwise they keep their earlier values.
        if (mapDaily != null && !TextUtils.isEmpty(mapDaily.getDailySumPrice())) {
            dailyPrice = mapDaily.getDailySumPrice();
            dailyContractList = mapDaily.getContractList();
        }
        if (!TextUtils.isEmpty(bean.compensateSwitch)) {
            openAbatment = rzCarInfo.compensateSwitch.equals("0");
        }
        compensateSwitch = rzCarInfo.compensateSwitch;

        CarAloneEntity carInfo = bean.carInfo;
        // Overwrites the same ksts fields as setConfirmFSData, so whichever setter ran last
        // decides both dialog checks.
        if (carInfo != null) {
            isShowKsts = !TextUtils.isEmpty(carInfo.getIsShowKsts()) && carInfo.getIsShowKsts().equals("1");

            carLimitInfo = new CarLimitInfo();
            carLimitInfo.setKstsH5Url(carInfo.getKstsH5Url());
            kstsInfo = carInfo.getKstsInfo();
            carLimitInfo.setKstsInfo(kstsInfo);
            carLimitInfo.setKstsTextFs(carInfo.getKstsTextFs());
            carLimitInfo.setKstsTextRz(carInfo.getKstsTextRz());
            carLimitInfo.setKstsTitle(carInfo.getKstsTitle());
            remindUrl = carInfo.getRemindUrl();
        }


    }

    /**
     * Shows the dialog if any of the first requestCount entries has flag "0". A null kstsInfo
     * shows no dialog.
     */
    public boolean isShowKstsDialog(int requestCount) {
        boolean isShow = false;
        // Needs both isShowKsts and a non-null list; the loop then works like the time-division
        // branch of the other overload, e.g. flags "1","1" give false.
        if (isShowKsts && kstsInfo != null) {

            if (requestCount > kstsInfo.size()) {
                requestCount = kstsInfo.size();
            }
            for (int i = 0; i < requestCount; i++) {
                kstsItemInfo kstsItemInfo = kstsInfo.get(i);
                if (kstsItemInfo != null) {
                    String flag = kstsItemInfo.getFlag();
                    if (!TextUtils.isEmpty(flag)) {
                        isShow = flag.equals("0");
                    }
                    if (isShow) {
                        break;
                    }
                }
            }
        }
        return isShow;
    }
}
