/*
 * Public-field response bean holding one order's flags, counts, texts, parking coordinates and
 * nested objects (CustomerReportBean, Supplier, CarInfo, CarPosition). It has no methods, so
 * callers read and write the fields directly. Primitive fields stay 0, 0.0 or false until
 * assigned, so an absent value looks the same as an explicit zero.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class OrderInfo extends BaseRespBean {

    /**
     * A String, while the other fields named with Switch in this class are ints, so it is compared
     * as text rather than as a number.
     */
    public String                 updateCarNameSwitch;
    public int                    rescueFeeState;
    public int                    changeCarSwitch;
    public int                    surplusChangeCarCount;
    public String                 isNoDes;
    public String                 isYesDes;
    public String                 iconJumpUrl;
    public String                 iconImg;
    public int                    sysChangeCarCount;
    public String                 cleanProblemH5Url;
    public int                    isCleanProblem;
    public String                 parkingFormDesc;
    public int                    rewardSwitch;
    /**
     * Pairs with returnParkingLat, declared further down; keep the two in step when editing.
     */
    public double                 returnParkingLon;
    public String                 returnParkingId;
    public boolean                everydayCarClean;
    public String                 reportVerifyUrl;

    public int                    reportVerifyCount;
    public String                 changeCarDesc;
    public CustomerReportBean     customerReportVerify;
    public String                 orderId;
    public String                 returnOfficialDesc;
    public String                 returnParkingAdress;
    public String                 parkingName;
    public String                 abatement;
    public int                    surplusCancelCount;
    public Supplier               supplier;
    public String                 returnParkingName;
    public String                 parkingAdress;
    /**
     * A String, unlike the int surplusCancelCount above, so it must be parsed before any count
     * arithmetic.
     */
    public String                 surplusSurplusCount;
    public String                 returnParkingLocation;
    public int                    repInsuSwitch;
    public String                 hasRepInsuUrl;
    public String                 remitFaceDesc;
    public String                 parkingForm;
    public String                 officialDesc;
    public double                 returnParkingLat;
    public String                 carTypeId;
    /**
     * Pairs with takeParkingLon two lines down.
     */
    public double                 takeParkingLat;
    public String                 takeParkingId;
    public double                 takeParkingLon;
    public int                    evaluationCount;
    public List<String>           evaluationList;
    public String                 returnParkingKind;
    public String                 carId;
    /**
     * carInfo carries its own lon and lat, as does carPosition. They are separate objects, and
     * nothing here keeps their coordinates equal.
     */
    public CarInfo                carInfo;
    public CarPosition            carPosition;
    public String                 carLicenseUrl;
    public int                    abateGiveWay;
    public int                    carCleanSwitch;
    public String                 carUseType;
    public String                 cityCode;
}
