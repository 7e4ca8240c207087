package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.Set;

import static gateway.GatewayServer.arr;
import static gateway.GatewayServer.obj;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the certification and deposit paths: ID card, driver licence, face check state, deposit refund and upgrade, violation deposit, deposit-free credit.
 */
public final class GatewayCertification {

    /** Review states as the certification screens read them (verifyCard / verifyLicense). */
    static final String UNDER_REVIEW = "0";
    static final String PASSED = "1";
    static final String NOT_SUBMITTED = "3";

    /** The area's state: each user's card and licence as submitted, and the deposits being refunded. */
    static final class CertState {
        final Map<String, JSONObject> cards = new ConcurrentHashMap<>();
        final Map<String, JSONObject> licences = new ConcurrentHashMap<>();
        /** "phone/upgradeId" of the deposits whose refund was applied for. */
        final Set<String> refunding = ConcurrentHashMap.newKeySet();
        /** The face check token issued to each user. */
        final Map<String, String> faceTokens = new ConcurrentHashMap<>();
        /** The violation deposit appointments (travelNo to phone, orderId, amount, paid) made from the users' trips. */
        final Map<String, JSONObject> travels = new ConcurrentHashMap<>();
        /** Each user's deposit-free credit: the sign request issued, signed (only a test marks it), the password-free switch. */
        final Map<String, JSONObject> sesame = new ConcurrentHashMap<>();
    }

    private GatewayCertification() {
    }

