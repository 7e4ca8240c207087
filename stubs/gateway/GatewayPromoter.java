// Stand-in for the app's backend gateway (see GatewayServer): the promoter (distribution) paths
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers the promoter handlers on the signed-in map and keeps one in-memory record per phone,
 * made with zero money and empty lists the first time promoter() is asked for it. Every handler
 * reads that record through of(), which runs settle() first. For each commission row, settle()
 * checks its friend's order: a paid order sets the row to state 1 and adds its amount to balance,
 * earned and the income list, a cancelled order sets 0, and any other sets 2. A row already at
 * state 1 is not credited again when settle() runs once more. commission() adds these rows.
 * apply() moves money from balance to withdrawn only when a bank card has been saved and the
 * amount is between one yuan and the balance, and then adds a spending row that is still under
 * review. Every list goes out one page at a time through page(), which uses pageNum and pageSize
 * and falls back to page 1 of 10.
 */
public final class GatewayPromoter {

    private GatewayPromoter() {
    }

    static final BigDecimal WITHDRAW_MIN = BigDecimal.ONE;

    /** The promoters by phone: {balance, earned, withdrawn, invitees[], orders[], income[], spending[], bank}. */
    static final class Promoters {
        final Map<String, JSONObject> byPhone = new HashMap<>();
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        // the sell page, the promote centre and its team, the orders of those invited
        auth.put("disChannel/statistics", r -> GatewayServer.obj("allEarnings", money(of(r).getBigDecimal("earned")),
                "orderNum", of(r).getJSONArray("orders").size(), "qrCode", null));
        auth.put("disChannel/record", r -> GatewayServer.obj("pageList", page(r, of(r).getJSONArray("invitees"))));
        auth.put("disChannel/disChannelCenter.json", r -> {
            JSONObject p = of(r);
            return GatewayServer.obj("disUserSwitch", 1, "teamSize", p.getJSONArray("invitees").size(), "desc", "最低提现1元",
                    "UserProfit", GatewayServer.obj("totalEarningsAmount", money(p.getBigDecimal("earned")),
                            "totalWithdrawAmount", money(p.getBigDecimal("withdrawn")), "commissionAmount", money(p.getBigDecimal("balance"))),
                    "teamList", team(p));
        });
        auth.put("disChannel/channelTeam.json", r -> GatewayServer.obj("teamList", page(r, team(of(r)))));
        auth.put("disChannel/orderRecord", r -> {
            JSONArray orders = new JSONArray();
            for (Object o : of(r).getJSONArray("orders")) {
                if (r.get("orderState") == null || r.get("orderState").equals(((JSONObject) o).getString("orderState"))) {
                    orders.add(withCar(r, (JSONObject) o));
                }
            }
            return GatewayServer.obj("pageList", page(r, orders));
        });
        // the earnings, their list, the bank and the cash-out
        auth.put("disWhitdrawal/whitdrawalIndexAccount", GatewayPromoter::account);
        auth.put("disWhitdrawal/whitdrawalIndexList", r -> {
            boolean income = !"2".equals(r.get("listType"));
            JSONObject list = page(r, of(r).getJSONArray(income ? "income" : "spending"));
            return GatewayServer.obj(income ? "incomeList" : "spendingList", list);
        });
        auth.put("disWhitdrawal/getBankList", r -> {
            JSONArray list = new JSONArray();
            for (String[] b : GatewayMoney.BANKS) {
                list.add(GatewayServer.obj("code", b[0], "name", b[1], "abridge", b[0]));
            }
            return GatewayServer.obj("list", list);
        });
        auth.put("disWhitdrawal/withdrawalSaveBankInfo", GatewayPromoter::saveBank);
        auth.put("disWhitdrawal/withdrawalApply", GatewayPromoter::apply);
        auth.put("user/solteRiaQualification", r -> GatewayServer.obj("contractList", new JSONArray()));
    }

