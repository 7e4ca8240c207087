// Stand-in for the Alipay SDK's PayTask (payment/billing host: not available here).
// Plain: every payment answers unpaid with resultStatus "6001" (the user left the payment), which
// the app's own code handles as not paid. Only a test's own call to setTestResult may change the
// status it answers; nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_NOT_PAID = "6001";
    private static final String MEMO_NOT_PAID = "Alipay is not available here";

    private static volatile String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the status the next payments answer with; null goes back to not paid. */
    public static void setTestResult(String resultStatus) {
        testResultStatus = resultStatus;
    }

    private static String status() {
        String s = testResultStatus;
        return s != null ? s : STATUS_NOT_PAID;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String s = status();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", s);
        result.put("result", "");
        result.put("memo", STATUS_NOT_PAID.equals(s) ? MEMO_NOT_PAID : "");
        return result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        String s = status();
        return "resultStatus={" + s + "};memo={" + (STATUS_NOT_PAID.equals(s) ? MEMO_NOT_PAID : "") + "};result={}";
    }
}
