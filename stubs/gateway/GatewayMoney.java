package gateway;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the money paths: ratings, coupon codes, bank cards and withdrawal, travel cards, bonus and medals, traffic violations (promoter earnings: GatewayPromoter).
 */
public final class GatewayMoney {

    private GatewayMoney() {
    }

    /** The money area's state: the coupon codes on issue and those used; the trips' ratings. */
    static final class Money {
        /** Each user's bank cards (BankCardBean, with the full number kept apart) and withdrawals. */
        final Map<String, List<JSONObject>> cards = new HashMap<>();
        final Map<String, List<JSONObject>> withdrawals = new HashMap<>();
        /** Each user's balance moves, oldest first (TransactionInfo): top-ups paid, payments from the balance, withdrawals. */
        final Map<String, List<JSONObject>> moves = new HashMap<>();
        /** Each user's traffic violations (CalmetecListBean), and the fine payments asked (serialNum to its violations and amount). */
        final Map<String, List<JSONObject>> violations = new HashMap<>();
        final Map<String, JSONObject> fineBatches = new HashMap<>();
        /** Travel-card orders: orderId to {orderId, phone, carCardId, payAmount, payState}. */
        final Map<String, JSONObject> cardOrders = new HashMap<>();
        /** Each user's travel cards held (paid orders): {userCardId, carCardId, orderId, phone, endTime, cityCode}; what is left of them comes from the trips settled with them. */
        final Map<String, List<JSONObject>> heldCards = new HashMap<>();
        /** Each user's bonus entries {amount, type, createTime, used} and credit score (absent: not activated). */
        final Map<String, List<JSONObject>> bonus = new HashMap<>();
        final Map<String, Integer> scores = new HashMap<>();
        /** Each user's medals earned: medalCode to the time it was earned. */
        final Map<String, Map<String, String>> medals = new HashMap<>();
        /** orderId to the rating the user gave it (saveQuestionnaire's fields). */
        final Map<String, JSONObject> ratings = new HashMap<>();
        /** Coupon code to {name, amount, condition, businessKind} of the coupon it gives. */
        final Map<String, String[]> codes = new HashMap<>();
        final Set<String> usedCodes = new HashSet<>();

        Money() {
            codes.put("DV2026SPRING", new String[] {"兑换立减券", "8", "满20元可用", "1"});
            codes.put("DV2026WEEKEND", new String[] {"周末预约券", "12", "满40元可用", "2"});
        }
    }

    static Money money(GatewayServer.Req r) {
        return r.state.area(Money.class, Money::new);
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        auth.put("coupon/activeCoupon", GatewayMoney::activeCoupon);
        // bank cards and withdrawal from the balance
        auth.put("api3_user/userBank/bankCardList.json", GatewayMoney::bankCards);
        auth.put("api3_user/userBank/addBankCardPage.json", r -> GatewayServer.obj("userRealName", maskedName(r), "bankList", banks()));
        auth.put("api3_user/userBank/saveBankCard.json", GatewayMoney::saveCard);
        auth.put("api3_user/userBank/removeBankCard.json", GatewayMoney::removeCard);
        auth.put("api3_user/userBank/withdrawalsPage.json", GatewayMoney::withdrawalPage);
        auth.put("api3_user/userBank/withdrawals.json", GatewayMoney::withdraw);
        // traffic violations: pending and processed, the fines of the pending ones and their payment
        auth.put("calmetec/listApp.json", r -> violationList(r, false));
        auth.put("calmetec/historyListApp.json", r -> violationList(r, true));
        auth.put("calmetec/queryCalmetecTrafficAndAmount.json", GatewayMoney::fines);
        auth.put("calmetec/savePerforList.json", GatewayMoney::fineBatch);
        auth.put("calmetec/calmetecAmount.json", r -> {
            JSONObject b = money(r).fineBatches.get(r.get("calmetecId"));
            return b == null || !r.phone.equals(b.getString("phone")) ? new GatewayServer.Failure(404, "违章缴费单不存在")
                    : GatewayServer.obj("payAmount", b.getString("amount"), "viewList", GatewayServer.payTypes());
        });
        auth.put("pca/order/calmetecPayFeeNew.json", GatewayMoney::payFines);
        // a violation's detail, and an order's violations
        auth.put("calmetec/calmetecDetailApp.json", GatewayMoney::violationDetail);
        auth.put("pcc/order/calmetecList.json", GatewayMoney::orderViolations);
        // the fine payment's result (thirdPayNo: the serialNum paid): the user's, unpaid (nothing here marks fines paid)
        auth.put("calmetec/payResult.json", r -> {
            JSONObject b = money(r).fineBatches.get(r.get("thirdPayNo"));
            return b == null || !r.phone.equals(b.getString("phone")) ? new GatewayServer.Failure(404, "违章缴费单不存在")
                    : new GatewayServer.Failure(1209, "支付结果确认中");
        });
        // travel cards: those on sale in the city, a card's order, its amount, payment and result
        auth.put("s/userCenter/tripCardListByCity.json", GatewayMoney::cardsOnSale);
        auth.put("api3_order/tripCard/createTripOrder.json", GatewayMoney::cardOrder);
        auth.put("api3_order/tripCard/payAmountAndPayTypeList.json", r -> {
            JSONObject o = cardOrder(r, GatewayServer.first(r, "orderId", "thirdPayNo"));
            return o == null ? new GatewayServer.Failure(404, "订单不存在")
                    : GatewayServer.obj("payAmount", o.getString("payAmount"), "viewList", GatewayServer.payTypes());
        });
        auth.put("api3_order/tripCard/tripCardPay.json", GatewayMoney::payCard);
        // the user's cards held, those bought, and a card's uses
        auth.put("s/userCenter/myTripCard.json", GatewayMoney::myCards);
        auth.put("s/userCenter/getUserBuyCardList.json", GatewayMoney::boughtCards);
        auth.put("s/userCenter/getLocalUserCarCardUseLog", GatewayMoney::cardUses);
        // the user's cards, usable or not, for a car type (confirm page) or an order (bill)
        auth.put("activity/CarCardList.json", GatewayMoney::cardsForUse);
        auth.put("api3_order/tripCard/payResult.json", r -> {
            JSONObject o = cardOrder(r, r.get("orderId"));
            return o == null ? new GatewayServer.Failure(404, "订单不存在") : o.getIntValue("payState") != 1
                    ? new GatewayServer.Failure(1209, "支付结果确认中") : GatewayServer.obj("orderId", o.getString("orderId"), "payState", 1);
        });
        // the company account the user may pay from: the "我的" tab's entry (center.json's companyInfo) and its page
        auth.put("s/userCenter/companyAccount.json", r -> {
            JSONObject c = r.state.user(r.phone).getJSONObject("companyInfo");
            return c == null || c.getIntValue("flag") != 1 ? new GatewayServer.Failure(404, "未开通企业账户") : GatewayServer.obj("companyInfo", c);
        });
        // bonus and the credit score
        auth.put("bonus/bonusList.json", r -> GatewayServer.obj("bonusList", bonusEntries(r)));
        auth.put("bonus/bonusDetail.json", GatewayMoney::bonusDetail);
        auth.put("civilized/userScore.json", GatewayMoney::userScore);
        auth.put("civilized/userEquity.json", GatewayMoney::userEquity);
        // medals: the catalogue with those the user earned
        auth.put("s/userCenter/getMedalListByUserId", GatewayMoney::medals);
        auth.put("s/userCenter/getMedalDetail", GatewayMoney::medalDetail);
        // the wallet's transactions: the balance's moves
        auth.put("user/userBalanceDetail", GatewayMoney::transactions);
        // rating a trip: the questionnaire of the user's paid order, while not yet rated, and the rating kept
        auth.put("order/getQuestionnaire", GatewayMoney::questionnaire);
        auth.put("order/saveQuestionnaire", GatewayMoney::saveRating);
        // the trip-completed screen's summary of the paid order, a daily rent's on its own path
        auth.put("order/shareInfo.json", r -> tripShare(paidOrder(r)));
        auth.put("api3_order/dailyRent/shareInfo.json", r -> {
            JSONObject o = paidOrder(r);
            return tripShare(o != null && "6".equals(o.getString("orderSource")) ? o : null);
        });
    }