    /** The phone's promoter record, made empty at its first use. */
    public static JSONObject promoter(GatewayState state, String phone) {
        return state.area(Promoters.class, Promoters::new).byPhone.computeIfAbsent(phone, k -> GatewayServer.obj(
                "balance", BigDecimal.ZERO, "earned", BigDecimal.ZERO, "withdrawn", BigDecimal.ZERO,
                "invitees", new JSONArray(), "orders", new JSONArray(), "income", new JSONArray(), "spending", new JSONArray()));
    }

    /** A commission's states as the orders page's tabs name them (orderState): not paid, paid out, soon paid. */
    static final String[] COMMISSION_STATES = {"未返佣", "已返佣", "即将返佣"};

    /** An invited user's latest order earns the promoter a commission, paid out to the earnings once that order is paid (settle). */
    public static void commission(GatewayState state, String phone, String invitee, String amount) {
        JSONObject p = promoter(state, phone);
        BigDecimal a = new BigDecimal(amount).setScale(2, RoundingMode.DOWN);
        String masked = invitee.substring(0, 3) + "****" + invitee.substring(7);
        JSONArray invitees = p.getJSONArray("invitees");
        JSONObject who = null;
        for (int i = 0; i < invitees.size(); i++) {
            if (masked.equals(invitees.getJSONObject(i).getString("phone"))) {
                who = invitees.getJSONObject(i);
            }
        }
        if (who == null) {
            who = GatewayServer.obj("id", invitees.size() + 1, "phone", masked, "bindState", "1", "type", 0,
                    "createTime", System.currentTimeMillis(), "createTimeDesc", today(), "orderCount", 0, "nickName", masked,
                    "day", today(), "amount", "0.00");
            invitees.add(who);
        }
        who.put("orderCount", who.getIntValue("orderCount") + 1);
        who.put("amount", money(new BigDecimal(who.getString("amount")).add(a)));
        java.util.List<JSONObject> friendOrders = state.orders(invitee);
        p.getJSONArray("orders").add(GatewayServer.obj("businessTypeDesc", "分时租赁", "createOrderTimeDesc", today(), "phone", masked,
                "userAmountDesc", money(a), "orderId", friendOrders.isEmpty() ? null : friendOrders.get(friendOrders.size() - 1).get("orderId")));
    }

    /**
     * Each commission's state from its friend's order: paid out (1) once the order is paid, its amount then added to the
     * earnings; not paid (0) for a cancelled order; soon paid (2) before.
     */
    static synchronized JSONObject settle(GatewayState state, JSONObject p) {
        for (Object o : p.getJSONArray("orders")) {
            JSONObject c = (JSONObject) o;
            GatewayState.Phase phase = state.phase(c.getString("orderId"));
            int s = phase == GatewayState.Phase.PAID ? 1 : phase == GatewayState.Phase.CANCELLED ? 0 : 2;
            if (s == 1 && !"1".equals(c.getString("orderState"))) {
                BigDecimal a = new BigDecimal(c.getString("userAmountDesc"));
                p.getJSONArray("income").add(GatewayServer.obj("phone", c.get("phone"), "createDate", today(), "userAmountStr", "+" + money(a),
                        "amount", money(a), "inviteTypeDesc", "邀请好友", "businessTypeDesc", "分时租赁"));
                p.put("balance", p.getBigDecimal("balance").add(a));
                p.put("earned", p.getBigDecimal("earned").add(a));
            }
            c.fluentPut("orderState", String.valueOf(s)).put("orderStateDesc", COMMISSION_STATES[s]);
        }
        return p;
    }

    /** The commission's row with the car of its friend's order: its type, its price and its picture (the row alone where the friend had no order). */
    static JSONObject withCar(GatewayServer.Req r, JSONObject c) {
        JSONObject o = r.state.order(c.getString("orderId"));
        if (o == null) {
            return c;
        }
        JSONObject row = (JSONObject) c.clone();
        row.put("carTypeName", o.get("carTypeName"));
        row.put("feeDesc", o.containsKey("dailyPrice") ? o.get("dailyPrice") + "元/天" : GatewayState.MINUTE_PRICE_DESC);
        row.put("carTypeImage", r.base + "img/" + o.get("carTypeId") + ".png");
        return row;
    }

