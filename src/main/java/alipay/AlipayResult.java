package alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay payment as handed back by the Alipay SDK: either the result map
 * (keys resultStatus, result, memo) or the older text form
 * "resultStatus={9000};memo={...};result={...}". resultStatus "9000" means paid.
 */
public class AlipayResult {

    public Map<String, String> rawMap;
    public String rawText;
    public String resultStatus;
    public String result;
    public String memo;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawMap = rawResult;
        parseResult();
    }

    public AlipayResult(String rawResult) {
        this.rawText = rawResult;
        parseResult();
    }

    /** Reads resultStatus, result and memo from whichever raw form was given. */
    public void parseResult() {
        if (rawMap != null) {
            resultStatus = rawMap.get("resultStatus");
            result = rawMap.get("result");
            memo = rawMap.get("memo");
            return;
        }
        if (TextUtils.isEmpty(rawText)) {
            return;
        }
        for (String part : rawText.split(";")) {
            int eq = part.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
