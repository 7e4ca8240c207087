package gateway;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the money paths: ratings, coupon codes, bank cards and withdrawal, travel cards, bonus and medals, traffic violations, promoter earnings.
 */
final class GatewayMoney {

    private GatewayMoney() {
    }

    /** The money area's state: the coupon codes on issue and those used. */
    static final class Money {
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
}
