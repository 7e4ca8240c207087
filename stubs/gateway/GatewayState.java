package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): its in-memory state. SMS codes
 * issued per phone, tokens issued at log-in, each user's profile as set, the orders and their
 * state as the app moves them on, and the payment requests the app sent (recorded only).
 */
public final class GatewayState {

    /**
     * Order states, with the orderState code the app reads them by (the trip list's tables, the home's and the in-use
     * screen's routing, the bill): 12 returned and left to pay (its bill), 07 paid, 08 cancelled. A daily rent's
     * (orderSource 6) own codes: 70 returned, its end bill to settle, 71 its end bill left to pay; one booked at a parking
     * reads 01 while its pre-bill is to pay, and once paid in full 02 (its door not yet opened) as it waits for its car
     * (paidInFull).
     */
    public enum Phase {
        BOOKED("01", "01"), IN_USE("02", "02"), RETURNED("12", "70"), BILLED("12", "71"), PAID("07", "07"), CANCELLED("08", "08");

        public final String code;
        public final String dailyCode;

        Phase(String code, String dailyCode) {
            this.code = code;
            this.dailyCode = dailyCode;
        }
    }

    /** Amount billed per started minute of use, and the least amount billed. */
    static final int PRICE_PER_MINUTE = 1;
    static final int MIN_AMOUNT = 10;
    /** The hourly price as the car cards and the confirm page's time fee row show it. */
    static final String MINUTE_PRICE_DESC = PRICE_PER_MINUTE + "元/分钟";

    /** The order's minutes of use up to end, each started minute counted (at least one). */
    static int minutes(JSONObject o, long end) {
        long start = o.getLongValue("startTime") == 0 ? o.getLongValue("createTime") : o.getLongValue("startTime");
        return (int) Math.max(1, (end - start + 59999) / 60000);
    }

    /** The days started in the minutes. */
    static int days(int minutes) {
        return (minutes + 1439) / 1440;
    }

    /** The amount billed for the order's minutes; a daily rent (orderSource 6): each started day at its daily price. */
    static int fee(JSONObject o, int minutes) {
        return "6".equals(o.getString("orderSource")) ? days(minutes) * o.getIntValue("dailyPrice")
                : Math.max(MIN_AMOUNT, minutes * PRICE_PER_MINUTE);
    }

    /**
     * Minutes in which the order may end with no fee (its free return window, sysFreeReturnCarTime): from the start of use,
     * or while booked from its payment before use (payTime), else from its booking.
     */
    static final int FREE_RETURN_MINUTES = 5;

    /** Seconds a booked order's bill may wait for its pre-payment, from its booking. */
    static final int PAY_SECONDS = 15 * 60;

