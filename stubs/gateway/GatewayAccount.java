package gateway;

import static gateway.GatewayServer.arr;
import static gateway.GatewayServer.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the account paths: changing the phone number, deleting the account, the update check, suggested parking spots.
 */
public final class GatewayAccount {

    private GatewayAccount() {
    }

    /** What the gateway keeps for these paths. */
    public static final class AccountState {
        /** The newest version published (ConfirmOrderRespBean's version and versionName): by default the app's own; a test may publish a newer one. */
        public volatile int newestVersion = app.api.AppConfig.VERSION_CODE;
        public volatile String newestVersionName = app.api.AppConfig.VERSION_NAME;
        /** Phones whose owner gave the right code of the old phone (user/updateSim.json), and those whose identity was checked (user/changeSim.json). */
        final Set<String> oldPhoneChecked = new HashSet<>();
        final Set<String> identityChecked = new HashSet<>();
        /** Each user's suggested parking spots (RecommendBuildPointBean; status false: not built yet), by userId, and the free suggestions left. */
        public final Map<String, JSONArray> suggestions = new HashMap<>();
        final Map<String, Integer> freeSuggestions = new HashMap<>();
        int nextRange = 1;
        /** The picture code last drawn for each device (deviceId), good for one SMS request. */
        public final Map<String, String> pictureCodes = new HashMap<>();
        /** Phones whose log-in asks for a picture code before the SMS code (a test adds them). */
        public final Set<String> pictureAtLogIn = java.util.Collections.synchronizedSet(new HashSet<>());
    }

    /** Suggestions a user may make for free; the energy a new suggestion gives to collect. */
    static final int FREE_SUGGESTIONS = 3;
    static final String SUGGESTION_ENERGY = "5";

    /** The account area's state at the gateway. */
    public static AccountState of(GatewayState state) {
        return state.area(AccountState.class, AccountState::new);
    }

    static AccountState state(GatewayServer.Req r) {
        return of(r.state);
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        // changing the phone number: the old phone's code, the new phone free, the new phone's code
        auth.put("user/updateSim.json", GatewayAccount::checkOldPhoneCode);
        auth.put("user/checkSimUsed.json", r -> r.state.user(r.get("newSim")) != null
                ? new GatewayServer.Failure(1150, "该手机号已注册，请更换其他手机号") : new JSONObject());
        auth.put("user/updateNewSim.json", r -> changePhone(r, r.phone, r.get("sim"), r.get("code"),
                state(r).oldPhoneChecked.contains(r.phone)));
        // the old phone no longer in use (from the log-in screen, no token): its account, then the identity before the face check
        pub.put("user/checkBySim.json", GatewayAccount::accountOfPhone);
        pub.put("user/changeSim.json", GatewayAccount::changeSim);
        // deleting the account
        auth.put("s/userCenter/deleteUserCheck.json", GatewayAccount::deleteCheck);
        auth.put("s/userCenter/deleteUser.json", GatewayAccount::deleteUser);
        // its SMS code, asked with the picture code drawn for the device (a wrong one is used up too)
        auth.put("app/deleteUser/smsCodeV1.json", r -> r.get("picCode") == null
                || !r.get("picCode").equalsIgnoreCase(state(r).pictureCodes.remove(String.valueOf(r.get("deviceId"))))
                ? new GatewayServer.Failure(400, "图形验证码错误") : GatewayServer.sms(r, r.phone));
        // the update check (settings) and the home screen's
        pub.put("app/updateLast.json", GatewayAccount::newestVersion);
        pub.put("fsda/app/update.json", GatewayAccount::newestVersion);
        // suggested parking spots
        auth.put("recommend/pointUseEnergy.json", GatewayAccount::suggestionPoints);
        auth.put("recommend/saveRecommend.json", GatewayAccount::saveSuggestion);
        // with the rule and share pages, which the pages pass on (the suggest page reloads this list without the rule page)
        auth.put("recommend/recommendList.json", r -> obj("recommendLists", suggestions(r),
                "pointRuleH5Url", r.base + "h5/pointRule", "shareH5Url", r.base + "h5/recommendShare"));
        auth.put("recommend/pointReceiveEnergy.json", GatewayAccount::suggestionEnergy);
        auth.put("recommend/saveEnergyBlock.json", GatewayAccount::collectEnergy);
    }

    /** The old phone's SMS code (Validate: token and user). */
    static Object checkOldPhoneCode(GatewayServer.Req r) {
        String code = r.state.lastSmsCode(r.phone);
        if (!r.phone.equals(r.get("sim")) || code == null || !code.equals(r.get("code"))) {
            return new GatewayServer.Failure(400, "验证码错误");
        }
        synchronized (state(r)) {
            state(r).oldPhoneChecked.add(r.phone);
        }
        return GatewayServer.validate(r, r.token);
    }

