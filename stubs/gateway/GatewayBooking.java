package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static gateway.GatewayServer.arr;
import static gateway.GatewayServer.obj;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the booking paths beyond the hourly and daily rent: door delivery, discounted cars, long-term whole rent; an hourly order's cancel reasons.
 */
final class GatewayBooking {

    /** Door delivery: the car types brought to the door (carTypeId, price a day), at cars free in the city. */
    static final Object[][] DELIVERY_TYPES = {
            {"T01", 169},
            {"T03", 189},
    };

    /** The orders a user may cancel in a day. */
    static final int CANCELS_A_DAY = 3;

    /** The reasons offered when a delivery order is cancelled. */
    static final String[] CANCEL_REASONS = {"行程有变", "等待时间过长", "选错车型", "其他原因"};

    /**
     * The reasons asked after an hourly order is cancelled (operateType 1) or its car given back free (2): each type
     * (typeId, name, whether staff get a work sheet) with its problems (detailId:name). The template type takes the
     * reason in the user's words, under the one problem the app gives it.
     */
    static final String[][] ORDER_PROBLEMS = {
            {"1", "PC1", "行程有变", "0", "PC11:临时有事，不用车了", "PC12:改用其他出行方式"},
            {"1", "PC2", "车辆问题", "1", "PC21:电量或续航不足", "PC22:车内不整洁", "PC23:车辆有损伤"},
            {"1", "PC3", "找不到车", "0", "PC31:车辆位置不准", "PC32:网点不好找"},
            {"1", "CUSTOMERSERVICE_REPORT_TEMPLATE_P_O", "其他原因", "1"},
            {"2", "PF1", "车辆无法使用", "1", "PF11:车辆无法启动", "PF12:车门无法打开", "PF13:电量不足"},
            {"2", "PF2", "车况问题", "1", "PF21:车内不整洁", "PF22:车辆有损伤"},
            {"2", "CUSTOMERSERVICE_REPORT_TEMPLATE_P_O", "其他原因", "1"},
    };
    static final String TEMPLATE_PROBLEM = "CUSTOMERSERVICE_REPORT_TEMPLATE_P_A_C";

    /** Discounted cars: cars the operator wants moved (dispatchId, carId, the parking it goes to, the share of the price paid). */
    static final Object[][] DISPATCHES = {
            {7, "C2004", "P1004", 0.5},
            {8, "C2005", "P1001", 0.6},
    };

    /** The parkings whose cars may go back to any of the city's parkings (the others' cars go back where they were taken). */
    static final String[] ANY_RETURN_PARKINGS = {"P1002"};

    /** How near (metres) a discounted car's parking and its target must be to the places asked. */
    static final double DISPATCH_RADIUS = 3000;