    static JSONObject of(GatewayServer.Req r) {
        return settle(r.state, promoter(r.state, r.phone));
    }

    static Object account(GatewayServer.Req r) {
        JSONObject p = of(r);
        JSONObject user = r.state.user(r.phone);
        JSONObject bank = p.getJSONObject("bank");
        BigDecimal balance = p.getBigDecimal("balance");
        return GatewayServer.obj("title", "可提现金额(元)", "balanceAmount", money(balance), "name", user.getString("name"),
                "isVerifyCard", GatewayCertification.cardPassed(r.state, r.phone) ? "1" : "0",
                "isCanWithdrawal", balance.compareTo(WITHDRAW_MIN) >= 0 ? "1" : "0",
                "isCanAllWithdrawalAmount", balance.doubleValue(), "applyWithdrawalInfo", "可提现金额" + money(balance) + "元",
                "minWithdrawalAmountDesc", "最低提现" + WITHDRAW_MIN + "元",
                "bankCode", bank == null ? null : bank.getString("bankCode"), "bankName", bank == null ? null : bank.getString("bankName"),
                "bankNo", bank == null ? null : bank.getString("bankNo"));
    }

    static Object saveBank(GatewayServer.Req r) {
        String no = r.get("bankNo") == null ? "" : r.get("bankNo").replace(" ", "");
        String name = null;
        for (String[] b : GatewayMoney.BANKS) {
            if (b[0].equals(r.get("bankCode"))) {
                name = b[1];
            }
        }
        if (name == null || !no.matches("\\d{16,19}")) {
            return new GatewayServer.Failure(400, "银行卡号有误");
        }
        of(r).put("bank", GatewayServer.obj("bankCode", r.get("bankCode"), "bankName", name, "bankNo", no));
        return new JSONObject();
    }

    static Object apply(GatewayServer.Req r) {
        JSONObject p = of(r);
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("withdrawalAmount")).setScale(2, RoundingMode.DOWN);
        } catch (RuntimeException e) {
            return new GatewayServer.Failure(400, "请输入提现金额");
        }
        if (p.getJSONObject("bank") == null) {
            return new GatewayServer.Failure(400, "请先填写提现银行卡");
        }
        if (amount.compareTo(WITHDRAW_MIN) < 0) {
            return new GatewayServer.Failure(400, "最低提现" + WITHDRAW_MIN + "元");
        }
        if (amount.compareTo(p.getBigDecimal("balance")) > 0) {
            return new GatewayServer.Failure(400, "提现金额超过可提现金额");
        }
        p.put("balance", p.getBigDecimal("balance").subtract(amount));
        p.put("withdrawn", p.getBigDecimal("withdrawn").add(amount));
        String bankNo = p.getJSONObject("bank").getString("bankNo");
        // the 支出 list's row (FxIncomeItemEntity as the detail rows read it): under review (state 0) until the back office pays it
        p.getJSONArray("spending").add(GatewayServer.obj("title", "提现至" + p.getJSONObject("bank").getString("bankName") + "(" + bankNo.substring(bankNo.length() - 4) + ")",
                "createTime", today(), "amount", money(amount), "stateDesc", "审核中", "state", "0", "note", "提现申请已提交，预计1-3个工作日到账",
                "applyType", r.get("applyType")));
        return GatewayServer.obj("note", "提现申请已提交，预计1-3个工作日到账");
    }

    /** The promoter's invitees as the team list shows them. */
    static JSONArray team(JSONObject p) {
        return p.getJSONArray("invitees");
    }

    /** One page of the list, by the request's pageNum and pageSize (the first page of 10 when not sent). */
    static JSONObject page(GatewayServer.Req r, JSONArray all) {
        int num = Math.max(1, r.body.getIntValue("pageNum"));
        int size = r.body.getIntValue("pageSize") > 0 ? r.body.getIntValue("pageSize") : 10;
        JSONArray list = new JSONArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(all.get(i));
        }
        return GatewayServer.obj("pageNum", num, "pages", (all.size() + size - 1) / size, "total", all.size(), "list", list);
    }

    static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
