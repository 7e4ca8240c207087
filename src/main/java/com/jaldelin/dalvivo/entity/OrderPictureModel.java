/*
 * Turns order photo data into a CheckCarInfo with two lists of labelled CheckCarPicture entries,
 * front and behind. One overload reads an OrderPicture: it first adds the named fixed angles,
 * skipping empty URLs, then appends the check-list photos, labelled by getValue and split by user
 * car type. The other overload puts DeliveryCarPicBean basic pictures in front and damage pictures
 * in behind.
 */
package com.jaldelin.dalvivo.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPictureModel {
    /**
     * If orderPicture is null, a new CheckCarInfo is returned without this method assigning its
     * front or behind lists.
     */
    public static CheckCarInfo getPicture(OrderPicture orderPicture) {
        CheckCarInfo checkCarInfo = new CheckCarInfo();
        List<CheckCarPicture> front = new ArrayList();
        List<CheckCarPicture> behind = new ArrayList();
        if (orderPicture != null) {
            List<CheckListPicture> checkListPicture =
                    orderPicture.getCheckListPicture();
            FixedAnglePicture fixedAnglePicture = orderPicture.getFixedAnglePicture();
            // Three pickup-angle photos can go into front and five return-angle photos into
            // behind, in this fixed order. TextUtils.isEmpty treats both null and "" as empty, so
            // those angles add no entry.
            if (fixedAnglePicture != null) {
                String pLeftFront = fixedAnglePicture.getpLeftFront();        // 取车角度主驾前
                String pRightFront = fixedAnglePicture.getpRightFront();       // 取车角度副驾前
                String pBehind = fixedAnglePicture.getpBehind();          // 取车角度后
                if (!TextUtils.isEmpty(pLeftFront)) {
                    front.add(new CheckCarPicture("主驾侧车身(含轮胎)", pLeftFront));
                }
                if (!TextUtils.isEmpty(pRightFront)) {
                    front.add(new CheckCarPicture("副驾侧车身(含轮胎)", pRightFront));
                }
                if (!TextUtils.isEmpty(pBehind)) {
                    front.add(new CheckCarPicture("车身后侧", pBehind));
                }

                String oLeftFront = fixedAnglePicture.getoLeftFront();   // 还车角度主驾前
                String oRightFront = fixedAnglePicture.getoRightFront(); // 还车角度副驾前
                String oBehind = fixedAnglePicture.getoBehind();         // 还车角度后
                String oFrontSeats = fixedAnglePicture.getoFrontSeats(); // 还车前排
                String oBehindSeats = fixedAnglePicture.getoBehindSeats();//还车后排
                if (!TextUtils.isEmpty(oLeftFront)) {
                    behind.add(new CheckCarPicture("主驾侧车身(含轮胎)", oLeftFront));
                }
                if (!TextUtils.isEmpty(oRightFront)) {
                    behind.add(new CheckCarPicture("副驾侧车身(含轮胎)", oRightFront));
                }
                if (!TextUtils.isEmpty(oBehind)) {
                    behind.add(new CheckCarPicture("车身后侧", oBehind));
                }
                if (!TextUtils.isEmpty(oFrontSeats)) {
                    behind.add(new CheckCarPicture("车内前排", oFrontSeats));
                }
                if (!TextUtils.isEmpty(oBehindSeats)) {
                    behind.add(new CheckCarPicture("车内后排", oBehindSeats));
                }
            }
            // Check-list photos are appended after the fixed-angle entries. A list that is null or
            // empty adds nothing.
            if (checkListPicture != null && checkListPicture.size() > 0) {
                for (CheckListPicture picture : checkListPicture) {
                    // Translates the tp code into a display label. A null or unknown code gets the
                    // default label.
                    String tpKey = getValue(picture.getTp());
                    // Unlike the fixed angles, this entry is added whether or not imgUrl is empty.
                    CheckCarPicture picture1 = new CheckCarPicture(tpKey, picture.getImgUrl());
                    // Only a userCarType of exactly "0" goes to front; any other value, including
                    // null, goes to behind. Calling equals on the literal avoids a
                    // NullPointerException when the type is null.
                    if ("0".equals(picture.getUserCarType())) {
                        front.add(picture1);
                    } else {
                        behind.add(picture1);
                    }
                }
            }
            // The lists are assigned only when the input is non-null.
            checkCarInfo.behind = behind;
            checkCarInfo.front = front;
        }
        return checkCarInfo;
    }

    /**
     * Maps a picture-type code to its label with a case-sensitive match. For example, "LB_TYRE"
     * yields 左后轮, while "lb_tyre", an unknown code or null all yield 用车照片.
     */
    private static String getValue(String keyType) {
        String value;
        // Switching on a null String throws a NullPointerException, so null is replaced with "",
        // which falls to the default case.
        switch (keyType == null ? "" : keyType) {
            case "L_DOOR":
                value = "左车门";
                break;
            case "R_DOOR":
                value = "右车门";
                break;
            case "CARINSIDE":
                value = "车内";
                break;
            case "R_REFLECTOR":
                value = "右后视镜";
                break;
            case "TRUNK":
                value = "后备箱盖";
                break;
            case "LB_SIDE":
                value = "左后侧";
                break;
            case "LB_TYRE":
                value = "左后轮";
                break;
            case "CARCOVER":
                value = "引擎盖";
                break;
            case "LF_SIDE":
                value = "左前侧";
                break;
            case "LF_TYRE":
                value = "左前轮";
                break;
            case "CARHEAD":
                value = "前保险杠";
                break;
            case "CARTAIL":
                value = "后保险杠";
                break;
            case "L_REFLECTOR":
                value = "左后视镜";
                break;
            case "RB_SIDE":
                value = "右后侧";
                break;
            case "RB_TYRE":
                value = "右后轮";
                break;
            case "RF_SIDE":
                value = "右前侧";
                break;
            case "RF_TYRE":
                value = "右前轮";
                break;
            default:
                value = "用车照片";
                break;
        }
        return value;
    }

    /**
     * Basic pictures go to front and damage pictures to behind, in list order, with getDesc as the
     * label. No entries are filtered out. If the bean is null, this method leaves front and behind
     * unassigned, like the other overload.
     */
    public static CheckCarInfo getPicture(DeliveryCarPicBean deliveryCarPicBean) {
        CheckCarInfo checkCarInfo = new CheckCarInfo();
        List<CheckCarPicture> front = new ArrayList();
        List<CheckCarPicture> behind = new ArrayList();
        if (deliveryCarPicBean != null) {
            List<DeliveryCarPicListBean> carBasicPictures =
                    deliveryCarPicBean.getCarBasicPictures();
            List<DeliveryCarPicListBean> carDamgePictures =
                    deliveryCarPicBean.getCarDamgePictures();
            if (carBasicPictures != null && carBasicPictures.size() > 0) {
                for (DeliveryCarPicListBean deliveryCarPicListBean : carBasicPictures) {
                    CheckCarPicture picture =
                            new CheckCarPicture(deliveryCarPicListBean.getDesc(),
                                    deliveryCarPicListBean.getCarPic());
                    front.add(picture);
                }
            }
            if (carDamgePictures != null && carDamgePictures.size() > 0) {
                for (DeliveryCarPicListBean deliveryCarPicListBean : carDamgePictures) {
                    CheckCarPicture picture =
                            new CheckCarPicture(deliveryCarPicListBean.getDesc(),
                                    deliveryCarPicListBean.getCarPic());
                    behind.add(picture);
                }
            }
            checkCarInfo.behind = behind;
            checkCarInfo.front = front;
        }
        return checkCarInfo;
    }
}