    private GatewayBooking() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        // door delivery: the city's delivery area, the times a car may be brought, the car types, the order
        auth.put("api3_order/delivery/userEleFenceList.json", r -> obj("eleFenceList",
                GatewayData.CITY_CODE.equals(r.get("selectCityCode")) ? arr(fence()) : new JSONArray()));
        auth.put("appointment/availableTimeSlotV1", GatewayBooking::timeSlots);
        auth.put("api3_order/delivery/parking/deliveryTakeParkingV2", GatewayBooking::deliveryTypes);
        GatewayServer.Handler daily = auth.get("api3_order/appointmentV2/confirmUseCarDaily");
        auth.put("api3_order/appointmentV2/confirmUseCarDaily", r -> "2".equals(r.get("orderDeliveryType")) ? deliveryQuote(r) : daily.handle(r));
        GatewayServer.Handler dailySum = auth.get("appointment/dailySumPrice.json");
        auth.put("appointment/dailySumPrice.json", r -> "2".equals(r.get("orderDeliveryType")) ? deliverySum(r) : dailySum.handle(r));
        auth.put("appointmentTrigger/devliveryApply.json", GatewayBooking::applyDelivery);
        auth.put("api3_order/delivery/dynamicInfoDelivery.json", GatewayBooking::deliveryInfo);
        auth.put("api3_order/delivery/cancelDelivery.json", GatewayBooking::cancelDelivery);
        auth.put("api3_order/delivery/cancelReasonList.json", r -> obj("reasonList", reasons()));
        auth.put("api3_order/delivery/getDeliveryCarImage.json", GatewayBooking::deliveryCarImages);
        // an hourly order's reasons after its cancel or free return (CancelOrderBean), and the one the user gave kept with it
        auth.put("problem/getProblemList", GatewayBooking::orderProblems);
        auth.put("problem/cancelOrderSaveProblem.json", GatewayBooking::saveOrderProblem);
        // the delivery's pre-payment: its bill, its settling, the cashier's amount and its result (its payment is recorded, unpaid,
        // as every order's, GatewayServer.pay); a daily rent booked at a parking is settled, its cashier's amount and result
        // answered, as a delivery's
        forOrder(auth, "api3_order/dailyRent/recBillSec", GatewayBooking::deliveryOrder, GatewayBooking::deliveryBill);
        forOrder(auth, "orderTrigger/recPay.json", GatewayBooking::prePayOrder, r -> obj("orderId", prePayOrder(r).get("orderId"), "goPayment", prePaid(r) ? 0 : 1));
        forOrder(auth, "api3_order/orderPay/dailyRent/payAmount.json", GatewayBooking::prePayOrder, r -> obj("payAmount", prePayOrder(r).getString("payAmount"),
                "viewList", GatewayServer.payTypes()));
        forOrder(auth, "api3_order/orderPay/dailyRent/payResult.json", GatewayBooking::prePayOrder, r -> prePaid(r) ? obj("orderId", prePayOrder(r).get("orderId"), "payState", 1)
                : new GatewayServer.Failure(1209, "支付结果确认中"));
        // the cancels the user has left today, on the answers that carry them (an order's OrderInfo, a daily rent's bill)
        for (String p : new String[] {"order/basicInfo.json", "api3_order/dailyRent/basicInfo.json", "api3_order/dailyRent/recBillFir", "api3_order/dailyRent/recBillSec"}) {
            GatewayServer.Handler h = auth.get(p);
            auth.put(p, r -> withCancelsLeft(r, h.handle(r)));
        }
        // discounted cars: those near the places asked, one still free, its order page, its order
        pub.put("api3_order/preferCar/useCarList.json", GatewayBooking::dispatchList);
        auth.put("api3_order/preferCar/preConfirmUseCar.json", r -> freeDispatch(r) instanceof Object[] ? new JSONObject() : freeDispatch(r));
        auth.put("api3_order/preferCar/confirmUseCar.json", GatewayBooking::dispatchInfo);
        auth.put("api3_order/preferCar/confirm.json", GatewayBooking::bookDispatch);
        // the return parkings recommended on the parking map of the confirm page
        auth.put("fsda/parking/recommendReturnParkingList.json", GatewayBooking::recommendReturnParkings);
        GatewayServer.Handler quote = auth.get("appointment/confirmUseCarTime");
        auth.put("appointment/confirmUseCarTime", r -> anyReturnQuote(r, quote.handle(r)));
        // the confirm page's reload of the quote (a travel card, cover or return parking changed): the same quote
        auth.put("appointment/confirmUseCar", auth.get("appointment/confirmUseCarTime"));
    }

    /**
     * The handler for the path of an order the match finds (a delivery, deliveryOrder; one paid before its use, prePayOrder);
     * other orders keep the handler registered before (a failure when none).
     */
    static void forOrder(Map<String, GatewayServer.Handler> auth, String path, java.util.function.Function<GatewayServer.Req, JSONObject> match,
            GatewayServer.Handler h) {
        GatewayServer.Handler before = auth.get(path);
        auth.put(path, r -> match.apply(r) != null ? h.handle(r) : before != null ? before.handle(r) : new GatewayServer.Failure(404, "订单不存在"));
    }

    static Object[] dispatchRow(String dispatchId) {
        for (Object[] d : DISPATCHES) {
            if (String.valueOf(d[0]).equals(dispatchId)) {
                return d;
            }
        }
        return null;
    }

    static boolean near(Object[] parking, String lat, String lon) {
        try {
            return GatewayData.distanceMetres((Double) parking[3], (Double) parking[4], Double.parseDouble(lat), Double.parseDouble(lon)) <= DISPATCH_RADIUS;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The discounted cars free now whose parking is near the take place and, when one is given, whose target is near
     * the return place (CarList, ableList 1); with none such, every free one of the city (ableList 0).
     */
    static Object dispatchList(GatewayServer.Req r) {
        JSONArray along = new JSONArray();
        JSONArray all = new JSONArray();
        double best = 1;
        double bestAlong = 1;
        boolean anyReturn = r.get("returnCarLat") == null || r.get("returnCarLat").isEmpty() || Double.parseDouble(r.get("returnCarLat")) == 0;
        for (Object[] d : DISPATCHES) {
            Object[] c = GatewayData.carRow((String) d[1]);
            Object[] take = GatewayData.parkingRow((String) c[1]);
            Object[] back = GatewayData.parkingRow((String) d[2]);
            if (r.state.busyCars().contains((String) c[0])) {
                continue;
            }
            JSONObject car = obj("dispatchId", d[0], "carId", c[0], "plateNum", c[2], "carTypeId", c[8], "carTypeBrand", c[3],
                    "carTypeName", c[4], "seats", c[5], "carPower", c[6], "remainMileage", c[7], "carEnergy", 1,
                    "takeParkingId", take[0], "takeParkingIdName", take[1], "returnParkingId", back[0], "returnParkingName", back[1],
                    "title", (int) ((Double) d[3] * 10) + "折", "companyId", "DV", "logoName", "DalviVo",
                    "navDistance", (int) GatewayData.distanceMetres((Double) take[3], (Double) take[4], (Double) back[3], (Double) back[4]));
            all.add(car);
            best = Math.min(best, (Double) d[3]);
            if (near(take, r.get("takeCarLat"), r.get("takeCarLon")) && (anyReturn || near(back, r.get("returnCarLat"), r.get("returnCarLon")))) {
                along.add(car);
                bestAlong = Math.min(bestAlong, (Double) d[3]);
            }
        }
        // the list's discount: the best one among the cars listed
        return obj("switchPreInt", 1, "resultList", along.isEmpty() ? all : along, "ableList", along.isEmpty() ? 0 : 1,
                "discount", along.isEmpty() ? best : bestAlong,
                "weekConfigDesc", arr("每天 07:00-23:00"));
    }

    /** A discounted car still free, or the failure that says it is gone. */
    static Object freeDispatch(GatewayServer.Req r) {
        Object[] d = dispatchRow(r.get("dispatchId"));
        if (d == null || r.state.busyCars().contains((String) d[1])) {
            return new GatewayServer.Failure(409, "该车辆已被预订，请选择其他车辆");
        }
        return d;
    }

    /** The discounted car's order page (DiscountInfoBean): the car, its parking and target, the price share. */
    static Object dispatchInfo(GatewayServer.Req r) {
        Object f = freeDispatch(r);
        if (!(f instanceof Object[])) {
            return f;
        }
        Object[] d = (Object[]) f;
        Object[] c = GatewayData.carRow((String) d[1]);
        Object[] take = GatewayData.parkingRow((String) c[1]);
        Object[] back = GatewayData.parkingRow((String) d[2]);
        return obj("carInfo", obj("carId", c[0], "plateNum", c[2], "carTypeName", GatewayData.typeName(c), "carTypeBrand", c[3],
                        "carTypeSeries", c[4], "carSeats", String.valueOf(c[5]), "carPower", c[6], "carEnergy", 1,
                        "remainMileage", String.valueOf(c[7]), "remainMileageDes", c[7] + "km"),
                "parkingMap", obj("takeParkingId", take[0], "takeParkingName", take[1], "takeParkingLat", take[3], "takeParkingLon", take[4],
                        "returnParkingId", back[0], "returnParkingName", back[1], "returnParkingLat", back[3], "returnParkingLon", back[4]),
                "preAmount", obj("priceUnit", "元", "preContent", "按用车时长计费，享" + (int) ((Double) d[3] * 10) + "折"),
                "currentTime", System.currentTimeMillis() / 1000, "extraTime", 15, "endTime", 15 * 60,
                "contractList", GatewayServer.rentalContracts(r), "preferBuffer", 0);
    }

    /** Books the discounted car to its target parking at the price share. */
    static Object bookDispatch(GatewayServer.Req r) {
        Object f = freeDispatch(r);
        if (!(f instanceof Object[])) {
            return f;
        }
        Object[] d = (Object[]) f;
        r.body.put("carId", d[1]);
        r.body.put("returnParkingId", d[2]);
        Object o = GatewayServer.book(r);
        if (o instanceof JSONObject) {
            ((JSONObject) o).put("dispatchId", d[0]);
            ((JSONObject) o).put("discount", d[3]);
        }
        return o;
    }

    /** The delivery area: the city's centre with 0.1 degree around it, corner by corner. */
    static JSONArray fence() {
        double[][] corners = {{-0.1, -0.1}, {-0.1, 0.1}, {0.1, 0.1}, {0.1, -0.1}};
        JSONArray a = new JSONArray();
        for (double[] c : corners) {
            a.add(obj("lat", GatewayData.CITY_LAT + c[0], "lon", GatewayData.CITY_LON + c[1]));
        }
        return a;
    }

    static boolean inFence(String lat, String lon) {
        try {
            return Math.abs(Double.parseDouble(lat) - GatewayData.CITY_LAT) <= 0.1 && Math.abs(Double.parseDouble(lon) - GatewayData.CITY_LON) <= 0.1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The delivery times: from an hour on, for the next seven days, 08:00 to 22:00; the count of cars that may be brought. */
    static Object timeSlots(GatewayServer.Req r) {
        if (!"2".equals(r.get("orderDeliveryType"))) {
            return new GatewayServer.Failure(409, "暂不支持该取车方式");
        }
        return obj("latestReservationTime", 7, "leadTime", 60, "minDay", 1, "takeLatestTime", 22, "returnLatestTime", 22,
                "appointmentRuleTime", obj("08:00", "22:00"), "fullTime", new JSONObject(),
                "maxRentDay", new JSONArray(), "carCount", freeCarsOf(null, r.state).size());
    }

    /** The free cars of the car type (any type when null). */
    static java.util.List<Object[]> freeCarsOf(String carTypeId, GatewayState state) {
        java.util.Set<String> busy = state.busyCars();
        java.util.List<Object[]> list = new java.util.ArrayList<>();
        for (Object[] c : GatewayData.CARS) {
            if (!busy.contains((String) c[0]) && GatewayData.parkingRow((String) c[1]).length == 5
                    && (carTypeId == null ? deliveryPrice((String) c[8]) != null : carTypeId.equals(c[8]))) {
                list.add(c);
            }
        }
        return list;
    }

    static Integer deliveryPrice(String carTypeId) {
        for (Object[] t : DELIVERY_TYPES) {
            if (t[0].equals(carTypeId)) {
                return (Integer) t[1];
            }
        }
        return null;
    }

    /** The car types that can be brought to the place asked (CarTypeList): none outside the delivery area. */
    static Object deliveryTypes(GatewayServer.Req r) {
        JSONArray types = new JSONArray();
        if (inFence(r.get("lat"), r.get("lon"))) {
            for (Object[] t : DELIVERY_TYPES) {
                java.util.List<Object[]> cars = freeCarsOf((String) t[0], r.state);
                if (!cars.isEmpty()) {
                    Object[] c = cars.get(0);
                    types.add(obj("carTypeId", t[0], "brand", c[3], "series", c[4], "seats", c[5], "energy", 1,
                            "dailyRentAVGPrice", String.valueOf(t[1]), "dailyRentAVGPriceDesc", t[1] + "元/天", "appointmentMileage", c[7],
                            "appointmentMileageUnit", "km", "cityCode", GatewayData.CITY_CODE,
                            "companyId", "DV", "companyName", "DalviVo", "full", 0, "isConformRules", 0, "editDays", 1));
                }
            }
        }
        return obj("carTypeList", types, "companyIdList", arr("DV"), "startDay", r.get("startDay"));
    }

    /** The delivery quote of a car type: the quote of its first free car, at the type's price a day. */
    static Object deliveryQuote(GatewayServer.Req r) {
        Integer price = deliveryPrice(r.get("carTypeId"));
        java.util.List<Object[]> cars = freeCarsOf(r.get("carTypeId"), r.state);
        if (price == null || cars.isEmpty() || !inFence(r.get("lat"), r.get("lon"))) {
            return new GatewayServer.Failure(1354, "该车型暂无可送车辆");
        }
        r.body.put("carId", cars.get(0)[0]);
        Object q = GatewayServer.quote(r);
        if (q instanceof JSONObject) {
            ((JSONObject) q).put("mapDaily", obj("dailySumPrice", String.valueOf(price), "totalMinute", 1,
                    "currRentDay", obj("editDays", 30, "editMinDays", 1), "abatementList", new JSONArray(), "contractList", GatewayServer.rentalContracts(r)));
            ((JSONObject) q).put("dailyRentAVGPrice", String.valueOf(price));
        }
        return q;
    }

    /** The delivery's sum for the asked days at the car type's price a day. */
    static Object deliverySum(GatewayServer.Req r) {
        Integer price = deliveryPrice(r.get("carTypeId"));
        if (price == null) {
            return new GatewayServer.Failure(1354, "该车型暂不支持送车上门");
        }
        int days = GatewayServer.rentDays(r);
        String sum = String.valueOf(days * price);
        return obj("dailyPrice", String.valueOf(price), "dailySumPrice", sum, "totalAmount", sum, "totalMinute", days, "dailyLimitState", 0);
    }

    /** A door delivery order: the first free car of the type is sent; the order waits for it (state 05, delivery state 1). */
    static Object applyDelivery(GatewayServer.Req r) {
        Integer price = deliveryPrice(r.get("carTypeId"));
        java.util.List<Object[]> cars = freeCarsOf(r.get("carTypeId"), r.state);
        if (price == null || cars.isEmpty() || !inFence(r.get("lat"), r.get("lon"))) {
            return new GatewayServer.Failure(1354, "该车型暂无可送车辆");
        }
        r.body.put("carId", cars.get(0)[0]);
        Object o = GatewayServer.book(r);
        if (o instanceof JSONObject) {
            JSONObject order = (JSONObject) o;
            String id = order.getString("orderId");
            order.put("state", "05");
            order.put("orderState", "05");
            order.put("orderSource", "6");
            order.put("deliveryId", "DL" + id);
            order.put("deliveryState", 1);
            order.put("appointmentId", "AP" + id);
            order.put("appointmentState", "1");
            order.put("dailyPrice", price);
            int days = GatewayServer.rentDays(r);
            order.put("expectDays", days);
            order.put("deliveryAddress", r.get("takeParkingAddress"));
            order.put("deliveryLat", r.get("lat"));
            order.put("deliveryLon", r.get("lon"));
            order.put("appointTime", r.get("startTime"));
            order.put("dailyTakeCarTime", r.get("startTime"));
        }
        return o;
    }

    /** The user's delivery order asked for (or the current one), or null. */
    static JSONObject deliveryOrder(GatewayServer.Req r) {
        JSONObject o = r.order();
        return o == null || o.getString("deliveryId") == null ? null : o;
    }

    /** The user's order paid before its use (asked for, or the current one) while booked: a delivery, or a daily rent booked at a parking; else null. */
    static JSONObject prePayOrder(GatewayServer.Req r) {
        JSONObject o = r.order();
        return o != null && "6".equals(o.getString("orderSource"))
                && r.state.phase(o.getString("orderId")) == GatewayState.Phase.BOOKED ? o : null;
    }

    /** The delivery order as the waiting screen reads it (SCSMBean): the car on its way to the user's address. */
    static Object deliveryInfo(GatewayServer.Req r) {
        JSONObject o = deliveryOrder(r);
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        int status = o.getIntValue("deliveryState");
        String[] desc = {"正在为您安排车辆", "正在为您安排车辆", "司机已接单", "司机已接单", "车辆配送中", "车辆已送达"};
        return obj("orderId", o.get("orderId"), "carId", o.get("carId"), "carInfo", o.get("carInfo"),
                "carTypeInfo", obj("carTypeId", o.get("carTypeId"), "carTypeName", o.get("carTypeName")),
                "deliveryType", 2, "deliveryStatus", String.valueOf(status), "operationStateDesc", status < 0 ? "订单已取消" : desc[status],
                "orderState", o.get("orderState"), "takeParkingAddress", o.get("deliveryAddress"), "sendTel", "4000000000",
                "userLocation", obj("latitude", o.get("deliveryLat"), "longitude", o.get("deliveryLon")),
                "operatorLocation", obj("latitude", o.get("takeParkingLat"), "longitude", o.get("takeParkingLon")),
                "companyId", "DV", "leaveCancelTime", 10, "cancelCount", 0);
    }

    /** Cancels a delivery order while its car is not yet on the way (delivery state below 4), as a booked order's cancel. */
    static Object cancelDelivery(GatewayServer.Req r) {
        JSONObject o = deliveryOrder(r);
        if (o == null || r.state.phase(o.getString("orderId")) != GatewayState.Phase.BOOKED || o.getIntValue("deliveryState") >= 4) {
            return new GatewayServer.Failure(409, "订单不可取消");
        }
        Object cancelled = GatewayServer.cancel(r);
        if (!(cancelled instanceof GatewayServer.Failure)) {
            o.put("deliveryState", -1);
        }
        return cancelled;
    }

    /** The delivery's bill before the car is sent (DailyRentPreBillBean): its car, address and time, and its pre-bill (preBill). */
    static JSONObject deliveryBill(GatewayServer.Req r) {
        JSONObject o = deliveryOrder(r);
        String time = new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(o.getLongValue("appointTime") * 1000));
        JSONObject car = o.getJSONObject("carInfo");
        return preBill(r, o, obj("orderId", o.get("orderId"), "orderState", o.get("orderState"), "orderDeliveryType", 2, "isAppointment", "0",
                "carTypeId", o.get("carTypeId"), "carInfo", obj("carTypeName", o.get("carTypeName"), "plateNum", o.get("carPlateNum"),
                        "remainMileage", car.get("remainMileage"), "carEnergy", 1, "carEnergyDesc", "纯电动·" + car.get("seat") + "座"),
                "deliveryRemainMileage", String.valueOf(car.get("remainMileage")), "takeCarTime", time, "takeParkingAddress", o.get("deliveryAddress")));
    }

    /**
     * The pre-bill (its answer d) of an order paid before its use, a delivery's or a daily rent's booked at a parking: its days
     * at its daily price, the user's balance and the time left to pay. While booked and unpaid, company pay is offered as on
     * the other bills, and it says what is left to pay with the choices sent (preBillLeft) and what the balance would pay,
     * ticked (orderBalAmount, the page's 余额支付, shown with its tick); once paid, what is left and what its balance paid.
     */
    static JSONObject preBill(GatewayServer.Req r, JSONObject o, JSONObject d) {
        boolean unpaid = o.getIntValue("payState") != 1 && r.state.phase(o.getString("orderId")) == GatewayState.Phase.BOOKED;
        java.math.BigDecimal left = unpaid ? preBillLeft(r, o, false) : null;
        d.put("dailyRent", obj("name", "日租费用", "node", arr(obj("name", o.get("expectDays") + "天 × " + o.get("dailyPrice") + "元", "value", o.getString("totalAmount"), "tier", "1"))));
        d.put("totalAmount", o.getString("totalAmount"));
        d.put("balanceAmount", r.state.user(r.phone).getString("balance"));
        d.put("payLeaveTime", GatewayState.payLeaveTime(o));
        // what the company account leaves, picked, of what is left to pay; what the balance would pay of it, its tick on or off
        GatewayServer.companyOffer(r, d.fluentPut("payAmount", o.getString("payAmount")), unpaid);
        d.put("orderBalAmount", unpaid ? balancePart(r, d.getBigDecimal("payAmount")).toPlainString() : o.getOrDefault("balancePayment", "0"));
        return unpaid ? d.fluentPut("payAmount", left.toPlainString()) : d;
    }

    /**
     * What is left to pay of an order paid before its use (its days at its daily price, kept as its totalAmount) with the
     * choices sent: the company account, picked (useEnterprise 1), pays what it covers; then the balance, picked (useBalance
     * not 0), pays only when it covers the whole amount left. Settling (settle) takes both parts (kept on the order as
     * enterprisePayment and balancePayment, the balance's also as paidBeforeUse, which its end bill takes off as the
     * company's part) and pays the order when nothing is left. Each call, a preview's too (not settle), keeps what is left
     * of its total as its payAmount (prePayLeft), which settling lowers by the parts taken.
     */
    static java.math.BigDecimal preBillLeft(GatewayServer.Req r, JSONObject o, boolean settle) {
        java.math.BigDecimal left = prePayLeft(o);
        if ("1".equals(r.get("useEnterprise"))) {
            left = left.subtract(r.state.companyCovers(r.phone, left));
            if (settle) {
                r.state.payFromCompany(o);
            }
        }
        boolean byBalance = left.signum() > 0 && !"0".equals(r.get("useBalance")) && balancePart(r, left).signum() > 0;
        if (settle && byBalance) {
            GatewayMoney.balanceMove(r.state, r.phone, false, left, "余额支付", prePaidTitle(o), "已支付");
            o.put("balancePayment", left.setScale(2).toPlainString());
            GatewayState.payBeforeUse(o, left);
        }
        if (settle && left.signum() == 0) {
            GatewayState.paidInFull(o);
        }
        return byBalance ? java.math.BigDecimal.ZERO : left.stripTrailingZeros();
    }

    /** What the user's balance pays of what is left: all of it when it covers it, else none. */
    static java.math.BigDecimal balancePart(GatewayServer.Req r, java.math.BigDecimal left) {
        return new java.math.BigDecimal(r.state.user(r.phone).getString("balance")).compareTo(left) >= 0 ? left : java.math.BigDecimal.ZERO;
    }

    /**
     * What is left to pay of an order paid before its use, kept as its payAmount: its total (its days at its daily price,
     * kept as totalAmount) less what its company account and what else paid of it (paidBeforeUse).
     */
    static java.math.BigDecimal prePayLeft(JSONObject o) {
        java.math.BigDecimal total = new java.math.BigDecimal(o.getIntValue("dailyPrice") * o.getIntValue("expectDays"));
        o.put("totalAmount", total.toPlainString());
        o.put("payAmount", total.subtract(GatewayState.companyPaid(o)).subtract(GatewayState.paidBeforeUse(o)).stripTrailingZeros().toPlainString());
        return o.getBigDecimal("payAmount");
    }

    /** How the wallet names a move of the balance for an order paid before its use: a delivery, else a daily rent. */
    static String prePaidTitle(JSONObject o) {
        return (o.containsKey("deliveryId") ? "上门送车 " : "日租 ") + o.getString("orderId");
    }

    /** Whether the order paid before its use is paid; its settling (recPay) first takes the parts chosen (preBillLeft). */
    static boolean prePaid(GatewayServer.Req r) {
        JSONObject o = prePayOrder(r);
        if (o.getIntValue("payState") != 1 && "orderTrigger/recPay.json".equals(r.path)) {
            preBillLeft(r, o, true);
        }
        return o.getIntValue("payState") == 1;
    }

    /** An order's answer with the cancels its user has left today (surplusCancelCount, cancelsLeft). */
    static Object withCancelsLeft(GatewayServer.Req r, Object answer) {
        if (!(answer instanceof JSONObject) || !((JSONObject) answer).containsKey("orderId")) {
            return answer;
        }
        JSONObject a = (JSONObject) ((JSONObject) answer).clone();
        a.put("surplusCancelCount", cancelsLeft(r));
        return a;
    }

    /** The cancels the user has left today: those a day less the user's orders cancelled today. */
    static int cancelsLeft(GatewayServer.Req r) {
        String today = GatewayPromoter.today();
        int cancelled = 0;
        for (JSONObject o : r.state.orders(r.phone)) {
            if (o.containsKey("cancelTime") && today.equals(GatewayMoney.day(o.getLongValue("cancelTime")))) {
                cancelled++;
            }
        }
        return Math.max(0, CANCELS_A_DAY - cancelled);
    }

    static JSONArray reasons() {
        JSONArray a = new JSONArray();
        for (int i = 0; i < CANCEL_REASONS.length; i++) {
            a.add(obj("proId", String.valueOf(i + 1), "content", CANCEL_REASONS[i]));
        }
        return a;
    }

    /** The reason types and their problems for the operateType asked (CancelOrderBean). */
    static Object orderProblems(GatewayServer.Req r) {
        JSONArray list = new JSONArray();
        for (String[] t : ORDER_PROBLEMS) {
            if (t[0].equals(r.get("operateType"))) {
                JSONArray problems = new JSONArray();
                for (int i = 4; i < t.length; i++) {
                    problems.add(obj("typeId", t[1], "detailId", t[i].split(":")[0], "detailName", t[i].split(":")[1]));
                }
                list.add(obj("typeId", t[1], "typeName", t[2], "ifCreateWorksheet", t[3], "listProblem", problems));
            }
        }
        return list.isEmpty() ? new GatewayServer.Failure(400, "未知的操作类型") : obj("list", list);
    }

    /**
     * The reason for an order of the user, once: a type of the operateType and its problems ticked (detailId, joined by
     * commas), the template's with the reason in words (remarkInfo); a cancel's reason only for a cancelled order.
     */
    static Object saveOrderProblem(GatewayServer.Req r) {
        JSONObject o = r.state.order(r.get("orderId"));
        if (o == null || !r.phone.equals(o.getString("phone"))) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        if ("1".equals(r.get("operateType")) && r.state.phase(o.getString("orderId")) != GatewayState.Phase.CANCELLED) {
            return new GatewayServer.Failure(409, "订单未取消");
        }
        if (o.containsKey("cancelProblem")) {
            return new GatewayServer.Failure(409, "原因已提交");
        }
        String details = r.get("detailId");
        for (String[] t : ORDER_PROBLEMS) {
            if (t[0].equals(r.get("operateType")) && t[1].equals(r.get("typeId")) && details != null && !details.isEmpty()) {
                boolean template = t.length == 4;
                String known = ",";
                for (int i = 4; i < t.length; i++) {
                    known += t[i].split(":")[0] + ",";
                }
                for (String d : details.split(",")) {
                    if (template ? !TEMPLATE_PROBLEM.equals(d) : !known.contains("," + d + ",")) {
                        return new GatewayServer.Failure(400, "请选择原因");
                    }
                }
                if (template && (r.get("remarkInfo") == null || r.get("remarkInfo").trim().isEmpty())) {
                    return new GatewayServer.Failure(400, "请填写原因");
                }
                o.put("cancelProblem", obj("operateType", t[0], "typeId", t[1], "detailId", details,
                        "remarkInfo", r.get("remarkInfo"), "ifCreateWorksheet", t[3]));
                return obj("orderId", o.getString("orderId"));
            }
        }
        return new GatewayServer.Failure(400, "请选择原因");
    }

    /** The delivered car's photos, taken by the driver who brings it: one a side of the car. */
    static Object deliveryCarImages(GatewayServer.Req r) {
        JSONObject o = deliveryOrder(r);
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        JSONArray pics = new JSONArray();
        for (String side : new String[]{"车头", "车尾", "左侧", "右侧"}) {
            pics.add(obj("carPic", r.base + "img/" + o.getString("carId") + "-" + pics.size() + ".png", "desc", side, "uploadBy", 1,
                    "currentTime", o.getLongValue("createTime")));
        }
        return obj("carInfo", o.get("carInfo"), "deliveryCarPic", obj("orderId", o.getString("orderId"), "imgMaxCount", 4,
                "carBasicPictures", pics, "carDamgePictures", new JSONArray()));
    }

    /** The city's return parkings nearest the user's position, at most count of them (RecommendReturnParking: list of RplBean). */
    static Object recommendReturnParkings(GatewayServer.Req r) {
        String city = r.get("userPickCityCode");
        int count = r.body.getIntValue("count");
        if (r.get("cur_lat") == null || r.get("cur_lon") == null || count <= 0) {
            return new GatewayServer.Failure(400, "参数错误");
        }
        double lat = Double.parseDouble(r.get("cur_lat"));
        double lon = Double.parseDouble(r.get("cur_lon"));
        java.util.List<Object[]> rows = new java.util.ArrayList<>();
        for (Object[] p : GatewayData.PARKINGS) {
            if (GatewayData.cityOf(p).equals(city)) {
                rows.add(p);
            }
        }
        if (rows.isEmpty()) {
            return new GatewayServer.Failure(1320, "该城市暂无还车网点");
        }
        rows.sort(java.util.Comparator.comparingDouble(p -> GatewayData.distanceMetres(lat, lon, (Double) p[3], (Double) p[4])));
        JSONArray list = new JSONArray();
        for (Object[] p : rows.subList(0, Math.min(count, rows.size()))) {
            list.add(obj("returnParkingId", p[0], "parkingName", p[1], "parkingAddress", p[2], "latitude", p[3], "longitude", p[4],
                    "cityCode", city, "parkingKind", 1));
        }
        return obj("list", list);
    }

    /** The hourly quote of a car that may go back to any parking: parkingReturnType 1 and the return parking's row (type 5) in its fees. */
    static Object anyReturnQuote(GatewayServer.Req r, Object q) {
        Object[] c = GatewayData.carRow(r.get("carId"));
        if (!(q instanceof JSONObject) || !java.util.Arrays.asList(ANY_RETURN_PARKINGS).contains(c[1])) {
            return q;
        }
        Object[] back = GatewayData.parkingRow(r.get("returnParkingId"));
        if (back == null) {
            back = GatewayData.parkingRow((String) c[1]);
        }
        JSONObject quote = (JSONObject) q;
        quote.getJSONObject("parkingVo").put("parkingReturnType", 1);
        quote.getJSONArray("feeList").add(obj("type", 5, "name", "还车网点", "remark", "可还至城市内任一网点", "returnParkingName", back[1]));
        return quote;
    }
}