    static CertState state(GatewayServer.Req r) {
        return r.state.area(CertState.class, CertState::new);
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        // certification: the user's review states, the ID card and the driver licence submitted for review
        auth.put("s/userCenter/verifyInfo.json", GatewayCertification::verifyInfo);
        auth.put("userAudit/userCardLicense.json", GatewayCertification::submitCard);
        auth.put("userAudit/userDriverLicense.json", GatewayCertification::submitLicence);
        // the server's reading of the uploaded pictures (OCR): like the app's OCR engine here it reads nothing, so the user fills in the fields
        auth.put("user/userCardLicenseFB.json", r -> empty(r.get("ocr_cardImg_f")) && empty(r.get("ocr_cardImg_b"))
                ? new GatewayServer.Failure(400, "请上传证件照片") : new GatewayServer.Failure(400, "未能识别证件信息，请手动填写"));
        auth.put("user/userDriverLicenseOB.json", r -> empty(r.get("ocr_license_O"))
                ? new GatewayServer.Failure(400, "请上传驾驶证照片") : new GatewayServer.Failure(400, "未能识别驾驶证信息"));
        // the customer service entrances the certification and phone-change screens ask for, logged in or not: the service line by phone
        pub.put("api3_oss/customer/customerEntrance.json", r -> {
            JSONArray list = new JSONArray();
            JSONArray codes = r.body.getJSONArray("entranceCodeList");
            for (int i = 0; codes != null && i < codes.size(); i++) {
                list.add(obj("entranceCode", codes.getString(i), "switchStatus", "1", "phoneAbility", "1",
                        "phoneNum", GatewayServer.startUp().getString("phone"), "customerAbility", "0", "iMAbility", "0"));
            }
            return obj("abilityList", list);
        });
        // the face check: a token for the user's check (the face SDK's stand-in then refuses, having no licence),
        // and an order's face check state (CheckFaceEntity.result, "3": to be checked) as the order carries it; the in-use
        // screen asks it when the order's dynamicInfo (the order itself) says innerRecognition "1"
        pub.put("user/getUserFaceToken.json", GatewayCertification::faceToken);
        auth.put("identity/recognitionResult.json", r -> {
            JSONObject o = r.order();
            if (o == null) {
                return new GatewayServer.Failure(404, "订单不存在");
            }
            String face = o.getString("faceState");
            return face == null ? new JSONObject() : obj("result", face, "topDesc", "3".equals(face) ? "请完成人脸识别" : "人脸识别",
                    "bottomDesc", "3".equals(face) ? "为了用车安全，请本人完成人脸识别" : "");
        });
        // the violation deposit: the user's finished trips it may be made for, its appointment, its payment (unpaid until a test marks it paid)
        auth.put("app/travelbook/getOrderList", GatewayCertification::vldTrips);
        auth.put("app/travelbook/confirmTravelDeposit", r -> {
            JSONObject o = finishedTrip(r, r.get("orderId"));
            return o == null ? new GatewayServer.Failure(404, "行程不存在") : obj("order", vldTrip(o), "depositAmount", VLD_AMOUNT,
                    "takeMode", obj("takeKey", "1", "takeValue", "到店办理"),
                    "confirmDesc", "违章押金将在行程结束30天后无违章时原路退回", "confirmOkDesc", "押金已缴纳，请按预约时间到店办理");
        });
        auth.put("app/travelbook/createAppointmentTravel", r -> {
            JSONObject o = finishedTrip(r, r.get("orderId"));
            if (o == null) {
                return new GatewayServer.Failure(404, "行程不存在");
            }
            String travelNo = "TB" + System.currentTimeMillis() + state(r).travels.size();
            state(r).travels.put(travelNo, obj("travelNo", travelNo, "phone", r.phone, "orderId", o.getString("orderId"),
                    "takeMode", r.get("takeMode"), "amount", VLD_AMOUNT, "paid", false));
            return obj("result", travelNo);
        });
        auth.put("app/travelbook/paymentList", r -> {
            JSONObject tr = travel(r);
            return tr == null ? new GatewayServer.Failure(404, "预约不存在") : obj("payAmount", tr.getString("amount"),
                    "viewList", GatewayServer.payTypes());
        });
        auth.put("app/travelbook/pay", r -> {
            JSONObject tr = travel(r);
            if (tr == null || tr.getBooleanValue("paid")) {
                return new GatewayServer.Failure(tr == null ? 404 : 409, tr == null ? "预约不存在" : "押金已缴纳");
            }
            r.state.recordPayment(r.path, r.phone, r.body);
            tr.put("thirdPayNo", "V" + System.currentTimeMillis());
            return GatewayServer.cashier(r, tr.getString("thirdPayNo"), tr.getString("amount"));
        });
        auth.put("app/travelbook/payResult", r -> {
            JSONObject tr = travel(r);
            return tr != null && tr.getBooleanValue("paid") ? obj("thirdPayNo", tr.get("thirdPayNo"), "payState", 1)
                    : new GatewayServer.Failure(1209, "支付结果确认中");
        });
        // the wallet's violation deposit row, once the user has a finished trip it may be made for
        GatewayServer.Handler balance = auth.get("s/userCenter/balanceQuery.json");
        auth.put("s/userCenter/balanceQuery.json", r -> {
            JSONObject b = ((JSONObject) balance.handle(r)).clone();
            if (!((JSONObject) vldTrips(r)).getJSONObject("list").getJSONArray("list").isEmpty()) {
                b.put("vehicleTitle", "违章押金");
                b.put("vehicleUrl", "dalvivo://VehicleLicenseDeposit");
            }
            return b;
        });
        // the violation deposits held (the appointments paid) and their sum
        auth.put("app/travelbook/getDepositList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject tr : state(r).travels.values()) {
                if (r.phone.equals(tr.getString("phone")) && tr.getBooleanValue("paid")) {
                    JSONObject o = r.state.order(tr.getString("orderId"));
                    list.add(obj("id", tr.get("travelNo"), "orderNo", tr.get("orderId"), "plateNumber", o.get("carPlateNum"),
                            "logoName", o.get("carTypeName"), "orderType", "0", "createTime", o.getString("createTime"),
                            "takeParkingName", o.get("parkingName"), "returnParkingName", o.get("returnParkingName"),
                            "depositAmount", tr.get("amount"), "payAmount", tr.get("amount"), "state", "1"));
                }
            }
            return obj("list", obj("list", list, "pageNum", "1", "pageSize", "20", "pages", "1", "total", String.valueOf(list.size())));
        });
        auth.put("app/travelbook/getTotalDeposit", r -> {
            double sum = 0;
            for (JSONObject tr : state(r).travels.values()) {
                if (r.phone.equals(tr.getString("phone")) && tr.getBooleanValue("paid")) {
                    sum += tr.getDoubleValue("amount");
                }
            }
            return obj("payMoneySum", sum);
        });
        // deposit-free credit and password-free payment (Sesame credit through the Alipay app, which isn't here):
        // unsigned unless a test marks the user signed, as Alipay's notice would
        auth.put("pcb/sesameCredit/creditDKStatus.json", r -> obj("freeSwitch", sesame(r).getIntValue("freeSwitch")));
        auth.put("pcb/sesameCredit/applyFreeDeposit.json", r -> sesame(r).getIntValue("freeSwitch") == 1
                ? new GatewayServer.Failure(409, "您已开通免密支付") : new JSONObject());
        auth.put("pcb/sesameCredit/freeInfo.json", r -> {
            JSONObject s = sesame(r);
            s.put("requestParam", "zm_sign_" + Integer.toHexString(r.phone.hashCode()) + "_" + System.currentTimeMillis());
            return obj("name", "芝麻信用", "pid", r.state.user(r.phone).getString("userId"), "desc1", "芝麻分达标可免押金用车",
                    "desc2", "授权后用车费用将自动从支付宝扣除", "requestParam", s.getString("requestParam"));
        });
        auth.put("pcb/sesameCredit/checkInNotify.json", r -> {
            JSONObject s = sesame(r);
            String link = r.get("notifyParams");
            if (!s.getBooleanValue("signed") || link == null || s.getString("requestParam") == null) {
                return new GatewayServer.Failure(400, "芝麻信用授权未完成");
            }
            s.put("freeSwitch", 1);
            return obj("freeSwitch", 1);
        });
        // signing out (confirm 0, or 1 once the user confirmed the app's dialog) turns password-free payment off
        auth.put("pcb/sesameCredit/signOut.json", r -> {
            JSONObject s = sesame(r);
            s.put("freeSwitch", 0);
            s.put("signed", false);
            return obj("isFree", 0);
        });
        requireCertified(auth, "order/confirm.json", "api3_order/dailyRent/confirm.json");
        // the profile shows the review states (vcardState / vlicenseState, verifyCard / verifyLicense: 3 not submitted, 0 under review, 1 passed)
        GatewayServer.Handler info = auth.get("s/userCenter/getInfo.json");
        auth.put("s/userCenter/getInfo.json", r -> {
            JSONObject u = ((JSONObject) info.handle(r)).clone();
            u.put("vcardState", Integer.parseInt(status(state(r).cards.get(r.phone))));
            u.put("vlicenseState", Integer.parseInt(status(state(r).licences.get(r.phone))));
            u.put("verifyCard", status(state(r).cards.get(r.phone)));
            u.put("verifyLicense", status(state(r).licences.get(r.phone)));
            return u;
        });
        // deposits: a paid deposit's refund applied for, then listed as refunding (depositStatus 2)
        auth.put("pcb/deposit/applyRefundDeposit.json", GatewayCertification::applyRefund);
        GatewayServer.Handler list = auth.get("s/upgrade/upgradeList.json");
        auth.put("s/upgrade/upgradeList.json", r -> withRefunds(r, (JSONObject) list.handle(r)));
        // the upgrade packages (CardItem, its upgradeId the deposit's number in the city): a deposit package each, opened once paid
        auth.put("upgrade/upgradeDetail.json", r -> {
            String city = r.state.user(r.phone).getString("cityCode");
            JSONArray cards = new JSONArray();
            int n = 0;
            for (Object[] d : GatewayData.DEPOSITS) {
                if (d[1].equals(city)) {
                    n++;
                    JSONObject dep = r.state.deposit(r.phone, d);
                    boolean paid = dep.getIntValue("depositStatus") == 1;
                    JSONArray types = new JSONArray();
                    for (Object t : dep.getJSONArray("carTypeList")) {
                        JSONObject ct = (JSONObject) t;
                        types.add(obj("brand", ct.getString("name"), "series", "", "seats", ct.getIntValue("seats"),
                                "seatsDesc", ct.getIntValue("seats") + "座", "carImg", ""));
                    }
                    if (r.get("upgradeId") == null || r.get("upgradeId").equals(String.valueOf(n))) {
                        cards.add(obj("upgradeId", n, "type", 1, "state", paid ? 1 : 0, "stateDesc", paid ? "已开通" : "立即开通",
                                "desc1", d[2], "desc2", "押金" + d[3] + "元", "icon", "", "useAbleCarTypeList", types));
                    }
                }
            }
            return obj("basicDepositState", r.state.depositToPay(r.phone) == null ? 1 : 0, "upgradeList", cards);
        });
        // the upgrade (second) deposit: its amount, its payment, its result (unpaid until a test marks it paid)
        auth.put("pca/upgrade/payTypeAndAmount.json", r -> {
            Object d = upgradeToPay(r);
            return d instanceof JSONObject ? obj("payAmount", ((JSONObject) d).getString("depositAmount"),
                    "viewList", GatewayServer.payTypes()) : d;
        });
        auth.put("pca/upgrade/pay.json", GatewayCertification::payUpgrade);
        auth.put("pca/upgrade/payResult.json", r -> r.state.depositPaid(r.phone, r.get("thirdPayNo"))
                ? obj("thirdPayNo", r.get("thirdPayNo"), "payState", 1) : new GatewayServer.Failure(1209, "支付结果确认中"));
    }

    static final String VLD_AMOUNT = "300";

    /** The user's Sesame credit state (made unsigned on first use). */
    static JSONObject sesame(GatewayServer.Req r) {
        return state(r).sesame.computeIfAbsent(r.phone, p -> obj("signed", false, "freeSwitch", 0));
    }

    /** The user's finished (paid) trip of that id, or null. */
    static JSONObject finishedTrip(GatewayServer.Req r, String orderId) {
        JSONObject o = orderId == null ? null : r.state.order(orderId);
        return o != null && r.phone.equals(o.getString("phone")) && r.state.phase(orderId) == GatewayState.Phase.PAID ? o : null;
    }

    /** A trip as the violation deposit's screens read it (VLDOrderBean, ConfirmTravelDepositBean.OrderBean). */
    static JSONObject vldTrip(JSONObject o) {
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(o.getLongValue("createTime")));
        return obj("orderId", o.get("orderId"), "plateNum", o.get("carPlateNum"), "logoName", o.get("carTypeName"), "orderType", "0",
                "createTime", time, "createTimeDesc", time, "takeParkingName", o.get("parkingName"),
                "returnParkingName", o.get("returnParkingName"), "isSupplier", "1");
    }

    /** The user's finished trips, newest first; the first page only (no createTime cursor). */
    static Object vldTrips(GatewayServer.Req r) {
        JSONArray list = new JSONArray();
        if (empty(r.get("createTime"))) {
            java.util.List<JSONObject> orders = r.state.orders(r.phone);
            java.util.Collections.reverse(orders);
            for (JSONObject o : orders) {
                if (finishedTrip(r, o.getString("orderId")) != null) {
                    list.add(vldTrip(o));
                }
            }
        }
        return obj("list", obj("list", list, "pageNum", "1", "pageSize", "20", "pages", "1", "total", String.valueOf(list.size())));
    }

    /** The user's appointment of the asked travelNo, or null. */
    static JSONObject travel(GatewayServer.Req r) {
        JSONObject tr = r.get("travelNo") == null ? null : state(r).travels.get(r.get("travelNo"));
        return tr != null && r.phone.equals(tr.getString("phone")) ? tr : null;
    }

    static boolean certified(GatewayServer.Req r) {
        return PASSED.equals(status(state(r).cards.get(r.phone))) && PASSED.equals(status(state(r).licences.get(r.phone)));
    }

    /** Whether the user's ID card passed the review (the real name that bank cards and withdrawal need). */
    static boolean cardPassed(GatewayState state, String phone) {
        return PASSED.equals(status(card(state, phone)));
    }

    static String status(JSONObject submitted) {
        return submitted == null ? NOT_SUBMITTED : submitted.getString("status");
    }

    /** The user's certification (CertificationBean). */
    static Object verifyInfo(GatewayServer.Req r) {
        CertState s = state(r);
        JSONObject card = s.cards.get(r.phone);
        boolean depositPaid = r.state.depositToPay(r.phone) == null;
        return obj("verifyCard", status(card), "verifyLicense", status(s.licences.get(r.phone)),
                "verifyCardDesc", "", "verifyLicenseDesc", "", "cardType", card == null ? 1 : card.getIntValue("cardType"),
                "userName", card == null ? "" : card.getString("user_IDName"), "verifyDeposit", depositPaid ? "1" : "0",
                "inParking", false, "ocrFailureSwitch", "0");
    }

    /** An ID card for review: the name, the number and the uploaded pictures (both sides of a mainland card). */
    static Object submitCard(GatewayServer.Req r) {
        CertState s = state(r);
        if (!NOT_SUBMITTED.equals(status(s.cards.get(r.phone)))) {
            return new GatewayServer.Failure(409, "身份证已提交审核");
        }
        String name = r.get("user_IDName");
        String id = r.get("user_cardID");
        int type = r.body.getIntValue("cardType");
        if (name == null || name.trim().isEmpty() || id == null || id.trim().isEmpty()) {
            return new GatewayServer.Failure(400, "请填写姓名和证件号码");
        }
        if (type == 1 && !id.matches("\\d{17}[\\dXx]")) {
            return new GatewayServer.Failure(400, "身份证号码有误");
        }
        if (empty(r.get("ocr_cardImg_f")) || (type == 1 && empty(r.get("ocr_cardImg_b")))) {
            return new GatewayServer.Failure(400, "请上传证件照片");
        }
        JSONObject card = obj("status", UNDER_REVIEW, "user_IDName", name.trim(), "user_cardID", id.trim(), "cardType", type,
                "ocr_cardImg_f", r.get("ocr_cardImg_f"), "ocr_cardImg_b", r.get("ocr_cardImg_b"));
        s.cards.put(r.phone, card);
        return new JSONObject();
    }

    /** A driver licence for review: its two uploaded pages. */
    static Object submitLicence(GatewayServer.Req r) {
        CertState s = state(r);
        if (!NOT_SUBMITTED.equals(status(s.licences.get(r.phone)))) {
            return new GatewayServer.Failure(409, "驾驶证已提交审核");
        }
        if (empty(r.get("ocr_license_O")) || empty(r.get("ocr_license_C"))) {
            return new GatewayServer.Failure(400, "请上传驾驶证照片");
        }
        s.licences.put(r.phone, obj("status", UNDER_REVIEW, "ocr_license_O", r.get("ocr_license_O"),
                "ocr_license_C", r.get("ocr_license_C"), "ocr_licenseID", r.get("ocr_licenseID")));
        return new JSONObject();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The user's deposit of the given id in the user's city (depositStatus as paid or not), or null. */
    static JSONObject deposit(GatewayServer.Req r, String upgradeId) {
        String city = r.state.user(r.phone).getString("cityCode");
        for (Object[] d : GatewayData.DEPOSITS) {
            if (d[0].equals(upgradeId) && d[1].equals(city)) {
                return r.state.deposit(r.phone, d);
            }
        }
        return null;
    }

    /**
     * A refund of the paid deposit newUpgradeId (the basic deposit only once the upgrade deposit is
     * not held as well); the desc is what the app shows.
     */
    static Object applyRefund(GatewayServer.Req r) {
        CertState s = state(r);
        String id = r.get("newUpgradeId");
        JSONObject d = deposit(r, id);
        if (d == null) {
            return new GatewayServer.Failure(404, "押金不存在");
        }
        if (d.getIntValue("depositStatus") != 1 || s.refunding.contains(r.phone + "/" + id)) {
            return new GatewayServer.Failure(409, s.refunding.contains(r.phone + "/" + id) ? "押金退款处理中" : "押金未缴纳");
        }
        String city = r.state.user(r.phone).getString("cityCode");
        boolean basic = true;
        for (Object[] other : GatewayData.DEPOSITS) {
            if (other[1].equals(city)) {
                if (other[0].equals(id)) {
                    break;
                }
                basic = false;
            }
        }
        for (Object[] other : GatewayData.DEPOSITS) {
            if (basic && other[1].equals(city) && !other[0].equals(id) && !s.refunding.contains(r.phone + "/" + other[0])
                    && r.state.deposit(r.phone, other).getIntValue("depositStatus") == 1) {
                return new GatewayServer.Failure(409, "请先退还高级车型押金");
            }
        }
        s.refunding.add(r.phone + "/" + id);
        return obj("desc", "退押申请已提交，预计15日内原路退回", "upgradeId", id);
    }

    /** The deposit list with the deposits being refunded as refunding (depositStatus 2). */
    static JSONObject withRefunds(GatewayServer.Req r, JSONObject answer) {
        JSONArray list = answer.getJSONArray("upgradeList");
        for (int i = 0; i < list.size(); i++) {
            JSONObject d = list.getJSONObject(i);
            if (state(r).refunding.contains(r.phone + "/" + d.getString("upgradeId"))) {
                d.put("depositStatus", 2);
                if (i == 0) {
                    answer.put("basicDepositState", 2);
                }
            }
        }
        return answer;
    }

    /** The upgrade deposit asked for: unknown, already paid, or the basic deposit still unpaid are refused. */
    static Object upgradeToPay(GatewayServer.Req r) {
        JSONObject d = deposit(r, r.get("upgradeId"));
        if (d == null) {
            return new GatewayServer.Failure(404, "押金不存在");
        }
        if (d.getIntValue("depositStatus") == 1) {
            return new GatewayServer.Failure(409, "押金已缴纳");
        }
        if (r.state.depositToPay(r.phone) != null) {
            return new GatewayServer.Failure(409, "请先缴纳基础车型押金");
        }
        return d;
    }

    /** The upgrade deposit's payment: recorded, and the order string for the payment SDK (its stand-in answers unpaid). */
    static Object payUpgrade(GatewayServer.Req r) {
        Object d = upgradeToPay(r);
        if (!(d instanceof JSONObject)) {
            return d;
        }
        r.state.recordPayment(r.path, r.phone, r.body);
        String amount = ((JSONObject) d).getString("depositAmount");
        return GatewayServer.cashier(r, r.state.depositPayNo(r.phone, r.get("upgradeId")), amount);
    }

    /** Whether the user applied for the refund of that deposit. */
    public static boolean refunding(GatewayState state, String phone, String upgradeId) {
        return state.area(CertState.class, CertState::new).refunding.contains(phone + "/" + upgradeId);
    }

    /** The user's ID card as submitted (status "0" under review, with its fields), or null. */
    public static JSONObject card(GatewayState state, String phone) {
        return state.area(CertState.class, CertState::new).cards.get(phone);
    }

    /** The user's driver licence as submitted (status "0" under review, with its pages), or null. */
    public static JSONObject licence(GatewayState state, String phone) {
        return state.area(CertState.class, CertState::new).licences.get(phone);
    }

    /**
     * A face check token: with a userID (the phone change, whose user may be a visitor), for that account once its
     * owner's name and ID were checked; without one, for the logged-in user.
     */
    static Object faceToken(GatewayServer.Req r) {
        String userId = r.get("userID");
        boolean byId = userId != null && !userId.isEmpty();
        String phone = byId ? GatewayAccount.identityChecked(r, userId) : r.phone;
        if (phone == null) {
            return byId ? new GatewayServer.Failure(7101, "身份信息与该账号不符")
                    : new GatewayServer.Failure(GatewayServer.TOKEN_FAIL, "登录已失效，请重新登录");
        }
        return obj("userFaceToken", state(r).faceTokens.computeIfAbsent(phone,
                p -> "FT" + Integer.toHexString(p.hashCode()) + System.currentTimeMillis()));
    }

    /** The face check token issued to the user, or null. */
    public static String faceToken(GatewayState state, String phone) {
        return state.area(CertState.class, CertState::new).faceTokens.get(phone);
    }

    /** The user's violation deposit appointments (travelNo, orderId, amount, paid). */
    public static java.util.List<JSONObject> travels(GatewayState state, String phone) {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject tr : state.area(CertState.class, CertState::new).travels.values()) {
            if (phone.equals(tr.getString("phone"))) {
                list.add(tr);
            }
        }
        return list;
    }

    /** Alipay's notice that the user signed the deposit-free credit (only a test's own call gives it). */
    public static void markSesameSigned(GatewayState state, String phone) {
        state.area(CertState.class, CertState::new).sesame.computeIfAbsent(phone, p -> obj("signed", false, "freeSwitch", 0)).put("signed", true);
    }

    /** The user's password-free switch as the gateway holds it (0 off, 1 on). */
    public static int freeSwitch(GatewayState state, String phone) {
        JSONObject s = state.area(CertState.class, CertState::new).sesame.get(phone);
        return s == null ? 0 : s.getIntValue("freeSwitch");
    }

    /**
     * Booking needs the ID card and the licence passed. Otherwise the refusal the confirm pages read: 2001 with no ID card
     * (certification from the ID step), 2006 while a submission is under review, 7102 with only the licence to complete.
     */
    static void requireCertified(Map<String, GatewayServer.Handler> auth, String... paths) {
        for (String path : paths) {
            GatewayServer.Handler book = auth.get(path);
            auth.put(path, r -> {
                String card = status(state(r).cards.get(r.phone)), licence = status(state(r).licences.get(r.phone));
                int code = NOT_SUBMITTED.equals(card) ? 2001 : UNDER_REVIEW.equals(card) || UNDER_REVIEW.equals(licence) ? 2006 : 7102;
                return certified(r) ? book.handle(r) : new GatewayServer.Failure(code, code == 2006 ? "证件审核中" : "请补全证件信息后用车",
                        obj("verifyCard", card, "verifyLicense", licence));
            });
        }
    }

    /** The user's ID card sent for review with its name and number, as the certification screen submits it; under review until a test passes it. */
    public static void cardSubmitted(GatewayState state, String phone, String name, String cardId) {
        state.area(CertState.class, CertState::new).cards.put(phone, obj("status", UNDER_REVIEW, "user_IDName", name, "user_cardID", cardId, "cardType", 1));
    }

    /** The back office's review passing the user's ID card and licence (only a test's own call gives it). */
    public static void markCertified(GatewayState state, String phone) {
        markCardPassed(state, phone);
        state.area(CertState.class, CertState::new).licences.computeIfAbsent(phone, p -> new JSONObject()).put("status", PASSED);
    }

    /** The back office's review passing only the user's ID card, the licence still to send (only a test's own call gives it). */
    public static void markCardPassed(GatewayState state, String phone) {
        state.area(CertState.class, CertState::new).cards.computeIfAbsent(phone, p -> new JSONObject()).put("status", PASSED);
    }
}
