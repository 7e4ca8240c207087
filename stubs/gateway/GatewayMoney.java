package gateway;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the money paths: ratings, coupon codes, bank cards and withdrawal, travel cards, bonus and medals, traffic violations, promoter earnings.
 */
public final class GatewayMoney {

    private GatewayMoney() {
    }

    /** The money area's state: the coupon codes on issue and those used; the trips' ratings. */
    static final class Money {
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
        // rating a trip: the questionnaire of the user's paid order, while not yet rated, and the rating kept
        auth.put("order/getQuestionnaire", GatewayMoney::questionnaire);
        auth.put("order/saveQuestionnaire", GatewayMoney::saveRating);
        // the trip-completed screen's summary of the paid order (TripRewardList): no reward
        auth.put("order/shareInfo.json", r -> paidOrder(r) == null ? new GatewayServer.Failure(404, "订单不存在")
                : GatewayServer.obj("amount", paidOrder(r).getString("payAmount"), "minute", paidOrder(r).getString("minute"), "mileage", "0", "isShow", 0));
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
}
