package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the paths of using the car: checks before use, Bluetooth keys, quick return, charging, the clean-car task.
 */
public final class GatewayUse {

    private GatewayUse() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        // the running fee of an order in use (the in-use card's "当前费用"); once returned, its bill
        auth.put("orderBill/priceInfo", GatewayUse::priceInfo);
        auth.put("api3_order/dailyRent/priceInfo", GatewayUse::priceInfo);
        // the daily-rent door paths take daily-rent orders (orderSource 6) only
        auth.put("api3_order/dailyRent/openDoor.json", r -> daily(r, id -> r.state.openDoor(id)));
        auth.put("api3_order/dailyRent/closeDoor.json", r -> daily(r, id -> r.state.closeDoor(id)));
        // quick return: the parking's cars with the plates standing there (the region picker reads their first letters),
        // and the return of the order's car named by its plate
        pub.put("car/queryCarByParkingId", GatewayUse::carsWithPlates);
        // checks before use: the steps of the order's car, the photo check's settings, each uploaded photo checked, the photos kept
        auth.put("order/progressBarByCar.json", GatewayUse::steps);
        // the app counts every photo uploaded against numberOfRetakes, the four first ones too: 2 retakes are left after them
        auth.put("api3_oss/car_img/config", r -> GatewayServer.obj("carImgCheckSwitch", r.state.carImgCheckSwitch, "numberOfRetakes", 4 + 2,
                "plateMatchThreshold", 0.8, "plateReliabilityThreshold", 0.8, "carClassifyReliabilityThreshold", 0.8,
                "takeCarPhotoTips", "请拍摄车辆四角，确认车辆外观完好"));
        auth.put("api3_oss/car_img/check", GatewayUse::checkPhoto);
        auth.put("orderTrigger/uploadCarBeforeImage.json", r -> keepPhotos(r, "p", "carBeforeImages"));
        // the return's photos (the app asks for them when the order's userCarAfterTakePictureAgain is 1)
        auth.put("orderTrigger/uploadCarAfterImage.json", r -> keepPhotos(r, "o", "carAfterImages"));
        auth.put("orderTrigger/returnFindCar", GatewayUse::returnByPlate);
        // returning the order in use: the check before the return dialog, then the return after its lock
        auth.put("orderTrigger/recSettle.json", GatewayUse::returnCar);
        // the door key check of a booked or running order: the page then opens the door and goes on to the in-use screen
        auth.put("order/adCheck.json", GatewayUse::adCheck);
        // the parkings where the car in use may be returned (the in-use map's markers), and the order's return parking changed to one
        auth.put("api3Asset/parking/returnParkingListV1.json", GatewayUse::returnParkings);
        auth.put("order/updateOrderReturnParking.json", GatewayUse::changeReturnParking);
        // the order, with what the older in-use screens read of it (UsingOrderEntity)
        auth.put("order/dynamicInfo.json", GatewayUse::usingOrder);
        // the photo check's parking evaluation: who left the car there last (the user may rate how it was parked),
        // and the rating kept with the user's order
        auth.put("problem/parkingEvaluation.json", GatewayUse::lastParker);
        auth.put("problem/saveCarEvaluate.json", GatewayUse::rateParking);
        // a problem met in the car (the equipment that failed, or the older screen's work order type), kept with the order
        auth.put("problem/submitInCarProblem.json", GatewayUse::inCarProblem);
    }

    /**
     * The order with the fields of UsingOrderEntity made from it: its package (a daily rent's days and price, none for an
     * hourly order), the fee so far, its take and return parkings (the return one may be changed while in use), the car's
     * plate, battery and range, whether a charge of the order runs, the seconds of use so far (endOrderTime) and its free
     * return window, with the switch that offers an hourly order in use its free return while the window is open. The
     * stand-in has no return booking, no reserved space, no no-return service, no feedback and no guide page: those flags are 0.
     */
    static Object usingOrder(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null) {
            return new JSONObject();
        }
        JSONObject a = (JSONObject) o.clone();
        String id = o.getString("orderId");
        boolean inUse = r.state.phase(id) == GatewayState.Phase.IN_USE;
        a.put("packageText", "6".equals(o.getString("orderSource"))
                ? "日租套餐：" + o.getIntValue("expectDays") + "天，" + o.get("dailyPrice") + "元/天" : "");
        a.put("packageTextUrl", "");
        int minutes = inUse ? GatewayState.minutes(o, System.currentTimeMillis()) : o.getIntValue("minute");
        String fee = String.valueOf(inUse ? GatewayState.fee(o, minutes) : o.getIntValue("totalAmount"));
        a.put("totalAmount", fee);
        // the fee so far, before the bill has an amount (the booked screen's settle dialog and waiting-fee row read them)
        a.put("endOrderFee", fee);
        a.putIfAbsent("amount", fee);
        a.put("amountDetails", GatewayServer.obj("name", "用车费用", "value", fee, "node",
                GatewayServer.arr(GatewayServer.obj("name", "时长费（" + minutes + "分钟）", "value", fee + "元"))));
        JSONObject take = parking(o.get("takeParkingId"), o.get("parkingName"), o.get("parkingAdress"), o.get("takeParkingLat"),
                o.get("takeParkingLon"));
        JSONObject ret = parking(o.get("returnParkingId"), o.get("returnParkingName"), o.get("returnParkingAdress"),
                o.get("returnParkingLat"), o.get("returnParkingLon"));
        a.put("takeParking", take);
        // with no return parking asked for at booking, the car goes back where it was taken
        a.put("defaultParking", take);
        a.put("returnParking", ret);
        a.put("parking", ret);
        a.put("parkingReturnType", inUse ? 1 : 0);
        a.put("isShowChange", inUse ? 1 : 0);
        a.put("reservationInfo", "请将车辆还至" + o.get("returnParkingName"));
        a.put("carCount", GatewayData.carsAt(o.getString("returnParkingId"), r.state.busyCars()).size());
        a.put("nowTime", System.currentTimeMillis() / 1000);
        JSONObject car = o.getJSONObject("carInfo");
        a.put("plateNum", o.get("carPlateNum"));
        a.put("power", car.get("battery"));
        a.put("remainMileage", car.get("appRemainMileage"));
        boolean charging = false;
        synchronized (GatewayCharging.class) {
            for (JSONObject c : GatewayCharging.state(r).charges.values()) {
                charging |= id.equals(c.getString("orderId")) && "2".equals(c.getString("startChargeSeqStat"));
            }
        }
        a.put("isCharging", charging ? 1 : 0);
        for (String flag : new String[]{"appointmentSwitch", "isReturnRealParking", "isNoReturn", "isShowFeedBack", "isForceShowGuide"}) {
            a.put(flag, 0);
        }
        // the seconds of use so far, from which the order screen counts up beside its waiting fee
        a.put("endOrderTime", inUse ? (System.currentTimeMillis() - o.getLongValue("startTime")) / 1000 : 0);
        r.state.withFreeReturn(a);
        // the order screen offers an hourly order in use its free return (免费还车 counting down) only on this switch;
        // a daily rent's order screen offers its own from the window alone
        a.put("freeReturnCarNewSwitch", inUse && !"6".equals(o.getString("orderSource"))
                && a.getIntValue("freeReturnCarState") == 1 ? "1" : "0");
        return a;
    }

    /** A parking as the app's ParkingEntity: an ordinary one (not a fixed return point, no parking fee, returns taken). */
    static JSONObject parking(Object id, Object name, Object address, Object lat, Object lon) {
        return GatewayServer.obj("parkingId", id, "parkingName", name, "parkingAddress", address, "parkingLat", lat,
                "parkingLon", lon, "parkingKind", 0, "parkingChargeType", 0, "parkingReturnType", 1);
    }

    /** The city's parkings as the app's ReturnParkingListBean, each open for returns. */
    static Object returnParkings(GatewayServer.Req r) {
        JSONArray list = new JSONArray();
        for (Object[] p : GatewayData.PARKINGS) {
            if (p.length == 5) {
                list.add(GatewayServer.obj("parkingId", p[0], "parkingKind", 0, "returnState", 1, "takeSign", 1,
                        "returnSign", 1, "returntTimeState", 1, "lat", p[3], "lon", p[4]));
            }
        }
        return GatewayServer.obj("superStop", 0, "virtualSwitch", 0, "parkingList", list);
    }

    /** The order in use is to be returned at the parking given (one of the city's). */
    static Object changeReturnParking(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null || r.state.phase(o.getString("orderId")) != GatewayState.Phase.IN_USE) {
            return new GatewayServer.Failure(1301, "订单不在用车中");
        }
        Object[] p = GatewayData.parkingRow(r.get("newReturnParkingId"));
        if (p == null || p.length != 5) {
            return new GatewayServer.Failure(1324, "该网点不可还车");
        }
        o.put("returnParkingId", p[0]);
        o.put("returnParkingName", p[1]);
        o.put("returnParkingAdress", p[2]);
        o.put("returnParkingLat", p[3]);
        o.put("returnParkingLon", p[4]);
        return new JSONObject();
    }

    static Object adCheck(GatewayServer.Req r) {
        JSONObject o = r.order();
        GatewayState.Phase p = o == null ? null : r.state.phase(o.getString("orderId"));
        if (p != GatewayState.Phase.BOOKED && p != GatewayState.Phase.IN_USE) {
            return new GatewayServer.Failure(1301, "订单不在用车中");
        }
        return GatewayServer.obj("orderId", o.getString("orderId"), "routerUrl", "dalvivo://inusedetail/" + o.getString("orderId"));
    }

    /** An order in use: its fee so far, by the minute since the door opened; otherwise the bill. */
    static Object priceInfo(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null || r.state.phase(o.getString("orderId")) != GatewayState.Phase.IN_USE) {
            return GatewayServer.bill(r);
        }
        int minutes = GatewayState.minutes(o, System.currentTimeMillis());
        return GatewayServer.obj("orderId", o.getString("orderId"), "orderType", 0, "totalAmount", String.valueOf(GatewayState.fee(o, minutes)),
                "content", "已用车" + minutes + "分钟");
    }

    /** A door step on the daily-rent path: refused for an order that is not a daily rent. */
    static Object daily(GatewayServer.Req r, GatewayServer.OrderAction a) {
        JSONObject o = r.order();
        if (o != null && !"6".equals(o.getString("orderSource"))) {
            return new GatewayServer.Failure(1404, "该订单不是日租订单");
        }
        return GatewayServer.act(r, a);
    }

    static Object carsWithPlates(GatewayServer.Req r) {
        Object o = GatewayServer.carCards(r);
        if (o instanceof JSONObject) {
            JSONArray plates = new JSONArray();
            for (Object c : GatewayData.carsAt(r.get("parkingId"), java.util.Collections.<String>emptySet())) {
                plates.add(((JSONObject) c).getString("plateNum"));
            }
            ((JSONObject) o).put("carCount", plates.size());
            ((JSONObject) o).put("plateNumList", plates);
        }
        return o;
    }

    /** The plate given must be the order's car's (the dot of the plate aside); the car is then returned, if it stands at its return parking. */
    static Object returnByPlate(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null || r.state.phase(o.getString("orderId")) != GatewayState.Phase.IN_USE) {
            return new GatewayServer.Failure(1301, "订单不在用车中");
        }
        String given = String.valueOf(r.get("plateNum")).replace("·", "");
        if (!given.equals(o.getString("carPlateNum").replace("·", ""))) {
            return new GatewayServer.Failure(1329, "车牌号与订单车辆不符");
        }
        if (!atReturnParking(o)) {
            return new GatewayServer.Failure(1324, AWAY_FROM_RETURN_PARKING);
        }
        r.state.returnCar(o.getString("orderId"));
        return new JSONObject();
    }

    /** How near (metres) the car must stand to the order's return parking to be returned. */
    static final double RETURN_RADIUS = 200;
    /** The steps of the return dialog's lock and return; the fourth is the car standing at the return parking. */
    static final String[] RETURN_STEPS = {"车门已关闭", "车灯已关闭", "车辆已熄火", "车辆在还车网点内", "锁车断电", "订单结算"};
    static final String AWAY_FROM_RETURN_PARKING = "车辆不在还车网点内，请更换还车网点";

    /** Whether the order's car stands at the order's return parking. */
    static boolean atReturnParking(JSONObject o) {
        JSONObject car = o.getJSONObject("carPosition");
        return GatewayData.distanceMetres(car.getDoubleValue("lat"), car.getDoubleValue("lon"),
                o.getDoubleValue("returnParkingLat"), o.getDoubleValue("returnParkingLon")) <= RETURN_RADIUS;
    }

    /**
     * The order in use is returned only while its car stands at the order's return parking. The card's check before the
     * return dialog (sent with knowChargeReturnCar) answers the dialog's steps and offers the quick return by plate
     * (userReturnCar 1), or refuses with 1324 (the app then offers to change the return parking); the dialog's return
     * after its lock (sent with returnSelfPlateNum) returns the car, or refuses with 1400 and the steps (the first, the door,
     * from the car's door state; the fourth failed), and the cars at the parking (the dialog then offers the quick return by plate).
     */
    static Object returnCar(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null || r.state.phase(o.getString("orderId")) != GatewayState.Phase.IN_USE) {
            return GatewayServer.act(r, id -> r.state.returnCar(id));
        }
        boolean there = atReturnParking(o);
        boolean check = r.body.containsKey("knowChargeReturnCar");
        if (!there && check) {
            return new GatewayServer.Failure(1324, AWAY_FROM_RETURN_PARKING);
        } else if (!there) {
            JSONArray tips = new JSONArray();
            for (int i = 0; i < RETURN_STEPS.length; i++) {
                tips.add(GatewayServer.obj("title", RETURN_STEPS[i], "status", i == 0 ? o.getIntValue("doorState") == 0 : i < 3));
            }
            int cars = GatewayData.carsAt(o.getString("returnParkingId"), java.util.Collections.<String>emptySet()).size();
            return new GatewayServer.Failure(1400, "车辆不在还车网点内", GatewayServer.obj("carCount", cars, "tips", tips));
        } else if (check) {
            return GatewayServer.obj("orderId", o.getString("orderId"), "tips", GatewayServer.arr((Object[]) RETURN_STEPS),
                    "userReturnCar", 1);
        }
        return GatewayServer.act(r, id -> r.state.returnCar(id));
    }

    /** The cars whose use starts with the photo check (the stand-in's one car that asks for it). */
    static final java.util.Set<String> CHECKED_CARS = java.util.Collections.singleton("C2004");
    /** The sides of the car photographed, under the keys the app sends them with: "p" and the side before use, "o" and the side at the return. */
    static final String[] PHOTO_SIDES = {"LeftFront", "RightFront", "LeftBehind", "RightBehind", "Behind"};

    static Object steps(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        JSONArray steps = new JSONArray();
        if (CHECKED_CARS.contains(o.getString("carId"))) {
            steps.add(GatewayServer.obj("tagkey", "1", "text", "拍照验车", "state", 1,
                    "completeState", o.containsKey("carBeforeImages") ? 1 : 0));
        }
        return GatewayServer.obj("orderId", o.getString("orderId"), "proList", steps);
    }

    /** The photo checks marked to refuse: "orderId/type" → the reason the check gives. */
    static final class RefusedChecks {
        final Map<String, String> reasons = new ConcurrentHashMap<>();
    }

    /** The order's next photo of the side (the app's photo type) is refused by the check with the reason (only a test's own call marks it). */
    public static void refuseNextCheck(GatewayState state, String orderId, int type, String reason) {
        state.area(RefusedChecks.class, RefusedChecks::new).reasons.put(orderId + "/" + type, reason);
    }

    /**
     * A photo passes when the stand-in holds it (it was uploaded), unless its side's next check was marked to refuse; the
     * answer is the app's OcrResBean (success 0, the reason).
     */
    static Object checkPhoto(GatewayServer.Req r) {
        String url = r.get("imgUrl");
        int type = r.body.getIntValue("type");
        boolean held = url != null && r.state.file(url) != null;
        JSONObject o = r.order();
        String refused = held && o != null
                ? r.state.area(RefusedChecks.class, RefusedChecks::new).reasons.remove(o.getString("orderId") + "/" + type) : null;
        boolean passed = held && refused == null;
        return GatewayServer.obj("success", passed ? 1 : 0, "message", passed ? "" : held ? refused : "照片未上传", "type", type,
                "imgUrl", url, "node", r.body.getIntValue("node"), "orderId", r.get("orderId"));
    }

    /**
     * The photos sent under the keys of the prefix, each uploaded here, kept on the order under field: a side sent replaces
     * that side's photo, the others stay (the app sends the photos once more one side a request, from its upload cache).
     */
    static Object keepPhotos(GatewayServer.Req r, String prefix, String field) {
        JSONObject o = r.order();
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        JSONObject photos = new JSONObject();
        if (o.containsKey(field)) {
            photos.putAll(o.getJSONObject(field));
        }
        for (String side : PHOTO_SIDES) {
            String key = prefix + side;
            String url = r.get(key);
            if (url != null && !url.isEmpty()) {
                if (r.state.file(url) == null) {
                    return new GatewayServer.Failure(400, "照片未上传");
                }
                photos.put(key, url);
            }
        }
        o.put(field, photos);
        return new JSONObject();
    }

    /**
     * The user's order on the car named, and the order before it on the same car that ended (its user parked it there),
     * as {order, last}; or the Failure when the car is not named, unknown, or not the user's order's car.
     */
    static Object[] orderAndLast(GatewayServer.Req r, String carId, String orderId) {
        if (carId == null || carId.isEmpty()) {
            return new Object[]{new GatewayServer.Failure(400, "缺少车辆编号")};
        }
        if (GatewayData.carRow(carId) == null) {
            return new Object[]{new GatewayServer.Failure(404, "车辆不存在")};
        }
        JSONObject o = orderId == null ? r.state.currentOrder(r.phone) : r.state.order(orderId);
        if (o == null || !r.phone.equals(o.getString("phone")) || !carId.equals(o.getString("carId"))) {
            return new Object[]{new GatewayServer.Failure(1301, "订单不存在")};
        }
        JSONObject last = null;
        for (JSONObject c : r.state.carOrders(carId)) {
            GatewayState.Phase p = r.state.phase(c.getString("orderId"));
            if (c == o) {
                break;
            }
            if (p != GatewayState.Phase.BOOKED && p != GatewayState.Phase.IN_USE && p != GatewayState.Phase.CANCELLED) {
                last = c;
            }
        }
        return new Object[]{o, last};
    }

    /** The last user of the car (EvaluationInfoBean): the rating is offered when there is one and the order has not rated yet. */
    static Object lastParker(GatewayServer.Req r) {
        Object[] ol = orderAndLast(r, r.get("carId"), null);
        if (ol[0] instanceof GatewayServer.Failure) {
            return ol[0];
        }
        JSONObject last = (JSONObject) ol[1];
        JSONObject u = last == null ? new JSONObject() : r.state.user(last.getString("phone"));
        boolean open = last != null && !((JSONObject) ol[0]).containsKey("parkingEvaluation");
        return GatewayServer.obj("switchEvaluation", open ? 1 : 0, "lastHeadImg", u.getString("headImg"),
                "lastNickName", u.getString("nickName"), "lastSex", u.getString("sex"));
    }

    /** The user's rating (evaluateResult 1: well parked, 0: badly) of the last user's parking, kept with the order, once. */
    static Object rateParking(GatewayServer.Req r) {
        String result = r.get("evaluateResult");
        if (!"0".equals(result) && !"1".equals(result)) {
            return new GatewayServer.Failure(400, "评价结果有误");
        }
        String orderId = r.get("currentOrderId");
        Object[] ol = orderAndLast(r, r.get("carId"), orderId == null ? "" : orderId);
        if (ol[0] instanceof GatewayServer.Failure) {
            return ol[0];
        }
        JSONObject o = (JSONObject) ol[0];
        JSONObject last = (JSONObject) ol[1];
        if (last == null) {
            return new GatewayServer.Failure(1330, "该车辆没有可评价的停车");
        }
        if (o.containsKey("parkingEvaluation")) {
            return new GatewayServer.Failure(1331, "已评价");
        }
        o.put("parkingEvaluation", GatewayServer.obj("evaluateResult", Integer.parseInt(result), "carId", o.getString("carId"),
                "lastOrderId", last.getString("orderId"), "lastPhone", last.getString("phone"), "time", System.currentTimeMillis()));
        return new JSONObject();
    }

    /** An in-car problem of the user's order of that car, kept with the order; a problem without its type is refused. */
    static Object inCarProblem(GatewayServer.Req r) {
        String type = r.get("workOrderType");
        if (type == null || type.isEmpty()) {
            return new GatewayServer.Failure(400, "缺少问题类型");
        }
        Object[] ol = orderAndLast(r, r.get("carId"), r.get("orderId"));
        if (ol[0] instanceof GatewayServer.Failure) {
            return ol[0];
        }
        JSONObject o = (JSONObject) ol[0];
        JSONArray problems = o.getJSONArray("inCarProblems");
        if (problems == null) {
            problems = new JSONArray();
            o.put("inCarProblems", problems);
        }
        problems.add(GatewayServer.obj("type", type, "time", System.currentTimeMillis()));
        return new JSONObject();
    }
}