    /** Moves the user to the new phone once the new phone's code is right; the user's token stays valid (NewSimBean). */
    static Object changePhone(GatewayServer.Req r, String oldPhone, String newPhone, String code, boolean allowed) {
        if (!allowed) {
            return new GatewayServer.Failure(403, "请先验证原手机号");
        }
        String issued = newPhone == null ? null : r.state.lastSmsCode(newPhone);
        if (issued == null || !issued.equals(code)) {
            return new GatewayServer.Failure(400, "验证码错误");
        }
        if (!r.state.changePhone(oldPhone, newPhone)) {
            return new GatewayServer.Failure(1150, "该手机号已注册，请更换其他手机号");
        }
        synchronized (state(r)) {
            state(r).oldPhoneChecked.remove(newPhone);
            state(r).identityChecked.remove(newPhone);
        }
        return obj("new_sim", newPhone, "new_token", r.token);
    }

    /** The account (CheckBySimBean: userId) of the old phone. */
    static Object accountOfPhone(GatewayServer.Req r) {
        JSONObject u = r.state.user(r.get("oldSim"));
        return u == null ? new GatewayServer.Failure(1002, "该手机号未注册") : obj("userId", u.getString("userId"));
    }

    /**
     * With a name, ID and licence archive number: the identity of the old phone's user, checked
     * against the ID card it submitted for certification (the face check follows in the app). With a new phone and its
     * code, after that: the phone changed.
     */
    static Object changeSim(GatewayServer.Req r) {
        String oldPhone = r.get("oldSim");
        JSONObject u = oldPhone == null ? null : r.state.user(oldPhone);
        if (u == null || !u.getString("userId").equals(r.get("userId"))) {
            return new GatewayServer.Failure(1002, "该手机号未注册");
        }
        if (r.get("newSim") != null) {
            return changePhone(r, oldPhone, r.get("newSim"), r.get("code"), state(r).identityChecked.contains(oldPhone));
        }
        // the name and ID number must be those of the ID card the user has on file (the face check compares the rest);
        // an account with no ID card on file has no identity to prove
        JSONObject card = GatewayCertification.card(r.state, oldPhone);
        for (String[] k : new String[][]{{"name", "user_IDName"}, {"cardId", "user_cardID"}}) {
            if (card == null || card.getString(k[1]) == null || !card.getString(k[1]).equalsIgnoreCase(r.get(k[0]))) {
                return new GatewayServer.Failure(7101, "身份信息与该账号不符");
            }
        }
        synchronized (state(r)) {
            state(r).identityChecked.add(oldPhone);
        }
        return new JSONObject();
    }

    /** The phone of the account with that userId whose owner's identity was checked (user/changeSim.json), or null. */
    static String identityChecked(GatewayServer.Req r, String userId) {
        synchronized (state(r)) {
            for (String phone : state(r).identityChecked) {
                JSONObject u = r.state.user(phone);
                if (u != null && userId.equals(u.getString("userId"))) {
                    return phone;
                }
            }
        }
        return null;
    }

    /** Whether the account may be cancelled (CheckLogOffEntity): not while an order is open; the travel cards (held, not used up nor expired) and coupons it would lose. */
    static Object deleteCheck(GatewayServer.Req r) {
        if (r.state.currentOrder(r.phone) != null) {
            return new GatewayServer.Failure(1159, "账号暂不能注销", obj("list", arr("您有未完成的订单")));
        }
        int cards = 0;
        for (JSONObject h : GatewayMoney.held(r)) {
            cards += GatewayMoney.remainder(r.state, h) > 0 && h.getLongValue("endTime") > System.currentTimeMillis() ? 1 : 0;
        }
        return obj("userCardCount", cards, "userCouponCount", r.state.coupons(r.phone).size());
    }

    /** Cancels the account with the code issued for it: the user removed, the token dropped. */
    static Object deleteUser(GatewayServer.Req r) {
        String code = r.state.lastSmsCode(r.phone);
        if (code == null || !code.equals(r.get("smsCode"))) {
            return new GatewayServer.Failure(400, "验证码错误");
        }
        if (r.state.currentOrder(r.phone) != null) {
            return new GatewayServer.Failure(1159, "账号暂不能注销", obj("list", arr("您有未完成的订单")));
        }
        r.state.removeUser(r.phone);
        return new JSONObject();
    }

    /** The newest version (ConfirmOrderRespBean), with its download address. */
    static Object newestVersion(GatewayServer.Req r) {
        AccountState s = state(r);
        return obj("version", s.newestVersion, "versionName", s.newestVersionName, "forceUpdate", 0,
                "title", "新版本", "content", "发现新版本V" + s.newestVersionName,
                "url", r.base + apkPath(s));
    }

    static String apkPath(AccountState s) {
        return "app/dalvivo-" + s.newestVersionName + ".apk";
    }

