/*
 * Describes the cashier gentid call: buildApi makes its body, it reports version 5.0.0, and it
 * asks ApiRequest to sign it.
 */
package app.request;

import api.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

// 生成 tid
public class CashierGenTidRequest extends ApiRequest {
    @Override
    public JSONObject buildBody() throws JSONException {
        return buildApi("cashier", "gentid");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public boolean needsSign() {
        return true;
    }
}