    /** The seconds left now to pay the booked order's pre-payment bill (payLeaveTime), none below 0. */
    static long payLeaveTime(JSONObject o) {
        return Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - o.getLongValue("createTime")) / 1000);
    }

    final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, Phase> phases = new HashMap<>();
    private final List<JSONObject> payments = new ArrayList<>();
    private int nextOrder = 1;
    /** "phone/upgradeId" of the deposits paid, and deposit pay numbers to the deposit they pay. */
    private final Set<String> paidDeposits = new HashSet<>();
    private final Map<String, String> depositPays = new HashMap<>();
    /** Top-up pay numbers to "phone/chargeId" in the order asked, and those paid. */
    private final Map<String, String> chargePays = new LinkedHashMap<>();
    private final Set<String> paidCharges = new HashSet<>();

    /** Each area's own state (GatewayAccount, GatewayMoney ...), made on first use. */
    private final Map<Class<?>, Object> areas = new HashMap<>();

    /** Whether the first-launch privacy agreement is served (the splash shows it once). */
    public volatile boolean privacyAgreement = true;

    /** The city's map zoom levels as strings (cityTo, businessAreaTo, parkingLevTo), served with its map config; none by default. */
    public final JSONObject cityMapZoom = new JSONObject();

    /** The photo check's switch that the car photo config serves (carImgCheckSwitch): 1, the photos checked; 0, not. */
    public volatile int carImgCheckSwitch = 1;

    /** Cars' range left in km (remainMileage) that their quotes serve in place of the car's own; none by default. */
    public final Map<String, Integer> remainMileage = new java.util.concurrent.ConcurrentHashMap<>();

    /** The state of one area of paths, made by make on first use. */
    public synchronized <T> T area(Class<T> type, java.util.function.Supplier<T> make) {
        return type.cast(areas.computeIfAbsent(type, k -> make.get()));
    }

    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[gateway] SMS code for " + phone + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The next user's id number: a deleted user's id is not given again. */
    private int nextUser = 100001;

    /** Returns a new token when the code is the one issued to the phone, else null. */
    public synchronized String logIn(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return null;
        }
        smsCodes.remove(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        if (!users.containsKey(phone)) {
            JSONObject u = new JSONObject();
            u.put("userId", "U" + nextUser++);
            u.put("sim", phone);
            u.put("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.put("headImg", "");
            u.put("cityCode", GatewayData.CITY_CODE);
            u.put("state", "1");
            // the ID card and the driving licence as the profile reads them: 3, not submitted
            u.put("vcardState", 3);
            u.put("vlicenseState", 3);
            u.put("verifyCredit", "0");
            // the wallet: balance in yuan, the day-rent deposit (none yet), and the coupons a new user is given
            u.put("balance", "0.00");
            u.put("rzDepositState", "");
            u.put("rzDepositStateDesc", "");
            u.put("rzDepositAmount", "");
            u.put("coupons", new JSONArray(new ArrayList<Object>(newUserCoupons(phone))));
            users.put(phone, u);
        }
        System.out.println("[gateway] log-in " + phone + " token " + token);
        return token;
    }

    public synchronized void logOut(String token) {
        tokens.remove(token);
    }

    /** The phone the token was issued to, or null. */
    public synchronized String phoneOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized JSONObject user(String phone) {
        return users.get(phone);
    }

    /** Copies the given profile fields into the user's profile. */
    public synchronized void updateUser(String phone, JSONObject fields, String... keys) {
        JSONObject u = users.get(phone);
        if (u == null) {
            return;
        }
        for (String k : keys) {
            if (fields.get(k) != null) {
                u.put(k, fields.get(k));
            }
        }
    }

    /**
     * The coupons given at first log-in: one for use now (businessKind 1) and one for booked use,
     * with the fields of the coupon list's bean (CouponListNewBean.CouponNewBean).
     */
    private List<JSONObject> newUserCoupons(String phone) {
        long end = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        String endText = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end));
        List<JSONObject> list = new ArrayList<>();
        String[][] rows = {{"1", "立即用车", "新人立减券", "10", "满30元可用"}, {"2", "预约用车", "预约用车券", "15", "满50元可用"}};
        for (String[] row : rows) {
            String id = "CP" + (list.size() + 1) + phone.substring(Math.max(0, phone.length() - 4));
            JSONObject info = new JSONObject();
            info.put("couponId", id);
            info.put("userCouponId", "U" + id);
            info.put("couponName", row[2]);
            info.put("couponType", "2");
            info.put("couponTypeDesc", "金额券");
            info.put("discountDesc", row[3]);
            info.put("unitDesc", "元");
            info.put("lowLimitMoneyDesc", row[4]);
            info.put("cutOffTimeDesc", endText + "到期");
            info.put("moreRemark", row[4] + "，" + row[1] + "订单可用");
            JSONObject c = new JSONObject();
            c.put("businessKind", row[0]);
            c.put("couponUseDesc", row[1]);
            c.put("logoName", "");
            c.put("takeBackSwitch", "0");
            c.put("timeLimitDes", "");
            c.put("useableEnd", String.valueOf(end));
            c.put("couponDetailInfo", info);
            list.add(c);
        }
        return list;
    }

    /** The user's coupons (live: changes to the list change what the gateway holds). */
    public synchronized JSONArray coupons(String phone) {
        JSONObject u = users.get(phone);
        return u == null ? new JSONArray() : u.getJSONArray("coupons");
    }

    /** The message centre's activity messages, newest last; one is there from the start. */
    public final List<JSONObject> messages = java.util.Collections.synchronizedList(new ArrayList<JSONObject>());

    {
        JSONObject m = new JSONObject();
        m.put("activityId", "A1001");
        m.put("title", "欢迎使用DalviVo");
        m.put("text", "新用户首单立减10元，优惠券已放入您的钱包。");
        m.put("startTime", System.currentTimeMillis() - 3600 * 1000);
        m.put("cityCode", GatewayData.CITY_CODE);
        m.put("messageCenter", 1);
        m.put("messageType", 1);
        messages.add(m);
    }

    synchronized Set<String> busyCars() {
        Set<String> busy = new HashSet<>();
        for (JSONObject o : orders.values()) {
            Phase p = phases.get(o.getString("orderId"));
            if (p == Phase.BOOKED || p == Phase.IN_USE) {
                busy.add(o.getString("carId"));
            }
        }
        return busy;
    }

    /** The user's order that is not yet paid or cancelled, or null. */
    public synchronized JSONObject currentOrder(String phone) {
        JSONObject found = null;
        for (JSONObject o : orders.values()) {
            Phase p = phases.get(o.getString("orderId"));
            if (phone.equals(o.getString("phone")) && p != Phase.PAID && p != Phase.CANCELLED) {
                found = o;
            }
        }
        return found;
    }

    public synchronized JSONObject order(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    public synchronized List<JSONObject> orders(String phone) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (phone.equals(o.getString("phone"))) {
                list.add(o);
            }
        }
        return list;
    }

    public synchronized Phase phase(String orderId) {
        return phases.get(orderId);
    }

    /** Books a free car; returns null when the car is unknown or already taken. */
    public synchronized JSONObject createOrder(String phone, String carId, String returnParkingId) {
        Object[] car = GatewayData.carRow(carId);
        if (car == null || busyCars().contains(carId)) {
            return null;
        }
        Object[] parking = GatewayData.parkingRow((String) car[1]);
        String orderId = "O" + (System.currentTimeMillis() / 1000) + (nextOrder++);
        JSONObject o = new JSONObject();
        o.put("orderId", orderId);
        o.put("phone", phone);
        o.put("carId", carId);
        o.put("carInfo", GatewayData.car(car));
        // where the car stands (the booked screen's walk to the car reads it)
        JSONObject position = new JSONObject();
        position.put("carId", carId);
        position.put("lat", parking[3]);
        position.put("lon", parking[4]);
        o.put("carPosition", position);
        o.put("carPlateNum", car[2]);
        o.put("carTypeId", car[8]);
        o.put("carTypeName", GatewayData.typeName(car));
        o.put("carCleanSwitch", car[9]);
        o.put("userCarAfterTakePictureAgain", car[10]);
        o.put("takeParkingId", parking[0]);
        o.put("parkingName", parking[1]);
        o.put("parkingAdress", parking[2]);
        o.put("takeParkingLat", parking[3]);
        o.put("takeParkingLon", parking[4]);
        Object[] ret = returnParkingId == null ? null : GatewayData.parkingRow(returnParkingId);
        if (ret == null) {
            ret = parking;
        }
        o.put("returnParkingId", ret[0]);
        o.put("returnParkingName", ret[1]);
        o.put("returnParkingAdress", ret[2]);
        o.put("returnParkingLat", ret[3]);
        o.put("returnParkingLon", ret[4]);
        o.put("cityCode", GatewayData.CITY_CODE);
        o.put("createTime", System.currentTimeMillis());
        o.put("systemTime", System.currentTimeMillis());
        o.put("payState", 0);
        o.put("openDoorState", 0);
        o.put("doorState", 0);
        // the car answers find-car by its horn (findCarTag 1: ring; 2 would be its lights)
        o.put("findCarTag", 1);
        o.put("findCarCount", 0);
        // an hourly order without the night package (the in-use screens' packageTextShow / isNightPackage 0)
        o.put("packageTextShow", 0);
        o.put("isNightPackage", 0);
        orders.put(orderId, o);
        setPhase(orderId, Phase.BOOKED);
        return o;
    }

    /** The user's company account, once opened (GatewayMoney.openCompanyAccount), else null. */
    synchronized JSONObject companyAccount(String phone) {
        JSONObject u = users.get(phone);
        JSONObject c = u == null ? null : u.getJSONObject("companyInfo");
        return c != null && c.getIntValue("flag") == 1 ? c : null;
    }

    /** The amount of the user's company account; "0.00" without one. */
    synchronized String companyAmount(String phone) {
        JSONObject c = companyAccount(phone);
        return c == null ? "0.00" : c.getString("amount");
    }

    /** What the user's company account would pay of an amount left to pay: all of it, or as much as it holds. */
    synchronized BigDecimal companyCovers(String phone, BigDecimal left) {
        return new BigDecimal(companyAmount(phone)).min(left);
    }

    /** The order's bill settled with the company account picked: what it covers is taken from the account (kept on the order as enterprisePayment). */
    synchronized void payFromCompany(JSONObject o) {
        BigDecimal taken = companyCovers(o.getString("phone"), o.getBigDecimal("payAmount"));
        JSONObject c = companyAccount(o.getString("phone"));
        if (taken.signum() > 0) {
            c.put("amount", c.getBigDecimal("amount").subtract(taken).setScale(2).toPlainString());
            o.put("enterprisePayment", taken.add(companyPaid(o)).toPlainString());
            o.put("payAmount", o.getBigDecimal("payAmount").subtract(taken).stripTrailingZeros().toPlainString());
        }
    }

    /** What the user's company account has paid of the order's bill (enterprisePayment), 0 before it pays. */
    static BigDecimal companyPaid(JSONObject o) {
        return o.containsKey("enterprisePayment") ? o.getBigDecimal("enterprisePayment") : BigDecimal.ZERO;
    }

    /** What was paid of the order before its use otherwise than by its company account (paidBeforeUse), 0 before it pays. */
    static BigDecimal paidBeforeUse(JSONObject o) {
        return o.containsKey("paidBeforeUse") ? o.getBigDecimal("paidBeforeUse") : BigDecimal.ZERO;
    }

    /** The order paid before its use by the amount (the balance's part, or its rest at the cashier): nothing left to pay. */
    static void payBeforeUse(JSONObject o, BigDecimal amount) {
        addUp(o, "paidBeforeUse", amount);
        o.put("payAmount", "0");
        paidInFull(o);
    }

    /**
     * The booked order paid in full before its use, now (payTime, where its free window starts, kept from its first payment);
     * a daily rent booked at a parking (not a delivery, which waits for its car as 05) then waits for its car as the app
     * reads it: 02, door not opened.
     */
    static void paidInFull(JSONObject o) {
        o.put("payState", 1);
        o.putIfAbsent("payTime", System.currentTimeMillis());
        if (!o.containsKey("deliveryId")) {
            o.put("orderState", Phase.IN_USE.dailyCode);
            o.put("state", Phase.IN_USE.dailyCode);
        }
    }

    /**
     * Gives back what the order's company account and what was paid before its use paid above the parts kept (company,
     * before): to the account, and the balance's part to the balance (a wallet's move); both kept on the order lowered, and
     * what went back to each added up on it (companyGivenBack, balanceGivenBack).
     */
    synchronized void giveBack(JSONObject o, BigDecimal company, BigDecimal before) {
        BigDecimal paid = companyPaid(o);
        if (paid.compareTo(company) > 0) {
            JSONObject c = companyAccount(o.getString("phone"));
            c.put("amount", c.getBigDecimal("amount").add(paid.subtract(company)).setScale(2).toPlainString());
            o.put("enterprisePayment", company.toPlainString());
            addUp(o, "companyGivenBack", paid.subtract(company));
        }
        BigDecimal surplus = paidBeforeUse(o).subtract(before);
        if (surplus.signum() > 0) {
            o.put("paidBeforeUse", before.setScale(2).toPlainString());
            if (o.containsKey("balancePayment")) {
                o.put("balancePayment", before.setScale(2).toPlainString());
                GatewayMoney.balanceMove(this, o.getString("phone"), true, surplus, "余额退款", GatewayBooking.prePaidTitle(o), "已到账");
                addUp(o, "balanceGivenBack", surplus);
            }
        }
    }

    /** The amount added to what the order's field holds (none: 0), kept to the fen. */
    static void addUp(JSONObject o, String field, BigDecimal amount) {
        BigDecimal held = o.containsKey(field) ? o.getBigDecimal(field) : BigDecimal.ZERO;
        o.put(field, held.add(amount).setScale(2).toPlainString());
    }

    /**
     * The billed order's card and pay amounts: what its travel card (cardOnSaleId) takes off (cardAmount), the minutes it
     * covers (cardMinutes), and what is left to pay (payAmount) after the card, what its company account paid and what was
     * paid otherwise before its use (paidBeforeUse, GatewayBooking.preBillLeft). The company's part is at most what the card
     * leaves, then the part paid before at most what the company leaves; the rest goes back (giveBack); a bill these parts
     * then leave at 0 is paid, as a settling with nothing left is.
     */
    synchronized void cardAndPayAmounts(JSONObject o) {
        int minutes = o.getIntValue("minute");
        int amount = o.getIntValue("timeAmount");
        int covered = GatewayMoney.minutesCovered(this, o, minutes);
        int card = covered == minutes ? amount : covered * PRICE_PER_MINUTE;
        o.put("cardMinutes", covered);
        o.put("cardAmount", card);
        BigDecimal left = new BigDecimal(amount - card).max(BigDecimal.ZERO);
        BigDecimal paid = companyPaid(o);
        BigDecimal kept = paid.min(left);
        BigDecimal before = paidBeforeUse(o);
        giveBack(o, kept, before.min(left.subtract(kept)));
        BigDecimal rest = left.subtract(kept).subtract(before).max(BigDecimal.ZERO);
        o.put("payAmount", rest.stripTrailingZeros().toPlainString());
        if (paid.add(before).signum() > 0 && rest.signum() == 0 && phases.get(o.getString("orderId")) == Phase.BILLED) {
            setPhase(o.getString("orderId"), Phase.PAID);
        }
    }

    /** Moves the order on; the bill is made when it reaches BILLED. */
    public synchronized void setPhase(String orderId, Phase phase) {
        JSONObject o = orders.get(orderId);
        if (o == null) {
            return;
        }
        phases.put(orderId, phase);
        o.put("phase", phase.name());
        String code = "6".equals(o.getString("orderSource")) ? phase.dailyCode : phase.code;
        o.put("orderState", code);
        o.put("state", code);
        long now = System.currentTimeMillis();
        if (phase == Phase.IN_USE && !o.containsKey("startTime")) {
            o.put("startTime", now);
        } else if (phase == Phase.RETURNED) {
            o.put("endTime", now);
        } else if (phase == Phase.CANCELLED) {
            o.put("cancelTime", now);
            // what it was paid before its use goes back to the company account and the balance
            giveBack(o, BigDecimal.ZERO, BigDecimal.ZERO);
        } else if (phase == Phase.BILLED) {
            int minutes = minutes(o, o.getLongValue("endTime") == 0 ? now : o.getLongValue("endTime"));
            int amount = fee(o, minutes);
            o.put("minute", minutes);
            o.put("feeTime", minutes);
            o.put("timeAmount", amount);
            o.put("totalAmount", amount);
            o.put("amount", amount);
            // one paid before its use (its pre-bill) is paid again only once its end bill's parts cover it
            o.put("payState", 0);
            // the minutes the travel card booked with covers are not billed
            cardAndPayAmounts(o);
            // no discount activity nor coupon is taken off this bill, and no capped price is offered (flags 0)
            o.put("activityDesc", "");
            o.put("couponDesc", "");
            o.put("timeCappedFlag", "0");
            o.put("selectedTimeCappedFlag", "0");
            // what the user's company account holds as the trip is billed (the bill answers what it holds when asked)
            o.put("enterpriseAccountAmount", companyAmount(o.getString("phone")));
            // a daily rent's bill is settled by its 去支付 first (dailyRent/recPay.json, GatewayServer.settleBill): till then it reads 70
            // (one already paid in full, by cardAndPayAmounts above, reads paid)
            if ("6".equals(o.getString("orderSource")) && phases.get(orderId) == Phase.BILLED) {
                o.put("orderState", Phase.RETURNED.dailyCode);
                o.put("state", Phase.RETURNED.dailyCode);
            }
        } else if (phase == Phase.PAID) {
            o.put("payState", 1);
        }
    }

    /**
     * The seconds left now of the order's free return window (freeReturnCarTime), none below 0: from its start of use, and
     * while booked from its payment before use (payTime), else from its booking.
     */
    synchronized long freeReturnLeft(String orderId) {
        Phase phase = phases.get(orderId);
        if (phase != Phase.BOOKED && phase != Phase.IN_USE) {
            return 0;
        }
        JSONObject o = orders.get(orderId);
        long from = o.getLongValue(phase == Phase.IN_USE ? "startTime" : o.containsKey("payTime") ? "payTime" : "createTime");
        return Math.max(0, FREE_RETURN_MINUTES * 60 - (System.currentTimeMillis() - from) / 1000);
    }

    /** The order's answer with its free return window as the order screens read it: its minutes, the seconds left, and 1 while open. */
    synchronized JSONObject withFreeReturn(JSONObject answer) {
        long left = freeReturnLeft(answer.getString("orderId"));
        answer.put("sysFreeReturnCarTime", FREE_RETURN_MINUTES);
        answer.put("freeReturnCarTime", left);
        answer.put("freeReturnCarState", left > 0 ? 1 : 0);
        return answer;
    }

    /** Ends the order in use within its free return window with no fee (cancelled: what was paid before its use goes back). */
    synchronized boolean freeReturn(String orderId) {
        if (phases.get(orderId) != Phase.IN_USE || freeReturnLeft(orderId) == 0) {
            return false;
        }
        closeDoor(orderId);
        setPhase(orderId, Phase.CANCELLED);
        return true;
    }

    /** Open door in BOOKED starts the use; returning moves IN_USE to RETURNED. */
    synchronized void openDoor(String orderId) {
        JSONObject o = orders.get(orderId);
        if (o == null) {
            return;
        }
        o.put("openDoorState", 1);
        o.put("doorState", 1);
        if (phases.get(orderId) == Phase.BOOKED) {
            setPhase(orderId, Phase.IN_USE);
        }
    }

    synchronized void closeDoor(String orderId) {
        JSONObject o = orders.get(orderId);
        if (o != null) {
            o.put("openDoorState", 0);
            o.put("doorState", 0);
        }
    }

    /**
     * The order's car stands where its box reports (a test's own call): the return is taken only at the return parking.
     * A move while the order is in use adds its length to the order's odometer (drivenMetres, its km driven).
     */
    public synchronized void moveCar(String orderId, double lat, double lon) {
        JSONObject o = orders.get(orderId);
        if (o != null) {
            JSONObject car = o.getJSONObject("carPosition");
            if (phases.get(orderId) == Phase.IN_USE) {
                o.put("drivenMetres", o.getDoubleValue("drivenMetres")
                        + GatewayData.distanceMetres(car.getDoubleValue("lat"), car.getDoubleValue("lon"), lat, lon));
            }
            car.put("lat", lat);
            car.put("lon", lon);
        }
    }

    /** The car sounded its horn for the order's user: counted in the order. */
    synchronized void findCar(String orderId) {
        JSONObject o = orders.get(orderId);
        if (o != null) {
            o.put("findCarCount", o.getIntValue("findCarCount") + 1);
        }
    }

    synchronized void returnCar(String orderId) {
        if (phases.get(orderId) == Phase.IN_USE) {
            closeDoor(orderId);
            setPhase(orderId, Phase.RETURNED);
        }
    }

    /**
     * The daily rent returned from its order screen (recSettleSec.json): one in use as returnCar; one paid in full and
     * waiting for its car, past its free window (仍要还车), ends unused, its bill the days started since its booking, what
     * was paid above them given back. False for a booked one left as it is (within its window, or unpaid).
     */
    synchronized boolean returnDaily(String orderId) {
        JSONObject o = orders.get(orderId);
        if (phases.get(orderId) == Phase.BOOKED && o.getIntValue("payState") == 1 && !o.containsKey("deliveryId")
                && freeReturnLeft(orderId) == 0) {
            setPhase(orderId, Phase.RETURNED);
        }
        returnCar(orderId);
        return phases.get(orderId) != Phase.BOOKED;
    }

    /** A bill asked for after the return makes the bill. */
    synchronized void bill(String orderId) {
        if (phases.get(orderId) == Phase.RETURNED) {
            setPhase(orderId, Phase.BILLED);
        }
    }

    synchronized void recordPayment(String path, String phone, JSONObject body) {
        JSONObject p = new JSONObject();
        p.put("path", path);
        p.put("phone", phone);
        p.put("body", body);
        p.put("time", System.currentTimeMillis());
        payments.add(p);
        System.out.println("[gateway] payment request recorded: " + path + " " + body.getString("orderId"));
    }

    public synchronized List<JSONObject> payments() {
        return new ArrayList<>(payments);
    }

    /**
     * One deposit (GatewayData.DEPOSITS row) as the user holds it (DepositCarInfoListRespBean):
     * depositStatus 0 unpaid, 1 paid; its car types.
     */
    synchronized JSONObject deposit(String phone, Object[] d) {
        JSONObject o = new JSONObject();
        o.put("upgradeId", d[0]);
        o.put("upgradeName", d[2]);
        o.put("depositAmount", d[3]);
        o.put("depositStatus", paidDeposits.contains(phone + "/" + d[0]) ? 1 : 0);
        JSONArray types = new JSONArray();
        for (Object[] c : GatewayData.CARS) {
            if (java.util.Arrays.asList((String[]) d[4]).contains((String) c[8])) {
                JSONObject t = new JSONObject();
                t.put("cartypeId", c[8]);
                t.put("name", GatewayData.typeName(c));
                t.put("seats", c[5]);
                types.add(t);
            }
        }
        o.put("carTypeList", types);
        return o;
    }

    /** The basic deposit of the user's city while unpaid, else null. */
    public synchronized JSONObject depositToPay(String phone) {
        JSONObject u = users.get(phone);
        for (Object[] d : GatewayData.DEPOSITS) {
            if (u != null && d[1].equals(u.getString("cityCode"))) {
                JSONObject o = deposit(phone, d);
                return o.getIntValue("depositStatus") == 0 ? o : null;
            }
        }
        return null;
    }

    /** The pay number of a deposit payment asked for (the SDK's out_trade_no). */
    synchronized String depositPayNo(String phone, String upgradeId) {
        String no = "D" + (System.currentTimeMillis() / 1000) + (nextOrder++);
        depositPays.put(no, phone + "/" + upgradeId);
        return no;
    }

    synchronized boolean depositPaid(String phone, String payNo) {
        String key = depositPays.get(payNo);
        return key != null && key.startsWith(phone + "/") && paidDeposits.contains(key);
    }

    /** The pay number of a balance top-up asked for (the SDK's out_trade_no), kept with its phone and chargeId. */
    synchronized String chargePayNo(String phone, String chargeId) {
        String no = "R" + (System.currentTimeMillis() / 1000) + (nextOrder++);
        chargePays.put(no, phone + "/" + chargeId);
        return no;
    }

    /** The pay number of the user's newest top-up asked for at the cashier (chargePayFee.json), or null. */
    public synchronized String lastChargePayNo(String phone) {
        String last = null;
        for (Map.Entry<String, String> e : chargePays.entrySet()) {
            if (e.getValue().startsWith(phone + "/")) {
                last = e.getKey();
            }
        }
        return last;
    }

    synchronized boolean chargePaid(String phone, String payNo) {
        String key = chargePays.get(payNo);
        return key != null && key.startsWith(phone + "/") && paidCharges.contains(payNo);
    }

    /** Only a test's own call sets a top-up paid: its amount goes onto the user's balance. */
    public synchronized void markChargePaid(String payNo) {
        String key = chargePays.get(payNo);
        if (key != null && paidCharges.add(payNo)) {
            String amount = GatewayData.chargeAmount(key.substring(key.indexOf('/') + 1));
            GatewayMoney.balanceMove(this, key.substring(0, key.indexOf('/')), true, new java.math.BigDecimal(amount), "余额充值", "支付宝充值", "已到账");
        }
    }

    /** Only a test's own call sets a deposit paid, as with orders. */
    public synchronized void markDepositPaid(String phone, String upgradeId) {
        paidDeposits.add(phone + "/" + upgradeId);
    }

    /** The users' car reminders (at most one each): remindId, the parkings it watches, its place and its time window. */
    private final Map<String, JSONObject> reminders = new HashMap<>();
    /** The hours between which the gateway makes the reminder's phone call, 8 to 21 unless a test sets others. */
    private int[] phoneCallHours = {8, 21};

    public synchronized void setPhoneCallHours(int from, int to) {
        phoneCallHours = new int[] {from, to};
    }

    synchronized int[] phoneCallHours() {
        return phoneCallHours;
    }

    /** Saves the user's reminder from the reminder page's fields (a remindId given replaces that one). */
    synchronized JSONObject saveReminder(String phone, JSONObject fields) {
        JSONObject old = reminders.get(phone);
        String id = old != null && old.getString("remindId").equals(fields.getString("remindId"))
                ? old.getString("remindId") : "R" + (reminders.size() + 1) + UUID.randomUUID().toString().substring(0, 6);
        JSONArray parkings = new JSONArray();
        for (String p : String.valueOf(fields.getString("parkingIds")).split(",")) {
            if (!p.trim().isEmpty() && !"null".equals(p.trim())) {
                parkings.add(p.trim());
            }
        }
        JSONObject r = new JSONObject();
        r.put("remindId", id);
        r.put("parkingIds", parkings);
        r.put("startTimeDesc", fields.getString("lookStartTime"));
        r.put("endTimeDesc", fields.getString("lookEndTime"));
        r.put("repeatDate", fields.getString("repeatDate"));
        r.put("carTypeIds", fields.getString("carTypeIds"));
        r.put("isAllCarType", fields.getIntValue("isAllCarType"));
        r.put("origin", fields.getString("origin"));
        r.put("originAddress", fields.getString("originAddress"));
        r.put("lat", fields.getDoubleValue("lat"));
        r.put("lon", fields.getDoubleValue("lon"));
        r.put("searchScope", fields.getIntValue("searchScope"));
        r.put("carLife", fields.getIntValue("carLife"));
        r.put("phoneFlag", fields.getIntValue("phoneFlag"));
        reminders.put(phone, r);
        return r;
    }

    /** The user's reminder, or null. */
    public synchronized JSONObject reminder(String phone) {
        return reminders.get(phone);
    }

    /** Drops the user's reminder of that id; false when the user has none of it. */
    synchronized boolean cancelReminder(String phone, String remindId) {
        JSONObject r = reminders.get(phone);
        if (r == null || !r.getString("remindId").equals(remindId)) {
            return false;
        }
        reminders.remove(phone);
        return true;
    }

    /**
     * Only a test's own call sets an order paid: the payment SDK stand-ins answer unpaid. The order keeps the pay type of
     * its last payment asked for, the one then paid (paidPayType).
     */
    public synchronized void markPaid(String orderId) {
        if (orders.containsKey(orderId)) {
            JSONObject o = orders.get(orderId);
            if (phases.get(orderId) == Phase.BOOKED && "6".equals(o.getString("orderSource"))) {
                // one paid before its use (its pre-bill's rest at the cashier) is only paid so; its end bill takes it off
                payBeforeUse(o, GatewayBooking.prePayLeft(o));
            } else {
                bill(orderId);
                setPhase(orderId, Phase.PAID);
            }
            payments.stream().filter(p -> orderId.equals(p.getJSONObject("body").getString("orderId"))).reduce((a, b) -> b)
                    .ifPresent(p -> o.put("paidPayType", p.getJSONObject("body").getString("payType")));
        }
    }

    /** The uploaded files, by the path the stand-in serves each back at ("files/N/name"). */
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    /** Keeps an uploaded file; returns the path (under the stand-in's address) it is served at. */
    synchronized String saveFile(String name, byte[] bytes) {
        String safe = name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/" + (files.size() + 1) + "/" + safe;
        files.put(path, bytes);
        return path;
    }

    /** An uploaded file's bytes, by its address or path, or null. */
    public synchronized byte[] file(String address) {
        int i = address == null ? -1 : address.indexOf("files/");
        return i < 0 ? null : files.get(address.substring(i));
    }

    /**
     * Moves the user of oldPhone, with all the gateway keeps by the phone, to newPhone (the
     * account's phone number changed); false when oldPhone has no user or newPhone has one.
     */
    public synchronized boolean changePhone(String oldPhone, String newPhone) {
        JSONObject u = users.get(oldPhone);
        if (u == null || newPhone == null || users.containsKey(newPhone)) {
            return false;
        }
        u.put("sim", newPhone);
        smsCodes.remove(oldPhone);
        rekey(oldPhone, newPhone);
        return true;
    }

    /** Removes the user of the phone (the account cancelled) and all the gateway keeps by the phone, tokens too. */
    public synchronized void removeUser(String phone) {
        rekey(phone, null);
    }

    /**
     * Moves to phone "to" (drops, when to is null) what this state and each area keep by phone "from": map keys, set
     * and list members and map values that are the phone or start "phone/", and JSON entries whose "phone" it is.
     */
    @SuppressWarnings("unchecked")
    private void rekey(String from, String to) {
        List<Object> holders = new ArrayList<>(areas.values());
        holders.add(this);
        try {
            for (Object h : holders) {
                for (java.lang.reflect.Field f : h.getClass().getDeclaredFields()) {
                    f.setAccessible(true);
                    Object v = java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : f.get(h);
                    if (v instanceof Map) {
                        Map<Object, Object> m = (Map<Object, Object>) v;
                        for (Map.Entry<Object, Object> e : new ArrayList<>(m.entrySet())) {
                            Object k = moved(e.getKey(), from, to), val = moved(e.getValue(), from, to);
                            if (k != e.getKey() || val != e.getValue()) {
                                m.remove(e.getKey());
                                if (k != null && val != null) {
                                    m.put(k, val);
                                }
                            }
                        }
                    } else if (v instanceof java.util.Collection) {
                        java.util.Collection<Object> c = (java.util.Collection<Object>) v;
                        for (Object x : new ArrayList<>(c)) {
                            Object y = moved(x, from, to);
                            if (y != x) {
                                c.remove(x);
                                if (y != null) {
                                    c.add(y);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** x moved from the phone to the other (null: dropped), or x itself when it is not the phone's. */
    private static Object moved(Object x, String from, String to) {
        if (x instanceof JSONObject && from.equals(((JSONObject) x).getString("phone"))) {
            return to == null ? null : ((JSONObject) x).fluentPut("phone", to);
        }
        if (x instanceof String && (x.equals(from) || ((String) x).startsWith(from + "/"))) {
            return to == null ? null : to + ((String) x).substring(from.length());
        }
        return x;
    }

    /** The car's orders, oldest first. */
    public synchronized List<JSONObject> carOrders(String carId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (o.getString("carId").equals(carId)) {
                list.add(o);
            }
        }
        return list;
    }
}