    /** The trip-completed screen's summary (TripRewardList) of the paid order o: what it cost, its minutes and km, no reward. */
    static Object tripShare(JSONObject o) {
        return o == null ? new GatewayServer.Failure(404, "订单不存在")
                : GatewayServer.obj("amount", GatewayServer.cost(o, GatewayState.Phase.PAID, ""), "minute", o.getString("minute"),
                        "mileage", String.valueOf(GatewayServer.mileage(o)), "isShow", 0);
    }

    /** A coupon code: an unknown or used one is refused; a good one adds its coupon to the user's list and is used up. */
    static Object activeCoupon(GatewayServer.Req r) {
        String code = r.get("couponCode") == null ? "" : r.get("couponCode").trim().toUpperCase();
        Money m = money(r);
        synchronized (m) {
            String[] c = m.codes.get(code);
            if (c == null) {
                return new GatewayServer.Failure(1301, "兑换码无效");
            }
            if (!m.usedCodes.add(code)) {
                return new GatewayServer.Failure(1302, "兑换码已被使用");
            }
            r.state.coupons(r.phone).add(coupon(code, c));
        }
        return new JSONObject();
    }

    /** One coupon in the coupon list's form (CouponListNewBean.CouponNewBean), good for 30 days. */
    static JSONObject coupon(String id, String[] c) {
        long end = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        JSONObject info = GatewayServer.obj("couponId", id, "userCouponId", "U" + id, "couponName", c[0], "couponType", "2",
                "couponTypeDesc", "金额券", "discountDesc", c[1], "unitDesc", "元", "lowLimitMoneyDesc", c[2],
                "cutOffTimeDesc", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end)) + "到期",
                "moreRemark", c[2]);
        return GatewayServer.obj("businessKind", c[3], "couponUseDesc", "1".equals(c[3]) ? "立即用车" : "预约用车", "logoName", "",
                "takeBackSwitch", "0", "timeLimitDes", "", "useableEnd", String.valueOf(end), "couponDetailInfo", info);
    }

    /** The user's paid order asked for, or null. */
    static JSONObject paidOrder(GatewayServer.Req r) {
        JSONObject o = r.state.order(r.get("orderId"));
        return o == null || !r.phone.equals(o.getString("phone")) || r.state.phase(o.getString("orderId")) != GatewayState.Phase.PAID ? null : o;
    }

    /** The return questionnaire (SatisfiedBean): its rules, each with the tags a low score may pick; none once the trip is rated. */
    static Object questionnaire(GatewayServer.Req r) {
        JSONObject o = paidOrder(r);
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        if (money(r).ratings.containsKey(o.getString("orderId"))) {
            return GatewayServer.obj("triggerNode", r.body.getIntValue("triggerNode"), "parentNodes", new com.alibaba.fastjson.JSONArray());
        }
        return GatewayServer.obj("id", "Q1", "cityCode", o.get("cityCode"), "triggerNode", r.body.getIntValue("triggerNode"), "state", 1,
                "parentNodes", GatewayServer.arr(rule(13, "车况", 14, "刹车片", 15, "灯不亮"), rule(16, "卫生", 17, "有异味", 18, "有水渍")));
    }

    static JSONObject rule(int id, String name, int tagId1, String tag1, int tagId2, String tag2) {
        return GatewayServer.obj("id", id, "nodeName", name, "triggerNode", 1, "childNodes",
                GatewayServer.arr(GatewayServer.obj("id", tagId1, "nodeName", tag1), GatewayServer.obj("id", tagId2, "nodeName", tag2)));
    }

    /** A trip's rating (satisfied, or a score for each rule with a comment): kept once per paid order. */
    static Object saveRating(GatewayServer.Req r) {
        JSONObject o = paidOrder(r);
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        if (r.body.get("satisfaction") == null && r.body.get("scoreList") == null) {
            return new GatewayServer.Failure(400, "请评价");
        }
        Money m = money(r);
        synchronized (m) {
            if (m.ratings.containsKey(o.getString("orderId"))) {
                return new GatewayServer.Failure(409, "该行程已评价");
            }
            JSONObject rating = new JSONObject();
            for (String k : new String[] {"satisfaction", "comment", "images", "scoreList", "triggerNode", "businessType"}) {
                if (r.body.get(k) != null) {
                    rating.put(k, r.body.get(k));
                }
            }
            m.ratings.put(o.getString("orderId"), rating);
        }
        return new JSONObject();
    }

    /** The rating kept for the order, or null. */
    public static JSONObject rating(GatewayState state, String orderId) {
        return state.area(Money.class, Money::new).ratings.get(orderId);
    }

    // ---- bank cards and withdrawal ----

    /** The banks a card may be of: code and name (BankBean's name and description). */
    static final String[][] BANKS = {{"ICBC", "工商银行"}, {"CCB", "建设银行"}, {"CMB", "招商银行"}};
    static final int BIND_MAX = 3;
    static final BigDecimal WITHDRAW_MIN = new BigDecimal("10");
    static final BigDecimal WITHDRAW_MAX = new BigDecimal("500");
    static final int WITHDRAW_PER_DAY = 3;

    static com.alibaba.fastjson.JSONArray banks() {
        com.alibaba.fastjson.JSONArray a = new com.alibaba.fastjson.JSONArray();
        for (String[] b : BANKS) {
            a.add(GatewayServer.obj("name", b[0], "description", b[1]));
        }
        return a;
    }

    /** The user's name as certification left it, its first character kept. */
    static String maskedName(GatewayServer.Req r) {
        String name = r.state.user(r.phone).getString("name");
        return name == null || name.isEmpty() ? "" : name.charAt(0) + "*" + (name.length() > 2 ? name.substring(name.length() - 1) : "");
    }

    static List<JSONObject> cards(GatewayServer.Req r) {
        return money(r).cards.computeIfAbsent(r.phone, k -> new ArrayList<>());
    }

    /** The user's cards as BankCardList: adding one needs the ID verified (verifyCard 1). */
    static Object bankCards(GatewayServer.Req r) {
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        synchronized (money(r)) {
            for (JSONObject c : cards(r)) {
                JSONObject shown = (JSONObject) c.clone();
                shown.remove("fullNumber");
                list.add(shown);
            }
        }
        return GatewayServer.obj("bankCardList", list, "bindMax", BIND_MAX, "verifyCard", GatewayCertification.cardPassed(r.state, r.phone) ? 1 : 0,
                "verifyCardTip", "提现需先完成实名认证");
    }

    /** A card of a known bank, 16 to 19 digits, not yet bound, within the limit, for a verified user. */
    static Object saveCard(GatewayServer.Req r) {
        String number = r.get("userBankNumber") == null ? "" : r.get("userBankNumber").replace(" ", "");
        String bank = null;
        for (String[] b : BANKS) {
            if (b[0].equals(r.get("userBankCode"))) {
                bank = b[1];
            }
        }
        if (!GatewayCertification.cardPassed(r.state, r.phone)) {
            return new GatewayServer.Failure(403, "请先完成实名认证");
        }
        if (bank == null || !number.matches("\\d{16,19}")) {
            return new GatewayServer.Failure(400, "银行卡号有误");
        }
        synchronized (money(r)) {
            List<JSONObject> cards = cards(r);
            for (JSONObject c : cards) {
                if (number.equals(c.getString("fullNumber"))) {
                    return new GatewayServer.Failure(409, "该银行卡已绑定");
                }
            }
            if (cards.size() >= BIND_MAX) {
                return new GatewayServer.Failure(409, "最多绑定" + BIND_MAX + "张银行卡");
            }
            cards.add(GatewayServer.obj("id", "B" + (System.nanoTime() % 1000000), "bankName", bank, "code", r.get("userBankCode"),
                    "bankCardNumber", "**** " + number.substring(number.length() - 4), "fullNumber", number,
                    "userName", r.state.user(r.phone).getString("name"), "status", 1, "defaultTag", cards.isEmpty() ? 1 : 0,
                    "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), "iconUrl", ""));
        }
        return new JSONObject();
    }

    static Object removeCard(GatewayServer.Req r) {
        synchronized (money(r)) {
            return cards(r).removeIf(c -> c.getString("id").equals(r.get("userBankId"))) ? new JSONObject()
                    : new GatewayServer.Failure(404, "银行卡不存在");
        }
    }

    /** Today's withdrawals of the user. */
    static int withdrawalsToday(GatewayServer.Req r) {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int n = 0;
        for (JSONObject w : money(r).withdrawals.computeIfAbsent(r.phone, k -> new ArrayList<>())) {
            n += w.getString("time").startsWith(today) ? 1 : 0;
        }
        return n;
    }

    /** The withdrawal page (DrawCashDetailsBean): the balance that may be taken, the limits, the default card. */
    static Object withdrawalPage(GatewayServer.Req r) {
        JSONObject u = r.state.user(r.phone);
        JSONObject card = null;
        synchronized (money(r)) {
            for (JSONObject c : cards(r)) {
                if (card == null || c.getIntValue("defaultTag") == 1) {
                    card = (JSONObject) c.clone();
                    card.remove("fullNumber");
                }
            }
        }
        return GatewayServer.obj("amountMax", WITHDRAW_MAX, "amountMin", WITHDRAW_MIN, "canWithdrawalsAmount", u.getString("balance"),
                "canWithdrawalsAmountDesc", "当前可提现余额￥" + u.getString("balance"),
                "limitDesc", "单笔" + WITHDRAW_MIN + "-" + WITHDRAW_MAX + "元，每日最多" + WITHDRAW_PER_DAY + "次", "sim", r.phone,
                "successTitle", "提现申请已提交", "successDesc", "预计1-3个工作日到账", "tip", "提现将退回至您绑定的银行卡",
                "userBank", card, "withdrawalsCount", WITHDRAW_PER_DAY - withdrawalsToday(r), "withdrawalsCountMax", WITHDRAW_PER_DAY);
    }

    /** A withdrawal: the SMS code issued, one of the user's cards, an amount within the limits and the balance; taken from the balance. */
    static Object withdraw(GatewayServer.Req r) {
        String code = r.state.lastSmsCode(r.phone);
        if (code == null || !code.equals(r.get("smsCode"))) {
            return new GatewayServer.Failure(400, "验证码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("totalAmount"));
        } catch (RuntimeException e) {
            return new GatewayServer.Failure(400, "提现金额有误");
        }
        synchronized (money(r)) {
            JSONObject card = null;
            for (JSONObject c : cards(r)) {
                if (c.getString("code").equals(r.get("userBankCode")) && c.getString("bankCardNumber").equals(r.get("userBankNumber"))) {
                    card = c;
                }
            }
            BigDecimal balance = new BigDecimal(r.state.user(r.phone).getString("balance"));
            if (card == null) {
                return new GatewayServer.Failure(404, "银行卡不存在");
            }
            if (amount.compareTo(WITHDRAW_MIN) < 0 || amount.compareTo(WITHDRAW_MAX) > 0 || amount.compareTo(balance) > 0) {
                return new GatewayServer.Failure(400, "提现金额超出可提现范围");
            }
            if (withdrawalsToday(r) >= WITHDRAW_PER_DAY) {
                return new GatewayServer.Failure(409, "今日提现次数已用完");
            }
            money(r).withdrawals.get(r.phone).add(GatewayServer.obj("amount", amount.setScale(2).toPlainString(), "cardId", card.getString("id"),
                    "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
            balanceMove(r.state, r.phone, false, amount, "余额提现",
                    "提现至" + card.getString("bankName") + " " + card.getString("bankCardNumber"), "处理中");
        }
        return new JSONObject();
    }

    /** The user's bank cards as the gateway holds them (the full number included). */
    public static List<JSONObject> bankCards(GatewayState state, String phone) {
        return state.area(Money.class, Money::new).cards.getOrDefault(phone, new ArrayList<>());
    }

    /** The user's withdrawals. */
    public static List<JSONObject> withdrawals(GatewayState state, String phone) {
        return state.area(Money.class, Money::new).withdrawals.getOrDefault(phone, new ArrayList<>());
    }

    // ---- traffic violations ----

    static List<JSONObject> violations(GatewayServer.Req r) {
        return money(r).violations.computeIfAbsent(r.phone, k -> new ArrayList<>());
    }

    /** Pending violations (not paid) or processed ones (paid), as CalmetecBean; the pay banner shows while some are pending. */
    static Object violationList(GatewayServer.Req r, boolean processed) {
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        synchronized (money(r)) {
            for (JSONObject v : violations(r)) {
                if ((v.getIntValue("isPay") == 1) == processed) {
                    list.add(v);
                }
            }
        }
        return GatewayServer.obj("isShow", !processed && !list.isEmpty() ? 1 : 0, "calmetecList", list, "includeDidiOrderFlag", 0,
                "trafficLawGuideTitle", processed ? "" : "违章处理说明", "trafficLawGuideContent", processed ? "" : "缴纳违章履约金后由平台代为处理");
    }

    /** The sum of the pending violations' fines. */
    static BigDecimal pendingFines(GatewayServer.Req r, List<String> ids) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject v : violations(r)) {
            if (v.getIntValue("isPay") == 0) {
                sum = sum.add(new BigDecimal(v.getString("forfeit")));
                ids.add(v.getString("calmetecId"));
            }
        }
        return sum;
    }

    /** The fines page (QueryCalmetecBean): the pending violations and their sum. */
    static Object fines(GatewayServer.Req r) {
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        BigDecimal sum;
        synchronized (money(r)) {
            sum = pendingFines(r, new ArrayList<>());
            for (JSONObject v : violations(r)) {
                if (v.getIntValue("isPay") == 0) {
                    list.add(v);
                }
            }
        }
        return GatewayServer.obj("trafficList", list, "payAmount", sum.toPlainString(),
                "lawInfo1", "违章由平台代为处理，罚款与扣分以交管部门为准。", "lawInfo2", "缴纳后违章状态将更新为处理中。");
    }

    /** The pending fines gathered into one payment (serialNum); none pending is refused. */
    static Object fineBatch(GatewayServer.Req r) {
        synchronized (money(r)) {
            List<String> ids = new ArrayList<>();
            BigDecimal sum = pendingFines(r, ids);
            if (ids.isEmpty()) {
                return new GatewayServer.Failure(409, "暂无待缴纳的违章");
            }
            String serial = "VF" + System.currentTimeMillis() + money(r).fineBatches.size();
            money(r).fineBatches.put(serial, GatewayServer.obj("phone", r.phone, "amount", sum.toPlainString(), "calmetecIds", ids));
            return GatewayServer.obj("serialNum", serial);
        }
    }

    /** A fine payment: recorded, and the order string for the payment SDK (its stand-in answers unpaid); the violations stay unpaid. */
    static Object payFines(GatewayServer.Req r) {
        JSONObject b = money(r).fineBatches.get(r.get("calmetecId"));
        if (b == null || !r.phone.equals(b.getString("phone"))) {
            return new GatewayServer.Failure(404, "违章缴费单不存在");
        }
        r.state.recordPayment(r.path, r.phone, r.body);
        return GatewayServer.cashier(r, r.get("calmetecId"), b.getString("amount"));
    }

    /** A violation found on the car during the user's order (as the traffic authority reports it): pending, unpaid. */
    public static JSONObject addViolation(GatewayState state, String orderId, String behaviour, String place, String fine, String points) {
        JSONObject o = state.order(orderId);
        Money m = state.area(Money.class, Money::new);
        synchronized (m) {
            List<JSONObject> list = m.violations.computeIfAbsent(o.getString("phone"), k -> new ArrayList<>());
            JSONObject v = GatewayServer.obj("calmetecId", "CM" + (list.size() + 1) + orderId, "orderId", orderId, "carId", o.getString("carId"),
                    "plateNumber", o.getString("carPlateNum"), "calmetecDesc", behaviour, "content", behaviour, "calmetecAddress", place,
                    "calmetecDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(o.getLongValue("createTime"))),
                    "forfeit", fine, "deductPoints", points, "isPay", 0, "state", "03", "performanceStatusDesc", fine);
            list.add(v);
            return v;
        }
    }

    /** The user's violation of this id, or null. */
    static JSONObject violation(GatewayServer.Req r, String calmetecId) {
        synchronized (money(r)) {
            for (JSONObject v : violations(r)) {
                if (v.getString("calmetecId").equals(calmetecId)) {
                    return v;
                }
            }
        }
        return null;
    }

    static String time(long millis) {
        return millis == 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis));
    }

    /** A violation's detail (CalmetecDetailBean): the violation, and the trip it was found on; another order or car is refused. */
    static Object violationDetail(GatewayServer.Req r) {
        JSONObject v = violation(r, r.get("calmetecId"));
        if (v == null || !v.getString("orderId").equals(r.get("orderId")) || !v.getString("carId").equals(r.get("carId"))) {
            return new GatewayServer.Failure(404, "违章记录不存在");
        }
        JSONObject o = r.state.order(v.getString("orderId"));
        return GatewayServer.obj("calmetecId", v.get("calmetecId"), "calmetecDate", v.get("calmetecDate"), "calmetecAddress", v.get("calmetecAddress"),
                "content", v.get("content"), "forfeit", v.get("forfeit"), "deductPoints", v.get("deductPoints"), "state", v.get("state"),
                "orderId", o.get("orderId"), "orderSource", "1", "orderTime", time(o.getLongValue("createTime")), "startTime", time(o.getLongValue("startTime")),
                "endTime", time(o.getLongValue("endTime")), "plateNum", o.get("carPlateNum"), "carName", o.get("carTypeName"),
                "takeParking", o.get("parkingName"), "returnParking", o.get("returnParkingName"), "isHavePerformance", "0");
    }

    /** An order's violations (CalmetecList, rows as Calmetec); the pay button while some are unpaid. */
    static Object orderViolations(GatewayServer.Req r) {
        JSONObject o = r.state.order(r.get("orderId"));
        if (o == null || !r.phone.equals(o.getString("phone"))) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        int unpaid = 0;
        synchronized (money(r)) {
            for (JSONObject v : violations(r)) {
                if (v.getString("orderId").equals(o.getString("orderId"))) {
                    unpaid += v.getIntValue("isPay") == 0 ? 1 : 0;
                    list.add(GatewayServer.obj("calmetecId", v.get("calmetecId"), "plateNum", v.get("plateNumber"), "calmetecTime", v.get("calmetecDate"),
                            "content", v.get("content"), "forfeit", v.get("forfeit") + "元", "forfeitName", "罚款", "deductPoints", v.get("deductPoints"),
                            "deductPointsDesc", "记" + v.get("deductPoints") + "分", "calmetecType", 1, "calmetecTypeDesc", v.get("calmetecDesc"),
                            "payButton", v.getIntValue("isPay") == 0 ? 1 : 0, "imageList", new com.alibaba.fastjson.JSONArray()));
                }
            }
        }
        return GatewayServer.obj("calmetecList", list, "calmetecButton", unpaid > 0 ? 1 : 0, "calmetecDescPageUrl", "");
    }

    /** A trip-list row (TripBean) with its order's violations: pending 1 and its text while some are unpaid. */
    static JSONObject withViolations(GatewayServer.Req r, JSONObject row) {
        synchronized (money(r)) {
            for (JSONObject v : violations(r)) {
                if (v.getString("orderId").equals(row.getString("orderId")) && v.getIntValue("isPay") == 0) {
                    row.put("pending", 1);
                    row.put("peccyDesc", "违章待处理");
                }
            }
        }
        return row;
    }

    // ---- travel cards ----

    /** The cards on sale (city code, id, name, type 1 minutes / 2 rides, price, validity, tab, minutes or rides, days). */
    static final String[][] CARDS_ON_SALE = {
            {GatewayData.CITY_CODE, "TC120", "120分钟时长卡", "1", "99.00", "30天有效", "time", "120", "30"},
            {GatewayData.CITY_CODE, "TC5", "5次卡", "2", "59.00", "60天有效", "count", "5", "60"}};

    static String[] cardOnSale(String id) {
        for (String[] c : CARDS_ON_SALE) {
            if (c[1].equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The travel cards on sale in the asked city (MyTripCardList), by tab. */
    static Object cardsOnSale(GatewayServer.Req r) {
        String city = r.get("currentCityCode") == null || r.get("currentCityCode").isEmpty()
                ? r.state.user(r.phone).getString("cityCode") : r.get("currentCityCode");
        com.alibaba.fastjson.JSONArray cards = new com.alibaba.fastjson.JSONArray();
        for (String[] c : CARDS_ON_SALE) {
            if (c[0].equals(city)) {
                cards.add(GatewayServer.obj("carCardId", c[1], "cardName", c[2], "carCardType", Integer.parseInt(c[3]), "totalAmount", c[4],
                        "cardAmount", c[4], "validity", c[5], "cityCode", c[0], "mileage", -1, "tabCodeList", GatewayServer.arr(c[6])));
            }
        }
        return GatewayServer.obj("currentCityName", GatewayData.CITY_CODE.equals(city) ? "杭州" : "", "instructions", "出行卡购买后不可退款",
                "carTabList", GatewayServer.arr(GatewayServer.obj("code", "time", "name", "时长卡"), GatewayServer.obj("code", "count", "name", "次卡")),
                "tripCardList", cards, "buyMaxNum", 1);
    }

    /** A card's order, unpaid (TripCardOrder). */
    static Object cardOrder(GatewayServer.Req r) {
        String[] c = cardOnSale(r.get("commodityId"));
        if (c == null) {
            return new GatewayServer.Failure(404, "出行卡不存在");
        }
        JSONObject o = newCardOrder(r.state, r.phone, c);
        return GatewayServer.obj("orderId", o.getString("orderId"), "payAmount", Double.parseDouble(c[4]));
    }

    static JSONObject newCardOrder(GatewayState state, String phone, String[] c) {
        Money m = state.area(Money.class, Money::new);
        synchronized (m) {
            String id = "TC" + System.currentTimeMillis() + m.cardOrders.size();
            JSONObject o = GatewayServer.obj("orderId", id, "phone", phone, "carCardId", c[1], "payAmount", c[4], "payState", 0);
            m.cardOrders.put(id, o);
            return o;
        }
    }

    /** A card of those on sale ordered by the user and marked paid (the test's own call), as cardOrder and markCardPaid do: the card held. */
    public static JSONObject cardBought(GatewayState state, String phone, String carCardId) {
        return markCardPaid(state, newCardOrder(state, phone, cardOnSale(carCardId)).getString("orderId"));
    }

    static JSONObject cardOrder(GatewayServer.Req r, String orderId) {
        JSONObject o = orderId == null ? null : money(r).cardOrders.get(orderId);
        return o == null || !r.phone.equals(o.getString("phone")) ? null : o;
    }

    /** A card order's payment: recorded, and the order string for the payment SDK (its stand-in answers unpaid). */
    static Object payCard(GatewayServer.Req r) {
        JSONObject o = cardOrder(r, r.get("orderId"));
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        r.state.recordPayment(r.path, r.phone, r.body);
        return GatewayServer.cashier(r, o.getString("orderId"), o.getString("payAmount"));
    }

    /** The user's travel-card orders. */
    public static List<JSONObject> cardOrders(GatewayState state, String phone) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : state.area(Money.class, Money::new).cardOrders.values()) {
            if (phone.equals(o.getString("phone"))) {
                list.add(o);
            }
        }
        return list;
    }

    // ---- bonus and credit score ----

    static List<JSONObject> bonus(GatewayServer.Req r) {
        return money(r).bonus.computeIfAbsent(r.phone, k -> new ArrayList<>());
    }

    /** The user's bonus entries, newest first (BonusAmountBean). */
    static com.alibaba.fastjson.JSONArray bonusEntries(GatewayServer.Req r) {
        com.alibaba.fastjson.JSONArray a = new com.alibaba.fastjson.JSONArray();
        synchronized (money(r)) {
            for (JSONObject b : bonus(r)) {
                a.add(0, GatewayServer.obj("bdId", b.getString("bdId"), "amount", b.getDoubleValue("amount"), "amountDesc", "+" + b.getString("amount"),
                        "type", b.getString("type"), "createTime", b.getString("createTime")));
            }
        }
        return a;
    }

    /** The bonus still to use (sum of the entries). */
    static BigDecimal bonusAvailable(GatewayServer.Req r) {
        BigDecimal sum = BigDecimal.ZERO;
        synchronized (money(r)) {
            for (JSONObject b : bonus(r)) {
                sum = sum.add(new BigDecimal(b.getString("amount")));
            }
        }
        return sum.setScale(2);
    }

    static Object bonusDetail(GatewayServer.Req r) {
        BigDecimal available = bonusAvailable(r);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        BigDecimal got = BigDecimal.ZERO;
        synchronized (money(r)) {
            for (JSONObject b : bonus(r)) {
                got = b.getString("createTime").startsWith(today) ? got.add(new BigDecimal(b.getString("amount"))) : got;
            }
        }
        return GatewayServer.obj("ActivitySwitch", 0, "userBonus", GatewayServer.obj("available", available, "availableDesc", available.toPlainString(),
                "today", got, "todayDesc", got.setScale(2).toPlainString(), "total", available, "totalDesc", available.toPlainString(),
                "used", 0, "usedDesc", "0.00", "userId", r.state.user(r.phone).getString("userId")));
    }

    /** A bonus given to the user (a trip's reward). */
    public static void giveBonus(GatewayState state, String phone, String amount, String type) {
        Money m = state.area(Money.class, Money::new);
        synchronized (m) {
            List<JSONObject> list = m.bonus.computeIfAbsent(phone, k -> new ArrayList<>());
            list.add(GatewayServer.obj("bdId", "BD" + (list.size() + 1), "amount", amount, "type", type,
                    "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
            // the wallet's bonus row (balanceQuery's bonusSwitch and available) follows the user's bonus
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject b : list) {
                sum = sum.add(new BigDecimal(b.getString("amount")));
            }
            state.user(phone).put("bonusSwitch", 1);
            state.user(phone).put("available", sum.setScale(2).toPlainString());
        }
    }

    /** A company account opened for the user (the back office's step), with its balance and the company's rule for using it. */
    public static void openCompanyAccount(GatewayState state, String phone, String company, String amount, String rule) {
        state.user(phone).put("companyInfo", GatewayServer.obj("flag", 1, "name", company, "amount", amount, "ruleDesc", rule, "tagName", "企业用车"));
    }

    /** The user's credit score once activated (the centre's userCreditState 1 and totalScore), else null. */
    static Integer score(GatewayServer.Req r) {
        return money(r).scores.get(r.phone);
    }

    static String level(int score) {
        return score >= 90 ? "优秀" : score >= 70 ? "良好" : "一般";
    }

    /** The credit score page (UserScore): the score and its level; not activated is refused. */
    static Object userScore(GatewayServer.Req r) {
        Integer score = score(r);
        if (score == null) {
            return new GatewayServer.Failure(404, "信用分未激活");
        }
        return GatewayServer.obj("civilizedScore", GatewayServer.obj("currentTotalScore", String.valueOf(score), "level", level(score),
                "changeScore", "0", "expireItemNum", 0, "remainEvalDayNum", 7, "nextLevelDesc", score >= 90 ? "已达最高等级" : "距下一等级还需努力"));
    }

    /** The equities the score gives (UserEquity): none until activated. */
    static Object userEquity(GatewayServer.Req r) {
        return GatewayServer.obj("userEquityList", new com.alibaba.fastjson.JSONArray(), "badBehavior", "", "civilizedBehavior", "",
                "equityUrl", "", "formUrl", "");
    }

    /** The user's credit score activated at the given score. */
    public static void activateCredit(GatewayState state, String phone, int score) {
        state.area(Money.class, Money::new).scores.put(phone, score);
        // the "我的" tab's score (center.json's userCreditState and totalScore)
        state.user(phone).put("userCreditState", 1);
        state.user(phone).put("totalScore", String.valueOf(score));
    }

    // ---- medals ----

    /** The medals there are: code, name, description, daily or monthly. */
    static final String[][] MEDALS = {{"M1", "早起达人", "早上7点前开始用车", "day"}, {"M2", "夜行侠", "晚上10点后还车", "day"},
            {"M3", "月度之星", "一个月内完成10次行程", "month"}};

    /** The medal page (MedalData): each medal with its state for the user (1 earned), and how many are earned. */
    static Object medals(GatewayServer.Req r) {
        Map<String, String> earned = money(r).medals.getOrDefault(r.phone, new HashMap<>());
        com.alibaba.fastjson.JSONArray day = new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONArray month = new com.alibaba.fastjson.JSONArray();
        for (String[] m : MEDALS) {
            ("day".equals(m[3]) ? day : month).add(GatewayServer.obj("id", m[0], "medalCode", m[0], "medalName", m[1], "description", m[2],
                    "url", "", "iconUrl", "", "medalState", earned.containsKey(m[0]) ? 1 : 0, "timeStr", earned.getOrDefault(m[0], "")));
        }
        return GatewayServer.obj("hasTotalNum", earned.size(), "dayMedalList", day, "monthMedalList", month);
    }

    /** A medal earned by the user. */
    public static void awardMedal(GatewayState state, String phone, String medalCode) {
        state.area(Money.class, Money::new).medals.computeIfAbsent(phone, k -> new HashMap<>())
                .put(medalCode, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
    }

    /** One medal's detail (MedalDetailVo.medalDetailVo), with the user's progress towards it. */
    static Object medalDetail(GatewayServer.Req r) {
        String earnedOn = money(r).medals.getOrDefault(r.phone, new HashMap<>()).get(r.get("medalCode"));
        for (String[] m : MEDALS) {
            if (m[0].equals(r.get("medalCode"))) {
                return GatewayServer.obj("medalDetailVo", GatewayServer.obj("id", m[0], "medalCode", m[0], "medalName", m[1],
                        "description", m[2], "url", "", "iconUrl", "", "medalState", earnedOn == null ? 0 : 1, "timeStr",
                        earnedOn == null ? "" : earnedOn, "progress", earnedOn == null ? "未获得：" + m[2] : earnedOn + " 获得"));
            }
        }
        return new GatewayServer.Failure(404, "勋章不存在");
    }

    /**
     * A move of the user's balance (a top-up paid, a payment from the balance, a withdrawal, what is given back): the balance
     * moved in or out by the amount, and the move listed among the wallet's transactions.
     */
    public static void balanceMove(GatewayState state, String phone, boolean in, BigDecimal moved, String type, String subTitle, String status) {
        JSONObject u = state.user(phone);
        u.put("balance", new BigDecimal(u.getString("balance")).add(in ? moved : moved.negate()).setScale(2).toPlainString());
        String amount = moved.setScale(2).toPlainString();
        Map<String, List<JSONObject>> moves = state.area(Money.class, Money::new).moves;
        synchronized (moves) {
            moves.computeIfAbsent(phone, k -> new ArrayList<>()).add(GatewayServer.obj("time",
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), "amount", (in ? "+" : "-") + amount,
                    "amountAbs", amount, "inOutType", in ? "1" : "2", "type", type, "subTitle", subTitle, "txStatus", 1, "txStatusDesc", status));
        }
    }

    /** The wallet's transactions (TransactionInfoBean.pageInfo), newest first, ten a page: the moves of the user's balance. */
    static Object transactions(GatewayServer.Req r) {
        com.alibaba.fastjson.JSONArray rows = new com.alibaba.fastjson.JSONArray();
        Map<String, List<JSONObject>> moves = money(r).moves;
        synchronized (moves) {
            for (JSONObject m : moves.getOrDefault(r.phone, new ArrayList<>())) {
                rows.add(0, m);
            }
        }
        int page = Math.max(1, Integer.parseInt(r.get("pageNum") == null ? "1" : r.get("pageNum")));
        com.alibaba.fastjson.JSONArray result = new com.alibaba.fastjson.JSONArray();
        result.addAll(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10)));
        return GatewayServer.obj("pageInfo", GatewayServer.obj("pages", (rows.size() + 9) / 10, "result", result));
    }

    // ---- travel cards held and used ----

    /** A card order marked paid (the test's own call: payments stay unpaid otherwise): the user then holds its card. */
    public static JSONObject markCardPaid(GatewayState state, String orderId) {
        Money m = state.area(Money.class, Money::new);
        synchronized (m) {
            JSONObject o = m.cardOrders.get(orderId);
            String[] c = cardOnSale(o.getString("carCardId"));
            o.put("payState", 1);
            List<JSONObject> held = m.heldCards.computeIfAbsent(o.getString("phone"), k -> new ArrayList<>());
            JSONObject card = GatewayServer.obj("userCardId", "UC" + orderId, "carCardId", c[1], "orderId", orderId, "cityCode", c[0],
                    "phone", o.getString("phone"), "endTime", System.currentTimeMillis() + Long.parseLong(c[8]) * 24 * 3600 * 1000,
                    "buyTime", System.currentTimeMillis());
            held.add(card);
            return card;
        }
    }

    /** The user's held cards that may be used in the city (not expired, something left besides what the given order took, if any). */
    static List<JSONObject> usableCards(GatewayServer.Req r, String city, String orderId) {
        List<JSONObject> usable = new ArrayList<>();
        for (JSONObject h : held(r)) {
            if (h.getString("cityCode").equals(city) && remainder(r.state, h, orderId) > 0 && h.getLongValue("endTime") > System.currentTimeMillis()) {
                usable.add(0, h);
            }
        }
        return usable;
    }

    static int remainder(GatewayState state, JSONObject h) {
        return remainder(state, h, null);
    }

    /**
     * What is left of a held card: its minutes or rides less those of the trips settled with it (billed or paid; a ride
     * card a ride each, a time card the minutes it covered), the given order's (if any) not counted.
     */
    static int remainder(GatewayState state, JSONObject h, String orderId) {
        String[] c = cardOnSale(h.getString("carCardId"));
        int left = Integer.parseInt(c[7]);
        for (JSONObject o : state.orders(h.getString("phone"))) {
            GatewayState.Phase phase = state.phase(o.getString("orderId"));
            if (!o.getString("orderId").equals(orderId) && h.getString("userCardId").equals(o.getString("carCardId"))
                    && (phase == GatewayState.Phase.BILLED || phase == GatewayState.Phase.PAID)) {
                left -= "2".equals(c[3]) ? 1 : o.getIntValue("cardMinutes");
            }
        }
        return Math.max(0, left);
    }

    /**
     * The minutes of a trip its travel card (the order's cardOnSaleId) covers: a ride card all of them, a time card as
     * many as it has left besides this trip; none without a card.
     */
    static int minutesCovered(GatewayState state, JSONObject o, int minutes) {
        String[] c = cardOnSale(o.getString("cardOnSaleId"));
        return c == null ? 0 : "2".equals(c[3]) ? minutes : Math.min(minutes, remainder(state,
                GatewayServer.obj("carCardId", c[1], "phone", o.getString("phone"), "userCardId", o.getString("carCardId")), o.getString("orderId")));
    }

    /**
     * The travel card picked on a bill left to pay (carCardId: one the user holds usable for the order, or "-1" for none;
     * any other keeps the order's card), kept on the order, which is charged again with it.
     */
    static void pickCard(GatewayServer.Req r, JSONObject o) {
        String id = r.get("carCardId");
        JSONObject h = heldCard(r, id);
        if (r.state.phase(o.getString("orderId")) != GatewayState.Phase.BILLED
                || !"-1".equals(id) && !usableCards(r, o.getString("cityCode"), o.getString("orderId")).contains(h)) {
            return;
        }
        o.put("carCardId", id);
        o.put("cardOnSaleId", h == null ? null : h.getString("carCardId"));
        r.state.cardAndPayAmounts(o);
    }

    /** The held card of the user with this userCardId, or null. */
    static JSONObject heldCard(GatewayServer.Req r, String userCardId) {
        synchronized (money(r)) {
            for (JSONObject h : money(r).heldCards.getOrDefault(r.phone, new ArrayList<>())) {
                if (h.getString("userCardId").equals(userCardId)) {
                    return h;
                }
            }
        }
        return null;
    }

    /** The user's held cards, newest first. */
    static List<JSONObject> held(GatewayServer.Req r) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (money(r)) {
            for (JSONObject h : money(r).heldCards.getOrDefault(r.phone, new ArrayList<>())) {
                list.add(0, h);
            }
        }
        return list;
    }

    static String day(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }

    /**
     * A held card as every card list reads it: my cards and the bought ones (MyTripCard), the picker (SelectTravelCardList's
     * rows) and the confirm page (TravelCardBean, uocUserCard); what is left of it from the trips settled with it.
     */
    static JSONObject tripCard(GatewayState state, JSONObject h) {
        return tripCard(state, h, null);
    }

    /** A held card's row, what is left of it counted without the given order's trip (a bill's picker: the card as it stands for that bill). */
    static JSONObject tripCard(GatewayState state, JSONObject h, String orderId) {
        String[] c = cardOnSale(h.getString("carCardId"));
        int left = remainder(state, h, orderId);
        String until = day(h.getLongValue("endTime"));
        return GatewayServer.obj("userCardId", h.getString("userCardId"), "carCardId", c[1], "cardId", c[1], "cardName", c[2],
                "titleDes", c[2], "cardTitle", c[2], "carCardType", Integer.parseInt(c[3]), "cardType", Integer.parseInt(c[3]),
                "cardTypeNames", "1".equals(c[3]) ? "时长卡" : "次卡", "cardAmount", c[4], "totalAmount", c[4], "mileage", -1,
                "remainderUseMinutes", "1".equals(c[3]) ? left : 0, "remainderUseCount", "2".equals(c[3]) ? left : 0,
                "mileageDes", remainderText(c, left), "holdDesc", remainderText(c, left),
                "validity", until + "到期", "timeLimitDes", until + "到期", "dateLimit", "有效期至", "canUserDayDesc", until,
                "validityDesc", "购买后" + c[8] + "天内有效", "directions", "全部车型可用", "ruleDetail", "全部车型可用", "carCardUrl", "",
                "carTypeNames", "全部车型", "limit", "", "businessType", 0, "businessTypeDesc", "", "cityCode", c[0],
                "cityName", GatewayData.CITY_CODE.equals(c[0]) ? "杭州" : "", "endTime", h.getLongValue("endTime"), "orderId", h.getString("orderId"),
                "buyDate", day(h.getLongValue("buyTime")));
    }

    /** "My cards" (MyTripCardList.myTripCardList): the held cards not expired nor used up. */
    static Object myCards(GatewayServer.Req r) {
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (JSONObject h : held(r)) {
            if (remainder(r.state, h) > 0 && h.getLongValue("endTime") > System.currentTimeMillis()) {
                list.add(tripCard(r.state, h));
            }
        }
        return GatewayServer.obj("myTripCardList", list, "instructions", "出行卡购买后不可退款", "buyMaxNum", 0);
    }

    /** The cards bought (MyTripCardHistory), newest first, a page of pageSize (20). */
    static Object boughtCards(GatewayServer.Req r) {
        List<JSONObject> held = held(r);
        int page = Math.max(1, r.body.getIntValue("pageNum"));
        int size = r.body.getIntValue("pageSize") > 0 ? r.body.getIntValue("pageSize") : 20;
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (JSONObject h : held.subList(Math.min(held.size(), (page - 1) * size), Math.min(held.size(), page * size))) {
            list.add(tripCard(r.state, h));
        }
        return GatewayServer.obj("pageInfo", GatewayServer.obj("pageNum", page, "pages", Math.max(1, (held.size() + size - 1) / size), "list", list));
    }

    /** A held card's uses (UseTripCardHistory.useCardLogList): the user's orders booked with it, not cancelled. */
    static Object cardUses(GatewayServer.Req r) {
        JSONObject h = heldCard(r, r.get("userCardId"));
        if (h == null) {
            return new GatewayServer.Failure(404, "出行卡不存在");
        }
        String[] c = cardOnSale(h.getString("carCardId"));
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (JSONObject o : r.state.orders(r.phone)) {
            if (h.getString("userCardId").equals(o.getString("carCardId")) && r.state.phase(o.getString("orderId")) != GatewayState.Phase.CANCELLED) {
                long used = o.getLongValue("startTime") == 0 ? o.getLongValue("createTime") : o.getLongValue("startTime");
                list.add(GatewayServer.obj("useDate", time(used), "orderId", o.getString("orderId"), "orderInfo", "订单" + o.getString("orderId"),
                        "carInfo", o.getString("carPlateNum") + " " + o.getString("carTypeName"), "useInfo", "分时用车", "businessType", 0,
                        "orderState", o.getString("orderState"), "deductionInfo", "2".equals(c[3]) ? "抵扣1次" : o.containsKey("cardMinutes") ? "抵扣" + o.get("cardMinutes") + "分钟" : ""));
            }
        }
        return GatewayServer.obj("useCardLogList", list);
    }

    /** Whether the user holds a travel card (the wallet's trip-card row then leads to them). */
    static boolean holdsCards(GatewayServer.Req r) {
        return !held(r).isEmpty();
    }

    /** The remainder's text: minutes for a time card, rides for a ride card. */
    static String remainderText(String[] c, int left) {
        return "1".equals(c[3]) ? "剩余" + left + "分钟" : "剩余" + left + "次";
    }

    /** The picker's list (SelectTravelCardList): the cards usable in the order's or the asked city, the others with the reason. */
    static Object cardsForUse(GatewayServer.Req r) {
        String orderId = r.get("orderId");
        JSONObject order = orderId == null || orderId.isEmpty() ? null : r.state.order(orderId);
        if (order != null && !r.phone.equals(order.getString("phone"))) {
            order = null;
        }
        if ((orderId != null && !orderId.isEmpty() && order == null)) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        if (order == null && (r.get("carTypeId") == null || r.get("carTypeId").isEmpty())) {
            return new GatewayServer.Failure(400, "请选择车型");
        }
        String city = order != null && order.getString("cityCode") != null ? order.getString("cityCode")
                : r.get("selectCityCode") == null || r.get("selectCityCode").isEmpty() ? r.state.user(r.phone).getString("cityCode") : r.get("selectCityCode");
        List<JSONObject> usable = usableCards(r, city, orderId);
        com.alibaba.fastjson.JSONArray available = new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONArray unavailable = new com.alibaba.fastjson.JSONArray();
        List<JSONObject> held = held(r);
        java.util.Collections.reverse(held);
        for (JSONObject h : held) {
            boolean ok = usable.contains(h);
            (ok ? available : unavailable).add(tripCard(r.state, h, orderId).fluentPut("titleContent", ok ? "全部车型可用" : "不在可用城市或已用完"));
        }
        return GatewayServer.obj("availableList", available, "unavailable", unavailable);
    }

    /**
     * The confirm page's quote with the user's travel card (mapTime.carCard.carCard, TravelCardBean): the card asked for
     * (carCardId) if the user holds it usable, else the first usable one; nothing while the user holds none.
     */
    static void withCard(GatewayServer.Req r, JSONObject quote, String city) {
        List<JSONObject> usable = usableCards(r, city, null);
        if (usable.isEmpty()) {
            return;
        }
        JSONObject h = usable.contains(heldCard(r, r.get("carCardId"))) ? heldCard(r, r.get("carCardId")) : usable.get(0);
        quote.put("mapTime", GatewayServer.obj("returnType", 0, "carCardSize", usable.size(),
                "carCard", GatewayServer.obj("carCard", tripCard(r.state, h), "newFee", new com.alibaba.fastjson.JSONArray(), "biaozhun", new com.alibaba.fastjson.JSONArray()),
                "uocUserCard", tripCard(r.state, h).fluentPut("carCardSize", usable.size())));
    }

    /** A booking's travel card (carCardId; "", "0" or "-1": none): the user's usable card, kept on the order; another is refused. */
    static GatewayServer.Failure cardForBooking(GatewayServer.Req r, String city) {
        String id = r.get("carCardId");
        if (id == null || id.isEmpty() || "0".equals(id) || "-1".equals(id)) {
            return null;
        }
        return usableCards(r, city, null).contains(heldCard(r, id)) ? null : new GatewayServer.Failure(409, "出行卡不可用");
    }
}