    /** The newest version's APK at the address that the newest version names (an APK is a zip: its manifest holds the version); any other address is not this file. */
    static byte[] newestApk(GatewayState state, String path) throws java.io.IOException {
        AccountState s = of(state);
        if (!path.equals(apkPath(s))) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Code: " + s.newestVersion + "\nVersion-Name: " + s.newestVersionName + "\n")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** The user's suggestions (live list). */
    static JSONArray suggestions(GatewayServer.Req r) {
        synchronized (state(r)) {
            return state(r).suggestions.computeIfAbsent(r.state.user(r.phone).getString("userId"), k -> new JSONArray());
        }
    }

    static int freeLeft(GatewayServer.Req r) {
        synchronized (state(r)) {
            return state(r).freeSuggestions.getOrDefault(r.state.user(r.phone).getString("userId"), FREE_SUGGESTIONS);
        }
    }

    /** The free suggestions left (RecommendEnergyUse); with none left the user has to pay energy (userEnergyState 1). */
    static Object suggestionPoints(GatewayServer.Req r) {
        int left = freeLeft(r);
        return obj("freePointCount", left, "surplusPointCount", left, "useEnergy", "10", "userEnergyState", left > 0 ? 0 : 1);
    }

    /** Keeps a suggestion (RecommendSubmitResult): its centre and tag, with at least one parking near it. */
    static Object saveSuggestion(GatewayServer.Req r) {
        JSONObject centre = r.body.getJSONObject("centerPoint");
        JSONArray parkings = r.body.getJSONArray("parkingList");
        if (centre == null || centre.getString("lat") == null || parkings == null || parkings.isEmpty()) {
            return new GatewayServer.Failure(400, "附近没有停车场，无法推荐");
        }
        int left = freeLeft(r);
        if (left <= 0) {
            return new GatewayServer.Failure(400, "推荐次数已用完");
        }
        JSONObject u = r.state.user(r.phone);
        synchronized (state(r)) {
            AccountState s = state(r);
            s.freeSuggestions.put(u.getString("userId"), left - 1);
            suggestions(r).add(suggestion("RG" + (s.nextRange++), r.get("tag"), centre.getString("centerPointName"),
                    centre.getString("centerPointAddress"), centre.getDoubleValue("lat"), centre.getDoubleValue("lon"),
                    centre.getString("userPickCityCode"), u.getString("nickName"), u.getString("headImg"), SUGGESTION_ENERGY));
        }
        return obj("addResult", true);
    }

    /** A suggestion as it is kept: applied for now, not built yet, its energy still to collect. */
    public static JSONObject suggestion(String rangeId, String tag, String name, String address, double lat, double lon,
                                        String cityCode, String userName, String headImg, String energy) {
        long now = System.currentTimeMillis();
        return obj("rangeId", rangeId, "tag", tag, "centerPointName", name, "centerPointAddress", address,
                "lat", lat, "lon", lon, "cityCode", cityCode, "applyTime", now,
                "applyTimeStr", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now)),
                "appUserName", userName, "appUserHeadImg", headImg,
                "status", false, "gear", 1, "hotPowerValue", 1, "hotPowerValueEveryTime", 1, "fullFlag", false,
                "firendList", new JSONArray(), "energy", energy);
    }

    /** The energy to collect at one of the user's suggestions (RecommendDetailsEnergy). */
    static Object suggestionEnergy(GatewayServer.Req r) {
        for (Object o : suggestions(r)) {
            JSONObject s = (JSONObject) o;
            if (s.getString("rangeId").equals(r.get("rangeId"))) {
                return obj("receiveEnergyCube", s.getString("energy"), "receiveState", !"0".equals(s.getString("energy")));
            }
        }
        return new GatewayServer.Failure(404, "推荐点不存在");
    }

    /** The energy at one of the user's suggestions collected (RecommendEnergyGetBean): none is left there to collect again. */
    static Object collectEnergy(GatewayServer.Req r) {
        synchronized (state(r)) {
            for (Object o : suggestions(r)) {
                JSONObject s = (JSONObject) o;
                if (s.getString("rangeId").equals(r.get("rangeId"))) {
                    if ("0".equals(s.getString("energy"))) {
                        return new GatewayServer.Failure(409, "能量已领取");
                    }
                    s.put("energy", "0");
                    return obj("saveEnergyResult", true);
                }
            }
        }
        return new GatewayServer.Failure(404, "推荐点不存在");
    }

    /** A new picture code for the device in the query (deviceId), kept for its SMS request and drawn as a PNG. */
    static byte[] pictureCode(GatewayState state, String query) throws java.io.IOException {
        JSONObject q = new JSONObject();
        GatewayServer.parseForm(query, q);
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", code = "";
        for (int i = 0; i < 4; i++) {
            code += chars.charAt(state.random.nextInt(chars.length()));
        }
        synchronized (state) {
            of(state).pictureCodes.put(String.valueOf(q.getString("deviceId")), code);
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.BLACK);
        g.drawString(code, 20, 20);
        return GatewayServer.png(image);
    }
}
